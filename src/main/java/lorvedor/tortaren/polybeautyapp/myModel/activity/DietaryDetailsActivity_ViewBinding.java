/*
 * Binds the detail screen's twenty-eight view fields. The constructor looks up each id under a
 * root view, casts it to the field's declared type and assigns it directly into the activity's
 * package-private field. unbind sets them all back to null. ButterKnife.bind(this) in initViews
 * builds this object for the activity. The binding keeps one reference, target, and drops it on
 * unbind, after which a second unbind throws.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class DietaryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, and its being null is what marks the
   * bindings as cleared.
   */
  private DietaryDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so it works only once the activity's content
   * view has been set. Otherwise the required lookups fail.
   */
  @UiThread
  public DietaryDetailsActivity_ViewBinding(DietaryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, and every id below is searched within source, so each must be a
   * descendant of it.
   */
  @UiThread
  public DietaryDetailsActivity_ViewBinding(DietaryDetailsActivity target, View source) {
    this.target = target;

    // Fields are assigned directly rather than through setters, so they must not be private in the
    // activity. The quoted text is used only in the error message if a lookup fails.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    // All meal fields are cast to TextView, so a layout view of another class here makes the
    // lookup throw rather than return null.
    target.firstmainEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_firstmainEdittxt, "field 'firstmainEdittxt'", TextView.class);
    target.firstdrinktTypeEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_firstdrinktEdittxt, "field 'firstdrinktTypeEdittxt'", TextView.class);
    target.secondmainEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_secondmainEdittxt, "field 'secondmainEdittxt'", TextView.class);
    target.vegetabledishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_vegetabledishEdittxt, "field 'vegetabledishEdittxt'", TextView.class);
    target.meatfishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_meatfishEdittxt, "field 'meatfishEdittxt'", TextView.class);
    target.secondSoupEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_secondSoupEdittxt, "field 'secondSoupEdittxt'", TextView.class);
    target.thirdmainEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_thirdmainEdittxt, "field 'thirdmainEdittxt'", TextView.class);
    target.thirdvegetabledishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_thirdvegetabledishEdittxt, "field 'thirdvegetabledishEdittxt'", TextView.class);
    target.thirdmeatfishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_thirdmeatfishEdittxt, "field 'thirdmeatfishEdittxt'", TextView.class);
    target.thirdSoupEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_thirdSoupEdittxt, "field 'thirdSoupEdittxt'", TextView.class);
    target.fourvegetabledishTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_fourvegetabledishTypeTxt, "field 'fourvegetabledishTypeTxt'", TextView.class);
    target.fourvegetabledishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_fourvegetabledishEdittxt, "field 'fourvegetabledishEdittxt'", TextView.class);
    target.fourmeatfishTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_fourmeatfishTypeTxt, "field 'fourmeatfishTypeTxt'", TextView.class);
    target.fourSoupTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_fourSoupTypeTxt, "field 'fourSoupTypeTxt'", TextView.class);
    target.fourSoupEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_fourSoupEdittxt, "field 'fourSoupEdittxt'", TextView.class);
    target.fivevegetabledishTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_fivevegetabledishTypeTxt, "field 'fivevegetabledishTypeTxt'", TextView.class);
    target.fivevegetabledishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_fivevegetabledishEdittxt, "field 'fivevegetabledishEdittxt'", TextView.class);
    target.fivemeatfishTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_fivemeatfishTypeTxt, "field 'fivemeatfishTypeTxt'", TextView.class);
    target.fivemeatfishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_fivemeatfishEdittxt, "field 'fivemeatfishEdittxt'", TextView.class);
    target.fiveSoupTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_fiveSoupTypeTxt, "field 'fiveSoupTypeTxt'", TextView.class);
    // This lookup uses R.id.fragment_healthy_fiveSoupEdittxt. If that id is absent from the root,
    // binding stops with an exception and the fields after it are left unassigned.
    target.fiveSoupEdittxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_fiveSoupEdittxt, "field 'fiveSoupEdittxt'", TextView.class);
    target.sixfruitsTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_sixfruitsTypeTxt, "field 'sixfruitsTypeTxt'", TextView.class);
    target.sixfruitsEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_sixfruitsEdittxt, "field 'sixfruitsEdittxt'", TextView.class);
    target.sixhealthproductsTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_sixhealthproductsTypeTxt, "field 'sixhealthproductsTypeTxt'", TextView.class);
    target.sixhealthproductsEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_dietarydetails_sixhealthproductsEdittxt, "field 'sixhealthproductsEdittxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the activity's fields can still be nulled after this.target
    // is cleared.
    DietaryDetailsActivity target = this.target;
    // A second call reaches this throw, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, twenty-eight in all. A field added
    // to one list must also be added to the other.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.firstmainEdittxt = null;
    target.firstdrinktTypeEdittxt = null;
    target.secondmainEdittxt = null;
    target.vegetabledishEdittxt = null;
    target.meatfishEdittxt = null;
    target.secondSoupEdittxt = null;
    target.thirdmainEdittxt = null;
    target.thirdvegetabledishEdittxt = null;
    target.thirdmeatfishEdittxt = null;
    target.thirdSoupEdittxt = null;
    target.fourvegetabledishTypeTxt = null;
    target.fourvegetabledishEdittxt = null;
    target.fourmeatfishTypeTxt = null;
    target.fourSoupTypeTxt = null;
    target.fourSoupEdittxt = null;
    target.fivevegetabledishTypeTxt = null;
    target.fivevegetabledishEdittxt = null;
    target.fivemeatfishTypeTxt = null;
    target.fivemeatfishEdittxt = null;
    target.fiveSoupTypeTxt = null;
    target.fiveSoupEdittxt = null;
    target.sixfruitsTypeTxt = null;
    target.sixfruitsEdittxt = null;
    target.sixhealthproductsTypeTxt = null;
    target.sixhealthproductsEdittxt = null;
  }
}
