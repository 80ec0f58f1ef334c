/*
 * Connects each view field of EditDeliveryAddressActivity to its layout id and clears them again
 * in unbind(). The one-argument constructor searches the activity's decor view, and the
 * two-argument one does the lookups. The bound views are the title bar, the save text, the three
 * input fields, the region row with its label, and the loading view.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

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

public class EditDeliveryAddressActivity_ViewBinding implements Unbinder {
  private EditDeliveryAddressActivity target;

  @UiThread
  public EditDeliveryAddressActivity_ViewBinding(EditDeliveryAddressActivity target) {
    // The activity's content view must already be set, since the decor view is searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDeliveryAddressActivity_ViewBinding(EditDeliveryAddressActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id makes it throw, and the message carries the quoted
    // field name.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.addnewAdressTxt = Utils.findRequiredViewAsType(source, R.id.activity_editadress_addnewAdressTxt, "field 'addnewAdressTxt'", TextView.class);
    target.personNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_editadress_personNameTxt, "field 'personNameTxt'", EditText.class);
    target.personPhoneTxt = Utils.findRequiredViewAsType(source, R.id.activity_editadress_personPhoneTxt, "field 'personPhoneTxt'", EditText.class);
    // personCityLin is the tappable row, while personCityTxt only shows the chosen region.
    target.personCityLin = Utils.findRequiredViewAsType(source, R.id.activity_editadress_personCityLin, "field 'personCityLin'", LinearLayout.class);
    target.personCityTxt = Utils.findRequiredViewAsType(source, R.id.activity_editadress_personCityTxt, "field 'personCityTxt'", TextView.class);
    target.personAdressTxt = Utils.findRequiredViewAsType(source, R.id.activity_editadress_personAdressTxt, "field 'personAdressTxt'", EditText.class);
    target.rotationLoadView = Utils.findRequiredViewAsType(source, R.id.activity_editadress_rotationLoadView, "field 'rotationLoadView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDeliveryAddressActivity target = this.target;
    // Calling unbind() a second time throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding keeps no hold on the
    // activity afterwards.
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.addnewAdressTxt = null;
    target.personNameTxt = null;
    target.personPhoneTxt = null;
    target.personCityLin = null;
    target.personCityTxt = null;
    target.personAdressTxt = null;
    target.rotationLoadView = null;
  }
}
