/*
 * Holds order-related figures for a user: seven int counters, a flag and an optional AddressInfo,
 * all in a serializable object. The accessors only store and return values, with no validation or
 * derived results. toString prints all nine fields.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.io.Serializable;

public class UserOrderData implements Serializable {
    private int integral;
    private int kintegral;
    private int moneyIntegral;
    private int coupon;
    private int integralNumber;
    private int wIntegral;
    private int couponNum;
    /**
     * Set independently of address. Nothing here keeps the flag in step with whether address is
     * null, so setAddress alone leaves it unchanged.
     */
    private boolean hasAddress;
    /**
     * Serializing this object also writes the AddressInfo, so that type must be Serializable, or
     * writeObject fails with NotSerializableException.
     */
    private AddressInfo address;

    public boolean isHasAddress() {
        return hasAddress;
    }

    public void setHasAddress(boolean hasAddress) {
        this.hasAddress = hasAddress;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getKintegral() {
        return kintegral;
    }

    public void setKintegral(int kintegral) {
        this.kintegral = kintegral;
    }

    public int getMoneyIntegral() {
        return moneyIntegral;
    }

    public void setMoneyIntegral(int moneyIntegral) {
        this.moneyIntegral = moneyIntegral;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getIntegralNumber() {
        return integralNumber;
    }

    public void setIntegralNumber(int integralNumber) {
        this.integralNumber = integralNumber;
    }

    public int getwIntegral() {
        return wIntegral;
    }

    public void setwIntegral(int wIntegral) {
        this.wIntegral = wIntegral;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    /**
     * Returns the stored reference, which stays null until setAddress is called.
     */
    public AddressInfo getAddress() {
        return address;
    }

    public void setAddress(AddressInfo address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // address is printed through its own toString, or as null when unset. For example, a new
        // instance prints integral=0 and hasAddress=false.
        return "UserOrderData{" +
                "integral=" + integral +
                ", kintegral=" + kintegral +
                ", moneyIntegral=" + moneyIntegral +
                ", coupon=" + coupon +
                ", integralNumber=" + integralNumber +
                ", wIntegral=" + wIntegral +
                ", couponNum=" + couponNum +
                ", hasAddress=" + hasAddress +
                ", address=" + address +
                '}';
    }
}
