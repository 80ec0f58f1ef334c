/*
 * Binds the bank-card verification screen's eleven views to VerifyCardbanknumActivity fields and
 * clears them on unbind. The one-argument constructor passes the window's decor view as the root.
 * The two-argument constructor accepts any root view and keeps the activity for unbind. The
 * activity reads these fields throughout its click handling and countdown, so the binding must
 * happen before its listeners are set.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class VerifyCardbanknumActivity_ViewBinding implements Unbinder {
    private VerifyCardbanknumActivity target;

    @UiThread
    public VerifyCardbanknumActivity_ViewBinding(VerifyCardbanknumActivity target) {
        // Searching from the decor view covers everything inside the activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyCardbanknumActivity_ViewBinding(VerifyCardbanknumActivity target, View source) {
        this.target = target;

        // Each id must exist under source with a matching type, or the lookup throws using the
        // quoted field name.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.verifyPhoneTxt = Utils.findRequiredViewAsType(source, R.id.activity_verifycardback_verifyPhoneTxt, "field 'verifyPhoneTxt'", TextView.class);
        target.codeEditTxt = Utils.findRequiredViewAsType(source, R.id.activity_verifycardback_codeEditTxt, "field 'codeEditTxt'", EditText.class);
        target.getCodeTxt = Utils.findRequiredViewAsType(source, R.id.activity_verifycardback_getCodeTxt, "field 'getCodeTxt'", TextView.class);
        target.finishstepTxt = Utils.findRequiredViewAsType(source, R.id.activity_verifycardbank_finishstepTxt, "field 'finishstepTxt'", TextView.class);
        target.agreementLin = Utils.findRequiredViewAsType(source, R.id.activity_verifycardbank_agreementLin, "field 'agreementLin'", LinearLayout.class);
        target.agreementImg = Utils.findRequiredViewAsType(source, R.id.activity_verifycardbank_agreementImg, "field 'agreementImg'", ImageView.class);
        target.agreementTxt = Utils.findRequiredViewAsType(source, R.id.activity_verifycardbank_agreementTxt, "field 'agreementTxt'", TextView.class);
        // This id carries the add-card prefix rather than the verify-card one, so the verify
        // layout must still declare a view with it.
        target.banknameEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_addcardbank_banknameEdtxt, "field 'banknameEdtxt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyCardbanknumActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines, code that still uses the views, such as a running TimeCount tick
        // writing to getCodeTxt, will see null.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.verifyPhoneTxt = null;
        target.codeEditTxt = null;
        target.getCodeTxt = null;
        target.finishstepTxt = null;
        target.agreementLin = null;
        target.agreementImg = null;
        target.agreementTxt = null;
        target.banknameEdtxt = null;
    }
}
