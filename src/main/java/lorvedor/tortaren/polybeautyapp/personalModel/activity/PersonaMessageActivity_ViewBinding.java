/*
 * Connects the views in PersonaMessageActivity's layout to its annotated fields, and releases them
 * again later. Both constructors end in the two-argument form, which looks up each id in the given
 * root view, checks its type and writes it straight into the activity's field. unbind nulls the
 * stored target and every one of those fields; calling it a second time throws.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.CustomRoundView;

public class PersonaMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; once it is null, the bindings count as cleared.
   */
  private PersonaMessageActivity target;

  @UiThread
  public PersonaMessageActivity_ViewBinding(PersonaMessageActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonaMessageActivity_ViewBinding(PersonaMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or the view has a
    // different type, so a mismatched layout fails here rather than as a later null.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_personal_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.activityPersonalLeftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_personalmessage_leftRelayout, "field 'activityPersonalLeftRelayout'", RelativeLayout.class);
    target.activityPersonalmessageHand = Utils.findRequiredViewAsType(source, R.id.activity_personalmessage_hand, "field 'activityPersonalmessageHand'", CustomRoundView.class);
    target.activityPersonalmessageAttitonImg = Utils.findRequiredViewAsType(source, R.id.activity_personalmessage_attitonImg, "field 'activityPersonalmessageAttitonImg'", ImageView.class);
    target.activityPersonalmessageEdit = Utils.findRequiredViewAsType(source, R.id.activity_personalmessage_edit, "field 'activityPersonalmessageEdit'", TextView.class);
    target.activityPersonalmessageNicknameTxt = Utils.findRequiredViewAsType(source, R.id.activity_personalmessage_nicknameTxt, "field 'activityPersonalmessageNicknameTxt'", TextView.class);
    target.activityPersonalmessageFansNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_personalmessage_fansNumTxt, "field 'activityPersonalmessageFansNumTxt'", TextView.class);
    target.activityPersonalmessageFollowNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_personalmessage_followNumTxt, "field 'activityPersonalmessageFollowNumTxt'", TextView.class);
    target.activityPersonalmessageLivingaddressTxt = Utils.findRequiredViewAsType(source, R.id.activity_personalmessage_livingaddressTxt, "field 'activityPersonalmessageLivingaddressTxt'", TextView.class);
    target.activityPersonalmessageSex = Utils.findRequiredViewAsType(source, R.id.activity_personalmessage_sex, "field 'activityPersonalmessageSex'", TextView.class);
    target.activityPersonalmessageHeight = Utils.findRequiredViewAsType(source, R.id.activity_personalmessage_height, "field 'activityPersonalmessageHeight'", TextView.class);
    target.activityPersonalmessageWeight = Utils.findRequiredViewAsType(source, R.id.activity_personalmessage_weight, "field 'activityPersonalmessageWeight'", TextView.class);
    target.activityPersonalmessageChat = Utils.findRequiredViewAsType(source, R.id.activity_personalmessage_chat, "field 'activityPersonalmessageChat'", TextView.class);
    target.addGroupTxt = Utils.findRequiredViewAsType(source, R.id.activity_personalmessage_addGroupTxt, "field 'addGroupTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonaMessageActivity target = this.target;
    // The target is read and cleared before the fields are touched, so a second call fails at this
    // check instead of working on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity's views be collected once it is gone.
    target.headRelayout = null;
    target.activityPersonalLeftRelayout = null;
    target.activityPersonalmessageHand = null;
    target.activityPersonalmessageAttitonImg = null;
    target.activityPersonalmessageEdit = null;
    target.activityPersonalmessageNicknameTxt = null;
    target.activityPersonalmessageFansNumTxt = null;
    target.activityPersonalmessageFollowNumTxt = null;
    target.activityPersonalmessageLivingaddressTxt = null;
    target.activityPersonalmessageSex = null;
    target.activityPersonalmessageHeight = null;
    target.activityPersonalmessageWeight = null;
    target.activityPersonalmessageChat = null;
    target.addGroupTxt = null;
  }
}
