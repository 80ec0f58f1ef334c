/*
 * Groups an order code, the strings longst and refund_reason, and a list of DataItt entries into
 * one serializable object reached through plain accessors.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

public class RefundLongListData implements Serializable{

    private String orderCode;
    private String longst;
    private String refund_reason;

    /**
     * Kept by reference: setTt stores the caller's list and getTt returns that same list, so later
     * changes on either side show in this object.
     */
    private List<DataItt> tt;

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getLongst() {
        return longst;
    }

    public void setLongst(String longst) {
        this.longst = longst;
    }

    public List<DataItt> getTt() {
        return tt;
    }

    public void setTt(List<DataItt> tt) {
        this.tt = tt;
    }

    @Override
    public String toString() {
        // tt prints through the list's own toString, and a list never set prints as null.
        return "RefundLongListData{" +
                "refund_reason='" + refund_reason + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", longst='" + longst + '\'' +
                ", tt=" + tt +
                '}';
    }
}
