/*
 * Holds one appointment row as received: identifiers, images, names, times and status, mostly as
 * strings, with project as a list. Getters and setters only store and return, and toString prints
 * every field.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One appointment row: store, project(s), booking time and status ("1" booked, "2" done, "3"
 * evaluated).
 */
public class AppointItem implements Serializable {
    private String id;
    /**
     * orderid is the one int field, so when unset it reads 0 rather than null and cannot be told
     * apart from an order id of 0.
     */
    private int orderid;
    private String projectId;
    private String shopId;
    /**
     * topImg and img are separate image strings; either stays null if the reply leaves it out.
     */
    private String topImg;
    private String topName;
    /**
     * yuyueTime and txtTime are both strings; nothing here parses or checks them.
     */
    private String yuyueTime;
    private String title;
    private String txtTime;
    /**
     * status is a string code, so compare with "2".equals(status), which is false for null. Do not
     * use ==, which compares references and can fail even for equal text.
     */
    private String status;
    private String img;
    private String shangjia;
    /**
     * project may hold several entries beside the single projectId string. getProject returns the
     * stored list, so adding to it changes this row.
     */
    private List<String> project;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public String getTopName() {
        return topName;
    }

    public void setTopName(String topName) {
        this.topName = topName;
    }

    public String getYuyueTime() {
        return yuyueTime;
    }

    public void setYuyueTime(String yuyueTime) {
        this.yuyueTime = yuyueTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTxtTime() {
        return txtTime;
    }

    public void setTxtTime(String txtTime) {
        this.txtTime = txtTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShangjia() {
        return shangjia;
    }

    public void setShangjia(String shangjia) {
        this.shangjia = shangjia;
    }

    public List<String> getProject() {
        return project;
    }

    public void setProject(List<String> project) {
        this.project = project;
    }

    @Override
    public String toString() {
        return "AppointItem{" +
                "id='" + id + '\'' +
                ", orderid=" + orderid +
                ", projectId='" + projectId + '\'' +
                ", shopId='" + shopId + '\'' +
                ", topImg='" + topImg + '\'' +
                ", topName='" + topName + '\'' +
                ", yuyueTime='" + yuyueTime + '\'' +
                ", title='" + title + '\'' +
                ", txtTime='" + txtTime + '\'' +
                ", status='" + status + '\'' +
                ", img='" + img + '\'' +
                ", shangjia='" + shangjia + '\'' +
                ", project=" + project +
                '}';
    }
}
