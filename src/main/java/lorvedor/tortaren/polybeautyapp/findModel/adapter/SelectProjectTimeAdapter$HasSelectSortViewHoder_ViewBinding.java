/*
 * Binds the four date text views of the project-time row holder to views found in its row layout,
 * and releases them again. The constructor looks up each id under the given root view and stores
 * the results straight into the holder's fields. unbind then clears the stored holder and those
 * fields, so it may run once per binding.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SelectProjectTimeAdapter$HasSelectSortViewHoder_ViewBinding implements Unbinder {
  private SelectProjectTimeAdapter.HasSelectSortViewHoder target;

  @UiThread
  public SelectProjectTimeAdapter$HasSelectSortViewHoder_ViewBinding(
      SelectProjectTimeAdapter.HasSelectSortViewHoder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view found is not a TextView,
    // so the row layout must contain all four ids.
    target.timedaysTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_projecttime_timedaysTxt, "field 'timedaysTxt'", TextView.class);
    target.yearTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_projecttime_yearTxt, "field 'yearTxt'", TextView.class);
    target.monthTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_projecttime_monthTxt, "field 'monthTxt'", TextView.class);
    target.dayTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_projecttime_dayTxt, "field 'dayTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProjectTimeAdapter.HasSelectSortViewHoder target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timedaysTxt = null;
    target.yearTxt = null;
    target.monthTxt = null;
    target.dayTxt = null;
  }
}
