/*
 * Screen callbacks the presenter relays from the model: list pages, empty state, no-more-data,
 * network error, relogin.
 */
package lorvedor.tortaren.polybeautyapp.main.expressMvp;

import java.util.List;

/**
 * 作为界面to Prosenter接口定义
 */

public interface ExpressNewsLstView {
    void showNomoreData(int page,int pageNum);
    void showNoInetErrorMsg();
    void reLogin();
    void showLstData(List list,int pageNum);
    void showEmptyView();
    void hintEmptyView();

}
