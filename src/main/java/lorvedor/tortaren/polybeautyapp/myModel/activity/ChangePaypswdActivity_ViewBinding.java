/*
 * Links ChangePaypswdActivity's view fields to views in its layout by id, and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor searches a given root view. Each lookup fails if the id is absent or the view has
 * another type. unbind clears the target before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ChangePaypswdActivity_ViewBinding implements Unbinder {
    private ChangePaypswdActivity target;

    @UiThread
    public ChangePaypswdActivity_ViewBinding(ChangePaypswdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePaypswdActivity_ViewBinding(ChangePaypswdActivity target, View source) {
        this.target = target;

        // The header ids here are the same shared base_backleftnoright ids used by
        // CardDetailsActivity. The rest belong to the password layout.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.codeEditTxt = Utils.findRequiredViewAsType(source, R.id.activity_changepaypswd_codeEditTxt, "field 'codeEditTxt'", EditText.class);
        target.payPswdEditText = Utils.findRequiredViewAsType(source, R.id.activity_changepaypswd_payPswdEditText, "field 'payPswdEditText'", EditText.class);
        target.getCodeTxt = Utils.findRequiredViewAsType(source, R.id.activity_changepaypswd_getCodeTxt, "field 'getCodeTxt'", TextView.class);
        target.phoneNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_changepaypswd_phoneNumTxt, "field 'phoneNumTxt'", TextView.class);
        target.changepswdText = Utils.findRequiredViewAsType(source, R.id.activity_changepaypswd_changepswdText, "field 'changepswdText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePaypswdActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind throw rather than pass
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every view reference the activity holds. The timer's callbacks read getCodeTxt,
        // which is why the activity cancels the timer in onDestroy.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.codeEditTxt = null;
        target.payPswdEditText = null;
        target.getCodeTxt = null;
        target.phoneNumTxt = null;
        target.changepswdText = null;
    }
}
