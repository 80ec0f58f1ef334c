/*
 * Declares theme-list callbacks: untyped list data, showing and hiding the empty view, progress
 * and error prompts.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel;

public interface ShopThemeLstView {

    void showNoInetErrorMsg();

    void showLstData(Object data);

    void reLogin();

    void showEmptyView();

    void hintEmptyView();

    void showProgress();

    void hideProgress();
}
