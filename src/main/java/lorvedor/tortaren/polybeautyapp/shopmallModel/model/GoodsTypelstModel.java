package lorvedor.tortaren.polybeautyapp.shopmallModel.model;

import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.GoodsTypelstFinishedListener;

/**
 * 商品类型界面接口
 */

public interface GoodsTypelstModel {
    /**
     * 获取商品类型界面条目
     * @param typeid        大类型id
     * @param page          页码
     * @param token         用户token
     * @param listener
     */
    void getDataLst(String typeid, int page, String token, GoodsTypelstFinishedListener listener);

    /**
     * 获取商品类型界面筛选条目
     * @param typeid        大类型id
     * @param token         用户token
     * @param listener
     */
    void getHeadSort(String typeid, String token, GoodsTypelstFinishedListener listener);

}
