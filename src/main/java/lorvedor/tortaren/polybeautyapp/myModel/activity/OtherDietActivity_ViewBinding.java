/*
 * Fills and releases the view fields of OtherDietActivity that ButterKnife.bind sets up. The
 * one-argument constructor looks views up under the activity's window decor view and hands off to
 * the two-argument one. That constructor resolves each id in the given source view and casts the
 * result to the field's type. It fails with an error naming the field if a view is absent or of
 * another type. unbind clears the stored target first, then nulls every bound field, so a second
 * call throws instead of acting on a released activity.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class OtherDietActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value here marks that the bindings
   * were already released.
   */
  private OtherDietActivity target;

  @UiThread
  public OtherDietActivity_ViewBinding(OtherDietActivity target) {
    // Using the decor view lets lookups reach every view in the window, including the shared
    // header ids and the form fields.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherDietActivity_ViewBinding(OtherDietActivity target, View source) {
    this.target = target;

    // The quoted string only labels the field in the error that is raised when this id is missing
    // or has the wrong view type.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.vegetabledishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_otherdiet_vegetabledishEdittxt, "field 'vegetabledishEdittxt'", EditText.class);
    target.meatfishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_otherdiet_meatfishEdittxt, "field 'meatfishEdittxt'", EditText.class);
    target.secondSoupTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_otherdiet_secondSoupTypeTxt, "field 'secondSoupTypeTxt'", TextView.class);
    target.thirdvegetabledishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_otherdiet_thirdvegetabledishEdittxt, "field 'thirdvegetabledishEdittxt'", EditText.class);
    target.thirdmeatfishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_otherdiet_thirdmeatfishEdittxt, "field 'thirdmeatfishEdittxt'", EditText.class);
    // This id carries a fragment_healthy prefix unlike its neighbours, so the layout id and this
    // lookup have to be renamed together.
    target.thirdSoupEdittxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_thirdSoupEdittxt, "field 'thirdSoupEdittxt'", EditText.class);
    target.fruitsEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_otherdiet_fruitsEdittxt, "field 'fruitsEdittxt'", EditText.class);
    target.healthproductsEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_otherdiet_healthproductsEdittxt, "field 'healthproductsEdittxt'", EditText.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.activity_otherdiet_nextBtn, "field 'nextBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherDietActivity target = this.target;
    // Guards against unbinding twice; the second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind hits the guard
    // above.
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.vegetabledishEdittxt = null;
    target.meatfishEdittxt = null;
    target.secondSoupTypeTxt = null;
    target.thirdvegetabledishEdittxt = null;
    target.thirdmeatfishEdittxt = null;
    target.thirdSoupEdittxt = null;
    target.fruitsEdittxt = null;
    target.healthproductsEdittxt = null;
    target.nextBtn = null;
  }
}
