/*
 * Fills the five view fields of an employee-row holder from its inflated row, and clears them on
 * unbind. It runs from ButterKnife.bind in the holder's constructor, and unbind may be called only
 * once.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;

public class AppointRoleAdapter$AppointRoleViewHoder_ViewBinding implements Unbinder {
  private AppointRoleAdapter.AppointRoleViewHoder target;

  @UiThread
  public AppointRoleAdapter$AppointRoleViewHoder_ViewBinding(AppointRoleAdapter.AppointRoleViewHoder target,
      View source) {
    this.target = target;

    // Every lookup is required, so construction fails if the row lacks an id or the view has
    // another type.
    target.roleImg = Utils.findRequiredViewAsType(source, R.id.recycleview_appointrole_roleImg, "field 'roleImg'", ImageView.class);
    target.roleNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_appointrole_roleNameTxt, "field 'roleNameTxt'", TextView.class);
    target.rolePhoneTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_appointrole_rolePhoneTxt, "field 'rolePhoneTxt'", TextView.class);
    target.appointStateTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_appointrole_appointStateTxt, "field 'appointStateTxt'", TextView.class);
    // The rating bar is found under an id prefixed for the order-appoint screen, so the row layout
    // must contain that exact id.
    target.rolescoreRating = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_rolescoreRating, "field 'rolescoreRating'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointRoleAdapter.AppointRoleViewHoder target = this.target;
    // Fails on a repeated call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roleImg = null;
    target.roleNameTxt = null;
    target.rolePhoneTxt = null;
    target.appointStateTxt = null;
    target.rolescoreRating = null;
  }
}
