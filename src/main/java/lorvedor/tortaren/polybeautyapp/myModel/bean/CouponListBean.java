/*
 * Wraps the voucher list reply in one data field of CouponListInfo items. getData returns the
 * stored list, and it is null until setData is called.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the voucher lists: the vouchers under data.
 */
public class CouponListBean implements Serializable {
    private List<CouponListInfo> data;

    public List<CouponListInfo> getData() {
        return data;
    }

    public void setData(List<CouponListInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CouponListBean{" +
                "data=" + data +
                '}';
    }
}
