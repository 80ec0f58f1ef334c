/*
 * Serializable category entry read by SquareSortAdapter, which shows square_name as the item label
 * and sends id as the click payload.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;

public class FindSortInfo implements Serializable {
    /**
     * Kept as a string and passed through unchanged; nothing here checks that it is present or
     * unique.
     */
    private String id;
    private String square_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSquare_name() {
        return square_name;
    }

    public void setSquare_name(String square_name) {
        this.square_name = square_name;
    }

    @Override
    public String toString() {
        return "FindSortInfo{" +
                "id='" + id + '\'' +
                ", square_name='" + square_name + '\'' +
                '}';
    }
}
