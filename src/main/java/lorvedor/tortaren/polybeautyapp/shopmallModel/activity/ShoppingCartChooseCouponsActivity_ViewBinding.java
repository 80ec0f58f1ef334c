/*
 * ButterKnife binding that finds each view the activity declares with @BindView by its id and
 * assigns it to the matching field, then clears those fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as the search root, so the layout must already
 * be set. Every lookup is required: a missing id or a view of the wrong type fails with an
 * exception that names the field.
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

public class ShoppingCartChooseCouponsActivity_ViewBinding implements Unbinder {
    private ShoppingCartChooseCouponsActivity target;

    @UiThread
    public ShoppingCartChooseCouponsActivity_ViewBinding(ShoppingCartChooseCouponsActivity target) {
        // Delegates to the two-argument constructor with the decor view, so lookups search the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartChooseCouponsActivity_ViewBinding(ShoppingCartChooseCouponsActivity target, View source) {
        this.target = target;

        // Each field gets the view with its id, cast to the field's type; the quoted field name
        // appears in the error if the lookup fails.
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
        target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataImg, "field 'emptyImg'", ImageView.class);
        target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'emptyTxt'", TextView.class);
        target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartChooseCouponsActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind call is detected and
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once it no longer needs
        // them.
        target.leftRelayout = null;
        target.headRelayout = null;
        target.titleTxt = null;
        target.mRecycleview = null;
        target.nodataLinLayout = null;
        target.emptyImg = null;
        target.emptyTxt = null;
        target.headlayout = null;
        target.mProgressView = null;
    }
}
