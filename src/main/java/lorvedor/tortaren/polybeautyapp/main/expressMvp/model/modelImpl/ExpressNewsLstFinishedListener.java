/*
 * Callbacks the model uses to report a page's result; the presenter forwards each to the view.
 */
package lorvedor.tortaren.polybeautyapp.main.expressMvp.model.modelImpl;

import java.util.List;

public interface ExpressNewsLstFinishedListener {
    void showNomoreData(int page,int pageNum);
    void showNoInetErrorMsg();
    void reLogin();
    void showLstData(List list,int pageNum);

    void showEmptyView();
    void hintEmptyView();
}
