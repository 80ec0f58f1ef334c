/*
 * Holds one region row as four unparsed strings, so ids and region_type are compared as text, for
 * example "1" rather than the int 1.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * One region: region_type 1 province, 2 city.
 */
public class CityInfo implements Serializable {

    private String region_id;
    /**
     * Stored as text like region_id, so matching it against another row's region_id needs equals,
     * not ==.
     */
    private String parent_id;
    private String region_name;
    private String region_type;

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRegion_type() {
        return region_type;
    }

    public void setRegion_type(String region_type) {
        this.region_type = region_type;
    }
}
