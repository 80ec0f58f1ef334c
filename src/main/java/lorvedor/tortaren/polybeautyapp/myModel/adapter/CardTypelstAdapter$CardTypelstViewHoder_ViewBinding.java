/*
 * Connects the views of a CardTypelstAdapter row holder to its fields: the name text, the card
 * layout, the arrow image, the nested card RecyclerView and a divider. The constructor looks up
 * each one by ID in the source view. Four are cast to their field types, and the divider is kept
 * as a plain View. unbind nulls all five fields and drops the target.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class CardTypelstAdapter$CardTypelstViewHoder_ViewBinding implements Unbinder {
  private CardTypelstAdapter.CardTypelstViewHoder target;

  @UiThread
  public CardTypelstAdapter$CardTypelstViewHoder_ViewBinding(
      CardTypelstAdapter.CardTypelstViewHoder target, View source) {
    this.target = target;

    target.cardtypeNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_cardtypelst_cardtypeNumTxt, "field 'cardtypeNumTxt'", TextView.class);
    target.cardshowRelayout = Utils.findRequiredViewAsType(source, R.id.recycleview_cardtypelst_cardshowRelayout, "field 'cardshowRelayout'", RelativeLayout.class);
    target.cardImgView = Utils.findRequiredViewAsType(source, R.id.recycleview_cardtypelst_cardImgView, "field 'cardImgView'", ImageView.class);
    // The nested list must be a RecyclerView in the layout, because the holder's constructor sets
    // a layout manager and adapter on it.
    target.cardImgRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview_cardtypelst_cardImgRecycleView, "field 'cardImgRecycleView'", RecyclerView.class);
    // findRequiredView checks only that the ID exists, with no cast, because the field is declared
    // as View.
    target.divisionView = Utils.findRequiredView(source, R.id.recycleview_cardtypelst_divisionView, "field 'divisionView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTypelstAdapter.CardTypelstViewHoder target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardtypeNumTxt = null;
    target.cardshowRelayout = null;
    target.cardImgView = null;
    target.cardImgRecycleView = null;
    target.divisionView = null;
  }
}
