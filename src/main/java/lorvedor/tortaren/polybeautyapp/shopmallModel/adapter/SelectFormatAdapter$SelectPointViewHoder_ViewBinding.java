/*
 * Connects a SelectFormatAdapter.SelectPointViewHoder to the single label view of one option item
 * and clears it on unbind.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SelectFormatAdapter$SelectPointViewHoder_ViewBinding implements Unbinder {
  private SelectFormatAdapter.SelectPointViewHoder target;

  @UiThread
  public SelectFormatAdapter$SelectPointViewHoder_ViewBinding(SelectFormatAdapter.SelectPointViewHoder target,
      View source) {
    this.target = target;

    // Fails with an error naming styleTxt when the layout lacks this id or the view is not a
    // TextView.
    target.styleTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectformat_styleTxt, "field 'styleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFormatAdapter.SelectPointViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.styleTxt = null;
  }
}
