/*
 * Pairs a display name with an index string, both stored as given; nothing here sorts items or
 * ties index to name.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * One row of the indexed city list.
 */
public class CityListItem implements Serializable {

    private String index;
    private String name;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
