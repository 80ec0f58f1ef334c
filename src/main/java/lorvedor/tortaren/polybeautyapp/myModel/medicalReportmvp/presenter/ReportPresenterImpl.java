/*
 * Links ReportLstView to ReportLstModelImpl. It shows progress, asks the model for a page, and
 * receives the model's results by implementing ReportLstFinishedListener itself. Each callback
 * forwards to the matching view method only while a view is attached.
 */
package lorvedor.tortaren.polybeautyapp.myModel.medicalReportmvp.presenter;

import lorvedor.tortaren.polybeautyapp.myModel.medicalReportmvp.ReportLstView;
import lorvedor.tortaren.polybeautyapp.myModel.medicalReportmvp.model.ReportLstFinishedListener;
import lorvedor.tortaren.polybeautyapp.myModel.medicalReportmvp.model.ReportLstModel;
import lorvedor.tortaren.polybeautyapp.myModel.medicalReportmvp.model.ReportLstModelImpl;

import java.util.List;

public class ReportPresenterImpl implements ReportLstFinishedListener, ReportPresenter {
    private ReportLstView reportLstView;
    private ReportLstModel reportLstModel;

    public ReportPresenterImpl(ReportLstView reportLstView) {
        this.reportLstView = reportLstView;
        // Each presenter creates and owns its own model instance.
        reportLstModel = new ReportLstModelImpl();
    }

    @Override
    public void getReportLstData(int pageNum, String token) {
        if (reportLstView != null) {
            reportLstView.showProgress();
        }
        // Passes itself as the listener; results come back later through the callbacks below.
        reportLstModel.getReportDataLst(pageNum, token, this);
    }

    @Override
    public void onError() {
        if (reportLstView != null) {
            reportLstView.hideProgress();
        }
        if (reportLstView != null) {
            reportLstView.showNoInetErrorMsg();
        }
    }

    @Override
    public void onSuccess(List lst, int pageNum) {
        if (reportLstView != null) {
            reportLstView.showData(lst, pageNum);
        }
    }

    @Override
    public void hintEmptyView() {
        if (reportLstView != null) {
            reportLstView.hintEmptyView();
        }
    }

    @Override
    public void showNomoreData(int page, int pageNum) {
        if (reportLstView != null) {
            reportLstView.showNomoreData(page, pageNum);
        }
    }

    @Override
    public void onReLogin() {
        if (reportLstView != null) {
            reportLstView.reLogin();
        }
    }

    @Override
    public void onEmptyData() {
        if (reportLstView != null) {
            reportLstView.showEmptyView();
        }
    }

    @Override
    public void onDestroy() {
        // Detaching the view turns every later callback into a no-op through the null checks
        // above.
        reportLstView = null;
    }
}
