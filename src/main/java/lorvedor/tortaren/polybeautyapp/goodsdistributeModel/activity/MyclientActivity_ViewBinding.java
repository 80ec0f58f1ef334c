/*
 * Binds the customer list screen's ten views from the MyclientActivity layout into the activity's
 * fields and clears them on unbind. Each lookup fails with an exception naming the field if its id
 * is missing or the view has a different class. Every id listed must therefore exist in the
 * screen's layout, including the shared loading overlay and the no-data views. Construction
 * belongs on the UI thread after the content view is set, and unbind may be called only once.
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
 * 客户管理列表  ——我的客户
 */

public class MyclientActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; the null check in unbind relies on it.
   */
  private MyclientActivity target;

  @UiThread
  public MyclientActivity_ViewBinding(MyclientActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyclientActivity_ViewBinding(MyclientActivity target, View source) {
    this.target = target;

    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    // The radio group is bound even though the activity hides it, so its id still has to exist in
    // the layout.
    target.selectradioGroup = Utils.findRequiredViewAsType(source, R.id.activity_myattentionlst_selectradioGroup, "field 'selectradioGroup'", RadioGroup.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataImg, "field 'nodataImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyclientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields so a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.mRecycleview = null;
    target.selectradioGroup = null;
    target.headlayout = null;
    target.mProgressView = null;
    target.nodataLinLayout = null;
    target.nodataImg = null;
    target.nodataTxt = null;
  }
}
