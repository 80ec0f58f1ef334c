package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

/**
 * Reply of goodsIndex (goods details): {state, msg, data}.
 */
public class GoodsIndexBean {
    private GoodsIndexData data;

    public GoodsIndexData getData() {
        return data;
    }

    public void setData(GoodsIndexData data) {
        this.data = data;
    }
}
