/*
 * Callbacks for paged evaluation loading, adding page-aware success and no-more-data signals to
 * BaseLoadDataListener.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener;

import lorvedor.tortaren.polybeautyapp.baseMvp.BaseLoadDataListener;

public interface EvaluationLstFinishedListener extends BaseLoadDataListener {


    //获取数据成功
    void onSuccess(Object bean, int pageNum);
    //没有更多数据
    void showNomoreData(int size, int pageNum);
    //隐藏加载圈
    void hintProgress();
}
