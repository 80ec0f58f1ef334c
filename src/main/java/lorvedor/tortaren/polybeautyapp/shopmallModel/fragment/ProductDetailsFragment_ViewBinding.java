/*
 * Connects the views of the product detail layout to the fields of a ProductDetailsFragment and
 * later disconnects them. The constructor looks up each id inside the given root view and stores
 * the result in the matching fragment field. It must run on the UI thread. unbind() nulls every
 * one of those fields and can succeed only once per binding. Each required lookup fails with an
 * exception if its id is absent from the source tree or is of a different view class, so the
 * layout must contain all of these ids.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.ScrollViewContainer;

public class ProductDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays set until unbind() clears it, and a null value
   * then marks this binding as already released.
   */
  private ProductDetailsFragment target;

  @UiThread
  public ProductDetailsFragment_ViewBinding(ProductDetailsFragment target, View source) {
    this.target = target;

    // The quoted text names the field so a failed lookup can report which binding broke. The ids
    // come from several layouts (goods header, evaluation entry, loading header, detail web view),
    // so the source view must hold all of them at once.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_banner, "field 'mBanner'", Banner.class);
    target.goodsNameTxt = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_goodsNameTxt, "field 'goodsNameTxt'", TextView.class);
    target.goodsPriceTxt = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_goodsPriceTxt, "field 'goodsPriceTxt'", TextView.class);
    target.goodsOldPriceTxt = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_goodsOldPriceTxt, "field 'goodsOldPriceTxt'", TextView.class);
    target.preTypeLin = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_preTypeLin, "field 'preTypeLin'", LinearLayout.class);
    target.prepaymentLin = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_prepaymentLin, "field 'prepaymentLin'", LinearLayout.class);
    target.preRegionLin = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_preRegionLin, "field 'preRegionLin'", LinearLayout.class);
    target.shareMoneyLin = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_shareMoneyLin, "field 'shareMoneyLin'", LinearLayout.class);
    target.hasSelectgoodLin = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_hasSelectgoodLin, "field 'hasSelectgoodLin'", LinearLayout.class);
    target.selectgoodStateTxt = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_selectgoodStateTxt, "field 'selectgoodStateTxt'", TextView.class);
    target.hasSelectgoodTxt = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_hasSelectgoodTxt, "field 'hasSelectgoodTxt'", TextView.class);
    // postageView is fetched as a plain View with no class check, unlike the typed lookups around
    // it.
    target.postageView = Utils.findRequiredView(source, R.id.fragment_goodshead_postageView, "field 'postageView'");
    target.postageLin = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_postageLin, "field 'postageLin'", LinearLayout.class);
    target.postageTxt = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_postageTxt, "field 'postageTxt'", TextView.class);
    target.evaluationNumLin = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_evaluationNumLin, "field 'evaluationNumLin'", LinearLayout.class);
    target.evaluationNumTxt = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_evaluationNumTxt, "field 'evaluationNumTxt'", TextView.class);
    // These six ids belong to the evaluation entry layout. One evaluation entry is therefore shown
    // directly in the detail view, outside any list adapter.
    target.personImg = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_customImg, "field 'personImg'", ImageView.class);
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_nickNameTxt, "field 'nickNameTxt'", TextView.class);
    target.releaseTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_releaseTimeTxt, "field 'releaseTimeTxt'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_ratingBar, "field 'ratingBar'", RatingBar.class);
    target.descripTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_descripTxt, "field 'descripTxt'", TextView.class);
    target.recycleviewImgLst = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_recycleviewImgLst, "field 'recycleviewImgLst'", RecyclerView.class);
    // Looked up last along with the loading header views. A failure in any earlier lookup leaves
    // these fields unassigned.
    target.mScrollViewContainer = Utils.findRequiredViewAsType(source, R.id.fragment_productdetail_mScrollViewContainer, "field 'mScrollViewContainer'", ScrollViewContainer.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.goods_detailbtm_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsFragment target = this.target;
    // A second call to unbind() reaches this check with a null target and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated call is
    // rejected even if clearing were interrupted.
    this.target = null;

    // Nulling each field stops the fragment from keeping views alive after its view hierarchy is
    // gone. Any code that reads these fields after unbind() gets null.
    target.mBanner = null;
    target.goodsNameTxt = null;
    target.goodsPriceTxt = null;
    target.goodsOldPriceTxt = null;
    target.preTypeLin = null;
    target.prepaymentLin = null;
    target.preRegionLin = null;
    target.shareMoneyLin = null;
    target.hasSelectgoodLin = null;
    target.selectgoodStateTxt = null;
    target.hasSelectgoodTxt = null;
    target.postageView = null;
    target.postageLin = null;
    target.postageTxt = null;
    target.evaluationNumLin = null;
    target.evaluationNumTxt = null;
    target.personImg = null;
    target.nickNameTxt = null;
    target.releaseTimeTxt = null;
    target.ratingBar = null;
    target.descripTxt = null;
    target.recycleviewImgLst = null;
    target.mScrollViewContainer = null;
    target.headlayout = null;
    target.mProgressView = null;
    target.mWebView = null;
  }
}
