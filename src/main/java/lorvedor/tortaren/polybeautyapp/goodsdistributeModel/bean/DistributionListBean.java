/*
 * Wraps one page of invited friends under data, typed as DistributionListData; data is null until
 * set.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 累计邀请列表
 */

public class DistributionListBean implements Serializable {
    private DistributionListData data;

    public DistributionListData getData() {
        return data;
    }

    public void setData(DistributionListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DistributionListBean{" +
                "data=" + data +
                '}';
    }
}
