/*
 * Connects the nine view fields of an experience-list row holder to the widgets inside one
 * inflated row, and later disconnects them. The constructor looks up each widget by its resource
 * id under the given root view, checks it against the declared widget class, and stores it
 * directly on the holder's package-visible fields. unbind reverses this by setting the same fields
 * to null and dropping the holder reference, so the binding can be used for only one bind/unbind
 * cycle.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ExperienceLstAdapter$ExperienceLstViewHoder_ViewBinding implements Unbinder {
  private ExperienceLstAdapter.ExperienceLstViewHoder target;

  @UiThread
  public ExperienceLstAdapter$ExperienceLstViewHoder_ViewBinding(ExperienceLstAdapter.ExperienceLstViewHoder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once, using the quoted field name in its message, if the row
    // layout lacks this id or the view has a different type. Every id listed below must therefore
    // exist in the row layout with the matching widget class.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.recycleview_experiencelst_userImg, "field 'userImg'", ImageView.class);
    target.userNicknameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_experiencelst_userNicknameTxt, "field 'userNicknameTxt'", TextView.class);
    target.yearTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_experiencelst_yearTxt, "field 'yearTxt'", TextView.class);
    target.monthTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_experiencelst_monthTxt, "field 'monthTxt'", TextView.class);
    target.dayTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_experiencelst_dayTxt, "field 'dayTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_experiencelst_contentTxt, "field 'contentTxt'", TextView.class);
    target.goodNumLin = Utils.findRequiredViewAsType(source, R.id.recycleview_experiencelst_goodNumLin, "field 'goodNumLin'", LinearLayout.class);
    target.goodNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_experiencelst_goodNumTxt, "field 'goodNumTxt'", TextView.class);
    target.goodNumImg = Utils.findRequiredViewAsType(source, R.id.recycleview_experiencelst_goodNumImg, "field 'goodNumImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so the fields below can still
    // be reached after this.target becomes null.
    ExperienceLstAdapter.ExperienceLstViewHoder target = this.target;
    // A second call on the same binding throws instead of doing nothing, because the first call
    // left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userNicknameTxt = null;
    target.yearTxt = null;
    target.monthTxt = null;
    target.dayTxt = null;
    target.contentTxt = null;
    target.goodNumLin = null;
    target.goodNumTxt = null;
    target.goodNumImg = null;
  }
}
