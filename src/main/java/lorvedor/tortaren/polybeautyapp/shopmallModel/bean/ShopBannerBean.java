/*
 * Keeps only the list of banners from the reply; the reply's state and msg have no field here.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.util.List;

/**
 * Reply of shopBanner: {state, msg, data}.
 */
public class ShopBannerBean {
    /**
     * Null until set; check it before iterating.
     */
    private List<ShopBannerData> data;

    public List<ShopBannerData> getData() {
        return data;
    }

    public void setData(List<ShopBannerData> data) {
        this.data = data;
    }
}
