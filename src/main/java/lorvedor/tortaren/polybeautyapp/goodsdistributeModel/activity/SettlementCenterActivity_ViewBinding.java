/*
 * Binds the settlement-center screen's views to its activity's fields and clears them again. The
 * one-argument constructor passes the activity window's decor view as the root. The two-argument
 * constructor looks up all ten views under the given root and keeps the activity so that unbind
 * can null those same fields later. Each binding can be unbound once, because a second call finds
 * target already null and throws.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class SettlementCenterActivity_ViewBinding implements Unbinder {
    private SettlementCenterActivity target;

    @UiThread
    public SettlementCenterActivity_ViewBinding(SettlementCenterActivity target) {
        // The decor view is the window's top view, so every view in the activity's content can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettlementCenterActivity_ViewBinding(SettlementCenterActivity target, View source) {
        this.target = target;

        // Each lookup needs the id to exist under source with the stated type. The quoted field
        // name is only used in the error that the lookup raises when the id is absent.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.withdrawalsTxt = Utils.findRequiredViewAsType(source, R.id.activity_settlecount_withdrawalsTxt, "field 'withdrawalsTxt'", TextView.class);
        target.incomeFramelayout = Utils.findRequiredViewAsType(source, R.id.activity_settlecount_incomeFramelayout, "field 'incomeFramelayout'", FrameLayout.class);
        target.incomebreakdownLin = Utils.findRequiredViewAsType(source, R.id.activity_settlecount_incomebreakdownLin, "field 'incomebreakdownLin'", LinearLayout.class);
        target.cashregisterLin = Utils.findRequiredViewAsType(source, R.id.activity_settlecount_cashregisterLin, "field 'cashregisterLin'", LinearLayout.class);
        target.withdrawalTxt = Utils.findRequiredViewAsType(source, R.id.activity_settlecount_withdrawalTxt, "field 'withdrawalTxt'", TextView.class);
        target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        // The last two ids come from a different layout part than the header and the settlement
        // views, so that part must be included in the activity's layout as well.
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettlementCenterActivity target = this.target;
        // The null check makes a repeated unbind fail loudly. Clearing this.target first means the
        // fields below are nulled only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object lives on. Any
        // code in the activity that touches them after unbind will get null.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.withdrawalsTxt = null;
        target.incomeFramelayout = null;
        target.incomebreakdownLin = null;
        target.cashregisterLin = null;
        target.withdrawalTxt = null;
        target.headlayout = null;
        target.mProgressView = null;
    }
}
