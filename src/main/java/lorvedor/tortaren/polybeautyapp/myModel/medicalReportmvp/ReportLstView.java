/*
 * Declares what the report list screen must support: paged data display and a signal that no more
 * pages exist.
 */
package lorvedor.tortaren.polybeautyapp.myModel.medicalReportmvp;

import lorvedor.tortaren.polybeautyapp.baseMvp.BaseView;

import java.util.List;

public interface ReportLstView extends BaseView {
    //显示Data
    void showData(List<String> lst,int pageNum);
    //加载没有数据了
    void showNomoreData(int page, int pageNum);
}
