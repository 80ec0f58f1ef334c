/*
 * Looks up five views of ReviewExpertActivity by resource ID and writes them into its fields, then
 * clears those fields again on unbind.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;

public class ReviewExpertActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null after unbind marks the binding as already cleared.
   */
  private ReviewExpertActivity target;

  @UiThread
  public ReviewExpertActivity_ViewBinding(ReviewExpertActivity target) {
    // With no root view given, the window's decor view is searched, so the whole activity layout
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewExpertActivity_ViewBinding(ReviewExpertActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is missing from the layout or its view has a
    // different type, so layout changes surface here.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_reviewexpert_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_reviewexpert_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.rightSaveRelayout = Utils.findRequiredViewAsType(source, R.id.activity_reviewexpert_rightSaveRelayout, "field 'rightSaveRelayout'", RelativeLayout.class);
    target.storeScoreRating = Utils.findRequiredViewAsType(source, R.id.activity_reviewexpert_storeScoreRating, "field 'storeScoreRating'", RatingBar.class);
    target.contentEditTxt = Utils.findRequiredViewAsType(source, R.id.activity_reviewexpert_contentEditTxt, "field 'contentEditTxt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewExpertActivity target = this.target;
    // unbind may be called once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call fails at the check above
    // instead of clearing fields again.
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.rightSaveRelayout = null;
    target.storeScoreRating = null;
    target.contentEditTxt = null;
  }
}
