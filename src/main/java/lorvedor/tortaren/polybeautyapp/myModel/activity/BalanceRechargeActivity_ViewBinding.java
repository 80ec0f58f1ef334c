/*
 * Links BalanceRechargeActivity's view fields to views in its layout by id, and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor searches any given root view. Each lookup fails with an exception if the id is
 * absent or the view has a different type. unbind clears the stored target first, so a second call
 * throws IllegalStateException, and then nulls every bound field.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class BalanceRechargeActivity_ViewBinding implements Unbinder {
    private BalanceRechargeActivity target;

    @UiThread
    public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target, View source) {
        this.target = target;

        // Each id and type here must match the @BindView declaration on the activity field. The
        // quoted text names the field in the error message when a lookup fails.
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_balancerecharge_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.walletInfoImg = Utils.findRequiredViewAsType(source, R.id.activity_balancerecharge_walletInfoImg, "field 'walletInfoImg'", ImageView.class);
        target.moneynumTxt = Utils.findRequiredViewAsType(source, R.id.activity_balancerecharge_moneynumTxt, "field 'moneynumTxt'", EditText.class);
        target.selectWeiXinLin = Utils.findRequiredViewAsType(source, R.id.activity_choicepay_selectWeiXinLin, "field 'selectWeiXinLin'", LinearLayout.class);
        target.selectWeiXinImg = Utils.findRequiredViewAsType(source, R.id.activity_choicepay_selectWeiXinImg, "field 'selectWeiXinImg'", ImageView.class);
        target.selectAliLin = Utils.findRequiredViewAsType(source, R.id.activity_choicepay_selectAliLin, "field 'selectAliLin'", LinearLayout.class);
        target.selectAliImg = Utils.findRequiredViewAsType(source, R.id.activity_choicepay_selectAliImg, "field 'selectAliImg'", ImageView.class);
        target.rechargeTxt = Utils.findRequiredViewAsType(source, R.id.activity_choicepay_rechargeTxt, "field 'rechargeTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceRechargeActivity target = this.target;
        // Guards against double unbinding. Because target is cleared before the fields, a repeated
        // call fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to its views. Any use of these
        // fields after unbind would hit null.
        target.leftRelayout = null;
        target.walletInfoImg = null;
        target.moneynumTxt = null;
        target.selectWeiXinLin = null;
        target.selectWeiXinImg = null;
        target.selectAliLin = null;
        target.selectAliImg = null;
        target.rechargeTxt = null;
    }
}
