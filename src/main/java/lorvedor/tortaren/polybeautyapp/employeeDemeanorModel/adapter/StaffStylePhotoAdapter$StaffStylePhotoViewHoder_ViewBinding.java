/*
 * Binds the photo view holder's image field to the view with id
 * recycleview_staffphotolst_staffPersonImg inside the row's root view, and clears that field again
 * on unbind.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class StaffStylePhotoAdapter$StaffStylePhotoViewHoder_ViewBinding implements Unbinder {
  private StaffStylePhotoAdapter.StaffStylePhotoViewHoder target;

  @UiThread
  public StaffStylePhotoAdapter$StaffStylePhotoViewHoder_ViewBinding(StaffStylePhotoAdapter.StaffStylePhotoViewHoder target,
      View source) {
    this.target = target;

    // Looks the image up under the given source view and fails at once if it is missing or is not
    // an ImageView.
    target.staffPersonImg = Utils.findRequiredViewAsType(source, R.id.recycleview_staffphotolst_staffPersonImg, "field 'staffPersonImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffStylePhotoAdapter.StaffStylePhotoViewHoder target = this.target;
    // Unbinding is one-shot: a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staffPersonImg = null;
  }
}
