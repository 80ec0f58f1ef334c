/*
 * View-layer contract for the progress indicator, no-network message, empty view and forced
 * re-login.
 */
package lorvedor.tortaren.polybeautyapp.baseMvp;

/**
 * View 层公共接口：加载中、无网络、空数据、重新登录
 */
public interface BaseView {

    void showProgress();

    void hideProgress();

    void showNoInetErrorMsg();

    void showEmptyView();

    void hintEmptyView();

    void reLogin();
}
