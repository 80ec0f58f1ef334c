/*
 * Wraps one RefundReasonData under data; the same instance goes in and out unchanged, and toString
 * embeds its toString or prints null.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of the refund reasons: the reasons under data.
 */
public class RefundReasonBean implements Serializable {
    private RefundReasonData data;

    public RefundReasonData getData() {
        return data;
    }

    public void setData(RefundReasonData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RefundReasonBean{" +
                "data=" + data +
                '}';
    }
}
