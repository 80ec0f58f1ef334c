/*
 * Declares the callbacks the report list model uses to hand a page result, or an empty or no-more
 * state, back to its caller.
 */
package lorvedor.tortaren.polybeautyapp.myModel.medicalReportmvp.model;

import lorvedor.tortaren.polybeautyapp.baseMvp.BaseLoadDataListener;

import java.util.List;

public interface ReportLstFinishedListener extends BaseLoadDataListener {
    //隐藏EmptyView
    void hintEmptyView();
    //显示Data
    void onSuccess(List lst, int pageNum);
    //加载没有数据了
    void showNomoreData(int page, int pageNum);
}
