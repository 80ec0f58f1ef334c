/*
 * Connects a GoodsSortAdapter.GoodsSortViewHoder to the category name text and the underline image
 * inside one item view, and clears those references again on unbind.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class GoodsSortAdapter$GoodsSortViewHoder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, so a second unbind call throws
   * IllegalStateException.
   */
  private GoodsSortAdapter.GoodsSortViewHoder target;

  @UiThread
  public GoodsSortAdapter$GoodsSortViewHoder_ViewBinding(GoodsSortAdapter.GoodsSortViewHoder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the id is missing from the
    // item layout or the view found is of another type.
    target.sortItemName = Utils.findRequiredViewAsType(source, R.id.recycleview_square_sortItemName, "field 'sortItemName'", TextView.class);
    target.sortItemImageView = Utils.findRequiredViewAsType(source, R.id.recycleview_square_sortItemImageView, "field 'sortItemImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSortAdapter.GoodsSortViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortItemName = null;
    target.sortItemImageView = null;
  }
}
