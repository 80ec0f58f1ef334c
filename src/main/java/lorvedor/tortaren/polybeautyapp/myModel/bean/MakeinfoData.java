/*
 * Serializable record for one entry, built from nine strings, three MakeinfoStaff slots, one
 * MakeinfoScore and a list of ProjectInfoBean items. The nested objects are held by reference, so
 * the getters hand back the same objects, which callers can change in place. toString prints the
 * strings quoted and the staff and score through their own toString, but leaves project_info out.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

public class MakeinfoData implements Serializable {
    private String makeId;
    private String orderId;
    private String projectName;
    private String projectImg;
    /**
     * makeTime is a plain string; nothing here parses or orders it.
     */
    private String makeTime;
    private String storeName;
    private String storeAddress;
    private String storephone;
    /**
     * makeStatus is a free string, so any value a caller sets is accepted.
     */
    private String makeStatus;
    /**
     * Staff come in three fixed fields rather than a list, so each slot is read and set on its own
     * and is null until set.
     */
    private MakeinfoStaff staff01;
    private MakeinfoStaff staff02;
    private MakeinfoStaff staff03;
    /**
     * MakeinfoScore is Serializable, so the score is written with this object when it is
     * serialized.
     */
    private MakeinfoScore score;
    /**
     * ProjectInfoBean implements Serializable, so project_info is written along with this object
     * by Java serialization.
     */
    private List<ProjectInfoBean> project_info;

    public String getMakeId() {
        return makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectImg() {
        return projectImg;
    }

    public void setProjectImg(String projectImg) {
        this.projectImg = projectImg;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStorephone() {
        return storephone;
    }

    public void setStorephone(String storephone) {
        this.storephone = storephone;
    }

    public String getMakeStatus() {
        return makeStatus;
    }

    public void setMakeStatus(String makeStatus) {
        this.makeStatus = makeStatus;
    }

    public MakeinfoStaff getStaff01() {
        return staff01;
    }

    public void setStaff01(MakeinfoStaff staff01) {
        this.staff01 = staff01;
    }

    public MakeinfoStaff getStaff02() {
        return staff02;
    }

    public void setStaff02(MakeinfoStaff staff02) {
        this.staff02 = staff02;
    }

    public MakeinfoStaff getStaff03() {
        return staff03;
    }

    public void setStaff03(MakeinfoStaff staff03) {
        this.staff03 = staff03;
    }

    public MakeinfoScore getScore() {
        return score;
    }

    public void setScore(MakeinfoScore score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "MakeinfoData{" +
                "makeId='" + makeId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", projectName='" + projectName + '\'' +
                ", projectImg='" + projectImg + '\'' +
                ", makeTime='" + makeTime + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeAddress='" + storeAddress + '\'' +
                ", storephone='" + storephone + '\'' +
                ", makeStatus='" + makeStatus + '\'' +
                ", staff01=" + staff01 +
                ", staff02=" + staff02 +
                ", staff03=" + staff03 +
                ", score=" + score +
                '}';
    }

    /**
     * These accessors sit after toString but behave like the others, storing and returning the
     * list by reference.
     */
    public List<ProjectInfoBean> getProject_info() {
        return project_info;
    }

    public void setProject_info(List<ProjectInfoBean> project_info) {
        this.project_info = project_info;
    }

    /**
     * Static nested type, so items can be created without an enclosing instance, e.g. new
     * MakeinfoData.ProjectInfoBean().
     */
    public static class ProjectInfoBean implements Serializable {
        /**
         * The field and its accessors keep the spelling probject_name.
         */
        private String probject_name;
        /**
         * An int, so it reads 0 rather than null when never set.
         */
        private int server_time;
        private String url;

        public String getProbject_name() {
            return probject_name;
        }

        public void setProbject_name(String probject_name) {
            this.probject_name = probject_name;
        }

        public int getServer_time() {
            return server_time;
        }

        public void setServer_time(int server_time) {
            this.server_time = server_time;
        }

        /**
         * url is stored as given, with no format check.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
