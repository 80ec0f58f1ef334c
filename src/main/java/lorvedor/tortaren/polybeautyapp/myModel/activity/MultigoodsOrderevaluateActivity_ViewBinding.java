/*
 * Connects MultigoodsOrderevaluateActivity's @BindView fields to views in its layout and clears
 * them again. ButterKnife.bind in initViews uses this binder.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;

public class MultigoodsOrderevaluateActivity_ViewBinding implements Unbinder {
    private MultigoodsOrderevaluateActivity target;

    @UiThread
    public MultigoodsOrderevaluateActivity_ViewBinding(MultigoodsOrderevaluateActivity target) {
        // With only the activity given, the lookup searches the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultigoodsOrderevaluateActivity_ViewBinding(MultigoodsOrderevaluateActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type, so the layout must contain all seven views.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.submitTxtView = Utils.findRequiredViewAsType(source, R.id.activity_multigoods_submitTxtView, "field 'submitTxtView'", TextView.class);
        target.expressPackageRating = Utils.findRequiredViewAsType(source, R.id.activity_multigoods_expressPackageRating, "field 'expressPackageRating'", RatingBar.class);
        target.deliverySpeedRating = Utils.findRequiredViewAsType(source, R.id.activity_multigoods_deliverySpeedRating, "field 'deliverySpeedRating'", RatingBar.class);
        target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_multigoods_goodsRecyclerView, "field 'goodsRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultigoodsOrderevaluateActivity target = this.target;
        // unbind may run only once; a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.submitTxtView = null;
        target.expressPackageRating = null;
        target.deliverySpeedRating = null;
        target.goodsRecyclerView = null;
    }
}
