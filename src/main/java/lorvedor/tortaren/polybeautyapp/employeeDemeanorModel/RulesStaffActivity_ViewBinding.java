/*
 * Assigns each view field of RulesStaffActivity from the layout by id, and clears all of them
 * again on unbind. The constructors do all the lookups at once, and unbind may be called only once
 * per binding.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.CountdownControlLin;

public class RulesStaffActivity_ViewBinding implements Unbinder {
  private RulesStaffActivity target;

  @UiThread
  public RulesStaffActivity_ViewBinding(RulesStaffActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RulesStaffActivity_ViewBinding(RulesStaffActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type, so a layout change surfaces at bind time.
    target.headImgView = Utils.findRequiredViewAsType(source, R.id.base_staffhead_headImgView, "field 'headImgView'", ImageView.class);
    target.participantNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_participantNumTxt, "field 'participantNumTxt'", TextView.class);
    target.cumulativeVoteNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_cumulativeVoteNumTxt, "field 'cumulativeVoteNumTxt'", TextView.class);
    target.visitsNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_visitsNumTxt, "field 'visitsNumTxt'", TextView.class);
    target.countdownLin = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_countdownLin, "field 'countdownLin'", CountdownControlLin.class);
    target.activityStateTxt = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_activityStateTxt, "field 'activityStateTxt'", TextView.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_rulesStaff_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_rulesStaff_mWebView, "field 'mWebView'", WebView.class);
    target.leftImgIcon = Utils.findRequiredViewAsType(source, R.id.activity_rulesStaff_leftImgIcon, "field 'leftImgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesStaffActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after unbinding.
    target.headImgView = null;
    target.participantNumTxt = null;
    target.cumulativeVoteNumTxt = null;
    target.visitsNumTxt = null;
    target.countdownLin = null;
    target.activityStateTxt = null;
    target.leftRelayout = null;
    target.mWebView = null;
    target.leftImgIcon = null;
  }
}
