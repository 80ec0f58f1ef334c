/*
 * Connects the three child views of a select-project row, a title text, a nested RecyclerView and
 * a tag flow layout, to its holder's fields, and clears them on unbind. Each lookup is by id in
 * the row's root view and casts the view to the field's declared type.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagFlowLayout;

public class MySelectProjectAdapter$MySelectProjectViewHoder_ViewBinding implements Unbinder {
  private MySelectProjectAdapter.MySelectProjectViewHoder target;

  @UiThread
  public MySelectProjectAdapter$MySelectProjectViewHoder_ViewBinding(
      MySelectProjectAdapter.MySelectProjectViewHoder target, View source) {
    this.target = target;

    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myselectproject_projectNameTxt, "field 'projectNameTxt'", TextView.class);
    // Like the other two lookups, this throws if the id is missing from the layout or the view has
    // another type, and the message names the field.
    target.childRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview_myselectproject_childRecycleview, "field 'childRecycleview'", RecyclerView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.recycleview_myselectproject_tagflowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelectProjectAdapter.MySelectProjectViewHoder target = this.target;
    // unbind may run once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields set in the constructor are nulled here, so the holder no longer reaches the
    // row's views.
    target.projectNameTxt = null;
    target.childRecycleview = null;
    target.mTagFlowLayout = null;
  }
}
