/*
 * Presenter contract that adds paged report-list loading to the base presenter.
 */
package lorvedor.tortaren.polybeautyapp.myModel.medicalReportmvp.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

public interface ReportPresenter extends BasePresenter {
    void getReportLstData(int pageNum, String token);
}
