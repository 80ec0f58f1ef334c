/*
 * Connects a ShopGoodlstAdapter.ShopGoodlstViewHoder to the views of one inflated row. The
 * constructor finds each of the seven views by id under the source view, checks its type and
 * stores it in the holder's matching field; unbind clears those fields again. ButterKnife.bind in
 * the holder's constructor finds this class by its name and runs the constructor, so the holder's
 * fields are filled once bind returns.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ShopGoodlstAdapter$ShopGoodlstViewHoder_ViewBinding implements Unbinder {
  private ShopGoodlstAdapter.ShopGoodlstViewHoder target;

  @UiThread
  public ShopGoodlstAdapter$ShopGoodlstViewHoder_ViewBinding(ShopGoodlstAdapter.ShopGoodlstViewHoder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or belongs to another
    // view type; the quoted string names the field in that error.
    target.sortNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_shopgoods_sortNameTxt, "field 'sortNameTxt'", TextView.class);
    target.hotgoodsNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_shopgoods_hotgoodsNameTxt, "field 'hotgoodsNameTxt'", TextView.class);
    target.hotgoodsDescripTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_shopgoods_hotgoodsDescripTxt, "field 'hotgoodsDescripTxt'", TextView.class);
    target.hotgoodsPriceTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_shopgoods_hotgoodsPriceTxt, "field 'hotgoodsPriceTxt'", TextView.class);
    target.hotoldgoodsPriceTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_shopgoods_hotoldgoodsPriceTxt, "field 'hotoldgoodsPriceTxt'", TextView.class);
    target.sortImg = Utils.findRequiredViewAsType(source, R.id.recycleview_shopgoods_sortImg, "field 'sortImg'", ImageView.class);
    target.sortGoodsRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview_shopgoods_sortGoodsRecycleview, "field 'sortGoodsRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodlstAdapter.ShopGoodlstViewHoder target = this.target;
    // target was nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortNameTxt = null;
    target.hotgoodsNameTxt = null;
    target.hotgoodsDescripTxt = null;
    target.hotgoodsPriceTxt = null;
    target.hotoldgoodsPriceTxt = null;
    target.sortImg = null;
    target.sortGoodsRecycleview = null;
  }
}
