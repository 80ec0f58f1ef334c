/*
 * Connects the fourteen view fields of the square-list row holder to the views inside one row
 * layout, and disconnects them later. The constructor stores the holder and assigns each field by
 * looking up its id under the source view, so every one of those ids must be present in the
 * layout. unbind reads and clears the stored holder first, then sets every field it assigned back
 * to null, so it succeeds once and throws on any later call.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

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

public class SquareLstAdapter$SquareLstViewHoder_ViewBinding implements Unbinder {
  /**
   * Held strongly until unbind, so the holder and its views stay reachable through this binding
   * until then.
   */
  private SquareLstAdapter.SquareLstViewHoder target;

  @UiThread
  public SquareLstAdapter$SquareLstViewHoder_ViewBinding(SquareLstAdapter.SquareLstViewHoder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view found has a different class. A failure
    // partway leaves the earlier fields set and the later ones untouched.
    target.customImg = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_customImg, "field 'customImg'", ImageView.class);
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_nickNameTxt, "field 'nickNameTxt'", TextView.class);
    target.releaseTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_releaseTimeTxt, "field 'releaseTimeTxt'", TextView.class);
    // Two RecyclerView fields come from different ids, recycleviewImgLst and mRecycleView, so the
    // layout has to hold both.
    target.recycleviewImgLst = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_recycleviewImgLst, "field 'recycleviewImgLst'", RecyclerView.class);
    target.horsortLinlayout = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_horsortLinlayout, "field 'horsortLinlayout'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.seeNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_seeNumTxt, "field 'seeNumTxt'", TextView.class);
    target.msgNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_msgNumTxt, "field 'msgNumTxt'", TextView.class);
    target.goodNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_goodNumTxt, "field 'goodNumTxt'", TextView.class);
    target.goodPriceLinlayout = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_goodPriceLinlayout, "field 'goodPriceLinlayout'", LinearLayout.class);
    target.goodPriceImg = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_goodPriceImg, "field 'goodPriceImg'", ImageView.class);
    target.goodPriceTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_goodPriceTxt, "field 'goodPriceTxt'", TextView.class);
    target.followTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_followTxt, "field 'followTxt'", TextView.class);
    target.descripTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_squarelst_descripTxt, "field 'descripTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareLstAdapter.SquareLstViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before the fields is what makes a repeated call reach the
    // exception above.
    this.target = null;

    target.customImg = null;
    target.nickNameTxt = null;
    target.releaseTimeTxt = null;
    target.recycleviewImgLst = null;
    target.horsortLinlayout = null;
    target.mRecycleView = null;
    target.seeNumTxt = null;
    target.msgNumTxt = null;
    target.goodNumTxt = null;
    target.goodPriceLinlayout = null;
    target.goodPriceImg = null;
    target.goodPriceTxt = null;
    target.followTxt = null;
    target.descripTxt = null;
  }
}
