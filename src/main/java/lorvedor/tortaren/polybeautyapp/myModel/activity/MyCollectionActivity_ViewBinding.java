/*
 * Finds each bound view of MyCollectionActivity in a view tree by id, casts it to the field's
 * declared type and assigns it to that field. unbind later sets the same fields to null.
 * Utils.findRequiredViewAsType throws if an id is absent or the view has another type, and the
 * message names the field.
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

public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
// When only the activity is given, its window's decor view is the root searched for every id.
this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
this.target = target;

    // Each lookup uses the id from the matching @BindView in MyCollectionActivity and that field's
    // declared type.
    target.baseBackleftnorightHeadRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'baseBackleftnorightHeadRelayout'", RelativeLayout.class);
    target.baseBackleftnorightLeftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'baseBackleftnorightLeftRelayout'", RelativeLayout.class);
    target.leftImgView = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftImgView, "field 'leftImgView'", ImageView.class);
    target.baseBackleftnorightTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'baseBackleftnorightTitleTxt'", TextView.class);
    target.allBaseRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'allBaseRecycleview'", LRecyclerView.class);
    target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call is caught by the check above even though the
    // fields are nulled afterwards.
    this.target = null;

    target.baseBackleftnorightHeadRelayout = null;
    target.baseBackleftnorightLeftRelayout = null;
    target.leftImgView = null;
    target.baseBackleftnorightTitleTxt = null;
    target.allBaseRecycleview = null;
    target.nodataLinLayout = null;
    target.nodataTxt = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
