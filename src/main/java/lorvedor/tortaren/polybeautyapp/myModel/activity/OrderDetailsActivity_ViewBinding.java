/*
 * Looks up each view of the order details screen by resource id and stores it in a matching field
 * of OrderDetailsActivity, then later sets those same fields to null. Construction does all the
 * lookups at once, so the activity's layout must already be in place. unbind undoes every
 * assignment and may run only once per binding. The single field target is the shared state: the
 * constructor sets it, unbind checks and clears it, and a null value marks a binding that is
 * finished.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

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
 * Implements Unbinder so the activity can keep the returned object and call unbind when its views
 * should no longer be referenced.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind and null
   * afterwards, which is how a second unbind call is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Binds against the activity's decor view, the root of its whole window, so any view in the
   * content layout can be found. Calling it before the layout is set would make the required
   * lookups fail.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the lookups against an explicit root view, so a caller can pass any view that contains
   * every listed id. The one-argument constructor delegates here.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    // Stored before any lookup, so unbind can reach the activity later, since the fields are
    // written directly on it.
    this.target = target;

    // Each line finds the view with the given id under source, checks that it is the given class
    // and assigns it. ButterKnife treats these as required, so a missing id or a view of another
    // type stops construction with an exception that quotes the field text passed as the third
    // argument. The three header views use ids under the base_backleftnoright prefix rather than
    // the screen's own prefix.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.startorderTimeLin = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_startorderTimeLin, "field 'startorderTimeLin'", LinearLayout.class);
    target.contactLin = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_contactLin, "field 'contactLin'", LinearLayout.class);
    target.addressLin = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_addressLin, "field 'addressLin'", LinearLayout.class);
    target.orderStateTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_orderStateTxt, "field 'orderStateTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_nameTxt, "field 'nameTxt'", TextView.class);
    target.phoneNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_phoneNumTxt, "field 'phoneNumTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_addressTxt, "field 'addressTxt'", TextView.class);
    // rootViewTop uses an id with an extra appoint segment, so its layout entry must carry that
    // exact name.
    target.rootViewTop = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_appoint_rootViewTop, "field 'rootViewTop'", LinearLayout.class);
    target.expressCompanyTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_expressCompanyTxt, "field 'expressCompanyTxt'", TextView.class);
    target.logisticsLin = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_logisticsLin, "field 'logisticsLin'", LinearLayout.class);
    target.logisticsTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_logisticsTxt, "field 'logisticsTxt'", TextView.class);
    target.orderCodeTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_orderCodeTxt, "field 'orderCodeTxt'", TextView.class);
    target.orderTimeTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_orderTimeTxt, "field 'orderTimeTxt'", TextView.class);
    target.payTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_payTypeTxt, "field 'payTypeTxt'", TextView.class);
    target.orderTotalPriceTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_orderTotalPriceTxt, "field 'orderTotalPriceTxt'", TextView.class);
    target.freightTypeLin = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_freightTypeLin, "field 'freightTypeLin'", LinearLayout.class);
    target.freightTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_freightTypeTxt, "field 'freightTypeTxt'", TextView.class);
    target.freightPriceTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_freightPriceTxt, "field 'freightPriceTxt'", TextView.class);
    target.actualPriceTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_actualPriceTxt, "field 'actualPriceTxt'", TextView.class);
    target.copyTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_copyTxt, "field 'copyTxt'", TextView.class);
    target.orderpayDetailsLayout = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_orderpayDetailsLayout, "field 'orderpayDetailsLayout'", LinearLayout.class);
    target.cancleOrderTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_cancleOrderTxt, "field 'cancleOrderTxt'", TextView.class);
    target.immediatepayTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_immediatepayTxt, "field 'immediatepayTxt'", TextView.class);
    target.btmorderStateLayout = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_btmorderStateLayout, "field 'btmorderStateLayout'", LinearLayout.class);
    target.evaluatedLayout = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_evaluatedLayout, "field 'evaluatedLayout'", LinearLayout.class);
    target.evaluateBuyagainTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_evaluateBuyagainTxt, "field 'evaluateBuyagainTxt'", TextView.class);
    target.evaluateTheSunTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_evaluateTheSunTxt, "field 'evaluateTheSunTxt'", TextView.class);
    // From here to atonceEvaluate3Txt, the ids carry in their prefix the same number as the field
    // names (45, 8, 9, 3). Each of these layouts and its buttons must therefore sit under an id
    // with the matching prefix; for example, buyagain8Txt reads
    // activity_orderdetails8_buyagain8Txt.
    target.orderState45Layout = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails45_orderState45Layout, "field 'orderState45Layout'", LinearLayout.class);
    target.buyagain45Txt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails45_buyagain45Txt, "field 'buyagain45Txt'", TextView.class);
    target.orderState8Layout = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails8_orderState8Layout, "field 'orderState8Layout'", LinearLayout.class);
    target.refuseOrder8Txt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails8_refuseOrder8Txt, "field 'refuseOrder8Txt'", TextView.class);
    target.buyagain8Txt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails8_buyagain8Txt, "field 'buyagain8Txt'", TextView.class);
    target.receiptok8Txt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails8_receiptok8Txt, "field 'receiptok8Txt'", TextView.class);
    target.orderState9Layout = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails9_orderState9Layout, "field 'orderState9Layout'", LinearLayout.class);
    target.refuseOrder9Txt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails9_refuseOrder9Txt, "field 'refuseOrder9Txt'", TextView.class);
    target.buyagain9Txt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails9_buyagain9Txt, "field 'buyagain9Txt'", TextView.class);
    target.orderState3Layout = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails3_orderState3Layout, "field 'orderState3Layout'", LinearLayout.class);
    target.refuseOrder3Txt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails3_refuseOrder3Txt, "field 'refuseOrder3Txt'", TextView.class);
    target.buyagain3Txt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails3_buyagain3Txt, "field 'buyagain3Txt'", TextView.class);
    target.atonceEvaluate3Txt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails3_atonceEvaluate3Txt, "field 'atonceEvaluate3Txt'", TextView.class);
    target.projectRelayout = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_projectRelayout, "field 'projectRelayout'", RelativeLayout.class);
    target.projectNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_projectNumTxt, "field 'projectNumTxt'", TextView.class);
    target.useCouponNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_useCouponNumTxt, "field 'useCouponNumTxt'", TextView.class);
    target.couponStateTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_couponStateTxt, "field 'couponStateTxt'", TextView.class);
    // The only ImageView binding. If that widget's type changes in the layout, the class here and
    // the activity field must change with it.
    target.moreProjectImg = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_moreProjectImg, "field 'moreProjectImg'", ImageView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_projectNameTxt, "field 'projectNameTxt'", TextView.class);
    target.refuseOrderLayout = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_refuseOrderLayout, "field 'refuseOrderLayout'", LinearLayout.class);
    target.refuseOrderTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_refuseOrderTxt, "field 'refuseOrderTxt'", TextView.class);
    target.refundprogressLin = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_refundprogressLin, "field 'refundprogressLin'", LinearLayout.class);
    target.refundprogressTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_refundprogressTxt, "field 'refundprogressTxt'", TextView.class);
    target.goodsreceiptLayout = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_goodsreceiptLayout, "field 'goodsreceiptLayout'", LinearLayout.class);
    target.receiptokTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_receiptokTxt, "field 'receiptokTxt'", TextView.class);
    target.evaluateTxt = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_evaluateTxt, "field 'evaluateTxt'", TextView.class);
    // orderRelayout is read from activity_orderdetails_headRelayout, which differs from the
    // base_backleftnoright_headRelayout id used for headRelayout, so the two fields hold different
    // views.
    target.orderRelayout = Utils.findRequiredViewAsType(source, R.id.activity_orderdetails_headRelayout, "field 'orderRelayout'", RelativeLayout.class);
    // The last two views come from before_loading ids. mProgressView must be the app's
    // RotationLoadingView class, not just any View, for the type check to pass.
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared while the activity's fields are still
    // reachable for resetting.
    OrderDetailsActivity target = this.target;
    // A second call finds target null and throws, so callers must call unbind at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding counts as finished as soon as the guard
    // passes.
    this.target = null;

    // Resets every field that the constructor set, one for one. After this, activity code that
    // still reads these fields gets null, so unbind belongs where the views are no longer used.
    // Any field added to the constructor needs a matching line here.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.startorderTimeLin = null;
    target.contactLin = null;
    target.addressLin = null;
    target.orderStateTxt = null;
    target.nameTxt = null;
    target.phoneNumTxt = null;
    target.addressTxt = null;
    target.rootViewTop = null;
    target.expressCompanyTxt = null;
    target.logisticsLin = null;
    target.logisticsTxt = null;
    target.orderCodeTxt = null;
    target.orderTimeTxt = null;
    target.payTypeTxt = null;
    target.orderTotalPriceTxt = null;
    target.freightTypeLin = null;
    target.freightTypeTxt = null;
    target.freightPriceTxt = null;
    target.actualPriceTxt = null;
    target.copyTxt = null;
    target.orderpayDetailsLayout = null;
    target.cancleOrderTxt = null;
    target.immediatepayTxt = null;
    target.btmorderStateLayout = null;
    target.evaluatedLayout = null;
    target.evaluateBuyagainTxt = null;
    target.evaluateTheSunTxt = null;
    target.orderState45Layout = null;
    target.buyagain45Txt = null;
    target.orderState8Layout = null;
    target.refuseOrder8Txt = null;
    target.buyagain8Txt = null;
    target.receiptok8Txt = null;
    target.orderState9Layout = null;
    target.refuseOrder9Txt = null;
    target.buyagain9Txt = null;
    target.orderState3Layout = null;
    target.refuseOrder3Txt = null;
    target.buyagain3Txt = null;
    target.atonceEvaluate3Txt = null;
    target.projectRelayout = null;
    target.projectNumTxt = null;
    target.useCouponNumTxt = null;
    target.couponStateTxt = null;
    target.moreProjectImg = null;
    target.projectNameTxt = null;
    target.refuseOrderLayout = null;
    target.refuseOrderTxt = null;
    target.refundprogressLin = null;
    target.refundprogressTxt = null;
    target.goodsreceiptLayout = null;
    target.receiptokTxt = null;
    target.evaluateTxt = null;
    target.orderRelayout = null;
    target.headlayout = null;
    // The last reset matches the constructor's final lookup; the two lists must cover the same set
    // of fields, or a view reference would survive unbind.
    target.mProgressView = null;
  }
}
