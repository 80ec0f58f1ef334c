/*
 * Declares goods-list callbacks: paged list data with a no-more signal, sort-header data with its
 * hide and empty states, plus progress and error prompts.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel;

import java.util.List;

public interface GoodsTypeLstView {

    void showNoInetErrorMsg();

    void showLstData(List data);

    void showHeadSortData(List data);

    void hideSort();

    void showEmptyLst();

    void hideEmptyLst();

    void showLstProgress();

    void hideLstProgress();

    void reLogin();

    void showNomoreData(int last_page, int page);

    void showSortEmpty();
}
