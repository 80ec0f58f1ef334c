/*
 * One customer row as read by MyClienterListAdapter, which shows the nickname, avatar, level and
 * create_time; uid is carried alongside them.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 客户：昵称、头像、客户等级（1一级，2二级）、加入时间
 */

public class CustomerListInfo implements Serializable {
    private String uid;
    private String nickname;
    private String avatar;
    /**
     * A String, not a number. The adapter tests it with "2".equals, so "2" gives the second-level
     * label and any other value, even null or " 2", gives the first-level label.
     */
    private String level;
    /**
     * A long passed to the formatter as its decimal text; 0 if never set.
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    @Override
    public String toString() {
        return "CustomerListInfo{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", level='" + level + '\'' +
                ", create_time=" + create_time +
                '}';
    }
}
