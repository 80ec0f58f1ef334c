/*
 * Wraps one page of benefit goods in data; getData returns null until a value is set, so callers
 * check it before reading the list.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 可获益商品列表
 */

public class BenefitGoodsBean implements Serializable {
    private BenefitGoodsData data;

    public BenefitGoodsData getData() {
        return data;
    }

    public void setData(BenefitGoodsData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BenefitGoodsBean{" +
                "data=" + data +
                '}';
    }
}
