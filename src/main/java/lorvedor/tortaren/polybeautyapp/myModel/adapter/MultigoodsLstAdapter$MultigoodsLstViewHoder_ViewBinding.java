/*
 * Fills the three view fields of a goods-row holder from its row view and clears them again. The
 * constructor looks up each view by id inside source and casts it to the field's type, and a
 * missing or mistyped view makes the lookup throw. unbind drops the holder reference first, so it
 * can run once per binding.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class MultigoodsLstAdapter$MultigoodsLstViewHoder_ViewBinding implements Unbinder {
  private MultigoodsLstAdapter.MultigoodsLstViewHoder target;

  @UiThread
  public MultigoodsLstAdapter$MultigoodsLstViewHoder_ViewBinding(
      MultigoodsLstAdapter.MultigoodsLstViewHoder target, View source) {
    this.target = target;

    target.goodsImgView = Utils.findRequiredViewAsType(source, R.id.recycleview_multigoods_goodsImgView, "field 'goodsImgView'", ImageView.class);
    target.goodsNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_multigoods_goodsNameTxt, "field 'goodsNameTxt'", TextView.class);
    target.evaluateStateTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_multigoods_evaluateStateTxt, "field 'evaluateStateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultigoodsLstAdapter.MultigoodsLstViewHoder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing a
    // holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImgView = null;
    target.goodsNameTxt = null;
    target.evaluateStateTxt = null;
  }
}
