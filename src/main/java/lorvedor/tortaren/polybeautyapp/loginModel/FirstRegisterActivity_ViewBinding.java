/*
 * Looks up each view of the registration screen by id and stores it in the matching field of
 * FirstRegisterActivity, then clears those fields again on unbind. The activity-only constructor
 * searches the whole window through its decor view, while the two-argument constructor searches
 * only under the view it is given. Each field is filled through Utils.findRequiredViewAsType,
 * which raises an error if an id is absent or the view has another type, so a layout missing one
 * of these ids fails here instead of leaving a null field.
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

public class FirstRegisterActivity_ViewBinding implements Unbinder
{
  private FirstRegisterActivity target;
  
  @UiThread
  public FirstRegisterActivity_ViewBinding(FirstRegisterActivity activity)
  {
    // Delegates with the decor view as the root, so views anywhere in the activity's window are
    // found.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public FirstRegisterActivity_ViewBinding(FirstRegisterActivity target, View view)
  {
    this.target = target;
    // The quoted field name is used only in the error message raised when this id cannot be found.
    target.leftlayout = Utils.findRequiredViewAsType(view, R.id.activity_register_leftlayout, "field 'leftlayout'", LinearLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(view, R.id.activity_register_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(view, R.id.activity_register_titleTxt, "field 'titleTxt'", TextView.class);
    target.phoneEditTxt = Utils.findRequiredViewAsType(view, R.id.activity_register_phoneEditTxt, "field 'phoneEditTxt'", EditText.class);
    target.codeEditTxt = Utils.findRequiredViewAsType(view, R.id.activity_register_codeEditTxt, "field 'codeEditTxt'", EditText.class);
    target.getCodeTxt = Utils.findRequiredViewAsType(view, R.id.activity_register_getCodeTxt, "field 'getCodeTxt'", TextView.class);
    target.nextRegisterTxt = Utils.findRequiredViewAsType(view, R.id.activity_register_nextRegisterTxt, "field 'nextRegisterTxt'", TextView.class);
    target.protocolTxt = Utils.findRequiredViewAsType(view, R.id.activity_register_protocolTxt, "field 'protocolTxt'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // Copied to a local first so the field can be nulled before the views are released.
    FirstRegisterActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently running again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Dropping each reference means the activity no longer holds these views after unbind.
    target.leftlayout = null;
    target.headRelayout = null;
    target.titleTxt = null;
    target.phoneEditTxt = null;
    target.codeEditTxt = null;
    target.getCodeTxt = null;
    target.nextRegisterTxt = null;
    target.protocolTxt = null;
  }
}
