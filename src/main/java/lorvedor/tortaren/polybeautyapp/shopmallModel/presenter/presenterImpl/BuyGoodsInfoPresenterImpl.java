/*
 * Presenter for the order-confirmation screen, with two request flows sharing one view and one
 * model. Order info shows the view's progress and then reports through onSuccess, onEmpty, onError
 * or onReLogin. Payment shows a separate pay progress and then reports through the showPay* and
 * hidePayProgress callbacks. Each request passes this object to a model it builds itself, acting
 * as the listener. Every callback checks the view for null, so once onDestroy clears it, later
 * results are dropped.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl;

import lorvedor.tortaren.polybeautyapp.shopmallModel.BuyGoodsView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.BuyGoodsInfoModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl.BuyGoodsInfoModelImpl;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.BuyGoodsInfoFinishedListener;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.BuyGoodsInfoPresenter;

import java.util.Map;

/**
 * 确认订单页面获取内容P层接口实现
 */

public class BuyGoodsInfoPresenterImpl implements BuyGoodsInfoFinishedListener,BuyGoodsInfoPresenter{
    /**
     * Set to null by onDestroy; every use is null-checked so a callback after that does nothing.
     */
    private BuyGoodsView buyGoodsView;
    private BuyGoodsInfoModel buyGoodsInfoModel;
    public BuyGoodsInfoPresenterImpl(BuyGoodsView buyGoodsView) {
        this.buyGoodsView = buyGoodsView;
        // Each presenter owns its own model instance, created here with no arguments.
        buyGoodsInfoModel= new BuyGoodsInfoModelImpl();
    }

    /**
     * 用户过期
     */
    @Override
    public void onReLogin() {
        if (buyGoodsView!=null){
            buyGoodsView.reLogin();
        }
    }

    /**
     * 显示错误布局
     */
    @Override
    public void onError() {
        // Error is the only result callback here that hides the order-info progress; onSuccess and
        // onEmpty leave it to a separate hideProgress call.
        if (buyGoodsView!=null){
            buyGoodsView.hideProgress();
        }
        if (buyGoodsView !=null){
            buyGoodsView.showNoInetErrorMsg();
        }
    }

    /**
     * 成功获取数据
     * @param o
     */
    @Override
    public void onSuccess(Object o) {
        if (buyGoodsView!=null){
            buyGoodsView.showSuccessData(o);
        }
    }

    /**
     * 数据为空
     * 商品亡
     */
    @Override
    public void onEmpty() {
        if (buyGoodsView!=null){
            buyGoodsView.showEmpty();
        }
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideProgress() {
        if (buyGoodsView!=null){
            buyGoodsView.hideProgress();
        }
    }


    /**
     * Payment callbacks from here on are independent of the order-info ones and drive their own
     * progress indicator.
     */
    @Override
    public void showPayProgress() {
        if (buyGoodsView!=null){
            buyGoodsView.showPayProgress();
        }
    }

    @Override
    public void hidePayProgress() {
        if (buyGoodsView!=null){
            buyGoodsView.hidePayProgress();
        }
    }

    @Override
    public void showPaySuccessData(Object o) {
        if (buyGoodsView!=null){
            buyGoodsView.showPaySuccessData(o);
        }
    }

    @Override
    public void showPayError() {
        if (buyGoodsView!=null){
            buyGoodsView.showPayError();
        }
    }

    @Override
    public void getBuyGoodsInfo(Map<String, String> map,String url) {
        if (buyGoodsView!=null){
            buyGoodsView.showProgress();
        }
        // Passing this as listener routes the model's answer back through the callbacks above.
        buyGoodsInfoModel.getBuyGoodsInfo(map,url,this);
    }

    @Override
    public void getPayOrder(Map<String, String> map1) {
        // Shows the payment indicator, not the order-info one, so it is closed only by
        // hidePayProgress.
        if (buyGoodsView!=null){
            buyGoodsView.showPayProgress();
        }
        buyGoodsInfoModel.getPayOrder(map1,this);
    }

    @Override
    public void onDestroy() {
        // Only the view reference is dropped; the model is not told, and any later callback finds
        // the view null and does nothing.
        buyGoodsView=null;
    }
}
