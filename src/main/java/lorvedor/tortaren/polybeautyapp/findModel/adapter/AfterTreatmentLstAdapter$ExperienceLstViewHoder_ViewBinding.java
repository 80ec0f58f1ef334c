/*
 * Binds the six views of one AfterTreatmentLstAdapter row into its ExperienceLstViewHoder and
 * clears them on unbind.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class AfterTreatmentLstAdapter$ExperienceLstViewHoder_ViewBinding implements Unbinder {
  private AfterTreatmentLstAdapter.ExperienceLstViewHoder target;

  @UiThread
  public AfterTreatmentLstAdapter$ExperienceLstViewHoder_ViewBinding(AfterTreatmentLstAdapter.ExperienceLstViewHoder target,
      View source) {
    // source is the row's inflated item view, so every lookup is limited to that one row.
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, and the
    // quoted text names the field in that error.
    target.startTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_aftertreament_startTimeTxt, "field 'startTimeTxt'", TextView.class);
    target.projectDescripTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_aftertreament_projectDescripTxt, "field 'projectDescripTxt'", TextView.class);
    target.seeNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_aftertreament_seeNumTxt, "field 'seeNumTxt'", TextView.class);
    target.msgNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_aftertreament_msgNumTxt, "field 'msgNumTxt'", TextView.class);
    target.goodNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_aftertreament_goodNumTxt, "field 'goodNumTxt'", TextView.class);
    target.recycleviewImgLst = Utils.findRequiredViewAsType(source, R.id.recycleview_aftertreament_recycleviewImgLst, "field 'recycleviewImgLst'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterTreatmentLstAdapter.ExperienceLstViewHoder target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.startTimeTxt = null;
    target.projectDescripTxt = null;
    target.seeNumTxt = null;
    target.msgNumTxt = null;
    target.goodNumTxt = null;
    target.recycleviewImgLst = null;
  }
}
