/*
 * Looks up the ten views of one cash-coupon row and stores them in the row holder's fields, then
 * clears them again on unbind. The constructor must run with the inflated row as source before the
 * adapter touches any of those fields. Each lookup goes through findRequiredViewAsType, which
 * fails with an exception naming the field when the id is absent or the view has another type.
 * unbind nulls every field and its own target reference, so the holder no longer keeps the views,
 * and a second call throws.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class CashCouponLstAdapter$CashCouponLstViewHoder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set in the constructor and nulled by unbind, which uses that null to
   * detect a repeated call.
   */
  private CashCouponLstAdapter.CashCouponLstViewHoder target;

  @UiThread
  public CashCouponLstAdapter$CashCouponLstViewHoder_ViewBinding(CashCouponLstAdapter.CashCouponLstViewHoder target,
      View source) {
    this.target = target;

    target.getMoneyTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_cashcouponlst_getMoneyTxt, "field 'getMoneyTxt'", TextView.class);
    target.getMoneyText = Utils.findRequiredViewAsType(source, R.id.recycleview_cashcouponlst_getMoneyText, "field 'getMoneyText'", TextView.class);
    target.couponTitleTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_cashcouponlst_couponTitleTxt, "field 'couponTitleTxt'", TextView.class);
    target.couponTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_cashcouponlst_couponTimeTxt, "field 'couponTimeTxt'", TextView.class);
    target.goodsRulesTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_cashcouponlst_goodsRulesTxt, "field 'goodsRulesTxt'", TextView.class);
    target.moreRulesTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_cashcouponlst_moreRulesTxt, "field 'moreRulesTxt'", TextView.class);
    target.moreRulesImg = Utils.findRequiredViewAsType(source, R.id.recycleview_cashcouponlst_moreRulesImg, "field 'moreRulesImg'", ImageView.class);
    target.couponStateImg = Utils.findRequiredViewAsType(source, R.id.recycleview_cashcouponlst_couponStateImg, "field 'couponStateImg'", ImageView.class);
    target.moreRulesLin = Utils.findRequiredViewAsType(source, R.id.recycleview_cashcouponlst_moreRulesLin, "field 'moreRulesLin'", LinearLayout.class);
    target.couponitemLayout = Utils.findRequiredViewAsType(source, R.id.recycleview_cashcouponlst_couponitemLayout, "field 'couponitemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCouponLstAdapter.CashCouponLstViewHoder target = this.target;
    // A cleared target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getMoneyTxt = null;
    target.getMoneyText = null;
    target.couponTitleTxt = null;
    target.couponTimeTxt = null;
    target.goodsRulesTxt = null;
    target.moreRulesTxt = null;
    target.moreRulesImg = null;
    target.couponStateImg = null;
    target.moreRulesLin = null;
    target.couponitemLayout = null;
  }
}
