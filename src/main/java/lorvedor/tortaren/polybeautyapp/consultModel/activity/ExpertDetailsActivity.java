/*
 * Shows one expert's profile screen and its comments. The expert ID arrives in the launching
 * Intent. initData shows a loading overlay and sends two POST requests keyed by doctorUID and the
 * stored token, one for the profile and one for the first page of comments; each response hides
 * the overlay and fills its own views. Clicks go through processClick to back, share,
 * write-review, more-comments, follow and consult actions. Every request treats state "-1" as an
 * expired login and opens LoginActivity for a result, after which onActivityResult rereads the
 * token and repeats both loads.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.util.Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.NimUIKit;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.MyRecycleView;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.appview.tag.Tag;
import lorvedor.tortaren.polybeautyapp.appview.tag.TagListView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.ExpertCommentBean;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.ExpertCommentData;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.ExpertCommentInfo;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.GetContentBean;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.GetContentData;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.ExpertReviewlistAdapter;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//专家详情
public class ExpertDetailsActivity extends BaseActivity {

    /**
     * These view fields are assigned by ButterKnife.bind in initViews, so they are null until that
     * call has run and must not be touched earlier.
     */
    @BindView(R.id.activity_expertdetails_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_expertdetails_rightShareRelayout)
    RelativeLayout rightShareRelayout;

    @BindView(R.id.activity_expertdetails_userImg)
    ImageView userImg;

    @BindView(R.id.activity_expertdetails_nameTxt)
    TextView nameTxt;

    @BindView(R.id.activity_expertdetails_authTxt)
    TextView authTxt;

    @BindView(R.id.activity_expertdetails_jobTxt)
    TextView jobTxt;

    @BindView(R.id.activity_expertdetails_evaluatScoreTxt)
    TextView evaluatScoreTxt;

    @BindView(R.id.activity_expertdetails_consultNumTxt)
    TextView consultNumTxt;

    @BindView(R.id.activity_expertdetails_rankingNumTxt)
    TextView rankingNumTxt;

    @BindView(R.id.activity_expertdetails_taglistView)
    TagListView taglistView;

    @BindView(R.id.activity_expertdetails_goodAtTxt)
    TextView goodAtTxt;

    @BindView(R.id.activity_expertdetails_briefinfoTxt)
    TextView briefinfoTxt;

    @BindView(R.id.activity_expertdetails_followTxt)
    TextView followTxt;

    @BindView(R.id.activity_expertdetails_atonceBtn)
    TextView atonceBtn;

    @BindView(R.id.activity_expertdetails_moreevaluateLin)
    LinearLayout moreevaluateLin;

    @BindView(R.id.activity_expertdetails_writeReviewLin)
    LinearLayout writeReviewLin;

    @BindView(R.id.activity_expertdetails_evaluatTxt)
    TextView evaluatTxt;

    @BindView(R.id.activity_expertdetails_myRecycleview)
    MyRecycleView myRecycleview;

    @BindView(R.id.activity_expertdetails_taglistLinlayout)
    LinearLayout taglistLinlayout;

    /**
     * The spinner and its container form the loading overlay, which setShowDialog and
     * setDissmisDialog toggle together.
     */
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;

    /**
     * Made visible when a comments load returns an empty list, in which case the more-comments
     * link is hidden.
     */
    @BindView(R.id.activity_expertdetails_nodataTxt)
    TextView nodataTxt;

    /**
     * Given a top margin equal to the status-bar height in initViews.
     */
    @BindView(R.id.activity_expertdetails_headRelayout)
    RelativeLayout headRelayout;

    /**
     * Holds the status-bar height read in initViews and stays 0 before that; it is used only as
     * headRelayout's top margin.
     */
    private int marginTop = 0;

    /**
     * Rebuilt from the profile's zx_class list on every profile load; it is cleared first so that
     * a reload after login or a review does not duplicate tags.
     */
    private final List<Tag> mTags = new ArrayList<>();

    /**
     * doctorUID comes from the "doctorUID" extra and is sent as expert_id by every request here,
     * as well as being passed to the review screens.
     */
    private String doctorId;
    private String doctorUID;

    /**
     * Holds the comments currently shown; each comments load replaces its whole contents.
     */
    private List<ExpertCommentInfo> mDateLst;
    private ExpertReviewlistAdapter expertReviewlistAdapter;
    private LinearLayoutManager verLinlayout;

    /**
     * Both are set only by setViewValue. getLookPlusUrl joins them into the chat session ID, so
     * they are null until a profile response has been applied.
     */
    private String contactId;
    private String nickNameStr;

    /**
     * Sent as the page parameter; nothing in this class changes it, so every comments request asks
     * for page 1.
     */
    private int pageNum=1;

    /**
     * Called once before each pair of loads, from initData and from onActivityResult.
     */
    private void setShowDialog(){
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }
    /**
     * Both load callbacks call this at the start of onSuccess, so the first response to arrive
     * hides the overlay without waiting for the other.
     */
    private void setDissmisDialog(){
        headlayout.setVisibility(View.GONE);//隐藏
        mProgressView.stopRotationAnimation();//取消动画
    }

    @Override
    public int getLayoutId() {
        // BaseActivity inflates this layout.
        return R.layout.activity_expert_details;
    }

    @Override
    public void initViews() {
        // Must come before any access to the bound views below.
        ButterKnife.bind(this);
        marginTop = SmallFeatureUtils.getStatusBarHeight(ExpertDetailsActivity.this);
        // The cast assumes headRelayout sits inside a RelativeLayout; with another parent it would
        // throw ClassCastException.
        RelativeLayout.LayoutParams myP = (RelativeLayout.LayoutParams) headRelayout.getLayoutParams();
        myP.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(myP);
        // getStringExtra returns null for a missing extra, and that null is then sent as
        // expert_id.
        if (getIntent()!=null){
            doctorUID=getIntent().getStringExtra("doctorUID");
            doctorId=getIntent().getStringExtra("doctorID");
        }

        // The adapter is handed mDateLst through setmDates after each comments load, not here.
        mDateLst=new ArrayList<>();
        expertReviewlistAdapter =new ExpertReviewlistAdapter(ExpertDetailsActivity.this);
        verLinlayout =new LinearLayoutManager(ExpertDetailsActivity.this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        myRecycleview.setLayoutManager(verLinlayout);
        myRecycleview.setAdapter(expertReviewlistAdapter);
        // Starts out unselected; setViewValue selects it when the auth value is not "1".
        authTxt.setSelected(false);
    }

    @Override
    public void initListener() {
        // The activity itself listens to these six views, and processClick holds one case per view
        // ID.
        leftRelayout.setOnClickListener(ExpertDetailsActivity.this);
        atonceBtn.setOnClickListener(ExpertDetailsActivity.this);
        rightShareRelayout.setOnClickListener(ExpertDetailsActivity.this);
        moreevaluateLin.setOnClickListener(ExpertDetailsActivity.this);
        followTxt.setOnClickListener(ExpertDetailsActivity.this);
        writeReviewLin.setOnClickListener(ExpertDetailsActivity.this);
    }

    @Override
    public void initData() {
        // The two requests run concurrently, so either response may be applied first.
        setShowDialog();
        getConsultSortList();
        getExpertCommentsListUrl();
    }

    @Override
    public void processClick(View view) {
        // Shared by the write-review and more-comments cases, each of which sets its own extras
        // and target class.
        Intent intent=new Intent();
        switch (view.getId()){
            //返回键
            case R.id.activity_expertdetails_leftRelayout:
                AppManager.getAppManager().finishActivity(ExpertDetailsActivity.this);
                break;
                //分享
            case R.id.activity_expertdetails_rightShareRelayout:
                // Opens a centered share board listing four platforms; the platform the user picks
                // goes to shareBoardlistener.onclick.
                ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
                shareBoardConfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                shareBoardConfig.setCancelButtonVisibility(true);
                shareBoardConfig.setIndicatorColor(Color.rgb(233, 239, 242), Color.rgb(233, 239, 242));
                new ShareAction(ExpertDetailsActivity.this).setDisplayList(SHARE_MEDIA.QQ,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA).
                        setShareboardclickCallback(shareBoardlistener).open(shareBoardConfig);
                break;

                //写评论
            case R.id.activity_expertdetails_writeReviewLin:
                // Uses request code 1002, and onActivityResult reloads the profile and comments on
                // return, so a newly written review shows up.
                intent.putExtra("expertId",doctorUID);
                intent.setClass(ExpertDetailsActivity.this,ReviewExpertActivity.class);
                startActivityForResult(intent,1002);
                break;

                //更多评论
            case R.id.activity_expertdetails_moreevaluateLin:
                // With no expert ID, shows a toast and returns without opening the list.
                if (TextUtils.isEmpty(doctorUID)){
                    SmallFeatureUtils.Toast("不存在该专家");
                    return;
                }
                intent.putExtra("doctorId",doctorUID);
                intent.setClass(ExpertDetailsActivity.this, ExpertReviewlstActivity.class);
                startActivity(intent);
                break;
                //关注
            case R.id.activity_expertdetails_followTxt:
                // Toggles the follow state on the server; see getFollow.
                getFollow();
                break;

                //立即咨询
            case R.id.activity_expertdetails_atonceBtn:
                // Asks the server for permission to consult before opening a chat; see
                // getLookPlusUrl.
                getLookPlusUrl();
                break;
        }
    }

    /**
     * 获取专家详情
     */
    private void getConsultSortList(){
        // Posts expert_id and token. On state "200" the body is mapped by fastjson into
        // GetContentBean and its data goes to setViewValue; "-1" sends the user to log in, "400"
        // toasts the server message, and any other state is ignored.
        Logger.d("doctorUID--->"+doctorUID);
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("expert_id",doctorUID);
        mapParams.put("token", token);
        // Tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<String>post(HttpUtils.getContentUrl).tag(this)
                .params(mapParams)//添加请求参数
                .execute(new StringDialogCallback(ExpertDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Runs before parsing, so the overlay is hidden even when the body fails
                        // to parse.
                        setDissmisDialog();
                        String resultString = response.body();
                        Logger.d(resultString);
                        Logger.json(resultString);
                        // The body is read twice: org.json extracts state and msg, and fastjson
                        // maps the full object only on success. A non-JSON body throws
                        // JSONException, which is caught and printed.
                        try {
                            JSONObject jsonObject = new JSONObject(resultString);
                            if (jsonObject!=null){
                                String stateStr=jsonObject.optString("state");
                                String msgStr=jsonObject.optString("msg");
                                // State is compared as text, and optString turns a numeric state
                                // into text, so both {"state":200} and {"state":"200"} match here.
                                if (stateStr.equals("200")){
                                    GetContentBean getContentBean=JSON.parseObject(resultString,GetContentBean.class);
                                    if (getContentBean!=null){
                                        GetContentData getContentData=getContentBean.getData();
                                        if (getContentData!=null){
                                            setViewValue( getContentData);
                                        }
                                    }
                                }else if (stateStr.equals("-1")){
                                    Intent intent=new Intent();
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.putExtra("loginType","");
                                    intent.setClass(ExpertDetailsActivity.this, LoginActivity.class);
                                    // Request code 1001. onActivityResult does not check the code
                                    // or the result, so returning from login always reloads both
                                    // sections.
                                    startActivityForResult(intent,1001);
                                }else if (stateStr.equals("400")){
                                    SmallFeatureUtils.Toast(msgStr);
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 专家详情下的评论列表
     */
    private void getExpertCommentsListUrl(){
        // Same parameters as the profile request, plus the page number.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("expert_id",doctorUID);
        mapParams.put("token", token);
        mapParams.put("page", String.valueOf(pageNum));
        OkGo.<String>post(HttpUtils.expertCommentsListUrl).tag(this)
                .params(mapParams)//添加请求参数
                .execute(new StringDialogCallback(ExpertDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDissmisDialog();
                        String resultString = response.body();
                        Logger.d(resultString);
                        Logger.json(resultString);
                        try {
                            JSONObject jsonObject = new JSONObject(resultString);
                            if (jsonObject!=null){
                                String stateStr=jsonObject.optString("state");
                                jsonObject.optString("msg");
                                if (stateStr.equals("200")){
                                    // fastjson maps the whole body, and only the data object's
                                    // list is used below.
                                    ExpertCommentBean expertCommentBean=JSON.parseObject(resultString,ExpertCommentBean.class);
                                    if (expertCommentBean!=null){
                                        ExpertCommentData expertCommentData=expertCommentBean.getData();
                                        if (expertCommentData!=null){
                                            expertCommentData.getTotalPage();
                                            List<ExpertCommentInfo> list=expertCommentData.getList();
                                            // 每次都重新加载第一页，先清空旧数据
                                            mDateLst.clear();
                                            if (list!=null){
                                                mDateLst.addAll(list);
                                            }
                                        }
                                        // The adapter is given the same list instance on every
                                        // load.
                                        expertReviewlistAdapter.setmDates(mDateLst);
                                        // Example: the server sends a null or empty list, so after
                                        // the clear above the size is 0; the no-data text appears
                                        // and the more-comments link is hidden.
                                        if (mDateLst.size()<1){
                                            nodataTxt.setVisibility(View.VISIBLE);
                                            moreevaluateLin.setVisibility(View.GONE);
                                        }else {
                                            moreevaluateLin.setVisibility(View.VISIBLE);
                                            nodataTxt.setVisibility(View.GONE);
                                        }
                                    }
                                }else if (stateStr.equals("-1")){
                                    Intent intent=new Intent();
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.putExtra("loginType","");
                                    intent.setClass(ExpertDetailsActivity.this, LoginActivity.class);
                                    startActivityForResult(intent,1001);
                                }else if (stateStr.equals("400")){
                                    // State "400" hides the comments heading and the more link but
                                    // leaves nodataTxt as it was.
                                    evaluatTxt.setVisibility(View.GONE);
                                    moreevaluateLin.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    private void setViewValue(GetContentData getContentData){
        // Copies the profile fields and replaces each empty one with a default before showing it.
        String nameStr=getContentData.getNickname();//名字
        String jobStr=getContentData.getJuese();//职业
        String evaluatScoreStr=getContentData.getPingfen();//评分
        String authTypeStr=getContentData.getRenzheng();//认证
        String consultNumStr=getContentData.getZixun();//咨询量
        String rankingNumStr=getContentData.getPaiming();//排名
        String goodAtStr=getContentData.getShanchang();//擅长
        String briefInfoStr=getContentData.getTrades();//简介
        String statusStr=getContentData.getStatus();//是否关注

        // Kept for the consult chat, whose session ID is built from the nickname and this value.
        contactId=getContentData.getAccid();
        nickNameStr=nameStr;
        // An empty follow status counts as "1", so a missing value shows the followed label.
        if (TextUtils.isEmpty(statusStr)){
            statusStr="1";
        }
        // Selection is the inverse of following: selected means not followed. getFollow uses the
        // same convention.
        if (statusStr.equals("1")){
            followTxt.setSelected(false);//关注
            followTxt.setText("已关注");
        }else {
            followTxt.setText("+  关注");
            followTxt.setSelected(true);//未关注
        }
        List<String> zx_class_list=getContentData.getZx_class();

        // Empty counts and rank show "0" and an empty score shows "5.0", so the text views never
        // receive an empty string.
        if (TextUtils.isEmpty(consultNumStr)){
            consultNumStr="0";
        }
        if (TextUtils.isEmpty(rankingNumStr)){
            rankingNumStr="0";
        }
        // An empty avatar URL becomes the literal "no" before it goes to GlideUtils, which also
        // receives the default person drawable as its placeholder and error image.
        String touxiang=getContentData.getUrl();
        if (TextUtils.isEmpty(touxiang)){
            touxiang="no";
        }
        if (TextUtils.isEmpty(goodAtStr)){
            goodAtStr="暂无";
        }
        if (TextUtils.isEmpty(briefInfoStr)){
            briefInfoStr="暂无";
        }

        goodAtTxt.setText(goodAtStr);
        briefinfoTxt.setText(briefInfoStr);

        // An empty auth value becomes "0" and so falls into the else branch below, which selects
        // authTxt and shows the recommended label.
        if (TextUtils.isEmpty(authTypeStr)){
            authTypeStr="0";
        }
        if (TextUtils.isEmpty(nameStr)){
            nameStr="医生";
        }
        if (TextUtils.isEmpty(jobStr)){
            jobStr="职位";
        }
        if (TextUtils.isEmpty(evaluatScoreStr)){
            evaluatScoreStr="5.0";
        }
        nameTxt.setText(nameStr);
        jobTxt.setText(jobStr);
        evaluatScoreTxt.setText(evaluatScoreStr);
        consultNumTxt.setText(consultNumStr);
        rankingNumTxt.setText(rankingNumStr);
        if (authTypeStr.equals("1")){
            authTxt.setSelected(false);//已认证
            authTxt.setText("认证");
        }else {
            authTxt.setText("推荐");
            authTxt.setSelected(true);//未认证
        }
        // The avatar load is skipped off the main thread, which leaves the previous image in
        // place.
        if (Util.isOnMainThread()){
            GlideUtils.loadImgUtils(ExpertDetailsActivity.this,touxiang,userImg,R.drawable.default_personimg,R.drawable.default_personimg);
        }
        // Example: a zx_class list of two names gives tags with ids 0 and 1, both checked, and
        // shows the container; an empty list hides it.
        mTags.clear();
        for (int i = 0; i < zx_class_list.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setChecked(true);
            tag.setTitle(zx_class_list.get(i));
            mTags.add(tag);
        }
        if (mTags.size()>0){
            taglistLinlayout.setVisibility(View.VISIBLE);
        }else {
            taglistLinlayout.setVisibility(View.GONE);
        }

        // The tag view is refreshed even when the list is empty.
        taglistView.setTags(mTags);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every request code and result: login (1001), review (1002) and share returns
        // alike.
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK first so it can finish any share in progress.
        UMShareAPI.get(ExpertDetailsActivity.this).onActivityResult(requestCode, resultCode, data);
        // Rereads the token from preferences, because a login just completed may have stored a new
        // one; then both sections reload with it.
        token=preferenceUtil.getString("token");
        setShowDialog();
        getConsultSortList();
        getExpertCommentsListUrl();
    }
    //分享面板回调
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Nothing in this class sets withTargetUrl, so the fixed default address is used on
            // every share.
            if (TextUtils.isEmpty(withTargetUrl)){
                withTargetUrl = "http://api.example:1520/apk/bate1.0.3_201771.apk";
            }
            // Builds the shared web page with a title, the app logo as its thumbnail and a
            // description, then shares it to the chosen platform only.
            web = new UMWeb(withTargetUrl);
            web.setTitle("示例APP分享");
            // The logo bitmap is decoded again on each click.
            Bitmap bmp = BitmapFactory.decodeResource(ExpertDetailsActivity.this.getResources(), R.mipmap.logo);
            UMImage thumb = new UMImage(ExpertDetailsActivity.this, bmp);
            web.setThumb(thumb);
            web.setDescription("示例APP是一款商城系统");
            new ShareAction(ExpertDetailsActivity.this).setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .withFollow(getString(R.string.app_name))
                    .share();
        }
    };
    /**
     * Declared after the listener above, but the listener reads these only when onclick runs, so
     * they already exist by then.
     */
    private UMWeb web;
    private String withTargetUrl;
    //分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        // Nothing happens when a share starts; success, error and cancel each show a toast naming
        // the platform.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SmallFeatureUtils.Toast(platform + " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SmallFeatureUtils.Toast(platform + " 分享失败啦");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SmallFeatureUtils.Toast(platform + " 分享取消了");
        }
    };
    /**
     * 关注
     */
    private void getFollow(){
        // Posts to the follow endpoint with caching off, so each tap reaches the server. On state
        // "200", data "1" means the expert is now followed and any other value means unfollowed;
        // the label and selection are updated to match. "-1" opens login, and other states do
        // nothing.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("expert_id",doctorUID);
        mapParams.put("token", token);

        // No loading overlay is shown for this request, and the callback never hides one.
        OkGo.<String>post(HttpUtils.expertFollowUrl).tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(mapParams)//添加请求参数
                .execute(new StringDialogCallback(ExpertDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String resultString = response.body();
                        Logger.d(resultString);
                        Logger.json(resultString);
                        try {
                            JSONObject jsonObject=new JSONObject(resultString);
                            String stateStr=jsonObject.optString("state");
                            String dataStr=jsonObject.optString("data");
                            if (stateStr.equals("200")){
                                if (dataStr.equals("1")){
                                    SmallFeatureUtils.Toast("关注成功");
                                    followTxt.setSelected(false);
                                    followTxt.setText("已关注");
                                }else {
                                    SmallFeatureUtils.Toast("取消关注");
                                    followTxt.setSelected(true);
                                    followTxt.setText("+  关注");
                                }
                            }else if (stateStr.equals("-1")){
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent=new Intent();
                                intent.setClass(ExpertDetailsActivity.this, LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 立即咨询
     */
    private void getLookPlusUrl(){
        // Posts expert_id and token. Here success is state "1", not "200". The chat opens only if
        // the profile has supplied a contact ID; otherwise a toast says the expert does not exist.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("expert_id",doctorUID);
        mapParams.put("token", token);
        OkGo.<String>post(HttpUtils.getLookPlusUrl).tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(mapParams)//添加请求参数
                .execute(new StringDialogCallback(ExpertDetailsActivity.this) {
                    @Override
                    public void onError(Response<String> response) {
                        // Keeps the base callback's error handling and adds a network-error toast.
                        super.onError(response);
                        SmallFeatureUtils.Toast("网络异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String resultString = response.body();
                        Logger.d(resultString);
                        Logger.json(resultString);
                        try {
                            JSONObject jsonObject=new JSONObject(resultString);
                            String stateStr=jsonObject.optString("state");
                            if (stateStr.equals("1")){
                                if (TextUtils.isEmpty(contactId)){
                                    SmallFeatureUtils.Toast("不存在该专家");
                                }else {
                                    // Example: nickname "Ann" and accid "a12" open a peer-to-peer
                                    // session with the ID "Ann-a12".
                                    NimUIKit.startP2PSession(ExpertDetailsActivity.this,nickNameStr+"-"+contactId);
                                }
                            }else if (stateStr.equals("-1")){
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent=new Intent();
                                intent.setClass(ExpertDetailsActivity.this, LoginActivity.class);
                                // Uses the same login request code, so returning from login
                                // reloads the profile and comments.
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

}
