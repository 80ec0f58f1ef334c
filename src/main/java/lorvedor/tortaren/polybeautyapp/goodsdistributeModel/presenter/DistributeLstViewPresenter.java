/*
 * Presenter operations that each load one page of a distribution list from a session token and
 * page number, some also taking an id or level filter.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

public interface DistributeLstViewPresenter extends BasePresenter {

    void getSpreadGoodsLst(String TOKEN,int page,String id);

    void getSpreadOrderLst(String TOKEN,int page,String id);

    void getInvitationLst(String TOKEN,int page);

    void getCustomerLst(String TOKEN,int page,String lv);

    void getProfitListLst(String TOKEN,int page);

    void getBankLst(String TOKEN,int page);

    void getWithdrawalsList(String TOKEN,int page);
}
