/*
 * Finds each view of FinishRegisterActivity by id inside a root view and assigns it to the
 * matching field of the activity, and unbind clears those fields again.
 */
package lorvedor.tortaren.polybeautyapp.loginModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class FinishRegisterActivity_ViewBinding implements Unbinder {
  private FinishRegisterActivity target;

  @UiThread
  public FinishRegisterActivity_ViewBinding(FinishRegisterActivity target) {
    // Without an explicit root view, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishRegisterActivity_ViewBinding(FinishRegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.leftlayout = Utils.findRequiredViewAsType(source, R.id.activity_finishregister_leftlayout, "field 'leftlayout'", LinearLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_login_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.nicknameEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_finishregister_nicknameEdtxt, "field 'nicknameEdtxt'", EditText.class);
    target.pswEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_finishregister_pswEdtxt, "field 'pswEdtxt'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.activity_finishregister_checkBox, "field 'checkBox'", CheckBox.class);
    target.finishRegisterTxt = Utils.findRequiredViewAsType(source, R.id.activity_finishregister_finishRegisterTxt, "field 'finishRegisterTxt'", TextView.class);
    target.loginRadioGroup = Utils.findRequiredViewAsType(source, R.id.activity_finishregister_loginRadioGroup, "field 'loginRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishRegisterActivity target = this.target;
    // unbind may run only once, because target is set to null here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.leftlayout = null;
    target.headRelayout = null;
    target.nicknameEdtxt = null;
    target.pswEdtxt = null;
    target.checkBox = null;
    target.finishRegisterTxt = null;
    target.loginRadioGroup = null;
  }
}
