/*
 * Has a field only for data; the reply's state and msg are not kept, so this type can't tell a
 * failure apart.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

/**
 * Reply of goodsEvaluate: {state, msg, data}.
 */
public class GoodsEvaluateBean {
    private GoodsEvaluateData data;

    public GoodsEvaluateData getData() {
        return data;
    }

    public void setData(GoodsEvaluateData data) {
        this.data = data;
    }
}
