/*
 * Assigns MedicalTypeDetailsActivity's two bound fields, the description text and the recycler
 * view, by looking them up under a root view, and clears them again in unbind. The target
 * reference records whether the bindings are live.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.MyRecycleView;

public class MedicalTypeDetailsActivity_ViewBinding implements Unbinder {
  private MedicalTypeDetailsActivity target;

  /**
   * Uses the decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public MedicalTypeDetailsActivity_ViewBinding(MedicalTypeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalTypeDetailsActivity_ViewBinding(MedicalTypeDetailsActivity target, View source) {
    this.target = target;

    target.conditiondescripTxt = Utils.findRequiredViewAsType(source, R.id.activity_medicaltype_conditiondescripTxt, "field 'conditiondescripTxt'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.activity_medicaltype_recycleview, "field 'mRecycleview'", MyRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalTypeDetailsActivity target = this.target;
    // Calling unbind twice throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conditiondescripTxt = null;
    target.mRecycleview = null;
  }
}
