/*
 * Callbacks through which ShopMalllstModelImpl reports list, banner and category results, errors
 * and re-login. That class never calls showProgress.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener;

import java.util.List;

public interface ShopMalllstFinishedListener {
    void showProgress() ;
    void hideProgress() ;
    void showNoNetWorkErrorMsg() ;
    void showNoData() ;
    void showListData(List list) ;
    void showBannerData(List list) ;
    void showHeadSortData(List list) ;
    void onReLogin() ;
}
