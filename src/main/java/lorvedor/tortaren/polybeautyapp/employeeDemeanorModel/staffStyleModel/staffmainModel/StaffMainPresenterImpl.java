/*
 * Connects the staff main view to StaffMainModelImpl. Requests from the view go to the model with
 * this presenter as the listener. Results come back through the listener methods and are passed to
 * the view only while it is still attached.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.staffmainModel;

import java.util.Map;

public class StaffMainPresenterImpl implements StaffMainFinishedListener,StaffMainPresenter {
    private StaffMainView staffMainView;
    private StaffMainModel staffMainModel;
    public StaffMainPresenterImpl(StaffMainView staffMainView){
        this.staffMainView=staffMainView;
        this.staffMainModel=new StaffMainModelImpl();
    }
    @Override
    public void getStaffVoteLst(String token) {
        // Passes itself as the listener, so the reply comes back through the methods of this
        // class.
        staffMainModel.getStaffVoteLst(token,this);
    }

    @Override
    public void getStaffInfosrLst(Map<String, String> params) {
        staffMainModel.getStaffInfosrLst(params,this);
    }

    @Override
    public void onDestroy() {
        // After this, replies from requests still in flight are dropped by the null checks below,
        // not delivered to a destroyed view.
        staffMainView=null;
    }

    @Override
    public void showNoInetErrorMsg() {
        if(staffMainView!=null)
        staffMainView.showNoInetErrorMsg();
    }

    @Override
    public void reLogin() {
        if(staffMainView!=null)
        staffMainView.reLogin();

    }

    @Override
    public void showStaffListData(Object staffInfosData) {
        if(staffMainView!=null)
        staffMainView.showStaffListData(staffInfosData);
    }

    @Override
    public void showActivityData(Object object) {
        if(staffMainView!=null)
        staffMainView.showActivityData(object);
    }
}
