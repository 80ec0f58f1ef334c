package lorvedor.tortaren.polybeautyapp.shopmallModel.model;

import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.ShopMalllstFinishedListener;

import java.util.Map;

/**
 * 商城主界面数据获取接口
 */

public interface ShopMalllstModel {
    /**
     * 获取商品展示列表
     * @param token          用户token
     * @param page           页码
     * @param listener
     */
    void getShopMalllst(String token, int page, ShopMalllstFinishedListener listener);
    /**
     * 获取广告栏目条目
     * @param listener
     */
    void getBannerlst( Map<String,String> params ,ShopMalllstFinishedListener listener);
    /**
     * 获取商品主界面综合排序
     * @param listener
     */
    void getHeadSortData( Map<String,String> params,ShopMalllstFinishedListener listener);

}
