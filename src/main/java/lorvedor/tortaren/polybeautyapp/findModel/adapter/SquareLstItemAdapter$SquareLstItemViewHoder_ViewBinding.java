/*
 * Connects a SquareLstItemViewHoder to its row layout: the constructor finds the image view by id
 * in the given root and stores it in the holder's projectItemImg field, and unbind later clears
 * that field and the stored target.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SquareLstItemAdapter$SquareLstItemViewHoder_ViewBinding implements Unbinder {
  private SquareLstItemAdapter.SquareLstItemViewHoder target;

  @UiThread
  public SquareLstItemAdapter$SquareLstItemViewHoder_ViewBinding(SquareLstItemAdapter.SquareLstItemViewHoder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming projectItemImg, if the id is absent from the row or is
    // not an ImageView.
    target.projectItemImg = Utils.findRequiredViewAsType(source, R.id.recyclevie_squarelstitem_projectItemImg, "field 'projectItemImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareLstItemAdapter.SquareLstItemViewHoder target = this.target;
    // Clearing target first makes a second unbind call throw here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectItemImg = null;
  }
}
