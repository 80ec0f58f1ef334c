/*
 * Connects a shopping-cart row holder to its ten views, and later releases them. The constructor
 * looks each view up in the row by resource id, checks its type and stores it in the matching
 * holder field. The views are a select icon, the product picture, name and model labels, minus and
 * plus icons with the count label, a LinearLayout holding the count editor, a count-times-price
 * label and a line-total label. unbind nulls every field and the holder reference. Any missing or
 * mistyped view makes the constructor throw.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ShoppingCarAdapter$CashCouponLstViewHoder_ViewBinding implements Unbinder {
  private ShoppingCarAdapter.CashCouponLstViewHoder target;

  @UiThread
  public ShoppingCarAdapter$CashCouponLstViewHoder_ViewBinding(
      ShoppingCarAdapter.CashCouponLstViewHoder target, View source) {
    this.target = target;

    target.recycleviewShoppingcartSelect = Utils.findRequiredViewAsType(source, R.id.recycleview_shoppingcart_select, "field 'recycleviewShoppingcartSelect'", ImageView.class);
    target.recycleviewShoppingcartImage = Utils.findRequiredViewAsType(source, R.id.recycleview_shoppingcart_image, "field 'recycleviewShoppingcartImage'", ImageView.class);
    target.recycleviewShoppingcartName = Utils.findRequiredViewAsType(source, R.id.recycleview_shoppingcart_name, "field 'recycleviewShoppingcartName'", TextView.class);
    target.recycleviewShoppingcartInfo = Utils.findRequiredViewAsType(source, R.id.recycleview_shoppingcart_info, "field 'recycleviewShoppingcartInfo'", TextView.class);
    target.recycleviewShoppingcartLess = Utils.findRequiredViewAsType(source, R.id.recycleview_shoppingcart_less, "field 'recycleviewShoppingcartLess'", ImageView.class);
    target.recycleviewShoppingcartNum = Utils.findRequiredViewAsType(source, R.id.recycleview_shoppingcart_num, "field 'recycleviewShoppingcartNum'", TextView.class);
    target.recycleviewShoppingcartAdd = Utils.findRequiredViewAsType(source, R.id.recycleview_shoppingcart_add, "field 'recycleviewShoppingcartAdd'", ImageView.class);
    // The class passed must match the field type: change is bound as a LinearLayout, so the lookup
    // fails if the layout puts another view type under that id.
    target.recycleviewShoppingcartChange = Utils.findRequiredViewAsType(source, R.id.recycleview_shoppingcart_change, "field 'recycleviewShoppingcartChange'", LinearLayout.class);
    target.recycleviewShoppingcartNumMoney = Utils.findRequiredViewAsType(source, R.id.recycleview_shoppingcart_num_money, "field 'recycleviewShoppingcartNumMoney'", TextView.class);
    target.recycleviewShoppingcartcartMoney = Utils.findRequiredViewAsType(source, R.id.recycleview_shoppingcartcart_money, "field 'recycleviewShoppingcartcartMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarAdapter.CashCouponLstViewHoder target = this.target;
    // Guards against a second unbind; after the first call target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no view references once unbound, so nothing bound
    // here is reached through it afterwards.
    target.recycleviewShoppingcartSelect = null;
    target.recycleviewShoppingcartImage = null;
    target.recycleviewShoppingcartName = null;
    target.recycleviewShoppingcartInfo = null;
    target.recycleviewShoppingcartLess = null;
    target.recycleviewShoppingcartNum = null;
    target.recycleviewShoppingcartAdd = null;
    target.recycleviewShoppingcartChange = null;
    target.recycleviewShoppingcartNumMoney = null;
    target.recycleviewShoppingcartcartMoney = null;
  }
}
