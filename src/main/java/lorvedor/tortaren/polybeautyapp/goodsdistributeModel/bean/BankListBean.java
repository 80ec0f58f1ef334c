/*
 * Wraps the bank card reply, whose data field is the card list itself; serializing it also
 * serializes each BankListData, which is Serializable too.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现银行卡列表（data 直接是列表，没有总页数）
 */

public class BankListBean implements Serializable {
    private List<BankListData> data;

    public List<BankListData> getData() {
        return data;
    }

    public void setData(List<BankListData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BankListBean{" +
                "data=" + data +
                '}';
    }
}
