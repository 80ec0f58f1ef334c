/*
 * Wraps one page of earnings records under data, typed as ProfitListData; data stays null until
 * set.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 收益明细
 */

public class ProfitListBean implements Serializable {
    private ProfitListData data;

    public ProfitListData getData() {
        return data;
    }

    public void setData(ProfitListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ProfitListBean{" +
                "data=" + data +
                '}';
    }
}
