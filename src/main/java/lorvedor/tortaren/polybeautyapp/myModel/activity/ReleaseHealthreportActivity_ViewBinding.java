/*
 * Butter Knife binding for the health report screen: it looks up nine views by id under a source
 * view and writes them into the activity's fields, then clears them on unbind. Binding happens
 * once in the constructor. The target reference doubles as the "still bound" flag, so unbind works
 * exactly once.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ReleaseHealthreportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; a null value means the bindings
   * are already cleared.
   */
  private ReleaseHealthreportActivity target;

  @UiThread
  public ReleaseHealthreportActivity_ViewBinding(ReleaseHealthreportActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHealthreportActivity_ViewBinding(ReleaseHealthreportActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception when the id is absent or the view
    // has a different type. The quoted field name is only used in that error message.
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.addhealthyRelayout = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_addhealthyRelayout, "field 'addhealthyRelayout'", RelativeLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_parentView, "field 'parentView'", RelativeLayout.class);
    target.clearEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_clearEdtxt, "field 'clearEdtxt'", EditText.class);
    target.reportNameEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_reportNameEdtxt, "field 'reportNameEdtxt'", EditText.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_mRecycleview, "field 'mRecycleview'", RecyclerView.class);
    target.physicalTimeLin = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_physicalTimeLin, "field 'physicalTimeLin'", LinearLayout.class);
    target.physicalTimeTxt = Utils.findRequiredViewAsType(source, R.id.activity_healthreport_physicalTimeTxt, "field 'physicalTimeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseHealthreportActivity target = this.target;
    // A second unbind call lands here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call even
    // though the local copy is still used below.
    this.target = null;

    target.leftRelayout = null;
    target.headRelayout = null;
    target.addhealthyRelayout = null;
    target.parentView = null;
    target.clearEdtxt = null;
    target.reportNameEdtxt = null;
    target.mRecycleview = null;
    target.physicalTimeLin = null;
    target.physicalTimeTxt = null;
  }
}
