/*
 * Connects the ten child views of a pending-payment order row to the holder's fields, and nulls
 * all of them on unbind. The views run from the publisher image and nickname, through the project
 * image, name and time and the money views, to the cancel and watch texts and a container layout.
 * Each lookup is by id in the row root and casts the view to the field's declared type; it throws,
 * naming the field, if the id is missing.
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

public class PendingpaymentAdapter$PendingpaymentViewHoder_ViewBinding implements Unbinder {
  private PendingpaymentAdapter.PendingpaymentViewHoder target;

  @UiThread
  public PendingpaymentAdapter$PendingpaymentViewHoder_ViewBinding(
      PendingpaymentAdapter.PendingpaymentViewHoder target, View source) {
    this.target = target;

    target.publishImg = Utils.findRequiredViewAsType(source, R.id.recycleview_pendingpayment_publishImg, "field 'publishImg'", ImageView.class);
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_pendingpayment_nickNameTxt, "field 'nickNameTxt'", TextView.class);
    // projectImg is the view whose size PendingpaymentAdapter sets on every bind, so its id must
    // be in the layout for that sizing to happen.
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.recycleview_pendingpayment_projectImg, "field 'projectImg'", ImageView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_pendingpayment_projectNameTxt, "field 'projectNameTxt'", TextView.class);
    target.liveTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_pendingpayment_liveTimeTxt, "field 'liveTimeTxt'", TextView.class);
    target.moneyTypeImg = Utils.findRequiredViewAsType(source, R.id.recycleview_pendingpayment_moneyTypeImg, "field 'moneyTypeImg'", ImageView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_pendingpayment_moneyTxt, "field 'moneyTxt'", TextView.class);
    target.cancelTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_pendingpayment_cancelTxt, "field 'cancelTxt'", TextView.class);
    target.watchimmediatelyTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_pendingpayment_watchimmediatelyTxt, "field 'watchimmediatelyTxt'", TextView.class);
    // This lookup casts to RelativeLayout, so the layout must put this id on a RelativeLayout or
    // binding fails.
    target.createRelayout = Utils.findRequiredViewAsType(source, R.id.recycleview_pendingpayment_createRelayout, "field 'createRelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingpaymentAdapter.PendingpaymentViewHoder target = this.target;
    // Guards against a second unbind. target is nulled right after this check, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so once unbound the holder no longer
    // reaches any of the row's views.
    target.publishImg = null;
    target.nickNameTxt = null;
    target.projectImg = null;
    target.projectNameTxt = null;
    target.liveTimeTxt = null;
    target.moneyTypeImg = null;
    target.moneyTxt = null;
    target.cancelTxt = null;
    target.watchimmediatelyTxt = null;
    target.createRelayout = null;
  }
}
