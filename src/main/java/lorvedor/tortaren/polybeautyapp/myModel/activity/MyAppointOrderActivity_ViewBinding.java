/*
 * Binds the six views of MyAppointOrderActivity by id into its package-visible fields and clears
 * them again on unbind. Each lookup requires the view to exist with the expected type, and unbind
 * may run only once per binding.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class MyAppointOrderActivity_ViewBinding implements Unbinder {
   @UiThread
    public MyAppointOrderActivity_ViewBinding(MyAppointOrderActivity target) {
        // Uses the window's decor view as the root, so every id must exist somewhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

  @UiThread
   public MyAppointOrderActivity_ViewBinding(MyAppointOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has another type; the quoted name
        // only labels that error.
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myorder_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myorder_headRelayout, "field 'headRelayout'", LinearLayout.class);
        target.addRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myorder_addRelayout, "field 'addRelayout'", RelativeLayout.class);
        target.selectradioGroup = Utils.findRequiredViewAsType(source, R.id.activity_myorder_selectradioGroup, "field 'selectradioGroup'", RadioGroup.class);
        target.allpayRadbtn = Utils.findRequiredViewAsType(source, R.id.activity_myorder_allpayRadbtn, "field 'allpayRadbtn'", RadioButton.class);
        target.pendingpayRadbtn = Utils.findRequiredViewAsType(source, R.id.activity_myorder_pendingpayRadbtn, "field 'pendingpayRadbtn'", RadioButton.class);
    }

    @Override
    @CallSuper
   public void unbind() {
        MyAppointOrderActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views once the bindings are cleared.
        target.leftRelayout = null;
        target.headRelayout = null;
        target.addRelayout = null;
        target.selectradioGroup = null;
        target.allpayRadbtn = null;
        target.pendingpayRadbtn = null;
    }

    private MyAppointOrderActivity target;
}
