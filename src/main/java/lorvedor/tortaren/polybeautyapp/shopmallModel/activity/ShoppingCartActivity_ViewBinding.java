/*
 * Connects a shopping-cart activity to the views of its layout. The constructor looks up each
 * required view by resource id in a source view, casts it to the expected widget class and stores
 * it in a field of the activity; unbind later clears those same fields. The one-argument
 * constructor searches the activity's window decor view, so the content must already be set before
 * binding. The calls run in a fixed order: bind once, then unbind once, because a second unbind
 * throws.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields receive the views. The constructor sets it and unbind resets it to
     * null, which is how a repeated unbind is detected.
     */
    private ShoppingCartActivity target;

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // Delegates with the window's decor view as the root, so every id below is searched across
        // the whole window rather than one sub-view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException that names the quoted field when the id is
        // absent or the view is not of the given class. A layout edit that drops or retypes one of
        // these views therefore fails at bind time, not later at first use.
        target.baseBackleftnorightLeftImgView = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftImgView, "field 'baseBackleftnorightLeftImgView'", ImageView.class);
        target.baseBackleftnorightLeftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'baseBackleftnorightLeftRelayout'", RelativeLayout.class);
        target.shoppingcarCancle = Utils.findRequiredViewAsType(source, R.id.shoppingcar_cancle, "field 'shoppingcarCancle'", TextView.class);
        target.baseBackleftnorightTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'baseBackleftnorightTitleTxt'", TextView.class);
        target.shoppingcarEdit = Utils.findRequiredViewAsType(source, R.id.shoppingcar_edit, "field 'shoppingcarEdit'", TextView.class);
        target.baseBackleftnorightHeadRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'baseBackleftnorightHeadRelayout'", RelativeLayout.class);
        target.allBaseRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'allBaseRecycleview'", LRecyclerView.class);
        target.shoppingcarAllSelectimg = Utils.findRequiredViewAsType(source, R.id.shoppingcar_allSelectimg, "field 'shoppingcarAllSelectimg'", ImageView.class);
        target.shoppingcarAllSelectlin = Utils.findRequiredViewAsType(source, R.id.shoppingcar_allSelectlin, "field 'shoppingcarAllSelectlin'", LinearLayout.class);
        target.shoppingcarNextStep = Utils.findRequiredViewAsType(source, R.id.shoppingcar_nextStep, "field 'shoppingcarNextStep'", TextView.class);
        target.shoppingcarMoney = Utils.findRequiredViewAsType(source, R.id.shoppingcar_money, "field 'shoppingcarMoney'", TextView.class);
        target.shoppingcarNumber = Utils.findRequiredViewAsType(source, R.id.shoppingcar_number, "field 'shoppingcarNumber'", TextView.class);
        target.shoppingcarBuy = Utils.findRequiredViewAsType(source, R.id.shoppingcar_buy, "field 'shoppingcarBuy'", RelativeLayout.class);
        target.shoppingcarDelete = Utils.findRequiredViewAsType(source, R.id.shoppingcar_delete, "field 'shoppingcarDelete'", TextView.class);
        // The before_loading ids are also resolved by the checkout binding below, so both layouts
        // must contain views with these ids.
        target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
        target.nogoodslinLayout = Utils.findRequiredViewAsType(source, R.id.activity_shoppingcart_nogoodslinLayout, "field 'nogoodslinLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // Target is null only after an earlier unbind, so a second call throws here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor needs a matching null here, or the activity
        // keeps holding that view after unbind. Code that reads these fields after unbind sees
        // null.
        target.baseBackleftnorightLeftImgView = null;
        target.baseBackleftnorightLeftRelayout = null;
        target.shoppingcarCancle = null;
        target.baseBackleftnorightTitleTxt = null;
        target.shoppingcarEdit = null;
        target.baseBackleftnorightHeadRelayout = null;
        target.allBaseRecycleview = null;
        target.shoppingcarAllSelectimg = null;
        target.shoppingcarAllSelectlin = null;
        target.shoppingcarNextStep = null;
        target.shoppingcarMoney = null;
        target.shoppingcarNumber = null;
        target.shoppingcarBuy = null;
        target.shoppingcarDelete = null;
        target.headlayout = null;
        target.mProgressView = null;
        target.nogoodslinLayout = null;
    }
}
