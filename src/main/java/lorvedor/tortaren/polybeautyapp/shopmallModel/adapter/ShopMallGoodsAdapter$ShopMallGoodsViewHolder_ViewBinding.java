/*
 * Connects a ShopMallGoodsAdapter.ShopMallGoodsViewHolder to one inflated goods cell. The
 * constructor finds five required views by id, checks each one's type and stores it in the holder
 * field named in the quoted string; unbind nulls those fields. ButterKnife.bind in the holder's
 * constructor finds this class by name and assigns the holder's fields directly, so those fields
 * must stay non-private.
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

public class ShopMallGoodsAdapter$ShopMallGoodsViewHolder_ViewBinding implements Unbinder {
  private ShopMallGoodsAdapter.ShopMallGoodsViewHolder target;

  @UiThread
  public ShopMallGoodsAdapter$ShopMallGoodsViewHolder_ViewBinding(
      ShopMallGoodsAdapter.ShopMallGoodsViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw and stops holder creation.
    target.goodsTitleTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsitem_goodsTitleTxt, "field 'goodsTitleTxt'", TextView.class);
    target.goodsDecripTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsitem_goodsDecripTxt, "field 'goodsDecripTxt'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsitem_goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsPriceTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsitem_goodsPriceTxt, "field 'goodsPriceTxt'", TextView.class);
    target.oldgoodsPriceTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsitem_oldgoodsPriceTxt, "field 'oldgoodsPriceTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMallGoodsAdapter.ShopMallGoodsViewHolder target = this.target;
    // target is nulled first, so any second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsTitleTxt = null;
    target.goodsDecripTxt = null;
    target.goodsImg = null;
    target.goodsPriceTxt = null;
    target.oldgoodsPriceTxt = null;
  }
}
