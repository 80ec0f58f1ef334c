/*
 * Static holder for chat-related globals: the application context, the account passed to
 * setAccount, and a lazily built default notification config. The config is built on the first
 * getNotificationConfig call. Later calls return that same instance, so any change a caller makes
 * to it is seen by every later caller.
 */
package lorvedor.tortaren.polybeautyapp.utils.nimchat;

import android.content.Context;
import android.graphics.Color;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import lorvedor.tortaren.polybeautyapp.base.PolyBeautyApplication;

/**
 * 云信相关的全局数据：应用 Context、当前账号、默认的通知栏提醒配置
 */
public class DemoCache {

    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    public static Context getContext() {
        return PolyBeautyApplication.getInstance().getApplicationContext();
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /** 默认通知配置：响铃、振动、绿色呼吸灯，小图标用应用图标 */
    public static StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            config.ring = true;
            config.vibrate = true;
            config.ledARGB = Color.GREEN;
            // The LED stays on for 1000 ms and off for 1500 ms, so one blink cycle takes 2.5 s.
            config.ledOnMs = 1000;
            config.ledOffMs = 1500;
            // Uses the app's icon resource id from its ApplicationInfo.
            config.notificationSmallIconId = getContext().getApplicationInfo().icon;
            notificationConfig = config;
        }
        return notificationConfig;
    }
}
