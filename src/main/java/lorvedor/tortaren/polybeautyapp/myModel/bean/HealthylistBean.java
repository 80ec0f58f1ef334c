package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of the health report list: one page under data.
 */
public class HealthylistBean implements Serializable {
    private HealthylistData data;

    public HealthylistData getData() {
        return data;
    }

    public void setData(HealthylistData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HealthylistBean{" +
                "data=" + data +
                '}';
    }
}
