/*
 * Sets the seven view fields of a project-selection row holder from one inflated row. The
 * constructor finds each widget by resource id under the row root and checks it against the
 * declared type. A missing id or a wrong type fails during construction. unbind sets all seven
 * fields to null and drops the holder reference. The binding therefore supports a single
 * bind/unbind cycle, and a repeated unbind throws.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SelectProjectAdapter$SelectProjectViewHoder_ViewBinding implements Unbinder {
  private SelectProjectAdapter.SelectProjectViewHoder target;

  @UiThread
  public SelectProjectAdapter$SelectProjectViewHoder_ViewBinding(SelectProjectAdapter.SelectProjectViewHoder target,
      View source) {
    this.target = target;

    // The project image is looked up as an ImageView. SelectProjectAdapter later replaces its
    // layout params on every bind, so the row layout must contain this id with that type.
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.recycleview_selectproject_projectImg, "field 'projectImg'", ImageView.class);
    target.projectTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectproject_projectTimeTxt, "field 'projectTimeTxt'", TextView.class);
    target.yearTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectproject_yearTxt, "field 'yearTxt'", TextView.class);
    target.monthTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectproject_monthTxt, "field 'monthTxt'", TextView.class);
    target.dayTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectproject_dayTxt, "field 'dayTxt'", TextView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectproject_projectNameTxt, "field 'projectNameTxt'", TextView.class);
    target.experienceStatesTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectproject_experienceStatesTxt, "field 'experienceStatesTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProjectAdapter.SelectProjectViewHoder target = this.target;
    // Throws on a repeated unbind, because target became null during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectImg = null;
    target.projectTimeTxt = null;
    target.yearTxt = null;
    target.monthTxt = null;
    target.dayTxt = null;
    target.projectNameTxt = null;
    target.experienceStatesTxt = null;
  }
}
