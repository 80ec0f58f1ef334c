/*
 * Shows one experience article as a header above a paged list of its comments, and lets the user
 * collect or like the article, follow its author, like a comment and post a new one. initViews
 * adds the header view to the list and initLstHeadView binds its widgets. initData shows a loading
 * overlay and starts getFinddetails, which fills the header through setViewValue, and
 * getPublilist, which appends comments to mDateLst for the adapter. Every request is tagged with
 * the activity and cancelled in onDestroy. In each reply, state "200" means success and "-1" opens
 * LoginActivity; onActivityResult reloads only when the stored token has changed.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.util.Util;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.appview.webtextview.HtmlTextView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.findModel.adapter.ExperienceLstAdapter;
import lorvedor.tortaren.polybeautyapp.findModel.bean.CommentBean;
import lorvedor.tortaren.polybeautyapp.findModel.bean.CommentData;
import lorvedor.tortaren.polybeautyapp.findModel.bean.CommentInfo;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FinddetailsBean;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FinddetailsData;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.StoreDetailsActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.WebViewUtils;
import lorvedor.tortaren.polybeautyapp.webview.ImageClickInterface;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so that pulling down on mRecycleview calls onRefresh. Clicks reach
 * processClick from every view that registers this activity as its click listener, whether the
 * view is a fixed control, a header widget or a dialog button.
 */
