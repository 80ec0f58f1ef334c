/*
 * Holds a checkout coupon's id, name, money and effectiveTime as text, plus a select flag that
 * only setSelect changes; toString prints all five fields.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * One coupon at checkout; select is the choice made on screen.
 */
public class ShappingCouponListInfo implements Serializable {
    private String id;
    private String name;
    /**
     * Text, not a number; for sums, new BigDecimal("5.50") keeps the exact cents where a double
     * may not, and both parsing routes fail on null or empty text.
     */
    private String money;
    private String effectiveTime;
    /**
     * A primitive boolean, so a new coupon starts unselected (false).
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return "ShappingCouponListInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", money='" + money + '\'' +
                ", effectiveTime='" + effectiveTime + '\'' +
                ", select=" + select +
                '}';
    }
}
