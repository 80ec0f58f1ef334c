/*
 * Stores one user of the follows or fans lists as three strings, with plain getters and setters
 * and a toString listing them.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * One followed user or fan: nickname, city and avatar url.
 */
public class FollowFainsData implements Serializable {
    private String nickname;
    /**
     * Each field stays null when the reply omits it, and toString then prints null for it, so a
     * logged row shows which values were missing.
     */
    private String address;
    private String url;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "FollowFainsData{" +
                "nickname='" + nickname + '\'' +
                ", address='" + address + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
