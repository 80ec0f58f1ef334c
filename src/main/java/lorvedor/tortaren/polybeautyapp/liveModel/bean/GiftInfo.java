/*
 * Holds one gift as five String properties with getters and setters, Serializable so that it can
 * be passed in an Intent or Bundle.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.bean;

import java.io.Serializable;

/**
 * 一个礼物：id、名称、图片、价格（直播币 zbb）、类型（"2" 为大礼物，播放全屏动画）
 */
public class GiftInfo implements Serializable {
    private String id;
    private String name;
    private String img;
    /**
     * The price is a String, so it must be parsed before any arithmetic, and type is compared as
     * text.
     */
    private String zbb;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getZbb() {
        return zbb;
    }

    public void setZbb(String zbb) {
        this.zbb = zbb;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints id, name, zbb and type only; the image URL is left out.
        return "GiftInfo{id=" + id + ", name=" + name + ", zbb=" + zbb + ", type=" + type + "}";
    }
}
