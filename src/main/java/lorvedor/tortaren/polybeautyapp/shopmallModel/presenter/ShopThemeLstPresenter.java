/*
 * Declares one call that loads a goods list from a type and a type id, with no banner or header.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

/**
 * 获取商品列表(没有banner图和Head)
 */

public interface ShopThemeLstPresenter extends BasePresenter{
    void getShopLst(String type,String typeId);

}
