/*
 * Fills the six @BindView fields of the points-detail activity from a view tree and nulls them
 * again on request. Without an explicit root, lookups start at the window's decor view. Every
 * lookup is required: an absent id or a mismatched view class throws at once, and the message
 * names the field, so a broken layout fails at bind time rather than at first use.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_integerdetails_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_integerdetails_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.rechargeRecordRelayout = Utils.findRequiredViewAsType(source, R.id.activity_integerdetails_rechargeRecordRelayout, "field 'rechargeRecordRelayout'", RelativeLayout.class);
    target.walletInfoLayout = Utils.findRequiredViewAsType(source, R.id.activity_integerdetails_walletInfoLayout, "field 'walletInfoLayout'", RelativeLayout.class);
    target.integerNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_integerdetails_integerNumTxt, "field 'integerNumTxt'", TextView.class);
    target.ruleWebView = Utils.findRequiredViewAsType(source, R.id.activity_integerdetails_integerRuleWebView, "field 'ruleWebView'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.rechargeRecordRelayout = null;
    target.walletInfoLayout = null;
    target.integerNumTxt = null;
    target.ruleWebView = null;
  }
}
