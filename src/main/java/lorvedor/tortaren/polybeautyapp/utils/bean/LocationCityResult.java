/*
 * Serializable wrapper that LocationUtilsAsyncExtue returns, with the city inside
 * addressComponent. toString nests that component's own toString output.
 */
package lorvedor.tortaren.polybeautyapp.utils.bean;

import java.io.Serializable;

/**
 * 定位解析结果：addressComponent 里是城市
 */
public class LocationCityResult implements Serializable {

    private AddressComponentInfo addressComponent;

    public AddressComponentInfo getAddressComponent() {
        return addressComponent;
    }

    public void setAddressComponent(AddressComponentInfo addressComponent) {
        this.addressComponent = addressComponent;
    }

    @Override
    public String toString() {
        return "LocationCityResult{" +
                "addressComponent=" + addressComponent +
                '}';
    }
}
