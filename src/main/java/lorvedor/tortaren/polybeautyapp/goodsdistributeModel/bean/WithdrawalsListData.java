/*
 * Holds withdrawal records in list next to sum; toString concatenates every record's own toString.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录的一页，sum 为总页数
 */

public class WithdrawalsListData implements Serializable {
    private List<WithdrawalsListInfo> list;
    /**
     * Primitive int, so it reads 0 when never set and is never null.
     */
    private int sum;

    public List<WithdrawalsListInfo> getList() {
        return list;
    }

    public void setList(List<WithdrawalsListInfo> list) {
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
        return "WithdrawalsListData{" +
                "list=" + list +
                ", sum=" + sum +
                '}';
    }
}
