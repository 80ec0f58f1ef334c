/*
 * Binds the activity's nine annotated view fields to the views with matching ids under a root
 * view, and sets them back to null on unbind.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  private OrderEvaluationActivity target;

  @UiThread
  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
    // The window's decor view is used as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view has
    // another type.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_orderevaluation_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_orderevaluation_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderevaluation_titleTxt, "field 'titleTxt'", TextView.class);
    target.publishLayout = Utils.findRequiredViewAsType(source, R.id.activity_orderevaluation_publishLayout, "field 'publishLayout'", RelativeLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.activity_orderevaluation_parentView, "field 'parentView'", LinearLayout.class);
    target.evaluateEditTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderevaluation_evaluateEditTxt, "field 'evaluateEditTxt'", EditText.class);
    target.orderScoreRating = Utils.findRequiredViewAsType(source, R.id.activity_orderevaluation_orderScoreRating, "field 'orderScoreRating'", RatingBar.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.activity_orderevaluation_mRecycleview, "field 'mRecycleview'", RecyclerView.class);
    target.goodsImgView = Utils.findRequiredViewAsType(source, R.id.activity_orderevaluation_goodsImgView, "field 'goodsImgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluationActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call trips the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.publishLayout = null;
    target.parentView = null;
    target.evaluateEditTxt = null;
    target.orderScoreRating = null;
    target.mRecycleview = null;
    target.goodsImgView = null;
  }
}
