/*
 * Holds a page of BenefitListInfo orders in list next to sum; toString prints both, including each
 * order's own toString.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推广订单列表的一页，sum 为总页数
 */

public class BenefitListData implements Serializable {
    private List<BenefitListInfo> list;
    /**
     * Primitive int, so an unset value reads 0, not null.
     */
    private int sum;

    public List<BenefitListInfo> getList() {
        return list;
    }

    public void setList(List<BenefitListInfo> list) {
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
        return "BenefitListData{" +
                "list=" + list +
                ", sum=" + sum +
                '}';
    }
}
