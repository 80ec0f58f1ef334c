/*
 * Butter Knife view binder for MyAppointFragment. The constructor finds the radio group and the
 * two radio buttons in the inflated view by id and assigns them to the fragment's fields, and
 * unbind clears them again.
 */
package lorvedor.tortaren.polybeautyapp.myModel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class MyAppointFragment_ViewBinding implements Unbinder {
  private MyAppointFragment target;

  @UiThread
  public MyAppointFragment_ViewBinding(MyAppointFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // is not of the given class. The quoted field name is used in that error message.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.havehandRadbtn = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_havehandRadbtn, "field 'havehandRadbtn'", RadioButton.class);
    target.completedRadbtn = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_completedRadbtn, "field 'completedRadbtn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppointFragment target = this.target;
    // unbind can run only once: the line below nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.havehandRadbtn = null;
    target.completedRadbtn = null;
  }
}
