/*
 * Binds the seven child views of a previous-diet row to the holder's fields and clears them on
 * unbind. The views are the start time, recovery state and content texts, an expert block with its
 * image and nickname, and a reply text. Each view is found by id in the row's root and cast to its
 * field's type.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class PreviousDietAdapter$PreviousDietViewHoder_ViewBinding implements Unbinder {
  private PreviousDietAdapter.PreviousDietViewHoder target;

  @UiThread
  public PreviousDietAdapter$PreviousDietViewHoder_ViewBinding(
      PreviousDietAdapter.PreviousDietViewHoder target, View source) {
    this.target = target;

    // A missing id makes this lookup throw with the field name in the message, so the row layout
    // must keep all seven ids.
    target.startTimTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_previousdiet_startTimTxt, "field 'startTimTxt'", TextView.class);
    target.recoverystateTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_previousdiet_recoverystateTxt, "field 'recoverystateTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_previousdiet_contentTxt, "field 'contentTxt'", TextView.class);
    // The expert block has its own id, separate from expertImg and nickNameTxt, and that view must
    // be a RelativeLayout.
    target.expertRelayout = Utils.findRequiredViewAsType(source, R.id.recycleview_previousdiet_expertRelayout, "field 'expertRelayout'", RelativeLayout.class);
    target.expertImg = Utils.findRequiredViewAsType(source, R.id.recycleview_previousdiet_expertImg, "field 'expertImg'", ImageView.class);
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_previousdiet_nickNameTxt, "field 'nickNameTxt'", TextView.class);
    target.replyTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_previousdiet_replyTxt, "field 'replyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousDietAdapter.PreviousDietViewHoder target = this.target;
    // Only the first unbind succeeds. It nulls target before the fields, so a second call stops
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all seven fields means the holder no longer holds the row's views.
    target.startTimTxt = null;
    target.recoverystateTxt = null;
    target.contentTxt = null;
    target.expertRelayout = null;
    target.expertImg = null;
    target.nickNameTxt = null;
    target.replyTxt = null;
  }
}
