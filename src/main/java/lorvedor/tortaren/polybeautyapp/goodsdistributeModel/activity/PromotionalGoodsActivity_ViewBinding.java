/*
 * Fills PromotionalGoodsActivity's @BindView fields by looking up each view id in a root view and
 * casting it to the field's type, and clears those fields again on unbind. The one-argument
 * constructor uses the activity's window decor view as the root, so binding has to happen after
 * the content view is set. unbind can only succeed once per binding.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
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

public class PromotionalGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the binding as already cleared.
     */
    private PromotionalGoodsActivity target;

    @UiThread
    public PromotionalGoodsActivity_ViewBinding(PromotionalGoodsActivity target) {
        // Searches the whole window, so any view id in the inflated layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromotionalGoodsActivity_ViewBinding(PromotionalGoodsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type, so every listed view must exist in the layout.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.commisionLin = Utils.findRequiredViewAsType(source, R.id.recycleview_promotiongoods_commisionLin, "field 'commisionLin'", LinearLayout.class);
        target.commisionTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_promotiongoods_commisionTxt, "field 'commisionTxt'", TextView.class);
        target.commisionImg = Utils.findRequiredViewAsType(source, R.id.recycleview_promotiongoods_commisionImg, "field 'commisionImg'", ImageView.class);
        target.newestTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_promotiongoods_newestTxt, "field 'newestTxt'", TextView.class);
        target.hottestTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_promotiongoods_hottestTxt, "field 'hottestTxt'", TextView.class);
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
        target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
        target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
        target.nodataImg = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataImg, "field 'nodataImg'", ImageView.class);
        target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionalGoodsActivity target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference stops the activity fields from holding views after
        // unbinding.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.commisionLin = null;
        target.commisionTxt = null;
        target.commisionImg = null;
        target.newestTxt = null;
        target.hottestTxt = null;
        target.mRecycleview = null;
        target.headlayout = null;
        target.mProgressView = null;
        target.nodataLinLayout = null;
        target.nodataImg = null;
        target.nodataTxt = null;
    }
}
