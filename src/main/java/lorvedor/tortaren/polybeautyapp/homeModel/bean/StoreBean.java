/*
 * Wraps one StoreData record under data; getData is null until setData stores one.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * 门店详情 (storeDetails).
 */
public class StoreBean implements Serializable {

    private StoreData data;

    public StoreData getData() {
        return data;
    }

    public void setData(StoreData data) {
        this.data = data;
    }
}
