/*
 * Callbacks an income screen implements for loaded data, network errors, progress and re-login.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel;

public interface MyIncomeView {
    void showData(Object object);
    void showNoInetErrorMsg();
    void hideProgress();
    void showProgress();
    void reLogin();
}
