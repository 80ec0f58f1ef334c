/*
 * Finds the grade screen's views by resource id, stores them in a GradeActivity's package-visible
 * fields, and nulls those fields again on unbind. The constructor does every lookup at once. All
 * fourteen are required, so if the layout lacks any of the ids, or holds a view of another class
 * there, ButterKnife's Utils throws before the activity can use the fields. The binding keeps the
 * activity in target until unbind, and unbind can succeed only once.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.MyRecycleView;

/**
 * Implements ButterKnife's Unbinder, so the owner can release all the bound views with one unbind
 * call.
 */
public class GradeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null means unbind has already run.
   */
  private GradeActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs.
   */
  @UiThread
  public GradeActivity_ViewBinding(GradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeActivity_ViewBinding(GradeActivity target, View source) {
    this.target = target;

    // The description string is what ButterKnife puts into the exception message when this id is
    // missing or the view has the wrong class.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_grade_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_grade_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.gradeSayRelayout = Utils.findRequiredViewAsType(source, R.id.activity_grade_gradeSayRelayout, "field 'gradeSayRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.activity_grade_titleTxt, "field 'titleTxt'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.activity_grade_headImg, "field 'headImg'", ImageView.class);
    target.personalImg = Utils.findRequiredViewAsType(source, R.id.activity_grade_personalImg, "field 'personalImg'", ImageView.class);
    target.experienceTxt = Utils.findRequiredViewAsType(source, R.id.activity_grade_experienceTxt, "field 'experienceTxt'", TextView.class);
    target.gradeTxt = Utils.findRequiredViewAsType(source, R.id.activity_grade_gradeTxt, "field 'gradeTxt'", TextView.class);
    target.diffexperienceTxt = Utils.findRequiredViewAsType(source, R.id.activity_grade_diffexperienceTxt, "field 'diffexperienceTxt'", TextView.class);
    target.currentlevelTxt = Utils.findRequiredViewAsType(source, R.id.activity_grade_currentlevelTxt, "field 'currentlevelTxt'", TextView.class);
    target.nextlevelTxt = Utils.findRequiredViewAsType(source, R.id.activity_grade_nextlevelTxt, "field 'nextlevelTxt'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.activity_grade_progressbar, "field 'progressbar'", ProgressBar.class);
    target.moregradeLin = Utils.findRequiredViewAsType(source, R.id.activity_grade_moregradeLin, "field 'moregradeLin'", LinearLayout.class);
    // The list is bound as the app's own MyRecycleView type, so this id must point to that class
    // or a subclass of it.
    target.myRecycleview = Utils.findRequiredViewAsType(source, R.id.activity_grade_myRecycleview, "field 'myRecycleview'", MyRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeActivity target = this.target;
    // A second unbind finds target null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binding no longer refers to the activity even
    // though the field clearing still uses the local copy.
    this.target = null;

    // Nulling every field drops the activity's references to the bound views, one for each lookup
    // made in the constructor.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.gradeSayRelayout = null;
    target.titleTxt = null;
    target.headImg = null;
    target.personalImg = null;
    target.experienceTxt = null;
    target.gradeTxt = null;
    target.diffexperienceTxt = null;
    target.currentlevelTxt = null;
    target.nextlevelTxt = null;
    target.progressbar = null;
    target.moregradeLin = null;
    target.myRecycleview = null;
  }
}
