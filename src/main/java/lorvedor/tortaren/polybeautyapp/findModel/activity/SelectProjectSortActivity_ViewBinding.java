/*
 * ButterKnife binding that looks up the activity's header views and list in its layout and stores
 * them in the activity's fields, then clears them again on unbind.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SelectProjectSortActivity_ViewBinding implements Unbinder {
  private SelectProjectSortActivity target;

  @UiThread
  public SelectProjectSortActivity_ViewBinding(SelectProjectSortActivity target) {
    // The one-argument form searches the window's decor view, which means the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProjectSortActivity_ViewBinding(SelectProjectSortActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_selectprojectsort_mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProjectSortActivity target = this.target;
    // unbind works only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRelayout = null;
    target.headRelayout = null;
    target.titleTxt = null;
    target.mRecycleView = null;
  }
}
