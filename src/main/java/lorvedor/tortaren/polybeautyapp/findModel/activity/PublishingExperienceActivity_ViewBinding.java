/*
 * Connects PublishingExperienceActivity's view fields to the views of its layout, and later
 * detaches them. The one-argument constructor searches the activity window's decor view. The
 * two-argument one looks up seventeen IDs under the given root and writes each view straight into
 * a field of the activity, failing if an ID is missing or a view has the wrong type. unbind()
 * nulls those same fields once and refuses a second call.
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

import com.sendtion.xrichtext.RichTextEditor;

import lorvedor.tortaren.polybeautyapp.R;

public class PublishingExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. unbind() sets this to null so that a repeated unbind can
   * be detected.
   */
  private PublishingExperienceActivity target;

  @UiThread
  public PublishingExperienceActivity_ViewBinding(PublishingExperienceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishingExperienceActivity_ViewBinding(PublishingExperienceActivity target,
      View source) {
    this.target = target;

    // Every lookup is required. Utils.findRequiredViewAsType throws if the ID isn't found under
    // source or the view isn't of the stated class, and puts the quoted field name in the message.
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_publish_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.publishRelayout = Utils.findRequiredViewAsType(source, R.id.activity_publish_publishRelayout, "field 'publishRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_publish_headlayout, "field 'headRelayout'", RelativeLayout.class);
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.activity_publish_projectImg, "field 'projectImg'", ImageView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_publish_projectNameTxt, "field 'projectNameTxt'", TextView.class);
    target.yearTxt = Utils.findRequiredViewAsType(source, R.id.activity_publish_yearTxt, "field 'yearTxt'", TextView.class);
    target.monthTxt = Utils.findRequiredViewAsType(source, R.id.activity_publish_monthTxt, "field 'monthTxt'", TextView.class);
    target.dayTxt = Utils.findRequiredViewAsType(source, R.id.activity_publish_dayTxt, "field 'dayTxt'", TextView.class);
    target.horsortLinlayout = Utils.findRequiredViewAsType(source, R.id.activity_publish_horsortLinlayout, "field 'horsortLinlayout'", LinearLayout.class);
    target.sortLin = Utils.findRequiredViewAsType(source, R.id.activity_publish_sortLin, "field 'sortLin'", LinearLayout.class);
    target.sortTxt = Utils.findRequiredViewAsType(source, R.id.activity_publish_sortTxt, "field 'sortTxt'", TextView.class);
    target.selectTimeLin = Utils.findRequiredViewAsType(source, R.id.activity_publish_selectTimeLin, "field 'selectTimeLin'", LinearLayout.class);
    target.selectTimeTxt = Utils.findRequiredViewAsType(source, R.id.activity_publish_selectTimeTxt, "field 'selectTimeTxt'", TextView.class);
    target.richTextEditor = Utils.findRequiredViewAsType(source, R.id.activity_publish_richTextEditor, "field 'richTextEditor'", RichTextEditor.class);
    target.dragImg = Utils.findRequiredViewAsType(source, R.id.activity_publish_dragImg, "field 'dragImg'", ImageView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.activity_publish_parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.activity_publish_bottomLin, "field 'bottomLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishingExperienceActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity once unbind has
    // passed this point.
    this.target = null;

    // Clears every field set by the constructor, in the same order, so the activity stops holding
    // its views.
    target.leftRelayout = null;
    target.publishRelayout = null;
    target.headRelayout = null;
    target.projectImg = null;
    target.projectNameTxt = null;
    target.yearTxt = null;
    target.monthTxt = null;
    target.dayTxt = null;
    target.horsortLinlayout = null;
    target.sortLin = null;
    target.sortTxt = null;
    target.selectTimeLin = null;
    target.selectTimeTxt = null;
    target.richTextEditor = null;
    target.dragImg = null;
    target.parentLayout = null;
    target.bottomLin = null;
  }
}
