/*
 * Looks up the progress icon and two text views of a refund-step row inside the row's view and
 * stores them in the holder. unbind nulls all three. The constructor does every lookup, and
 * unbinding is allowed once per instance.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class RefundProcessAdapter$RechargeExchangeViewHoder_ViewBinding implements Unbinder {
  private RefundProcessAdapter.RechargeExchangeViewHoder target;

  @UiThread
  public RefundProcessAdapter$RechargeExchangeViewHoder_ViewBinding(
      RefundProcessAdapter.RechargeExchangeViewHoder target, View source) {
    this.target = target;

    // This lookup expects an ImageView. findRequiredViewAsType throws, naming the field, if the id
    // is absent or the view has another type.
    target.progressImgView = Utils.findRequiredViewAsType(source, R.id.recycleview_refundprocess_progressImgView, "field 'progressImgView'", ImageView.class);
    target.orderDescripTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_refundprocess_orderDescripTxt, "field 'orderDescripTxt'", TextView.class);
    target.orderTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_refundprocess_orderTimeTxt, "field 'orderTimeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundProcessAdapter.RechargeExchangeViewHoder target = this.target;
    // Clearing target immediately makes any second unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the three view references keeps the holder from holding the row's views after
    // unbinding.
    target.progressImgView = null;
    target.orderDescripTxt = null;
    target.orderTimeTxt = null;
  }
}
