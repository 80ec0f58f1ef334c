/*
 * Connects a coupon-choice row holder to its five views: the amount, title and time labels and two
 * state icons. The constructor finds each view in the row by resource id, checks its type and
 * stores it in the holder. unbind clears those fields and the holder reference. A missing or
 * mistyped view makes the constructor throw.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ShoppingCartSelectCouponLstAdapter$CashCouponLstViewHoder_ViewBinding implements Unbinder {
  private ShoppingCartSelectCouponLstAdapter.CashCouponLstViewHoder target;

  @UiThread
  public ShoppingCartSelectCouponLstAdapter$CashCouponLstViewHoder_ViewBinding(
      ShoppingCartSelectCouponLstAdapter.CashCouponLstViewHoder target, View source) {
    this.target = target;

    target.getMoneyTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectcouponlst_getMoneyTxt, "field 'getMoneyTxt'", TextView.class);
    target.couponTitleTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectcouponlst_couponTitleTxt, "field 'couponTitleTxt'", TextView.class);
    target.couponTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectcouponlst_couponTimeTxt, "field 'couponTimeTxt'", TextView.class);
    target.couponStateImg = Utils.findRequiredViewAsType(source, R.id.recycleview_selectcouponlst_couponStateImg, "field 'couponStateImg'", ImageView.class);
    target.selectStateImg = Utils.findRequiredViewAsType(source, R.id.recycleview_selectcouponlst_selectStateImg, "field 'selectStateImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartSelectCouponLstAdapter.CashCouponLstViewHoder target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the holder keeps no references to these views.
    target.getMoneyTxt = null;
    target.couponTitleTxt = null;
    target.couponTimeTxt = null;
    target.couponStateImg = null;
    target.selectStateImg = null;
  }
}
