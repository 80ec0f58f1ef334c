/*
 * Finds the single list view of ServiceItemActivity by id and assigns it to mRecycleview; unbind
 * nulls that field. A binding can be cleared only once.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;

public class ServiceItemActivity_ViewBinding implements Unbinder {
  private ServiceItemActivity target;

  @UiThread
  public ServiceItemActivity_ViewBinding(ServiceItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceItemActivity_ViewBinding(ServiceItemActivity target, View source) {
    this.target = target;

    // Fails when the id is missing from the layout or the view is not an LRecyclerView.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceItemActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
  }
}
