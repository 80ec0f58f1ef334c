/*
 * Callbacks a list-loading model uses to report errors, session expiry, a page of items with its
 * total, empty state and progress.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.modelListener;

import java.util.List;

public interface DistributeFinishedListener {
    void showNoInetErrorMsg();

    void reLogin();

    void showLstData(List list, int totalData);

    void showEmptyView();

    void hideEmptyView();

    void showNomoreData(int page,int totalData);

    void hideProgress();
}
