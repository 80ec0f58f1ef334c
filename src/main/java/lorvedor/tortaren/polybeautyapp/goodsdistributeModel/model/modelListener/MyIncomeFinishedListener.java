/*
 * Callbacks through which the income request reports progress, errors, re-login and parsed data.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.modelListener;

public interface MyIncomeFinishedListener {
    void hideProgress();

    void showNoInetErrorMsg();

    void reLogin();

    void showData(Object obj);
}
