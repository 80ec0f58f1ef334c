/*
 * Looks up the web view, progress bar and flow layout, in the activity's window or in a given root
 * view, and stores them in the activity's fields; unbind sets them back to null.
 * findRequiredViewAsType throws if an id is absent or the view has another type, so the layout
 * must contain all three views. The target is nulled on the first unbind, so a second unbind
 * throws IllegalStateException.
 */
package lorvedor.tortaren.polybeautyapp.startupModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liangfeizc.flowlayout.FlowLayout;

import lorvedor.tortaren.polybeautyapp.R;

public class SelectSiteActivity_ViewBinding implements Unbinder {
  private SelectSiteActivity target;

  @UiThread
  public SelectSiteActivity_ViewBinding(SelectSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSiteActivity_ViewBinding(SelectSiteActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_selectsite_detailwebview, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_selectsite_pbprogress, "field 'mProgressBar'", ProgressBar.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.activity_selectsite_flowlayout, "field 'flowlayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mProgressBar = null;
    target.flowlayout = null;
  }
}
