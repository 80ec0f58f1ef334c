/*
 * Shows a user's profile screen for the account passed in the "accid" intent extra, and offers
 * follow, chat, edit and group-move actions on it. initViews reads accId and stored preferences to
 * decide which controls appear. initData then posts accId and the inherited token to fetch the
 * profile, which fills the views and records oldGroupId and userId. Clicks go through
 * processClick: follow and group moves post further requests, while edit and group selection open
 * other screens whose results come back in onActivityResult. A follow or move reply with state
 * "-1" opens LoginActivity with request code 1001, and returning from it reloads the profile.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.CustomRoundView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.SelectGrouplstActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyInformationActivity;
import lorvedor.tortaren.polybeautyapp.personalModel.bean.GroupInfo;
import lorvedor.tortaren.polybeautyapp.personalModel.bean.UserInfoBean;
import lorvedor.tortaren.polybeautyapp.personalModel.bean.UserInfoData;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarCompat;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bound view fields are package-private rather than private because the generated binding
 * class assigns them directly.
 */
public class PersonaMessageActivity extends BaseActivity {
    @BindView(R.id.activity_personal_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_personalmessage_leftRelayout)
    RelativeLayout activityPersonalLeftRelayout;
    @BindView(R.id.activity_personalmessage_hand)
    CustomRoundView activityPersonalmessageHand;//头像
    @BindView(R.id.activity_personalmessage_attitonImg)
    ImageView activityPersonalmessageAttitonImg;//关注状态
    @BindView(R.id.activity_personalmessage_edit)
    TextView activityPersonalmessageEdit;//编辑
    @BindView(R.id.activity_personalmessage_nicknameTxt)
    TextView activityPersonalmessageNicknameTxt;//昵称
    @BindView(R.id.activity_personalmessage_fansNumTxt)
    TextView activityPersonalmessageFansNumTxt;//粉丝数
    @BindView(R.id.activity_personalmessage_followNumTxt)
    TextView activityPersonalmessageFollowNumTxt;//关注数
    @BindView(R.id.activity_personalmessage_livingaddressTxt)
    TextView activityPersonalmessageLivingaddressTxt;//现在居住
    @BindView(R.id.activity_personalmessage_sex)
    TextView activityPersonalmessageSex;//性别
    @BindView(R.id.activity_personalmessage_height)
    TextView activityPersonalmessageHeight;//身高
    @BindView(R.id.activity_personalmessage_weight)
    TextView activityPersonalmessageWeight;//体重
    @BindView(R.id.activity_personalmessage_chat)
    TextView activityPersonalmessageChat;//聊天
    @BindView(R.id.activity_personalmessage_addGroupTxt)
    TextView addGroupTxt;//添加到群组

    /**
     * Read from the preference key "cangrouped", defaulting to false; it only decides whether
     * addGroupTxt is shown.
     */
    private boolean cangrouped;//是否显示  加分组：

