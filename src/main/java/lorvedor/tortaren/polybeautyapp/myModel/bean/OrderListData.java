/*
 * Holds one page of orders: the list of OrderListInfo entries and totalPage, the page count that
 * comes with it, both passed through unchanged.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of orders.
 */
public class OrderListData implements Serializable {
    /**
     * Being a primitive int, totalPage reads 0 rather than null when never set.
     */
    private int totalPage;
    private List<OrderListInfo> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<OrderListInfo> getList() {
        return list;
    }

    public void setList(List<OrderListInfo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "OrderListData{" +
                "totalPage=" + totalPage +
                ", list=" + list +
                '}';
    }
}
