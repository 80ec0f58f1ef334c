/*
 * Connects each of DistributorRuleActivity's fourteen @BindView fields to its view, for use
 * through the ButterKnife library. The constructor looks up every id in a source view and casts it
 * to the field's type; a lookup that finds nothing or the wrong type fails. unbind sets all the
 * fields back to null and drops the target, so it works once per binding.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class DistributorRuleActivity_ViewBinding implements Unbinder {
  private DistributorRuleActivity target;

  @UiThread
  public DistributorRuleActivity_ViewBinding(DistributorRuleActivity target) {
    // Uses the window's decor view as the source, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorRuleActivity_ViewBinding(DistributorRuleActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is missing or has the wrong
    // type.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.distributewebview = Utils.findRequiredViewAsType(source, R.id.activity_apply_distributewebview, "field 'distributewebview'", WebView.class);
    target.shareInvitefriendLin = Utils.findRequiredViewAsType(source, R.id.activity_apply_shareInvitefriendLin, "field 'shareInvitefriendLin'", LinearLayout.class);
    target.distributorStateImg = Utils.findRequiredViewAsType(source, R.id.activity_apply_distributorStateImg, "field 'distributorStateImg'", ImageView.class);
    target.distributorStateTxt = Utils.findRequiredViewAsType(source, R.id.activity_apply_distributorStateTxt, "field 'distributorStateTxt'", TextView.class);
    target.applyDistributorLin = Utils.findRequiredViewAsType(source, R.id.activity_apply_applyDistributorLin, "field 'applyDistributorLin'", LinearLayout.class);
    target.applydistributorTxt = Utils.findRequiredViewAsType(source, R.id.activity_apply_applydistributorTxt, "field 'applydistributorTxt'", TextView.class);
    target.applyIconImg = Utils.findRequiredViewAsType(source, R.id.activity_apply_applyIconImg, "field 'applyIconImg'", ImageView.class);
    // divisionView is a plain View, so it is found without a type cast.
    target.divisionView = Utils.findRequiredView(source, R.id.activity_apply_divisionView, "field 'divisionView'");
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.haveRelayout = Utils.findRequiredViewAsType(source, R.id.activity_apply_haveRelayout, "field 'haveRelayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorRuleActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so any later call reaches the guard
    // above.
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.distributewebview = null;
    target.shareInvitefriendLin = null;
    target.distributorStateImg = null;
    target.distributorStateTxt = null;
    target.applyDistributorLin = null;
    target.applydistributorTxt = null;
    target.applyIconImg = null;
    target.divisionView = null;
    target.headlayout = null;
    target.haveRelayout = null;
    target.mProgressView = null;
  }
}
