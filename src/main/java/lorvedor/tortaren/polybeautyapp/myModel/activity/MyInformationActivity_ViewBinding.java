/*
 * Binds the views of a MyInformationActivity screen to that activity's fields, using Butter Knife,
 * and later clears those fields. Either constructor looks up every view by resource id under a
 * root view and assigns each field. unbind() undoes this once. The target reference doubles as the
 * bound/unbound state, so the order is: construct once, then unbind at most once.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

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
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.appview.tag.TagListView;

public class MyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind() sets it to null, which is how a second unbind
   * call is detected.
   */
  private MyInformationActivity target;

  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window hierarchy;
    // the activity's content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent under source or the
    // view is not of the given class; the quoted field description appears only in that error
    // message.
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.rightSaveRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_rightSaveRelayout, "field 'rightSaveRelayout'", RelativeLayout.class);
    target.addlableLin = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_addlableLin, "field 'addlableLin'", LinearLayout.class);
    target.personImg = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_personImg, "field 'personImg'", ImageView.class);
    target.nameEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_nameEdtxt, "field 'nameEdtxt'", EditText.class);
    target.sexTxt = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_sexTxt, "field 'sexTxt'", TextView.class);
    target.birthdayTxt = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_birthdayTxt, "field 'birthdayTxt'", TextView.class);
    target.phoneEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_phoneEdittxt, "field 'phoneEdittxt'", EditText.class);
    target.emailEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_emailEdittxt, "field 'emailEdittxt'", EditText.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_addressTxt, "field 'addressTxt'", TextView.class);
    target.detailaddressEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_detailaddressEdtxt, "field 'detailaddressEdtxt'", EditText.class);
    target.heightEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_heightEdtxt, "field 'heightEdtxt'", EditText.class);
    target.weightEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_weightEdtxt, "field 'weightEdtxt'", EditText.class);
    target.birthdayLin = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_birthdayLin, "field 'birthdayLin'", LinearLayout.class);
    target.taglistView = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_taglistView, "field 'taglistView'", TagListView.class);
    target.noprojectTxt = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_noprojectTxt, "field 'noprojectTxt'", TextView.class);
    target.noprojectRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myinformation_noprojectRelayout, "field 'noprojectRelayout'", RelativeLayout.class);
    // These two ids carry a different prefix from the rest, yet they are still required, so they
    // must also exist somewhere under source.
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and nulls it before clearing, so the state already reads as
    // unbound while the fields are reset; a repeated call throws IllegalStateException instead of
    // clearing twice.
    MyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no references to these views, so any later read of one
    // of these fields gives null.
    target.leftRelayout = null;
    target.headRelayout = null;
    target.rightSaveRelayout = null;
    target.addlableLin = null;
    target.personImg = null;
    target.nameEdtxt = null;
    target.sexTxt = null;
    target.birthdayTxt = null;
    target.phoneEdittxt = null;
    target.emailEdittxt = null;
    target.addressTxt = null;
    target.detailaddressEdtxt = null;
    target.heightEdtxt = null;
    target.weightEdtxt = null;
    target.birthdayLin = null;
    target.taglistView = null;
    target.noprojectTxt = null;
    target.noprojectRelayout = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
