/*
 * Serializable holder for one coupon entry whose fields are all raw strings, plus a boolean select
 * flag and a clicked marker string that starts at "0". Nothing is parsed or validated here, so any
 * numeric, date or flag reading of these strings is left to callers. toString prints every field
 * except money.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

public class CouponListInfo implements Serializable {
    private String coupon_name;
    private String id;
    private String status;
    private String region_name;
    private String goods_rule;
    private String is_with;
    private String is_make;
    private String live_rule;
    private String valid_time;
    private String valid_end;
    private String parvalue;
    private String details;
    private String online;
    /**
     * Starts false and is independent of clicked; setting one does not change the other.
     */
    private boolean select;
    /**
     * Unlike the other strings this one starts as "0" rather than null, so a fresh instance
     * returns "0" from getClicked until setClicked is called.
     */
    private String clicked = "0";

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Declared below its accessors; it is left out of toString, so logged instances don't show it.
     */
    private String money;

    public String getClicked() {
        return clicked;
    }

    public void setClicked(String clicked) {
        this.clicked = clicked;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Setters in this class store the value as given, null included, with no checks and no
     * notification.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    /**
     * valid_time and valid_end are separate strings with no check that one comes before the other.
     */
    public String getValid_time() {
        return valid_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public String getValid_end() {
        return valid_end;
    }

    public void setValid_end(String valid_end) {
        this.valid_end = valid_end;
    }

    public String getParvalue() {
        return parvalue;
    }

    public void setParvalue(String parvalue) {
        this.parvalue = parvalue;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getGoods_rule() {
        return goods_rule;
    }

    public void setGoods_rule(String goods_rule) {
        this.goods_rule = goods_rule;
    }

    public String getIs_with() {
        return is_with;
    }

    public void setIs_with(String is_with) {
        this.is_with = is_with;
    }

    public String getIs_make() {
        return is_make;
    }

    public void setIs_make(String is_make) {
        this.is_make = is_make;
    }

    public String getLive_rule() {
        return live_rule;
    }

    public void setLive_rule(String live_rule) {
        this.live_rule = live_rule;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, select bare and the rest quoted, so a null
        // string shows as 'null'.
        return "CouponListInfo{" +
                "coupon_name='" + coupon_name + '\'' +
                ", id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", region_name='" + region_name + '\'' +
                ", goods_rule='" + goods_rule + '\'' +
                ", is_with='" + is_with + '\'' +
                ", is_make='" + is_make + '\'' +
                ", live_rule='" + live_rule + '\'' +
                ", valid_time='" + valid_time + '\'' +
                ", valid_end='" + valid_end + '\'' +
                ", parvalue='" + parvalue + '\'' +
                ", details='" + details + '\'' +
                ", online='" + online + '\'' +
                ", select=" + select +
                ", clicked='" + clicked + '\'' +
                '}';
    }
}
