/*
 * Pairs a useTime with a storeName for one use of an order's project, both stored as text with no
 * parsing or checks.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * One use of an order's project: when and in which store.
 */
public class ProjectCodeInfo implements Serializable {
    /**
     * useTime stays a String in whatever form it was set, so parse it before showing or comparing
     * times.
     */
    private String useTime;
    private String storeName;

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public String toString() {
        return "ProjectCodeInfo{" +
                "useTime='" + useTime + '\'' +
                ", storeName='" + storeName + '\'' +
                '}';
    }
}
