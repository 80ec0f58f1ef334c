/*
 * Fills EditGroupActivity's five view fields by id from a root view, and clears them again. Each
 * lookup goes through findRequiredViewAsType, which throws if the id is absent or the view has
 * another type.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.DragListView;

public class EditGroupActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as used up.
   */
  private EditGroupActivity target;

  @UiThread
  public EditGroupActivity_ViewBinding(EditGroupActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupActivity_ViewBinding(EditGroupActivity target, View source) {
    this.target = target;

    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_editgroup_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_editgroup_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.activity_editgroup_titleTxt, "field 'titleTxt'", TextView.class);
    target.finishRelayout = Utils.findRequiredViewAsType(source, R.id.activity_editgroup_finishRelayout, "field 'finishRelayout'", RelativeLayout.class);
    target.dragListView = Utils.findRequiredViewAsType(source, R.id.activity_editgroup_dragListView, "field 'dragListView'", DragListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.finishRelayout = null;
    target.dragListView = null;
  }
}
