/*
 * Stores the slots as strings, so each must be parsed to a long, and multiplied by 1000 for Java's
 * millisecond clocks, before use.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店可预约时间点 (getstoretime): Unix seconds.
 */
public class GetstoretimeBean implements Serializable {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
