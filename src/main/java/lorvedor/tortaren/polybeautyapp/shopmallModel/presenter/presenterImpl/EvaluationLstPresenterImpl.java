/*
 * Presenter for the paged evaluation list. A request shows progress and clears the empty view,
 * then asks its own model for one page by id and type, with this object as listener. Results come
 * back through the listener. On success the empty view is hidden and the List goes to the view
 * with its page number. Empty and error results show their own views, and an error also hides the
 * progress. showNomoreData passes the end-of-list signal through. onDestroy nulls the view, after
 * which every callback does nothing.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl;

import lorvedor.tortaren.polybeautyapp.shopmallModel.EvaluationLstView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.EvaluationLstModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl.EvaluationLstModelImpl;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.EvaluationLstFinishedListener;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.EvaluationLstPresenter;

import java.util.List;

/**
 * 获取评价列表P层接口
 */

public class EvaluationLstPresenterImpl implements EvaluationLstFinishedListener,EvaluationLstPresenter{
    /**
     * Nulled by onDestroy; every callback checks it before use.
     */
    private EvaluationLstView evaluationLstView;
    private EvaluationLstModel evaluationLstModel;

    public EvaluationLstPresenterImpl(EvaluationLstView evaluationLstView) {
        this.evaluationLstView = evaluationLstView;
        evaluationLstModel=new EvaluationLstModelImpl();
    }

    @Override
    public void onError() {
        // The progress is hidden before the error is shown, so the two indicators never stay up
        // together.
        if (evaluationLstView!=null){
            evaluationLstView.hideProgress();
        }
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
        if (evaluationLstView!=null){
            // Clearing the empty view first stops an earlier empty result from hiding newly
            // arrived rows.
            evaluationLstView.hintEmptyView();
            // The result arrives as Object and is cast to List, so the model must deliver a List
            // or a ClassCastException is thrown.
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
            // Index and list size are passed through untouched; deciding what to display is left
            // to the view.
            evaluationLstView.showNomoreData(index, listSize);
        }
    }

    @Override
    public void hintProgress() {
        if (evaluationLstView!=null) {
            evaluationLstView.hideProgress();
        }
    }

    /**
     * 获取评价列表数据
     *
     * @param pagerNum
     * @param id
     * @param type
     */
    @Override
    public void getEvaluationLstData(int pagerNum,String id, String type) {
        if (evaluationLstView!=null) {
            evaluationLstView.showProgress();
        }
        if(evaluationLstView!=null){
            // Hiding the empty view when the request starts keeps the previous empty state from
            // showing during loading.
            evaluationLstView.hintEmptyView();
        }
        // The page number, id and type go to the model in that order, and the answer comes back
        // through the callbacks above.
        evaluationLstModel.getvaluationLst(pagerNum,id,type,this);
    }
}
