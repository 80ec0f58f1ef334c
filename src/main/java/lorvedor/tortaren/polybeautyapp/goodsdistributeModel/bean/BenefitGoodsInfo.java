/*
 * Serializable holder for one goods entry in earnings data. It keeps an amount, title, thumbnail,
 * commission setting, id and state. Every field is a String with a plain getter and setter and no
 * parsing or checks. toString prints all six fields in a single line.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 收益商品信息
 */

public class BenefitGoodsInfo implements Serializable {
        private String money;
    private String good_title;
    private String thumbnail;
    private String commission_sysconfig;
    private String id;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Declared after its accessors, which Java allows. It is still included in toString.
     */
    private String state;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGood_title() {
        return good_title;
    }

    public void setGood_title(String good_title) {
        this.good_title = good_title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getCommission_sysconfig() {
        return commission_sysconfig;
    }

    public void setCommission_sysconfig(String commission_sysconfig) {
        this.commission_sysconfig = commission_sysconfig;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints state last, after id, although it is declared after the accessors above.
        return "BenefitGoodsInfo{" +
                "money='" + money + '\'' +
                ", good_title='" + good_title + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", commission_sysconfig='" + commission_sysconfig + '\'' +
                ", id='" + id + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
