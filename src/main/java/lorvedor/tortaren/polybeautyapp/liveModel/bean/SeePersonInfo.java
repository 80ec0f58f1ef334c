/*
 * Holds the profile fields listed above as eight String properties with getters and setters and no
 * logic. Counts are Strings too, so they must be parsed before any comparison or sum, and there is
 * no equals or toString, so two instances are equal only when they are the same object.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.bean;

import java.io.Serializable;

/**
 * 主播或观众的资料卡：头像 url、昵称、收到的礼物值 giftnum、魅力值 gains_num、粉丝数 fains_num、
 * 关注数 comment_num、性别、uid
 */
public class SeePersonInfo implements Serializable {
    private String uid;
    private String url;
    private String nickname;
    /**
     * Kept as free text; no value is checked or mapped here.
     */
    private String sex;
    private String giftnum;
    private String gains_num;
    private String fains_num;
    private String comment_num;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    public String getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(String giftnum) {
        this.giftnum = giftnum;
    }

    public String getGains_num() {
        return gains_num;
    }

    public void setGains_num(String gains_num) {
        this.gains_num = gains_num;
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
}
