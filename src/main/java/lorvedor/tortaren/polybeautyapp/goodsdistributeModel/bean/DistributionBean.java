/*
 * Wraps one DistributionData under data; getData returns null until set, so the caller checks it
 * before reading its fields.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 我的分销收入
 */

public class DistributionBean implements Serializable {
    private DistributionData data;

    public DistributionData getData() {
        return data;
    }

    public void setData(DistributionData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DistributionBean{" +
                "data=" + data +
                '}';
    }
}
