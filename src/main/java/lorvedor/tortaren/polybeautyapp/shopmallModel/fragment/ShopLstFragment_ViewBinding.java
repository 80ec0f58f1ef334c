/*
 * Connects the single RecyclerView of ShopLstFragment by id and clears it again in unbind().
 * Binding throws if the id is missing or is not an LRecyclerView.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;

public class ShopLstFragment_ViewBinding implements Unbinder {
  private ShopLstFragment target;

  @UiThread
  public ShopLstFragment_ViewBinding(ShopLstFragment target, View source) {
    this.target = target;

    // Fails with an exception if the id is absent or the view is another class.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopLstFragment target = this.target;
    // A repeated unbind() throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
  }
}
