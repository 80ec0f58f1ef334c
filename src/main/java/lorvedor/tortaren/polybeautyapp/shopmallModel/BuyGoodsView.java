package lorvedor.tortaren.polybeautyapp.shopmallModel;

/**
 * Declares purchase-screen callbacks, with separate progress, success and error states for loading
 * order data and for paying.
 */
public interface BuyGoodsView {

    void showSuccessData(Object data);

    void showEmpty();

    void showNoInetErrorMsg();

    void reLogin();

    void showProgress();

    void hideProgress();

    void showPayProgress();

    void hidePayProgress();

    void showPaySuccessData(Object data);

    void showPayError();
}
