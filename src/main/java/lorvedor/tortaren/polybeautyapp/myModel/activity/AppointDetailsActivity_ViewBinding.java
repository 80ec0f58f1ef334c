/*
 * Connects every annotated view field of AppointDetailsActivity to its view and later clears those
 * links. The constructor looks up each id in a root view, checks its type and assigns it to the
 * matching field. Without a root view, it uses the window's decor view. unbind drops the target
 * and sets each of the 28 fields back to null. A second call to unbind throws, because the target
 * is already gone.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

/**
 * 预约详情
 */

public class AppointDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null means the bindings were already cleared.
   */
  private AppointDetailsActivity target;

  /**
   * Binds against the whole window, so the activity's content view must already be set when this
   * runs.
   */
  @UiThread
  public AppointDetailsActivity_ViewBinding(AppointDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Every lookup is required, so a missing id or a view of another type
   * stops the binding with an exception instead of leaving a field null.
   */
  @UiThread
  public AppointDetailsActivity_ViewBinding(AppointDetailsActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description, which appears in the exception message when that
    // view cannot be bound.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    // The project row container; later code removes and adds its children but never replaces it.
    target.rootViewTop = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_appoint_rootViewTop, "field 'rootViewTop'", LinearLayout.class);
    target.appointTimeTxt = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_appointTimeTxt, "field 'appointTimeTxt'", TextView.class);
    target.appointStoreTxt = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_appointStoreTxt, "field 'appointStoreTxt'", TextView.class);
    target.appointAdressTxt = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_appointAdressTxt, "field 'appointAdressTxt'", TextView.class);
    target.appointPhoneTxt = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_appointPhoneTxt, "field 'appointPhoneTxt'", TextView.class);
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_firstImg, "field 'firstImg'", ImageView.class);
    target.firstNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_firstNameTxt, "field 'firstNameTxt'", TextView.class);
    target.firstpositionTxt = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_firstpositionTxt, "field 'firstpositionTxt'", TextView.class);
    target.secondImg = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_secondImg, "field 'secondImg'", ImageView.class);
    target.secondNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_secondNameTxt, "field 'secondNameTxt'", TextView.class);
    target.secondpositionTxt = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_secondpositionTxt, "field 'secondpositionTxt'", TextView.class);
    target.thirdImg = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_thirdImg, "field 'thirdImg'", ImageView.class);
    target.thirdNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_thirdNameTxt, "field 'thirdNameTxt'", TextView.class);
    target.thirdpositionTxt = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_thirdpositionTxt, "field 'thirdpositionTxt'", TextView.class);
    // The status text, the button for not yet rated and the rated section are bound like the rest;
    // their visibility is set later from the loaded status.
    target.evaluateStateTxt = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_evaluateStateTxt, "field 'evaluateStateTxt'", TextView.class);
    target.nocommentLinlayout = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_nocommentLinlayout, "field 'nocommentLinlayout'", LinearLayout.class);
    target.hascommentLinlayout = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_hascommentLinlayout, "field 'hascommentLinlayout'", LinearLayout.class);
    // The four rating bars are bound as the app's own RatingBar type, so a stock rating widget
    // under these ids fails the type check.
    target.storeScoreRating = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_storeScoreRating, "field 'storeScoreRating'", RatingBar.class);
    target.serviceScoreRating = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_serviceScoreRating, "field 'serviceScoreRating'", RatingBar.class);
    target.appearanceScoreRating = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_appearanceScoreRating, "field 'appearanceScoreRating'", RatingBar.class);
    target.serviceattitudeScoreRating = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_serviceattitudeScoreRating, "field 'serviceattitudeScoreRating'", RatingBar.class);
    target.saySomeLin = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_saySomeLin, "field 'saySomeLin'", LinearLayout.class);
    target.saySomeTxt = Utils.findRequiredViewAsType(source, R.id.activity_appointdetails_saySomeTxt, "field 'saySomeTxt'", TextView.class);
    // The loading overlay and its spinner are bound with the rest, so they can be shown before the
    // first request.
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDetailsActivity target = this.target;
    // The null check turns a second unbind into an IllegalStateException rather than a silent
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target link is cleared before the fields are, so even a partly finished unbind counts as
    // cleared.
    this.target = null;

    // Setting each field back to null stops the activity from holding its views after unbind; any
    // later use of a field throws NullPointerException.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.rootViewTop = null;
    target.appointTimeTxt = null;
    target.appointStoreTxt = null;
    target.appointAdressTxt = null;
    target.appointPhoneTxt = null;
    target.firstImg = null;
    target.firstNameTxt = null;
    target.firstpositionTxt = null;
    target.secondImg = null;
    target.secondNameTxt = null;
    target.secondpositionTxt = null;
    target.thirdImg = null;
    target.thirdNameTxt = null;
    target.thirdpositionTxt = null;
    target.evaluateStateTxt = null;
    target.nocommentLinlayout = null;
    target.hascommentLinlayout = null;
    target.storeScoreRating = null;
    target.serviceScoreRating = null;
    target.appearanceScoreRating = null;
    target.serviceattitudeScoreRating = null;
    target.saySomeLin = null;
    target.saySomeTxt = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
