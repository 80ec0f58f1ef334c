/*
 * Connects MyWalletActivity's annotated fields to views in its layout and clears them again.
 * ButterKnife.bind(activity) creates this class, and the first constructor passes the window's
 * decor view as the search root. The second constructor looks up each id in that root and assigns
 * the cast view to the matching field. unbind may be called at most once and sets every field to
 * null.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so that a second call can be detected.
   */
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searching from the decor view covers the whole content tree, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted field name goes into that message.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.rechargeRecordRelayout = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_rechargeRecordRelayout, "field 'rechargeRecordRelayout'", RelativeLayout.class);
    target.balanceTxt = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_balanceTxt, "field 'balanceTxt'", TextView.class);
    target.livecoinTxt = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_livecoinTxt, "field 'livecoinTxt'", TextView.class);
    target.integralTxt = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_integralTxt, "field 'integralTxt'", TextView.class);
    target.balancerechargeBtn = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_balancerechargeBtn, "field 'balancerechargeBtn'", TextView.class);
    target.exchangeBtn = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_exchangeBtn, "field 'exchangeBtn'", Button.class);
    target.rechargeinstructionsTxt = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_rechargeinstructionsTxt, "field 'rechargeinstructionsTxt'", TextView.class);
    target.incomeLin = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_incomeLin, "field 'incomeLin'", LinearLayout.class);
    target.incomeTxt = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_incomeTxt, "field 'incomeTxt'", TextView.class);
    target.walletInfoImg = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_walletInfoImg, "field 'walletInfoImg'", ImageView.class);
    target.integralLin = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_integralLin, "field 'integralLin'", LinearLayout.class);
    target.walletInfoLayout = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_walletInfoLayout, "field 'walletInfoLayout'", RelativeLayout.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked released before any view reference is
    // dropped.
    this.target = null;

    // Setting these to null removes the activity's references to its views.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.rechargeRecordRelayout = null;
    target.balanceTxt = null;
    target.livecoinTxt = null;
    target.integralTxt = null;
    target.balancerechargeBtn = null;
    target.exchangeBtn = null;
    target.rechargeinstructionsTxt = null;
    target.incomeLin = null;
    target.incomeTxt = null;
    target.walletInfoImg = null;
    target.integralLin = null;
    target.walletInfoLayout = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
