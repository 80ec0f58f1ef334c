/*
 * Fills the eleven view fields of MyVouchersActivity by looking up each id in a view tree, and
 * sets them back to null in unbind. ButterKnife.bind(this) in initViews reaches the one-argument
 * constructor.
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

public class MyVouchersActivity_ViewBinding implements Unbinder {
  private MyVouchersActivity target;

  @UiThread
  public MyVouchersActivity_ViewBinding(MyVouchersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVouchersActivity_ViewBinding(MyVouchersActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing from source or the view is of
    // another type. headView accepts any View, so it only has to exist.
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.headView = Utils.findRequiredView(source, R.id.activity_myvouchers_headView, "field 'headView'");
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataImg, "field 'emptyImg'", ImageView.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'emptyTxt'", TextView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    target.usevouchersTxt = Utils.findRequiredViewAsType(source, R.id.activity_myvouchers_usevouchersTxt, "field 'usevouchersTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVouchersActivity target = this.target;
    // A second unbind throws, since target is nulled on the first. Afterwards every bound field is
    // null, and the activity must not use them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRelayout = null;
    target.headRelayout = null;
    target.titleTxt = null;
    target.headView = null;
    target.mRecycleview = null;
    target.nodataLinLayout = null;
    target.emptyImg = null;
    target.emptyTxt = null;
    target.headlayout = null;
    target.mProgressView = null;
    target.usevouchersTxt = null;
  }
}
