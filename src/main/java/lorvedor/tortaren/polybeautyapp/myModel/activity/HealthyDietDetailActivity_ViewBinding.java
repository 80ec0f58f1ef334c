/*
 * Copies the six views the activity marks with @BindView out of a view tree into its fields, and
 * clears them again. The one-argument constructor uses the window's decor view as the root. Each
 * lookup is required, so a missing id or a view of the wrong type throws, and the message names
 * the field. After unbind, those activity fields are null.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class HealthyDietDetailActivity_ViewBinding implements Unbinder {
  private HealthyDietDetailActivity target;

  @UiThread
  public HealthyDietDetailActivity_ViewBinding(HealthyDietDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyDietDetailActivity_ViewBinding(HealthyDietDetailActivity target, View source) {
    this.target = target;

    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HealthyDietDetailActivity target = this.target;
    // unbind works once per binding: a second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the guard above trips on any later call, and then the activity's
    // fields are nulled.
    this.target = null;

    target.leftRelayout = null;
    target.headRelayout = null;
    target.titleTxt = null;
    target.mRecycleview = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
