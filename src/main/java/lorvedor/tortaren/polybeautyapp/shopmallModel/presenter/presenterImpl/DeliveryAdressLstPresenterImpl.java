/*
 * Presenter for the paged delivery-address list. It drives the same view and listener types that
 * the evaluation list uses. getEvaluationLstData shows progress and clears any empty view, then
 * asks its own model for one page by user id, with this object as listener. Callbacks forward to
 * the view while it is still set. On success the empty view is hidden and the list goes to the
 * view with its page number, while empty and error results each show their own view.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl;

import lorvedor.tortaren.polybeautyapp.shopmallModel.EvaluationLstView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.DeliveryAdressLstModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl.DeliveryAdressLstModelImpl;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.EvaluationLstFinishedListener;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.DeliveryAdressLstPresenter;

import java.util.List;

/**
 * 配送地址列表P层
 */

public class DeliveryAdressLstPresenterImpl implements EvaluationLstFinishedListener,DeliveryAdressLstPresenter{
    private EvaluationLstView evaluationLstView;
    private DeliveryAdressLstModel deliveryAdressLstModel;

    public DeliveryAdressLstPresenterImpl(EvaluationLstView evaluationLstView) {
        this.evaluationLstView = evaluationLstView;
        deliveryAdressLstModel=new DeliveryAdressLstModelImpl();
    }

    @Override
    public void onError() {
        if (evaluationLstView!=null){
            evaluationLstView.showNoInetErrorMsg();
        }
    }

    @Override
    public void onReLogin() {
        if (evaluationLstView!=null){
            evaluationLstView.reLogin();
        }
    }

    @Override
    public void onEmptyData() {
        if (evaluationLstView!=null){
            evaluationLstView.showEmptyView();
        }
    }

    @Override
    public void onDestroy() {
        evaluationLstView=null;
    }

    @Override
    public void onSuccess(Object o, int pagerNum) {
        // Hiding the empty view first keeps an earlier empty state from covering the new page.
        if (evaluationLstView!=null){
            evaluationLstView.hintEmptyView();
            // The Object is cast to List, so a non-List result from the model would throw
            // ClassCastException here.
            evaluationLstView.showData((List)o,pagerNum);
        }
    }

    /**
     * 显示没有更多数据
     *
     * @param index
     * @param listSize
     */
    @Override
    public void showNomoreData(int index, int listSize) {
        if (evaluationLstView!=null) {
            evaluationLstView.showNomoreData(index, listSize);
        }
    }

    /**
     * The only place in this class that hides the progress shown by a request.
     */
    @Override
    public void hintProgress() {
        if (evaluationLstView!=null) {
            evaluationLstView.hideProgress();
        }
    }

    @Override
    public void getEvaluationLstData(int pagerNum,String userId) {
        if (evaluationLstView!=null) {
            evaluationLstView.showProgress();
        }
        // Clearing the empty view at request time keeps a stale empty state off screen while the
        // page loads.
        if(evaluationLstView!=null){
            evaluationLstView.hintEmptyView();
        }
        // The model receives the page number and user id and reports back through the callbacks
        // above.
        deliveryAdressLstModel.getDeliveryAdressLst(pagerNum,userId,this);
    }
}
