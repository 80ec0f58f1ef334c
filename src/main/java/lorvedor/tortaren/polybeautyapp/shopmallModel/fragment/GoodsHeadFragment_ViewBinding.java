/*
 * Binds the views of a goods-detail header layout to the fields of a GoodsHeadFragment, and later
 * releases them. The constructor looks up each view by resource id inside the given source view
 * and assigns it to the matching target field. unbind then detaches the target and sets every one
 * of those fields back to null. The two are meant to run once each, construction first and unbind
 * after, because a second unbind throws.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class GoodsHeadFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so a non-null target means the bindings are
   * live.
   */
  private GoodsHeadFragment target;

  @UiThread
  public GoodsHeadFragment_ViewBinding(GoodsHeadFragment target, View source) {
    this.target = target;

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
    // Uses the untyped lookup, so any View under this id is accepted and no class check or cast is
    // made.
    target.postageView = Utils.findRequiredView(source, R.id.fragment_goodshead_postageView, "field 'postageView'");
    target.postageLin = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_postageLin, "field 'postageLin'", LinearLayout.class);
    target.postageTxt = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_postageTxt, "field 'postageTxt'", TextView.class);
    target.evaluationNumLin = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_evaluationNumLin, "field 'evaluationNumLin'", LinearLayout.class);
    target.evaluationNumTxt = Utils.findRequiredViewAsType(source, R.id.fragment_goodshead_evaluationNumTxt, "field 'evaluationNumTxt'", TextView.class);
    // From here on the ids carry other prefixes, so the single source tree must also contain these
    // review and loading views, not only the goods-head ones.
    target.personImg = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_customImg, "field 'personImg'", ImageView.class);
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_nickNameTxt, "field 'nickNameTxt'", TextView.class);
    target.releaseTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_releaseTimeTxt, "field 'releaseTimeTxt'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_ratingBar, "field 'ratingBar'", RatingBar.class);
    target.descripTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_descripTxt, "field 'descripTxt'", TextView.class);
    target.recycleviewImgLst = Utils.findRequiredViewAsType(source, R.id.recycleview_goodsevaluation_recycleviewImgLst, "field 'recycleviewImgLst'", RecyclerView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  /**
   * Nulls every field the constructor set, so the fragment keeps no references to the views after
   * teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsHeadFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding counts as released from this point on.
    this.target = null;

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
    target.headlayout = null;
    target.mProgressView = null;
  }
}
