/*
 * Wires eight views of HomeSelectionCategoryActivity to its @BindView fields by id, and unbind
 * clears them again. The activity reaches this class through ButterKnife.bind(this) at the start
 * of initViews, so the views are set before any other setup code touches them.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class HomeSelectionCategoryActivity_ViewBinding implements Unbinder {
  private HomeSelectionCategoryActivity target;

  @UiThread
  public HomeSelectionCategoryActivity_ViewBinding(HomeSelectionCategoryActivity target) {
    // With only the activity given, views are searched under its window's decor view, which holds
    // the whole laid-out content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSelectionCategoryActivity_ViewBinding(HomeSelectionCategoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named class.
    // The quoted text names the field in that error.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.leftImgView = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftImgView, "field 'leftImgView'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.activity_selectcategory_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.headSortRecycleview = Utils.findRequiredViewAsType(source, R.id.activity_selectcategory_sortrecycleview, "field 'headSortRecycleview'", RecyclerView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSelectionCategoryActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind must not use
    // them.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.leftImgView = null;
    target.titleTxt = null;
    target.mRecycleview = null;
    target.headSortRecycleview = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
