/*
 * One earnings record with type, reason, money1 and create_time; type and money1 are Strings, so
 * codes compare as text and amounts need parsing before any arithmetic.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 收益记录：类型、来源说明、金额、时间
 */

public class ProfitListInfo implements Serializable {
    private String type;
    private String reason;
    /**
     * Amount as text, unparsed and unrounded.
     */
    private String money1;
    /**
     * A long, 0 when never set; no conversion to a date happens in this class.
     */
    private long create_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getMoney1() {
        return money1;
    }

    public void setMoney1(String money1) {
        this.money1 = money1;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    @Override
    public String toString() {
        return "ProfitListInfo{" +
                "type='" + type + '\'' +
                ", reason='" + reason + '\'' +
                ", money1='" + money1 + '\'' +
                ", create_time=" + create_time +
                '}';
    }
}
