/*
 * Holds one post of an author's notes list as plain fields with getters and setters. Counts and
 * flags are Strings, so callers parse or compare the text themselves. The picture and tag lists
 * are stored exactly as passed in, with no copy, and are null until set.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One post in an author's notes list: m and d are its month and day, isLike is "true" or
 * "false", state is "1" when the user has collected it.
 */
public class OtherListData implements Serializable {
    private String notesDayId;
    /**
     * Collected flag as text, "1" when collected; check with "1".equals(state), which is false on
     * null.
     */
    private String state;
    /**
     * Stored as text, unchecked, like every field here.
     */
    private String m;
    private String d;
    private String content;
    /**
     * Picture addresses, with setImg_arry keeping the caller's list; null until set, so guard
     * before reading its size.
     */
    private List<String> img_arry;
    private List<String> tag;
    /**
     * Like count as text; parse it, for example Integer.parseInt("2") gives 2, before
     * incrementing, and store it back as text.
     */
    private String zan_num;
    private String look_num;
    private String comment_num;
    /**
     * "true" or "false" as text; Boolean.parseBoolean(isLike) turns it into a boolean and yields
     * false for null.
     */
    private String isLike;

    public String getNotesDayId() {
        return notesDayId;
    }

    public void setNotesDayId(String notesDayId) {
        this.notesDayId = notesDayId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImg_arry() {
        return img_arry;
    }

    public void setImg_arry(List<String> img_arry) {
        this.img_arry = img_arry;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public String getLook_num() {
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    @Override
    public String toString() {
        return "OtherListData{" +
                "notesDayId='" + notesDayId + '\'' +
                ", state='" + state + '\'' +
                ", m='" + m + '\'' +
                ", d='" + d + '\'' +
                ", content='" + content + '\'' +
                ", img_arry=" + img_arry +
                ", tag=" + tag +
                ", zan_num='" + zan_num + '\'' +
                ", look_num='" + look_num + '\'' +
                ", comment_num='" + comment_num + '\'' +
                ", isLike='" + isLike + '\'' +
                '}';
    }
}
