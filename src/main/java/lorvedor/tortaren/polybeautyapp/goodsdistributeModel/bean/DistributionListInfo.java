/*
 * One invited friend with uid, nickname, avatar and create_time; GrandTotalListAdapter shows every
 * field except uid.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 邀请的好友：昵称、头像、注册时间
 */

public class DistributionListInfo implements Serializable {
    private String uid;
    private String nickname;
    /**
     * GrandTotalListAdapter replaces an empty or null value with "no" before loading the image.
     */
    private String avatar;
    /**
     * A long handed to the time formatter as String.valueOf(create_time), e.g. 42 becomes "42";
     * reads 0 if never set.
     */
    private long create_time;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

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

    @Override
    public String toString() {
        return "DistributionListInfo{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", create_time=" + create_time +
                '}';
    }
}
