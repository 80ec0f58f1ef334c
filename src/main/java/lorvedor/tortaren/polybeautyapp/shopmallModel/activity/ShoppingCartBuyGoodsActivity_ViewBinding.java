/*
 * Attaches the views of a checkout screen to fields of its activity. The constructor resolves each
 * required id in a source view, checks it against the declared widget class and writes it into the
 * activity; unbind later writes null into every one of those fields. The views cover a back-button
 * header, address and person rows, a goods area with several image slots, coupon, integral and
 * freight rows, selectable option rows, money totals, a submit button, and a loading header with a
 * progress view. Binding must finish before any of these fields are read, and unbind may run only
 * once.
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

public class ShoppingCartBuyGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. It is null after unbind, and the guard in unbind relies on
     * that to reject a second call.
     */
    private ShoppingCartBuyGoodsActivity target;

    @UiThread
    public ShoppingCartBuyGoodsActivity_ViewBinding(ShoppingCartBuyGoodsActivity target) {
        // Searches the window's decor view, so calling this before the activity's content is set
        // makes the first required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartBuyGoodsActivity_ViewBinding(ShoppingCartBuyGoodsActivity target, View source) {
        // The target is stored before any lookup. If a lookup throws partway, the fields after the
        // failing one stay unassigned.
        this.target = target;

        // These base_backleftnoright ids are the same ones the cart binding above resolves, so
        // both layouts must contain these header views. A lookup fails when its id is missing or
        // the view is not an instance of the named class, and the error names the quoted field.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.noAddressRelayout = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_noAddressRelayout, "field 'noAddressRelayout'", RelativeLayout.class);
        target.personInfoRelayout = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_personInfoRelayout, "field 'personInfoRelayout'", RelativeLayout.class);
        // Unlike the other lookups, this one uses findRequiredView without a class, so no type
        // check applies. Any widget with this id satisfies it, as long as it exists.
        target.adressView = Utils.findRequiredView(source, R.id.activity_shoppingcart_buygoods_adressView, "field 'adressView'");
        target.goodsInfoRelayout = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_goodsInfoRelayout, "field 'goodsInfoRelayout'", RelativeLayout.class);
        target.goodsLin = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_goodsLin, "field 'goodsLin'", LinearLayout.class);
        target.goodsRel = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_goodsRel, "field 'goodsRel'", RelativeLayout.class);
        // The three numbered image views and the single goodsImg below are all required, so the
        // layout must define every one of these ids.
        target.goodsImg1 = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_goodsImg1, "field 'goodsImg1'", ImageView.class);
        target.goodsImg2 = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_goodsImg2, "field 'goodsImg2'", ImageView.class);
        target.goodsImg3 = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_goodsImg3, "field 'goodsImg3'", ImageView.class);
        target.personNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_personNameTxt, "field 'personNameTxt'", TextView.class);
        target.personPhoneTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_personPhoneTxt, "field 'personPhoneTxt'", TextView.class);
        target.personAdressTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_personAdressTxt, "field 'personAdressTxt'", TextView.class);
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_goodsImg, "field 'goodsImg'", ImageView.class);
        target.goodsPriceTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_goodsPriceTxt, "field 'goodsPriceTxt'", TextView.class);
        target.goodsNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_goodsNameTxt, "field 'goodsNameTxt'", TextView.class);
        target.goodsNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_goodsNumTxt, "field 'goodsNumTxt'", TextView.class);
        target.goodsStyleTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_goodsStyleTxt, "field 'goodsStyleTxt'", TextView.class);
        target.couponLin = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_couponLin, "field 'couponLin'", LinearLayout.class);
        target.reduceMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_reduceMoneyTxt, "field 'reduceMoneyTxt'", TextView.class);
        target.integralTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_integralTxt, "field 'integralTxt'", TextView.class);
        target.goodsMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_goodsMoneyTxt, "field 'goodsMoneyTxt'", TextView.class);
        target.freightMoneyLin = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_freightMoneyLin, "field 'freightMoneyLin'", LinearLayout.class);
        target.freightMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_freightMoneyTxt, "field 'freightMoneyTxt'", TextView.class);
        // Each selectable row is followed by the image view bound for it; both ids in each pair
        // are required.
        target.selectWeiXinLin = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_selectWeiXinLin, "field 'selectWeiXinLin'", LinearLayout.class);
        target.selectAliLin = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_selectAliLin, "field 'selectAliLin'", LinearLayout.class);
        target.selectWeiXinImg = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_selectWeiXinImg, "field 'selectWeiXinImg'", ImageView.class);
        target.selectAliImg = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_selectAliImg, "field 'selectAliImg'", ImageView.class);
        target.integralLin = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_integralLin, "field 'integralLin'", LinearLayout.class);
        target.setUseIntegralImg = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_setUseIntegralImg, "field 'setUseIntegralImg'", ImageView.class);
        target.couponMoneyLin = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_couponMoneyLin, "field 'couponMoneyLin'", LinearLayout.class);
        target.couponMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_couponMoneyTxt, "field 'couponMoneyTxt'", TextView.class);
        target.integerMoneyLin = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_integerMoneyLin, "field 'integerMoneyLin'", LinearLayout.class);
        target.integerMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_integerMoneyTxt, "field 'integerMoneyTxt'", TextView.class);
        target.lastpayMoneyLin = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_lastpayMoneyLin, "field 'lastpayMoneyLin'", LinearLayout.class);
        target.payMoneyTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_payMoneyTxt, "field 'payMoneyTxt'", TextView.class);
        target.submitOrderTxt = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_buygoods_submitOrderTxt, "field 'submitOrderTxt'", TextView.class);
        // Same before_loading ids as in the cart binding, so the loading header and progress view
        // are resolved the same way on both screens.
        target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartBuyGoodsActivity target = this.target;
        // A null target means unbind already ran. The call throws rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing the fields makes any later unbind hit the guard
        // above.
        this.target = null;

        // The fields are cleared in the same order they were bound. A field added to the
        // constructor needs a matching null here, or the activity keeps that view after unbind.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.noAddressRelayout = null;
        target.personInfoRelayout = null;
        target.adressView = null;
        target.goodsInfoRelayout = null;
        target.goodsLin = null;
        target.goodsRel = null;
        target.goodsImg1 = null;
        target.goodsImg2 = null;
        target.goodsImg3 = null;
        target.personNameTxt = null;
        target.personPhoneTxt = null;
        target.personAdressTxt = null;
        target.goodsImg = null;
        target.goodsPriceTxt = null;
        target.goodsNameTxt = null;
        target.goodsNumTxt = null;
        target.goodsStyleTxt = null;
        target.couponLin = null;
        target.reduceMoneyTxt = null;
        target.integralTxt = null;
        target.goodsMoneyTxt = null;
        target.freightMoneyLin = null;
        target.freightMoneyTxt = null;
        target.selectWeiXinLin = null;
        target.selectAliLin = null;
        target.selectWeiXinImg = null;
        target.selectAliImg = null;
        target.integralLin = null;
        target.setUseIntegralImg = null;
        target.couponMoneyLin = null;
        target.couponMoneyTxt = null;
        target.integerMoneyLin = null;
        target.integerMoneyTxt = null;
        target.lastpayMoneyLin = null;
        target.payMoneyTxt = null;
        target.submitOrderTxt = null;
        target.headlayout = null;
        target.mProgressView = null;
    }
}
