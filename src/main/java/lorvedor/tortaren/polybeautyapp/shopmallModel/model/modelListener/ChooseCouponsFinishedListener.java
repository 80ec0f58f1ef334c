/*
 * Callbacks for a coupon list screen covering network errors, empty-state toggling, list data,
 * hiding progress and re-login.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener;

import java.util.List;

public interface ChooseCouponsFinishedListener {
    //没有网络
    void showNoInetErrorMsg() ;
    //显示空数据
    void showEmptyLst() ;
    //隐藏空数据
    void hideEmptyLst() ;
    //展示数据
    void showLstData(List goodsTypelstBeen) ;
    //隐藏progress
    void hideLstProgress() ;
    //退出重新登陆
    void reLogin() ;
}
