/*
 * Stores one invited user as a nickname and an avatar url, both strings kept exactly as set, with
 * a toString that prints both and shows null for an unset one.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * One invited user: nickname and avatar url.
 */
public class InviteLstInfo implements Serializable {
    private String nickname;
    private String url;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "InviteLstInfo{" +
                "nickname='" + nickname + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
