/*
 * Declares a single call that fetches coupons for a goods id, a price and a third string argument.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

/**
 * 选择优惠卷获取优惠券优惠卷
 */

public interface ChooseCouponsPresenter extends BasePresenter {
    void getGoodsCoupon(String goodsId,String price,String num);
}
