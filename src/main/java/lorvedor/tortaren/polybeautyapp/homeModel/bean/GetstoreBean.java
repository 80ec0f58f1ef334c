/*
 * Wraps one GetstoreData page under data; getData returns null until setData is called.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * 门店列表 (getstore).
 */
public class GetstoreBean implements Serializable {

    private GetstoreData data;

    public GetstoreData getData() {
        return data;
    }

    public void setData(GetstoreData data) {
        this.data = data;
    }
}
