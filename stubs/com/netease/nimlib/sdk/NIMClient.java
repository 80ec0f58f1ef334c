// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.NIMClient): the entry point. init starts
// a fresh in-process IM (com.netease.nimlib.local.LocalNim; no server) and logs the given account
// in when its token is not empty; getService returns the working services.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.local.LocalNim;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    private static SDKOptions options;

    private static boolean notificationOn = true;

    private static StatusBarNotificationConfig statusBarNotificationConfig;

    /**
     * Call once from Application.onCreate. info: the account saved by an earlier login, or null.
     */
    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        options = sdkOptions;
        notificationOn = true;
        statusBarNotificationConfig = sdkOptions != null ? sdkOptions.statusBarNotificationConfig : null;
        LocalNim.init(context, info);
    }

    /** One of AuthService, AuthServiceObserver, ChatRoomService, ChatRoomServiceObserver, MsgService, MsgServiceObserve, UserService. */
    public static <T> T getService(Class<T> clazz) {
        return LocalNim.service(clazz);
    }

    public static StatusCode getStatus() {
        return LocalNim.status();
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarNotificationConfig = config;
    }
}
