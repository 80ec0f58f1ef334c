/*
 * Connects a SelectCouponLstAdapter.CashCouponLstViewHoder to the five views of one coupon row
 * (amount, title, time, status image and selection mark) and clears them again on unbind.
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

public class SelectCouponLstAdapter$CashCouponLstViewHoder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, which makes a repeated unbind throw
   * IllegalStateException.
   */
  private SelectCouponLstAdapter.CashCouponLstViewHoder target;

  @UiThread
  public SelectCouponLstAdapter$CashCouponLstViewHoder_ViewBinding(SelectCouponLstAdapter.CashCouponLstViewHoder target,
      View source) {
    this.target = target;

    // Each required lookup stops with an error naming the field when its id is absent from the row
    // layout or the view found is of another type.
    target.getMoneyTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectcouponlst_getMoneyTxt, "field 'getMoneyTxt'", TextView.class);
    target.couponTitleTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectcouponlst_couponTitleTxt, "field 'couponTitleTxt'", TextView.class);
    target.couponTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectcouponlst_couponTimeTxt, "field 'couponTimeTxt'", TextView.class);
    target.couponStateImg = Utils.findRequiredViewAsType(source, R.id.recycleview_selectcouponlst_couponStateImg, "field 'couponStateImg'", ImageView.class);
    target.selectStateImg = Utils.findRequiredViewAsType(source, R.id.recycleview_selectcouponlst_selectStateImg, "field 'selectStateImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponLstAdapter.CashCouponLstViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the view fields means a second unbind fails at the check
    // above instead of running again.
    this.target = null;

    target.getMoneyTxt = null;
    target.couponTitleTxt = null;
    target.couponTimeTxt = null;
    target.couponStateImg = null;
    target.selectStateImg = null;
  }
}
