/*
 * Binds the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the lookup root and passes it to the
 * two-argument constructor, which fills each field by id and expected class. unbind marks the
 * binding as cleared, then sets every field back to null.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;

public class OrderAppointEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private OrderAppointEvaluateActivity target;

  @UiThread
  public OrderAppointEvaluateActivity_ViewBinding(OrderAppointEvaluateActivity target) {
    // The decor view is the root of the whole window, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAppointEvaluateActivity_ViewBinding(OrderAppointEvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class; the
    // quoted string names the field in that error.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.closeLinlayout = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_closeLinlayout, "field 'closeLinlayout'", LinearLayout.class);
    target.publishImg = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_publishImg, "field 'publishImg'", ImageView.class);
    target.storeNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_storeNameTxt, "field 'storeNameTxt'", TextView.class);
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_projectImg, "field 'projectImg'", ImageView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_projectNameTxt, "field 'projectNameTxt'", TextView.class);
    // Bound as required like the rest, so this id must exist in this activity's layout too.
    target.liveTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_liveTimeTxt, "field 'liveTimeTxt'", TextView.class);
    target.appointTimeTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_appointTimeTxt, "field 'appointTimeTxt'", TextView.class);
    target.storeScoreRating = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_storeScoreRating, "field 'storeScoreRating'", RatingBar.class);
    target.serviceScoreRating = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_serviceScoreRating, "field 'serviceScoreRating'", RatingBar.class);
    target.appearanceScoreRating = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_appearanceScoreRating, "field 'appearanceScoreRating'", RatingBar.class);
    target.serviceattitudeScoreRating = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_serviceattitudeScoreRating, "field 'serviceattitudeScoreRating'", RatingBar.class);
    target.contentEdittext = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_contentEdittext, "field 'contentEdittext'", EditText.class);
    target.submintTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_submintTxt, "field 'submintTxt'", TextView.class);
    target.scroeType = Utils.findRequiredViewAsType(source, R.id.activity_orderappoint_scroeType, "field 'scroeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAppointEvaluateActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from the activity sees null.
    target.headRelayout = null;
    target.closeLinlayout = null;
    target.publishImg = null;
    target.storeNameTxt = null;
    target.projectImg = null;
    target.projectNameTxt = null;
    target.liveTimeTxt = null;
    target.appointTimeTxt = null;
    target.storeScoreRating = null;
    target.serviceScoreRating = null;
    target.appearanceScoreRating = null;
    target.serviceattitudeScoreRating = null;
    target.contentEdittext = null;
    target.submintTxt = null;
    target.scroeType = null;
  }
}
