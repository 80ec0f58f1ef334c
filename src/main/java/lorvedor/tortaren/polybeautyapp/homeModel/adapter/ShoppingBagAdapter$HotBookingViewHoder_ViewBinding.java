/*
 * Looks up the name and time TextViews and the delete ImageView of a ShoppingBagAdapter row by id
 * and stores them on its holder. unbind clears all three references and allows a single call.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ShoppingBagAdapter$HotBookingViewHoder_ViewBinding implements Unbinder {
  private ShoppingBagAdapter.HotBookingViewHoder target;

  @UiThread
  public ShoppingBagAdapter$HotBookingViewHoder_ViewBinding(
      ShoppingBagAdapter.HotBookingViewHoder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has a different type.
    target.recycleviewShoppingbagName = Utils.findRequiredViewAsType(source, R.id.recycleview_shoppingbag_name, "field 'recycleviewShoppingbagName'", TextView.class);
    target.recycleviewShoppingbagTime = Utils.findRequiredViewAsType(source, R.id.recycleview_shoppingbag_time, "field 'recycleviewShoppingbagTime'", TextView.class);
    target.recycleviewShoppingbagDelete = Utils.findRequiredViewAsType(source, R.id.recycleview_shoppingbag_delete, "field 'recycleviewShoppingbagDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingBagAdapter.HotBookingViewHoder target = this.target;
    // Because target is nulled first, a second unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewShoppingbagName = null;
    target.recycleviewShoppingbagTime = null;
    target.recycleviewShoppingbagDelete = null;
  }
}
