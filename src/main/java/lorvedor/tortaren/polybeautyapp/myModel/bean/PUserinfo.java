/*
 * Holds a card package owner's nickname and useravatar as plain text, set and read without checks;
 * toString prints both, showing an unset one as 'null'.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * The owner of a card package.
 */
public class PUserinfo implements Serializable {
    private String nickname;
    /**
     * useravatar is stored exactly as given; nothing here checks that it is usable before display.
     */
    private String useravatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUseravatar() {
        return useravatar;
    }

    public void setUseravatar(String useravatar) {
        this.useravatar = useravatar;
    }

    @Override
    public String toString() {
        return "PUserinfo{" +
                "nickname='" + nickname + '\'' +
                ", useravatar='" + useravatar + '\'' +
                '}';
    }
}
