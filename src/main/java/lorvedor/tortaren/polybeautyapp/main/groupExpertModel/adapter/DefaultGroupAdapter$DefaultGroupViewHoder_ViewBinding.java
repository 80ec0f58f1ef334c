/*
 * Wires the three views of a member row into the holder's fields when it is constructed, and nulls
 * them on unbind so the holder no longer refers to the row's views.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class DefaultGroupAdapter$DefaultGroupViewHoder_ViewBinding implements Unbinder {
  private DefaultGroupAdapter.DefaultGroupViewHoder target;

  @UiThread
  public DefaultGroupAdapter$DefaultGroupViewHoder_ViewBinding(DefaultGroupAdapter.DefaultGroupViewHoder target,
      View source) {
    this.target = target;

    // Each lookup searches the row for its ID and casts the view to the given type. A missing or
    // mis-typed view throws at once, with the quoted field name in the message.
    target.nicknameTxt = Utils.findRequiredViewAsType(source, R.id.recycleviiew_groupuser_nicknameTxt, "field 'nicknameTxt'", TextView.class);
    target.sexTxt = Utils.findRequiredViewAsType(source, R.id.recycleviiew_groupuser_sexTxt, "field 'sexTxt'", TextView.class);
    target.headImgView = Utils.findRequiredViewAsType(source, R.id.recycleviiew_groupuser_headImgView, "field 'headImgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultGroupAdapter.DefaultGroupViewHoder target = this.target;
    // A second unbind call finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameTxt = null;
    target.sexTxt = null;
    target.headImgView = null;
  }
}
