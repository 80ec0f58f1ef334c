/*
 * Shows the header part of a product page: an image banner, name and prices, the selected
 * specification, postage, labels and one sample review, with a WebView showing the product's
 * detail page below. newInstance stores goodsId and invitStr as arguments, and onCreate reads them
 * back. initViews binds the views and creates the presenter, and initData asks that presenter for
 * the detail data, so initViews must run before initData. The presenter reports back through the
 * GoodsDialogView callbacks, and showData fills the views from the result. Taps on the
 * specification and review rows go to the attached context when it implements GoodsHeadTitleShow,
 * and the lifecycle hooks pause, resume and destroy the banner and the WebView.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.DividerGridItemDecoration;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.imgviewpackage.ImagePagerActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.GoodsDialogView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.ScrollViewContainer;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.ShopLstItemAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.EvaluateData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsIndexBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsIndexData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsPackage;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.GoodsDetailPresenter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl.GoodsDetailPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.GlideImageLoader;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.WebViewUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情的header模块
 **/
public class ProductDetailsFragment extends BaseFragment implements GoodsDialogView {
    @BindView(R.id.fragment_goodshead_banner)                 //banner
    Banner mBanner;
    @BindView(R.id.fragment_goodshead_goodsNameTxt)   //商品名称
    TextView goodsNameTxt;
    @BindView(R.id.fragment_goodshead_goodsPriceTxt)  //商品价格
    TextView goodsPriceTxt;
    @BindView(R.id.fragment_goodshead_goodsOldPriceTxt)    //商品原价
    TextView goodsOldPriceTxt;
    @BindView(R.id.fragment_goodshead_preTypeLin)          //商品标签
    LinearLayout preTypeLin;
    @BindView(R.id.fragment_goodshead_prepaymentLin)
    LinearLayout prepaymentLin;
    @BindView(R.id.fragment_goodshead_preRegionLin)
    LinearLayout preRegionLin;
    @BindView(R.id.fragment_goodshead_shareMoneyLin)
    LinearLayout shareMoneyLin;
    @BindView(R.id.fragment_goodshead_hasSelectgoodLin)   //已选商品
    LinearLayout hasSelectgoodLin;
    @BindView(R.id.fragment_goodshead_selectgoodStateTxt)   //选择state
    TextView selectgoodStateTxt;
    @BindView(R.id.fragment_goodshead_hasSelectgoodTxt)    //规格数量
    TextView hasSelectgoodTxt;
    @BindView(R.id.fragment_goodshead_postageView)         //运费View
    View postageView;
    @BindView(R.id.fragment_goodshead_postageLin)          //linearLayout
    LinearLayout postageLin;
    @BindView(R.id.fragment_goodshead_postageTxt)          //运费
    TextView postageTxt;
    @BindView(R.id.fragment_goodshead_evaluationNumLin)        //用户评价有几个
    LinearLayout evaluationNumLin;
    @BindView(R.id.fragment_goodshead_evaluationNumTxt)
    TextView evaluationNumTxt;
    @BindView(R.id.recycleview_goodsevaluation_customImg)
    ImageView personImg;
    @BindView(R.id.recycleview_goodsevaluation_nickNameTxt)
    TextView nickNameTxt;
    @BindView(R.id.recycleview_goodsevaluation_releaseTimeTxt)
    TextView releaseTimeTxt;
    @BindView(R.id.recycleview_goodsevaluation_ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.recycleview_goodsevaluation_descripTxt)
    TextView descripTxt;
    @BindView(R.id.recycleview_goodsevaluation_recycleviewImgLst)
    RecyclerView recycleviewImgLst;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.fragment_productdetail_mScrollViewContainer)
    ScrollViewContainer mScrollViewContainer;
    @BindView(R.id.goods_detailbtm_webview)
    WebView mWebView;
    private GridLayoutManager gridLayoutManager;
    private ShopLstItemAdapter lstItemAdapter;
    private GoodsDetailPresenter goodsDetailPresenter;
    private String goodsId;
    private String invitStr;
    /**
     * Set in onAttach only when the context implements the interface, and cleared in onDestroy.
     * Every use checks for null, so without such a context the row taps do nothing.
     */
    private GoodsHeadTitleShow goodsHeadTitleShow;
    /**
     * Guards the one-time WebView setup and page load in initData; the detail request itself is
     * sent on every initData call.
     */
    private boolean hasInited = false;
    /**
     * True only after onPause has successfully called the WebView's onPause, so onResume resumes
     * the WebView only in that case.
     */
    private boolean isOnPause = false;

    //显示dialog
    private void showLoadDialog() {
        mProgressView.startRotationAnimation();
        headlayout.setVisibility(View.VISIBLE);
    }

    //dissDialog
    private void hideLoadDialog() {
        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_details;
    }

    @Override
    public void initViews(View v) {
        setUserVisibleHint(true);
        ButterKnife.bind(this, v);

        lstItemAdapter = new ShopLstItemAdapter(mContext);
        // The span count of 4 matches the divider decoration's 4 columns, so review images are
        // laid out four per row.
        gridLayoutManager = new GridLayoutManager(mContext, 4);
        recycleviewImgLst.addItemDecoration(new DividerGridItemDecoration(mContext, 4));
        recycleviewImgLst.setLayoutManager(gridLayoutManager);
        recycleviewImgLst.setAdapter(lstItemAdapter);
        // Created here with this fragment as its view, so initData and onDestroy depend on
        // initViews having already run.
        goodsDetailPresenter = new GoodsDetailPresenterImpl(this);

    }

    /**
     * Values go into arguments rather than constructor parameters so they survive the system
     * re-creating the fragment; onCreate reads them back.
     */
    public static ProductDetailsFragment newInstance(String goodsId, String invitStr) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("invitStr", invitStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both values stay null, and the page URL built in initData then ends in
        // the literal text null.
        if (getArguments() != null) {
            goodsId = getArguments().getString("goodsId");
            invitStr = getArguments().getString("invitStr");
        }
    }

    @Override
    public void initListener() {
        evaluationNumLin.setOnClickListener(this);
        hasSelectgoodLin.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // token comes from the base class. The request is sent before the hasInited check, so
        // calling initData again refreshes the header data without setting up the WebView again.
        goodsDetailPresenter.getGoodsDetailData(invitStr, goodsId, token);

        if (hasInited) return;
        hasInited = true;

        mWebView.getSettings().setBuiltInZoomControls(true);  //设置显示缩放按钮
        mWebView.getSettings().setDisplayZoomControls(false);//隐藏原声缩放控件
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);  //设置支持javascript脚本
        settings.setDefaultTextEncodingName("utf-8");    //防止乱码
        mWebView.setWebChromeClient(new WebChromeClient());
        // Every link followed inside the page loads in this same WebView, and returning true tells
        // WebView the navigation was handled here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                //证书有误时中止加载
                handler.cancel();
            }

        });

        // TEXT_AUTOSIZING exists only from API 19, so older releases fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {//4.4以上
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {  //4.4以下版本
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);//不支持屏幕自动适配
        }
        // For example, goodsId 25 loads baseUrl followed by goodsDetails/25.
        mWebView.loadUrl(HttpUtils.baseUrl + "goodsDetails/" + goodsId);  //设置显示内容
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_goodshead_hasSelectgoodLin:  //已有规格
                if (goodsHeadTitleShow != null) goodsHeadTitleShow.showDialog();
                break;
            case R.id.fragment_goodshead_evaluationNumLin:
                if (goodsHeadTitleShow != null) {
                    goodsHeadTitleShow.showPos(2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GoodsHeadTitleShow) {
            goodsHeadTitleShow = (GoodsHeadTitleShow) context;
        }
    }

    @Override
    public void showProgress() {
        showLoadDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadDialog();
    }

    @Override
    public void showNoInetErrorMsg() {
        SmallFeatureUtils.Toast("网络不给力，加载失败");
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hintEmptyView() {

    }

    @Override
    public void reLogin() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        // Called by the presenter; starts LoginActivity for a result with request code 1001.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showData(GoodsIndexBean goodsIndexBean) {

        // The text fields are filled whenever data is present, but banner setup also needs a
        // non-null image list. A null data leaves the header unchanged.
        GoodsIndexData data = goodsIndexBean.getData();
        if (data != null) {
            initGoodsInfo(data);
            final List<String> imgLst = data.getImg();
            if (imgLst != null) {
                initGoodsDetailHeader(imgLst);
            }
        }

    }

    //初始化商品数据
    private void initGoodsInfo(GoodsIndexData data) {
        String goods_name = data.getTitle();
        String price = data.getPrice();
        String original_price = data.getOriginal_price();
        // Missing values fall back to an empty name and 0.00 prices, so a missing price also
        // counts as zero for the click check at the end.
        if (TextUtils.isEmpty(goods_name)) goods_name = "";
        if (TextUtils.isEmpty(price)) price = "0.00";
        if (TextUtils.isEmpty(original_price)) original_price = "0.00";
        goodsNameTxt.setText(goods_name);
        goodsPriceTxt.setText("¥ " + price);
        goodsOldPriceTxt.setText("¥ " + original_price);
        // setFlags replaces the paint's flags with exactly strike-through plus anti-aliasing,
        // crossing out the original price.
        goodsOldPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The saved selection describes this page only when the saved goodsId equals this goodsId;
        // a missing count defaults to 1.
        String preGoodsId = preSaveUtil.getString("goodsId");
        String preStockName = preSaveUtil.getString("stockName");
        int preNumber = preSaveUtil.getInt("number", 1);

        List<GoodsPackage> model = data.getModel();
        // Example: a saved goodsId 12 matching this page, stockName Red, number 3 and a non-empty
        // model list give "Red 数量 x 3"; with no model list the text is "数量 x 3".
        if (!TextUtils.isEmpty(preGoodsId) && preGoodsId.equals(goodsId)) { //选择过商品了
            selectgoodStateTxt.setText("已选择");
            if (model != null && model.size() > 0) {  //有规格的
                hasSelectgoodTxt.setText(preStockName + " 数量 x " + preNumber);
            } else {
                hasSelectgoodTxt.setText("数量 x " + preNumber);
            }
        } else {
            selectgoodStateTxt.setText("选择 ");
            if (model != null && model.size() > 0) { //有规格的
                hasSelectgoodTxt.setText("数量 规格 ");
            } else {
                hasSelectgoodTxt.setText("数量 x 1");
            }
        }

        // A missing flag counts as 0 and hides the postage row. A value of 1 shows the row with
        // the freight price, or 0.00 if that is missing. Any other value leaves the row's
        // visibility as it was.
        String freight = data.getFreight();  //是否包含邮费
        if (TextUtils.isEmpty(freight)) freight = "0";
        if (freight.equals("0")) {
            postageLin.setVisibility(View.GONE);
        } else if (freight.equals("1")) {
            postageLin.setVisibility(View.VISIBLE);
            String freight_price = data.getFreight_price();
            if (data.getFreight().equals("0")) {
                freight_price = "0.00";
            } else {
                if (TextUtils.isEmpty(freight_price))
                    freight_price = "0.00";
            }
            postageTxt.setText("¥ " + freight_price);
        }

        List<String> label = data.getLabel(); //商品标签
        // Old label views are removed first, so a repeated showData doesn't add duplicates.
        preTypeLin.removeAllViews();
        if (label != null && label.size() > 0) {
            for (int i = 0; i < label.size(); i++) {
                // Inflated with no parent, so the item root's XML layout attributes are not
                // applied; addView gives it default parameters.
                View inflate =
                        LayoutInflater.from(mContext).inflate(R.layout.goods_sort_itemlayout, null);
                TextView lableNameTxt = inflate.findViewById(R.id.goods_sort_lableNameTxt);
                preTypeLin.addView(inflate);
                String sortName = label.get(i);
                if (TextUtils.isEmpty(sortName)) sortName = "";
                lableNameTxt.setText(sortName);
            }
        }

        int evaluateNum = data.getEvaluateNum();

        // The count text is always updated, while the row itself is shown only when iswEvaluate is
        // true.
        evaluationNumTxt.setText("用户评价(" + evaluateNum + ")");

        if (data.iswEvaluate()) {
            evaluationNumLin.setVisibility(View.VISIBLE);
        } else {
            evaluationNumLin.setVisibility(View.GONE);
        }

        EvaluateData evaluate = data.getEvaluate();

        // Without an evaluate object, the sample review views keep whatever they showed before.
        if (evaluate != null) {

            String nickname = evaluate.getNickname();
            String content = evaluate.getContent();
            String userImg = evaluate.getUserImg();
            String addtime = evaluate.getAddtime();
            String score = evaluate.getScore();
            if (TextUtils.isEmpty(nickname)) nickname = "";
            if (TextUtils.isEmpty(content)) content = "";
            // A missing avatar URL becomes the string no before it is passed to GlideUtils
            // together with the two default drawables.
            if (TextUtils.isEmpty(userImg)) userImg = "no";
            if (TextUtils.isEmpty(addtime)) addtime = "";
            if (TextUtils.isEmpty(score)) score = "";

            nickNameTxt.setText(nickname);
            releaseTimeTxt.setText(addtime);
            descripTxt.setText(content);

            // The avatar is requested only on the main thread; on any other thread it is left as
            // it was.
            if (Util.isOnMainThread()) {
                GlideUtils.loadImgUtils(mContext, userImg, personImg, R.drawable.default_personimg,
                        R.drawable.default_liveimg);
            }

            // The score is parsed into the star value and falls back to 5 on any parse failure.
            // For example, 4.5 gives 4.5 stars, while an empty score throws and keeps 5.
            float start = 5f;
            try {
                start = Float.parseFloat(score);
            } catch (Exception e) {

            }
            // Made non-clickable so the bar only displays the score.
            ratingBar.setClickable(false);
            ratingBar.setStar(start);
        }

        // The comparison is on the text, so only exactly 0.00, including a missing price, disables
        // the row; a price written as 0 leaves it clickable. Nothing in this class makes the row
        // clickable again afterwards.
        if (TextUtils.equals("0.00", price)) {  //后台价格是0.00,无法点击选择
            hasSelectgoodLin.setClickable(false);
        }

    }

    //初始化banner
    private void initGoodsDetailHeader(final List<String> imgLst) {

        // Width and height both use the window width, which makes the banner square.
        int width = SmallFeatureUtils.getWindowWith();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);  //宽度和高度
        mBanner.setLayoutParams(layoutParams);
        //设置图片集合
        mBanner.setImages(imgLst)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                .start();
        mBanner.setIndicatorGravity(6);
        // Each image stays 3000 ms, three seconds, before auto-play moves on.
        mBanner.setDelayTime(3000);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.start();

        //点击事件
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                Logger.d("OnBannerClick--->" + position);
                // The cast requires imgLst to be an ArrayList at runtime, or the tap throws
                // ClassCastException. The whole list and the tapped position are passed so the
                // pager opens at that image.
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putStringArrayListExtra("image_urls", (ArrayList<String>) imgLst);
                intent.putExtra("image_index", position);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (mBanner != null)
            mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (mBanner != null)
            mBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        // The presenter is shut down first. Then the callback is dropped so the fragment no longer
        // holds the attached context.
        goodsDetailPresenter.onDestroy();
        goodsHeadTitleShow = null;
        if (mWebView != null) {
            mWebView.getSettings().setBuiltInZoomControls(true);
            // The WebView is hidden before WebViewUtils tears it down.
            mWebView.setVisibility(View.GONE);
            WebViewUtils.webViewOnDestroy(mWebView);
        }
        isOnPause = false;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (mWebView != null) {
                // onPause is invoked by reflection. Any failure is printed and leaves isOnPause
                // false, so onResume will not try to resume.
                mWebView.getClass().getMethod("onPause").invoke(mWebView, (Object[]) null);
                isOnPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        try {
            if (isOnPause) {
                if (mWebView != null) {
                    // Invoked the same way. If it throws, isOnPause stays true and the next
                    // onResume tries again.
                    mWebView.getClass().getMethod("onResume").invoke(mWebView, (Object[]) null);
                }
                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * Implemented by the attached context to receive the header's row taps: showDialog for the
     * specification row, and showPos with 2 for the review row.
     */
    public interface GoodsHeadTitleShow {
        void showPos(int pos);

        void showDialog();
    }
}
