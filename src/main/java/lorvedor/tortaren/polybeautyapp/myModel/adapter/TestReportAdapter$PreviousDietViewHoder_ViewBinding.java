/*
 * Looks up the two text views of a test-report row inside the row's view and assigns them to the
 * holder. unbind nulls them. Lookups happen in the constructor, and an instance can be unbound
 * only once.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class TestReportAdapter$PreviousDietViewHoder_ViewBinding implements Unbinder {
  private TestReportAdapter.PreviousDietViewHoder target;

  @UiThread
  public TestReportAdapter$PreviousDietViewHoder_ViewBinding(
      TestReportAdapter.PreviousDietViewHoder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
    // missing or the view is not a TextView.
    target.startTimTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_testreport_startTimTxt, "field 'startTimTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_testreport_contentTxt, "field 'contentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestReportAdapter.PreviousDietViewHoder target = this.target;
    // Since target is nulled right after this check, unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.startTimTxt = null;
    target.contentTxt = null;
  }
}
