/*
 * Declares the one call that loads goods detail data from a goods id, an article id and a user id.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

/**
 * 商品详情页面获取数据
 */

public interface GoodsDetailPresenter extends BasePresenter{

    void getGoodsDetailData(String goodsId,String articleId,String userId);
}
