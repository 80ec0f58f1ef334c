/*
 * Wraps one OrderListData page under data; the getter returns the stored instance, and toString
 * shows data=null when nothing was set.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of the order lists: one page under data.
 */
public class OrderListBean implements Serializable {
    private OrderListData data;

    public OrderListData getData() {
        return data;
    }

    public void setData(OrderListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderListBean{" +
                "data=" + data +
                '}';
    }
}
