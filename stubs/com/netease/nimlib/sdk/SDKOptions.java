// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.SDKOptions): the options given to
// NIMClient.init, public fields as in the SDK.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {

    public String appKey;

    public StatusBarNotificationConfig statusBarNotificationConfig;

    public UserInfoProvider userInfoProvider;

    public String sdkStorageRootPath;

    public SDKOptions() {
    }
}
