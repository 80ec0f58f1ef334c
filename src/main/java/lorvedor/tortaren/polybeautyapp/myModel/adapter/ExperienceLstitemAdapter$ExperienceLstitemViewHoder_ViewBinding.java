/*
 * Connects each view field of an experience-list row holder to its widget inside the inflated row,
 * and later detaches them. The constructor looks up thirteen views by resource id within the
 * source view and assigns them straight into the holder's package-visible fields. unbind clears
 * the same fields and drops the holder reference, so it can run only once. The constructor is
 * marked to run on the UI thread, and it must run before the adapter reads any field.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

/**
 * Holds the one holder whose fields were filled, so unbind can clear exactly those fields.
 */
public class ExperienceLstitemAdapter$ExperienceLstitemViewHoder_ViewBinding implements Unbinder {
  private ExperienceLstitemAdapter.ExperienceLstitemViewHoder target;

  @UiThread
  public ExperienceLstitemAdapter$ExperienceLstitemViewHoder_ViewBinding(
      ExperienceLstitemAdapter.ExperienceLstitemViewHoder target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, or the view there has another type,
    // Utils throws with the quoted field description. The layout and these ids must change
    // together.
    target.dayTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myexperiencelst_dayTimeTxt, "field 'dayTimeTxt'", TextView.class);
    target.mounthTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myexperiencelst_mounthTimeTxt, "field 'mounthTimeTxt'", TextView.class);
    target.projectnameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myexperiencelst_projectnameTxt, "field 'projectnameTxt'", TextView.class);
    target.recycleviewImgLst = Utils.findRequiredViewAsType(source, R.id.recycleview_myexperiencelst_recycleviewImgLst, "field 'recycleviewImgLst'", RecyclerView.class);
    target.horsortLinlayout = Utils.findRequiredViewAsType(source, R.id.recycleview_myexperiencelst_horsortLinlayout, "field 'horsortLinlayout'", LinearLayout.class);
    target.seeNumLin = Utils.findRequiredViewAsType(source, R.id.recycleview_myexperiencelst_seeNumLin, "field 'seeNumLin'", LinearLayout.class);
    target.seeNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myexperiencelst_seeNumTxt, "field 'seeNumTxt'", TextView.class);
    target.msgNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myexperiencelst_msgNumTxt, "field 'msgNumTxt'", TextView.class);
    target.goodNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myexperiencelst_goodNumTxt, "field 'goodNumTxt'", TextView.class);
    target.goodPriceLin = Utils.findRequiredViewAsType(source, R.id.recycleview_myexperiencelst_goodPriceLin, "field 'goodPriceLin'", LinearLayout.class);
    target.goodPriceImg = Utils.findRequiredViewAsType(source, R.id.recycleview_myexperiencelst_goodPriceImg, "field 'goodPriceImg'", ImageView.class);
    target.goodPriceTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myexperiencelst_goodPriceTxt, "field 'goodPriceTxt'", TextView.class);
    // msgNumView is kept as a plain View with no cast, since the adapter only toggles its
    // visibility.
    target.msgNumView = Utils.findRequiredView(source, R.id.recycleview_myexperiencelst_msgNumView, "field 'msgNumView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceLstitemAdapter.ExperienceLstitemViewHoder target = this.target;
    // Nulling the target first means a repeated unbind throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's widgets once the binding ends.
    target.dayTimeTxt = null;
    target.mounthTimeTxt = null;
    target.projectnameTxt = null;
    target.recycleviewImgLst = null;
    target.horsortLinlayout = null;
    target.seeNumLin = null;
    target.seeNumTxt = null;
    target.msgNumTxt = null;
    target.goodNumTxt = null;
    target.goodPriceLin = null;
    target.goodPriceImg = null;
    target.goodPriceTxt = null;
    target.msgNumView = null;
  }
}
