/*
 * Connects each @BindView field of MyCardpackActivity to its view by id, and clears the fields
 * again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if an id is missing or its view has the wrong type.
 * headRecycleview is not bound here; the activity finds it itself inside the inflated header.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class MyCardpackActivity_ViewBinding implements Unbinder {
  private MyCardpackActivity target;

  @UiThread
  public MyCardpackActivity_ViewBinding(MyCardpackActivity target) {
    // The search covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardpackActivity_ViewBinding(MyCardpackActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when a lookup fails.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.leftImgView = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftImgView, "field 'leftImgView'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardpackActivity target = this.target;
    // Unbinding twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound above, so the activity no longer keeps these views.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.leftImgView = null;
    target.titleTxt = null;
    target.mRecycleview = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
