package lorvedor.tortaren.polybeautyapp.shopmallModel.model;

import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.EvaluationLstFinishedListener;

/**
 * 收货地址列表接口
 */

public interface DeliveryAdressLstModel {
    /**
     * 获取收货地址列表
     * @param page          页码
     * @param token         用户token
     * @param listener
     */
    void getDeliveryAdressLst(int page, String token, EvaluationLstFinishedListener listener);
}
