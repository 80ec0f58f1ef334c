/*
 * Serializable record of one project: name, image, server time and num, all kept as Strings, plus
 * three StaffInfo slots. Getters and setters pass values through unchanged, and toString prints
 * every field.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

public class GetprojectinfoData implements Serializable {

     private String projectName;
     private String img;
     private String serverTime;
    /**
     * num is text like the other scalar fields, so any arithmetic on it needs parsing first, which
     * fails on null or non-numeric values.
     */
    private String num;
    /**
     * Staff are held in three fixed, independent slots rather than a list; any of them may be
     * null, and there is no place for a fourth.
     */
    private StaffInfo staff01;
    private StaffInfo staff02;
    private StaffInfo staff03;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public StaffInfo getStaff01() {
        return staff01;
    }

    public void setStaff01(StaffInfo staff01) {
        this.staff01 = staff01;
    }

    public StaffInfo getStaff02() {
        return staff02;
    }

    public void setStaff02(StaffInfo staff02) {
        this.staff02 = staff02;
    }

    public StaffInfo getStaff03() {
        return staff03;
    }

    public void setStaff03(StaffInfo staff03) {
        this.staff03 = staff03;
    }

    @Override
    public String toString() {
        return "GetprojectinfoData{" +
                "projectName='" + projectName + '\'' +
                ", img='" + img + '\'' +
                ", serverTime='" + serverTime + '\'' +
                ", num='" + num + '\'' +
                ", staff01=" + staff01 +
                ", staff02=" + staff02 +
                ", staff03=" + staff03 +
                '}';
    }
}
