/*
 * Connects MakeAppointActivity's view fields to views in its layout and later disconnects them.
 * The constructor looks up each view by resource id and assigns it to the matching field, and
 * unbind sets all those fields back to null. The target reference is the only state, and it
 * records whether the bindings are still live. Binding has to happen after the activity's content
 * is in place, and unbind may run only once per binding object.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

/**
 * Implements Butter Knife's Unbinder so the activity can release all of its bound views through
 * one unbind call.
 */
public class MakeAppointActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign of a repeated call.
   */
  private MakeAppointActivity target;

  /**
   * Searches the activity's whole window by starting from its decor view, so it must run after the
   * content view is set, otherwise the lookups find nothing and fail.
   */
  @UiThread
  public MakeAppointActivity_ViewBinding(MakeAppointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills 27 fields in the order listed. Each lookup fails with an exception if the id is absent
   * under source or the view is not of the given class, and a failure part-way leaves the earlier
   * fields already assigned.
   */
  @UiThread
  public MakeAppointActivity_ViewBinding(MakeAppointActivity target, View source) {
    this.target = target;

    // The quoted text names the field, so a failed lookup's error message says which binding
    // broke.
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    // This id has a fragment-style prefix but must still be present under source, like every other
    // id here.
    target.selectProjectRootView = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_selectProject_rootView, "field 'selectProjectRootView'", LinearLayout.class);
    target.selectStoreLin = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_selectStoreLin, "field 'selectStoreLin'", LinearLayout.class);
    target.selectappointLin = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_selectappointLin, "field 'selectappointLin'", LinearLayout.class);
    target.selectMngLin = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_selectMngLin, "field 'selectMngLin'", LinearLayout.class);
    target.selectMngTxt = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_selectMngTxt, "field 'selectMngTxt'", TextView.class);
    target.selectManagerTxt = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_selectManagerTxt, "field 'selectManagerTxt'", TextView.class);
    target.shoptotalTxt = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_shoptotalTxt, "field 'shoptotalTxt'", TextView.class);
    target.getStoreLin = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_getStoreLin, "field 'getStoreLin'", LinearLayout.class);
    target.selectTimLin = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_selectTimLin, "field 'selectTimLin'", LinearLayout.class);
    target.selectManagerLin = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_selectManagerLin, "field 'selectManagerLin'", LinearLayout.class);
    target.selectshoptotalLin = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_selectshoptotalLin, "field 'selectshoptotalLin'", LinearLayout.class);
    target.selectStoreTxt = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_selectStoreTxt, "field 'selectStoreTxt'", TextView.class);
    target.callphoneTxt = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_callphoneTxt, "field 'callphoneTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_addressTxt, "field 'addressTxt'", TextView.class);
    target.selectTimTxt = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_selectTimTxt, "field 'selectTimTxt'", TextView.class);
    target.searchLin = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_searchLin, "field 'searchLin'", LinearLayout.class);
    target.searchEdtxtLin = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_searchEdtxtLin, "field 'searchEdtxtLin'", LinearLayout.class);
    target.leftIconImg = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_leftIconImg, "field 'leftIconImg'", ImageView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_rightImg, "field 'rightImg'", ImageView.class);
    target.rightRadioBtn = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_rightRadioBtn, "field 'rightRadioBtn'", RadioButton.class);
    target.appointBtn = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_appointBtn, "field 'appointBtn'", TextView.class);
    target.productRl = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_productRl, "field 'productRl'", RelativeLayout.class);
    target.project_num = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_project_num, "field 'project_num'", TextView.class);
    target.project_more = Utils.findRequiredViewAsType(source, R.id.activity_makeappoint_project_more, "field 'project_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local so the field can be cleared first while the activity's
    // fields below are still reachable.
    MakeAppointActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRelayout = null;
    target.headRelayout = null;
    target.titleTxt = null;
    target.selectProjectRootView = null;
    target.selectStoreLin = null;
    target.selectappointLin = null;
    target.selectMngLin = null;
    target.selectMngTxt = null;
    target.selectManagerTxt = null;
    target.shoptotalTxt = null;
    target.getStoreLin = null;
    target.selectTimLin = null;
    target.selectManagerLin = null;
    target.selectshoptotalLin = null;
    target.selectStoreTxt = null;
    target.callphoneTxt = null;
    target.addressTxt = null;
    target.selectTimTxt = null;
    target.searchLin = null;
    target.searchEdtxtLin = null;
    target.leftIconImg = null;
    target.rightImg = null;
    target.rightRadioBtn = null;
    target.appointBtn = null;
    target.productRl = null;
    target.project_num = null;
    target.project_more = null;
  }
}
