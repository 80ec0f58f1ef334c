/*
 * Serializable pair of two strings, detaisl and details_time, with plain accessors and a toString
 * that prints both quoted.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

public class DataItt implements Serializable {
    /**
     * The accessors keep the field's spelling, getDetaisl and setDetaisl, so callers must use
     * those exact names.
     */
    private String detaisl;
    private String details_time;

    public String getDetaisl() {
        return detaisl;
    }

    public void setDetaisl(String detaisl) {
        this.detaisl = detaisl;
    }

    public String getDetails_time() {
        return details_time;
    }

    public void setDetails_time(String details_time) {
        this.details_time = details_time;
    }

    @Override
    public String toString() {
        return "DataItt{" +
                "detaisl='" + detaisl + '\'' +
                ", details_time='" + details_time + '\'' +
                '}';
    }
}
