package lorvedor.tortaren.polybeautyapp.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 引导页图片 (GuideImg)：{status, info[]}
 */
public class GuideImgBean implements Serializable {

    private String status;
    private List<GuideImgInfo> info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<GuideImgInfo> getInfo() {
        return info;
    }

    public void setInfo(List<GuideImgInfo> info) {
        this.info = info;
    }
}
