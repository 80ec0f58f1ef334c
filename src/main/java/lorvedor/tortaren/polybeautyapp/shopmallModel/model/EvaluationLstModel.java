package lorvedor.tortaren.polybeautyapp.shopmallModel.model;

import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.EvaluationLstFinishedListener;

/**
 * 评价列表接口
 */

public interface EvaluationLstModel {
    /**
     * 获取评价列表
     * @param page          页码
     * @param goodsid       商品id
     * @param token         用户token
     * @param listener
     */
    void getvaluationLst(int page,String goodsid, String token, EvaluationLstFinishedListener listener);

}
