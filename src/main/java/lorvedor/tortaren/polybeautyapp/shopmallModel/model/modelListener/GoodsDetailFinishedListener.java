/*
 * Callbacks for goods detail loading that extend BaseLoadDataListener with a typed GoodsIndexBean
 * result, hiding progress and hiding the empty view.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener;

import lorvedor.tortaren.polybeautyapp.baseMvp.BaseLoadDataListener;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsIndexBean;

public interface GoodsDetailFinishedListener extends BaseLoadDataListener{
  //获得商品详情数据
    void onSuccess(GoodsIndexBean resultMessage) ;

    void hideProgress();

    void hideEmpty();

}
