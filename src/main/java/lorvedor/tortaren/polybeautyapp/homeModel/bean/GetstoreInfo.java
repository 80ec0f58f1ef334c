/*
 * Describes one store as strings plus a select boolean that starts false, so a new list has
 * nothing chosen until setSelect(true) is called on an entry.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * One store; select is the list's own mark of the chosen store.
 */
public class GetstoreInfo implements Serializable {

    /**
     * Store id as text; compare with equals, since equal ids held in different objects are
     * distinct references.
     */
    private String mendian_id;
    private String name;
    private String phone;
    private String address;
    private String url;
    /**
     * Nothing here clears other entries' flags, so keeping a single chosen store means resetting
     * the rest before marking one.
     */
    private boolean select;

    public String getMendian_id() {
        return mendian_id;
    }

    public void setMendian_id(String mendian_id) {
        this.mendian_id = mendian_id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
