/*
 * Connects SearchProjectListActivity's header, back button, title and list fields to views in its
 * layout, and nulls them again on unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches the given view.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;

public class SearchProjectListActivity_ViewBinding implements Unbinder {
  private SearchProjectListActivity target;

  @UiThread
  public SearchProjectListActivity_ViewBinding(SearchProjectListActivity target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProjectListActivity_ViewBinding(SearchProjectListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the expected type.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProjectListActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.mRecycleview = null;
  }
}
