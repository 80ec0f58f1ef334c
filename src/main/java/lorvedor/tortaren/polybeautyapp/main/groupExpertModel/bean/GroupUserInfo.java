/*
 * Holds one group member's nickname, phone, avatar url and group_id as strings, with plain getters
 * and setters and a toString that lists all four fields.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean;

import java.io.Serializable;

/**
 * One contact in a group: group_id is the group it is in, url its avatar.
 */
public class GroupUserInfo implements Serializable {
    private String nickname;
    private String phone;
    private String url;
    /**
     * group_id is a string while GroupListData.id is an int, so matching a member to its group
     * needs a conversion; for example, String.valueOf(5) equals "5".
     */
    private String group_id;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    @Override
    public String toString() {
        return "GroupUserInfo{" +
                "nickname='" + nickname + '\'' +
                ", phone='" + phone + '\'' +
                ", url='" + url + '\'' +
                ", group_id='" + group_id + '\'' +
                '}';
    }
}
