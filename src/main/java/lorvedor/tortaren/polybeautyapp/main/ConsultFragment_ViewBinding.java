/*
 * Binds ConsultFragment's view fields: the constructor looks up each view by resource id inside
 * source and stores it in the matching field, and unbind sets the same fields back to null. The
 * instance keeps its target only until unbind, which makes a second unbind fail rather than pass
 * silently.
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

public class ConsultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  private ConsultFragment target;

  @UiThread
  public ConsultFragment_ViewBinding(ConsultFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that failure.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.homeconsult_headlayout_titleTxt, "field 'titleTxt'", TextView.class);
    target.rightRelayout = Utils.findRequiredViewAsType(source, R.id.homeconsult_headlayout_rightRelayout, "field 'rightRelayout'", RelativeLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.homeconsult_headlayout_rightImg, "field 'rightImg'", ImageView.class);
    target.msgNumTxt = Utils.findRequiredViewAsType(source, R.id.homeconsult_headlayout_msgNumTxt, "field 'msgNumTxt'", TextView.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.homeconsult_headlayout_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.fragment_consult_recycleview, "field 'recycleview'", RecyclerView.class);
    target.titlebarLin = Utils.findRequiredViewAsType(source, R.id.fragment_consult_titlebarLin, "field 'titlebarLin'", LinearLayout.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataImg, "field 'nodataImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultFragment target = this.target;
    // Calling unbind twice throws here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.titleTxt = null;
    target.rightRelayout = null;
    target.rightImg = null;
    target.msgNumTxt = null;
    target.headRelayout = null;
    target.recycleview = null;
    target.titlebarLin = null;
    target.mRecycleview = null;
    target.nodataLinLayout = null;
    target.nodataImg = null;
    target.nodataTxt = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
