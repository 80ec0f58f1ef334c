/*
 * Base class for the app's activities. It keeps the device's network state and a lifecycle state
 * code, routes clicks to subclasses through an optional fast-click filter, and wraps Picasso image
 * loading. onCreate publishes the activity as the static network listener before calling initView.
 * onResume refreshes the network state from NetworkUtils, and connectivity broadcasts update it
 * through onNetworkChanged.
 */
package com.tortaren.myapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.tortaren.myapp.prefs.CommonUtils;
import com.tortaren.myapp.prefs.NetworkUtils;
import com.squareup.picasso.Picasso;

public abstract class MyBaseActivity extends AppCompatActivity implements View.OnClickListener, NetBroadcastReceiver.NetworkChangeListener {
    private int networkState;
    /**
     * Overwritten by every onCreate and cleared when that activity is destroyed, so it holds the
     * most recently created activity while it is alive;
     * NetBroadcastReceiver reads it only when constructed.
     */
    public static NetBroadcastReceiver.NetworkChangeListener networkListener;

    /**
     * These are the codes that the lifecycle callbacks below write to lifecycleState; the numbers
     * are not in lifecycle order, so only equality means anything.
     */
    private static final int STATE_RESUMED = 0;
    private static final int STATE_STOPPED = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_DESTROYED = 3;

    /**
     * It is never set before the first onResume, so between onCreate and onResume it reads 0,
     * which equals STATE_RESUMED.
     */
    public int lifecycleState;

    /**
     * 刷新网络状态
     * @return
     */
    public boolean refreshNetworkState(){
        // This queries NetworkUtils directly instead of waiting for a broadcast, so the stored
        // state is current whenever this is called.
        this.networkState = NetworkUtils.getNetworkState(this);
        return isNetworkConnected();
    }

    @Override
    public void onNetworkChanged(int networkType) {
        // NetBroadcastReceiver calls this with a fresh NetworkUtils state, and storing it keeps
        // isNetworkConnected in step without another query.
        this.networkState = networkType;
        isNetworkConnected();
    }

    /**
     * 是否有网络连接
     * @return
     */
    public boolean isNetworkConnected() {
        // For example, state 1 returns true and -1 returns false, while an unlisted code such as 2
        // falls through the switch to the false below.
        switch (networkState) {
            case 0:
            case 1:
                return true;
            case -1:
                return false;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before initView, so a NetBroadcastReceiver constructed during initView takes
        // this activity as its listener.
        networkListener = this;
        initView();
    }

    /**
     * 初始化控件
     */
    public abstract void initView();

    @Override
    public void onClick(View v) {
        // When the subclass opts in, a click that CommonUtils.isFastDoubleClick judges too fast is
        // dropped; otherwise every click reaches widgetClick.
        if(needsFastClickCheck()){
            if(!CommonUtils.isFastDoubleClick()){
                widgetClick(v);
            }
        }else {
            widgetClick(v);
        }
    }

    public void loadImage(ImageView imageView,String url,int placeholder){
        // The placeholder drawable is also used as the error image when the load fails.
        Picasso.with(this).load(url).error(placeholder).placeholder(placeholder).into(imageView);
    }

    public void loadImage(ImageView imageView,String url,int placeholder,int error){
        Picasso.with(this).load(url).error(error).placeholder(placeholder).into(imageView);
    }

    /**
     * 是否阻塞快速点击
     * @return true:阻塞快速点击
     */
    public abstract boolean needsFastClickCheck();

    /**
     * 控件点击
     * @param v
     */
    public abstract void widgetClick(View v);


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state is refreshed on each resume because a receiver forwards broadcasts only to the
        // listener it captured, which may be another activity.
        refreshNetworkState();
        lifecycleState = STATE_RESUMED;
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleState = STATE_STOPPED;
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleState = STATE_PAUSED;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points here, so destroying an older activity keeps
        // a newer activity registered.
        if (networkListener == this) {
            networkListener = null;
        }
        lifecycleState = STATE_DESTROYED;
    }
}
