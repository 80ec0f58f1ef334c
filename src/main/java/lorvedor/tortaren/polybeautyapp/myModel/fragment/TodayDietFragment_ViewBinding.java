/*
 * Binds the 21 views of TodayDietFragment's layout, ten labels, ten edit fields and the next
 * button, to its fields by id, and clears them all on unbind.
 */
package lorvedor.tortaren.polybeautyapp.myModel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class TodayDietFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a repeated call.
   */
  private TodayDietFragment target;

  @UiThread
  public TodayDietFragment_ViewBinding(TodayDietFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws an exception whose
    // message names the field in quotes, so the layout must declare all 21 ids with these types.
    target.firstmainTypeTxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_firstmainTypeTxt, "field 'firstmainTypeTxt'", TextView.class);
    target.firstdrinktTypeTxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_firstdrinktTypeTxt, "field 'firstdrinktTypeTxt'", TextView.class);
    target.secondmainTypeTxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_secondmainTypeTxt, "field 'secondmainTypeTxt'", TextView.class);
    target.vegetabledishTypeTxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_vegetabledishTypeTxt, "field 'vegetabledishTypeTxt'", TextView.class);
    target.meatfishTypeTxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_meatfishTypeTxt, "field 'meatfishTypeTxt'", TextView.class);
    target.secondSoupTypeTxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_secondSoupTypeTxt, "field 'secondSoupTypeTxt'", TextView.class);
    target.thirdmainTypeTxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_thirdmainTypeTxt, "field 'thirdmainTypeTxt'", TextView.class);
    target.thirdvegetabledishTypeTxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_thirdvegetabledishTypeTxt, "field 'thirdvegetabledishTypeTxt'", TextView.class);
    target.thirdmeatfishTypeTxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_thirdmeatfishTypeTxt, "field 'thirdmeatfishTypeTxt'", TextView.class);
    target.thirdSoupTypeTxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_thirdSoupTypeTxt, "field 'thirdSoupTypeTxt'", TextView.class);
    // The edit fields are found after the labels, but order has no effect since each id is looked
    // up on its own in source.
    target.firstmainEdittxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_firstmainEdittxt, "field 'firstmainEdittxt'", EditText.class);
    // The field name firstdrinktTypeEdittxt differs from its id
    // fragment_healthy_firstdrinktEdittxt; the binding follows the id given in @BindView, not the
    // field name.
    target.firstdrinktTypeEdittxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_firstdrinktEdittxt, "field 'firstdrinktTypeEdittxt'", EditText.class);
    target.secondmainEdittxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_secondmainEdittxt, "field 'secondmainEdittxt'", EditText.class);
    target.vegetabledishEdittxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_vegetabledishEdittxt, "field 'vegetabledishEdittxt'", EditText.class);
    target.meatfishEdittxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_meatfishEdittxt, "field 'meatfishEdittxt'", EditText.class);
    target.secondSoupEdittxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_secondSoupEdittxt, "field 'secondSoupEdittxt'", EditText.class);
    target.thirdmainEdittxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_thirdmainEdittxt, "field 'thirdmainEdittxt'", EditText.class);
    target.thirdvegetabledishEdittxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_thirdvegetabledishEdittxt, "field 'thirdvegetabledishEdittxt'", EditText.class);
    target.thirdmeatfishEdittxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_thirdmeatfishEdittxt, "field 'thirdmeatfishEdittxt'", EditText.class);
    target.thirdSoupEdittxt = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_thirdSoupEdittxt, "field 'thirdSoupEdittxt'", EditText.class);
    // nextBtn must be a Button; TodayDietFragment registers its click listener on it in
    // initListener.
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.fragment_healthy_nextBtn, "field 'nextBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayDietFragment target = this.target;
    // Calling unbind twice throws IllegalStateException instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets all 21 fields to null so the fragment no longer holds the bound views, and code that
    // reads them afterwards sees null.
    target.firstmainTypeTxt = null;
    target.firstdrinktTypeTxt = null;
    target.secondmainTypeTxt = null;
    target.vegetabledishTypeTxt = null;
    target.meatfishTypeTxt = null;
    target.secondSoupTypeTxt = null;
    target.thirdmainTypeTxt = null;
    target.thirdvegetabledishTypeTxt = null;
    target.thirdmeatfishTypeTxt = null;
    target.thirdSoupTypeTxt = null;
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
    target.nextBtn = null;
  }
}
