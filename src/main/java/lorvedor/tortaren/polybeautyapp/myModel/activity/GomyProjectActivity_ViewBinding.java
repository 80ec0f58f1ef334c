/*
 * Binds GomyProjectActivity's six view fields, including the TagFlowLayout and the two empty-state
 * views, by resource id, and nulls them on unbind. The one-argument constructor searches the
 * activity's decor view, and the other searches a given root. Each lookup fails if the view is
 * missing or is not of the expected class, and the quoted field name appears in the error.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagFlowLayout;

public class GomyProjectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses a null value to detect a repeated call.
   */
  private GomyProjectActivity target;

  @UiThread
  public GomyProjectActivity_ViewBinding(GomyProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GomyProjectActivity_ViewBinding(GomyProjectActivity target, View source) {
    this.target = target;

    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    // The id must resolve to a TagFlowLayout, or the typed lookup throws.
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.activity_gomyproject_tagflowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.nohotdataTxt = Utils.findRequiredViewAsType(source, R.id.activity_hotsearch_nohotdataTxt, "field 'nohotdataTxt'", TextView.class);
    target.noprojectRelayout = Utils.findRequiredViewAsType(source, R.id.activity_gomyproject_noprojectRelayout, "field 'noprojectRelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GomyProjectActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.leftRelayout = null;
    target.headRelayout = null;
    target.titleTxt = null;
    target.mTagFlowLayout = null;
    target.nohotdataTxt = null;
    target.noprojectRelayout = null;
  }
}
