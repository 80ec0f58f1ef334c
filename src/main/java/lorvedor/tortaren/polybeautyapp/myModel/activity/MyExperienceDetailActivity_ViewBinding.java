/*
 * Finds each bound view of MyExperienceDetailActivity in a view tree by id, casts it to the
 * field's type and assigns it to that field. unbind sets those fields back to null. The header,
 * list and loading-overlay ids are the same ones the collection screen binds, but here they are
 * stored under other field names. The activity_experiencelist ids cover the cancel, publish,
 * editor and head rows specific to this screen. A missing id or a view of the wrong type makes the
 * lookup throw, and the message names the field.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class MyExperienceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private MyExperienceDetailActivity target;

  @UiThread
  public MyExperienceDetailActivity_ViewBinding(MyExperienceDetailActivity target) {
// With only the activity given, the search root is its window's decor view.
this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExperienceDetailActivity_ViewBinding(MyExperienceDetailActivity target,
      View source) {
this.target = target;

    // base_backleftnoright_headRelayout is stored in headRelayout here, whereas
    // MyCollectionActivity stores the same id in baseBackleftnorightHeadRelayout.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.cancleRelayout = Utils.findRequiredViewAsType(source, R.id.activity_experiencelist_cancleRelayout, "field 'cancleRelayout'", RelativeLayout.class);
    target.publishExperienceTxt = Utils.findRequiredViewAsType(source, R.id.activity_experiencelist_publishExperienceTxt, "field 'publishExperienceTxt'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.editorRelayout = Utils.findRequiredViewAsType(source, R.id.activity_experiencelist_editorRelayout, "field 'editorRelayout'", RelativeLayout.class);
    target.editorTxt = Utils.findRequiredViewAsType(source, R.id.activity_experiencelist_editorTxt, "field 'editorTxt'", TextView.class);
    // headlinRelayout is bound as a LinearLayout, while the other containers on this screen are
    // RelativeLayouts.
    target.headlinRelayout = Utils.findRequiredViewAsType(source, R.id.activity_experiencelist_headlinRelayout, "field 'headlinRelayout'", LinearLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExperienceDetailActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the check above catches any repeated
    // call.
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.cancleRelayout = null;
    target.publishExperienceTxt = null;
    target.mRecycleview = null;
    target.headlayout = null;
    target.editorRelayout = null;
    target.editorTxt = null;
    target.headlinRelayout = null;
    target.mProgressView = null;
  }
}
