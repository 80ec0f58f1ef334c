/*
 * Connects the three text views of a CardPackagelstAdapter row holder to its fields. The
 * constructor looks up each view by ID in the source view and casts it to TextView. unbind nulls
 * those fields once and drops the target.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class CardPackagelstAdapter$CardPackagelstViewHoder_ViewBinding implements Unbinder {
  private CardPackagelstAdapter.CardPackagelstViewHoder target;

  @UiThread
  public CardPackagelstAdapter$CardPackagelstViewHoder_ViewBinding(
      CardPackagelstAdapter.CardPackagelstViewHoder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is missing from the inflated row or the view
    // is not a TextView.
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_cardpackage_projectNameTxt, "field 'projectNameTxt'", TextView.class);
    target.useNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_cardpackage_useNumTxt, "field 'useNumTxt'", TextView.class);
    target.useStateTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_cardpackage_useStateTxt, "field 'useStateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPackagelstAdapter.CardPackagelstViewHoder target = this.target;
    // The first call clears target, so any later call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectNameTxt = null;
    target.useNumTxt = null;
    target.useStateTxt = null;
  }
}
