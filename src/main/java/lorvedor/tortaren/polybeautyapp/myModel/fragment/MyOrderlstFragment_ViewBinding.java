/*
 * Butter Knife view binder for MyOrderlstFragment. The constructor looks up the radio group and
 * the two tab buttons by id and stores them in the fragment, and unbind nulls those fields.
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

public class MyOrderlstFragment_ViewBinding implements Unbinder {
  private MyOrderlstFragment target;

  @UiThread
  public MyOrderlstFragment_ViewBinding(MyOrderlstFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // field name appears in that message.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.fragment_myorder_radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.allpayRadbtn = Utils.findRequiredViewAsType(source, R.id.fragment_myorder_allpayRadbtn, "field 'allpayRadbtn'", RadioButton.class);
    target.pendingpayRadbtn = Utils.findRequiredViewAsType(source, R.id.fragment_myorder_pendingpayRadbtn, "field 'pendingpayRadbtn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderlstFragment target = this.target;
    // A second unbind throws, because the next line clears target after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.allpayRadbtn = null;
    target.pendingpayRadbtn = null;
  }
}
