/*
 * Looks up the two header views of CampaignSignupActivity by id and stores them in its fields,
 * then clears them again on unbind. The one-argument constructor searches the activity's window
 * decor view.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class CampaignSignupActivity_ViewBinding implements Unbinder {
  private CampaignSignupActivity target;

  @UiThread
  public CampaignSignupActivity_ViewBinding(CampaignSignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignSignupActivity_ViewBinding(CampaignSignupActivity target, View source) {
    this.target = target;

    // The lookup fails if no view has this id or the view is not a RelativeLayout, and the quoted
    // field name goes into the error message.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_campaignsignup_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_campaignsignup_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignSignupActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
  }
}
