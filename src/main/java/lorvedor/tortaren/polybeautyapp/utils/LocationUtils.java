/*
 * Resolves the device's position and hands it to LocationUtilsAsyncExtue, which turns it into a
 * city and calls cityInterface on the main thread. initLocation tries three things in order: the
 * permission check, then the newest cached fix across enabled providers, then one fresh request on
 * the network or GPS provider. Each failure path still runs the task with a null Location, so a
 * non-null callback is reached with null. The fresh request races a main-looper timeout, and a
 * shared one-element done flag lets whichever finishes first deliver while the other does nothing.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.List;

/**
 * 手机定位：取系统 LocationManager 的位置，再交给 LocationUtilsAsyncExtue 解析出城市。
 * 没有定位权限、定位关闭或超时都回调 null，由页面用保存的城市或默认城市
 */
public class LocationUtils {

    /** 没有最近位置时，等一次新定位的最长时间 */
    private static final long LOCATION_TIMEOUT = 10000;

    public static void initLocation(Context context, final LocationUtilsAsyncExtue.LocationCityInterface cityInterface) {
        // Only the application context is captured by the listener, the delayed runnable and each
        // task, so the caller's own context is not referenced after this method returns.
        final Context appContext = context.getApplicationContext();
        if (!hasLocationPermission(appContext)) {
            // Without fine or coarse permission no provider can be queried, so the task runs at
            // once with null and the callback gets null on the main thread.
            new LocationUtilsAsyncExtue(appContext, cityInterface).execute((Location) null);
            return;
        }
        final LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        // Any non-null cached fix is accepted whatever its age, which avoids waiting for a new
        // fix.
        Location lastLocation = getLastKnownLocation(locationManager);
        if (lastLocation != null) {
            new LocationUtilsAsyncExtue(appContext, cityInterface).execute(lastLocation);
            return;
        }
        String provider = getEnabledProvider(locationManager);
        if (provider == null) {
            new LocationUtilsAsyncExtue(appContext, cityInterface).execute((Location) null);
            return;
        }
        // 没有最近位置：请求一次定位，超时按没有位置处理
        final Handler handler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and runnable share a mutable flag. Both
        // run on the main looper, so they never run at the same time and the first to set the flag
        // wins.
        final boolean[] done = new boolean[1];
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (done[0]) {
                    return;
                }
                done[0] = true;
                // Cancels the pending timeout. Passing null clears everything on this handler,
                // which only ever holds that one runnable.
                handler.removeCallbacksAndMessages(null);
                // Unregisters the listener so that no later update reaches it.
                locationManager.removeUpdates(this);
                new LocationUtilsAsyncExtue(appContext, cityInterface).execute(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (done[0]) {
                    return;
                }
                done[0] = true;
                // On timeout the listener is removed, so a late fix cannot start a second task.
                locationManager.removeUpdates(listener);
                new LocationUtilsAsyncExtue(appContext, cityInterface).execute((Location) null);
            }
        }, LOCATION_TIMEOUT);
        try {
            locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // If the request is refused despite the earlier check, setting the flag and clearing
            // the timeout stop the runnable from delivering a second null.
            done[0] = true;
            handler.removeCallbacksAndMessages(null);
            new LocationUtilsAsyncExtue(appContext, cityInterface).execute((Location) null);
        }
    }

    private static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** 各个开启的定位源里最新的位置 */
    private static Location getLastKnownLocation(LocationManager locationManager) {
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers. The loop keeps the fix with the
            // largest getTime(): for example, a network fix at 1000 and a GPS fix at 1200 yield
            // the GPS fix.
            List<String> providers = locationManager.getProviders(true);
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    /** 优先网络定位，其次 GPS */
    private static String getEnabledProvider(LocationManager locationManager) {
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        // Null means both providers are off, and initLocation then reports null without making a
        // request.
        return null;
    }
}
