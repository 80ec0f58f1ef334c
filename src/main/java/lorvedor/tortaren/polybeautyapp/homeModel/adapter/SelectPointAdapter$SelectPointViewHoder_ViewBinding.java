/*
 * Binds the time-slot TextView of a SelectPointAdapter row holder by looking up its view id in the
 * row layout, and drops that reference again on unbind, so the holder cannot be bound twice by one
 * binder.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SelectPointAdapter$SelectPointViewHoder_ViewBinding implements Unbinder {
  private SelectPointAdapter.SelectPointViewHoder target;

  @UiThread
  public SelectPointAdapter$SelectPointViewHoder_ViewBinding(
      SelectPointAdapter.SelectPointViewHoder target, View source) {
    this.target = target;

    // The lookup throws an exception naming storeNameTxt if the id is missing from the row or
    // belongs to a view that is not a TextView.
    target.storeNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectpoint_pointtimTxt, "field 'storeNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPointAdapter.SelectPointViewHoder target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeNameTxt = null;
  }
}
