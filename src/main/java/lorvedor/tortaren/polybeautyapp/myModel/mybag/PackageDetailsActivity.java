/*
 * Shows the detail screen of a package card that the launching intent's bundle describes. The
 * card's style colour tints the header, the status bar, two dot images and two dashed divider
 * lines, and then a POST request fetches the card's value, owner, usage rules, project list and
 * share settings. While the request runs, a loading header with a rotating view replaces the
 * scroll content, and both request callbacks swap it back. A response with status "200" fills the
 * views and builds the web page that sharing uses, while status "-1" opens login and repeats the
 * request when that screen returns. Tapping a project in the list opens the appointment screen.
 */
package lorvedor.tortaren.polybeautyapp.myModel.mybag;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MakeAppointActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.CardPackagelstAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.DetailPCardinfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.DetailProjectInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.PCardInfoBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.PCardInfoData;
import lorvedor.tortaren.polybeautyapp.myModel.bean.PUserinfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.Pcardinfo;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarCompat;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 套餐详情
* */
public class PackageDetailsActivity extends BaseActivity {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.base_backleftnoright_Right)
    ImageView rightShare;
    @BindView(R.id.base_backleftnoright_leftImgView)
    ImageView leftImgView;
    @BindView(R.id.activity_packagedetails_backLinlayout)
    LinearLayout backLinlayout;
    @BindView(R.id.activity_packagedetails_cardPriceTxt)
    TextView cardPriceTxt;
    @BindView(R.id.activity_packagedetails_btmCardNumTxt)
    TextView btmCardNumTxt;
    @BindView(R.id.activity_packagedetails_cardImgView)
    ImageView cardImgView;
    @BindView(R.id.activity_packagedetails_nicknameTxt)
    TextView nicknameTxt;
    @BindView(R.id.activity_packagedetails_personCustomImg)
    ImageView personCustomImg;
    @BindView(R.id.activity_packagedetails_useCondition1)
    TextView useCondition1;
    @BindView(R.id.activity_packagedetails_useCondition2)
    TextView useCondition2;
    @BindView(R.id.activity_packagedetails_useCondition3)
    TextView useCondition3;
    @BindView(R.id.activity_packagedetails_leftbgImg)
    ImageView leftbgImg;
    @BindView(R.id.activity_packagedetails_rightbgImg)
    ImageView rightbgImg;
    @BindView(R.id.activity_packagedetails_topLineView)
    View topLineView;
    @BindView(R.id.activity_packagedetails_btmLineView)
    View btmLineView;
    @BindView(R.id.activity_packagedetails_objectRecycleView)
    RecyclerView objectRecycleView;
    @BindView(R.id.activity_packagedetails_havedataScrollView)
    NestedScrollView havedataScrollView;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    /**
     * Card summary taken from the bundle; its id and number are copied into their own fields, and
     * its image URL is read again when the details response arrives.
     */
    private Pcardinfo pcardinfo;
    /**
     * The three rule TextViews in display order, so that the rule at index i of the response lands
     * in the view at index i.
     */
    private List<TextView> useConditionList;
    private LinearLayoutManager verlinlayout;
    private CardPackagelstAdapter packagelstAdapter;
    /**
     * Both pid and mid come from the bundle, are sent as request parameters and are forwarded
     * unchanged to the appointment screen.
     */
    private String pid;
    private String mid;
    private String midStr;
    private String pcardId;
    /**
     * Shown in the bottom number text; replaced with "0" when the bundle held no number.
     */
    private String pcardNumber;

    /**
     * Hides the content behind the spinning loader; each request callback undoes this through
     * loseLoadingLayout, so every request must end in one of them.
     */
    private void preLoadingLayout(){
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
        havedataScrollView.setVisibility(View.GONE);
    }
    /**
     * Stops the animation before hiding its container, and shows the scroll content even if no
     * data was filled in.
     */
    private void loseLoadingLayout(){
        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);
        havedataScrollView.setVisibility(View.VISIBLE);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_package_details;
    }

    @Override
    public void initViews() {
        // Must run before any annotated field is touched, because every later step in this method
        // uses the bound views.
        ButterKnife.bind(this);
        AppManager.getAppManager().addCardOperatesActivity(this);
        verlinlayout=new LinearLayoutManager(this);
        verlinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        packagelstAdapter = new CardPackagelstAdapter(this);
        objectRecycleView.setLayoutManager(verlinlayout);
        objectRecycleView.setAdapter(packagelstAdapter);
        // The order of the adds fixes which rule text each view receives.
        useConditionList=new ArrayList<>();
        useConditionList.add(useCondition1);
        useConditionList.add(useCondition2);
        useConditionList.add(useCondition3);
        titleTxt.setVisibility(View.VISIBLE);
        titleTxt.setTextColor(Color.parseColor("#ffffff"));
        rightShare.setImageResource(R.drawable.ic_palyer_share);
        leftImgView.setImageResource(R.drawable.export_left);
        leftImgView.setAlpha(0.4f);
        // The header is pushed down by the status bar height so that it sits below the status bar,
        // which is tinted with the same card colour further on.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        // Colours and the request depend on the bundle holding a pcardinfo; without one, the
        // title, colours and loader are never set and no request is made.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if(bundle!=null){
                mid = bundle.getString("mid");
                pid = bundle.getString("pid");
                pcardinfo= (Pcardinfo) bundle.getSerializable("pcardinfo");
                if(pcardinfo!=null){
                    pcardId=pcardinfo.getC_id();
                    pcardNumber=pcardinfo.getPcard_number();
                    String pcard_name = pcardinfo.getPcard_name();
                    if(TextUtils.isEmpty(pcard_name)){
                        pcard_name="卡片详情";
                    }
                    titleTxt.setText(pcard_name);
                    //设置背景颜色
                    String pcard_style = pcardinfo.getPcard_style();
                    // The style is stored without a leading '#', so one is prefixed; for example
                    // "FF8800" becomes "#FF8800", and an empty style uses the fixed default.
                    if(TextUtils.isEmpty(pcard_style)){
                        pcard_style= "C49664";
                    }
                    int pcard_styleInt;
                    // Color.parseColor throws for text it cannot read, such as a five-digit value
                    // like "12345", and that case falls back to the same default colour.
                    try {
                        pcard_styleInt=Color.parseColor("#"+pcard_style);
                    }catch (Exception e){
                        pcard_styleInt=Color.parseColor("#C49664");
                    }
                    backLinlayout.setBackgroundColor(pcard_styleInt);
                    StatusBarCompat.compat(PackageDetailsActivity.this,pcard_styleInt);
                    headRelayout.setBackgroundColor(pcard_styleInt);

                    // One oval drawable of 30 by 30 pixels is shared by both side images, so they
                    // always show the same colour.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    gradientDrawable.setColor(pcard_styleInt);
                    gradientDrawable.setSize(30, 30);
                    leftbgImg.setImageDrawable(gradientDrawable);
                    rightbgImg.setImageDrawable(gradientDrawable);
                    GradientDrawable gradientDrawable1 = new GradientDrawable();
                    gradientDrawable1.setShape(GradientDrawable.LINE);//线性
                    // A 1-pixel stroke with 10-pixel dashes and 10-pixel gaps draws the dashed
                    // divider; both divider views share this drawable.
                    gradientDrawable1.setStroke(1,pcard_styleInt,10,10);
                    topLineView.setBackground(gradientDrawable1);
                    btmLineView.setBackground(gradientDrawable1);
                    midStr=bundle.getString("maincardId");

                    // The loader is shown before the request so it stays visible until a callback
                    // hides it.
                    preLoadingLayout();
                    getPCardInfoUrl();

                }
            }
        }
    }

    @Override
    public void initListener() {
        // Both taps are handled by this activity as click listener and dispatched in processClick
        // by view id.
        leftRelayout.setOnClickListener(this);
        rightShare.setOnClickListener(this);
        packagelstAdapter.setAppointInterface(new CardPackagelstAdapter.CardAppointInterface() {
            @Override
            public void cardAppoint(String projectId, String proid) {
                Intent intent=new Intent();
                    intent.putExtra("appointType","hasproject1");
                    intent.putExtra("projectId",projectId);
                    intent.putExtra("mid",mid);
                    intent.putExtra("pid",pid);
                    intent.putExtra("proid",proid);
                    intent.setClass(PackageDetailsActivity.this,MakeAppointActivity.class);
                    startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            // Back closes this activity through AppManager rather than through finish() directly.
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.base_backleftnoright_Right:
                // The share board is centred, shows a cancel button and offers four platforms;
                // picking one calls shareBoardlistener, which shares shareWeb.
                ShareBoardConfig config = new ShareBoardConfig();
                config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                config.setCancelButtonVisibility(true);
                config.setIndicatorColor(Color.rgb(233, 239, 242), Color.rgb(233, 239, 242));
                new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setShareboardclickCallback(shareBoardlistener).open(config);
                break;
            default:
                break;
        }
    }
    /**
     * Web page that sharing sends; it stays null until setPCardInfoData has run once.
     */
    private UMWeb shareWeb;
    /**
     * Fills the views from one details response, with placeholders for missing fields, and then
     * rebuilds shareWeb from the share fields and the thumbnail chosen here.
     */
    private void setPCardInfoData(PCardInfoData pCardInfoData) {
        String off_share=pCardInfoData.getOff_share();
        // An empty flag is treated as "1", which keeps the share button visible; any other value
        // hides it.
        if(TextUtils.isEmpty(off_share)){
            off_share="1";
        }
        if(off_share.equals("1")){
            rightShare.setVisibility(View.VISIBLE);
        }else{
            rightShare.setVisibility(View.GONE);
        }
         String share_url=pCardInfoData.getShare_url();
         pCardInfoData.getLogo();
         String share_title=pCardInfoData.getShare_title();
         String share_ftitle=pCardInfoData.getShare_ftitle();
        //分享
        UMImage logoUMImage=null;
        PUserinfo userinfo=pCardInfoData.getUserinfo();
        if(userinfo!=null){
            String nickname=userinfo.getNickname();
            String useravatar=userinfo.getUseravatar();
            if(TextUtils.isEmpty(nickname)){
                nickname="昵称";
            }
            // From here on useravatar is never empty, so the share image checks the original
            // value from userinfo.
            if(TextUtils.isEmpty(useravatar)){
                useravatar="no";
            }
            // The avatar uses default_personimg as both the placeholder image and the error image.
            nicknameTxt.setText(nickname);
            // The avatar is only requested when this code runs on the main thread; otherwise the
            // image view keeps its current content.
            if (Util.isOnMainThread()) {
                GlideUtils.loadImgUtils(PackageDetailsActivity.this, useravatar, personCustomImg,
                        R.drawable.default_personimg, R.drawable.default_personimg);
            }
            // 分享
            if (!TextUtils.isEmpty(userinfo.getUseravatar())) {
                logoUMImage = new UMImage(PackageDetailsActivity.this,useravatar);
            } else {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                logoUMImage = new UMImage(PackageDetailsActivity.this, bmp);
            }
       }
        DetailPCardinfo pcard_info=pCardInfoData.getPcard_info();
        if(pcard_info!=null){
            String pcard_value=pcard_info.getPcard_value();
            // The empty-number and empty-value defaults are "0" and "0.00", and the value gets a ¥
            // prefix, so a value of "128" is shown as "¥128".
            if(TextUtils.isEmpty(pcardNumber)){
                pcardNumber="0";
            }
            if(TextUtils.isEmpty(pcard_value)){
                pcard_value="0.00";
            }
            cardPriceTxt.setText("¥"+pcard_value);
            btmCardNumTxt.setText(pcardNumber);
            //加载卡片
            String pcard_imgurl=pcardinfo.getPcard_imgurl();
            if(TextUtils.isEmpty(pcard_imgurl)){
                // With "no" as the address, the card_packageicon drawable, set as both placeholder
                // and error image, is what shows.
                pcard_imgurl="no";
            }
            if (Util.isOnMainThread()) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.card_packageicon)
                        .error(R.drawable.card_packageicon)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.b);
                Glide.with(PackageDetailsActivity.this)
                        .load(pcard_imgurl)
                        .apply(options)
                        .into(cardImgView);
            }
        }
        //使用条件
        List<String> rule=pCardInfoData.getRule();
        if(rule!=null){
           // Each view takes the rule at its index, or "规则1" past the end of the list. With two
           // rules, views 0 and 1 get those texts and view 2 gets the fallback. A null or empty
           // list leaves all three views unchanged.
           if(rule.size()>0){
              for(int i=0;i<useConditionList.size();i++){
                  TextView tv=useConditionList.get(i);
                  String textStr=i<rule.size()?rule.get(i):null;
                  if(TextUtils.isEmpty(textStr)){
                      textStr="规则1";
                  }
                  tv.setText(textStr);
               }
           }
        }
        List<DetailProjectInfo> projectInfos=pCardInfoData.getProject_info();
        // The adapter receives the project list as it came, which may be null.
        packagelstAdapter.setCardTypeList(projectInfos);
        //分享
        shareWeb = new UMWeb(share_url);
        shareWeb.setTitle(share_title);
        shareWeb.setDescription(share_ftitle);
        shareWeb.setThumb(logoUMImage);
    }
    //获取套餐卡详情
    private void getPCardInfoUrl() {
        // The token is read afresh on each call, so a retry after login sends the new token.
        token = preferenceUtil.getString("token");
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("pid", pid);
        params.put("mid", mid);
        // Tagging with this activity lets OkGo requests be found and cancelled by that tag;
        // NO_CACHE makes every call go to the network.
        OkGo.post(HttpUtils.getPcardInfoUrl)
                .tag(this)
                .cacheKey("getPCardInfoUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Response<String> response) {
                        super.onError(response);
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                        // The content is revealed even on failure, so the user sees the empty
                        // layout after the toast.
                        loseLoadingLayout();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loader is hidden before the status is checked, so non-200 responses
                        // also reveal the content.
                        loseLoadingLayout();
                        String json = response.body();
                        // Every "state" in the text becomes "status" before the status is read,
                        // but the bean is parsed from the unchanged json.
                        String jsonState = json.replace("state", "status");
                        Logger.json(jsonState);
                        String state = "";
                        // If the body is not a JSON object, state stays "" and neither branch
                        // below runs, so nothing is filled and nothing else happens.
                        try {
                            JSONObject jsonObject = new JSONObject(jsonState);
                            state = jsonObject.optString("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (state.equals("200")) {
                            // The bean's data may be handed on as null, and setPCardInfoData reads
                            // it without checking.
                            PCardInfoBean pCardInfoBean = JSON.parseObject(json, PCardInfoBean.class);
                            if (pCardInfoBean != null) {
                                PCardInfoData pCardInfoData = pCardInfoBean.getData();
                                //设置数据
                                setPCardInfoData(pCardInfoData);
                            }
                        } else if (state.equals("-1")) {
                            SmallFeatureUtils.Toast("请重新登录");
                            Intent intent = new Intent();
                            intent.setClass(PackageDetailsActivity.this, LoginActivity.class);
                            // Request code 1001. The reload after login runs in onActivityResult,
                            // which re-reads the token and repeats the request.
                            startActivityForResult(intent, 1001);
                        }
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 1001 triggers the reload, including a login that was
        // cancelled.
        if (requestCode == 1001) {
            token = preferenceUtil.getString("token");
            getPCardInfoUrl();
        }
    }
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        token = preferenceUtil.getString("token");
        getPCardInfoUrl();
    }
    /**
     * Reads shareWeb only at tap time, so it shares whatever the latest response built.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            new ShareAction(PackageDetailsActivity.this).setPlatform(share_media)
                    .withMedia(shareWeb)
                    .setCallback(umShareListener)
                    .withFollow(getString(R.string.app_name)).share();

        }
    };
    /**
     * Shows one toast for each outcome; the start of a share is ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            SmallFeatureUtils.Toast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SmallFeatureUtils.Toast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SmallFeatureUtils.Toast("分享取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };
}
