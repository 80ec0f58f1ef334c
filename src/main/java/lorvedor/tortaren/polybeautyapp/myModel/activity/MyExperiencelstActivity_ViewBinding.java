/*
 * Fills and clears the bound view fields of MyExperiencelstActivity for ButterKnife. The
 * two-argument constructor looks up each view by id under the given root and casts it to its
 * field's type, and unbind sets those same fields back to null. The one-argument constructor uses
 * the activity window's decor view as the root, so the layout must already be set. unbind can
 * succeed only once; a second call throws IllegalStateException.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class MyExperiencelstActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind. A null value marks the bindings as cleared.
   */
  private MyExperiencelstActivity target;

  @UiThread
  public MyExperiencelstActivity_ViewBinding(MyExperiencelstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExperiencelstActivity_ViewBinding(MyExperiencelstActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is absent under the root or its
    // view has another type. Every id listed here must therefore exist in the inflated layout.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headlinRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myexperiencelst_headlinRelayout, "field 'headlinRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    target.emptyshowLin = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyshowLin, "field 'emptyshowLin'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyImg, "field 'emptyImg'", ImageView.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyTxt, "field 'emptyTxt'", TextView.class);
    target.goappointtTxt = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_goappointtTxt, "field 'goappointtTxt'", TextView.class);
    target.publishRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myexperiencelst_publishRelayout, "field 'publishRelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExperiencelstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails at the check above.
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.headlinRelayout = null;
    target.titleTxt = null;
    target.mRecycleview = null;
    target.headlayout = null;
    target.mProgressView = null;
    target.emptyshowLin = null;
    target.emptyImg = null;
    target.emptyTxt = null;
    target.goappointtTxt = null;
    target.publishRelayout = null;
  }
}
