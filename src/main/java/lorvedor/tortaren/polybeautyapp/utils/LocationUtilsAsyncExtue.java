/*
 * Background task that reverse-geocodes one Location into a LocationCityResult holding only a city
 * name, then passes it to LocationCityInterface in onPostExecute on the main thread. Any of these
 * gives a null result, and the callback receives that null: a null input, no Geocoder on the
 * device, no matching address, or a geocoder error.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import lorvedor.tortaren.polybeautyapp.utils.bean.AddressComponentInfo;
import lorvedor.tortaren.polybeautyapp.utils.bean.LocationCityResult;

/**
 * 后台把经纬度解析成城市（系统 Geocoder），结果在主线程回调；没有位置或解析不出时回调 null
 */
public class LocationUtilsAsyncExtue extends AsyncTask<Location, Void, LocationCityResult> {

    /** 定位城市回调 */
    public interface LocationCityInterface {
        /**
         * Called once per executed task, possibly with null.
         */
        void locationCity(LocationCityResult cityResult);
    }

    private final Context context;
    private final LocationCityInterface cityInterface;

    public LocationUtilsAsyncExtue(Context context, LocationCityInterface cityInterface) {
        this.context = context;
        this.cityInterface = cityInterface;
    }

    @Override
    protected LocationCityResult doInBackground(Location... locations) {
        // Only the first Location is used, and an empty varargs call is treated like null.
        Location location = locations.length > 0 ? locations[0] : null;
        if (location == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            // Asks for at most one address, with results in the Chinese locale. getFromLocation
            // blocks on I/O, which is why it runs in doInBackground.
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            // 直辖市没有 locality，用省级名称
            String city = !TextUtils.isEmpty(address.getLocality()) ? address.getLocality() : address.getAdminArea();
            AddressComponentInfo component = new AddressComponentInfo();
            component.setCity(city);
            LocationCityResult result = new LocationCityResult();
            result.setAddressComponent(component);
            return result;
        } catch (IOException | IllegalArgumentException e) {
            // IOException covers network or service failure, and IllegalArgumentException covers
            // out-of-range latitude or longitude.
            return null;
        }
    }

    @Override
    protected void onPostExecute(LocationCityResult result) {
        // With a null interface the task finishes without any effect.
        if (cityInterface != null) {
            cityInterface.locationCity(result);
        }
    }
}
