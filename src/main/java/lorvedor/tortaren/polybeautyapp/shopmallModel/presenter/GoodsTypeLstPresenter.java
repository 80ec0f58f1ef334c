/*
 * Declares the two calls for a category screen: loading the header sort tabs for a type, and
 * loading one page of goods for that type.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

/**
 * 商品分类列表获取数据
 */

public interface GoodsTypeLstPresenter extends BasePresenter{
    /**
     * 根据type获取状态栏
     * @param type
     */
    void getHeadSort(String type,String userId);

    void getDataLst(String type,int pageNum,String userId);
}
