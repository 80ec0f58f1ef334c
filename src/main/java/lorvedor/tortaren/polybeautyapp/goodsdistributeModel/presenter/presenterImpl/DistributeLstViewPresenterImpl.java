/*
 * Connects a DistributeLstView to a DistributeLstModelImpl. Each get method forwards its token,
 * page and filter to the model and passes this presenter as the listener. Each listener callback
 * is then relayed to the view. onDestroy clears the view reference, and every callback checks it
 * for null, so responses that arrive after the screen is gone are dropped instead of reaching a
 * dead view. One model instance, created in the constructor, serves every list type.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.presenterImpl;

import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.DistributeLstView;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.DistributeLstModel;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.modelImpl.DistributeLstModelImpl;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.modelListener.DistributeFinishedListener;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.DistributeLstViewPresenter;

import java.util.List;

public class DistributeLstViewPresenterImpl implements DistributeFinishedListener, DistributeLstViewPresenter {
    /**
     * Set to null by onDestroy. The callbacks read it, and they can run after that point because
     * model requests finish asynchronously.
     */
    private DistributeLstView distributeLstView;
    /**
     * Created once in the constructor and never replaced, so all list requests share it.
     */
    private DistributeLstModel distributeLstModel;

    public DistributeLstViewPresenterImpl(DistributeLstView distributeLstView) {
        this.distributeLstView = distributeLstView;
        distributeLstModel = new DistributeLstModelImpl();
    }

    @Override
    public void showNoInetErrorMsg() {
        if (distributeLstView != null) {
            distributeLstView.showNoInetErrorMsg();
        }
    }

    @Override
    public void reLogin() {
        if (distributeLstView != null) {
            distributeLstView.reLogin();
        }
    }

    @Override
    public void showLstData(List list, int totalData) {
        if (distributeLstView != null) {
            distributeLstView.showLstData(list, totalData);
        }
    }


    @Override
    public void showEmptyView() {
        if (distributeLstView != null) {
            distributeLstView.showEmptyView();
        }
    }

    @Override
    public void hideEmptyView() {
        if (distributeLstView != null) {
            distributeLstView.hideEmptyView();
        }
    }

    @Override
    public void showNomoreData(int page, int totalData) {
        if (distributeLstView != null) {
            distributeLstView.showNomoreData(page, totalData);
        }
    }

    @Override
    public void hideProgress() {
        if (distributeLstView != null) {
            distributeLstView.hideProgress();
        }
    }


    /**
     * This only drops the view. Requests already sent still call back, and the null checks in each
     * callback absorb them.
     */
    @Override
    public void onDestroy() {
        distributeLstView = null;
    }

    @Override
    public void getSpreadGoodsLst(String TOKEN, int page, String id) {
        // Passing this makes the presenter the model's listener, so the response returns through
        // the callbacks above.
        distributeLstModel.getSpreadGoodsLst(TOKEN, page, id, this);
    }

    @Override
    public void getSpreadOrderLst(String TOKEN, int page, String id) {
        distributeLstModel.getSpreadOrderLst(TOKEN, page, id, this);
    }

    @Override
    public void getInvitationLst(String TOKEN, int page) {
        distributeLstModel.getInvitationLst(TOKEN, page, this);
    }

    @Override
    public void getCustomerLst(String TOKEN, int page, String lv) {
        distributeLstModel.getCustomerLst(TOKEN, page, lv, this);
    }

    @Override
    public void getBankLst(String TOKEN, int page) {
        distributeLstModel.getBankLst(TOKEN, page, this);
    }

    @Override
    public void getProfitListLst(String TOKEN, int page) {
        distributeLstModel.getProfitListLst(TOKEN, page, this);
    }

    @Override
    public void getWithdrawalsList(String TOKEN, int page) {
        distributeLstModel.getWithdrawalsList(TOKEN, page, this);
    }
}
