/*
 * Serializable holder for the single city name produced by reverse geocoding. The city can be null
 * when the address had neither a locality nor an admin area.
 */
package lorvedor.tortaren.polybeautyapp.utils.bean;

import java.io.Serializable;

/**
 * 定位结果的地址部分：城市
 */
public class AddressComponentInfo implements Serializable {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        return "AddressComponentInfo{" +
                "city='" + city + '\'' +
                '}';
    }
}
