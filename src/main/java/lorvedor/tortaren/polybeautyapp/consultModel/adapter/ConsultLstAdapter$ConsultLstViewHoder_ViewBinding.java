/*
 * Binds the nine views of one expert list row into a ConsultLstViewHoder, searching the row view
 * passed to the constructor, and clears those fields on unbind. The holder's constructor calls
 * ButterKnife.bind(this, itemView), which uses this class, so every field is set before the
 * adapter first binds data to the row.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.appview.tag.TagListView;

public class ConsultLstAdapter$ConsultLstViewHoder_ViewBinding implements Unbinder {
  /**
   * Keeps the holder only until unbind; after that it is null, and a further unbind call throws.
   */
  private ConsultLstAdapter.ConsultLstViewHoder target;

  @UiThread
  public ConsultLstAdapter$ConsultLstViewHoder_ViewBinding(ConsultLstAdapter.ConsultLstViewHoder target,
      View source) {
    // Lookups are done inside the given row view, not the whole screen, so each recycled row gets
    // its own set of views.
    this.target = target;

    // Each lookup throws if the row layout lacks the ID or its view has a different type, naming
    // the field in the message.
    target.personImg = Utils.findRequiredViewAsType(source, R.id.recyclevie_consultlst_personImg, "field 'personImg'", ImageView.class);
    target.surnameTxt = Utils.findRequiredViewAsType(source, R.id.recyclevie_consultlst_surnameTxt, "field 'surnameTxt'", TextView.class);
    target.technicaltitleTxt = Utils.findRequiredViewAsType(source, R.id.recyclevie_consultlst_technicaltitleTxt, "field 'technicaltitleTxt'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.recyclevie_consultlst_ratingBar, "field 'ratingBar'", RatingBar.class);
    target.hospitalTxt = Utils.findRequiredViewAsType(source, R.id.recyclevie_consultlst_hospitalTxt, "field 'hospitalTxt'", TextView.class);
    target.horsortLinlayout = Utils.findRequiredViewAsType(source, R.id.recyclevie_consultlst_horsortLinlayout, "field 'horsortLinlayout'", LinearLayout.class);
    target.taglistView = Utils.findRequiredViewAsType(source, R.id.recyclevie_consultlst_taglistView, "field 'taglistView'", TagListView.class);
    target.briefInfoTxt = Utils.findRequiredViewAsType(source, R.id.recyclevie_consultlst_briefInfoTxt, "field 'briefInfoTxt'", TextView.class);
    target.doctortypeTxt = Utils.findRequiredViewAsType(source, R.id.recyclevie_consultlst_doctortypeTxt, "field 'doctortypeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultLstAdapter.ConsultLstViewHoder target = this.target;
    // A second unbind call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.personImg = null;
    target.surnameTxt = null;
    target.technicaltitleTxt = null;
    target.ratingBar = null;
    target.hospitalTxt = null;
    target.horsortLinlayout = null;
    target.taglistView = null;
    target.briefInfoTxt = null;
    target.doctortypeTxt = null;
  }
}
