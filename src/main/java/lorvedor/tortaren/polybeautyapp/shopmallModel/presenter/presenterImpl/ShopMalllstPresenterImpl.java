/*
 * Presenter for the mall's main list screen, which loads three parts separately: the goods list,
 * the banners and the header sort data. Only the goods-list request shows progress before asking
 * the model. The banner and header requests go to the model directly. All three pass this object
 * as listener, and each result callback forwards its List to the matching view method while the
 * view is set. A network error hides progress before showing the error message. onDestroy clears
 * the view so later callbacks do nothing.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl;

import lorvedor.tortaren.polybeautyapp.shopmallModel.ShopMallLstView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.ShopMalllstModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl.ShopMalllstModelImpl;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.ShopMalllstFinishedListener;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.ShopMalllstPresenter;

import java.util.List;
import java.util.Map;

/**
 * 获取商城列表P层接口实现
 */

public class ShopMalllstPresenterImpl implements ShopMalllstFinishedListener,ShopMalllstPresenter{
    /**
     * Nulled by onDestroy; each callback guards it.
     */
    private ShopMallLstView shopMallLstView;
    private ShopMalllstModel shopMalllstModel;

    public ShopMalllstPresenterImpl(ShopMallLstView shopMallLstView) {
        this.shopMallLstView = shopMallLstView;
        shopMalllstModel =new ShopMalllstModelImpl();
    }

    /**
     * 用户过期
     */
    @Override
    public void onReLogin() {
        if (shopMallLstView !=null){
            shopMallLstView.reLogin();
        }
    }

    /**
     * Lets the model show progress itself, separate from the progress getShopMalllst shows at
     * request time.
     */
    @Override
    public void showProgress() {
        if (shopMallLstView !=null){
            shopMallLstView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (shopMallLstView !=null){
            shopMallLstView.hideProgress();
        }
    }

    @Override
    public void showNoNetWorkErrorMsg() {
        if (shopMallLstView !=null){
            shopMallLstView.hideProgress();
        }
        if (shopMallLstView !=null){
            // The listener's name differs from the view method's, but the call simply passes
            // through.
            shopMallLstView.showNoInetErrorMsg();
        }
    }

    @Override
    public void showBannerData(List bannerLst) {
        if (shopMallLstView !=null){
            shopMallLstView.showBannerData(bannerLst);
        }
    }

    @Override
    public void showHeadSortData(List headSortLst) {
        if (shopMallLstView !=null){
            shopMallLstView.showHeadSortData(headSortLst);
        }
    }

    @Override
    public void showListData(List listGoodsData) {
        if (shopMallLstView !=null){
            // Listener showListData maps onto the view's showLstData.
            shopMallLstView.showLstData(listGoodsData);
        }
    }

    @Override
    public void showNoData() {
    }

    @Override
    public void onDestroy() {
        shopMallLstView =null;
    }

    @Override
    public void getShopMalllst(String type,int type_id) {
        if (shopMallLstView!=null){
            // Only the goods-list request shows progress here; the banner and header requests do
            // not.
            shopMallLstView.showProgress();
        }
        shopMalllstModel.getShopMalllst(type, type_id,this);
    }

    @Override
    public void getBannerlst(Map<String,String> map) {
        // No progress is shown for banners, so their loading has no indicator from this class.
        shopMalllstModel.getBannerlst(map,this);
    }

    @Override
    public void getHeadSortData(Map<String, String> map) {
        // The parameter map goes straight to the model, and the result comes back through
        // showHeadSortData.
        shopMalllstModel.getHeadSortData(map,this);
    }
}
