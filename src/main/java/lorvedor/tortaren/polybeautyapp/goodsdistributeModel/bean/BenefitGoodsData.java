/*
 * One page of BenefitGoodsInfo rows plus sum; list is null until set, so readers guard against
 * both null and empty.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可获益商品列表的一页，sum 为总页数
 */

public class BenefitGoodsData implements Serializable {
    private List<BenefitGoodsInfo> list;
    /**
     * A primitive int, so it reads 0 rather than null when never set.
     */
    private int sum;

    public List<BenefitGoodsInfo> getList() {
        return list;
    }

    public void setList(List<BenefitGoodsInfo> list) {
        this.list = list;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    @Override
    public String toString() {
        return "BenefitGoodsData{" +
                "list=" + list +
                ", sum=" + sum +
                '}';
    }
}
