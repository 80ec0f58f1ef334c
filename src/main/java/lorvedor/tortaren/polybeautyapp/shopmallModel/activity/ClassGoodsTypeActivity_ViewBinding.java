/*
 * Looks up each view of the goods-type screen by resource id and stores it in the matching field
 * of a ClassGoodsTypeActivity, then clears those fields on unbind. The one-argument constructor
 * searches the activity's window decor view, while the two-argument one accepts any root view to
 * search. The only state is the target reference, which unbind nulls first so that a second unbind
 * throws instead of repeating the work.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class ClassGoodsTypeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it becomes null once unbind has run, and unbind checks for that state to
   * reject repeat calls.
   */
  private ClassGoodsTypeActivity target;

  @UiThread
  public ClassGoodsTypeActivity_ViewBinding(ClassGoodsTypeActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // before this runs or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassGoodsTypeActivity_ViewBinding(ClassGoodsTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with this id exists under source or the view is not of the
    // stated class; the quoted string names the field in that error.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_goodsType_top, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.sortRecycleview = Utils.findRequiredViewAsType(source, R.id.activity_goodsType_mRecycleview, "field 'sortRecycleview'", RecyclerView.class);
    // The list is looked up as the library's LRecyclerView while sortRecycleview above is a plain
    // RecyclerView, so each activity field's type must match the class given here.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.publishRelayout = Utils.findRequiredViewAsType(source, R.id.activity_goodsType_publishRelayout, "field 'publishRelayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    target.emptyshowLin = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyshowLin, "field 'emptyshowLin'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyImg, "field 'emptyImg'", ImageView.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyTxt, "field 'emptyTxt'", TextView.class);
    target.goappointtTxt = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_goappointtTxt, "field 'goappointtTxt'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so that the target is cleared and the repeat-call
   * check keeps working.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassGoodsTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be collected even if this binding
    // object outlives it.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.sortRecycleview = null;
    target.mRecycleview = null;
    target.headlayout = null;
    target.publishRelayout = null;
    target.mProgressView = null;
    target.emptyshowLin = null;
    target.emptyImg = null;
    target.emptyTxt = null;
    target.goappointtTxt = null;
  }
}
