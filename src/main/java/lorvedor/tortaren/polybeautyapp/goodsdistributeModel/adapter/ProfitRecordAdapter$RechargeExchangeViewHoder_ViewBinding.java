/*
 * Binds a ProfitRecordAdapter.RechargeExchangeViewHoder to the views of its row layout. The
 * constructor looks up three TextViews by id inside the source view and stores them in the
 * holder's fields. unbind later clears those same fields and the stored target.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

/**
 *
 * 描述：收益记录
 */

public class ProfitRecordAdapter$RechargeExchangeViewHoder_ViewBinding implements Unbinder {
  private ProfitRecordAdapter.RechargeExchangeViewHoder target;

  @UiThread
  public ProfitRecordAdapter$RechargeExchangeViewHoder_ViewBinding(ProfitRecordAdapter.RechargeExchangeViewHoder target,
      View source) {
    this.target = target;

    target.rechargeTypeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_rechargeexchange_rechargeTypeTxt, "field 'rechargeTypeTxt'", TextView.class);
    target.rechargeexchangeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_rechargeexchange_rechargeexchangeTxt, "field 'rechargeexchangeTxt'", TextView.class);
    target.createTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_rechargeexchange_createTimeTxt, "field 'createTimeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitRecordAdapter.RechargeExchangeViewHoder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once. Nulling this.target before the fields is what marks it as done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeTypeTxt = null;
    target.rechargeexchangeTxt = null;
    target.createTimeTxt = null;
  }
}
