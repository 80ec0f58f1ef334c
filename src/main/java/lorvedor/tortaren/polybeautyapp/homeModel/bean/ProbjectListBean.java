/*
 * Wraps a single ProbjectListInfo under info, not a list; getInfo returns null until setInfo runs.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * 分类下的项目 (ProbjectList).
 */
public class ProbjectListBean implements Serializable {

    private ProbjectListInfo info;

    public ProbjectListInfo getInfo() {
        return info;
    }

    public void setInfo(ProbjectListInfo info) {
        this.info = info;
    }
}
