package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.util.List;

/**
 * Reply of shopindexClass (sub-categories of a category): {state, msg, data}.
 */
public class ShopindexClassBean {
    private List<ShopindexClassData> data;

    public List<ShopindexClassData> getData() {
        return data;
    }

    public void setData(List<ShopindexClassData> data) {
        this.data = data;
    }
}
