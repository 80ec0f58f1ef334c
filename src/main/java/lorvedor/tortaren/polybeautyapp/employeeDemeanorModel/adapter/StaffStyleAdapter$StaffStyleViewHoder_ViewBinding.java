/*
 * Looks up the five views of one staff card under the card's root view, checks each one's class,
 * and stores them into a StaffStyleAdapter.StaffStyleViewHoder; unbind nulls them again. A missing
 * id or a view of the wrong class throws during construction, leaving the earlier fields set.
 * unbind can succeed only once, since it nulls target before clearing the fields.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class StaffStyleAdapter$StaffStyleViewHoder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; non-null until unbind, which uses that to detect a second call.
   */
  private StaffStyleAdapter.StaffStyleViewHoder target;

  @UiThread
  public StaffStyleAdapter$StaffStyleViewHoder_ViewBinding(
      StaffStyleAdapter.StaffStyleViewHoder target, View source) {
    this.target = target;

    // The field description goes into the exception message, so a failure names the field whose
    // view is missing or of the wrong class.
    target.staffPersonImg = Utils
        .findRequiredViewAsType(source, R.id.recycleview_staffstyle_staffPersonImg,
            "field 'staffPersonImg'", ImageView.class);
    target.staffNumTxt = Utils
        .findRequiredViewAsType(source, R.id.recycleview_staffstyle_staffNumTxt, "field 'staffNumTxt'",
            TextView.class);
    target.staffNameStoreTxt = Utils
        .findRequiredViewAsType(source, R.id.recycleview_staffstyle_staffNameStoreTxt,
            "field 'staffNameStoreTxt'", TextView.class);
    target.staffVotefingerLin = Utils
        .findRequiredViewAsType(source, R.id.recycleview_staffstyle_staffVotefingerLin,
            "field 'staffVotefingerLin'", LinearLayout.class);
    target.voteNumTxt = Utils
        .findRequiredViewAsType(source, R.id.recycleview_staffstyle_voteNumTxt, "field 'voteNumTxt'",
            TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffStyleAdapter.StaffStyleViewHoder target = this.target;
    // Throws on a repeated unbind instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binder releases the holder even though the holder's fields are cleared
    // afterwards.
    this.target = null;

    target.staffPersonImg = null;
    target.staffNumTxt = null;
    target.staffNameStoreTxt = null;
    target.staffVotefingerLin = null;
    target.voteNumTxt = null;
  }
}
