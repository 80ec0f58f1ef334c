/*
 * Fills the four view fields of an adapter row holder from its inflated item layout, and clears
 * them again on unbind. The constructor must run first, and unbind may run only once.
 */
package lorvedor.tortaren.polybeautyapp.main.expressMvp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ExpressNewsLstAdapter$ExpressNewsLstViewHoder_ViewBinding implements Unbinder {
  private ExpressNewsLstAdapter.ExpressNewsLstViewHoder target;

  /**
   * Each view is looked up by ID inside source and cast to the field's type, and ButterKnife
   * throws if one is missing; the quoted field name is used in that error message.
   */
  @UiThread
  public ExpressNewsLstAdapter$ExpressNewsLstViewHoder_ViewBinding(
      ExpressNewsLstAdapter.ExpressNewsLstViewHoder target, View source) {
    this.target = target;

    target.newsTitleTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_expressnewsitem_newsTitleTxt, "field 'newsTitleTxt'", TextView.class);
    target.newsTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_expressnewsitem_newsTimeTxt, "field 'newsTimeTxt'", TextView.class);
    target.newsImg = Utils.findRequiredViewAsType(source, R.id.recycleview_expressnewsitem_newsImg, "field 'newsImg'", ImageView.class);
    target.newsContentTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_expressnewsitem_newsContentTxt, "field 'newsContentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressNewsLstAdapter.ExpressNewsLstViewHoder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call fails at this
    // check instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsTitleTxt = null;
    target.newsTimeTxt = null;
    target.newsImg = null;
    target.newsContentTxt = null;
  }
}
