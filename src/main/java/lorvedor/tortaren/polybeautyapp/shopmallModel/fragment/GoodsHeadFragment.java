/*
 * Fills the header part of a goods detail screen: image banner, title, prices, selected stock,
 * freight, labels and one sample evaluation. onCreate reads the goods id and the "invit" string
 * from the arguments, and initData passes both, with the token, to the presenter. The presenter
 * calls back showProgress and hideProgress to toggle a rotating overlay, then calls showData to
 * fill the views. Taps on the selection row and the evaluation-count row go to a host that
 * implements ProductDetailsFragment.GoodsHeadTitleShow. reLogin opens LoginActivity for a result.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.DividerGridItemDecoration;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.shopmallModel.GoodsDialogView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.ShopLstItemAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.EvaluateData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsIndexBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsIndexData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.GoodsDetailPresenter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl.GoodsDetailPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.GlideImageLoader;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.List;

/**
 * 商品详情头部信息
 */
public class GoodsHeadFragment extends BaseFragment implements  GoodsDialogView {

    @BindView(R.id.fragment_goodshead_banner)
    Banner mBanner ;
    @BindView(R.id.fragment_goodshead_goodsNameTxt)
    TextView  goodsNameTxt ;
    @BindView(R.id.fragment_goodshead_goodsPriceTxt)
    TextView  goodsPriceTxt ;
    @BindView(R.id.fragment_goodshead_goodsOldPriceTxt)
    TextView  goodsOldPriceTxt ;
    @BindView(R.id.fragment_goodshead_selectgoodStateTxt)
    TextView selectgoodStateTxt ;
    @BindView(R.id.fragment_goodshead_hasSelectgoodTxt)
    TextView hasSelectgoodTxt ;
    @BindView(R.id.fragment_goodshead_preTypeLin)
    LinearLayout  preTypeLin  ;
    @BindView(R.id.fragment_goodshead_preRegionLin)
    LinearLayout   preRegionLin ;
    @BindView(R.id.fragment_goodshead_postageLin)
    LinearLayout  postageLin ;
    @BindView(R.id.fragment_goodshead_postageTxt)
    TextView  postageTxt ;
    @BindView(R.id.fragment_goodshead_postageView)
    View  postageView ;

    @BindView(R.id.recycleview_goodsevaluation_customImg)
    ImageView personImg ;
    @BindView(R.id.recycleview_goodsevaluation_nickNameTxt)
    TextView nickNameTxt ;
    @BindView(R.id.recycleview_goodsevaluation_descripTxt)
    TextView descripTxt ;
    @BindView(R.id.recycleview_goodsevaluation_releaseTimeTxt)
    TextView  releaseTimeTxt ;

    @BindView(R.id.fragment_goodshead_hasSelectgoodLin)
    LinearLayout hasSelectgoodLin ;
    @BindView(R.id.fragment_goodshead_shareMoneyLin)
    LinearLayout  shareMoneyLin ;

    @BindView(R.id.fragment_goodshead_prepaymentLin)
    LinearLayout  prepaymentLin ;

    @BindView(R.id.recycleview_goodsevaluation_recycleviewImgLst)
    RecyclerView  recycleviewImgLst ;
    /**
     * Lays out evaluation images in a 4-column grid, matching the 4 passed to the divider
     * decoration in initViews.
     */
    private GridLayoutManager gridLayoutManager ;

    @BindView(R.id.before_loading_headlayout)
    RelativeLayout  headlayout ;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView  ;

    @BindView(R.id.recycleview_goodsevaluation_ratingBar)
    RatingBar ratingBar ;

    @BindView(R.id.fragment_goodshead_evaluationNumTxt)
    TextView evaluationNumTxt  ;

    @BindView(R.id.fragment_goodshead_evaluationNumLin)
    LinearLayout  evaluationNumLin ;

    private GoodsDetailPresenter  goodsDetailPresenter ;
    private  String goodsId ;
    private String invitStr ;
    /**
     * Set in onAttach only when the host context implements the interface; otherwise it stays null
     * and both clickable rows do nothing.
     */
    private ProductDetailsFragment.GoodsHeadTitleShow  goodsHeadTitleShow ;
    private ShopLstItemAdapter lstItemAdapter ;

