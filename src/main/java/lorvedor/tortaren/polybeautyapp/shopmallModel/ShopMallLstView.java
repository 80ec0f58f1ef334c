/*
 * Declares mall home callbacks that deliver banner, list and sort-header data, plus progress,
 * network-error and re-login prompts.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel;

import java.util.List;

public interface ShopMallLstView {

    void showBannerData(List data);

    void showLstData(List data);

    void showHeadSortData(List data);

    void showNoInetErrorMsg();

    void reLogin();

    void showProgress();

    void hideProgress();
}
