/*
 * Wraps one page of promotion orders under data; data is null when no page has been set.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 推广订单列表
 */

public class BenefitListBean implements Serializable {
    private BenefitListData data;

    public BenefitListData getData() {
        return data;
    }

    public void setData(BenefitListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BenefitListBean{" +
                "data=" + data +
                '}';
    }
}
