/*
 * Connects each view field of an AllOrderAdapter.NoCompleteViewHoder to its widget in the order
 * item layout, and later clears those references. The constructor looks up all sixteen ids under
 * the given source view and casts each one to the field's widget type. A layout that lacks one of
 * these ids, or holds the wrong widget class, therefore fails when the holder is bound rather than
 * when the field is first used. unbind() releases the holder and every view; each binding allows
 * one successful call.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class AllOrderAdapter$NoCompleteViewHoder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind(), which is how a repeated
   * unbind is detected.
   */
  private AllOrderAdapter.NoCompleteViewHoder target;

  @UiThread
  public AllOrderAdapter$NoCompleteViewHoder_ViewBinding(AllOrderAdapter.NoCompleteViewHoder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view cannot be cast;
    // the quoted text names the field in that error message.
    target.orderCodeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_orderCodeTxt, "field 'orderCodeTxt'", TextView.class);
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_projectImg, "field 'projectImg'", ImageView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_projectNameTxt, "field 'projectNameTxt'", TextView.class);
    target.goodsPriceTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_goodsPriceTxt, "field 'goodsPriceTxt'", TextView.class);
    target.oldgoodsPriceTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_oldgoodsPriceTxt, "field 'oldgoodsPriceTxt'", TextView.class);
    target.buyGoodsNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_buyGoodsNumTxt, "field 'buyGoodsNumTxt'", TextView.class);
    target.liveTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_liveTimeTxt, "field 'liveTimeTxt'", TextView.class);
    target.evaluateTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_evaluateTxt, "field 'evaluateTxt'", TextView.class);
    target.watchimmediatelyTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_watchimmediatelyTxt, "field 'watchimmediatelyTxt'", TextView.class);
    // These two containers are alternatives; the adapter shows one and hides the other depending
    // on how many images an order has.
    target.moreRel = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_productRelayout_more, "field 'moreRel'", RelativeLayout.class);
    target.littleRel = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_productRelayout_little, "field 'littleRel'", RelativeLayout.class);
    target.shopImg1 = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_shopImg1, "field 'shopImg1'", ImageView.class);
    target.shopImg2 = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_shopImg2, "field 'shopImg2'", ImageView.class);
    target.shopImg3 = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_shopImg3, "field 'shopImg3'", ImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_money, "field 'money'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.recycleview_allorder_number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderAdapter.NoCompleteViewHoder target = this.target;
    // A second unbind() on the same binding throws here, so owners must call it at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that any later call fails the null check above
    // instead of repeating the work.
    this.target = null;

    // Dropping every view reference lets the item layout be released even if the holder object
    // itself is still reachable.
    target.orderCodeTxt = null;
    target.projectImg = null;
    target.projectNameTxt = null;
    target.goodsPriceTxt = null;
    target.oldgoodsPriceTxt = null;
    target.buyGoodsNumTxt = null;
    target.liveTimeTxt = null;
    target.evaluateTxt = null;
    target.watchimmediatelyTxt = null;
    target.moreRel = null;
    target.littleRel = null;
    target.shopImg1 = null;
    target.shopImg2 = null;
    target.shopImg3 = null;
    target.money = null;
    target.number = null;
  }
}
