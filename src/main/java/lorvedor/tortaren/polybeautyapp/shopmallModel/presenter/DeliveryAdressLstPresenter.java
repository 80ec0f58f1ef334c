/*
 * Declares one paged request for the delivery address list, keyed by page number and user id.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

/**
 * 配送地址列表
 */

public interface DeliveryAdressLstPresenter extends BasePresenter{
    void getEvaluationLstData(int pagerNum,String userId);
}
