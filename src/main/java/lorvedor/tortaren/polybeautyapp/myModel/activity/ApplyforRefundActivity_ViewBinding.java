/*
 * Connects ApplyforRefundActivity's ten view fields to views found by id, and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument one
 * looks up each id in the given root and casts it to the field's type, failing if a view is absent
 * or of another type. unbind sets the target and each field to null, and a second call throws
 * IllegalStateException.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ApplyforRefundActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private ApplyforRefundActivity target;

  @UiThread
  public ApplyforRefundActivity_ViewBinding(ApplyforRefundActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyforRefundActivity_ViewBinding(ApplyforRefundActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the id is absent or the view has the
    // wrong type.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.orderStateTxt = Utils.findRequiredViewAsType(source, R.id.activity_applyrefund_orderStateTxt, "field 'orderStateTxt'", TextView.class);
    target.reasonsRefundLin = Utils.findRequiredViewAsType(source, R.id.activity_applyrefund_reasonsRefundLin, "field 'reasonsRefundLin'", LinearLayout.class);
    target.kindlyReminderLin = Utils.findRequiredViewAsType(source, R.id.activity_applyrefund_kindlyReminderLin, "field 'kindlyReminderLin'", LinearLayout.class);
    target.reasonsRefundTxt = Utils.findRequiredViewAsType(source, R.id.activity_applyrefund_reasonsRefundTxt, "field 'reasonsRefundTxt'", TextView.class);
    target.contactRefundTxt = Utils.findRequiredViewAsType(source, R.id.activity_applyrefund_contactRefundTxt, "field 'contactRefundTxt'", EditText.class);
    target.contactInfoTxt = Utils.findRequiredViewAsType(source, R.id.activity_applyrefund_contactInfoTxt, "field 'contactInfoTxt'", EditText.class);
    target.applyLoanTxt = Utils.findRequiredViewAsType(source, R.id.activity_applyrefund_applyLoanTxt, "field 'applyLoanTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyforRefundActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.orderStateTxt = null;
    target.reasonsRefundLin = null;
    target.kindlyReminderLin = null;
    target.reasonsRefundTxt = null;
    target.contactRefundTxt = null;
    target.contactInfoTxt = null;
    target.applyLoanTxt = null;
  }
}
