/*
 * Binds the header views, the three password EditTexts and the change button of
 * ModifyPasswordActivity to their views by id, and clears them on unbind. The one-argument
 * constructor uses the activity's decor view as the root for the lookups done in the two-argument
 * one.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

/**
 * Holds the activity while bound; unbind sets it to null so a second unbind can be detected.
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // The decor view is the top of the window, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails at once, with the field name in the error
    // message.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    // All three password fields must exist in the layout, since updateModifyLoginPwdUrl reads each
    // one.
    target.oldPswdEditText = Utils.findRequiredViewAsType(source, R.id.activity_modifypswd_oldPswdEditText, "field 'oldPswdEditText'", EditText.class);
    target.newPswdEditText = Utils.findRequiredViewAsType(source, R.id.activity_modifypswd_newPswdEditText, "field 'newPswdEditText'", EditText.class);
    target.againPswdEditText = Utils.findRequiredViewAsType(source, R.id.activity_modifypswd_againPswdEditText, "field 'againPswdEditText'", EditText.class);
    target.changepswdText = Utils.findRequiredViewAsType(source, R.id.activity_modifypswd_changepswdText, "field 'changepswdText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity stops referring to its views; using them
    // afterwards throws a NullPointerException.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.oldPswdEditText = null;
    target.newPswdEditText = null;
    target.againPswdEditText = null;
    target.changepswdText = null;
  }
}
