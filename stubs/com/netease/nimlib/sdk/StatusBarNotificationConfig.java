// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.StatusBarNotificationConfig): the
// settings for new-message notifications, public fields as in the SDK. Kept by NIMClient; the
// stand-in receives no messages from outside, so it posts no notifications.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {

    public boolean ring = true;

    public String notificationSound;

    public boolean vibrate = true;

    public int ledARGB = -1;

    public int ledOnMs = -1;

    public int ledOffMs = -1;

    public boolean hideContent = false;

    public boolean downTimeToggle = false;

    public String downTimeBegin;

    public String downTimeEnd;

    public boolean titleOnlyShowAppName = false;

    public Class<? extends Activity> notificationEntrance;

    public int notificationSmallIconId;

    public StatusBarNotificationConfig() {
    }
}
