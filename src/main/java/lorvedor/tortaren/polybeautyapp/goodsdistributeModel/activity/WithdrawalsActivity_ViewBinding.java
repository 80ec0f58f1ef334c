/*
 * Looks up eight views by id under the given root and assigns them straight into the activity's
 * fields. unbind later nulls those same fields and this object's target reference. The
 * one-argument constructor uses the window's decor view as the root, so it has to run after the
 * activity's content view is set. unbind may be called only once.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

/**
 * Fills the view fields of WithdrawalsActivity from its layout and clears them in unbind.
 */
public class WithdrawalsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private WithdrawalsActivity target;

    @UiThread
    public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target) {
        // Searches the whole window's view tree, not a single layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, when the id is
        // missing from the tree or the view there has a different type.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.canextractmoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_withdrawals_canextractmoneyTxt, "field 'canextractmoneyTxt'", TextView.class);
        target.moneyEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_withdrawals_moneyEdittxt, "field 'moneyEdittxt'", EditText.class);
        target.selectAccountTxt = Utils.findRequiredViewAsType(source, R.id.activity_settlecount_selectAccountTxt, "field 'selectAccountTxt'", TextView.class);
        target.cashAccountLin = Utils.findRequiredViewAsType(source, R.id.activity_settlecount_cashAccountLin, "field 'cashAccountLin'", LinearLayout.class);
        target.withdrawalTxt = Utils.findRequiredViewAsType(source, R.id.activity_settlecount_withdrawalTxt, "field 'withdrawalTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawalsActivity target = this.target;
        // A repeated unbind throws rather than being ignored, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no view references, and any later code that
        // reads these fields gets null.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.canextractmoneyTxt = null;
        target.moneyEdittxt = null;
        target.selectAccountTxt = null;
        target.cashAccountLin = null;
        target.withdrawalTxt = null;
    }
}
