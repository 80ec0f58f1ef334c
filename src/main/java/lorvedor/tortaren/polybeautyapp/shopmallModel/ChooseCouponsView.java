/*
 * Declares coupon-list callbacks: list data, showing and hiding the empty state, list progress,
 * network-error and re-login prompts.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel;

import java.util.List;

public interface ChooseCouponsView {

    void showLstData(List data);

    void showEmptyLst();

    void hideEmptyLst();

    void showNoInetErrorMsg();

    void reLogin();

    void showLstProgress();

    void hideLstProgress();
}
