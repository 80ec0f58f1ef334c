/*
 * Connects LoginActivity's view fields to views found under a root view, then clears them again.
 * The one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each required view by id and type. unbind nulls every bound field and the
 * stored target, so a second unbind throws.
 */
package lorvedor.tortaren.polybeautyapp.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound and is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view so every lookup searches the whole window hierarchy; the activity's
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name is only used in that error message.
    target.loginphoneEdtxt = Utils
        .findRequiredViewAsType(source, R.id.activity_login_loginphoneEdtxt, "field 'loginphoneEdtxt'", EditText.class);
    target.loginpswEdtxt = Utils
        .findRequiredViewAsType(source, R.id.activity_login_loginpswEdtxt, "field 'loginpswEdtxt'", EditText.class);
    target.loginforgetTxt = Utils
        .findRequiredViewAsType(source, R.id.activity_login_loginforgetTxt, "field 'loginforgetTxt'", TextView.class);
    target.loginTxt = Utils.findRequiredViewAsType(source, R.id.activity_login_loginTxt, "field 'loginTxt'", TextView.class);
    target.registerTxt = Utils
        .findRequiredViewAsType(source, R.id.activity_login_registerTxt, "field 'registerTxt'", TextView.class);
    target.loginProtocolTxt =
        Utils.findRequiredViewAsType(source, R.id.activity_login_loginProtocolTxt, "field 'loginProtocolTxt'", TextView.class);
    // These ids use a different prefix from the others, but they are searched under the same
    // source view and are just as required.
    target.loginqqImg = Utils.findRequiredViewAsType(source, R.id.third_party_loginqqImg, "field 'loginqqImg'", ImageView.class);
    target.loginweChatImg =
        Utils.findRequiredViewAsType(source, R.id.third_party_loginweChatImg, "field 'loginweChatImg'", ImageView.class);
    target.loginweboImg =
        Utils.findRequiredViewAsType(source, R.id.third_party_loginweboImg, "field 'loginweboImg'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.activity_login_checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local first lets this.target be cleared before the activity's fields are
    // nulled.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginphoneEdtxt = null;
    target.loginpswEdtxt = null;
    target.loginforgetTxt = null;
    target.loginTxt = null;
    target.registerTxt = null;
    target.loginProtocolTxt = null;
    target.loginqqImg = null;
    target.loginweChatImg = null;
    target.loginweboImg = null;
    target.checkBox = null;
  }
}
