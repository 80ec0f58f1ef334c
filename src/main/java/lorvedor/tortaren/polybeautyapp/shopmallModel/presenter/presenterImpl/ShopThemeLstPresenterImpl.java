/*
 * Presenter for a theme's goods list. getShopLst shows progress on the view and asks the model for
 * the list, passing itself as the listener, and the model's callbacks are forwarded to the view.
 * The view reference is the only changing state. onDestroy clears it, after which any reply that
 * still arrives is dropped by the null checks instead of reaching a screen that is gone.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl;

import lorvedor.tortaren.polybeautyapp.shopmallModel.ShopThemeLstView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.ShopThemeLstModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl.ShopThemeLstModelImp;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.ShopThemeLstFinishedListener;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.ShopThemeLstPresenter;

/**
 * 主题商品列表P层接口实现
 */

public class ShopThemeLstPresenterImpl implements ShopThemeLstFinishedListener, ShopThemeLstPresenter {
    private ShopThemeLstView shopThemeLstView;
    /**
     * Created once in the constructor and never replaced.
     */
    private ShopThemeLstModel shopThemeLstModel;

    /**
     * The view is held until onDestroy, and every callback checks it for null.
     */
    public ShopThemeLstPresenterImpl(ShopThemeLstView shopThemeLstView) {
        this.shopThemeLstView = shopThemeLstView;
        shopThemeLstModel = new ShopThemeLstModelImp();
    }

    @Override
    public void showEmptyView() {
        if (shopThemeLstView != null) {
            shopThemeLstView.showEmptyView();
        }
    }

    @Override
    public void hintEmptyView() {
        if (shopThemeLstView != null) {
            shopThemeLstView.hintEmptyView();
        }
    }

    @Override
    public void reLogin() {
        if (shopThemeLstView != null) {
            shopThemeLstView.reLogin();
        }
    }

    /**
     * The reply is passed through as an untyped Object, and the view decides how to cast it.
     */
    @Override
    public void showLstData(Object bean) {
        if (shopThemeLstView != null) {
            shopThemeLstView.showLstData(bean);
        }
    }

    @Override
    public void hideProgress() {
        if (shopThemeLstView != null) {
            shopThemeLstView.hideProgress();
        }
    }

    /**
     * Progress is hidden before the error is shown, so it is not left running.
     */
    @Override
    public void showNoInetErrorMsg() {
        if (shopThemeLstView != null) {
            shopThemeLstView.hideProgress();
        }
        if (shopThemeLstView != null) {
            shopThemeLstView.showNoInetErrorMsg();
        }
    }

    /**
     * 获取主题商品列表
     *
     * @param token   token
     * @param themeId 主题id
     */
    @Override
    public void getShopLst(String token, String themeId) {
        if (shopThemeLstView != null) {
            shopThemeLstView.showProgress();
        }
        // The model is called even when the view is already null, so the request still runs and
        // its result is then discarded by the callbacks.
        shopThemeLstModel.getShopLst(token, themeId, this);
    }

    @Override
    public void onDestroy() {
        // Call this from the view's teardown; afterwards getShopLst shows no progress and every
        // callback is ignored.
        shopThemeLstView = null;
    }
}
