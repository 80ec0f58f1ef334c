/*
 * Requests the paged lists for the distribution screens. Each of the seven methods takes a token
 * and a page number, and hands its result to a DistributeFinishedListener instead of returning it.
 * Three of the methods also take a tel string.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model;

import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.modelListener.DistributeFinishedListener;

/**
 * 请求销量推广，收益推广，推广商品，订单数据
 */

public interface DistributeLstModel {

    void getBankLst(String token,int page, DistributeFinishedListener listener);

    /**
     * Same shape as getBankLst, with an added tel argument that is passed on by the
     * implementation.
     */
    void getCustomerLst(String token,int page, String tel,DistributeFinishedListener listener);

    void getInvitationLst(String token,int page, DistributeFinishedListener listener);

    void getProfitListLst(String token,int page, DistributeFinishedListener listener);

    void getSpreadGoodsLst(String token,int page, String tel,DistributeFinishedListener listener);

    void getSpreadOrderLst(String token,int page, String tel,DistributeFinishedListener listener);

    void getWithdrawalsList(String token,int page, DistributeFinishedListener listener);
}
