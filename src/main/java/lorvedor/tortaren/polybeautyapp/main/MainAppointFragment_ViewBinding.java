/*
 * Binds the views of MainAppointFragment's layout to that fragment's fields and later clears them,
 * using the ButterKnife Unbinder contract. The constructor looks up each view by resource id
 * inside the given source view. It casts each view to the field's declared type and assigns it
 * directly to the fragment. unbind() reverses this by nulling every field it assigned. The binding
 * object holds the only link to the fragment, and unbind() drops that link, so a second unbind()
 * call is an error.
 */
package lorvedor.tortaren.polybeautyapp.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

/**
 * One instance serves one fragment view. The caller keeps the returned Unbinder and calls unbind()
 * when the fragment's views go away, so the fragment no longer holds the old views.
 */
public class MainAppointFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(), and unbind() uses it as its "still bound"
   * flag.
   */
  private MainAppointFragment target;

  /**
   * Must run on the main thread. It must finish before the fragment reads any of the fields below,
   * because they are only set here.
   */
  @UiThread
  public MainAppointFragment_ViewBinding(MainAppointFragment target, View source) {
    this.target = target;

    // Each lookup is required: if source has no view with this id, or the view is not of the given
    // class, ButterKnife throws. The quoted field name appears in that error message, so a layout
    // change that drops an id fails loudly here rather than with a later NullPointerException.
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayouta, "field 'headRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.selectProjectRootView = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_selectProject_rootView, "field 'selectProjectRootView'", LinearLayout.class);
    target.productRl = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_productRl, "field 'productRl'", RelativeLayout.class);
    target.project_num = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_project_num, "field 'project_num'", TextView.class);
    target.project_more = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_project_more, "field 'project_more'", TextView.class);
    target.selectStoreLin = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_selectStoreLin, "field 'selectStoreLin'", LinearLayout.class);
    target.selectappointLin = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_selectappointLin, "field 'selectappointLin'", LinearLayout.class);
    target.selectMngLin = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_selectMngLin, "field 'selectMngLin'", LinearLayout.class);
    target.selectMngTxt = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_selectMngTxt, "field 'selectMngTxt'", TextView.class);
    target.selectManagerTxt = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_selectManagerTxt, "field 'selectManagerTxt'", TextView.class);
    target.shoptotalTxt = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_shoptotalTxt, "field 'shoptotalTxt'", TextView.class);
    target.getStoreLin = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_getStoreLin, "field 'getStoreLin'", LinearLayout.class);
    target.selectTimLin = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_selectTimLin, "field 'selectTimLin'", LinearLayout.class);
    target.selectManagerLin = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_selectManagerLin, "field 'selectManagerLin'", LinearLayout.class);
    target.selectshoptotalLin = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_selectshoptotalLin, "field 'selectshoptotalLin'", LinearLayout.class);
    target.selectStoreTxt = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_selectStoreTxt, "field 'selectStoreTxt'", TextView.class);
    target.callphoneTxt = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_callphoneTxt, "field 'callphoneTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_addressTxt, "field 'addressTxt'", TextView.class);
    target.selectTimTxt = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_selectTimTxt, "field 'selectTimTxt'", TextView.class);
    // The field is declared ImageView, so the view found under this id must be an ImageView or a
    // subclass of it.
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_search, "field 'searchImg'", ImageView.class);
    target.searchLin = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_searchLin, "field 'searchLin'", LinearLayout.class);
    target.searchEdtxtLin = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_searchEdtxtLin, "field 'searchEdtxtLin'", LinearLayout.class);
    target.leftIconImg = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_leftIconImg, "field 'leftIconImg'", ImageView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_rightImg, "field 'rightImg'", ImageView.class);
    // Cast to RadioButton, so the view found under this id must be a RadioButton or a subclass of
    // it.
    target.rightRadioBtn = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_rightRadioBtn, "field 'rightRadioBtn'", RadioButton.class);
    // Typed as TextView, so any TextView subclass in the layout, such as a Button, passes the
    // class check.
    target.appointBtn = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_appointBtn, "field 'appointBtn'", TextView.class);
    // These ids carry the before_loading_ prefix instead of fragment_makeappoint_. They are still
    // searched for under the same source view, so that hierarchy must contain them as well.
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    // The view under this id must be a RotationLoadingView or a subclass, or the class check
    // throws.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    target.fragmentMakeappointNickNameTxt = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_nickNameTxt, "field 'fragmentMakeappointNickNameTxt'", TextView.class);
    target.fragmentMakeappointNumberTxt = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_numberTxt, "field 'fragmentMakeappointNumberTxt'", TextView.class);
    target.fragmentMakeappointIntegralTxt = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_integralTxt, "field 'fragmentMakeappointIntegralTxt'", TextView.class);
    target.fragmentMakeappointToEvaluation = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_toEvaluation, "field 'fragmentMakeappointToEvaluation'", TextView.class);
    target.fragmentMakeappointRootEvaluation = Utils.findRequiredViewAsType(source, R.id.fragment_makeappoint_rootEvaluation, "field 'fragmentMakeappointRootEvaluation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so it can be checked and cleared first, then used to null the
    // fragment's fields.
    MainAppointFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding object no longer points at the
    // fragment.
    this.target = null;

    // After this, any fragment code that still touches these fields sees null. Such code must
    // check for null or not run after unbind().
    target.leftRelayout = null;
    target.headRelayout = null;
    target.titleTxt = null;
    target.selectProjectRootView = null;
    target.productRl = null;
    target.project_num = null;
    target.project_more = null;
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
    target.searchImg = null;
    target.searchLin = null;
    target.searchEdtxtLin = null;
    target.leftIconImg = null;
    target.rightImg = null;
    target.rightRadioBtn = null;
    target.appointBtn = null;
    target.headlayout = null;
    target.mProgressView = null;
    target.fragmentMakeappointNickNameTxt = null;
    target.fragmentMakeappointNumberTxt = null;
    target.fragmentMakeappointIntegralTxt = null;
    target.fragmentMakeappointToEvaluation = null;
    // Nulls the last field the constructor assigned, so every field set in the constructor is now
    // cleared.
    target.fragmentMakeappointRootEvaluation = null;
  }
}
