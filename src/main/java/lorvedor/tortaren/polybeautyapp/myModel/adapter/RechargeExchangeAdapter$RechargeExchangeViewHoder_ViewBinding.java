/*
 * Looks up the three text views of a recharge/exchange row inside the row's view and assigns them
 * to the holder's fields. unbind nulls them. All lookups happen in the constructor, and an
 * instance can be unbound only once, after which target is null.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class RechargeExchangeAdapter$RechargeExchangeViewHoder_ViewBinding implements Unbinder {
  private RechargeExchangeAdapter.RechargeExchangeViewHoder target;

  @UiThread
  public RechargeExchangeAdapter$RechargeExchangeViewHoder_ViewBinding(
      RechargeExchangeAdapter.RechargeExchangeViewHoder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
    // missing from source or the view is not a TextView.
    target.rechargeTypeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_rechargeexchange_rechargeTypeTxt, "field 'rechargeTypeTxt'", TextView.class);
    target.rechargeexchangeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_rechargeexchange_rechargeexchangeTxt, "field 'rechargeexchangeTxt'", TextView.class);
    target.createTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_rechargeexchange_createTimeTxt, "field 'createTimeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeExchangeAdapter.RechargeExchangeViewHoder target = this.target;
    // Because target is cleared right after this check, a repeated unbind throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row's views.
    target.rechargeTypeTxt = null;
    target.rechargeexchangeTxt = null;
    target.createTimeTxt = null;
  }
}
