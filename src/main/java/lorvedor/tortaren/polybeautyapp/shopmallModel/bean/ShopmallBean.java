package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.util.List;

/**
 * Reply of goodsTheme (the shop mall theme rows): {state, msg, data}.
 */
public class ShopmallBean {
    private List<ShopmallData> data;

    public List<ShopmallData> getData() {
        return data;
    }

    public void setData(List<ShopmallData> data) {
        this.data = data;
    }
}
