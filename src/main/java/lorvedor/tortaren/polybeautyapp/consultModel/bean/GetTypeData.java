/*
 * Holds one category as an id and a display name, both text.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.bean;

import java.io.Serializable;

/**
 * One expert category.
 */
public class GetTypeData implements Serializable {
    /**
     * The value a caller sends back to the server when filtering by this category; name is only
     * for display.
     */
    private String id;
    private String name;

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

    @Override
    public String toString() {
        return "GetTypeData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
