/*
 * Binds a PromotionalGoodsListAdapter.InvitationListViewHoder to its row views. The constructor
 * finds the goods image and the three text views by id in the source view and assigns them to the
 * holder. unbind drops the stored target and then nulls each of those four fields.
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
 * 描述：  推广商品
 */

public class PromotionalGoodsListAdapter$InvitationListViewHoder_ViewBinding implements Unbinder {
  private PromotionalGoodsListAdapter.InvitationListViewHoder target;

  @UiThread
  public PromotionalGoodsListAdapter$InvitationListViewHoder_ViewBinding(
      PromotionalGoodsListAdapter.InvitationListViewHoder target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent from the inflated layout or the view has
    // another type, so the layout must contain all four views.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.recycleview_promotiongoods_goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_promotiongoods_goodsNameTxt, "field 'goodsNameTxt'", TextView.class);
    target.rateNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_promotiongoods_rateNumTxt, "field 'rateNumTxt'", TextView.class);
    target.estimateMoneyTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_promotiongoods_estimateMoneyTxt, "field 'estimateMoneyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionalGoodsListAdapter.InvitationListViewHoder target = this.target;
    // Calling unbind twice throws because target is nulled on the first call; each binding is
    // cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsNameTxt = null;
    target.rateNumTxt = null;
    target.estimateMoneyTxt = null;
  }
}