    private String nickNameStr;
    /**
     * Sent as "phone" when loading the profile and as "attentionUid" when following, and compared
     * with the stored "accid" to tell whether this is the user's own profile.
     */
    private String accId;//account ：用户名 ，account ：账户 即用户名
    /**
     * oldGroupId and userId are set only from the profile's groupinfo, and movePeople sends them
     * as they stand, so both are null until such a profile has loaded.
     */
    private String oldGroupId;
    /**
     * Holds the last group chosen in SelectGrouplstActivity; it is 0 when the result lacks the
     * "newgroupId" extra.
     */
    private int newgroupId;
    /**
     * 用户id
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personalmessage;
    }

    @Override
    public void initViews() {
        // Binding comes first because every view field used below is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        // "#20000000" is black at alpha 0x20, a light translucent tint behind the status bar. The
        // header is then pushed down by the status bar height so that it is not drawn beneath the
        // bar.
        StatusBarCompat.compat(this, Color.parseColor("#20000000"));
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        Logger.d("marginTop--->" + marginTop);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);

        // Without the extra, accId stays null, and TextUtils.equals then matches only if the
        // stored "accid" is also null.
        if (getIntent() != null) {
            accId = getIntent().getStringExtra("accid");
        }
        cangrouped = preferenceUtil.getBoolean("cangrouped", false);


        if (cangrouped) {
            addGroupTxt.setVisibility(View.VISIBLE);
        } else {
            addGroupTxt.setVisibility(View.GONE);
        }


        // On the user's own account, chat and follow are hidden and edit is shown; any other
        // account gets the reverse, so only one of these two sets of controls is visible.
        if (TextUtils.equals(accId, preferenceUtil.getString("accid"))) {
            activityPersonalmessageChat.setVisibility(View.GONE);//聊天
            activityPersonalmessageAttitonImg.setVisibility(View.GONE);//关注的小胡子
            activityPersonalmessageEdit.setVisibility(View.VISIBLE);//编辑个人资料
        } else {
            activityPersonalmessageEdit.setVisibility(View.GONE);
            activityPersonalmessageAttitonImg.setVisibility(View.VISIBLE);//关注的小胡子
            activityPersonalmessageChat.setVisibility(View.VISIBLE);//聊天
        }
    }

    @Override
    public void initListener() {
        activityPersonalmessageAttitonImg.setOnClickListener(this);
        activityPersonalLeftRelayout.setOnClickListener(this);
        activityPersonalmessageChat.setOnClickListener(this);
        activityPersonalmessageEdit.setOnClickListener(this);
        addGroupTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Depends on accId having been read in initViews, since accId is the lookup key sent to
        // the server.
        getUserInfo();
    }

    @Override
    public void processClick(View v) {
        // A fresh Intent is made on each click but only the edit and group branches use it; ids
        // not listed fall through the switch with no effect.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.activity_personalmessage_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_personalmessage_attitonImg://关注or取消关注
                getFollow();
                break;
            case R.id.activity_personalmessage_edit://编辑个人资料
                intent.setClass(this, MyInformationActivity.class);
                // Request code 1002 has no case in onActivityResult, so coming back from the edit
                // screen does not refresh this profile.
                startActivityForResult(intent, 1002);
                break;
            case R.id.activity_personalmessage_chat://聊天
                // The session id joins the nickname and the account with a hyphen; for example,
                // nickname "nick" and account "42" give "nick-42".
                NimUIKit.startP2PSession(PersonaMessageActivity.this, nickNameStr + "-" + accId);
                break;
            case R.id.activity_personalmessage_addGroupTxt://加分组：
                intent.setClass(this, SelectGrouplstActivity.class);
                startActivityForResult(intent, 1003);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cases are chosen by request code alone and resultCode is never checked, so any return
        // under code 1001 reloads the profile.
        switch (requestCode) {
            case 1001://这是登录过期的
                getUserInfo();
                break;
            case 1003://这是将人移动到分组的逻辑
                // Null data skips the move. Data without "newgroupId" yields 0, so the request
                // then asks for group "0".
                if (data != null) {
                    newgroupId = data.getIntExtra("newgroupId", 0);
                    movePeople(String.valueOf(newgroupId));
                }

        }

    }

    /**
     * 得到用户信息
     */
    private void getUserInfo() {
        // The account id travels under the "phone" key together with the session token. NO_CACHE
        // sends every call to the server, and tag(this) files the request under this activity.
        final Map<String, String> map = new HashMap<>();
        map.put("phone", accId);
        map.put("token", token);
        OkGo.post(HttpUtils.getUserInfoUrl).tag(this)
                .cacheMode(CacheMode.NO_CACHE).params(map)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d(body);
                        Logger.json(body);
                        try {
                            UserInfoBean userInfoBean = JSON.parseObject(body, UserInfoBean.class);
                            if (userInfoBean != null) {
                                // Only state "200" fills the screen; any other state shows the
                                // server's msg as a toast. A body that fails to parse is only
                                // printed by the catch below, leaving the views unchanged.
                                if (TextUtils.equals("200", userInfoBean.getState())) {
                                    UserInfoData data = userInfoBean.getData();
                                    if (data != null) {
                                        String headUrl = data.getFace();
                                        // An empty face URL is replaced with "no" before loading,
                                        // with default_personimg passed for both of the fallback
                                        // drawable arguments.
                                        if (TextUtils.isEmpty(headUrl)) {
                                            headUrl = "no";
                                        }
                                        // The avatar load is skipped unless this callback is
                                        // running on the main thread.
                                        if (Util.isOnMainThread()) {
                                            GlideUtils.loadImgUtils(PersonaMessageActivity.this, headUrl, activityPersonalmessageHand, R.drawable.default_personimg, R.drawable.default_personimg);
                                        }
                                        nickNameStr = data.getNickname();
                                        // The follow image's selected state copies the server's
                                        // state flag, and the follow request later changes it
                                        // again.
                                        boolean state = data.isState();
                                        activityPersonalmessageAttitonImg.setSelected(state);

                                        activityPersonalmessageNicknameTxt.setText(data.getNickname());//昵称
                                        // Prefixing "" turns the count into a String, so setText
                                        // never receives a bare int that TextView would read as a
                                        // resource id.
                                        activityPersonalmessageFansNumTxt.setText("" + data.getFansi());
                                        activityPersonalmessageFollowNumTxt.setText("" + data.getAttention());
                                        activityPersonalmessageLivingaddressTxt.setText("现居: " + data.getAddress());
                                        // A sex code of 1 shows "男"; every other value, such as 0
                                        // or 2, shows "女".
                                        activityPersonalmessageSex.setText(data.getSex() == 1 ? "男" : "女");
                                        activityPersonalmessageHeight.setText(data.getHeight());
                                        activityPersonalmessageWeight.setText(data.getWeight());

                                        //老的分组ID
                                        GroupInfo groupinfo = data.getGroupinfo();
                                        // Without groupinfo, the earlier values of oldGroupId and
                                        // userId are kept.
                                        if (groupinfo != null) {
                                            oldGroupId = groupinfo.getGroup_id();
                                            userId = groupinfo.getUid();
                                        }
                                    }
                                } else {
                                    SmallFeatureUtils.Toast(userInfoBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 关注
     */
    private void getFollow() {
        final Map<String, String> map = new HashMap<>();
        // Only the target account and the token are sent; the reply's data.state then chooses the
        // toast and the image state.
        map.put("attentionUid", accId);
        map.put("token", token);
        OkGo.post(HttpUtils.followUrl).tag(this)
                .cacheMode(CacheMode.NO_CACHE).params(map)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d(body);
                        Logger.json(body);
                        JSONObject object;
                        try {
                            object = new JSONObject(body);
                            String state = object.optString("state");
                            // For "200", data.state is read: "1" shows the follow toast and clears
                            // the image's selection, and anything else shows the unfollow toast
                            // and selects it. "-1" opens login with request code 1001, and any
                            // other state is ignored.
                            if (state.equals("200")) {
                                JSONObject data = object.optJSONObject("data");
                                String state1 = data.optString("state");
                                if (state1.equals("1")) {
                                    SmallFeatureUtils.Toast("关注成功");
                                    activityPersonalmessageAttitonImg.setSelected(false);
                                } else {
                                    SmallFeatureUtils.Toast("取消关注");
                                    activityPersonalmessageAttitonImg.setSelected(true);
                                }
                            } else if (state.equals("-1")) {
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                // The login screen is opened with an empty "loginType" extra; when
                                // it returns, the 1001 case in onActivityResult fetches the
                                // profile again.
                                intent.putExtra("loginType", "");
                                intent.setClass(PersonaMessageActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 移动人到分组
     */
    private void movePeople(String newGroupId) {
        final Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // group1 carries the stored old group and group2 the picked one; for example, an old group
        // "5" and a pick of 7 post group1=5 and group2=7.
        map.put("group1", oldGroupId);
        map.put("group2", newGroupId);
        map.put("user_id", userId);
        OkGo.post(HttpUtils.getMovePeopleUrl).tag(this)
                .cacheMode(CacheMode.NO_CACHE).params(map)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d(body);
                        Logger.json(body);
                        JSONObject object;
                        try {
                            object = new JSONObject(body);
                            String state = object.optString("state");
                            // A "200" reply shows the success toast, and "-1" takes the same login
                            // path as getFollow.
                            if (state.equals("200")) {
                                JSONObject data = object.optJSONObject("data");
                                String state1 = data.optString("state");
                                SmallFeatureUtils.Toast("移动成功");
                            } else if (state.equals("-1")) {
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(PersonaMessageActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
