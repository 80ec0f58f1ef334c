/*
 * Connects the image and money text views of a CardPackAdapter row holder to its fields, then
 * clears them again. The constructor looks up each view by ID in the source view and casts it.
 * unbind nulls both fields and drops the target.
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

public class CardPackAdapter$CardPackViewHoder_ViewBinding implements Unbinder {
  private CardPackAdapter.CardPackViewHoder target;

  @UiThread
  public CardPackAdapter$CardPackViewHoder_ViewBinding(CardPackAdapter.CardPackViewHoder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this ID or the view is not an ImageView, so the layout and
    // the field types must stay in step.
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.recycleview_cardpack_cardImg, "field 'cardImg'", ImageView.class);
    target.cardTypeMoneyTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_cardpack_cardTypeMoneyTxt, "field 'cardTypeMoneyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPackAdapter.CardPackViewHoder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardImg = null;
    target.cardTypeMoneyTxt = null;
  }
}
