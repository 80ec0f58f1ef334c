/*
 * Application subclass that runs once per process. It stores itself as a static singleton,
 * configures the OkHttpUtils client and Logger, caches the network type in a static field, and
 * starts NetworkMonitor when monitoring is enabled. It also keeps a list of activities that
 * callers add and remove; exitApp finishes every activity in that list before ending the process.
 */
package com.tortaren.myapp;

import android.app.Activity;
import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import com.tortaren.myapp.prefs.NetworkUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.cookie.store.MemoryCookieStore;
import com.lzy.okhttputils.cookie.store.PersistentCookieStore;
import com.orhanobut.logger.Logger;

import java.util.LinkedList;
import java.util.List;

public class MyFrameApp extends Application {

    /**
     * This is assigned in onCreate, so getInstance returns null before the application has been
     * created.
     */
    private static MyFrameApp instance;
    public static final long DEFAULT_TIMEOUT = 10000;
    /**
     * This is a static snapshot from NetworkUtils.getNetworkType that only initNetworkType writes.
     */
    public static int networkType;
    /**
     * Only addActivity and removeActivity change this list, and the LinkedList keeps activities in
     * the order they were added for exitApp.
     */
    private List<AppCompatActivity> activities;
    private boolean netMonitorEnabled;
    private AppCompatActivity currentActivity;

    public static MyFrameApp getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        activities = new LinkedList<>();
        initOkHttp();//初始化okhttp，设置超时、日志拦截等...
        Logger.init("Tag").methodCount(3).hideThreadInfo().methodOffset(1);//初始化日志
        initNetworkType();
        if(netMonitorEnabled){
            NetworkMonitor.getInstance().init(instance);
        }
    }

    private void initOkHttp() {
        OkHttpUtils.init(this);
        // The connect, read and write timeouts are all 60000 ms, and the cache mode uses a cached
        // response when one exists and makes a request otherwise.
        OkHttpUtils.getInstance().debug("OkHttpUtils")
                .setConnectTimeout(60000)
                .setReadTimeOut(60000)
                .setWriteTimeOut(60000)
                .setCookieStore(new MemoryCookieStore())
                .setCookieStore(new PersistentCookieStore())
                .setCacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
    }

    public boolean isNetMonitorEnabled() {
        return netMonitorEnabled;
    }

    public void initNetworkType() {
        // The application context is used, so this lookup does not depend on any activity.
        networkType = NetworkUtils.getNetworkType(getApplicationContext());
    }

    public void exitApp() {
        // Only activities added through addActivity are finished before System.exit(0) ends the
        // process.
        for (AppCompatActivity activity : activities
                ) {
            activity.finish();
        }
        System.exit(0);
    }

    public void addActivity(AppCompatActivity activity){
        activities.add(activity);
    }

    public void removeActivity(Activity activity){
        // A null argument is ignored; a non-null activity is removed from the list and finished,
        // even if it was never added.
        if(activity==null)return;
        activities.remove(activity);
        activity.finish();
    }

    public List<AppCompatActivity> getActivities() {
        // This returns the live list, so changes made by a caller change what exitApp finishes.
        return activities;
    }

    public AppCompatActivity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(AppCompatActivity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
