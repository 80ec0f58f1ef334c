/*
 * Looks up the two text views of a project-record row inside the row's view and stores them in the
 * holder's fields. unbind clears those fields again. The constructor does every lookup at once,
 * and each instance can be unbound only once.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ProjectRecodeAdapter$HealthReportViewHoder_ViewBinding implements Unbinder {
  private ProjectRecodeAdapter.HealthReportViewHoder target;

  @UiThread
  public ProjectRecodeAdapter$HealthReportViewHoder_ViewBinding(
      ProjectRecodeAdapter.HealthReportViewHoder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted field name goes into that error message, so a layout mismatch shows up when the
    // holder is built.
    target.projectTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_projectrecode_projectTimeTxt, "field 'projectTimeTxt'", TextView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_projectrecode_projectNameTxt, "field 'projectNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectRecodeAdapter.HealthReportViewHoder target = this.target;
    // Nulling target right after this check makes a second unbind call throw instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the holder from keeping the row's views reachable after
    // unbinding.
    target.projectTimeTxt = null;
    target.projectNameTxt = null;
  }
}
