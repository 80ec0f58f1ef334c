/*
 * Looks up the income screen's views by resource id and stores them into the matching fields of a
 * MyIncomeActivity, then clears those fields again on unbind. Construction must happen on the UI
 * thread after the activity's content view is set. Each lookup searches the decor view and fails
 * with an exception naming the field if an id is absent or the view has another type. unbind may
 * be called once, and the stored target is what tells a first call from a repeated one.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

/**
 * Describe:我的收益页面
 */

public class MyIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards, which is how unbind knows the
   * bindings are already gone.
   */
  private MyIncomeActivity target;

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    // Searches the whole window, so the layout must already be inflated; the two-argument
    // constructor accepts any root view instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view class stops binding with an exception
    // rather than leaving a null field.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.incomeheadLin = Utils.findRequiredViewAsType(source, R.id.activity_myincome_incomeheadLin, "field 'incomeheadLin'", LinearLayout.class);
    target.incomeFramelayout = Utils.findRequiredViewAsType(source, R.id.activity_myincome_incomeFramelayout, "field 'incomeFramelayout'", FrameLayout.class);
    target.topincomeLin = Utils.findRequiredViewAsType(source, R.id.activity_myincome_topincomeLin, "field 'topincomeLin'", LinearLayout.class);
    target.bottomincomeLin = Utils.findRequiredViewAsType(source, R.id.activity_myincome_bottomincomeLin, "field 'bottomincomeLin'", LinearLayout.class);
    target.incomeMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_myincome_incomeMoneyTxt, "field 'incomeMoneyTxt'", TextView.class);
    target.withdrawalsTxt = Utils.findRequiredViewAsType(source, R.id.activity_myincome_withdrawalsTxt, "field 'withdrawalsTxt'", TextView.class);
    target.promotionalgoodsLin = Utils.findRequiredViewAsType(source, R.id.activity_myincome_promotionalgoodsLin, "field 'promotionalgoodsLin'", LinearLayout.class);
    target.invitepromotionLin = Utils.findRequiredViewAsType(source, R.id.activity_myincome_invitepromotionLin, "field 'invitepromotionLin'", LinearLayout.class);
    target.myclientLin = Utils.findRequiredViewAsType(source, R.id.activity_myincome_myclientLin, "field 'myclientLin'", LinearLayout.class);
    target.myclientNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_myincome_myclientNumTxt, "field 'myclientNumTxt'", TextView.class);
    target.grandtotalNumLin = Utils.findRequiredViewAsType(source, R.id.activity_myincome_grandtotalNumLin, "field 'grandtotalNumLin'", LinearLayout.class);
    target.grandtotalNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_myincome_grandtotalNumTxt, "field 'grandtotalNumTxt'", TextView.class);
    target.promotionorderNumLin = Utils.findRequiredViewAsType(source, R.id.activity_myincome_promotionorderNumLin, "field 'promotionorderNumLin'", LinearLayout.class);
    target.promotionorderNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_myincome_promotionorderNumTxt, "field 'promotionorderNumTxt'", TextView.class);
    target.withdrawalTxt = Utils.findRequiredViewAsType(source, R.id.activity_myincome_withdrawalTxt, "field 'withdrawalTxt'", TextView.class);
    // The last two ids belong to the shared loading overlay, not the income layout, so that
    // overlay must be part of this screen's layout or binding fails.
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeActivity target = this.target;
    // A second call throws instead of silently doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling every view field lets the view hierarchy be collected; the activity must not touch
    // these fields after unbind.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.incomeheadLin = null;
    target.incomeFramelayout = null;
    target.topincomeLin = null;
    target.bottomincomeLin = null;
    target.incomeMoneyTxt = null;
    target.withdrawalsTxt = null;
    target.promotionalgoodsLin = null;
    target.invitepromotionLin = null;
    target.myclientLin = null;
    target.myclientNumTxt = null;
    target.grandtotalNumLin = null;
    target.grandtotalNumTxt = null;
    target.promotionorderNumLin = null;
    target.promotionorderNumTxt = null;
    target.withdrawalTxt = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
