/*
 * Connects the three views of one coin-option row to
 * BuyLiveMoneyAdapter.ChildProjectSortViewHoder. The constructor fills them from the inflated row
 * when the holder calls ButterKnife.bind, and unbind clears them once.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class BuyLiveMoneyAdapter$ChildProjectSortViewHoder_ViewBinding implements Unbinder {
  private BuyLiveMoneyAdapter.ChildProjectSortViewHoder target;

  @UiThread
  public BuyLiveMoneyAdapter$ChildProjectSortViewHoder_ViewBinding(
      BuyLiveMoneyAdapter.ChildProjectSortViewHoder target, View source) {
    this.target = target;

    // Each id must exist in the row layout. A missing one makes the lookup throw with the quoted
    // field name in its message.
    target.zbbRoot = Utils.findRequiredViewAsType(source, R.id.item_recycleview_zbbinfo_root, "field 'zbbRoot'", LinearLayout.class);
    target.zbbTextview = Utils.findRequiredViewAsType(source, R.id.item_recycleview_zbbinfo_zbb, "field 'zbbTextview'", TextView.class);
    target.moneyTextview = Utils.findRequiredViewAsType(source, R.id.item_recycleview_zbbinfo_money, "field 'moneyTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyLiveMoneyAdapter.ChildProjectSortViewHoder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the three fields lets the row's views be collected.
    target.zbbRoot = null;
    target.zbbTextview = null;
    target.moneyTextview = null;
  }
}
