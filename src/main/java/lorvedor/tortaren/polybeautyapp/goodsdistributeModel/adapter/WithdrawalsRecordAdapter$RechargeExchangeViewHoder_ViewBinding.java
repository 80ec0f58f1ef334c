/*
 * Connects the four text views of a withdrawal-record row to the fields of a
 * RechargeExchangeViewHoder, and later clears them. The constructor looks up each view by id
 * inside the row view and casts it to TextView. unbind() drops the holder reference and nulls the
 * fields, so it can run only once for each binding.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class WithdrawalsRecordAdapter$RechargeExchangeViewHoder_ViewBinding implements Unbinder {
  private WithdrawalsRecordAdapter.RechargeExchangeViewHoder target;

  @UiThread
  public WithdrawalsRecordAdapter$RechargeExchangeViewHoder_ViewBinding(WithdrawalsRecordAdapter.RechargeExchangeViewHoder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view with this id is missing from the row view; the quoted
    // field name is only used in that error.
    target.cashTypeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_drawalsrecode_cashTypeTxt, "field 'cashTypeTxt'", TextView.class);
    target.cashStateTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_drawalsrecode_cashStateTxt, "field 'cashStateTxt'", TextView.class);
    target.createTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_drawalsrecode_createTimeTxt, "field 'createTimeTxt'", TextView.class);
    target.cashmoneyTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_drawalsrecode_cashmoneyTxt, "field 'cashmoneyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsRecordAdapter.RechargeExchangeViewHoder target = this.target;
    // A second unbind call throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashTypeTxt = null;
    target.cashStateTxt = null;
    target.createTimeTxt = null;
    target.cashmoneyTxt = null;
  }
}
