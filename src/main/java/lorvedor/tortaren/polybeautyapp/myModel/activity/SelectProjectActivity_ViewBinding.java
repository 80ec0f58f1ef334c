/*
 * Butter Knife binding for the project picker: it finds the back button, the save button and the
 * shared list view by id and stores them in the activity's fields. Unbind nulls them and refuses a
 * second call.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;

public class SelectProjectActivity_ViewBinding implements Unbinder {
  private SelectProjectActivity target;

  @UiThread
  public SelectProjectActivity_ViewBinding(SelectProjectActivity target) {
    // Defaults the search root to the window decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProjectActivity_ViewBinding(SelectProjectActivity target, View source) {
    this.target = target;

    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_selectproject_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.rightSaveRelayout = Utils.findRequiredViewAsType(source, R.id.activity_selectproject_rightSaveRelayout, "field 'rightSaveRelayout'", RelativeLayout.class);
    // The list uses the shared all_base_recycleview id but must be an LRecyclerView, or the lookup
    // fails with an exception.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProjectActivity target = this.target;
    // Guards against unbinding twice; the target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRelayout = null;
    target.rightSaveRelayout = null;
    target.mRecycleview = null;
  }
}
