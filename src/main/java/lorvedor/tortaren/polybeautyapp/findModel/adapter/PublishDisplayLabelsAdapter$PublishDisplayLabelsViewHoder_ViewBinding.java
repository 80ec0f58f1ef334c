/*
 * Fills the label holder's lableNameTxt from the row view with id
 * recycleview_displaylables_lableNameTxt, failing at once if that TextView is missing. unbind sets
 * the field and the holder reference to null.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class PublishDisplayLabelsAdapter$PublishDisplayLabelsViewHoder_ViewBinding implements Unbinder {
  private PublishDisplayLabelsAdapter.PublishDisplayLabelsViewHoder target;

  @UiThread
  public PublishDisplayLabelsAdapter$PublishDisplayLabelsViewHoder_ViewBinding(PublishDisplayLabelsAdapter.PublishDisplayLabelsViewHoder target,
      View source) {
    this.target = target;

    target.lableNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_displaylables_lableNameTxt, "field 'lableNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDisplayLabelsAdapter.PublishDisplayLabelsViewHoder target = this.target;
    // Throws on a repeated unbind, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lableNameTxt = null;
  }
}
