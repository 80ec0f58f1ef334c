/*
 * Callbacks for a goods-type list with a header sort row, covering list and sort data, empty and
 * progress states, the end of paging and re-login.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener;

import java.util.List;

public interface GoodsTypelstFinishedListener {

    void showNoInetErrorMsg() ;

    void showEmptyLst() ;

    void hideEmptyLst() ;

    void showLstData(List goodsTypelstBeen) ;

    void showHeadSortData(List headSortBeen) ;

    void hideLstProgress() ;

    void showLstProgress() ;

    void showNomoreData(int size, int pagenum) ;

    void reLogin() ;

    void showSortEmpty() ;

    void hideSort() ;
}
