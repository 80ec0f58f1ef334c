/*
 * Connects FirstStepPublishActivity's view fields to views in its layout, and later clears them.
 * The one-argument constructor searches the activity's whole window, while the two-argument one
 * searches any given root view. Each field is looked up by id and checked against its expected
 * view type. unbind() detaches the activity and sets every field back to null, and it can run only
 * once per instance.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.ProcessImageView;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class FirstStepPublishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity that was bound. It stays non-null until unbind() clears it, and that null
   * is how a second unbind() is detected.
   */
  private FirstStepPublishActivity target;

  @UiThread
  public FirstStepPublishActivity_ViewBinding(FirstStepPublishActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstStepPublishActivity_ViewBinding(FirstStepPublishActivity target, View source) {
    // Stored first, so unbind() can reach the same activity whose fields are assigned below.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error. Each line below therefore fails fast on a layout
    // mismatch.
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.nextRelayout = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_nextRelayout, "field 'nextRelayout'", RelativeLayout.class);
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_projectImg, "field 'projectImg'", ImageView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_projectNameTxt, "field 'projectNameTxt'", TextView.class);
    target.yearTxt = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_yearTxt, "field 'yearTxt'", TextView.class);
    target.monthTxt = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_monthTxt, "field 'monthTxt'", TextView.class);
    target.dayTxt = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_dayTxt, "field 'dayTxt'", TextView.class);
    target.horsortLinlayout = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_horsortLinlayout, "field 'horsortLinlayout'", LinearLayout.class);
    target.projectStoreLin = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_projectStoreLin, "field 'projectStoreLin'", LinearLayout.class);
    target.projectStoreTxt = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_projectStoreTxt, "field 'projectStoreTxt'", TextView.class);
    target.occupationTxt = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_occupationTxt, "field 'occupationTxt'", TextView.class);
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_firstImg, "field 'firstImg'", ProcessImageView.class);
    target.secondImg = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_secondImg, "field 'secondImg'", ProcessImageView.class);
    target.thirdImg = Utils.findRequiredViewAsType(source, R.id.activity_firststeppublish_thirdImg, "field 'thirdImg'", ProcessImageView.class);
    // These two ids come from outside the activity_firststeppublish_ id set, so the layout must
    // also contain those loading views or binding fails here.
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstStepPublishActivity target = this.target;
    // A second unbind() call lands here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity once unbind()
    // returns.
    this.target = null;

    // Nulling each field drops the activity's references to its views after they are torn down.
    target.leftRelayout = null;
    target.headRelayout = null;
    target.nextRelayout = null;
    target.projectImg = null;
    target.projectNameTxt = null;
    target.yearTxt = null;
    target.monthTxt = null;
    target.dayTxt = null;
    target.horsortLinlayout = null;
    target.projectStoreLin = null;
    target.projectStoreTxt = null;
    target.occupationTxt = null;
    target.firstImg = null;
    target.secondImg = null;
    target.thirdImg = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
