/*
 * Wraps one page of withdrawal records under data, typed as WithdrawalsListData; data stays null
 * until set, so check it first.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 提现记录
 */

public class WithdrawalsListBean implements Serializable {
    private WithdrawalsListData data;

    public WithdrawalsListData getData() {
        return data;
    }

    public void setData(WithdrawalsListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WithdrawalsListBean{" +
                "data=" + data +
                '}';
    }
}
