/*
 * Sets the holder's single label field from the row view with id
 * recycleview_projectsort_sortNameTxt, failing if that TextView is absent. unbind clears that
 * field and the holder reference. Because the reference is cleared, a second unbind throws.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ProjectSortLstAdapter$ProjectSortLstViewHoder_ViewBinding implements Unbinder {
  private ProjectSortLstAdapter.ProjectSortLstViewHoder target;

  @UiThread
  public ProjectSortLstAdapter$ProjectSortLstViewHoder_ViewBinding(ProjectSortLstAdapter.ProjectSortLstViewHoder target,
      View source) {
    this.target = target;

    target.sortNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_projectsort_sortNameTxt, "field 'sortNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSortLstAdapter.ProjectSortLstViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortNameTxt = null;
  }
}
