/*
 * Fills FindChildFragment's view fields from its inflated layout and clears them again. The
 * constructor looks up each view by resource id inside the given root view, checks its type and
 * stores it directly into the fragment's field. unbind nulls those same fields and drops the
 * fragment reference, so each binding instance can be unbound only once. The fragment must be
 * bound before it touches any of these fields, and must not use them after unbind.
 */
package lorvedor.tortaren.polybeautyapp.main;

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

public class FindChildFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value here means the bindings were already
   * cleared.
   */
  private FindChildFragment target;

  @UiThread
  public FindChildFragment_ViewBinding(FindChildFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type under source; the quoted text names the
    // field in the error raised when it is absent or has another type.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.fragment_findchild_headRelayout, "field 'headRelayout'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.fragment_findchild_recycleview, "field 'recycleview'", RecyclerView.class);
    // These ids carry all_base_, fragment_appoint_ and before_loading_ prefixes, so the fragment's
    // layout must contain views with those ids for the lookups to succeed.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.emptyshowLin = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyshowLin, "field 'emptyshowLin'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyImg, "field 'emptyImg'", ImageView.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyTxt, "field 'emptyTxt'", TextView.class);
    target.goappointtTxt = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_goappointtTxt, "field 'goappointtTxt'", TextView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindChildFragment target = this.target;
    // A second unbind fails here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call trips the check
    // above.
    this.target = null;

    target.headRelayout = null;
    target.recycleview = null;
    target.mRecycleview = null;
    target.emptyshowLin = null;
    target.emptyImg = null;
    target.emptyTxt = null;
    target.goappointtTxt = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
