/*
 * Serializable holder for a location lookup reply: a status string and a LocationCityResult,
 * exposed through plain getters and setters, with a toString that prints both fields for logging.
 */
package lorvedor.tortaren.polybeautyapp.utils.bean;

import java.io.Serializable;

public class LocationCityBean implements Serializable {

    private String status;
    private LocationCityResult result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public LocationCityResult getResult() {
        return result;
    }

    public void setResult(LocationCityResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "LocationCityBean{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
