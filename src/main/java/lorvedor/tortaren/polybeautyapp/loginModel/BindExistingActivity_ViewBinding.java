/*
 * Connects BindExistingActivity's annotated view fields to the views in its layout and clears them
 * again later. The one-argument constructor searches the activity window's decor view, and both
 * constructors fill every field at once; findRequiredViewAsType fails if an id is missing or has a
 * different view type. unbind nulls all the fields and the stored target.
 */
package lorvedor.tortaren.polybeautyapp.loginModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class BindExistingActivity_ViewBinding implements Unbinder {
  private BindExistingActivity target;

  @UiThread
  public BindExistingActivity_ViewBinding(BindExistingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindExistingActivity_ViewBinding(BindExistingActivity target, View source) {
    this.target = target;

    target.leftlayout = Utils.findRequiredViewAsType(source, R.id.activity_bindexisting_leftlayout, "field 'leftlayout'", LinearLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_bindexisting_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.logintypeImg = Utils.findRequiredViewAsType(source, R.id.activity_bindexisting_logintypeImg, "field 'logintypeImg'", ImageView.class);
    target.newAccountTxt = Utils.findRequiredViewAsType(source, R.id.activity_bindexisting_newAccountTxt, "field 'newAccountTxt'", TextView.class);
    target.bindingNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_bindexisting_bindingNumTxt, "field 'bindingNumTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindExistingActivity target = this.target;
    // Clearing target marks this binding as spent, so a second unbind call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftlayout = null;
    target.headRelayout = null;
    target.logintypeImg = null;
    target.newAccountTxt = null;
    target.bindingNumTxt = null;
  }
}
