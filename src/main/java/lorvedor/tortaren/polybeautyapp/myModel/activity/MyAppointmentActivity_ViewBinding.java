/*
 * Binds the six views of MyAppointmentActivity, including the shared back-header views, into its
 * fields and clears them on unbind. Each lookup requires the view to exist with the expected type,
 * and unbind may run only once per binding.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class MyAppointmentActivity_ViewBinding implements Unbinder {
    @UiThread
    public MyAppointmentActivity_ViewBinding(MyAppointmentActivity target) {
        // Uses the window's decor view as the root, so every id must exist somewhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAppointmentActivity_ViewBinding(MyAppointmentActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type makes findRequiredViewAsType throw, and the quoted field
        // name appears in that error.
        target.bookingInrdbtn = Utils.findRequiredViewAsType(source, R.id.activity_myappoint_bookingInrdbtn, "field 'bookingInrdbtn'", RadioButton.class);
        target.bookingfinishRadiobtn = Utils.findRequiredViewAsType(source, R.id.activity_myappoint_bookingfinishRadiobtn, "field 'bookingfinishRadiobtn'", RadioButton.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.activity_myappoint_frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAppointmentActivity target = this.target;
        // Clearing target first makes any repeated unbind fail fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.bookingInrdbtn = null;
        target.bookingfinishRadiobtn = null;
        target.frameLayout = null;
        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
    }

    private MyAppointmentActivity target;
}
