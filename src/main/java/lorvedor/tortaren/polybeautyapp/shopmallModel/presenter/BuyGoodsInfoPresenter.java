/*
 * Declares the two calls the order-confirmation screen makes on its presenter: loading the order's
 * details and starting payment.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

import java.util.Map;

/**
 * 确认订单页面内容获取
 */

public interface BuyGoodsInfoPresenter extends BasePresenter {

    void getBuyGoodsInfo(Map<String,String> map,String goodsIds);

    void getPayOrder(Map<String,String> map);
}
