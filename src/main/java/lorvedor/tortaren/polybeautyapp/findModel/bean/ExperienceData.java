/*
 * Serializable record for one experience entry. It holds string fields for an order, a picture, a
 * project, a display name and two staff values, a string createtime beside a long addTime, and two
 * string lists. Every setter stores its argument unchanged with no checks, so unset fields stay
 * null, or 0 for addTime.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

public class ExperienceData implements Serializable {
    private String orderId;
    private String pic;
    private String projectName;
    /**
     * createtime is text while addTime is a number; nothing here keeps the two consistent.
     */
    private String createtime;
    private long addTime;

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public List<String> getP_class() {
        return p_class;
    }

    public void setP_class(List<String> p_class) {
        this.p_class = p_class;
    }

    /**
     * Declared after its accessors above; Java allows a field to be used before its declaration
     * inside methods.
     */
    private List<String> p_class;
    private String showName;

    private String staff01;
    private String staff02;
    /**
     * Like p_class, the setter keeps the caller's list reference rather than copying it.
     */
    private List<String> tag;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getStaff01() {
        return staff01;
    }

    public void setStaff01(String staff01) {
        this.staff01 = staff01;
    }

    public String getStaff02() {
        return staff02;
    }

    public void setStaff02(String staff02) {
        this.staff02 = staff02;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    /**
     * Prints all ten fields; string fields are quoted, while addTime and both lists are printed
     * bare.
     */
    @Override
    public String toString() {
        return "ExperienceData{" +
                "orderId='" + orderId + '\'' +
                ", pic='" + pic + '\'' +
                ", projectName='" + projectName + '\'' +
                ", createtime='" + createtime + '\'' +
                ", addTime=" + addTime +
                ", p_class=" + p_class +
                ", showName='" + showName + '\'' +
                ", staff01='" + staff01 + '\'' +
                ", staff02='" + staff02 + '\'' +
                ", tag=" + tag +
                '}';
    }
}
