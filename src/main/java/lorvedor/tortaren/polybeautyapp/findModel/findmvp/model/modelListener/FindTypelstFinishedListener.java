/*
 * Callbacks through which FindTypelstModelImpl reports list data, header sorts, empty states,
 * errors, paging limits and login expiry. Position arguments echo the row index passed to the
 * follow or like request.
 */
package lorvedor.tortaren.polybeautyapp.findModel.findmvp.model.modelListener;

import java.util.List;

public interface FindTypelstFinishedListener {
    void showLstData(List data);

    void showEmptyLst();

    void hideEmptyLst();

    void hideLstProgress();

    void showLstProgress();

    void reLogin();

    void showHeadSortData(List data);

    void showSortEmpty();

    void showNomoreData(int totalPage, int pageNum);

    void showNoInetErrorMsg();

    void showGoodState(int position, boolean isGood, String goodNum);

    void showFollowState(int position, boolean isFollow);
}
