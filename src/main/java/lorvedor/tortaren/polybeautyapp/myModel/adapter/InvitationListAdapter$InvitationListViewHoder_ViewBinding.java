/*
 * Binds the four views of an invitation list row by id: a rank image, an avatar, a nickname and an
 * invite count. It nulls them on unbind. Each lookup throws if its id is missing from the row or
 * has another view type. unbind may run only once; a second call throws because target is already
 * null.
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

public class InvitationListAdapter$InvitationListViewHoder_ViewBinding implements Unbinder {
  private InvitationListAdapter.InvitationListViewHoder target;

  @UiThread
  public InvitationListAdapter$InvitationListViewHoder_ViewBinding(InvitationListAdapter.InvitationListViewHoder target,
      View source) {
    this.target = target;

    target.invitaterankImg = Utils.findRequiredViewAsType(source, R.id.recycleview_invitelist_invitaterankImg, "field 'invitaterankImg'", ImageView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.recycleview_invitelist_userImg, "field 'userImg'", ImageView.class);
    target.nicknameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_invitelist_nicknameTxt, "field 'nicknameTxt'", TextView.class);
    target.invitateNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_invitelist_invitateNumTxt, "field 'invitateNumTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationListAdapter.InvitationListViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitaterankImg = null;
    target.userImg = null;
    target.nicknameTxt = null;
    target.invitateNumTxt = null;
  }
}
