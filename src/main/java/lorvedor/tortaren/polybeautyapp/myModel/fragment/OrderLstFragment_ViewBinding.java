/*
 * Binds OrderLstFragment's views from its inflated layout. These are an LRecyclerView list, an
 * empty-state block with an image and two text views, and a loading header holding a
 * RotationLoadingView. unbind sets all seven fields back to null.
 */
package lorvedor.tortaren.polybeautyapp.myModel.fragment;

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

public class OrderLstFragment_ViewBinding implements Unbinder {
  private OrderLstFragment target;

  @UiThread
  public OrderLstFragment_ViewBinding(OrderLstFragment target, View source) {
    this.target = target;

    // The id all_base_recycleview is also bound by PreviousDietFragment_ViewBinding, so both
    // layouts must contain a view with this id.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    // The empty-state views use ids with the fragment_appoint_ prefix, and every one must exist in
    // OrderLstFragment's layout or binding fails.
    target.emptyshowLin = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyshowLin, "field 'emptyshowLin'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyImg, "field 'emptyImg'", ImageView.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyTxt, "field 'emptyTxt'", TextView.class);
    target.goappointtTxt = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_goappointtTxt, "field 'goappointtTxt'", TextView.class);
    // The header and progress view come from before_loading_ ids and must be present in the same
    // layout as well.
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLstFragment target = this.target;
    // Guards against a second unbind: target is nulled on the next line, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.emptyshowLin = null;
    target.emptyImg = null;
    target.emptyTxt = null;
    target.goappointtTxt = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
