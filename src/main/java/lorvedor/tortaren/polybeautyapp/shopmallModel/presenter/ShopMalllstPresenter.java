/*
 * Declares the three calls the mall's main list screen needs: a page of goods for a type, the
 * banner list and the header sort data.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

import java.util.Map;

/**
 * 获取商品列表
 */

public interface ShopMalllstPresenter extends BasePresenter{
    void getShopMalllst(String type,int page);
    void getBannerlst(Map<String,String> map);
    void getHeadSortData(Map<String,String> map);
}
