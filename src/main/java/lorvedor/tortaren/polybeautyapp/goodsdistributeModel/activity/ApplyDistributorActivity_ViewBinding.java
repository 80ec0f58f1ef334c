/*
 * Wires the nine views of ApplyDistributorActivity to the activity's fields, including the
 * RotationLoadingView progress spinner, and clears them on unbind. The one-argument constructor
 * roots every lookup at the window's decor view; the two-argument form accepts any root. Each id
 * must resolve to a view of the field's type, or binding fails at that lookup. A layout change
 * that drops or retypes one of these ids therefore breaks the screen when binding runs. unbind
 * clears the target first and then every field, so the activity no longer references these views
 * afterwards.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class ApplyDistributorActivity_ViewBinding implements Unbinder {
  private ApplyDistributorActivity target;

  @UiThread
  public ApplyDistributorActivity_ViewBinding(ApplyDistributorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDistributorActivity_ViewBinding(ApplyDistributorActivity target, View source) {
    this.target = target;

    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.dismissalTxt = Utils.findRequiredViewAsType(source, R.id.activity_applydistributor_dismissalTxt, "field 'dismissalTxt'", TextView.class);
    target.loginPhoneTxt = Utils.findRequiredViewAsType(source, R.id.activity_applydistributor_loginPhoneTxt, "field 'loginPhoneTxt'", TextView.class);
    target.realNameEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_applydistributor_realNameEdtxt, "field 'realNameEdtxt'", EditText.class);
    target.idcardNumEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_applydistributor_idcardNumEdtxt, "field 'idcardNumEdtxt'", EditText.class);
    target.submitApplyText = Utils.findRequiredViewAsType(source, R.id.activity_applydistributor_submitApplyText, "field 'submitApplyText'", TextView.class);
    // The progress view is bound like any other view, so the layout must declare this id as a
    // RotationLoadingView.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.activity_applydistributor_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDistributorActivity target = this.target;
    // A null target means unbind already ran; repeating it throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.dismissalTxt = null;
    target.loginPhoneTxt = null;
    target.realNameEdtxt = null;
    target.idcardNumEdtxt = null;
    target.submitApplyText = null;
    target.mProgressView = null;
  }
}
