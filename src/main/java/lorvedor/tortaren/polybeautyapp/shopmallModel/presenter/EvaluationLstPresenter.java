package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

/**
 * 获取评价列表
 */

public interface EvaluationLstPresenter extends BasePresenter{
    /**
     * 获取评价列表数据
     * @param page
     * @param id
     * @param type
     */
    void getEvaluationLstData(int page,String id,String type);
}
