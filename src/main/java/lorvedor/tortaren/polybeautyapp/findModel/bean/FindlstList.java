/*
 * Holds one post of the experience square or of the user's own posts, as plain fields with getters
 * and setters. Most values, including counts and the like and collect flags, are Strings that
 * callers must parse or compare as text. The follow flag alone is a primitive boolean, so it reads
 * false when unset. The tag and picture lists are stored as the very list objects passed in, with
 * no copy or null check.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One post in the experience square (and in my posts). isLike is "true" or "false",
 * battention is true when the user follows the author, state is "1" when the user has
 * collected the post. Counts are text.
 */
public class FindlstList implements Serializable {
    /**
     * Text identifier of this post; it stays null until setNotesDayId runs.
     */
    private String notesDayId;
    private String notesId;
    private String order_id;
    private String uid;
    private String userName;
    private String userNickname;
    private String userImg;
    /**
     * Kept beside formatTime as separate text; neither is derived from the other here, so setting
     * one leaves the other unchanged.
     */
    private String time;
    private String formatTime;
    /**
     * Tag texts as given; null rather than empty when never set, so loops over it need a null
     * check.
     */
    private List<String> tag;
    private String content;
    /**
     * Picture addresses as given, with setImg_arry keeping the caller's list; null when never set,
     * so check before counting pictures.
     */
    private List<String> img_arry;
    /**
     * Like count as text; parse it, for example Integer.parseInt("3") gives 3, before adding to
     * it.
     */
    private String zan_num;
    private String look_num;
    /**
     * Comment count as text, needing the same parsing as zan_num before any arithmetic.
     */
    private String comment_num;
    /**
     * "true" or "false" held as text, unlike battention just below; test with
     * "true".equals(isLike), which is false for null.
     */
    private String isLike;
    /**
     * A primitive boolean, so it defaults to false. Its getter is isBattention, following the
     * JavaBean rule for boolean getters, rather than getBattention.
     */
    private boolean battention;
    /**
     * Collected flag as text, set to "1" when collected; compare with "1".equals(state), since ==
     * compares references.
     */
    private String state;
    private String notesDayCount;

    public String getNotesDayId() {
        return notesDayId;
    }

    public void setNotesDayId(String notesDayId) {
        this.notesDayId = notesDayId;
    }

    public String getNotesId() {
        return notesId;
    }

    public void setNotesId(String notesId) {
        this.notesId = notesId;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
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

    public boolean isBattention() {
        return battention;
    }

    public void setBattention(boolean battention) {
        this.battention = battention;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNotesDayCount() {
        return notesDayCount;
    }

    public void setNotesDayCount(String notesDayCount) {
        this.notesDayCount = notesDayCount;
    }

    @Override
    public String toString() {
        // Lists print through the list's own toString; null fields print as null, and battention
        // prints as true or false.
        return "FindlstList{" +
                "notesDayId='" + notesDayId + '\'' +
                ", notesId='" + notesId + '\'' +
                ", order_id='" + order_id + '\'' +
                ", uid='" + uid + '\'' +
                ", userName='" + userName + '\'' +
                ", userNickname='" + userNickname + '\'' +
                ", userImg='" + userImg + '\'' +
                ", time='" + time + '\'' +
                ", formatTime='" + formatTime + '\'' +
                ", tag=" + tag +
                ", content='" + content + '\'' +
                ", img_arry=" + img_arry +
                ", zan_num='" + zan_num + '\'' +
                ", look_num='" + look_num + '\'' +
                ", comment_num='" + comment_num + '\'' +
                ", isLike='" + isLike + '\'' +
                ", battention=" + battention +
                ", state='" + state + '\'' +
                ", notesDayCount='" + notesDayCount + '\'' +
                '}';
    }
}
