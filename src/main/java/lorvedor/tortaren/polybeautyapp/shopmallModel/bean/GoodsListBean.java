package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

/**
 * Reply of goodsList (goods of a category): {state, msg, data}.
 */
public class GoodsListBean {
    private GoodsListData data;

    public GoodsListData getData() {
        return data;
    }

    public void setData(GoodsListData data) {
        this.data = data;
    }
}
