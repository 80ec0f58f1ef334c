package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.util.List;

/**
 * Reply of orderAddress (my delivery addresses): {state, msg, data}.
 */
public class OrderAddressBean {
    private List<OrderAddressData> data;

    public List<OrderAddressData> getData() {
        return data;
    }

    public void setData(List<OrderAddressData> data) {
        this.data = data;
    }
}