    /**
     * Stores both values as arguments under "goodsId" and "invit", which onCreate reads back.
     */
    public static GoodsHeadFragment newInstance(String goodsId,String  invitStr) {
        GoodsHeadFragment fragment = new GoodsHeadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("invit", invitStr);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * The overlay is the headlayout container; its spinner animates only while it is visible.
     */
    private void showLoadDialog() {
        mProgressView.startRotationAnimation();
        headlayout.setVisibility(View.VISIBLE);
    }
    private void hideLoadDialog() {
        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_head;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsId = getArguments().getString("goodsId");
            invitStr = getArguments().getString("invit");
        }
    }
    @Override
    public void initViews(View view) {
       setUserVisibleHint(true);
       ButterKnife.bind(this,view);

       lstItemAdapter = new ShopLstItemAdapter(mContext) ;
       gridLayoutManager = new GridLayoutManager(mContext,4) ;
       recycleviewImgLst.addItemDecoration(new DividerGridItemDecoration(mContext,4));
       recycleviewImgLst.setLayoutManager(gridLayoutManager);
       recycleviewImgLst.setAdapter(lstItemAdapter);
       // The presenter receives this fragment as its GoodsDialogView, so its results come back
       // through the callbacks below.
       goodsDetailPresenter = new GoodsDetailPresenterImpl(this);


    }

