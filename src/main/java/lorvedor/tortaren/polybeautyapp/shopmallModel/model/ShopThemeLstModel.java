package lorvedor.tortaren.polybeautyapp.shopmallModel.model;

import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.ShopThemeLstFinishedListener;

/**
 * 主题商品列表
 */

public interface ShopThemeLstModel {
    /**
     * 获取主题商品列表
     * @param type          类型
     * @param token         token
     * @param listener
     */
    void getShopLst(String token, String type, ShopThemeLstFinishedListener listener);

}
