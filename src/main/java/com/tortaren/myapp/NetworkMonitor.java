package com.tortaren.myapp;

import android.app.Application;
import android.content.IntentFilter;

/**
 * 全局网络监听：注册 NetBroadcastReceiver
 */
public class NetworkMonitor {

    private static NetworkMonitor instance;

    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }
        return instance;
    }

    public void init(Application application) {
        application.registerReceiver(new NetBroadcastReceiver(),
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
