/*
 * Wraps the category list under info; getInfo returns the stored list itself, not a copy, or null
 * before setInfo.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目分类 (ProbjectType).
 */
public class ProbjectTypeBean implements Serializable {

    private List<ProbjectTypeData> info;

    public List<ProbjectTypeData> getInfo() {
        return info;
    }

    public void setInfo(List<ProbjectTypeData> info) {
        this.info = info;
    }
}
