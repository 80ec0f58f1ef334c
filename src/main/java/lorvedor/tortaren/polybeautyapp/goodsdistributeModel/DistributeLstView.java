/*
 * Callbacks a paged list screen implements to receive pages, end-of-list, empty, network-error,
 * progress and re-login signals.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel;

import java.util.List;

public interface DistributeLstView {
    void showLstData(List lstData, int pageNo);
    void showNomoreData(int total,int pageNo);
    void showNoInetErrorMsg();
    void hideEmptyView();
    void showEmptyView();
    void hideProgress();
    void reLogin();
}
