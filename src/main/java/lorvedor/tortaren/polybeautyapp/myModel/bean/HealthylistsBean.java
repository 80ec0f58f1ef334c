/*
 * Wraps one health report reply with its HealthylistsData under data. data is null until setData
 * is called, so read it with a null check.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of one health report: its details under data.
 */
public class HealthylistsBean implements Serializable {
    private HealthylistsData data;

    public HealthylistsData getData() {
        return data;
    }

    public void setData(HealthylistsData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HealthylistsBean{" +
                "data=" + data +
                '}';
    }
}
