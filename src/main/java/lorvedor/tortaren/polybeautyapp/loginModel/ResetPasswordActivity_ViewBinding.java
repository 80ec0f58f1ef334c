/*
 * Finds the eight views of the reset-password screen by id, stores them in the fields of
 * ResetPasswordActivity, and nulls those fields again on unbind. Given only the activity, it
 * searches the window's decor view; given a view, it searches beneath that view.
 * Utils.findRequiredViewAsType raises an error that names the field when an id is missing or has
 * the wrong type, so a layout lacking one of these views fails at binding time rather than later
 * in initViews or processClick.
 */
package lorvedor.tortaren.polybeautyapp.loginModel;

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

public class ResetPasswordActivity_ViewBinding implements Unbinder
{
  private ResetPasswordActivity target;
  
  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity activity)
  {
    // Uses the decor view as the root so the search covers the whole window.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View view)
  {
    this.target = target;
    // The quoted text appears only in the error raised when this id is missing.
    target.leftlayout = Utils.findRequiredViewAsType(view, R.id.activity_resetpswd_leftlayout, "field 'leftlayout'", LinearLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(view, R.id.activity_resetpswd_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(view, R.id.activity_resetpswd_titleTxt, "field 'titleTxt'", TextView.class);
    target.phoneEditTxt = Utils.findRequiredViewAsType(view, R.id.activity_resetpswd_phoneEditTxt, "field 'phoneEditTxt'", EditText.class);
    target.pswEdtxt = Utils.findRequiredViewAsType(view, R.id.activity_resetpswd_pswEdtxt, "field 'pswEdtxt'", EditText.class);
    target.codeEditTxt = Utils.findRequiredViewAsType(view, R.id.activity_resetpswd_codeEditTxt, "field 'codeEditTxt'", EditText.class);
    target.getCodeTxt = Utils.findRequiredViewAsType(view, R.id.activity_resetpswd_getCodeTxt, "field 'getCodeTxt'", TextView.class);
    target.resetPswdTxt = Utils.findRequiredViewAsType(view, R.id.activity_resetpswd_resetPswdTxt, "field 'resetPswdTxt'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // Read into a local so the field can be cleared before the views are released.
    ResetPasswordActivity target = this.target;
    // A second unbind finds target null and throws instead of silently running again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Dropping each reference means the activity no longer holds these views after unbind.
    target.leftlayout = null;
    target.headRelayout = null;
    target.titleTxt = null;
    target.phoneEditTxt = null;
    target.pswEdtxt = null;
    target.codeEditTxt = null;
    target.getCodeTxt = null;
    target.resetPswdTxt = null;
  }
}
