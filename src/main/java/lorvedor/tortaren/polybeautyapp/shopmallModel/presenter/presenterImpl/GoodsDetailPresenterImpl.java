/*
 * Presenter for the goods detail screen. getGoodsDetailData shows progress, then asks a model it
 * owns for the detail by goods, article and user id, registering this object as listener. The
 * model answers with a typed GoodsIndexBean on success, or with the empty, error or re-login
 * callbacks. Each callback forwards to the view only while the view is set. Showing and hiding the
 * empty view are separate callbacks, so the model decides when to clear an empty state.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl;

import lorvedor.tortaren.polybeautyapp.shopmallModel.GoodsDialogView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsIndexBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.GoodsDetailModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl.GoodsDetailModelImpl;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.GoodsDetailFinishedListener;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.GoodsDetailPresenter;

/**
 * 商品详情页面获取数据层P实现
 */

public class GoodsDetailPresenterImpl implements GoodsDetailFinishedListener, GoodsDetailPresenter{
    /**
     * Cleared in onDestroy; the null checks below make late callbacks harmless.
     */
    private GoodsDialogView goodsDialogView;
    private GoodsDetailModel goodsDetailModel;
    public GoodsDetailPresenterImpl(GoodsDialogView goodsDialogView) {
        this.goodsDialogView = goodsDialogView;
        goodsDetailModel = new GoodsDetailModelImpl();
    }

    @Override
    public void onError() {
        // On error the progress is hidden before the network-error message appears; other results
        // rely on the hideProgress callback.
        if (goodsDialogView != null) {
            goodsDialogView.hideProgress();
        }
        if (goodsDialogView != null) {
            goodsDialogView.showNoInetErrorMsg();
        }
    }

    @Override
    public void onReLogin() {
        if (goodsDialogView != null) {
            goodsDialogView.reLogin();
        }
    }

    @Override
    public void onEmptyData() {
        if (goodsDialogView != null) {
            goodsDialogView.showEmptyView();
        }
    }

    /**
     * Lets the model clear an earlier empty view before it delivers data.
     */
    @Override
    public void hideEmpty() {
        if (goodsDialogView!=null){
            goodsDialogView.hintEmptyView();
        }
    }

    @Override
    public void onDestroy() {
        goodsDialogView=null;
    }

    @Override
    public void onSuccess(GoodsIndexBean goodsIndexBean) {
        // Takes the typed bean directly, so unlike the list presenters no cast is needed.
        if (goodsDialogView!=null){
            goodsDialogView.showData(goodsIndexBean);
        }
    }

    @Override
    public void hideProgress() {
        if (goodsDialogView!=null){
            goodsDialogView.hideProgress();
        }
    }

    @Override
    public void getGoodsDetailData(String goodsId, String articleId, String userId) {
        // The progress shown here is hidden later by hideProgress or onError.
        if (goodsDialogView!=null){
            goodsDialogView.showProgress();
        }
        // The three ids go to the model in order, and the result returns through the callbacks
        // above.
        goodsDetailModel.getGoodsDetail(goodsId,articleId,userId,this);
    }
}
