/*
 * Holds one reviewer's entry as five text fields. All of them, the rating and the date included,
 * are kept as text exactly as given, so any conversion is left to the caller.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.bean;

import java.io.Serializable;

/**
 * One review of an expert: score is the rating (0 to 5) as text, addtime a date.
 */
public class ExpertCommentInfo implements Serializable {
    private String nickname;
    private String userImg;
    private String comments;
    /**
     * Text, not a number: parse it first, for example Float.parseFloat("4.5") gives 4.5f for a
     * star bar, and allow for null.
     */
    private String score;
    /**
     * Held as given; nothing here parses or checks the date format.
     */
    private String addtime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    @Override
    public String toString() {
        return "ExpertCommentInfo{" +
                "nickname='" + nickname + '\'' +
                ", userImg='" + userImg + '\'' +
                ", comments='" + comments + '\'' +
                ", score='" + score + '\'' +
                ", addtime='" + addtime + '\'' +
                '}';
    }
}
