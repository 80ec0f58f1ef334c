/*
 * Extends BaseView with a single callback that receives a GoodsIndexBean to display.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel;

import lorvedor.tortaren.polybeautyapp.baseMvp.BaseView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsIndexBean;

public interface GoodsDialogView extends BaseView {

    void showData(GoodsIndexBean data);
}
