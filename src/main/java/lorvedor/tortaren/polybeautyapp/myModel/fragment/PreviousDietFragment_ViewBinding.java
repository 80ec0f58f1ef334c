/*
 * Butter Knife view binder for PreviousDietFragment. It finds the LRecyclerView by the
 * all_base_recycleview id and stores it in mRecycleview, and unbind clears the field.
 */
package lorvedor.tortaren.polybeautyapp.myModel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;

public class PreviousDietFragment_ViewBinding implements Unbinder {
  private PreviousDietFragment target;

  @UiThread
  public PreviousDietFragment_ViewBinding(PreviousDietFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not an LRecyclerView.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousDietFragment target = this.target;
    // unbind works once; after target is nulled below, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
  }
}
