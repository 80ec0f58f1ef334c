/*
 * Looks up each annotated view of PromotionOrderActivity by id, stores it in the matching field,
 * and sets the fields back to null when unbind is called. The one-argument constructor uses the
 * window's decor view as the root for these lookups. Each lookup throws if its id is missing or
 * the view has the wrong type, and the error names the field involved. Unbinding may happen only
 * once: the stored target is cleared first, so a second call throws an IllegalStateException.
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

/**
 * Provide views to a {@link PromotionOrderActivity}
 */
@SuppressWarnings("ALL")
public class PromotionOrderActivity_ViewBinding implements Unbinder {
  private PromotionOrderActivity target;

  @UiThread
  public PromotionOrderActivity_ViewBinding(PromotionOrderActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionOrderActivity_ViewBinding(PromotionOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name, rather than leaving a null that would
    // only show up later.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.selectradioGroup = Utils.findRequiredViewAsType(source, R.id.activity_myattentionlst_selectradioGroup, "field 'selectradioGroup'", RadioGroup.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.activity_myattentionlst_loadingProgress, "field 'loadingProgress'", RotationLoadingView.class);
    target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataImg, "field 'nodataImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionOrderActivity target = this.target;
    // A null target means unbind already ran; a second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // Nulls every bound field, so any later use of these views in the activity fails with a
    // NullPointerException.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.selectradioGroup = null;
    target.mRecycleview = null;
    target.headlayout = null;
    target.mProgressView = null;
    target.loadingProgress = null;
    target.nodataLinLayout = null;
    target.nodataImg = null;
    target.nodataTxt = null;
  }
}
