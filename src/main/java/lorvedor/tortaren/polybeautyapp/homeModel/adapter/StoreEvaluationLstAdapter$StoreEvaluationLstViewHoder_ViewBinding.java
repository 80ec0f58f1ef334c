/*
 * Binds the five views of a store evaluation row into the holder's fields and clears them again.
 * The constructor looks up each view by id in the given source view and stores it, cast to its
 * type, on the target holder. unbind drops the holder reference and nulls those same fields, so it
 * may run only once per binding.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;

/**
 * 门店评价
 */

public class StoreEvaluationLstAdapter$StoreEvaluationLstViewHoder_ViewBinding implements Unbinder {
  private StoreEvaluationLstAdapter.StoreEvaluationLstViewHoder target;

  @UiThread
  public StoreEvaluationLstAdapter$StoreEvaluationLstViewHoder_ViewBinding(StoreEvaluationLstAdapter.StoreEvaluationLstViewHoder target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing from source or the view
    // has another type, so the row layout must contain all five ids.
    target.personImg = Utils.findRequiredViewAsType(source, R.id.recycleview_storeevaluation_personImg, "field 'personImg'", ImageView.class);
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_storeevaluation_nickNameTxt, "field 'nickNameTxt'", TextView.class);
    target.evaluationTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_storeevaluation_evaluationTimeTxt, "field 'evaluationTimeTxt'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.recycleview_storeevaluation_ratingBar, "field 'ratingBar'", RatingBar.class);
    target.descripTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_storeevaluation_descripTxt, "field 'descripTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEvaluationLstAdapter.StoreEvaluationLstViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personImg = null;
    target.nickNameTxt = null;
    target.evaluationTimeTxt = null;
    target.ratingBar = null;
    target.descripTxt = null;
  }
}
