/*
 * Presenter for the coupon picker. getGoodsCoupon shows the list progress on the view, then hands
 * the request to a model it creates itself, with this object as listener. The model answers
 * through the listener methods, and each forwards unchanged to the view while the view is still
 * set. onDestroy clears the view so later callbacks become no-ops.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl;

import lorvedor.tortaren.polybeautyapp.shopmallModel.ChooseCouponsView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.ChooseCouponsModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl.ChooseCouponsModelImpl;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.ChooseCouponsFinishedListener;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.ChooseCouponsPresenter;

import java.util.List;

/**
 * 选择优惠卷P层接口
 */

public class ChooseCouponsPresenterImpl implements ChooseCouponsFinishedListener,ChooseCouponsPresenter {
    /**
     * Nulled by onDestroy, which is why every callback guards it.
     */
    private ChooseCouponsView chooseCouponsView;
    private ChooseCouponsModel chooseCouponsModel;

    public ChooseCouponsPresenterImpl(ChooseCouponsView chooseCouponsView) {
        this.chooseCouponsView = chooseCouponsView;
        chooseCouponsModel = new ChooseCouponsModelImpl();
    }

    @Override
    public void hideLstProgress() {
        // The spinner shown by getGoodsCoupon is hidden only through this callback.
        if (chooseCouponsView!=null){
            chooseCouponsView.hideLstProgress();
        }
    }

    @Override
    public void showNoInetErrorMsg() {
        if (chooseCouponsView!=null){
            chooseCouponsView.showNoInetErrorMsg();
        }
    }

    @Override
    public void reLogin() {
        if (chooseCouponsView!=null){
            chooseCouponsView.reLogin();
        }
    }

    @Override
    public void showLstData(List list) {
        if (chooseCouponsView!=null){
            chooseCouponsView.showLstData(list);
        }
    }

    @Override
    public void showEmptyLst() {
        if (chooseCouponsView!=null){
            chooseCouponsView.showEmptyLst();
        }
    }

    @Override
    public void hideEmptyLst() {
        if (chooseCouponsView!=null){
            chooseCouponsView.hideEmptyLst();
        }
    }

    @Override
    public void getGoodsCoupon(String id,String price,String userId) {
        if (chooseCouponsView!=null){
            chooseCouponsView.showLstProgress();
        }
        // The model replies through the callbacks above, not through a return value.
        chooseCouponsModel.getGoodsCoupon(id,price,userId,this);
    }

    @Override
    public void onDestroy() {
        chooseCouponsView=null;
    }
}
