/*
 * Serializable holder of string values for the sales-promotion earnings screen. It keeps a share
 * flag, two separate status values, a total, an invit value, a share title, subtitle and link, a
 * user name and card, and a return reason. Values go in and come out as plain Strings without
 * conversion or checks. Any numeric or flag meaning has to be parsed by the caller. toString lists
 * all eleven fields.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 商品销量推广收益
 */

public class DistributeData implements Serializable {

    /**
     * Kept as text, not as a boolean, so callers compare the string themselves.
     */
    private String is_share;
    private String status;
    /**
     * Stored separately from status, and its accessors sit at the end of the class.
     */
    private String status1;

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getInvit() {
        return invit;
    }

    public void setInvit(String invit) {
        this.invit = invit;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_ftitle() {
        return share_ftitle;
    }

    public void setShare_ftitle(String share_ftitle) {
        this.share_ftitle = share_ftitle;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_card() {
        return user_card;
    }

    public void setUser_card(String user_card) {
        this.user_card = user_card;
    }

    public String getReturn_reason() {
        return return_reason;
    }

    public void setReturn_reason(String return_reason) {
        this.return_reason = return_reason;
    }

    /**
     * These fields are declared below the accessors that use them. Field order inside a Java class
     * does not affect this.
     */
    private String total;
    private String invit;
    private String share_title;
    private String share_ftitle;
    private String share_url;
    private String user_name;
    private String user_card;
    private String return_reason;

    public String getStatus1() {
        return status1;
    }

    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    @Override
    public String toString() {
        // Prints status1 first and then every other field as is, including user_name and
        // user_card.
        return "DistributeData{" +
                "status1='" + status1 + '\'' +
                ", status='" + status + '\'' +
                ", is_share='" + is_share + '\'' +
                ", total='" + total + '\'' +
                ", invit='" + invit + '\'' +
                ", share_title='" + share_title + '\'' +
                ", share_ftitle='" + share_ftitle + '\'' +
                ", share_url='" + share_url + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_card='" + user_card + '\'' +
                ", return_reason='" + return_reason + '\'' +
                '}';
    }
}
