/*
 * Holds a page of ProfitListInfo records in list, with sum beside it; list is null until set, so
 * readers check it before iterating.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收益明细的一页，sum 为总页数
 */

public class ProfitListData implements Serializable {
    private List<ProfitListInfo> list;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int sum;

    public List<ProfitListInfo> getList() {
        return list;
    }

    public void setList(List<ProfitListInfo> list) {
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
        return "ProfitListData{" +
                "list=" + list +
                ", sum=" + sum +
                '}';
    }
}
