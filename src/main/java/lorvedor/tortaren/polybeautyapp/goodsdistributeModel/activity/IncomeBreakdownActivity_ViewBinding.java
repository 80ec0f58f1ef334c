/*
 * Binds the views of IncomeBreakdownActivity by looking up each layout id under a root view and
 * storing the result in the activity's package-visible fields. unbind clears those fields again.
 * Every lookup is required, so the layout must already be inflated, and a view that is absent or
 * of another type fails the whole binding.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class IncomeBreakdownActivity_ViewBinding implements Unbinder {
  private IncomeBreakdownActivity target;

  @UiThread
  public IncomeBreakdownActivity_ViewBinding(IncomeBreakdownActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeBreakdownActivity_ViewBinding(IncomeBreakdownActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is absent or the view has
    // a different type.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.selectradioGroup = Utils.findRequiredViewAsType(source, R.id.activity_myattentionlst_selectradioGroup, "field 'selectradioGroup'", RadioGroup.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataImg, "field 'nodataImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeBreakdownActivity target = this.target;
    // A second unbind throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference marks this binding as spent. The fields below are then nulled so the
    // activity keeps no views after unbinding.
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.selectradioGroup = null;
    target.mRecycleview = null;
    target.headlayout = null;
    target.mProgressView = null;
    target.nodataLinLayout = null;
    target.nodataImg = null;
    target.nodataTxt = null;
  }
}
