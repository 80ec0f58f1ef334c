/*
 * Binds a PromotionalOrderListAdapter.InvitationListViewHoder to the eight views of its order row.
 * The views are the buyer's avatar and nickname, the time, the goods image, name, rate and amount,
 * and the order state text. The constructor looks each one up by id in the source view. unbind
 * nulls the target first and then every one of those eight fields.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

/**
 *
 * 描述：推广订单
 */

public class PromotionalOrderListAdapter$InvitationListViewHoder_ViewBinding implements Unbinder {
  private PromotionalOrderListAdapter.InvitationListViewHoder target;

  @UiThread
  public PromotionalOrderListAdapter$InvitationListViewHoder_ViewBinding(
      PromotionalOrderListAdapter.InvitationListViewHoder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type makes construction fail,
    // so the row layout must define all eight views.
    target.personImg = Utils.findRequiredViewAsType(source, R.id.recycleview_promotionorder_personImg, "field 'personImg'", ImageView.class);
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_promotionorder_nickNameTxt, "field 'nickNameTxt'", TextView.class);
    target.releaseTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_promotionorder_releaseTimeTxt, "field 'releaseTimeTxt'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.recycleview_promotionorder_goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_promotionorder_goodsNameTxt, "field 'goodsNameTxt'", TextView.class);
    target.rateNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_promotionorder_rateNumTxt, "field 'rateNumTxt'", TextView.class);
    target.estimateMoneyTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_promotionorder_estimateMoneyTxt, "field 'estimateMoneyTxt'", TextView.class);
    target.orderStateTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_promotionorder_orderStateTxt, "field 'orderStateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionalOrderListAdapter.InvitationListViewHoder target = this.target;
    // A repeated unbind throws since target was already cleared; each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personImg = null;
    target.nickNameTxt = null;
    target.releaseTimeTxt = null;
    target.goodsImg = null;
    target.goodsNameTxt = null;
    target.rateNumTxt = null;
    target.estimateMoneyTxt = null;
    target.orderStateTxt = null;
  }
}
