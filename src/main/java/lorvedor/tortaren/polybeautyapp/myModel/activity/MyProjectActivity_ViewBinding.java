/*
 * Connects MyProjectActivity's @BindView fields to views in a layout tree. The two-argument
 * constructor finds each id under a root view and assigns the view cast to its field's type, and
 * unbind sets those fields back to null. The one-argument form takes the activity window's decor
 * view as the root, so it needs the content view to be in place already. Every lookup is required,
 * so an id missing from the layout, or bound to another view class, fails as soon as binding runs.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class MyProjectActivity_ViewBinding implements Unbinder {
  private MyProjectActivity target;

  @UiThread
  public MyProjectActivity_ViewBinding(MyProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProjectActivity_ViewBinding(MyProjectActivity target, View source) {
    this.target = target;

    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.nocompleterdbtn = Utils.findRequiredViewAsType(source, R.id.activity_myproject_nocompleterdbtn, "field 'nocompleterdbtn'", RadioButton.class);
    target.completerdbtn = Utils.findRequiredViewAsType(source, R.id.activity_myproject_completerdbtn, "field 'completerdbtn'", RadioButton.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.activity_myproject_frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these references dropped, the activity no longer keeps its views alive after unbinding.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.nocompleterdbtn = null;
    target.completerdbtn = null;
    target.frameLayout = null;
  }
}
