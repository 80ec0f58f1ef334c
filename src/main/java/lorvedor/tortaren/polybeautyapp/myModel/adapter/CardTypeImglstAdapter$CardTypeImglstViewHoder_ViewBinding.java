/*
 * Connects the two image views and two text views of a CardTypeImglstAdapter row holder to its
 * fields. The constructor looks up each one by ID in the source view and casts it to the field's
 * type. unbind nulls all four fields and drops the target, and may be called only once.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class CardTypeImglstAdapter$CardTypeImglstViewHoder_ViewBinding implements Unbinder {
  private CardTypeImglstAdapter.CardTypeImglstViewHoder target;

  @UiThread
  public CardTypeImglstAdapter$CardTypeImglstViewHoder_ViewBinding(
      CardTypeImglstAdapter.CardTypeImglstViewHoder target, View source) {
    this.target = target;

    // Throws, naming the field, if the ID is absent from the row layout or the view's class does
    // not match. The state marker and the card image must both be ImageViews.
    target.cardstateImgView = Utils.findRequiredViewAsType(source, R.id.recycleview_cardtypeimglst_cardstateImgView, "field 'cardstateImgView'", ImageView.class);
    target.cardImgView = Utils.findRequiredViewAsType(source, R.id.recycleview_cardtypeimglst_cardImgView, "field 'cardImgView'", ImageView.class);
    target.rightPriceTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_cardtypeimglst_rightPriceTxt, "field 'rightPriceTxt'", TextView.class);
    target.btmCardNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_cardtypeimglst_btmCardNumTxt, "field 'btmCardNumTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTypeImglstAdapter.CardTypeImglstViewHoder target = this.target;
    // The first unbind empties target, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardstateImgView = null;
    target.cardImgView = null;
    target.rightPriceTxt = null;
    target.btmCardNumTxt = null;
  }
}
