/*
 * Connects a sort-list row holder to its two views. The constructor finds the text and image views
 * in the row by resource id, checks their types and stores them into the holder's fields. unbind
 * later nulls those fields and drops the holder reference. A missing or mistyped view makes the
 * lookup throw during construction.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ShopMallSortlstAdapter$ShopMallSortlstViewHolder_ViewBinding implements Unbinder {
  private ShopMallSortlstAdapter.ShopMallSortlstViewHolder target;

  @UiThread
  public ShopMallSortlstAdapter$ShopMallSortlstViewHolder_ViewBinding(
      ShopMallSortlstAdapter.ShopMallSortlstViewHolder target, View source) {
    this.target = target;

    target.medicalSortTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_itemsort_medicalSortTxt, "field 'medicalSortTxt'", TextView.class);
    target.medicalSortImg = Utils.findRequiredViewAsType(source, R.id.recycleview_itemsort_medicalSortImg, "field 'medicalSortImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMallSortlstAdapter.ShopMallSortlstViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medicalSortTxt = null;
    target.medicalSortImg = null;
  }
}
