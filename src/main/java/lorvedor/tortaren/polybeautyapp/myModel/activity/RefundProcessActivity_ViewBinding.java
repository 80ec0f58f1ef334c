/*
 * Fills and clears the ten view fields of RefundProcessActivity, including the loading header, the
 * rotating progress view and the content layout that setShowDialog and setDissmisDialog toggle.
 * Each id is resolved in the source view, which is the window decor view by default, and cast to
 * the field's type. A missing or mistyped view makes the lookup fail. unbind drops the target
 * first, throws on a second call and then clears every field.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class RefundProcessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect that it has already
   * run.
   */
  private RefundProcessActivity target;

  @UiThread
  public RefundProcessActivity_ViewBinding(RefundProcessActivity target) {
    // The decor view covers the whole window, so both the header ids and the loading-layout ids
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundProcessActivity_ViewBinding(RefundProcessActivity target, View source) {
    this.target = target;

    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.orderNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_refundprocess_orderNumTxt, "field 'orderNumTxt'", TextView.class);
    target.refundReasonsTxt = Utils.findRequiredViewAsType(source, R.id.activity_refundprocess_refundReasonsTxt, "field 'refundReasonsTxt'", TextView.class);
    target.refundProgressTxt = Utils.findRequiredViewAsType(source, R.id.activity_refundprocess_refundProgressTxt, "field 'refundProgressTxt'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_refundprocess_mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    // Cast to the app's RotationLoadingView, so the layout element with this id has to be that
    // class or a subclass of it.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    // This is the content area that the loading helpers hide while the spinner shows and restore
    // afterwards.
    target.headlinlayout = Utils.findRequiredViewAsType(source, R.id.activity_refundprocess_headlinlayout, "field 'headlinlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundProcessActivity target = this.target;
    // Stops a second unbind before it can clear fields of an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.orderNumTxt = null;
    target.refundReasonsTxt = null;
    target.refundProgressTxt = null;
    target.mRecycleView = null;
    target.headlayout = null;
    target.mProgressView = null;
    target.headlinlayout = null;
  }
}
