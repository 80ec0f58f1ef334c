/*
 * Receives connectivity broadcasts and passes each new NetworkUtils state to one
 * NetworkChangeListener. It takes that listener from MyBaseActivity.networkListener when the
 * receiver is constructed.
 */
package com.tortaren.myapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tortaren.myapp.prefs.NetworkUtils;

import java.util.ArrayList;

/**
 * 网络监听
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    public static ArrayList<NetworkChangeListener> listeners = new ArrayList<>();
    private static String connectivityAction = "android.net.conn.CONNECTIVITY_CHANGE";
    public NetworkChangeListener listener;

    public NetBroadcastReceiver(){
        //传入当前Activity
        listener = MyBaseActivity.networkListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(connectivityAction)) {
            int networkType = NetworkUtils.getNetworkState(context);
            // The state goes to the listener captured at construction, not to whichever activity
            // is current now.
            listener.onNetworkChanged(networkType);
        }
    }

    public interface NetworkChangeListener {
        void onNetworkChanged(int networkType);
    }
}
