/*
 * Finds each view that BuyLiveActivity binds by id under a root view, and assigns it to the
 * activity's matching field. The one-argument constructor uses the window's decor view as that
 * root, and the two-argument one takes any root. unbind later clears every field, and it may run
 * only once.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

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

public class BuyLiveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null here marks the bindings as cleared.
   */
  private BuyLiveActivity target;

  @UiThread
  public BuyLiveActivity_ViewBinding(BuyLiveActivity target) {
    // The decor view contains the whole content layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyLiveActivity_ViewBinding(BuyLiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has another class, and the
    // quoted field name appears in that error.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.liveheadImg = Utils.findRequiredViewAsType(source, R.id.activity_buylive_liveheadImg, "field 'liveheadImg'", ImageView.class);
    target.liveNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_buylive_liveNameTxt, "field 'liveNameTxt'", TextView.class);
    target.livethemeTxt = Utils.findRequiredViewAsType(source, R.id.activity_buylive_livethemeTxt, "field 'livethemeTxt'", TextView.class);
    target.liveTimeTxt = Utils.findRequiredViewAsType(source, R.id.activity_buylive_liveTimeTxt, "field 'liveTimeTxt'", TextView.class);
    target.livemoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_buylive_livemoneyTxt, "field 'livemoneyTxt'", TextView.class);
    target.selectWeiXinLin = Utils.findRequiredViewAsType(source, R.id.activity_buylive_selectWeiXinLin, "field 'selectWeiXinLin'", LinearLayout.class);
    target.selectWeiXinImg = Utils.findRequiredViewAsType(source, R.id.activity_buylive_selectWeiXinImg, "field 'selectWeiXinImg'", ImageView.class);
    target.selectAliLin = Utils.findRequiredViewAsType(source, R.id.activity_buylive_selectAliLin, "field 'selectAliLin'", LinearLayout.class);
    target.selectAliImg = Utils.findRequiredViewAsType(source, R.id.activity_buylive_selectAliImg, "field 'selectAliImg'", ImageView.class);
    target.payMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_buylive_payMoneyTxt, "field 'payMoneyTxt'", TextView.class);
    target.confirmPayTxt = Utils.findRequiredViewAsType(source, R.id.activity_buylive_confirmPayTxt, "field 'confirmPayTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyLiveActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to these views after unbind.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.liveheadImg = null;
    target.liveNameTxt = null;
    target.livethemeTxt = null;
    target.liveTimeTxt = null;
    target.livemoneyTxt = null;
    target.selectWeiXinLin = null;
    target.selectWeiXinImg = null;
    target.selectAliLin = null;
    target.selectAliImg = null;
    target.payMoneyTxt = null;
    target.confirmPayTxt = null;
  }
}
