/*
 * Wraps one RefundLongListData under data; getter and setter pass the same instance through, and
 * toString embeds its toString or prints null.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of the refund progress: its steps under data.
 */
public class RefundLongListBean implements Serializable {
    private RefundLongListData data;

    public RefundLongListData getData() {
        return data;
    }

    public void setData(RefundLongListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RefundLongListBean{" +
                "data=" + data +
                '}';
    }
}
