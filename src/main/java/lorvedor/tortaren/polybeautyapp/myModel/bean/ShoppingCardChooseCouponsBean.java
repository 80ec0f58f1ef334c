/*
 * Wraps a list of ShappingCouponListInfo under data; the getter returns that same list, so
 * toggling a coupon's select flag through it changes the coupons held here.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the checkout coupon lists: the coupons under data.
 */
public class ShoppingCardChooseCouponsBean implements Serializable {
    private List<ShappingCouponListInfo> data;

    public List<ShappingCouponListInfo> getData() {
        return data;
    }

    public void setData(List<ShappingCouponListInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ShoppingCardChooseCouponsBean{" +
                "data=" + data +
                '}';
    }
}
