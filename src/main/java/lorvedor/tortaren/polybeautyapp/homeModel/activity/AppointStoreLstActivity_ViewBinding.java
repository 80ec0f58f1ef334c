/*
 * Butter Knife binding for AppointStoreLstActivity: the constructor finds each of the eight views
 * named by its @BindView fields under a root view and assigns them to those fields, and unbind
 * sets them back to null. Utils.findRequiredViewAsType throws IllegalStateException when an id is
 * missing from the layout or has a different view type, so the layout must contain all eight.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class AppointStoreLstActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; null after unbind.
   */
  private AppointStoreLstActivity target;

  @UiThread
  public AppointStoreLstActivity_ViewBinding(AppointStoreLstActivity target) {
    // The single-argument form searches the window's decor view, so the activity's layout must
    // already be set when ButterKnife.bind(this) runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointStoreLstActivity_ViewBinding(AppointStoreLstActivity target, View source) {
    this.target = target;

    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_appoint_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_appoint_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.activity_appoint_titleTxt, "field 'titleTxt'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointStoreLstActivity target = this.target;
    // A second unbind throws, because the first call clears the target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRelayout = null;
    target.headRelayout = null;
    target.titleTxt = null;
    target.mRecycleview = null;
    target.nodataLinLayout = null;
    target.nodataTxt = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
