/*
 * Wires the six text views of one health report row into the holder's fields and clears them
 * again. The constructor looks up each view by id under the row's root and casts it to TextView.
 * unbind then drops the holder and nulls every field, and it may run only once per binding.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class HealthReportAdapter$HealthReportViewHoder_ViewBinding implements Unbinder {
  private HealthReportAdapter.HealthReportViewHoder target;

  @UiThread
  public HealthReportAdapter$HealthReportViewHoder_ViewBinding(HealthReportAdapter.HealthReportViewHoder target,
      View source) {
    // Kept so unbind can reach the same holder. A null value afterwards marks the binding as
    // cleared.
    this.target = target;

    // Each lookup throws when the id is absent from the row layout or is not a TextView; the
    // quoted field name only feeds that message.
    target.monthTxt = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_monthTxt, "field 'monthTxt'", TextView.class);
    target.dayTxt = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_dayTxt, "field 'dayTxt'", TextView.class);
    target.yearTxt = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_yearTxt, "field 'yearTxt'", TextView.class);
    target.hospitalTxt = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_hospitalTxt, "field 'hospitalTxt'", TextView.class);
    target.hospitalNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_hospitalNumTxt, "field 'hospitalNumTxt'", TextView.class);
    target.reportnameTxt = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_reportnameTxt, "field 'reportnameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthReportAdapter.HealthReportViewHoder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTxt = null;
    target.dayTxt = null;
    target.yearTxt = null;
    target.hospitalTxt = null;
    target.hospitalNumTxt = null;
    target.reportnameTxt = null;
  }
}
