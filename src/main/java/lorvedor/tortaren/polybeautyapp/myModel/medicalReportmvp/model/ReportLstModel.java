/*
 * Declares the model call that loads one report page for a token.
 */
package lorvedor.tortaren.polybeautyapp.myModel.medicalReportmvp.model;

public interface ReportLstModel {
    void getReportDataLst(int pageNum, String token, ReportLstFinishedListener finishedListener);
}
