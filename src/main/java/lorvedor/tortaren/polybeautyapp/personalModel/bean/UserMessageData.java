/*
 * Holds one user's profile values as plain strings plus one list of strings, exposed through
 * getter and setter pairs, and can be serialized because it implements Serializable. Values such
 * as fains_num and comment_num are kept as strings, so any caller needing a number must parse them
 * itself.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field must itself be serializable for writing to succeed; String is, and for the list it
 * depends on the implementation passed to setFollow_probject.
 */
public class UserMessageData implements Serializable {
    /**
     * All fields start as null until a setter runs, and no setter validates or trims what it is
     * given.
     */
    private String name;
    private String memberGrade;
    private String sex;
    private String probject_name;
    /**
     * The only non-string field; the setter stores the caller's list reference as is and the
     * getter returns that same instance, so changes made through either side show up in this
     * object.
     */
    private List<String> follow_probject;
    private String url;
    private String fains_num;
    private String comment_num;
    private String follow_status;
    private String cityname;
    private String cityname1;
    private String member_type;

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(String memberGrade) {
        this.memberGrade = memberGrade;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProbject_name() {
        return probject_name;
    }

    public void setProbject_name(String probject_name) {
        this.probject_name = probject_name;
    }

    public List<String> getFollow_probject() {
        return follow_probject;
    }

    public void setFollow_probject(List<String> follow_probject) {
        this.follow_probject = follow_probject;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFains_num() {
        return fains_num;
    }

    public void setFains_num(String fains_num) {
        this.fains_num = fains_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCityname1() {
        return cityname1;
    }

    public void setCityname1(String cityname1) {
        this.cityname1 = cityname1;
    }

    @Override
    public String toString() {
        // Builds a single-line dump of all twelve fields; string values are wrapped in single
        // quotes, the list is printed through its own toString, and a null field appears as the
        // text null.
        return "UserMessageData{" +
                "name='" + name + '\'' +
                ", memberGrade='" + memberGrade + '\'' +
                ", sex='" + sex + '\'' +
                ", probject_name='" + probject_name + '\'' +
                ", follow_probject=" + follow_probject +
                ", url='" + url + '\'' +
                ", fains_num='" + fains_num + '\'' +
                ", comment_num='" + comment_num + '\'' +
                ", follow_status='" + follow_status + '\'' +
                ", cityname='" + cityname + '\'' +
                ", cityname1='" + cityname1 + '\'' +
                ", member_type='" + member_type + '\'' +
                '}';
    }
}
