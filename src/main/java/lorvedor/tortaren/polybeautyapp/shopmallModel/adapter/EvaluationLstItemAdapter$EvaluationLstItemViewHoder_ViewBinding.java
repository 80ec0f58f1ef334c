/*
 * Looks up the six views of a goods evaluation row by id and stores them in the holder: avatar,
 * nickname, time, rating bar, text and a nested image list. On unbind it nulls them again.
 * ButterKnife.bind in the holder's constructor creates this class, so the nested RecyclerView is
 * already set when the constructor configures it right afterwards.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;

public class EvaluationLstItemAdapter$EvaluationLstItemViewHoder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind clears it; a second unbind finds it null and throws instead of
   * clearing twice.
   */
  private EvaluationLstItemAdapter.EvaluationLstItemViewHoder target;

  @UiThread
  public EvaluationLstItemAdapter$EvaluationLstItemViewHoder_ViewBinding(EvaluationLstItemAdapter.EvaluationLstItemViewHoder target,
      View source) {
    this.target = target;

    // The avatar field is bound from the customImg id. Any lookup throws when its id is missing
    // from the row or the view has another class, so the layout must hold all six views with these
    // types.
    target.personImg = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_customImg, "field 'personImg'", ImageView.class);
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_nickNameTxt, "field 'nickNameTxt'", TextView.class);
    target.releaseTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_releaseTimeTxt, "field 'releaseTimeTxt'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_ratingBar, "field 'ratingBar'", RatingBar.class);
    target.descripTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_descripTxt, "field 'descripTxt'", TextView.class);
    target.recycleviewImgLst = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_recycleviewImgLst, "field 'recycleviewImgLst'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationLstItemAdapter.EvaluationLstItemViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personImg = null;
    target.nickNameTxt = null;
    target.releaseTimeTxt = null;
    target.ratingBar = null;
    target.descripTxt = null;
    target.recycleviewImgLst = null;
  }
}
