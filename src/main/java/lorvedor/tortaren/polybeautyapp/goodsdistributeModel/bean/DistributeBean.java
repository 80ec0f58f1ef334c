/*
 * Wraps one DistributeData under data; Java serialization of this bean requires DistributeData to
 * be Serializable as well.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 分销商状态
 */

public class DistributeBean implements Serializable {
    private DistributeData data;

    public DistributeData getData() {
        return data;
    }

    public void setData(DistributeData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DistributeBean{" +
                "data=" + data +
                '}';
    }
}
