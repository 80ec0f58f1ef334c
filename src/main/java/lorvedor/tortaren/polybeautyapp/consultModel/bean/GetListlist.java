/*
 * Holds one expert row of a list page. Most values are text exactly as given; push is the only
 * boolean and goodAt the only list. Two identifiers are kept side by side, and picking the wrong
 * one for a lookup silently addresses another record.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One expert in the list: uid is the expert's user id (used as expert_id), id the expert
 * record; score is the average rating, lvli a short introduction, push true for a
 * recommended expert.
 */
public class GetListlist implements Serializable {
    /**
     * Not interchangeable with uid; pass uid where an expert is looked up by expert_id.
     */
    private String id;
    private String uid;
    private String nickname;
    private String jobTitle;
    /**
     * Text, so it must be parsed before it drives a rating widget; for example "4.5" becomes 4.5f,
     * and null must be handled.
     */
    private String score;
    /**
     * A primitive, so an expert that was never flagged reads false rather than null.
     */
    private boolean push;
    private String lvli;
    /**
     * May be null as well as empty, so guard the list before iterating over it to build tags.
     */
    private List<String> goodAt;
    /**
     * Image address held as given; nothing here checks that it is non-empty.
     */
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public String getLvli() {
        return lvli;
    }

    public void setLvli(String lvli) {
        this.lvli = lvli;
    }

    public List<String> getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(List<String> goodAt) {
        this.goodAt = goodAt;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Debug text only; goodAt prints through List.toString.
     */
    @Override
    public String toString() {
        return "GetListlist{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", jobTitle='" + jobTitle + '\'' +
                ", score='" + score + '\'' +
                ", push=" + push +
                ", lvli='" + lvli + '\'' +
                ", goodAt=" + goodAt +
                ", img='" + img + '\'' +
                '}';
    }
}
