/*
 * Holds invited friends in list, which can go straight into GrandTotalListAdapter.setmDates since
 * the element type matches, with sum beside it.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 累计邀请列表的一页，sum 为总页数
 */

public class DistributionListData implements Serializable {
    private List<DistributionListInfo> list;
    /**
     * Primitive int, so an unset value reads 0, not null.
     */
    private int sum;

    public List<DistributionListInfo> getList() {
        return list;
    }

    public void setList(List<DistributionListInfo> list) {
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
        return "DistributionListData{" +
                "list=" + list +
                ", sum=" + sum +
                '}';
    }
}