public class ExperienceDetailsActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.base_backleftnoright_leftImgView)
    ImageView leftImgView;
    @BindView(R.id.base_backleftnoright_Right)
    ImageView btnCollection;//收藏
    /**
     * Holds the comment rows plus one header view that carries the article itself, so the article
     * scrolls together with its comments.
     */
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;//dialog
    /**
     * Overlay shown while the first comment page loads. setShowDialog and setDissmisDialog switch
     * its visibility together with the rotation animation.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    private LinearLayoutManager verLinlayout;
    private ExperienceLstAdapter experienceLstAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Comments collected across pages. getPublilist appends to this list and hands the whole list
     * to the adapter, so every full reload must clear it first or the rows would repeat.
     */
    private List<CommentInfo> mDateLst;
    /**
     * findID comes from the launching intent. It is sent as notesDayId and as the id of the
     * collected item. attentionUid and gainsId are filled only by setViewValue, so they stay null
     * until a details response arrives.
     */
    private String findID,goodNum,attentionUid,gainsId;//findID：文章id
    /**
     * shopId is set in setViewValue. The store link and the experience-list link read this field
     * when clicked, so they see the latest value.
     */
    private String gainsdaysid,shopId;
    /**
     * The comment dialog currently on screen. showAlertDialog replaces it on each tap, and the
     * close and publish clicks dismiss it.
     */
    private Dialog myDialog;//弹框展示
    private LinearLayout closeLin,publishLin,experienceLin,storeLin;
    @BindView(R.id.activity_experiencedetails_addGoodLin)
    LinearLayout addGoodLin;//点赞
    @BindView(R.id.activity_experiencedetails_publishTxt)
    TextView publishTxt;//去评论
    /**
     * Input field of the newest comment dialog. initDialogView rebinds it each time a dialog is
     * built, so the publish click reads the dialog that is showing.
     */
    private EditText publishEdittxt;
    //点赞
    @BindView(R.id.activity_experiencedetails_addGoodImg)
    ImageView addGoodImg;//点赞图标
    @BindView(R.id.activity_experiencedetails_addGoodTxt)
    TextView addGoodTxt;
    //list_item
    private ImageView userImg;//头像
    private TextView followTxt,userNicknameTxt,sexTxt,addressTxt,startTimeTxt,daysTxt,monthsTxt,
    storeTxt,experienceTxt,technicianTxt,projectDescripTxt;
    //项目名称：projectDescripTxt
    //评分
    private RatingBar ratingBar;
    private TextView scoreTxt,storescoreTxt,
    serviceeffectTxt,serviceattitudeTxt,appearanceTxt;//服务效果+服务态度+形象
    //网页标记：webViewTxt
    private HtmlTextView webViewTxt;
    private LinearLayout horsortLinlayout;
    /**
     * Collection flag, where "1" means the article is collected. It is seeded from the intent,
     * overwritten by setViewValue and collectionState, and read on exit to choose the activity
     * result.
     */
    private String state;//1:收藏了
    /**
     * Status bar height in pixels, applied as the title bar's top margin.
     */
    private int marginTop;//状态栏高度
    private WebView detailwebview;
    //index
    private int pageNum = 1;
    //加载弹框
    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }
    private void setDissmisDialog(){
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_experience_details;
    }

    @Override
    public void initViews() {
        // Binds the @BindView fields. Every later line that touches those views depends on this
        // running first.
        ButterKnife.bind(this);
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast requires the title bar's parent to be a LinearLayout. The top margin equal to
        // the status bar height keeps the title bar from being drawn underneath the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0,marginTop,0,0);
        headRelayout.setLayoutParams(layoutParams);
        titleTxt.setText("心得正文");
        titleTxt.setTextColor(Color.parseColor("#333333"));
        leftImgView.setImageResource(R.drawable.left);
        // Either extra may be absent, leaving findID or state null. The collection flag is
        // replaced anyway once the details response arrives.
        if (getIntent() != null){
            findID = getIntent().getStringExtra("findID");
            state = getIntent().getStringExtra("state");
        }
        btnCollection.setVisibility(View.VISIBLE);
        btnCollection.setImageResource(R.drawable.collocation_select);
        mDateLst = new ArrayList<>();
        experienceLstAdapter = new ExperienceLstAdapter(this);
        // Wraps the plain comment adapter so that LRecyclerView can place a header view ahead of
        // the comment rows.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(experienceLstAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        //添加LstHeadView
        View headView = LayoutInflater.from(ExperienceDetailsActivity.this).inflate(R.layout.recycleview_experiencedetail_headlayout, null);
        // The inflated article layout becomes the list's single header, so it scrolls away with
        // the comments.
        mLRecyclerViewAdapter.addHeaderView(headView);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
        //初始化listheadview
        initLstHeadView(headView);
    }

    /**
     * Finds the header widgets by id and keeps references so that setViewValue can refill them
     * after each details response. initListener later sets a click listener on experienceLin,
     * which only this method assigns, so this method has to run before it.
     */
    private void initLstHeadView(View headView) {
        userImg = (ImageView) headView.findViewById(R.id.recycleview_experiencehead_userImg);
        userNicknameTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_userNicknameTxt);
        sexTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_sexTxt);
        addressTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_addressTxt);
        // The follow button lives inside the header rather than the activity layout. For that
        // reason its click listener is registered in this method and not in initListener.
        followTxt = (TextView) headView.findViewById(R.id.recycleview_experiencelst_followTxt);
        //评分
        scoreTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_scoreTxt);
        ratingBar = (RatingBar) headView.findViewById(R.id.recycleview_experiencehead_ratingBar);
        storescoreTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_storescoreTxt);
        serviceeffectTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_serviceeffectTxt);
        serviceattitudeTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_serviceattitudeTxt);
        appearanceTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_appearanceTxt);
        experienceLin = (LinearLayout) headView.findViewById(R.id.recycleview_experiencehead_experienceLin);
        experienceTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_experienceTxt);
        storeLin = (LinearLayout) headView.findViewById(R.id.recycleview_experiencehead_storeLin);
        storeTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_storeTxt);
        technicianTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_technicianTxt);
        projectDescripTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_projectDescripTxt);
        startTimeTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_startTimeTxt);
        daysTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_daysTxt);
        monthsTxt = (TextView) headView.findViewById(R.id.recycleview_experiencehead_monthsTxt);
        detailwebview = (WebView) headView.findViewById(R.id.recycleview_experiencehead_webView);
        horsortLinlayout = (LinearLayout) headView.findViewById(R.id.recycleview_experiencehead_horsortLinlayout);
        //关注
        followTxt.setOnClickListener(this);
        addGoodTxt.setText(goodNum);
        //初始化webview+addwebinterface
        initWebView();
    }
    private void initWebView() {
        //初始化webview
        WebViewUtils.initWebView(detailwebview);
        // Shared web view setup runs first. The JavaScript bridge is then exposed to page script
        // under the name injectedObject.
        detailwebview.addJavascriptInterface(new ImageClickInterface(this),"injectedObject");
    }
    /**
     * Wires every fixed control to processClick and the list's pull-to-refresh to onRefresh.
     */
    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        experienceLin.setOnClickListener(this);
        publishTxt.setOnClickListener(this);
        addGoodLin.setOnClickListener(this);
        mRecycleview.setOnRefreshListener(this);
        btnCollection.setOnClickListener(this);
        //点赞的
        experienceLstAdapter.setGoodClickInterface(new ExperienceLstAdapter.ItemGoodClickInterface() {
            // The adapter reports a like tap with that comment's id, which is passed on to
            // getPingfabulousUrl.
            @Override
            public void clickItemgood(String pingfabulousId) {
                Logger.d("pingfabulousId-->"+pingfabulousId);
                getPingfabulousUrl(pingfabulousId);
            }
        });
    }
    /**
     * Starts both requests at once. The overlay is hidden by the comment request's callback, no
     * matter when the details arrive.
     */
    @Override
    public void initData() {
        setShowDialog();
        getFinddetails();
        getPublilist();
    }
    @Override
    public void processClick(View view) {
        // A fresh Intent is made on each click, but only the experience-list case fills it in.
        Intent intent = new Intent();
        switch (view.getId()){
            //去评论
            case R.id.activity_experiencedetails_publishTxt:
                showAlertDialog();
                break;
            //发表文章 点赞
            case R.id.activity_experiencedetails_addGoodLin:
                getXinfabulousUrl();
                break;
            case R.id.base_backleftnoright_leftRelayout:
                // Sets RESULT_OK only when the article is not collected on leaving. For example,
                // state "0" or null gives RESULT_OK, while state "1" leaves the default result in
                // place.
                if (!TextUtils.equals(state,"1")){
                    setResult(RESULT_OK);
                }
                // Same exit path as onBackPressed, so both ways of leaving report the same result.
                AppManager.getAppManager().finishActivity(this);
                break;
            //收藏文章
            case R.id.base_backleftnoright_Right:
                collectionState();
                break;
            // Closing only dismisses the dialog. Any typed text is lost, because the next tap
            // builds a new dialog with an empty input.
            case R.id.dialog_finddialog_closeLin:
                if (myDialog != null && myDialog.isShowing()){
                    myDialog.dismiss();
                }
                break;
            //发表评论
            case R.id.dialog_finddialog_publishLin:
                // The text is trimmed, so input of only spaces counts as empty. In that case the
                // method returns early and the dialog stays open for editing.
                String content = publishEdittxt.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    SmallFeatureUtils.Toast("不允许为空");
                    return;
                }else {
                    // The request is sent and the dialog is dismissed straight away, before the
                    // server's reply arrives.
                    getPublishpingUrl(content);
                }
                if (myDialog != null && myDialog.isShowing()){
                    myDialog.dismiss();
                }
                break;
            case R.id.recycleview_experiencelst_followTxt:
                getFollow();
                break;
            // gainsId and shopId come from the details response. If the link is tapped before that
            // response arrives, both extras are null.
            case R.id.recycleview_experiencehead_experienceLin:
                //心得列表
                intent.setClass(ExperienceDetailsActivity.this,ExperienceLlistActivity.class);
                intent.putExtra("intentType","");
                intent.putExtra("findID",gainsId);
                intent.putExtra("shopId",shopId);
                startActivity(intent);
                break;
        }
    }
    //文章收藏
    private void collectionState() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", findID);//文章id
        params.put("type", "2");//2：文章
        // Toggle request. It sends del=1 when the current flag is "1" so the server removes the
        // collection; otherwise it adds one.
        if (TextUtils.equals("1",state)){
            params.put("del", "1");//取消收藏
        }
        OkGo.<String>post(HttpUtils.addCollectionUrl)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(ExperienceDetailsActivity.this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    // The new flag is taken from the server's reply, not from which kind of
                    // request was sent.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.json(body);
                        Intent intent = new Intent();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject != null) {
                                String stateOne = jsonObject.optString("state");
                                if (TextUtils.equals("200", stateOne)) {
                                    JSONObject dataobject = jsonObject.optJSONObject("data");
                                    // collection "1" means the article is now collected. Any other
                                    // value, including a missing field that optString turns into
                                    // an empty string, is treated as removed and sets the flag to
                                    // "0".
                                    String collection = dataobject.optString("collection");
                                    if (TextUtils.equals("1", collection)) {
                                        //“1”收藏文章
                                        SmallFeatureUtils.Toast("收藏成功");
                                        btnCollection.setSelected(true);
                                        state = "1";
                                    } else {
                                        SmallFeatureUtils.Toast("取消收藏成功");
                                        state = "0";
                                        btnCollection.setSelected(false);
                                    }
                                } else if (stateOne.equals("-1")){
                                    // Opens the login screen for a result. onActivityResult then
                                    // reloads the page if the saved token has changed.
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(ExperienceDetailsActivity.this, LoginActivity.class);
                                    intent.putExtra("loginType", "main");
                                    startActivityForResult(intent,1001);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //心得标题正文
    private void getFinddetails() {
        // Loads the article header for findID. A per-article cache key keeps cached details from
        // mixing between different articles.
        Map<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("notesDayId", findID);
        Logger.d("user_id--->"+findID);
        // REQUEST_FAILED_READ_CACHE tries the network first. If that fails, it delivers the copy
        // cached under this key, which reaches onCacheSuccess.
        OkGo.<String>post(HttpUtils.finddetailsUrl)
                .tag(this)
                .cacheKey("getFinddetails_" + findID)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // Parses a cached body the same way onSuccess parses a network one. On a
                    // cached state of "-1" it also opens the login screen.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject != null) {
                                String stateOne = jsonObject.optString("state");
                                if (stateOne.equals("200")){
                                    //解析成bean类
                                    FinddetailsBean finddetailsBean = JSON.parseObject(body, FinddetailsBean.class);
                                    // fastjson maps the whole envelope, but only its data object
                                    // is passed on to setViewValue.
                                    if (finddetailsBean != null) {
                                        FinddetailsData finddetailsData = finddetailsBean.getData();
                                        if (finddetailsData != null) {
                                            setViewValue(finddetailsData);
                                        }
                                    }
                                }else if (stateOne.equals("-1")){
                                    Intent intent = new Intent();
                                    intent.setClass(ExperienceDetailsActivity.this, LoginActivity.class);
                                    startActivityForResult(intent,1001);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Logs the error and shows a retry hint. The loading overlay is left as it
                        // is.
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        SmallFeatureUtils.Toast("请求失败，请重试...");
                    }

                    // Network reply path. It fills the header the same way as the cache path, but
                    // takes no action when state is "-1".
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject != null) {
                                String stateOne = jsonObject.optString("state");
                                if (stateOne.equals("200")){
                                    //解析成bean类
                                    FinddetailsBean finddetailsBean = JSON.parseObject(body, FinddetailsBean.class);
                                    if (finddetailsBean != null) {
                                        FinddetailsData finddetailsData = finddetailsBean.getData();
                                        if (finddetailsData != null) {
                                            setViewValue(finddetailsData);
                                        }
                                    }
                                }else if (stateOne.equals("-1")){
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Fills the header from one details response. It can run several times per screen (cached
     * copy, network reply, refresh, re-login), so each view is set or rebuilt rather than added
     * to.
     */
    private void setViewValue(FinddetailsData finddetailsData) {
        gainsId = finddetailsData.getGainsId();//标题文章的用户gainsId
        String userImag = finddetailsData.getUserImag();
        String userName = finddetailsData.getUserName();
        String userSex = finddetailsData.getUserSex();
        String userRegion = finddetailsData.getUserRegion();
        List<String> userProject = finddetailsData.getUserProject();
        String shopName = finddetailsData.getShopName();
        String minute1 = finddetailsData.getMinute1();//效果
        String minute2 = finddetailsData.getMinute2();//体验
        String minute3 = finddetailsData.getMinute3();//态度
        String minute4 = finddetailsData.getMinute4();//形象
        String minute0 = finddetailsData.getMinute0();//总得分
        String notesDayCount = finddetailsData.getNotesDayCount();
        //关注与否
        String isAttention = finddetailsData.getIsAttention();
        //判断是否收藏该文章：1：已收藏
        state = finddetailsData.getState();
        String isLike = finddetailsData.getIsLike();//是否点赞
        // The collection flag was just replaced by the server's value. That value now drives both
        // the collect button and the result returned on exit.
        if (TextUtils.equals(state,"1")){
            btnCollection.setSelected(true);
        }else {
            btnCollection.setSelected(false);
        }
        //点赞与否
        if (isLike.equals("true")){
            addGoodImg.setSelected(true);
            addGoodTxt.setAlpha(1);
            addGoodTxt.setTextColor(Color.parseColor("#f4c7a4"));
        }else {
            addGoodImg.setSelected(false);
            addGoodTxt.setTextColor(Color.parseColor("#999999"));
            addGoodTxt.setAlpha(0.3f);
        }
        //点赞数量
        String likeNum = finddetailsData.getLikeNum();
        attentionUid = finddetailsData.getUserId();
        // Hides the follow button when the author's id equals the stored uid, so users cannot
        // follow themselves. INVISIBLE keeps the button's space in the row.
        if (TextUtils.equals(attentionUid, preferenceUtil.getString("uid"))){
            followTxt.setVisibility(View.INVISIBLE);
        }else {
            followTxt.setVisibility(View.VISIBLE);
        }
        String projectName = finddetailsData.getProjectName();
        // An empty like count shows as 0. For example, a likeNum of "" or null displays "0".
        String noodNum = TextUtils.isEmpty(likeNum) ? "0" : likeNum;
        addGoodTxt.setText(noodNum);
        //是否关注
        boolean isAtten = isAttention.equals("true");
        Logger.d("关注状态---》"+isAtten);
        if (!isAtten){
            followTxt.setText("+ 关注");
            followTxt.setSelected(true);
        }else {
            followTxt.setSelected(false);
            followTxt.setText("已关注");
        }
        String content = finddetailsData.getContent();
        //术后
        String after_days = finddetailsData.getAfter_days();
        // A missing day count becomes 0, so an empty after_days produces the day-0 label below.
        after_days = TextUtils.isEmpty(after_days) ? "0" : after_days;
        String m = finddetailsData.getM();
        String d = finddetailsData.getD();
        daysTxt.setText(d);//日
        monthsTxt.setText(m);//月
        //术后第
        startTimeTxt.setText("项目后第"+after_days+"天");
        //动态的添加项目
        horsortLinlayout.removeAllViews();
        //添加项目
        if (userProject != null){
            // The chip row was emptied just before this loop, so a repeated response rebuilds the
            // project chips instead of duplicating them. A null project list leaves the row empty.
            for (int i = 0; i < userProject.size(); i++) {
                String projectName1 = userProject.get(i);
                View view = LayoutInflater.from(ExperienceDetailsActivity.this).inflate(R.layout.allsort_project_itemlayout, null);
                TextView tv = (TextView) view.findViewById(R.id.allsort_projectitem_projectNameTxt);
                tv.setText(projectName1);
                // Each chip is measured at its natural size using zero-size UNSPECIFIED specs
                // before it is added to the row.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                view.measure(w, h);
                horsortLinlayout.addView(view);
            }
        }
        // Empty fields get fallback texts. An empty avatar url is replaced by "no" before being
        // passed to the image loader, together with the default avatar drawable.
        String userIconuser = TextUtils.isEmpty(userImag) ? "no" : userImag;
        projectName = TextUtils.isEmpty(projectName) ? "项目名称" : projectName;
        String userNickname = TextUtils.isEmpty(userName) ? "姓名" : userName;
        userSex = TextUtils.isEmpty(userSex) ? "女" : userSex;
        userRegion = TextUtils.isEmpty(userRegion) ? "北京" : userRegion;
        //医生
        List<String> fwUser = finddetailsData.getFwUser();
        String techicianTxtName = "";
        // Joins the service staff names, each followed by a space; for example, ["A", "B"] gives
        // "A B ". An empty list leaves the empty string, so the fallback text is used.
        for (int i = 0; i < fwUser.size(); i++) {
            techicianTxtName = techicianTxtName+fwUser.get(i)+" ";
        }
        techicianTxtName = TextUtils.isEmpty(techicianTxtName) ? "医生" : techicianTxtName;
        //商铺
        String storeNamestr = TextUtils.isEmpty(shopName) ? "商铺" : shopName;
        //心得日志
        notesDayCount = TextUtils.isEmpty(notesDayCount) ? "0" : notesDayCount;
        // Any empty score defaults to "5.0" before it is parsed.
        minute0 = TextUtils.isEmpty(minute0) ? "5.0" : minute0;//总得分
        minute1 = TextUtils.isEmpty(minute1) ? "5.0" : minute1;//效果
        minute2 = TextUtils.isEmpty(minute2) ? "5.0" : minute2;//体验
        minute3 = TextUtils.isEmpty(minute3) ? "5.0" : minute3;//态度
        minute4 = TextUtils.isEmpty(minute4) ? "5.0" : minute4;//形象
        //webview+addjavascriptinterface(点击图片)
        detailwebview.loadDataWithBaseURL("",content,"text/html", "UTF-8", null);
        StringBuilder sb = new StringBuilder();
        String[] imgstr = content.split("<img");
        for (int i = 0; i < imgstr.length; i++){
            boolean empty = TextUtils.isEmpty(imgstr[i]);
            if (empty && i >= imgstr.length-1){

            }else {
                //添加换行：<br />
                sb.append(imgstr[i] + "<br /><img");
            }
        }
        userNicknameTxt.setText(userNickname);
        sexTxt.setText(userSex);
        addressTxt.setText(userRegion);
        //评分：转化
        float maxScore = 5;
        // Each score is parsed separately, so one bad value falls back only for itself. For
        // example, "4.5" gives 4.5, while "abc" keeps the default 5.
        try {
            maxScore = Float.parseFloat(minute0);
        }catch (Exception e){

        }
        float effectScore = 5;
        try {
            effectScore = Float.parseFloat(minute1);
        }catch (Exception e){

        }
        float experienceScore = 5;
        try {
            experienceScore = Float.parseFloat(minute2);
        }catch (Exception e){

        }
        float attitudeScore = 5;
        try {
            attitudeScore = Float.parseFloat(minute3);
        }catch (Exception e){

        }
        float appearanceScore = 5;
        try {
            appearanceScore = Float.parseFloat(minute4);
        }catch (Exception e){

        }
        scoreTxt.setText(String.valueOf(maxScore));
        // The overall score drives both the numeric label and the star bar.
        ratingBar.setStar(maxScore);
        storescoreTxt.setText(String.valueOf(effectScore));//效果评分
        serviceeffectTxt.setText(String.valueOf(experienceScore));
        serviceattitudeTxt.setText(String.valueOf(attitudeScore));//态度
        appearanceTxt.setText(String.valueOf(appearanceScore));
        storeTxt.setText(storeNamestr);
        experienceTxt.setText("查看其他"+notesDayCount+"篇心得");
        technicianTxt.setText(techicianTxtName);
        projectDescripTxt.setText(projectName);//项目名称
        // The avatar is loaded only on the main thread. Off it, the image view keeps whatever it
        // showed before.
        if (Util.isOnMainThread()){
            GlideUtils.loadImgUtils(this, userIconuser, userImg, R.drawable.default_personimg, R.drawable.default_personimg);
        }
        //跳转到商铺页面
        shopId = finddetailsData.getShopId();
        // The Intent is built once per response and reused by the click handler. The handler reads
        // the shopId field at click time, and an empty id shows a toast instead of opening the
        // store.
        final Intent intent = new Intent();
        intent.setClass(ExperienceDetailsActivity.this, StoreDetailsActivity.class);
        storeLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(shopId)){
                    SmallFeatureUtils.Toast("不存在该门店");
                }else {
                    intent.putExtra("storeId",shopId);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Loads page pageNum of comments and appends it to mDateLst. Callers that want a fresh list
     * clear mDateLst and reset pageNum before calling.
     */
    private void getPublilist() {
        Map<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("notesDayId", findID);
        params.put("page", String.valueOf(pageNum));
        OkGo.<String>post(HttpUtils.findPublilistUrl)
                .tag(this)
                .cacheKey("getPublilist")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        setDissmisDialog();
                        // Ends the pull-to-refresh state. The error and cache callbacks do the
                        // same, so the spinner stops on every outcome.
                        mRecycleview.refreshComplete(20);
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject != null) {
                                String stateOne = jsonObject.optString("state");
                                if (stateOne.equals("200")){
                                    //解析成bean类
                                    CommentBean commentBean = JSON.parseObject(body, CommentBean.class);
                                    if (commentBean != null) {
                                        CommentData commentData = commentBean.getData();
                                        if (commentData != null) {
                                            // totalPage is compared with the current page below to
                                            // decide whether more pages remain.
                                            int totalPage = commentData.getTotalPage();
                                            List<CommentInfo> commentList = commentData.getList();
                                            if (commentList != null) {
                                                mDateLst.addAll(commentList);
                                            }
                                            // Marks the end of the list once the current page
                                            // reaches the last one. For example, totalPage 3 with
                                            // pageNum 1 leaves loading open, while totalPage 1 or
                                            // 0 marks no more.
                                            if (totalPage <= pageNum){
                                                mRecycleview.setNoMore(true);
                                            }else {
                                                mRecycleview.setNoMore(false);
                                            }
                                            // The adapter receives the same list object every
                                            // time, now holding all the comments loaded so far.
                                            experienceLstAdapter.setmDates(mDateLst);
                                        }
                                    }
                                }else if (stateOne.equals("-1")){
                                    SmallFeatureUtils.Toast("请重新登录");
                                    Intent intent = new Intent();
                                    intent.setClass(ExperienceDetailsActivity.this, LoginActivity.class);
                                    startActivityForResult(intent,1001);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // On failure, only the overlay and refresh state are reset; the list keeps the
                    // comments it already had.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        setDissmisDialog();
                        mRecycleview.refreshComplete(20);
                    }

                    // A cached comment body is not parsed. Only the overlay and refresh state are
                    // reset.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        String body = response.body();
                        setDissmisDialog();
                        mRecycleview.refreshComplete(20);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before super.onDestroy. After that, every request tagged with
        // this activity is cancelled so no callback touches the destroyed views.
        WebViewUtils.webViewOnDestroy(detailwebview);
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
    //发表评论
    private void getPublishpingUrl(String content) {
        // Posts a comment on the article. On success, the comment list is rebuilt from page 1 so
        // the new comment appears.
        Map<String, String> params = new HashMap<>();
        params.put("notesDayId", findID);
        Logger.d("getPublishpingUrl--findid---》"+ findID);
        params.put("content", content);
        params.put("token",token);
        OkGo.<String>post(HttpUtils.publishpingUrl)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringDialogCallback(ExperienceDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d(body);
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String stateOne = jsonObject.optString("state");
                            if (stateOne.equals("200")){
                                SmallFeatureUtils.Toast("发表成功");
                                // Clearing the list and resetting to page 1 before reloading keeps
                                // the old rows from being appended a second time.
                                mDateLst.clear();
                                pageNum = 1;
                                getPublilist();
                            }else if (stateOne.equals("-1")){
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.putExtra("loginType","");
                                intent.setClass(ExperienceDetailsActivity.this,LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //去评论+dialog
    private void showAlertDialog() {
        // A new dialog is built on each tap, replacing myDialog and the dialog view fields with
        // the new dialog's views.
        myDialog  = new Dialog(this,R.style.MyDialog);
        myDialog.setContentView(R.layout.experience_finddialog_publishlayout);
        initDialogView(myDialog);
        Window window = myDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        // Sets the dialog to the full screen width and anchors it to the bottom. The attributes
        // must be written back to the window for the width to take effect.
        lp.width = d.widthPixels; //设置弹框的大小
        //添加动画
        window.setWindowAnimations(R.style.my_dialog_style); //添加动画
        window.setGravity(Gravity.BOTTOM);     //可以设置显示的位置
        window.setAttributes(lp);
        // show() runs before the keyboard task posted in initDialogView, so the task finds the
        // dialog already on screen.
        myDialog.show();
    }
    private void initDialogView(final Dialog myDialog) {
        // Rebinds the close button, publish button and input field to this dialog's views, all
        // routed to processClick.
        closeLin = (LinearLayout) myDialog.findViewById(R.id.dialog_finddialog_closeLin);
        publishLin = (LinearLayout) myDialog.findViewById(R.id.dialog_finddialog_publishLin);
        publishEdittxt = (EditText) myDialog.findViewById(R.id.dialog_finddialog_publishEdittxt);
        //添加点击事件
        closeLin.setOnClickListener(this);
        publishLin.setOnClickListener(this);
        //使用handler发送一个延迟的消息，延迟弹出键盘
        Handler handler = new Handler();
        // The Handler belongs to the main thread, so this task runs there 200 ms later, after the
        // dialog has been shown. It then focuses the input and asks for the keyboard.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //在方法中写代码执行弹出键盘
                publishEdittxt.setFocusable(true);
                publishEdittxt.setFocusableInTouchMode(true);
                publishEdittxt.requestFocus();
                //拿到inputManager,这个是输入法的管理者，它管理着输入法的弹出和隐藏
                InputMethodManager inputManager =
                        (InputMethodManager) publishEdittxt.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                // Requests the soft keyboard for the focused input with no extra flags.
                inputManager.showSoftInput(publishEdittxt, 0);
            }
        }, 200);// 延迟200ms执行
    }
    //关注
    private void getFollow() {
        // Toggles following the article's author. attentionUid is null until the details have
        // loaded.
        Map<String, String> params = new HashMap<>();
        params.put("attentionUid", attentionUid);
        params.put("token",token);
        Logger.d("attentionUid-->"+attentionUid);
        OkGo.<String>post(HttpUtils.followUrl)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringDialogCallback(ExperienceDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String stateOne = jsonObject.optString("state");
                            if (stateOne.equals("200")){
                                JSONObject dataObject = jsonObject.optJSONObject("data");
                                if (dataObject != null) {
                                    //1：关注成功
                                    String dataOneState = dataObject.optString("state");
                                    // A data state of "1" means the author is now followed. Any
                                    // other value is treated as unfollowed and restores the "+ 关注"
                                    // style.
                                    if (dataOneState.equals("1")){
                                        //关注成功
                                        SmallFeatureUtils.Toast("关注成功");
                                        followTxt.setSelected(false);
                                        followTxt.setText("已关注");
                                    }else {
                                        SmallFeatureUtils.Toast("取消关注");
                                        followTxt.setSelected(true);
                                        followTxt.setText("+ 关注");
                                    }
                                }
                            }else if (stateOne.equals("-1")){
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.setClass(ExperienceDetailsActivity.this,LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //文章点赞
    private void getXinfabulousUrl() {
        // Toggles the like on the article itself. The count shown afterwards is the one the server
        // returns.
        Map<String, String> params = new HashMap<>();
        Logger.d("notesDayId--->"+findID);
        params.put("notesDayId", findID);
        params.put("token",token);
        OkGo.<String>post(HttpUtils.xinfabulousUrl)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringDialogCallback(ExperienceDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d(body);
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String stateOne = jsonObject.optString("state");
                            if (stateOne.equals("200")){
                                if (jsonObject != null) {
                                    //点赞
                                    JSONObject dataObject = jsonObject.optJSONObject("data");
                                    if (dataObject != null) {
                                        String state = dataObject.optString("state");
                                        //点赞数量
                                        String likeNum = dataObject.optString("likeNum");
                                        likeNum = TextUtils.isEmpty(likeNum) ? "0" : likeNum;
                                        addGoodTxt.setText(likeNum);
                                        // A missing state defaults to "0", which is treated below
                                        // as liked.
                                        state = TextUtils.isEmpty(state) ? "0" : state;
                                        // Here "0" means the like was added, and any other value
                                        // means it was removed. The colour and alpha match what
                                        // setViewValue uses for the same two cases.
                                        if (state.equals("0")){
                                            addGoodImg.setSelected(true);
                                            addGoodTxt.setAlpha(1);
                                            addGoodTxt.setTextColor(Color.parseColor("#f4c7a4"));
                                            SmallFeatureUtils.Toast("点赞成功");
                                        }else {
                                            addGoodImg.setSelected(false);
                                            SmallFeatureUtils.Toast("取消点赞");
                                            addGoodTxt.setTextColor(Color.parseColor("#999999"));
                                            addGoodTxt.setAlpha(0.3f);
                                        }
                                    }
                                }
                            }else if (stateOne.equals("-1")){
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.setClass(ExperienceDetailsActivity.this,LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //点赞
    private void getPingfabulousUrl(final String pingfabulousId) {
        // Toggles the like on one comment, then updates the matching entries in mDateLst in place
        // instead of reloading the list.
        Map<String, String> params = new HashMap<>();
        Logger.d("pingfabulous-->"+pingfabulousId);
        params.put("commentId", pingfabulousId);
        params.put("token",token);
        OkGo.<String>post(HttpUtils.pingfabulousUrl)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringDialogCallback(ExperienceDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d(body);
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String stateOne = jsonObject.optString("state");
                            if (stateOne.equals("200")){
                                if (jsonObject != null) {
                                    //点赞
                                    JSONObject dataObject = jsonObject.optJSONObject("data");
                                    if (dataObject != null) {
                                        //state:0点赞  ； 1 取消点赞
                                        String state = dataObject.optString("state");
                                        //点赞数量
                                        String likeNum = dataObject.optString("likeNum");
                                        // State "0" marks the matching comments as liked, and any
                                        // other value as not liked. likeNum is stored exactly as
                                        // returned, with no default.
                                        if (state.equals("0")){
                                            //点赞
                                            for (int i = 0; i < mDateLst.size(); i++) {
                                                CommentInfo commentInfo = mDateLst.get(i);
                                                // Matching is by comment id. Every entry with that
                                                // id is updated.
                                                if (commentInfo != null && commentInfo.getId().equals(pingfabulousId)){
                                                    mDateLst.set(i,commentInfo);
                                                    commentInfo.setZan_num(likeNum);
                                                    commentInfo.setIsLike("true");
                                                }
                                            }
                                            // The whole list is handed back to the adapter so the
                                            // changed rows are redrawn.
                                            experienceLstAdapter.setmDates(mDateLst);
                                            SmallFeatureUtils.Toast("点赞成功");
                                        }else {
                                            for (int i = 0; i < mDateLst.size(); i++) {
                                                CommentInfo commentInfo = mDateLst.get(i);
                                                if (commentInfo != null && commentInfo.getId().equals(pingfabulousId)){
                                                    mDateLst.set(i,commentInfo);
                                                    commentInfo.setZan_num(likeNum);
                                                    commentInfo.setIsLike("false");
                                                }
                                            }
                                            experienceLstAdapter.setmDates(mDateLst);
                                            SmallFeatureUtils.Toast("取消点赞");
                                        }
                                    }
                                }
                            }else if (stateOne.equals("400")){
                                // State "400" shows a parameter error toast. Of the request
                                // callbacks shown, only this one handles that state.
                                SmallFeatureUtils.Toast("参数错误");
                            }else if (stateOne.equals("-1")){
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.setClass(ExperienceDetailsActivity.this,LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Runs after any child activity returns, whatever the request code or result. The page reloads
     * only when the stored token differs from the one held before. In that case comments are
     * cleared and both requests are sent again behind the overlay.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String oldToken = token;
        token = preferenceUtil.getString("token");
        if (TextUtils.equals(oldToken, token)) {
            return;
        }
        mDateLst.clear();
        setShowDialog();
        getPublilist();
        getFinddetails();
    }
    /**
     * Pull-to-refresh clears the comments, returns to page 1 and refetches both the comments and
     * the article. The spinner stops in getPublilist's callbacks.
     */
    @Override
    public void onRefresh() {
        mDateLst.clear();
        pageNum = 1;
        getPublilist();
        getFinddetails();
    }
    /**
     * Applies the same exit rule as the title bar's back button: RESULT_OK unless the article is
     * collected.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.equals(state,"1")){
            setResult(RESULT_OK);
        }
        AppManager.getAppManager().finishActivity(this);
    }
}
