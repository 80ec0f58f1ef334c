/*
 * Holds one delivery address as six strings with getters and setters. Unlike AddressInfo, which
 * has the same first five fields, it is not Serializable.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

/**
 * One delivery address; defaults is "1" for the default address.
 */
public class OrderAddressData {
    private String id;
    private String name;
    private String phone;
    private String city;
    private String address;
    /**
     * Text, not a flag, so test it with "1".equals(defaults); that form also gives false when
     * defaults is null.
     */
    private String defaults;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDefaults() {
        return defaults;
    }

    public void setDefaults(String defaults) {
        this.defaults = defaults;
    }
}
