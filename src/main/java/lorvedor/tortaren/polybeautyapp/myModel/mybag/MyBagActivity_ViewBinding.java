/*
 * Connects MyBagActivity's annotated view fields to the inflated layout, and later releases them.
 * The two-argument constructor looks up each of the ten ids under source, casts the view to the
 * field's type and assigns it; it throws if a view is missing or has another type. unbind clears
 * the target reference and every field.
 */
package lorvedor.tortaren.polybeautyapp.myModel.mybag;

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
import lorvedor.tortaren.polybeautyapp.myModel.mybag.widget.StickyHeaderLayout;

public class MyBagActivity_ViewBinding implements Unbinder {
  private MyBagActivity target;

  @UiThread
  public MyBagActivity_ViewBinding(MyBagActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBagActivity_ViewBinding(MyBagActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when a lookup fails.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_mybag_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_mybag_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.msgLinlayout = Utils.findRequiredViewAsType(source, R.id.activity_mybag_msgLinlayout, "field 'msgLinlayout'", LinearLayout.class);
    target.cardTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_mybag_mRecyclerView, "field 'cardTypeRecyclerView'", RecyclerView.class);
    target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
    target.mStickylayout = Utils.findRequiredViewAsType(source, R.id.activity_mybag_mStickylayout, "field 'mStickylayout'", StickyHeaderLayout.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.activity_mybag_loadProgress, "field 'loadProgress'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBagActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.msgLinlayout = null;
    target.cardTypeRecyclerView = null;
    target.nodataLinLayout = null;
    target.nodataTxt = null;
    target.mStickylayout = null;
    target.headlayout = null;
    target.mProgressView = null;
    target.loadProgress = null;
  }
}
