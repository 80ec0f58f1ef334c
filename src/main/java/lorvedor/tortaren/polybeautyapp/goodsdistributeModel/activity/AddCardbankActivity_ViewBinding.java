/*
 * Wires the seven views of AddCardbankActivity to its fields and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root, so lookups search
 * the whole window; the two-argument form accepts any root view. Each lookup finds the view by id
 * and casts it to the field's type, failing if the view is absent or of another type. unbind nulls
 * every field and the stored target, so a second call throws.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class AddCardbankActivity_ViewBinding implements Unbinder {
  private AddCardbankActivity target;

  @UiThread
  public AddCardbankActivity_ViewBinding(AddCardbankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardbankActivity_ViewBinding(AddCardbankActivity target, View source) {
    this.target = target;

    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.bankNameEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_addcardbank_bankNameEdtxt, "field 'bankNameEdtxt'", EditText.class);
    target.bankNumEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_addcardbank_bankNumEdtxt, "field 'bankNumEdtxt'", EditText.class);
    target.againbankNumEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_addcardbank_againbankNumEdtxt, "field 'againbankNumEdtxt'", EditText.class);
    target.nextstepTxt = Utils.findRequiredViewAsType(source, R.id.activity_addcardbank_nextstepTxt, "field 'nextstepTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardbankActivity target = this.target;
    // The target is cleared before the fields, so this check turns a repeated unbind into an
    // immediate IllegalStateException rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRelayout = null;
    target.headRelayout = null;
    target.titleTxt = null;
    target.bankNameEdtxt = null;
    target.bankNumEdtxt = null;
    target.againbankNumEdtxt = null;
    target.nextstepTxt = null;
  }
}
