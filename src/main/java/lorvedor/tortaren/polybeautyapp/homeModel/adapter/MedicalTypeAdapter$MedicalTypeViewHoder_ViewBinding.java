/*
 * Connects one second-level project row to its holder: the constructor finds the container, image
 * and name text by id and stores them in the holder. unbind() sets the three fields back to null.
 * A binding can be cleared only once, and only after construction.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class MedicalTypeAdapter$MedicalTypeViewHoder_ViewBinding implements Unbinder {
  private MedicalTypeAdapter.MedicalTypeViewHoder target;

  @UiThread
  public MedicalTypeAdapter$MedicalTypeViewHoder_ViewBinding(
      MedicalTypeAdapter.MedicalTypeViewHoder target, View source) {
    this.target = target;

    // Required lookups fail if a view is missing or is not a LinearLayout, ImageView or TextView
    // as expected.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.recycleview_medicaltype_frameLayout, "field 'frameLayout'", LinearLayout.class);
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.recycleview_medicaltype_projectImg, "field 'projectImg'", ImageView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_medicaltype_projectNameTxt, "field 'projectNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalTypeAdapter.MedicalTypeViewHoder target = this.target;
    // Setting target to null first turns a repeated unbind() into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.projectImg = null;
    target.projectNameTxt = null;
  }
}
