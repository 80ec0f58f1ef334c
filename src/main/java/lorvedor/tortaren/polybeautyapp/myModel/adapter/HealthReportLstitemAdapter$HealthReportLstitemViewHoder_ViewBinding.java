/*
 * Looks up the single image view of a report image tile by id and hands it to the holder. unbind
 * nulls it, and a second call throws IllegalStateException.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class HealthReportLstitemAdapter$HealthReportLstitemViewHoder_ViewBinding implements Unbinder {
  private HealthReportLstitemAdapter.HealthReportLstitemViewHoder target;

  @UiThread
  public HealthReportLstitemAdapter$HealthReportLstitemViewHoder_ViewBinding(HealthReportLstitemAdapter.HealthReportLstitemViewHoder target,
      View source) {
    this.target = target;

    // Throws if the tile layout has no view with this id or that view is not an ImageView.
    target.projectItemImg = Utils.findRequiredViewAsType(source, R.id.recycleview_reporthealthitem_projectItemImg, "field 'projectItemImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthReportLstitemAdapter.HealthReportLstitemViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectItemImg = null;
  }
}
