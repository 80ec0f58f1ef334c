/*
 * Holds a page of CustomerListInfo in list, with sum beside it; MyClienterListAdapter casts its
 * elements back to CustomerListInfo when binding.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户列表的一页，sum 为总页数
 */

public class CustomerListData implements Serializable {
    private List<CustomerListInfo> list;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int sum;

    public List<CustomerListInfo> getList() {
        return list;
    }

    public void setList(List<CustomerListInfo> list) {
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
        return "CustomerListData{" +
                "list=" + list +
                ", sum=" + sum +
                '}';
    }
}
