/*
 * Fills the grade text and experience text fields of a grade-experience row holder by resource id,
 * and clears them on unbind. unbind nulls its holder reference first, so a second call throws
 * IllegalStateException.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class GradeExperienceAdapter$AppointViewHoder_ViewBinding implements Unbinder {
  private GradeExperienceAdapter.AppointViewHoder target;

  @UiThread
  public GradeExperienceAdapter$AppointViewHoder_ViewBinding(
      GradeExperienceAdapter.AppointViewHoder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout as TextViews, or the lookup throws and names the
    // field.
    target.gradeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_gradeexperience_gradeTxt, "field 'gradeTxt'", TextView.class);
    target.experienceTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_gradeexperience_experienceTxt, "field 'experienceTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeExperienceAdapter.AppointViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeTxt = null;
    target.experienceTxt = null;
  }
}
