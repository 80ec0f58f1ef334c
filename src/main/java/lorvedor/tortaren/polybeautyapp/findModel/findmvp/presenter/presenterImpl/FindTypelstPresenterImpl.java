/*
 * Connects the square's list screen and its data layer in both directions. The four request
 * methods hand their arguments, plus this object, to the model, which answers through the
 * FindTypelstFinishedListener callbacks. Each callback relays its arguments to the view unchanged.
 * Every callback first checks the view reference, and onDestroy nulls it, so any answer arriving
 * after onDestroy is dropped rather than delivered.
 */
package lorvedor.tortaren.polybeautyapp.findModel.findmvp.presenter.presenterImpl;

import lorvedor.tortaren.polybeautyapp.findModel.findmvp.FindLstView;
import lorvedor.tortaren.polybeautyapp.findModel.findmvp.model.FindTypelstModel;
import lorvedor.tortaren.polybeautyapp.findModel.findmvp.model.modelImpl.FindTypelstModelImpl;
import lorvedor.tortaren.polybeautyapp.findModel.findmvp.model.modelListener.FindTypelstFinishedListener;
import lorvedor.tortaren.polybeautyapp.findModel.findmvp.presenter.FindTypeLstPresenter;

import java.util.List;

/**
 * 心得广场P层: passes each request to its own FindTypelstModelImpl and, as the model's listener,
 * forwards every result to the view while the view is set (onDestroy clears it).
 */
public class FindTypelstPresenterImpl implements FindTypelstFinishedListener, FindTypeLstPresenter {
    /**
     * Null after onDestroy, and possibly from the constructor if given null; every callback below
     * checks it before use.
     */
    private FindLstView findLstView;
    private FindTypelstModel findTypelstModel;

    public FindTypelstPresenterImpl(FindLstView findLstView) {
        this.findLstView = findLstView;
        // Each presenter creates its own model instance, so two presenters never share one.
        findTypelstModel = new FindTypelstModelImpl();
    }

    @Override
    public void showLstData(List data) {
        if (findLstView != null) {
            findLstView.showLstData(data);
        }
    }

    @Override
    public void showEmptyLst() {
        if (findLstView != null) {
            findLstView.showEmptyLst();
        }
    }

    @Override
    public void hideEmptyLst() {
        if (findLstView != null) {
            findLstView.hideEmptyLst();
        }
    }

    @Override
    public void hideLstProgress() {
        if (findLstView != null) {
            findLstView.hideLstProgress();
        }
    }

    @Override
    public void showLstProgress() {
        if (findLstView != null) {
            findLstView.showLstProgress();
        }
    }

    @Override
    public void reLogin() {
        if (findLstView != null) {
            findLstView.reLogin();
        }
    }

    @Override
    public void showHeadSortData(List data) {
        if (findLstView != null) {
            findLstView.showHeadSortData(data);
        }
    }

    @Override
    public void showSortEmpty() {
        if (findLstView != null) {
            findLstView.showSortEmpty();
        }
    }

    /**
     * Both numbers are passed through untouched; deciding whether the list has reached its end is
     * left to the view.
     */
    @Override
    public void showNomoreData(int totalPage, int pageNum) {
        if (findLstView != null) {
            findLstView.showNomoreData(totalPage, pageNum);
        }
    }

    @Override
    public void showNoInetErrorMsg() {
        if (findLstView != null) {
            findLstView.showNoInetErrorMsg();
        }
    }

    @Override
    public void showGoodState(int position, boolean isGood, String goodNum) {
        if (findLstView != null) {
            findLstView.showGoodState(position, isGood, goodNum);
        }
    }

    @Override
    public void showFollowState(int position, boolean isFollow) {
        if (findLstView != null) {
            findLstView.showFollowState(position, isFollow);
        }
    }

    @Override
    public void onDestroy() {
        // Only the view is released. The model is kept, and requests already handed to it are not
        // cancelled, so their answers still reach the callbacks above and stop at the null check.
        findLstView = null;
    }

    @Override
    public void getHeadSort(String token) {
        // Passing this as the listener routes the model's answer back through the callbacks above.
        findTypelstModel.getHeadSort(token, this);
    }

    @Override
    public void getDataLst(String token, int pageNum, String typeId) {
        // pageNum and typeId go to the model exactly as given; nothing here checks their range or
        // format.
        findTypelstModel.getDataLst(token, pageNum, typeId, this);
    }

    @Override
    public void getFollow(String token, String uid, int position) {
        // position is forwarded with the request so that showFollowState can name a row; this
        // class does not read it.
        findTypelstModel.getFollow(token, uid, position, this);
    }

    @Override
    public void getGood(String token, String notesDayId, int position) {
        findTypelstModel.getGood(token, notesDayId, position, this);
    }
}
