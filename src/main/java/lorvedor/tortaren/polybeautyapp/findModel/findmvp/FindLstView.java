/*
 * Contract for the screen that shows the list. It declares the same twelve callbacks as
 * FindTypelstFinishedListener: list and header sort data, empty and progress states, the end of
 * paging, login, errors and per-row like and follow updates.
 */
package lorvedor.tortaren.polybeautyapp.findModel.findmvp;

import java.util.List;

public interface FindLstView {
    void showLstData(List data);

    void showHeadSortData(List data);

    void showSortEmpty();

    void hideLstProgress();

    void showEmptyLst();

    void hideEmptyLst();

    void reLogin();

    void showLstProgress();

    void showNomoreData(int totalPage, int pageNum);

    void showNoInetErrorMsg();

    void showGoodState(int position, boolean isGood, String goodNum);

    void showFollowState(int position, boolean isFollow);
}
