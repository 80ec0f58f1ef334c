/*
 * Binds a MyFragment's view fields to views found under an inflated layout, and later releases
 * them. The constructor looks up each id under source and writes the result straight into the
 * target's fields, so the fragment can use those fields only once the binding has been
 * constructed. unbind clears the same fields and drops the held target, so a binding can be
 * unbound once; a second call throws.
 */
package lorvedor.tortaren.polybeautyapp.main;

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
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted field name goes into that error message, so a layout missing any of
    // these ids fails here at binding time rather than later with a NullPointerException in the
    // fragment.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.fragment_my_titleTxt, "field 'titleTxt'", TextView.class);
    target.personImg = Utils.findRequiredViewAsType(source, R.id.fragment_my_personImg, "field 'personImg'", ImageView.class);
    target.nicknameTxt = Utils.findRequiredViewAsType(source, R.id.fragment_my_nicknameTxt, "field 'nicknameTxt'", TextView.class);
    target.followNumTxt = Utils.findRequiredViewAsType(source, R.id.fragment_my_followNumTxt, "field 'followNumTxt'", TextView.class);
    target.fansNumTxt = Utils.findRequiredViewAsType(source, R.id.fragment_my_fansNumTxt, "field 'fansNumTxt'", TextView.class);
    target.experienceNumTxt = Utils.findRequiredViewAsType(source, R.id.fragment_my_experienceNumTxt, "field 'experienceNumTxt'", TextView.class);
    target.followLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_followLin, "field 'followLin'", LinearLayout.class);
    target.fansLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_fansLin, "field 'fansLin'", LinearLayout.class);
    target.experienceLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_experienceLin, "field 'experienceLin'", LinearLayout.class);
    target.healthydietLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_healthydietLin, "field 'healthydietLin'", LinearLayout.class);
    target.healthycaretLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_healthycaretLin, "field 'healthycaretLin'", LinearLayout.class);
    target.testReportLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_testReportLin, "field 'testReportLin'", LinearLayout.class);
    target.gomyprojectLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_gomyprojectLin, "field 'gomyprojectLin'", LinearLayout.class);
    target.mywalletLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_mywalletLin, "field 'mywalletLin'", LinearLayout.class);
    target.vouchersLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_vouchersLin, "field 'vouchersLin'", LinearLayout.class);
    target.shopmallLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_shopmallLin, "field 'shopmallLin'", LinearLayout.class);
    target.myprojectLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_myprojectLin, "field 'myprojectLin'", LinearLayout.class);
    target.myorderLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_myorderLin, "field 'myorderLin'", LinearLayout.class);
    target.myappointmentLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_myappointmentLin, "field 'myappointmentLin'", LinearLayout.class);
    target.myliveHouseLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_myliveHouseLin, "field 'myliveHouseLin'", LinearLayout.class);
    target.myinviteLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_myinviteLin, "field 'myinviteLin'", LinearLayout.class);
    target.myCollectionLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_myCollectionLin, "field 'myCollectionLin'", LinearLayout.class);
    target.systemsetLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_systemsetLin, "field 'systemsetLin'", LinearLayout.class);
    target.mybagLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_mybagLin, "field 'mybagLin'", LinearLayout.class);
    target.myliveroom = Utils.findRequiredViewAsType(source, R.id.fragment_my_myliveroom, "field 'myliveroom'", LinearLayout.class);
    // Bound with findRequiredView and no class argument, so any view class carrying this id is
    // accepted; only a missing id fails.
    target.myliveroomView = Utils.findRequiredView(source, R.id.fragment_my_myliveroomView, "field 'myliveroomView'");
    target.myadviceLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_myadviceLin, "field 'myadviceLin'", LinearLayout.class);
    target.myKefuLin = Utils.findRequiredViewAsType(source, R.id.fragment_my_mykefuLin, "field 'myKefuLin'", LinearLayout.class);
    // Like myliveroomView, this is bound without a type check, so only the presence of the id is
    // enforced.
    target.myadviceView = Utils.findRequiredView(source, R.id.fragment_my_myadviceView, "field 'myadviceView'");
    target.headImgbg = Utils.findRequiredViewAsType(source, R.id.fragment_my_headImgbg, "field 'headImgbg'", ImageView.class);
    target.personSexImg = Utils.findRequiredViewAsType(source, R.id.fragment_my_personSexImg, "field 'personSexImg'", ImageView.class);
    target.circularTxt = Utils.findRequiredViewAsType(source, R.id.fragment_my_circularTxt, "field 'circularTxt'", TextView.class);
    target.consultnumTxt = Utils.findRequiredViewAsType(source, R.id.fragment_my_consultnumTxt, "field 'consultnumTxt'", TextView.class);
    // These two ids use the before_loading prefix rather than fragment_my, and ShopMallFragment
    // binds the same pair as its loading overlay and spinner.
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind, or an unbind after the target was already released, ends here with
    // IllegalStateException instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment no longer keeps the old
    // view hierarchy reachable; code in the fragment must not touch these fields after unbind.
    target.titleTxt = null;
    target.personImg = null;
    target.nicknameTxt = null;
    target.followNumTxt = null;
    target.fansNumTxt = null;
    target.experienceNumTxt = null;
    target.followLin = null;
    target.fansLin = null;
    target.experienceLin = null;
    target.healthydietLin = null;
    target.healthycaretLin = null;
    target.testReportLin = null;
    target.gomyprojectLin = null;
    target.mywalletLin = null;
    target.vouchersLin = null;
    target.shopmallLin = null;
    target.myprojectLin = null;
    target.myorderLin = null;
    target.myappointmentLin = null;
    target.myliveHouseLin = null;
    target.myinviteLin = null;
    target.myCollectionLin = null;
    target.systemsetLin = null;
    target.mybagLin = null;
    target.myliveroom = null;
    target.myliveroomView = null;
    target.myadviceLin = null;
    target.myKefuLin = null;
    target.myadviceView = null;
    target.headImgbg = null;
    target.personSexImg = null;
    target.circularTxt = null;
    target.consultnumTxt = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
