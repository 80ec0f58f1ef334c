/*
 * Wraps a list of HotPorbjectLstInfo under info; getInfo returns that list itself rather than a
 * copy, and null until set.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 热门搜索 / 模糊搜索项目 (HotPorbject, LikeSearch).
 */
public class HotPorbjectLstBean implements Serializable {

    private List<HotPorbjectLstInfo> info;

    public List<HotPorbjectLstInfo> getInfo() {
        return info;
    }

    public void setInfo(List<HotPorbjectLstInfo> info) {
        this.info = info;
    }
}
