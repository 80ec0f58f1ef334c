/*
 * Looks up the four views of a coupon row by id in the inflated row and stores them in the holder,
 * then nulls them again on unbind. ButterKnife.bind in the holder's constructor finds and creates
 * this class, so the constructor runs once for each holder that is created, and unbind can succeed
 * only once.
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

public class BuySelectCouponLstAdapter$CashCouponLstViewHoder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared, which is why a second unbind throws.
   */
  private BuySelectCouponLstAdapter.CashCouponLstViewHoder target;

  @UiThread
  public BuySelectCouponLstAdapter$CashCouponLstViewHoder_ViewBinding(BuySelectCouponLstAdapter.CashCouponLstViewHoder target,
      View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, when the id is missing from the row or
    // its view is of another class, so the row layout must hold all four views with these types.
    target.getMoneyTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_buyselectcouponlst_getMoneyTxt, "field 'getMoneyTxt'", TextView.class);
    target.couponTitleTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_buyselectcouponlst_couponTitleTxt, "field 'couponTitleTxt'", TextView.class);
    target.couponTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_buyselectcouponlst_couponTimeTxt, "field 'couponTimeTxt'", TextView.class);
    target.selectStateImg = Utils.findRequiredViewAsType(source, R.id.recycleview_buyselectcouponlst_selectStateImg, "field 'selectStateImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySelectCouponLstAdapter.CashCouponLstViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getMoneyTxt = null;
    target.couponTitleTxt = null;
    target.couponTimeTxt = null;
    target.selectStateImg = null;
  }
}
