/*
 * Fills the single name text field of a selected-category row holder by resource id, and clears it
 * on unbind. unbind nulls the holder reference first, so a second call throws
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

public class HasSelectSortAdapter$HasSelectSortViewHoder_ViewBinding implements Unbinder {
  private HasSelectSortAdapter.HasSelectSortViewHoder target;

  @UiThread
  public HasSelectSortAdapter$HasSelectSortViewHoder_ViewBinding(
      HasSelectSortAdapter.HasSelectSortViewHoder target, View source) {
    this.target = target;

    // The id must exist in the row layout as a TextView, or the lookup throws.
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_childproject_projectNameTxt, "field 'projectNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasSelectSortAdapter.HasSelectSortViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectNameTxt = null;
  }
}
