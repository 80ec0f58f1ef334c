package lorvedor.tortaren.polybeautyapp.main.bean;

import java.io.Serializable;

/**
 * 一张引导页图片
 */
public class GuideImgInfo implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
