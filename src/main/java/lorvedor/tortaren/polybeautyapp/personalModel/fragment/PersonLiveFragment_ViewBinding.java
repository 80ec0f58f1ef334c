/*
 * Finds the fragment's LRecyclerView by id in the given root view and stores it in mRecycleview,
 * failing with an exception if the id is not present.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;

public class PersonLiveFragment_ViewBinding implements Unbinder {
  private PersonLiveFragment target;

  @UiThread
  public PersonLiveFragment_ViewBinding(PersonLiveFragment target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a repeated unbind throws at the check above instead
    // of running twice.
    this.target = null;

    target.mRecycleview = null;
  }
}
