/*
 * Holds one comment as five strings passed through unchanged; score is text and must be parsed
 * before averaging, and addtime is kept unformatted.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

public class StoreCommentInfo implements Serializable {

    private String nickname;
    /**
     * Stored apart from nickname; either may be null when unset.
     */
    private String userImg;
    /**
     * As text, "10" sorts before "9" in string order, so compare parsed numbers instead.
     */
    private String score;
    private String comments;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
