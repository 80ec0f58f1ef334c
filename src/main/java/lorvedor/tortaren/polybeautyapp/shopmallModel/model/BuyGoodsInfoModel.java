package lorvedor.tortaren.polybeautyapp.shopmallModel.model;

import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.BuyGoodsInfoFinishedListener;

import java.util.Map;

/**
 * 订单页的内容获取接口
 */

public interface BuyGoodsInfoModel {
    /**
     * @param idMap         id参数
     * @param msg           标示
     * @param listener
     */
    void getBuyGoodsInfo(Map<String,String> idMap, String msg, BuyGoodsInfoFinishedListener listener);

    /**
     * 加载订单
     * @param idMap     id参数
     * @param listener
     */
    void getPayOrder(Map<String, String> idMap, BuyGoodsInfoFinishedListener listener);
}
