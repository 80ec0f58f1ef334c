/*
 * Holds one comment as seven text fields with plain getters and setters. Time, like count and like
 * flag all stay Strings. Showing a date, adding to the count or testing the flag therefore means
 * parsing the text first; nothing here converts or checks it.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;

/**
 * One comment under a post. addtime is in seconds; isLike is "true" when the user liked the
 * comment, and zan_num is its like count as text.
 */
public class CommentInfo implements Serializable {
    private String id;
    private String nickname;
    private String url;
    private String comment;
    /**
     * Seconds as text; java.util.Date takes milliseconds, so "1500000000" must become
     * 1500000000000L (times 1000) before building a Date.
     */
    private String addtime;
    /**
     * Like count as text; to show a new like, parse it, add one and store it back, for example "4"
     * becomes "5".
     */
    private String zan_num;
    /**
     * Compare with "true".equals(isLike) or Boolean.parseBoolean(isLike); both give false for
     * null, while == compares references.
     */
    private String isLike;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    @Override
    public String toString() {
        return "CommentInfo{" +
                "id='" + id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", url='" + url + '\'' +
                ", comment='" + comment + '\'' +
                ", addtime='" + addtime + '\'' +
                ", zan_num='" + zan_num + '\'' +
                ", isLike='" + isLike + '\'' +
                '}';
    }
}
