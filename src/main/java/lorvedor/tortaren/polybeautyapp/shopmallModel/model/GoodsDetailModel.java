package lorvedor.tortaren.polybeautyapp.shopmallModel.model;

import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.GoodsDetailFinishedListener;

/**
 * 商品详情接口
 */

public interface GoodsDetailModel {
    /**
     * 获取商品详情内容
     * @param id                    商品id
     * @param token                 token
     * @param listener
     */
    void getGoodsDetail(String id, String token, String typeid, GoodsDetailFinishedListener listener);

}