    @Override
    public void initListener() {
        // This fragment is the listener for both rows; processClick handles each row by its id.
        evaluationNumLin.setOnClickListener(this);
        hasSelectgoodLin.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // invitStr and goodsId are null when the fragment was created without arguments.
        goodsDetailPresenter.getGoodsDetailData(invitStr,goodsId,token);
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()){
            case R.id.fragment_goodshead_hasSelectgoodLin:
                  if (goodsHeadTitleShow!=null){
                      goodsHeadTitleShow.showDialog();
                  }
                break ;
            case R.id.fragment_goodshead_evaluationNumLin:
                 if (goodsHeadTitleShow!=null){
                     // Asks the host to show position 2; the meaning of that index is decided by
                     // the host.
                     goodsHeadTitleShow.showPos(2);
                 }
                break ;
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is made only after the instanceof check, so a host without the interface leaves
        // goodsHeadTitleShow unset instead of failing.
        if (context instanceof ProductDetailsFragment.GoodsHeadTitleShow){
            goodsHeadTitleShow = (ProductDetailsFragment.GoodsHeadTitleShow) context ;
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
        // Sends an empty "loginType" extra; request code 1001 is what the result will carry.
        intent.putExtra("loginType", "");
        intent.setClass(mContext, LoginActivity.class);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showData(GoodsIndexBean goodsIndexBean){
        GoodsIndexData goodsData = goodsIndexBean.getData() ;
        // When getData returns null, nothing is filled. The banner is built only when the image
        // list is also non-null.
        if (goodsData!=null){
            initGoodsInfo(goodsData);
            List<String> imgLst = goodsData.getImg() ;
            if (imgLst!=null){
                initGoodsDetailHeader(imgLst);
            }
        }
    }

    private void initGoodsInfo(GoodsIndexData goodsData){
        //商品信息
        String titleStr = goodsData.getTitle() ;
        String priceStr = goodsData.getPrice() ;
        String originalPriceStr = goodsData.getOriginal_price() ;
        titleStr = TextUtils.isEmpty(titleStr) ? "" :titleStr;
        // Empty or null prices fall back to "0.00", so the views show "¥ 0.00" instead of "¥
        // null".
        priceStr = TextUtils.isEmpty(priceStr) ? "0.00" :priceStr;
        originalPriceStr = TextUtils.isEmpty(originalPriceStr) ? "0.00" :originalPriceStr;
        goodsNameTxt.setText(titleStr);
        goodsPriceTxt.setText("¥ "+priceStr);
        goodsOldPriceTxt.setText("¥ "+originalPriceStr);
        // setFlags replaces the paint's flags with strike-through plus anti-alias, crossing out
        // the original price.
        goodsOldPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        String  stockName = preferenceUtil.getString("stockName") ;
         // The selection shown comes from preferences, not from goodsData. A stockName of "Red"
         // with a stockNum of 2 shows "Red x2"; a missing count defaults to 1.
         int stockNum = preferenceUtil.getInt("stockNum",1) ;
        if (TextUtils.isEmpty(stockName)){
            selectgoodStateTxt.setText("选择");
            hasSelectgoodTxt.setText("数量 规格");
        } else{
            selectgoodStateTxt.setText("已选择");
            hasSelectgoodTxt.setText(stockName+" x"+stockNum);
        }
       //运费信息
        String postageState = goodsData.getFreight() ;
        // An empty freight value counts as "0" and hides the row; "1" shows it. Any other value
        // leaves the row's visibility as it was.
        postageState  = TextUtils.isEmpty(postageState) ? "0" :postageState ;
        if (postageState.equals("0")){
            postageLin.setVisibility(View.GONE);
        }else if (postageState.equals("1")){
            postageLin.setVisibility(View.VISIBLE);
          String  postageNumStr = goodsData.getFreight_price() ;
            postageNumStr  = TextUtils.isEmpty(postageNumStr) ? "0.00" :postageNumStr ;
           // A "0.00" price shows "¥ 0.00" with a space, while "12.5" shows "¥12.5" with no space.
           if (postageNumStr.equals("0.00")){
               postageTxt.setText("¥ "+"0.00");
           }else{
               postageTxt.setText("¥"+postageNumStr);
           }
        }
         //分类标签
        List<String> lablelst = goodsData.getLabel() ;
        // preTypeLin is not cleared here, so each call appends one inflated label view per entry
        // to whatever it already holds.
        if (lablelst!=null){
            if (lablelst.size()>0){
                for (int i=0;i<lablelst.size();i++){
                    // Inflated with no parent and then added, so preTypeLin's default layout
                    // params apply.
                    View  itemView = LayoutInflater.from(mContext).inflate(R.layout.goods_sort_itemlayout,null);
                    TextView  lableNameTxt  = (TextView) itemView.findViewById(R.id.goods_sort_lableNameTxt);
                    preTypeLin.addView(itemView);
                    String  labelName = lablelst.get(i) ;
                    labelName = TextUtils.isEmpty(labelName) ? "" :labelName;
                    lableNameTxt.setText(labelName);
                }
            }

        }
        //评价数量
        int evaluateNumInt = goodsData.getEvaluateNum() ;
        evaluationNumTxt.setText("用户评价("+evaluateNumInt+")");
        // iswEvaluate alone decides whether the count row is visible; the count text is set either
        // way.
        boolean evaluateState = goodsData.iswEvaluate() ;
        if (evaluateState){
            evaluationNumLin.setVisibility(View.VISIBLE);
        }else{
            evaluationNumLin.setVisibility(View.GONE);
        }

        EvaluateData evalueInfo = goodsData.getEvaluate() ;
        if (evalueInfo!=null){
            String   customName = evalueInfo.getNickname() ;
            String   evaluateStr = evalueInfo.getContent() ;
            String   customImg = evalueInfo.getUserImg() ;
            String   createTime = evalueInfo.getAddtime() ;
            String   score = evalueInfo.getScore() ;
            customName  = TextUtils.isEmpty(customName) ? "" :customName ;
            evaluateStr = TextUtils.isEmpty(evaluateStr) ? "" :evaluateStr ;
            // An empty avatar URL is replaced by "no" before it is given to GlideUtils with
            // default_liveimg as both fallback drawables.
            customImg = TextUtils.isEmpty(customImg) ? "no" :customImg ;
            createTime = TextUtils.isEmpty(createTime) ? "" :createTime ;
            score = TextUtils.isEmpty(score) ? "" :score ;
            nickNameTxt.setText(customName);
            releaseTimeTxt.setText(createTime);
            descripTxt.setText(evaluateStr);
            GlideUtils.loadImgUtils(mContext,customImg,personImg,R.drawable.default_liveimg,R.drawable.default_liveimg);
            // The rating defaults to 5 stars. An empty or non-numeric score makes parseFloat
            // throw, and the catch keeps 5; a score of "4.5" gives 4.5.
            float  StarValue = 5f ;
            try{
                StarValue = Float.parseFloat(score);
            }catch (Exception e){

            }
            // The bar only displays the score, so clicks on it are turned off.
            ratingBar.setClickable(false);
            ratingBar.setStar(StarValue);
        }

    }

    private void initGoodsDetailHeader(List<String> imgLst){
        // The banner is made square at the window width; for example, a 1080-pixel-wide window
        // gives a 1080 by 1080 banner.
        int windowWith = SmallFeatureUtils.getWindowWith() ;
        LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(windowWith,windowWith);
        mBanner.setLayoutParams(layoutParams);
        mBanner.setImages(imgLst).setImageLoader(new GlideImageLoader()).start();
        mBanner.setIndicatorGravity(6);
        //设置轮播间隔时间
        mBanner.setDelayTime(3000);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.start();
        //设置点击监听
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                Logger.d("OnBannerClick--->" + position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        // mBanner is null until the views are bound, so auto-play starts only once the banner
        // exists; onStop pauses it the same way.
        if (mBanner!=null){
            //开始轮播
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner!=null){
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy, and only if initViews created it.
        if (goodsDetailPresenter != null) {
            goodsDetailPresenter.onDestroy();
        }
        super.onDestroy();
    }

}
