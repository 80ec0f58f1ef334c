/*
 * Connects the five views of a goods row to the fields of a
 * SortLstGoodsAdapter.ShopMallGoodsViewHolder, and later releases them. The constructor looks up
 * each view in the row by its resource id and assigns it to the holder. unbind clears those fields
 * and drops the holder, and it may run only once for each binding object.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SortLstGoodsAdapter$ShopMallGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a second unbind call is
   * detected and rejected.
   */
  private SortLstGoodsAdapter.ShopMallGoodsViewHolder target;

  @UiThread
  public SortLstGoodsAdapter$ShopMallGoodsViewHolder_ViewBinding(
      SortLstGoodsAdapter.ShopMallGoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the row or
    // the view found is not of the requested class.
    target.goodsDecripTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_sortgoods_goodsDecripTxt, "field 'goodsDecripTxt'", TextView.class);
    target.goodsTitleTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_sortgoods_goodsTitleTxt, "field 'goodsTitleTxt'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.recycleview_sortgoods_goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsPriceTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_sortgoods_goodsPriceTxt, "field 'goodsPriceTxt'", TextView.class);
    target.oldgoodsPriceTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_sortgoods_oldgoodsPriceTxt, "field 'oldgoodsPriceTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortLstGoodsAdapter.ShopMallGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind fails at the null check
    // above.
    this.target = null;

    target.goodsDecripTxt = null;
    target.goodsTitleTxt = null;
    target.goodsImg = null;
    target.goodsPriceTxt = null;
    target.oldgoodsPriceTxt = null;
  }
}
