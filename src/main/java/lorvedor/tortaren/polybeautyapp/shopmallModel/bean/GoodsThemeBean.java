package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

/**
 * Reply of goodsThemeInfo: {state, msg, data}.
 */
public class GoodsThemeBean {
    private GoodsThemeData data;

    public GoodsThemeData getData() {
        return data;
    }

    public void setData(GoodsThemeData data) {
        this.data = data;
    }
}
