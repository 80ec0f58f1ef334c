/*
 * Carries one contact's profile as plain fields with getters and setters. The nested GroupInfo is
 * also Serializable, so a UserInfoData serializes together with its group. toString lists every
 * field, including the nested group.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.bean;

import java.io.Serializable;

/**
 * An IM contact's profile: avatar (face), sex (1 man, 2 woman), counts of fans and follows, state
 * (true when I follow the contact) and contact group.
 */
public class UserInfoData implements Serializable {
    private String face;
    private String nickname;
    /**
     * An int, so an unset sex reads 0, which is neither of the two codes.
     */
    private int sex;
    /**
     * fansi counts fans and attention counts follows; each reads 0 when never set.
     */
    private int fansi;
    private int attention;
    /**
     * A boolean, unlike the string state of UserInfoBean; unset it reads false, the same as not
     * following.
     */
    private boolean state;
    private String address;
    /**
     * height and weight are kept as text, so any arithmetic or comparison needs them parsed first.
     */
    private String height;
    private String weight;
    /**
     * May be null when the profile has no group; check it before calling getGroup_id.
     */
    private GroupInfo groupinfo;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getFansi() {
        return fansi;
    }

    public void setFansi(int fansi) {
        this.fansi = fansi;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public GroupInfo getGroupinfo() {
        return groupinfo;
    }

    public void setGroupinfo(GroupInfo groupinfo) {
        this.groupinfo = groupinfo;
    }

    @Override
    public String toString() {
        return "UserInfoData{" +
                "face='" + face + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", fansi=" + fansi +
                ", attention=" + attention +
                ", state=" + state +
                ", address='" + address + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", groupinfo=" + groupinfo +
                '}';
    }
}
