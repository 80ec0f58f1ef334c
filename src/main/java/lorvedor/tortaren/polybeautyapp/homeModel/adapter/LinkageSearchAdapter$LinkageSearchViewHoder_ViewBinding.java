/*
 * Connects one search-suggestion row to its holder by finding its only text view by id and storing
 * it in linktypeTxt. unbind() sets that field back to null and may be called only once.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class LinkageSearchAdapter$LinkageSearchViewHoder_ViewBinding implements Unbinder {
  private LinkageSearchAdapter.LinkageSearchViewHoder target;

  @UiThread
  public LinkageSearchAdapter$LinkageSearchViewHoder_ViewBinding(
      LinkageSearchAdapter.LinkageSearchViewHoder target, View source) {
    this.target = target;

    target.linktypeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_linkagesearch_linktypeTxt, "field 'linktypeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkageSearchAdapter.LinkageSearchViewHoder target = this.target;
    // Nulling target before clearing fields makes a second unbind() throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linktypeTxt = null;
  }
}
