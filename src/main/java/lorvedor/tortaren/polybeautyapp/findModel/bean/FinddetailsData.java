/*
 * Holds one post and everything shown with it, as a flat set of fields with plain getters and
 * setters. It covers the author, the project and store, five scores, counters, the user's like,
 * follow and collect flags, and the HTML body. Every flag, score and count is a String, including
 * those meant as true/false or numbers. Callers therefore compare and parse text themselves;
 * nothing here converts, checks or copies any value.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One post (one day of a project's notes) with its author, project and scores. content is
 * the post's HTML; m and d are its month and day; isLike and isAttention are "true" or
 * "false"; state is "1" when the user has collected the post. minute0 is the overall score,
 * minute1 to minute4 the four scores of the project.
 */
public class FinddetailsData implements Serializable {
    /**
     * Identifier of the post as text; setGainsId stores it unchecked, and it stays null until set.
     */
    private String gainsId;
    private String userId;
    private String userImag;
    private String userName;
    private String userSex;
    private String userRegion;
    /**
     * Author's project names; setUserProject keeps the caller's list, so later changes to that
     * list show through here.
     */
    private List<String> userProject;
    private String projectName;
    private String shopId;
    private String shopName;
    /**
     * A list of strings, stored as given; it is null, not empty, when never set.
     */
    private List<String> fwUser;
    /**
     * Overall score as text; Float.parseFloat("4.5") gives 4.5f, and it throws on null or
     * non-numeric text.
     */
    private String minute0;
    /**
     * First of the four project scores, stored as text like minute0 and needing the same parsing
     * before any arithmetic.
     */
    private String minute1;
    private String minute2;
    private String minute3;
    private String minute4;
    /**
     * A day count kept as text; parse it, for example Integer.parseInt("7") gives 7, before using
     * it as a number.
     */
    private String notesDayCount;
    /**
     * "true" or "false" as text, not a boolean, so test with "true".equals(isAttention); that form
     * also gives false on null.
     */
    private String isAttention;
    /**
     * Same text form as isAttention; Boolean.parseBoolean(isLike) returns true only for "true",
     * ignoring case, and false for null.
     */
    private String isLike;
    /**
     * Like count as text; after a like, parse it, add one and store it back, for example "9"
     * becomes "10".
     */
    private String likeNum;
    /**
     * Collected flag as text, set to "1" when collected; test with "1".equals(state), since ==
     * compares references.
     */
    private String state;
    /**
     * HTML markup, not plain text, so it has to be rendered as HTML or stripped before being shown
     * as text.
     */
    private String content;
    /**
     * Number of days as text; parse before doing arithmetic, because Integer.parseInt throws on
     * null or non-numeric values.
     */
    private String after_days;
    /**
     * Kept as text like every other field, and setM stores any string unchecked.
     */
    private String m;
    private String d;

    public String getGainsId() {
        return gainsId;
    }

    public void setGainsId(String gainsId) {
        this.gainsId = gainsId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserImag() {
        return userImag;
    }

    public void setUserImag(String userImag) {
        this.userImag = userImag;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserRegion() {
        return userRegion;
    }

    public void setUserRegion(String userRegion) {
        this.userRegion = userRegion;
    }

    public List<String> getUserProject() {
        return userProject;
    }

    public void setUserProject(List<String> userProject) {
        this.userProject = userProject;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<String> getFwUser() {
        return fwUser;
    }

    public void setFwUser(List<String> fwUser) {
        this.fwUser = fwUser;
    }

    public String getMinute0() {
        return minute0;
    }

    public void setMinute0(String minute0) {
        this.minute0 = minute0;
    }

    public String getMinute1() {
        return minute1;
    }

    public void setMinute1(String minute1) {
        this.minute1 = minute1;
    }

    public String getMinute2() {
        return minute2;
    }

    public void setMinute2(String minute2) {
        this.minute2 = minute2;
    }

    public String getMinute3() {
        return minute3;
    }

    public void setMinute3(String minute3) {
        this.minute3 = minute3;
    }

    public String getMinute4() {
        return minute4;
    }

    public void setMinute4(String minute4) {
        this.minute4 = minute4;
    }

    public String getNotesDayCount() {
        return notesDayCount;
    }

    public void setNotesDayCount(String notesDayCount) {
        this.notesDayCount = notesDayCount;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAfter_days() {
        return after_days;
    }

    public void setAfter_days(String after_days) {
        this.after_days = after_days;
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

    @Override
    public String toString() {
        // Prints every field, including the full HTML content, so the result can be long; unset
        // fields print as null.
        return "FinddetailsData{" +
                "gainsId='" + gainsId + '\'' +
                ", userId='" + userId + '\'' +
                ", userImag='" + userImag + '\'' +
                ", userName='" + userName + '\'' +
                ", userSex='" + userSex + '\'' +
                ", userRegion='" + userRegion + '\'' +
                ", userProject=" + userProject +
                ", projectName='" + projectName + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", fwUser=" + fwUser +
                ", minute0='" + minute0 + '\'' +
                ", minute1='" + minute1 + '\'' +
                ", minute2='" + minute2 + '\'' +
                ", minute3='" + minute3 + '\'' +
                ", minute4='" + minute4 + '\'' +
                ", notesDayCount='" + notesDayCount + '\'' +
                ", isAttention='" + isAttention + '\'' +
                ", isLike='" + isLike + '\'' +
                ", likeNum='" + likeNum + '\'' +
                ", state='" + state + '\'' +
                ", content='" + content + '\'' +
                ", after_days='" + after_days + '\'' +
                ", m='" + m + '\'' +
                ", d='" + d + '\'' +
                '}';
    }
}
