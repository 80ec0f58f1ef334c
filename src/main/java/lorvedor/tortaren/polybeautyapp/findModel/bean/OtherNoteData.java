/*
 * Holds an author's notes on one project as flat fields with plain getters and setters. It gathers
 * the author profile, three cover pictures, five scores, the store and staff names, the follow
 * flag, and one page of posts with its page count. Apart from totalPage, every value is a String
 * or a list of Strings or posts. Lists are stored as passed in, with no copy, and every field is
 * null or 0 until its setter runs.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An author's notes on one project: the author, the three cover pictures, the project's
 * scores, store and staff, whether the user follows the author ("true"/"false"), and the
 * posts in list.
 */
public class OtherNoteData implements Serializable {
    private String userId;
    private String userImag;
    private String userName;
    private String userSex;
    private String userRegion;
    /**
     * Project names of the author; setUserProject keeps the caller's list, and it stays null when
     * never set.
     */
    private List<String> userProject;
    /**
     * Follow flag as text, "true" or "false", unlike the boolean battention of FindlstList; test
     * with "true".equals(isAttention).
     */
    private String isAttention;
    /**
     * First of three separate cover-picture strings; each of the three may be null on its own, so
     * check each one before use.
     */
    private String pic01;
    private String pic02;
    private String pic03;
    /**
     * Overall score as text; Float.parseFloat("4.5") gives 4.5f and throws on null or non-numeric
     * text, and minute1 to minute4 need the same parsing.
     */
    private String minute0;
    private String minute1;
    private String minute2;
    private String minute3;
    private String minute4;
    private String projectName;
    private String shopId;
    private String shopName;
    /**
     * A list of strings stored as given; null, not empty, when the reply leaves it out.
     */
    private List<String> fwUser;
    /**
     * Time as text with no conversion here; setAddTime stores whatever string it receives.
     */
    private String addTime;
    /**
     * A primitive int, so it reads 0 when unset; a loader that stops once the current page reaches
     * totalPage would then stop after the first page.
     */
    private int totalPage;
    /**
     * Posts of this page as OtherListData rows; the setter keeps the caller's list, and it is null
     * until set.
     */
    private List<OtherListData> list;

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

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getPic01() {
        return pic01;
    }

    public void setPic01(String pic01) {
        this.pic01 = pic01;
    }

    public String getPic02() {
        return pic02;
    }

    public void setPic02(String pic02) {
        this.pic02 = pic02;
    }

    public String getPic03() {
        return pic03;
    }

    public void setPic03(String pic03) {
        this.pic03 = pic03;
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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<OtherListData> getList() {
        return list;
    }

    public void setList(List<OtherListData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Prints every field, with the post list through its own toString; null fields print as
        // null, and totalPage prints as a number.
        return "OtherNoteData{" +
                "userId='" + userId + '\'' +
                ", userImag='" + userImag + '\'' +
                ", userName='" + userName + '\'' +
                ", userSex='" + userSex + '\'' +
                ", userRegion='" + userRegion + '\'' +
                ", userProject=" + userProject +
                ", isAttention='" + isAttention + '\'' +
                ", pic01='" + pic01 + '\'' +
                ", pic02='" + pic02 + '\'' +
                ", pic03='" + pic03 + '\'' +
                ", minute0='" + minute0 + '\'' +
                ", minute1='" + minute1 + '\'' +
                ", minute2='" + minute2 + '\'' +
                ", minute3='" + minute3 + '\'' +
                ", minute4='" + minute4 + '\'' +
                ", projectName='" + projectName + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", fwUser=" + fwUser +
                ", addTime='" + addTime + '\'' +
                ", totalPage=" + totalPage +
                ", list=" + list +
                '}';
    }
}
