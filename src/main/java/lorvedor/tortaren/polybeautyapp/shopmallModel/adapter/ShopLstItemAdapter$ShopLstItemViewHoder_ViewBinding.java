/*
 * Connects a ShopLstItemAdapter.ShopLstItemViewHoder to its inflated row. The constructor finds
 * the single required ImageView by id and stores it in projectItemImg; unbind clears the field and
 * throws IllegalStateException if called a second time.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ShopLstItemAdapter$ShopLstItemViewHoder_ViewBinding implements Unbinder {
  private ShopLstItemAdapter.ShopLstItemViewHoder target;

  @UiThread
  public ShopLstItemAdapter$ShopLstItemViewHoder_ViewBinding(ShopLstItemAdapter.ShopLstItemViewHoder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or is not an ImageView.
    target.projectItemImg = Utils.findRequiredViewAsType(source, R.id.recyclevie_squarelstitem_projectItemImg, "field 'projectItemImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopLstItemAdapter.ShopLstItemViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectItemImg = null;
  }
}
