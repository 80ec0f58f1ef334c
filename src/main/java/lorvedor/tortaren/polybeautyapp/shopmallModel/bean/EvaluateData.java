/*
 * Holds one review as five strings with getters and setters. Being Serializable, a review can be
 * passed between screens in an Intent extra.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.io.Serializable;

/**
 * One goods review: reviewer nickname and avatar, text, score and time (goodsEvaluate list, goodsIndex latest review).
 */
public class EvaluateData implements Serializable {
    private String nickname;
    private String userImg;
    private String content;
    /**
     * score and addtime are text, not numbers or dates; a star display or a sort by time needs
     * them parsed first.
     */
    private String score;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
}
