/*
 * Holds one record row shared by the four record lists, with every field a string, plain getters
 * and setters, and a toString. Each list fills only its own fields, so the rest stay null, and a
 * screen must read the fields that match the list it shows.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * One record row. Which fields are set depends on the list: payList1 (money, zbb_total, type,
 * create_time), coin (type, name, nickname, total_num, zbb, create_time), integral (type, title,
 * content, oper_time), goods (title, order_amount, add_time, or refund_price, refund_time). Times
 * other than oper_time are seconds.
 */
public class ExpenReceiptInfo implements Serializable {
    private String zbb_total;
    /**
     * Amounts such as money, zbb_total, zbb, order_amount and refund_price are strings as
     * received. Arithmetic needs parsing first, for example new BigDecimal("12.50"), which throws
     * on null or non-numeric text.
     */
    private String money;
    /**
     * create_time, add_time and refund_time hold seconds, so parse them and multiply by 1000 for
     * Java milliseconds: "3600" becomes 3600000 ms, one hour.
     */
    private String create_time;
    private String type;
    private String name;
    private String nickname;
    /**
     * total_num is a string too, so comparing two values as text puts "10" before "9".
     */
    private String total_num;
    private String zbb;
    private String content;
    private String title;
    /**
     * oper_time is left out of the seconds rule, so it must not be run through the same
     * conversion.
     */
    private String oper_time;
    private String refund_price;
    /**
     * A goods row carries either order_amount with add_time or refund_price with refund_time, so
     * which pair is non-null shows which kind of row it is.
     */
    private String order_amount;
    private String add_time;
    private String refund_time;

    public String getZbb_total() {
        return zbb_total;
    }

    public void setZbb_total(String zbb_total) {
        this.zbb_total = zbb_total;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getZbb() {
        return zbb;
    }

    public void setZbb(String zbb) {
        this.zbb = zbb;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOper_time() {
        return oper_time;
    }

    public void setOper_time(String oper_time) {
        this.oper_time = oper_time;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    /**
     * Prints all fifteen fields, with null for those the row's list does not send.
     */
    @Override
    public String toString() {
        return "ExpenReceiptInfo{" +
                "zbb_total='" + zbb_total + '\'' +
                ", money='" + money + '\'' +
                ", create_time='" + create_time + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", total_num='" + total_num + '\'' +
                ", zbb='" + zbb + '\'' +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", oper_time='" + oper_time + '\'' +
                ", refund_price='" + refund_price + '\'' +
                ", order_amount='" + order_amount + '\'' +
                ", add_time='" + add_time + '\'' +
                ", refund_time='" + refund_time + '\'' +
                '}';
    }
}
