/*
 * Holds the details of one staff entry: counts and rank values, identity and shop fields,
 * declaration and story text, a list of image strings, and share and vote fields. It is a plain
 * mutable bean with one getter and one setter per field and no logic beyond toString. It is
 * Serializable, so it can be put into an Intent or Bundle as an extra.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if the list stored in img is itself serializable, such as an
 * ArrayList.
 */
public class EmployeeDetailData implements Serializable{
    /**
     * Every scalar field is a String, including those that look numeric, so callers parse them
     * themselves and must handle null or non-numeric text.
     */
    private String total_num;
    private String rank;
    private String subtract;
    private String number;
    private String staffid;
    private String nickname;
    private String shop_name;
    private String user_declaration;
    /**
     * The list is shared by reference: getImg returns and setImg stores the same list object, so
     * changes made through either one are seen by both this bean and its caller.
     */
    private List<String> img;
    private String user_story;
    private String defaultimg;
    private String title;
    private String ftitle;
    private String sharimg;
    private String is_vote;
    private String shareurl;

    /**
     * None of the getters apply a default; a field never set or missing from the source data
     * returns null.
     */
    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getSubtract() {
        return subtract;
    }

    public void setSubtract(String subtract) {
        this.subtract = subtract;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getUser_declaration() {
        return user_declaration;
    }

    public void setUser_declaration(String user_declaration) {
        this.user_declaration = user_declaration;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getUser_story() {
        return user_story;
    }

    public void setUser_story(String user_story) {
        this.user_story = user_story;
    }

    public String getDefaultimg() {
        return defaultimg;
    }

    public void setDefaultimg(String defaultimg) {
        this.defaultimg = defaultimg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFtitle() {
        return ftitle;
    }

    public void setFtitle(String ftitle) {
        this.ftitle = ftitle;
    }

    public String getSharimg() {
        return sharimg;
    }

    public void setSharimg(String sharimg) {
        this.sharimg = sharimg;
    }

    public String getIs_vote() {
        return is_vote;
    }

    public void setIs_vote(String is_vote) {
        this.is_vote = is_vote;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    /**
     * String fields are printed in single quotes and img through the list's own toString without
     * quotes; null fields print as null, so the method never throws on an unfilled bean.
     */
    @Override
    public String toString() {
        return "EmployeeDetailData{" +
                "total_num='" + total_num + '\'' +
                ", rank='" + rank + '\'' +
                ", subtract='" + subtract + '\'' +
                ", number='" + number + '\'' +
                ", staffid='" + staffid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", user_declaration='" + user_declaration + '\'' +
                ", img=" + img +
                ", user_story='" + user_story + '\'' +
                ", defaultimg='" + defaultimg + '\'' +
                ", title='" + title + '\'' +
                ", ftitle='" + ftitle + '\'' +
                ", sharimg='" + sharimg + '\'' +
                ", is_vote='" + is_vote + '\'' +
                ", shareurl='" + shareurl + '\'' +
                '}';
    }
}
