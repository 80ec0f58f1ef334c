/*
 * Binds the layout views of a CashRegisterActivity to its fields and later releases them,
 * following Butter Knife's Unbinder contract. The one-argument constructor uses the window's decor
 * view as the search root. The two-argument constructor does the lookups against whatever root it
 * is given. unbind nulls the same ten fields and drops the activity reference, so a binding can be
 * released only once.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class CashRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value here is what marks the binding as already
     * cleared.
     */
    private CashRegisterActivity target;

    /**
     * The decor view is the root of the whole window, so any view placed in the activity's content
     * can be found under it, provided the content view has already been set.
     */
    @UiThread
    public CashRegisterActivity_ViewBinding(CashRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashRegisterActivity_ViewBinding(CashRegisterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that names the quoted field if the id is
        // absent or the view is of another type, so every id below must exist in the layout with
        // the matching class.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.selectradioGroup = Utils.findRequiredViewAsType(source, R.id.activity_myattentionlst_selectradioGroup, "field 'selectradioGroup'", RadioGroup.class);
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
        CashRegisterActivity target = this.target;
        // A second call to unbind throws here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first; the local copy is then used to release each view field
        // so the activity no longer holds the views.
        this.target = null;

        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.selectradioGroup = null;
        target.mRecycleview = null;
        target.headlayout = null;
        target.mProgressView = null;
        target.nodataLinLayout = null;
        target.nodataImg = null;
        target.nodataTxt = null;
    }
}
