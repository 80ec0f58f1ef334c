/*
 * Connects the health-report list screen's views to HealthyDietActivity's fields: the title bar,
 * the add-report button, the empty-state block, the LRecyclerView, and the loading overlay with
 * its RotationLoadingView. The constructor finds all ten by id and throws if any is missing or of
 * another class. The layout must therefore contain the empty-state, list and loading views under
 * these ids. unbind nulls the same ten fields and can succeed only once.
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

public class HealthyDietActivity_ViewBinding implements Unbinder {
  private HealthyDietActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be set before
   * this runs.
   */
  @UiThread
  public HealthyDietActivity_ViewBinding(HealthyDietActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyDietActivity_ViewBinding(HealthyDietActivity target, View source) {
    this.target = target;

    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_healthydiet_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_healthydiet_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.activity_healthydiet_titleTxt, "field 'titleTxt'", TextView.class);
    target.addhealthyRelayout = Utils.findRequiredViewAsType(source, R.id.activity_healthydiet_addhealthyRelayout, "field 'addhealthyRelayout'", RelativeLayout.class);
    // These ids lack the activity_healthydiet_ prefix, yet they must be found under the same root
    // as the title bar views.
    target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataImg, "field 'nodataImg'", ImageView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    // The spinner must be a RotationLoadingView, since the activity calls its
    // startRotationAnimation and stopRotationAnimation.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyDietActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRelayout = null;
    target.headRelayout = null;
    target.titleTxt = null;
    target.addhealthyRelayout = null;
    target.nodataLinLayout = null;
    target.nodataTxt = null;
    target.nodataImg = null;
    target.mRecycleview = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
