/*
 * Wraps one HomeLiveInfo page under data, not a list; getData returns null until setData stores
 * one.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * 首页直播列表 (livePushIndex).
 */
public class HomeLiveBean implements Serializable {

    private HomeLiveInfo data;

    public HomeLiveInfo getData() {
        return data;
    }

    public void setData(HomeLiveInfo data) {
        this.data = data;
    }
}
