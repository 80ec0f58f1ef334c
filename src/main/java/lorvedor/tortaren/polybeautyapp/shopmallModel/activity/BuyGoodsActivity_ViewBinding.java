/*
 * Looks up each view the purchase activity needs by resource id, stores it in one of that
 * activity's fields, and sets all of them back to null on unbind. One constructor starts from the
 * activity's window decor view and passes it to the other, which runs every lookup against the
 * given root. Binding must happen after the layout is in place, because each lookup is required
 * and throws when its id is absent. The shared state is the target reference: the constructor sets
 * it and unbind nulls it, so unbind comes after construction and runs only once.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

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
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

/**
 * Implements Unbinder, so the caller can keep this object and later release the bound views
 * through unbind.
 */
public class BuyGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; it is non-null from construction until unbind, which
   * uses null to detect a second call.
   */
  private BuyGoodsActivity target;

  /**
   * Entry point for binding an activity: the search covers its whole window, so ids anywhere in
   * the window's view hierarchy can be found.
   */
  @UiThread
  public BuyGoodsActivity_ViewBinding(BuyGoodsActivity target) {
    // getDecorView creates the decor if it does not exist yet, but the content layout must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root view explicitly, so the same lookups can run against any view that contains
   * these ids; it is meant for the UI thread, as annotated.
   */
  @UiThread
  public BuyGoodsActivity_ViewBinding(BuyGoodsActivity target, View source) {
    // The target is stored before the lookups run; if any lookup throws, construction fails and no
    // binding object is returned to unbind later.
    this.target = target;

    // The first three ids come from a shared back-button header layout, not from the
    // activity_buygoods layout. Each findRequiredViewAsType call searches source for the id and
    // casts the view to the given class. A missing id or a different view type throws an
    // IllegalStateException whose message includes the quoted field description, so after a layout
    // change the error names the field that broke.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    // From here the ids come from the purchase layout's activity_buygoods_ names; both address
    // blocks are bound.
    target.noAddressRelayout = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_noAddressRelayout, "field 'noAddressRelayout'", RelativeLayout.class);
    target.personInfoRelayout = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_personInfoRelayout, "field 'personInfoRelayout'", RelativeLayout.class);
    // findRequiredView applies no cast, so any view type at this id binds; the same holds for each
    // later lookup that uses findRequiredView.
    target.adressView = Utils.findRequiredView(source, R.id.activity_buygoods_adressView, "field 'adressView'");
    target.personNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_personNameTxt, "field 'personNameTxt'", TextView.class);
    target.personPhoneTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_personPhoneTxt, "field 'personPhoneTxt'", TextView.class);
    target.personAdressTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_personAdressTxt, "field 'personAdressTxt'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsPriceTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_goodsPriceTxt, "field 'goodsPriceTxt'", TextView.class);
    target.goodsOldpriceTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_goodsOldpriceTxt, "field 'goodsOldpriceTxt'", TextView.class);
    target.goodsNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_goodsNameTxt, "field 'goodsNameTxt'", TextView.class);
    target.goodsNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_goodsNumTxt, "field 'goodsNumTxt'", TextView.class);
    target.goodsStyleTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_goodsStyleTxt, "field 'goodsStyleTxt'", TextView.class);
    target.couponLin = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_couponLin, "field 'couponLin'", LinearLayout.class);
    target.reduceMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_reduceMoneyTxt, "field 'reduceMoneyTxt'", TextView.class);
    target.integralTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_integralTxt, "field 'integralTxt'", TextView.class);
    target.goodsMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_goodsMoneyTxt, "field 'goodsMoneyTxt'", TextView.class);
    target.freightMoneyLin = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_freightMoneyLin, "field 'freightMoneyLin'", LinearLayout.class);
    target.freightMoneyView = Utils.findRequiredView(source, R.id.activity_buygoods_freightMoneyView, "field 'freightMoneyView'");
    target.freightWeightTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_freightWeightTxt, "field 'freightWeightTxt'", TextView.class);
    target.freightMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_freightMoneyTxt, "field 'freightMoneyTxt'", TextView.class);
    target.selectWeiXinLin = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_selectWeiXinLin, "field 'selectWeiXinLin'", LinearLayout.class);
    target.selectAliLin = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_selectAliLin, "field 'selectAliLin'", LinearLayout.class);
    target.selectWeiXinImg = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_selectWeiXinImg, "field 'selectWeiXinImg'", ImageView.class);
    target.selectAliImg = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_selectAliImg, "field 'selectAliImg'", ImageView.class);
    target.integralLin = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_integralLin, "field 'integralLin'", LinearLayout.class);
    target.setUseIntegralImg = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_setUseIntegralImg, "field 'setUseIntegralImg'", ImageView.class);
    // The deposit, store, coupon and integer money groups each bind a LinearLayout, then a
    // TextView, then an uncast View, in that order.
    target.depositMoneyLin = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_depositMoneyLin, "field 'depositMoneyLin'", LinearLayout.class);
    target.depositMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_depositMoneyTxt, "field 'depositMoneyTxt'", TextView.class);
    target.depositMoneyView = Utils.findRequiredView(source, R.id.activity_buygoods_depositMoneyView, "field 'depositMoneyView'");
    target.storeMoneyLin = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_storeMoneyLin, "field 'storeMoneyLin'", LinearLayout.class);
    target.storeMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_storeMoneyTxt, "field 'storeMoneyTxt'", TextView.class);
    target.storeMoneyView = Utils.findRequiredView(source, R.id.activity_buygoods_storeMoneyView, "field 'storeMoneyView'");
    target.couponMoneyLin = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_couponMoneyLin, "field 'couponMoneyLin'", LinearLayout.class);
    target.couponMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_couponMoneyTxt, "field 'couponMoneyTxt'", TextView.class);
    target.couponMoneyView = Utils.findRequiredView(source, R.id.activity_buygoods_couponMoneyView, "field 'couponMoneyView'");
    target.integerMoneyLin = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_integerMoneyLin, "field 'integerMoneyLin'", LinearLayout.class);
    target.integerMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_integerMoneyTxt, "field 'integerMoneyTxt'", TextView.class);
    target.integerMoneyView = Utils.findRequiredView(source, R.id.activity_buygoods_integerMoneyView, "field 'integerMoneyView'");
    // lastpayMoneyLin and the later lastPayMoneyLin are distinct fields that differ only in letter
    // case, each bound to its own id, so renaming one does not touch the other.
    target.lastpayMoneyLin = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_lastpayMoneyLin, "field 'lastpayMoneyLin'", LinearLayout.class);
    target.payMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_payMoneyTxt, "field 'payMoneyTxt'", TextView.class);
    target.prepayMoneyLin = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_prepayMoneyLin, "field 'prepayMoneyLin'", LinearLayout.class);
    target.prepayMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_prepayMoneyTxt, "field 'prepayMoneyTxt'", TextView.class);
    target.storepayMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_storepayMoneyTxt, "field 'storepayMoneyTxt'", TextView.class);
    // goodsInfoRelayout is filled from the activity_buygoods_youhui id and cast to LinearLayout,
    // so renaming either the id or the field means changing this line.
    target.goodsInfoRelayout = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_youhui, "field 'goodsInfoRelayout'", LinearLayout.class);
    target.activity_buygoods_Pay = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_Pay, "field 'activity_buygoods_Pay'", LinearLayout.class);
    target.lastPayMoneyLin = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_lastPayMoneyLin, "field 'lastPayMoneyLin'", LinearLayout.class);
    target.lastPayMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_lastPayMoneyTxt, "field 'lastPayMoneyTxt'", TextView.class);
    target.submitOrderTxt = Utils.findRequiredViewAsType(source, R.id.activity_buygoods_submitOrderTxt, "field 'submitOrderTxt'", TextView.class);
    // The last two ids come from a separate before_loading layout; the view at the progress id
    // must be a RotationLoadingView, otherwise the cast check throws.
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local, so the check, the reset and the clearing all work on one
    // reference.
    BuyGoodsActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as used, and from then on this object holds no
    // reference to the activity.
    this.target = null;

    // Each bound field is reset to null in the same order as the lookups, so the activity stops
    // referencing views from the released layout; code that reads these fields after unbind gets
    // null.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.noAddressRelayout = null;
    target.personInfoRelayout = null;
    target.adressView = null;
    target.personNameTxt = null;
    target.personPhoneTxt = null;
    target.personAdressTxt = null;
    target.goodsImg = null;
    target.goodsPriceTxt = null;
    target.goodsOldpriceTxt = null;
    target.goodsNameTxt = null;
    target.goodsNumTxt = null;
    target.goodsStyleTxt = null;
    target.couponLin = null;
    target.reduceMoneyTxt = null;
    target.integralTxt = null;
    target.goodsMoneyTxt = null;
    target.freightMoneyLin = null;
    target.freightMoneyView = null;
    target.freightWeightTxt = null;
    target.freightMoneyTxt = null;
    target.selectWeiXinLin = null;
    target.selectAliLin = null;
    target.selectWeiXinImg = null;
    target.selectAliImg = null;
    target.integralLin = null;
    target.setUseIntegralImg = null;
    target.depositMoneyLin = null;
    target.depositMoneyTxt = null;
    target.depositMoneyView = null;
    target.storeMoneyLin = null;
    target.storeMoneyTxt = null;
    target.storeMoneyView = null;
    target.couponMoneyLin = null;
    target.couponMoneyTxt = null;
    target.couponMoneyView = null;
    target.integerMoneyLin = null;
    target.integerMoneyTxt = null;
    target.integerMoneyView = null;
    target.lastpayMoneyLin = null;
    target.payMoneyTxt = null;
    target.prepayMoneyLin = null;
    target.prepayMoneyTxt = null;
    target.storepayMoneyTxt = null;
    target.goodsInfoRelayout = null;
    target.activity_buygoods_Pay = null;
    target.lastPayMoneyLin = null;
    target.lastPayMoneyTxt = null;
    target.submitOrderTxt = null;
    target.headlayout = null;
    // mProgressView is the last field cleared; a field added to the constructor needs a matching
    // line here, or it keeps its view after unbind.
    target.mProgressView = null;
  }
}
