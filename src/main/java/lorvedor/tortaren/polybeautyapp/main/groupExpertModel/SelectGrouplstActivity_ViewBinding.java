/*
 * Fills SelectGrouplstActivity's four view fields by id from a root view, and clears them again.
 * findRequiredViewAsType throws if an id is absent or the view has another type.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SelectGrouplstActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as used up.
   */
  private SelectGrouplstActivity target;

  @UiThread
  public SelectGrouplstActivity_ViewBinding(SelectGrouplstActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGrouplstActivity_ViewBinding(SelectGrouplstActivity target, View source) {
    this.target = target;

    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.groupRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_selectgroup_groupRecycleView, "field 'groupRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGrouplstActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.groupRecycleView = null;
  }
}
