/*
 * Assigns the activity's four @BindView fields by looking up each id under a root view and casting
 * it to the declared type, and clears them again in unbind. The one-argument constructor roots the
 * lookup at the window's decor view, so the activity's content must already be set. The target
 * reference is dropped before the fields are nulled, so a second unbind throws.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;

public class ClassDescriptionActivity_ViewBinding implements Unbinder {
  private ClassDescriptionActivity target;

  @UiThread
  public ClassDescriptionActivity_ViewBinding(ClassDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDescriptionActivity_ViewBinding(ClassDescriptionActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another type, and
    // the quoted text names the field in that message.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.mRecycleview = null;
  }
}
