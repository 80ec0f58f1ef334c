/*
 * Connects PublishAfterEditorActivity's eleven @BindView fields to views found by id, and clears
 * them on unbind(). With only the activity given, the search starts from its window's decor view.
 * Otherwise the search starts from a supplied root view. A second unbind() on the same instance
 * throws.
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

public class PublishAfterEditorActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). Once it is null, the bindings have been
   * released.
   */
  private PublishAfterEditorActivity target;

  @UiThread
  public PublishAfterEditorActivity_ViewBinding(PublishAfterEditorActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishAfterEditorActivity_ViewBinding(PublishAfterEditorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name is included in the error.
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_publishaftereditor_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.finishRelayout = Utils.findRequiredViewAsType(source, R.id.activity_publishaftereditor_finishRelayout, "field 'finishRelayout'", RelativeLayout.class);
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.activity_publishaftereditor_projectImg, "field 'projectImg'", ImageView.class);
    target.startTimTxt = Utils.findRequiredViewAsType(source, R.id.activity_publishaftereditor_startTimTxt, "field 'startTimTxt'", TextView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_publishaftereditor_projectNameTxt, "field 'projectNameTxt'", TextView.class);
    target.firstImgLin = Utils.findRequiredViewAsType(source, R.id.activity_publishaftereditor_firstImgLin, "field 'firstImgLin'", LinearLayout.class);
    target.secondImgLin = Utils.findRequiredViewAsType(source, R.id.activity_publishaftereditor_secondImgLin, "field 'secondImgLin'", LinearLayout.class);
    target.thirdImgLin = Utils.findRequiredViewAsType(source, R.id.activity_publishaftereditor_thirdImgLin, "field 'thirdImgLin'", LinearLayout.class);
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.activity_publishaftereditor_firstImg, "field 'firstImg'", ImageView.class);
    target.secondImg = Utils.findRequiredViewAsType(source, R.id.activity_publishaftereditor_secondImg, "field 'secondImg'", ImageView.class);
    target.thirdImg = Utils.findRequiredViewAsType(source, R.id.activity_publishaftereditor_thirdImg, "field 'thirdImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishAfterEditorActivity target = this.target;
    // Guards against a repeated unbind(), since target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from keeping its views after unbinding.
    target.leftRelayout = null;
    target.finishRelayout = null;
    target.projectImg = null;
    target.startTimTxt = null;
    target.projectNameTxt = null;
    target.firstImgLin = null;
    target.secondImgLin = null;
    target.thirdImgLin = null;
    target.firstImg = null;
    target.secondImg = null;
    target.thirdImg = null;
  }
}
