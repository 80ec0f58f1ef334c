/*
 * Connects ProjectDetailsActivity's nine annotated view fields to the views in its layout, and
 * clears them again. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each id in the given view and casts the result.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ProjectDetailsActivity target;

  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or has a different view
    // type; the quoted field name appears in that error.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_projectdetails_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_projectdetails_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.activity_projectdetails_Right, "field 'btnCollection'", ImageView.class);
    target.btnCollectionRl = Utils.findRequiredViewAsType(source, R.id.activity_projectdetails_rightRl, "field 'btnCollectionRl'", RelativeLayout.class);
    target.shareRelayout = Utils.findRequiredViewAsType(source, R.id.activity_projectdetails_shareRelayout, "field 'shareRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.activity_projectdetails_titleTxt, "field 'titleTxt'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_projectdetails_webView, "field 'webView'", WebView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'circleProgress'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // unbind may run once; a second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.btnCollection = null;
    target.btnCollectionRl = null;
    target.shareRelayout = null;
    target.titleTxt = null;
    target.webView = null;
    target.headlayout = null;
    target.circleProgress = null;
  }
}
