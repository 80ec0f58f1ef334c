/*
 * Wraps one OrderinfoData under data; the same instance goes in and out unchanged, and toString
 * embeds its toString or prints null.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of one order: its details under data.
 */
public class OrderinfoBean implements Serializable {
    private OrderinfoData data;

    public OrderinfoData getData() {
        return data;
    }

    public void setData(OrderinfoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderinfoBean{" +
                "data=" + data +
                '}';
    }
}
