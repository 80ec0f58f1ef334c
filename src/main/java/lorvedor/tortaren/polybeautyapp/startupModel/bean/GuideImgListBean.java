/*
 * Serializable reply holding a status string and a list of guide images; it has only getters and
 * setters, so a missing list stays null and callers must check it before iterating.
 */
package lorvedor.tortaren.polybeautyapp.startupModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 引导页图片列表 (GuideImg, type=1)：{status, info[]}
 */
public class GuideImgListBean implements Serializable {

    private String status;
    private List<GuideImgListInfo> info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<GuideImgListInfo> getInfo() {
        return info;
    }

    public void setInfo(List<GuideImgListInfo> info) {
        this.info = info;
    }
}
