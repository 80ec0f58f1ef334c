/*
 * Fills the avatar, nickname and address view fields of a followed-user row holder from its row
 * view and clears them again. Each view is found by id inside source and cast to the field's type,
 * and the lookup throws if it is missing or of another type. unbind nulls the stored holder before
 * clearing its fields, so a second call fails.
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

public class MyAttentionLstAdapter$MyAttentionLstViewHoder_ViewBinding implements Unbinder {
  private MyAttentionLstAdapter.MyAttentionLstViewHoder target;

  @UiThread
  public MyAttentionLstAdapter$MyAttentionLstViewHoder_ViewBinding(
      MyAttentionLstAdapter.MyAttentionLstViewHoder target, View source) {
    this.target = target;

    target.personImg = Utils.findRequiredViewAsType(source, R.id.recycleview_myattentionlstitem_personImg, "field 'personImg'", ImageView.class);
    target.userNicknameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myattentionlstitem_userNicknameTxt, "field 'userNicknameTxt'", TextView.class);
    target.userAddressTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myattentionlstitem_userAddressTxt, "field 'userAddressTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionLstAdapter.MyAttentionLstViewHoder target = this.target;
    // A null target means the bindings were already cleared; this check stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personImg = null;
    target.userNicknameTxt = null;
    target.userAddressTxt = null;
  }
}
