/*
 * Looks up each view of the staff main screen from a root view and stores it into the matching
 * field of a StaffMainActivity, then nulls those fields again on unbind. The one-argument
 * constructor searches from the activity window's decor view, so it only succeeds once the
 * activity's layout is in that window. Lookups run in field order. A missing id or a view of the
 * wrong class throws at the first failing field, leaving the fields before it already set. unbind
 * works once; a second call throws because target has been nulled.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.CountdownControlLin;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class StaffMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is non-null from construction until unbind, and unbind
   * uses its nullness to detect a repeated call.
   */
  private StaffMainActivity target;

  @UiThread
  public StaffMainActivity_ViewBinding(StaffMainActivity target) {
    // Searching from the decor view lets the lookups reach any view in the window, not only those
    // under the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffMainActivity_ViewBinding(StaffMainActivity target, View source) {
    // Stored before the lookups. If a lookup throws, the constructor fails and no binder reaches
    // the caller, so unbind is never called on a half-filled target.
    this.target = target;

    // Each lookup passes a description naming the field, so a failure message says which field's
    // view was missing or had the wrong class.
    target.headRelayout = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_headRelayout, "field 'headRelayout'",
            RelativeLayout.class);
    target.leftRelayout = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_leftRelayout, "field 'leftRelayout'",
            RelativeLayout.class);
    target.reallyRelayout = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_reallyRelayout,
            "field 'reallyRelayout'", RelativeLayout.class);
    target.reallyLeftRelayout = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_reallyLeftRelayout,
            "field 'reallyLeftRelayout'", RelativeLayout.class);
    target.reallyTitleTxt = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_reallyTitleTxt,
            "field 'reallyTitleTxt'", TextView.class);
    target.leftImgIcon = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_leftImgIcon, "field 'leftImgIcon'",
            ImageView.class);
    // This id has a different prefix from the activity_staffmain ones, yet it must still resolve
    // under the same root view or construction throws.
    target.headImgView = Utils
        .findRequiredViewAsType(source, R.id.base_staffhead_headImgView, "field 'headImgView'",
            ImageView.class);
    target.participantNumTxt = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_participantNumTxt,
            "field 'participantNumTxt'", TextView.class);
    target.cumulativeVoteNumTxt = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_cumulativeVoteNumTxt,
            "field 'cumulativeVoteNumTxt'", TextView.class);
    target.visitsNumTxt = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_visitsNumTxt, "field 'visitsNumTxt'",
            TextView.class);
    target.activityTimeTxt = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_activityTimeTxt,
            "field 'activityTimeTxt'", TextView.class);
    target.activityRuleTxt = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_activityRuleTxt,
            "field 'activityRuleTxt'", TextView.class);
    // The cast target is the app's own CountdownControlLin, so the view behind this id must be
    // that class or a subclass.
    target.countdownLin = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_countdownLin, "field 'countdownLin'",
            CountdownControlLin.class);
    target.activityStateTxt = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_activityStateTxt,
            "field 'activityStateTxt'", TextView.class);
    target.introducteActivityLin = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_introducteActivityLin,
            "field 'introducteActivityLin'", LinearLayout.class);
    target.searchpersonEdtxt = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_searchpersonEdtxt,
            "field 'searchpersonEdtxt'", EditText.class);
    target.searchpersonLin = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_searchpersonLin,
            "field 'searchpersonLin'", LinearLayout.class);
    target.latestSortRdgroup = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_latestSortRdgroup,
            "field 'latestSortRdgroup'", RadioGroup.class);
    target.backhomeLin = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_backhomeLin, "field 'backhomeLin'",
            LinearLayout.class);
    target.signupLin = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_signupLin, "field 'signupLin'",
            LinearLayout.class);
    target.searchLayout = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_searchLayout, "field 'searchLayout'",
            RelativeLayout.class);
    target.rankingLin = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_rankingLin, "field 'rankingLin'",
            LinearLayout.class);
    target.ruleLin = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_ruleLin, "field 'ruleLin'",
            LinearLayout.class);
    target.moreLoadTxt = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_moreLoadTxt, "field 'moreLoadTxt'",
            TextView.class);
    target.staffRecycleView = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_staffRecycleView,
            "field 'staffRecycleView'", RecyclerView.class);
    // The field is bound as a NestedScrollView, so the view behind this id must be one; any other
    // class throws here.
    target.haveDataRelayout = Utils
        .findRequiredViewAsType(source, R.id.activity_staffmain_haveDataRelayout,
            "field 'haveDataRelayout'", NestedScrollView.class);
    // These last two ids also use another prefix and are required like the rest, so the root must
    // contain them too.
    target.headlayout = Utils
        .findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'",
            RelativeLayout.class);
    target.mProgressView = Utils
        .findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'",
            RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffMainActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder drops its reference to the activity before the fields are
    // reset.
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.reallyRelayout = null;
    target.reallyLeftRelayout = null;
    target.reallyTitleTxt = null;
    target.leftImgIcon = null;
    target.headImgView = null;
    target.participantNumTxt = null;
    target.cumulativeVoteNumTxt = null;
    target.visitsNumTxt = null;
    target.activityTimeTxt = null;
    target.activityRuleTxt = null;
    target.countdownLin = null;
    target.activityStateTxt = null;
    target.introducteActivityLin = null;
    target.searchpersonEdtxt = null;
    target.searchpersonLin = null;
    target.latestSortRdgroup = null;
    target.backhomeLin = null;
    target.signupLin = null;
    target.searchLayout = null;
    target.rankingLin = null;
    target.ruleLin = null;
    target.moreLoadTxt = null;
    target.staffRecycleView = null;
    target.haveDataRelayout = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
