/*
 * Butter Knife binding for SelectGroupAdapter's row holder. The constructor finds the name text
 * and the selection image in the row view and stores them in the holder's fields, and unbind
 * clears them again. Each binding can unbind only once.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SelectGroupAdapter$SelectGroupViewHoder_ViewBinding implements Unbinder {
  private SelectGroupAdapter.SelectGroupViewHoder target;

  @UiThread
  public SelectGroupAdapter$SelectGroupViewHoder_ViewBinding(SelectGroupAdapter.SelectGroupViewHoder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.groupNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectgroup_groupNameTxt, "field 'groupNameTxt'", TextView.class);
    target.selectionImg = Utils.findRequiredViewAsType(source, R.id.recycleview_selectgroup_selectionImg, "field 'selectionImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupAdapter.SelectGroupViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw at the check above.
    this.target = null;

    target.groupNameTxt = null;
    target.selectionImg = null;
  }
}
