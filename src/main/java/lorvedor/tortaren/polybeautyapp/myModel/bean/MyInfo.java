/*
 * Holds a user's profile as fifteen fields: fourteen Strings and a list of CityInfo entries. Every
 * value, including birthday, height, weight and sex, is stored as text exactly as set, and each
 * getter returns the stored reference, so the CityInfo list is shared with the caller rather than
 * copied. toString prints every field and uses CityInfo's own toString for the list.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import lorvedor.tortaren.polybeautyapp.homeModel.bean.CityInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The user's profile: avatar (url; picture on the invite page), nickname, sex ("1"/"2"), birthday
 * (seconds), height, weight, e-mail, city ids and names, address, phone, signed-up projects
 * (comma-separated) and the region list for the city picker.
 */
public class MyInfo implements Serializable {
    private String nickname;
    /**
     * Compare as text, for example "1".equals(sex), which stays false rather than throwing when
     * sex is null.
     */
    private String sex;
    /**
     * Per the class comment the value is in seconds, while java.util.Date takes milliseconds:
     * "86400" needs Long.parseLong and then times 1000, giving 86400000, one day after the epoch.
     */
    private String birthday;
    /**
     * Height and weight carry no unit or range here; check for null and empty text before parsing
     * them.
     */
    private String height;
    private String weight;
    private String email;
    private String address;
    /**
     * city_id, city_name and city_name2 are set independently; nothing here keeps the names in
     * step with the id when one changes.
     */
    private String city_id;
    private String city_name;
    private String city_name2;
    private String change_phone;
    private String url;
    private String picture;
    /**
     * split(",") turns "a,b" into two entries, but an empty string into one empty entry, so check
     * for empty text first.
     */
    private String probject_name;
    /**
     * Java serialization of a MyInfo also writes each CityInfo in this list, so that type must be
     * serializable too or writing fails with NotSerializableException.
     */
    private List<CityInfo> city;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_name2() {
        return city_name2;
    }

    public void setCity_name2(String city_name2) {
        this.city_name2 = city_name2;
    }

    public String getChange_phone() {
        return change_phone;
    }

    public void setChange_phone(String change_phone) {
        this.change_phone = change_phone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getProbject_name() {
        return probject_name;
    }

    public void setProbject_name(String probject_name) {
        this.probject_name = probject_name;
    }

    public List<CityInfo> getCity() {
        return city;
    }

    public void setCity(List<CityInfo> city) {
        this.city = city;
    }

    @Override
    public String toString() {
        return "MyInfo{" +
                "nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", city_id='" + city_id + '\'' +
                ", city_name='" + city_name + '\'' +
                ", city_name2='" + city_name2 + '\'' +
                ", change_phone='" + change_phone + '\'' +
                ", url='" + url + '\'' +
                ", picture='" + picture + '\'' +
                ", probject_name='" + probject_name + '\'' +
                ", city=" + city +
                '}';
    }
}
