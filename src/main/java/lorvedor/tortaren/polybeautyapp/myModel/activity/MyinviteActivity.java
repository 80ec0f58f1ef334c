/*
 * Shows the invite-a-friend screen: the user's name and avatar, a description text from the
 * server, up to seven invited users in a one-row grid, and a share board that sends an invite web
 * page to a chosen platform. initViews sets up the header and grid, initListener hooks the
 * clickable views, and initData hides the content behind a loading spinner and starts three
 * independent POST requests whose callbacks fill the views. Each request sends the inherited
 * token, and a server state of "-1" in any of them opens LoginActivity with request code 1001.
 * onActivityResult then re-reads the token and reloads the user info.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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
import lorvedor.tortaren.polybeautyapp.appview.DividerGridItemDecoration;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.MyInvitelstItemAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.InviteLstBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.InviteLstData;
import lorvedor.tortaren.polybeautyapp.myModel.bean.InviteLstInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MyInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MyInfoBean;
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

/**
 * 我的页面中的邀请好友界面
 */
public class MyinviteActivity extends BaseActivity {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_myinvite_invitfriendsBtn)
    TextView invitfriendsBtn;//邀请好友标签
    @BindView(R.id.activity_myinvite_activityrulesTxt)
    TextView activityrulesTxt;//活动规则标签
    @BindView(R.id.activity_myinvite_userImg)
    ImageView userImg;//用户头像
    @BindView(R.id.activity_myinvite_hostNameTxt)
    TextView hostNameTxt;//用户名称
    @BindView(R.id.activity_myinvite_descripTxt)
    TextView descripTxt;//邀请文字描述标签
    @BindView(R.id.activity_myinvite_noInviterTxt)
    TextView noInviterTxt;//还未邀请
    @BindView(R.id.activity_myinvite_inviteRecycleView)
    RecyclerView inviteRecycleView;//邀请控件
    @BindView(R.id.activity_myinvite_moreRelayout)
    RelativeLayout moreRelayout;//查看更多
    @BindView(R.id.activity_myinvite_havedateFramelayout)
    FrameLayout haveDataRelayout;//有数据时显示的界面
    /**
     * Status bar height in pixels, set once in initViews and used as the header's top margin.
     */
    private int marginTop = 0;

    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;//加载数据时的缓冲界面
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;//加载数据的动画图片


    /**
     * One list instance reused on every invite-list reply: cleared, then refilled with at most
     * seven entries and handed to the adapter.
     */
    private List<InviteLstInfo> invitelst;//邀请列表
    private MyInvitelstItemAdapter invitelstItemAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * Built afresh on each platform click in shareBoardlistener; the field only keeps the most
     * recent one.
     */
    private UMWeb web;
    /**
     * Share link. It stays empty until the first platform click, which fills it from the stored
     * uid; later clicks reuse that value.
     */
    private String withTargetUrl;

    //预备进入加载状态界面
    private void preLoadingLayout() {
        // Shows the loading header with its spinner and hides the content frame; loseLoadingLayout
        // undoes exactly these three steps.
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
        haveDataRelayout.setVisibility(View.GONE);
    }

    //加载完成后的状态界面
    private void loseLoadingLayout() {
        // Stops the spinner before hiding it. It can run more than once per load, since several
        // getUserUrl callbacks call it.
        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);
        haveDataRelayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myinvite;
    }

    @Override
    public void initViews() {
        // Binding must run first, because every step below reads a bound view field.
        ButterKnife.bind(this);
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast needs the header's parent to be a LinearLayout, otherwise it throws
        // ClassCastException. Pushing the header down by the status bar height keeps the title
        // clear of the bar: a 72 px bar gives a 72 px top margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);

        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));//白色的背景颜色
        titleTxt.setTextColor(Color.parseColor("#333333"));//标签的黑色字体
        titleTxt.setText("邀请好友");
        noInviterTxt.setVisibility(View.GONE);

        SmallFeatureUtils.getWindowWith();
        // Underlines the rules label so it reads as a link; initListener also makes it clickable.
        activityrulesTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        activityrulesTxt.getPaint().setAntiAlias(true);

        invitelstItemAdapter = new MyInvitelstItemAdapter(this);
        // Seven columns match the seven-entry cap in getInviteLst, so the shown invitees fill at
        // most one row. The divider decoration is given the same column count.
        gridLayoutManager = new GridLayoutManager(this, 7);
        inviteRecycleView.addItemDecoration(new DividerGridItemDecoration(this, 7));
        inviteRecycleView.setLayoutManager(gridLayoutManager);
        inviteRecycleView.setAdapter(invitelstItemAdapter);

        // Created here, but the adapter only receives it in a successful getInviteLst reply.
        invitelst = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // All four views use this activity as their listener; processClick below handles each of
        // these ids.
        leftRelayout.setOnClickListener(this);
        activityrulesTxt.setOnClickListener(this);
        invitfriendsBtn.setOnClickListener(this);
        moreRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The content frame stays hidden until loseLoadingLayout runs, and in this class only the
        // getUserUrl callbacks call it, on success, on a stored reply or on an error. The other two
        // requests never end the loading state.
        preLoadingLayout();
        getUserUrl();
        getInviteLst();
        getShareCopywriterUrl();
    }

    @Override
    public void processClick(View v) {
        // One Intent serves both navigation cases; the back and share cases leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                // Back closes this screen through AppManager.
                AppManager.getAppManager().finishActivity(MyinviteActivity.this);
                break;
            case R.id.activity_myinvite_activityrulesTxt://转入活动规则
                // AboutUsActivity learns which page to show from the "httpType" extra.
                intent.putExtra("httpType", "inviterules");
                intent.setClass(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_myinvite_moreRelayout://转入列表
                intent.setClass(this, InvitationListActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_myinvite_invitfriendsBtn://邀请好友
                // The board is centred, draws no shape behind its items, shows a cancel button,
                // and uses the same light grey for both indicator colours.
                ShareBoardConfig config = new ShareBoardConfig();
                config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                config.setCancelButtonVisibility(true);
                config.setIndicatorColor(Color.rgb(233, 239, 242), Color.rgb(233, 239, 242));

                // Only the board opens here. The share itself starts in shareBoardlistener once
                // the user picks one of these four platforms.
                new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setShareboardclickCallback(shareBoardlistener)
                        .open(config);
                break;

        }
    }

    //while share, the callback
    private UMShareListener umShareListener = new UMShareListener() {
        // Reports the outcome of a share started by shareBoardlistener with a toast; onStart shows
        // nothing.
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            SmallFeatureUtils.Toast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            SmallFeatureUtils.Toast("分享失败啦");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            SmallFeatureUtils.Toast("分享取消了");
        }
    };

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        // Runs when a platform is picked on the board. It builds the web card (link, title, logo
        // thumbnail, description) and shares it to that platform, with umShareListener receiving
        // the result.
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            String uid = preferenceUtil.getString("uid");
            // Only the first click builds the link from the stored uid. Later clicks find the
            // field already set and reuse it.
            if (TextUtils.isEmpty(withTargetUrl)) {
                withTargetUrl = "http://api.invite.example:1520/api/userSharing/" + uid;
            }
            web = new UMWeb(withTargetUrl);
            web.setTitle("星悦·下载APP，赢取豪华礼");
            // The logo bitmap is decoded from resources again on every click and wrapped as the
            // thumbnail.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            UMImage image = new UMImage(MyinviteActivity.this, bitmap);
            web.setThumb(image);
            web.setDescription("星悦·新人福利豪华礼包大派送啦！快来下载APP，观看直播赢豪礼！注册立送500元现金，动动你的小手指，现金马上赢起来！");

            new ShareAction(MyinviteActivity.this)
                    .setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .withFollow(getString(R.string.app_name))
                    .share();
        }
    };

    /**
     * Sent as the page parameter. Nothing in this class changes it, so only page 1 is requested.
     */
    private int pageNum = 1;

    //获取邀请的用户列表
    private void getInviteLst() {
        // Fetches the first page of invitees. With REQUEST_FAILED_READ_CACHE the reply is stored
        // under "getInviteLst" and read back when the request fails; unlike getUserUrl, this
        // callback does not override onCacheSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("page", String.valueOf(pageNum));
        String geturl = HttpUtils.getInviteListUrl;
        PostRequest<String> postRequest = OkGo.<String>post(geturl)
                .tag(this)
                .cacheKey("getInviteLst")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        postRequest.params(map).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // A failed request is only logged, and the grid and its labels keep their current
                // state.
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                Logger.d("网络什么情况");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String inviteLstString = response.body();
                Logger.json(inviteLstString);
                Logger.d(inviteLstString);

                // Cleared before parsing, so each reply starts from an empty list.
                invitelst.clear();
                try {
                    // The org.json parse only checks that the body is JSON: a non-JSON body throws
                    // JSONException, is caught below and leaves the views unchanged. fastjson then
                    // maps the same text to InviteLstBean.
                    JSONObject inviteJson = new JSONObject(inviteLstString);
                    if (inviteJson != null) {
                        InviteLstBean inviteLstBean = JSON.parseObject(inviteLstString, InviteLstBean.class);
                        if (inviteLstBean != null) {
                            InviteLstData inviteLstData = inviteLstBean.getData();
                            if (inviteLstData != null) {
                                // The status code sits in the nested data object, not at the top
                                // level.
                                String inviteState = inviteLstData.getState();
                                if (inviteState.equals("200")) {
                                    List<InviteLstInfo> newLetst = inviteLstData.getData();
                                    if (newLetst != null && newLetst.size() > 0) {//存在数据的话
                                        // Keeps at most seven invitees. A reply with 10 entries
                                        // fills the list with entries 0 to 6; a reply with 3
                                        // entries copies all three.
                                        if (newLetst.size() > 7) {//最多显示7个
                                            for (int i = 0; i < 7; i++) {
                                                invitelst.add(newLetst.get(i));
                                            }
                                        } else {
                                            invitelst.addAll(newLetst);
                                        }
                                    }
                                    invitelstItemAdapter.setData(invitelst);
                                    invitelstItemAdapter.notifyDataSetChanged();
                                    // With at least one invitee, the grid and the "see more" row
                                    // show and the empty label hides. An empty "200" reply shows
                                    // the empty label instead.
                                    if (invitelst.size() > 0) {
                                        inviteRecycleView.setVisibility(View.VISIBLE);
                                        moreRelayout.setVisibility(View.VISIBLE);
                                        noInviterTxt.setVisibility(View.GONE);
                                    } else {
                                        inviteRecycleView.setVisibility(View.GONE);
                                        moreRelayout.setVisibility(View.GONE);
                                        noInviterTxt.setVisibility(View.VISIBLE);
                                    }
                                } else if (inviteState.equals("204")) {//没有了
                                    moreRelayout.setVisibility(View.GONE);
                                    noInviterTxt.setVisibility(View.VISIBLE);
                                } else if (inviteState.equals("-1")) {//需要提示登录
                                    SmallFeatureUtils.Toast("请重新登录");
                                    Intent loginIntent = new Intent();
                                    loginIntent.putExtra("loginType", "");
                                    loginIntent.setClass(MyinviteActivity.this, LoginActivity.class);
                                    startActivityForResult(loginIntent, 1001);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every request code, so both a returning share client and a closing
        // LoginActivity end up here.
        super.onActivityResult(requestCode, resultCode, data);
        //友盟分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // The token is re-read because a login may have replaced it, and getUserUrl then runs with
        // the new value.
        token = preferenceUtil.getString("token");
        getUserUrl();
    }

    //获取用户信息
    private void getUserUrl() {
        // Loads the user's profile for the header. A live reply goes to onSuccess. When the
        // request fails, the reply cached under "getUserUrl" is read back and handled by
        // onCacheSuccess with the same steps, and onError ends the loading state as well.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);

        String geturl = HttpUtils.getUserUrl;
        PostRequest<String> postRequest = OkGo.<String>post(geturl)
                .tag(this)
                .cacheKey("getUserUrl")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        postRequest.params(map).execute(new StringCallback() {
            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                // Ending the loading state before parsing means the content shows even when the
                // reply cannot be parsed.
                loseLoadingLayout();

                String info = response.body();
                // Every occurrence of the substring "state" in the text becomes "status". The code
                // is then read from "status", and Gson parses the rewritten text into MyInfoBean.
                info = info.replace("state", "status");
                Logger.json(info);

                Gson gson = new Gson();
                Intent intent = new Intent();
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    if (jsonObject != null) {
                        String infoCode = jsonObject.optString("status");
                        if (infoCode.equals("200")) {//获取成功
                            MyInfoBean myInfoBean = gson.fromJson(info, MyInfoBean.class);
                            if (myInfoBean != null) {
                                MyInfo myInfo = myInfoBean.getData();
                                if (myInfo != null) {
                                    setMyInfoValue(myInfo);
                                }
                            }
                        } else if (infoCode.equals("-1")) {
                            // Login is opened with request code 1001, and its return re-runs this
                            // method through onActivityResult.
                            SmallFeatureUtils.Toast("请重新登录");
                            intent.setClass(MyinviteActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 1001);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loseLoadingLayout();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Same handling as onCacheSuccess, applied to a live reply.
                loseLoadingLayout();

                String info = response.body();
                info = info.replace("state", "status");
                Logger.json(info);
                Gson gson = new Gson();
                Intent intent = new Intent();
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    if (jsonObject != null) {
                        String infoCode = jsonObject.optString("status");
                        if (infoCode.equals("200")) {//获取成功
                            MyInfoBean myInfoBean = gson.fromJson(info, MyInfoBean.class);
                            if (myInfoBean != null) {
                                MyInfo myInfo = myInfoBean.getData();
                                if (myInfo != null) {
                                    setMyInfoValue(myInfo);
                                }
                            }
                        } else if (infoCode.equals("-1")) {
                            SmallFeatureUtils.Toast("请重新登录");
                            intent.setClass(MyinviteActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 1001);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Fills the name and avatar from the profile. An empty nickname falls back to the placeholder
     * label. An empty picture becomes the string "no" before it reaches GlideUtils, and
     * default_personimg is passed for both image arguments.
     */
    public void setMyInfoValue(MyInfo myInfo) {
        String name = myInfo.getNickname();
        String avatar = myInfo.getPicture();

        if (TextUtils.isEmpty(name)) {
            name = "昵称";
        }
        if (TextUtils.isEmpty(avatar)) {
            avatar = "no";
        }

        hostNameTxt.setText(name);
        GlideUtils.loadImgUtils(this, avatar, userImg, R.drawable.default_personimg, R.drawable.default_personimg);
    }


    /**
     * Loads the HTML description shown under the user's name. It reads the top-level "state"
     * directly, without getUserUrl's rewrite, and like getInviteLst it overrides only onSuccess.
     */
    private void getShareCopywriterUrl() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);

        String geturl = HttpUtils.getShareCopywriterUrl;
        PostRequest<String> postRequest = OkGo.<String>post(geturl)
                .tag(this)
                .cacheKey("getShareCopywriterUrl")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        postRequest.params(map).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                String info = response.body();
                Logger.json(info);

                Intent intent = new Intent();
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    if (jsonObject != null) {
                        String infoCode = jsonObject.optString("state");
                        // Both "200" and "400" are treated as success, and both read the data
                        // object.
                        if (infoCode.equals("200") || infoCode.equals("400")) {//获取成功
                            JSONObject dataJson = jsonObject.optJSONObject("data");
                            if (dataJson != null) {
                                String text = dataJson.optString("textAndroid");
                                // A missing or empty textAndroid sets the label to empty text
                                // rather than leaving it unchanged.
                                if (TextUtils.isEmpty(text)) {
                                    text = "";
                                }
                                // Limits the label to half the window width: on a 1080 px window
                                // it wraps at 540 px. Html.fromHtml renders the server's markup
                                // tags.
                                int width= SmallFeatureUtils.getWindowWith();
                                descripTxt.setMaxWidth(width/2);
                                descripTxt.setText(Html.fromHtml(text));
                            }
                        } else if (infoCode.equals("-1")) {
                            SmallFeatureUtils.Toast("请重新登录");
                            intent.setClass(MyinviteActivity.this, LoginActivity.class);
                            intent.putExtra("logintype", "");
                            startActivityForResult(intent, 1001);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
