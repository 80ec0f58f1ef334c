/*
 * Carries two string lists, reminder and refund_reason, with the refund_people and refund_phone
 * strings, each behind a plain getter and setter, as one serializable object.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

public class RefundReasonData implements Serializable{
     /**
      * Both lists are stored and returned by reference, so the caller who set them still shares
      * them; a list never set stays null.
      */
     private List<String> reminder;
    private List<String> refund_reason;
    private String refund_people;
    private String refund_phone;

    public List<String> getReminder() {
        return reminder;
    }

    public void setReminder(List<String> reminder) {
        this.reminder = reminder;
    }

    public List<String> getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(List<String> refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_people() {
        return refund_people;
    }

    public void setRefund_people(String refund_people) {
        this.refund_people = refund_people;
    }

    public String getRefund_phone() {
        return refund_phone;
    }

    public void setRefund_phone(String refund_phone) {
        this.refund_phone = refund_phone;
    }

    @Override
    public String toString() {
        // Lists print in their own bracketed form, e.g. [a, b], while the two strings are quoted.
        return "RefundReasonData{" +
                "reminder=" + reminder +
                ", refund_reason=" + refund_reason +
                ", refund_people='" + refund_people + '\'' +
                ", refund_phone='" + refund_phone + '\'' +
                '}';
    }
}
