/*
 * Serializable pair of an image type and an image URL, both kept as strings and null until set.
 */
package lorvedor.tortaren.polybeautyapp.startupModel.bean;

import java.io.Serializable;

/**
 * 一张引导页图片：type 图片类型（"1" 为引导页），url 图片地址
 */
public class GuideImgListInfo implements Serializable {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
