/*
 * One withdrawal record with reason, status, money and update_time; unlike the other records here,
 * it carries update_time rather than create_time.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 提现记录：说明、审核状态（1待审核，2已结清，3已驳回）、金额、处理时间
 */

public class WithdrawalsListInfo implements Serializable {
    private String reason;
    /**
     * Status codes arrive as text, so compare them with equals against strings such as "2", not
     * with ==.
     */
    private String status;
    private String money;
    /**
     * A long, 0 when never set; formatting is left to the caller.
     */
    private long update_time;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        return "WithdrawalsListInfo{" +
                "reason='" + reason + '\'' +
                ", status='" + status + '\'' +
                ", money='" + money + '\'' +
                ", update_time=" + update_time +
                '}';
    }
}
