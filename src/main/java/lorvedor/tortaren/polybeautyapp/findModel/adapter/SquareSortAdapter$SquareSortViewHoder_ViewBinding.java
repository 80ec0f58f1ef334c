/*
 * Connects a SquareSortViewHoder to its row layout: the constructor finds the name TextView and
 * the ImageView by id in the given root and stores them in the holder's fields. unbind later sets
 * both fields and the stored target to null.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SquareSortAdapter$SquareSortViewHoder_ViewBinding implements Unbinder {
  private SquareSortAdapter.SquareSortViewHoder target;

  @UiThread
  public SquareSortAdapter$SquareSortViewHoder_ViewBinding(SquareSortAdapter.SquareSortViewHoder target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is absent or the view has another type, so
    // both views must exist in the layout.
    target.sortItemName = Utils.findRequiredViewAsType(source, R.id.recycleview_square_sortItemName, "field 'sortItemName'", TextView.class);
    target.sortItemImageView = Utils.findRequiredViewAsType(source, R.id.recycleview_square_sortItemImageView, "field 'sortItemImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareSortAdapter.SquareSortViewHoder target = this.target;
    // Because target is nulled on the first call, any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortItemName = null;
    target.sortItemImageView = null;
  }
}
