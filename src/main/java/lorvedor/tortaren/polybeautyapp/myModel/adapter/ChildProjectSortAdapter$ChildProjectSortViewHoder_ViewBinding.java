/*
 * Looks up the single project-name TextView of a child-project row and stores it in the holder,
 * failing with an exception if the id is missing or the view is not a TextView. unbind nulls that
 * field and the target reference, and a second unbind throws.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ChildProjectSortAdapter$ChildProjectSortViewHoder_ViewBinding implements Unbinder {
  private ChildProjectSortAdapter.ChildProjectSortViewHoder target;

  @UiThread
  public ChildProjectSortAdapter$ChildProjectSortViewHoder_ViewBinding(ChildProjectSortAdapter.ChildProjectSortViewHoder target,
      View source) {
    this.target = target;

    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_childproject_projectNameTxt, "field 'projectNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildProjectSortAdapter.ChildProjectSortViewHoder target = this.target;
    // A null target marks bindings already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectNameTxt = null;
  }
}
