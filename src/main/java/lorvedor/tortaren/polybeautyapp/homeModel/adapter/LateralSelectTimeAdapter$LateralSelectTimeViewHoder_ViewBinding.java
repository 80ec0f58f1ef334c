/*
 * Connects one time-slot row to its holder: the constructor finds the row container, the time text
 * and the status text by id and stores them in the holder's fields. unbind() later sets those
 * fields back to null. A binding can be cleared only once, and unbind() must come after
 * construction.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class LateralSelectTimeAdapter$LateralSelectTimeViewHoder_ViewBinding implements Unbinder {
  private LateralSelectTimeAdapter.LateralSelectTimeViewHoder target;

  @UiThread
  public LateralSelectTimeAdapter$LateralSelectTimeViewHoder_ViewBinding(
      LateralSelectTimeAdapter.LateralSelectTimeViewHoder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids, or holding a view of another
    // type under it, fails here.
    target.selectTimLin = Utils.findRequiredViewAsType(source, R.id.recycleview_selecttime_selectTimLin, "field 'selectTimLin'", LinearLayout.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selecttime_timeTxt, "field 'timeTxt'", TextView.class);
    target.statesTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selecttime_statesTxt, "field 'statesTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LateralSelectTimeAdapter.LateralSelectTimeViewHoder target = this.target;
    // Clearing target first makes a second unbind() call throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTimLin = null;
    target.timeTxt = null;
    target.statesTxt = null;
  }
}
