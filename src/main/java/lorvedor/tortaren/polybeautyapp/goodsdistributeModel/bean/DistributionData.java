/*
 * Serializable summary of a user's distribution figures. It holds a total, an unsettled amount and
 * a usable amount as doubles, plus invitation, order and benefit counts as ints. Any field that is
 * never set keeps Java's default of 0. toString prints all six values.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 我的分销信息
 */

public class DistributionData implements Serializable {
    private double total;
    private double unsettled;
    private double useMoney;
    /**
     * Capitalised unlike the other fields. Its setter assigns it without this. because the
     * parameter name differs in case.
     */
    private int InvitationCount;
    private int orderCount;
    private int benefitCount;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getUnsettled() {
        return unsettled;
    }

    public void setUnsettled(double unsettled) {
        this.unsettled = unsettled;
    }

    public double getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(double useMoney) {
        this.useMoney = useMoney;
    }

    public int getInvitationCount() {
        return InvitationCount;
    }

    public void setInvitationCount(int invitationCount) {
        // Works without this. because invitationCount and InvitationCount are distinct
        // identifiers.
        InvitationCount = invitationCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getBenefitCount() {
        return benefitCount;
    }

    public void setBenefitCount(int benefitCount) {
        this.benefitCount = benefitCount;
    }

    @Override
    public String toString() {
        // The doubles are printed with Java's default formatting, so 12.5 appears as "12.5", not
        // "12.50".
        return "DistributionData{" +
                "total=" + total +
                ", unsettled=" + unsettled +
                ", useMoney=" + useMoney +
                ", InvitationCount=" + InvitationCount +
                ", orderCount=" + orderCount +
                ", benefitCount=" + benefitCount +
                '}';
    }
}
