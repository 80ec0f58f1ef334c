/*
 * Wraps the result list under data; each entry carries only a region name, and getData is null
 * until set.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 城市搜索 (Citysearch).
 */
public class HotCityBean implements Serializable {

    private List<HotCityData> data;

    public List<HotCityData> getData() {
        return data;
    }

    public void setData(List<HotCityData> data) {
        this.data = data;
    }
}
