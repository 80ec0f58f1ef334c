package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.util.List;

/**
 * Reply of shopClass (shop mall categories): {state, msg, data}.
 */
public class ShopClassBean {
    private List<ShopClassData> data;

    public List<ShopClassData> getData() {
        return data;
    }

    public void setData(List<ShopClassData> data) {
        this.data = data;
    }
}
