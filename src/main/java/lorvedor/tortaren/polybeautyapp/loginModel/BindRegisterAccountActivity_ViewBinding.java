/*
 * Connects BindRegisterAccountActivity's annotated view fields, including the RotationLoadingView
 * spinner and the three input fields, to the views in its layout, and clears them again later. The
 * one-argument constructor searches the activity window's decor view, and both constructors fill
 * every field at once. findRequiredViewAsType fails if an id is missing or its view has a
 * different type. unbind nulls every field and the stored target.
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

public class BindRegisterAccountActivity_ViewBinding implements Unbinder {
  private BindRegisterAccountActivity target;

  @UiThread
  public BindRegisterAccountActivity_ViewBinding(BindRegisterAccountActivity target) {
    // Delegates to the two-argument constructor, using the whole window's view tree as the place
    // where each id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindRegisterAccountActivity_ViewBinding(BindRegisterAccountActivity target,
      View source) {
    this.target = target;

    target.leftlayout = Utils.findRequiredViewAsType(source, R.id.activity_bindregister_leftlayout, "field 'leftlayout'", LinearLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_bindregister_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.loginphoneEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_bindregister_loginphoneEdtxt, "field 'loginphoneEdtxt'", EditText.class);
    target.pswEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_bindregister_pswEdtxt, "field 'pswEdtxt'", EditText.class);
    target.codeEditTxt = Utils.findRequiredViewAsType(source, R.id.activity_bindregister_codeEditTxt, "field 'codeEditTxt'", EditText.class);
    target.getCodeTxt = Utils.findRequiredViewAsType(source, R.id.activity_bindregister_getCodeTxt, "field 'getCodeTxt'", TextView.class);
    // The spinner must be a RotationLoadingView, because the activity calls that class's
    // startRotationAnimation and stopRotationAnimation methods.
    target.rotationLoadView = Utils.findRequiredViewAsType(source, R.id.activity_bindregister_rotationLoadView, "field 'rotationLoadView'", RotationLoadingView.class);
    target.finishLoginTxt = Utils.findRequiredViewAsType(source, R.id.activity_bindregister_finishLoginTxt, "field 'finishLoginTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindRegisterAccountActivity target = this.target;
    // Clearing target marks this binding as spent, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftlayout = null;
    target.headRelayout = null;
    target.loginphoneEdtxt = null;
    target.pswEdtxt = null;
    target.codeEditTxt = null;
    target.getCodeTxt = null;
    target.rotationLoadView = null;
    target.finishLoginTxt = null;
  }
}
