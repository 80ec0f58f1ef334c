/*
 * Fills the three widgets of a grade row holder, an image and two text views, from the inflated
 * row by resource id, and clears them on unbind. unbind drops its holder reference first, so a
 * second call throws IllegalStateException.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class GradeAdapter$GradeViewHoder_ViewBinding implements Unbinder {
  private GradeAdapter.GradeViewHoder target;

  @UiThread
  public GradeAdapter$GradeViewHoder_ViewBinding(GradeAdapter.GradeViewHoder target,
       View source) {
    this.target = target;

    // Each id must exist in the grade row layout with the stated type, or the lookup throws and
    // names the field.
    target.gradeImg = Utils.findRequiredViewAsType(source, R.id.recycleview_gradeitem_gradeImg, "field 'gradeImg'", ImageView.class);
    target.taskNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_gradeitem_taskNameTxt, "field 'taskNameTxt'", TextView.class);
    target.rewardingTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_gradeitem_rewardingTxt, "field 'rewardingTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeAdapter.GradeViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeImg = null;
    target.taskNameTxt = null;
    target.rewardingTxt = null;
  }
}
