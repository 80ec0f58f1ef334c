/*
 * Watches the location-providers broadcast and reports whether the GPS provider is on. The
 * constructor registers a private receiver at once. Each broadcast triggers a fresh query, and the
 * result goes to GPS_Interface.gpsSwitchState. The receiver stays registered until onDestroy, so
 * the owning screen must call it.
 */
package lorvedor.tortaren.polybeautyapp.gpsModel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

/**
 * 监听 GPS 开关：开关变化时把 GPS 是否打开告诉 GPS_Interface；页面销毁时调 onDestroy 取消监听
 */
public class GPS_Presenter {

    private final Context context;
    private final GPS_Interface gpsInterface;
    private GpsReceiver receiver;

    public GPS_Presenter(Context context, GPS_Interface gpsInterface) {
        this.context = context;
        this.gpsInterface = gpsInterface;
        receiver = new GpsReceiver();
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        // From API 33 the flag keeps the receiver closed to other apps; system broadcasts such as
        // this one still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** GPS 定位是否打开 */
    private boolean isGpsOpen() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager reports GPS as off instead of throwing.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void onDestroy() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Nulling the field makes a second onDestroy a no-op; unregistering an already removed
            // receiver would throw IllegalArgumentException.
            receiver = null;
        }
    }

    private class GpsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction()) && gpsInterface != null) {
                // Queries the current state instead of reading the intent, so any provider change,
                // not only GPS, produces a report, possibly with an unchanged value.
                gpsInterface.gpsSwitchState(isGpsOpen());
            }
        }
    }
}
