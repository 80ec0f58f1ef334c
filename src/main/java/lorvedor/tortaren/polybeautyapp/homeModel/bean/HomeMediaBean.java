/*
 * Wraps the video list under data; getData returns the stored list itself, not a copy, or null
 * before setData.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页视频 (medias).
 */
public class HomeMediaBean implements Serializable {

    private List<HomeMediaData> data;

    public List<HomeMediaData> getData() {
        return data;
    }

    public void setData(List<HomeMediaData> data) {
        this.data = data;
    }
}
