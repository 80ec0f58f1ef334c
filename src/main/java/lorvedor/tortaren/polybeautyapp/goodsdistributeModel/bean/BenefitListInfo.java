/*
 * Holds one promotion order as flat fields: buyer nickname and avatar, create_time, goods title
 * and thumbnail, distribution rate, estimated commission and order status. Every field except
 * create_time is a String. Amounts and the rate therefore arrive as text and must be parsed before
 * any arithmetic. Status codes are compared as strings, e.g. "1" rather than 1.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 推广订单：下单人、商品、分销率、预估佣金、订单状态（0未支付，1已支付，2退款中，3已退款）
 */

public class BenefitListInfo implements Serializable {
    private String nickname;
    private String avatar;
    /**
     * A long, so it reads 0 when never set.
     */
    private long create_time;
    private String good_title;
    private String thumbnail;
    /**
     * The rate is kept as received text; no unit or scale is applied in this class.
     */
    private String commission_sysconfig;
    /**
     * Commission amount as text; no rounding or currency handling happens here.
     */
    private String money;
    /**
     * Compared as text; nothing here checks the value, so a status outside 0 to 3 is stored
     * unchanged.
     */
    private String order_status;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    @Override
    public String toString() {
        return "BenefitListInfo{" +
                "nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", create_time=" + create_time +
                ", good_title='" + good_title + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", commission_sysconfig='" + commission_sysconfig + '\'' +
                ", money='" + money + '\'' +
                ", order_status='" + order_status + '\'' +
                '}';
    }
}
