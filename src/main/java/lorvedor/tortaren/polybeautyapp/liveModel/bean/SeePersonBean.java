/*
 * Wraps a status String and one SeePersonInfo record, with plain getters and setters and no
 * checks.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.bean;

import java.io.Serializable;

/**
 * Anchorinfo 的返回：{status, info}
 */
public class SeePersonBean implements Serializable {
    private String status;
    private SeePersonInfo info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SeePersonInfo getInfo() {
        return info;
    }

    public void setInfo(SeePersonInfo info) {
        this.info = info;
    }
}
