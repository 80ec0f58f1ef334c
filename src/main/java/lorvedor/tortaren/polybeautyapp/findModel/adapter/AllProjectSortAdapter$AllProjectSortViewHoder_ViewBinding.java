/*
 * Binds the name text view of one AllProjectSortAdapter row into its holder and clears it on
 * unbind.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class AllProjectSortAdapter$AllProjectSortViewHoder_ViewBinding implements Unbinder {
  private AllProjectSortAdapter.AllProjectSortViewHoder target;

  @UiThread
  public AllProjectSortAdapter$AllProjectSortViewHoder_ViewBinding(AllProjectSortAdapter.AllProjectSortViewHoder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TextView.
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.allsort_projectitem_projectNameTxt, "field 'projectNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllProjectSortAdapter.AllProjectSortViewHoder target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectNameTxt = null;
  }
}
