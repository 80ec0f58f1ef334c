/*
 * Connects the views of one appointment row to the fields of AppointAdapter.AppointViewHoder and
 * later releases them. The constructor runs when the holder's constructor calls ButterKnife.bind,
 * which finds this class by the holder's name plus "_ViewBinding". It fills all sixteen view
 * fields from the inflated row, so each of those ids must exist in the layout. unbind reverses
 * this by emptying the same fields, and it may run only once per binding.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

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

public class AppointAdapter$AppointViewHoder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AppointAdapter.AppointViewHoder target;

  @UiThread
  public AppointAdapter$AppointViewHoder_ViewBinding(AppointAdapter.AppointViewHoder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id, casts the view to the given class and throws if the
    // view is missing. The quoted field name only goes into that error message. A missing id in
    // the row layout therefore fails when the holder is created in onCreateViewHolder, not when a
    // row is bound.
    target.publishImg = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_publishImg, "field 'publishImg'", ImageView.class);
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_nickNameTxt, "field 'nickNameTxt'", TextView.class);
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_projectImg, "field 'projectImg'", ImageView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_projectNameTxt, "field 'projectNameTxt'", TextView.class);
    target.liveTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_liveTimeTxt, "field 'liveTimeTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_timeTxt, "field 'timeTxt'", TextView.class);
    target.evaluateTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_evaluateTxt, "field 'evaluateTxt'", TextView.class);
    target.reappointTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_reappointTxt, "field 'reappointTxt'", TextView.class);
    target.createRelayout = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_createRelayout, "field 'createRelayout'", RelativeLayout.class);
    target.btmecaluateLin = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_btmecaluateLin, "field 'btmecaluateLin'", LinearLayout.class);
    target.productRelayoutMore = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_productRelayout_more, "field 'productRelayoutMore'", RelativeLayout.class);
    target.productRelayoutOne = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_productRelayout_one, "field 'productRelayoutOne'", RelativeLayout.class);
    target.projectImg1 = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_projectImg1, "field 'projectImg1'", ImageView.class);
    target.projectImg2 = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_projectImg2, "field 'projectImg2'", ImageView.class);
    target.projectImg3 = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_projectImg3, "field 'projectImg3'", ImageView.class);
    target.projectNum = Utils.findRequiredViewAsType(source, R.id.recycleview_appointitem_projectNum, "field 'projectNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointAdapter.AppointViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its holder reference before clearing the fields, so neither this object
    // nor the holder keeps pointing at the row's views.
    this.target = null;

    // Nulling every view field lets the row's views be collected. Code that reads these fields
    // after unbind gets null.
    target.publishImg = null;
    target.nickNameTxt = null;
    target.projectImg = null;
    target.projectNameTxt = null;
    target.liveTimeTxt = null;
    target.timeTxt = null;
    target.evaluateTxt = null;
    target.reappointTxt = null;
    target.createRelayout = null;
    target.btmecaluateLin = null;
    target.productRelayoutMore = null;
    target.productRelayoutOne = null;
    target.projectImg1 = null;
    target.projectImg2 = null;
    target.projectImg3 = null;
    target.projectNum = null;
  }
}
