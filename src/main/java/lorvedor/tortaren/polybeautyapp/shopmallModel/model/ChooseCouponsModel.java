package lorvedor.tortaren.polybeautyapp.shopmallModel.model;

import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.ChooseCouponsFinishedListener;

/**
 * 商品详情内容接口:选择优惠券界面
 */

public interface ChooseCouponsModel {
    /**
     *
     * @param typeid            进入界面的类型
     * @param goodsid           商品ID
     * @param totalPrice        需要支付的价格
     * @param listener
     */
    void getGoodsCoupon(String goodsid, String typeid, String totalPrice, ChooseCouponsFinishedListener listener);
}
