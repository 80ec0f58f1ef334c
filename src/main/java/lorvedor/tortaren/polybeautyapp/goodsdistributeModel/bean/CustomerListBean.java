/*
 * Wraps one page of the customer list under data; data is null until set, so callers check it
 * before reading list or sum.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 客户列表
 */

public class CustomerListBean implements Serializable {
    private CustomerListData data;

    public CustomerListData getData() {
        return data;
    }

    public void setData(CustomerListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CustomerListBean{" +
                "data=" + data +
                '}';
    }
}
