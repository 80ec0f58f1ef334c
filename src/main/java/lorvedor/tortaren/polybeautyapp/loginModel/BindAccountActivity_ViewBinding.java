/*
 * Wires BindAccountActivity's six view fields to the views with matching ids, and clears them
 * again on unbind. Each lookup requires the view to exist with the expected type; otherwise
 * ButterKnife fails, quoting the field name. The one-argument constructor searches the activity's
 * whole window, so the layout must be set before binding.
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
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // The window's decor view is the root that contains the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
    this.target = target;

    target.leftlayout = Utils.findRequiredViewAsType(source, R.id.activity_bindaccount_leftlayout, "field 'leftlayout'", LinearLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_bindaccount_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.loginphoneEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_bindaccount_loginphoneEdtxt, "field 'loginphoneEdtxt'", EditText.class);
    target.pswEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_bindaccount_pswEdtxt, "field 'pswEdtxt'", EditText.class);
    target.rotationLoadView = Utils.findRequiredViewAsType(source, R.id.activity_bindaccount_rotationLoadView, "field 'rotationLoadView'", RotationLoadingView.class);
    target.finishLoginTxt = Utils.findRequiredViewAsType(source, R.id.activity_bindaccount_finishLoginTxt, "field 'finishLoginTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later unbind fails fast instead of touching the
    // activity.
    this.target = null;

    target.leftlayout = null;
    target.headRelayout = null;
    target.loginphoneEdtxt = null;
    target.pswEdtxt = null;
    target.rotationLoadView = null;
    target.finishLoginTxt = null;
  }
}
