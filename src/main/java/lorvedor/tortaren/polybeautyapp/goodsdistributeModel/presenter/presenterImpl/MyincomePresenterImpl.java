/*
 * Links a MyIncomeView to a MyIncomeModelImpl. getMyincomeInfo shows progress and starts the
 * request with this presenter as the listener, and the listener methods pass the outcome to the
 * view. onDestroy clears the view, and each forwarding method checks it for null, so late
 * responses are ignored.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.presenterImpl;

import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.MyIncomeView;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.MyIncomeModel;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.modelImpl.MyIncomeModelImpl;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.modelListener.MyIncomeFinishedListener;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.MyincomePresenter;

public class MyincomePresenterImpl implements MyIncomeFinishedListener, MyincomePresenter {
    private MyIncomeView myIncomeView;
    private MyIncomeModel myIncomeModel;

    public MyincomePresenterImpl(MyIncomeView myIncomeView) {
        this.myIncomeView = myIncomeView;
        myIncomeModel = new MyIncomeModelImpl();
    }

    @Override
    public void hideProgress() {
        if(myIncomeView!=null){
            myIncomeView.hideProgress();
        }
    }

    @Override
    public void showNoInetErrorMsg() {
        if (myIncomeView != null) {
            myIncomeView.showNoInetErrorMsg();
        }
    }

    @Override
    public void reLogin() {
        if (myIncomeView != null) {
            myIncomeView.reLogin();
        }
    }

    @Override
    public void showData(Object obj) {
        if (myIncomeView != null) {
            myIncomeView.showData(obj);
        }
    }

    @Override
    public void getMyincomeInfo(String TOKEN) {
        // Progress is shown before the request starts. The model's success and error callbacks
        // hide it again.
        if(myIncomeView!=null){
            myIncomeView.showProgress();
        }
        myIncomeModel.getMyincomeInfo(TOKEN, this);
    }

    /**
     * The request is not cancelled here; its callbacks still run but reach no view.
     */
    @Override
    public void onDestroy() {
        myIncomeView = null;
    }
}
