/*
 * Shows a notice page for a live stream before the user enters it, and lets the user follow the
 * anchor or go on to buy the stream. initViews reads the intent extras and uses liveType to pick
 * which panel is visible. initData posts the token and liveId to fetch a NoticeBean, and its
 * success branch fills the views and stores the bean and the formatted start time. processClick
 * reads that stored state: follow calls attentionAnchor and pay hands price, face, nickname, theme
 * and time to BuyLiveActivity, so both do nothing until a "200" response has arrived. A "-1" state
 * or status from either request opens LoginActivity with request code 1001.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.content.Intent;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.base.PolyBeautyApplication;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.NoticeBean;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarUtil;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.notice_ll_bg)
    LinearLayout noticeLlBg;
    @BindView(R.id.notice_root_bg)
    ImageView noticeRootBg;
    @BindView(R.id.notice_image_avatar)
    ImageView noticeImageAvatar;
    @BindView(R.id.notice_text_name)
    TextView noticeTextName;
    @BindView(R.id.notice_text_state)
    TextView noticeTextState;
    @BindView(R.id.notice_text_info)
    TextView noticeTextInfo;
    @BindView(R.id.notice_text_time)
    TextView noticeTextTime;
    @BindView(R.id.notice_text_money)
    TextView noticeTextMoney;
    @BindView(R.id.notice_text_pay)
    TextView noticeTextPay;
    @BindView(R.id.notice_text_back)
    TextView noticeTextBack;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.dialog_liveseefinish_hintTitleTxt)
    TextView dialogLiveseefinishHintTitleTxt;
    @BindView(R.id.dialog_liveseefinish_hintTitleTxt2)
    TextView dialogLiveseefinishHintTitleTxt2;
    @BindView(R.id.notice_ll_trylook)
    LinearLayout noticeLlTrylook;
    @BindView(R.id.notice_ll_info)
    LinearLayout noticeLlInfo;
    /**
     * Live id from the intent; sent as "id" when fetching the notice and passed on to
     * BuyLiveActivity.
     */
    private String liveId;
    private String userAvatar;
    /**
     * Theme text from the intent; it is what noticeTextInfo shows after a successful load, not a
     * value from the response.
     */
    private String myLiveTheme;
    /**
     * "1" or "2" shows the try-look panel; any other value, null included, shows the info panel.
     */
    private String liveType;
    private String liveState;
    /**
     * Start time formatted in onSuccess; null until then, but it is only read in the pay branch,
     * which also requires noticeBean to be set.
     */
    private String time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initViews() {
        // Binding must run first: every @BindView field used below is null until ButterKnife fills
        // it.
        ButterKnife.bind(this);
        StatusBarUtil.setImgTransparent(this);
        // The spinner keeps turning until one of the response paths in initData hides headlayout
        // and stops it.
        mProgressView.startRotationAnimation();
        myLiveTheme = getIntent().getStringExtra("myLiveTheme");
        liveId = getIntent().getStringExtra("liveId");
        liveState = getIntent().getStringExtra("liveState");
        userAvatar = getIntent().getStringExtra("userAvatar");
        liveType = getIntent().getStringExtra("liveType");
        // The avatar and background come first from the intent; a successful load later replaces
        // both with the server's face image.
        if (!TextUtils.isEmpty(userAvatar)) {
            GlideUtils.loadImgUtils(this, userAvatar, noticeImageAvatar, R.drawable.default_personimg, R.drawable.default_personimg);
            GlideUtils.loadImgUtils(this, userAvatar, noticeRootBg, R.drawable.default_liveimg, R.drawable.default_liveimg);
        }
        // TextUtils.equals accepts null, so a missing liveType extra falls to the else branch.
        // Type "2" shows the same panel as "1" but sets its own title and back-button text.
        if (TextUtils.equals(liveType, "1")) {
            noticeLlTrylook.setVisibility(View.VISIBLE);
            noticeLlInfo.setVisibility(View.GONE);
        } else if (TextUtils.equals(liveType, "2")) {
            dialogLiveseefinishHintTitleTxt.setText("收费直播");
            noticeTextBack.setText("再想想");
            noticeLlTrylook.setVisibility(View.VISIBLE);
            noticeLlInfo.setVisibility(View.GONE);
        } else {
            noticeLlTrylook.setVisibility(View.GONE);
            noticeLlInfo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initListener() {
        // The activity itself is the listener, so these clicks arrive in processClick.
        noticeTextPay.setOnClickListener(this);
        noticeTextBack.setOnClickListener(this);
        noticeTextState.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Reads liveId, so initViews must already have run; if the extra was absent the id sent is
        // null.
        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("id", liveId);
        OkGo.<String>post(HttpUtils.getLiveWatchUrl)
                .tag(this)
                .cacheKey("zbbType")
                .cacheMode(CacheMode.NO_CACHE)
                .params(param)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String state = jsonObject.optString("state");
                            // Only "200" fills the page and sets noticeBean. Other states hide the
                            // loading overlay, and "-1" also opens login with request code 1001.
                            if (state.equals("200")) {
                                // This assignment is what enables the follow and pay buttons in
                                // processClick.
                                noticeBean = JSON.parseObject(jsonObject.optString("data"), NoticeBean.class);
                                String face = noticeBean.getFace();
                                // An empty face becomes "no" so both image loads get a non-empty
                                // string; with the options below, a failed load shows
                                // default_liveimg.
                                if (TextUtils.isEmpty(face)) {
                                    face = "no";
                                }
                                Logger.d("noticeBean--->" + noticeBean.toString());
                                GlideUtils.loadImgUtils(NoticeActivity.this, face, noticeImageAvatar, R.drawable.default_liveimg, R.drawable.default_liveimg);
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.drawable.default_liveimg)
                                        .error(R.drawable.default_liveimg)
                                        .priority(Priority.HIGH)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                                // Uses the application context with high priority and no disk
                                // caching for the background image.
                                Glide.with(PolyBeautyApplication.getInstance().getApplicationContext())
                                        .load(face)
                                        .apply(options)
                                        .into(noticeRootBg);
                                // The two checks run in this order, so a paid user on a stream
                                // that is not charged ends with the pay button INVISIBLE rather
                                // than GONE, because the second check overrides the first; the
                                // money text is GONE in that case.
                                if (noticeBean.isPay()) {
                                    //true代表付费用户
                                    noticeTextPay.setVisibility(View.GONE);
                                }
                                if (!noticeBean.isCharge()) {
                                    //false 该直播不需要付费
                                    noticeTextPay.setVisibility(View.INVISIBLE);
                                    noticeTextMoney.setVisibility(View.GONE);
                                }
                                noticeLlBg.setVisibility(View.VISIBLE);
                                headlayout.setVisibility(View.GONE);
                                mProgressView.stopRotationAnimation();
                                noticeTextName.setText(noticeBean.getNickname());
                                noticeTextInfo.setText(myLiveTheme);
                                // launch_time is passed as its string form together with the
                                // pattern; the result is kept in time for the buy screen as well
                                // as being shown here.
                                time = SmallFeatureUtils.getTimeYMDHMStr(String.valueOf(noticeBean.getLaunch_time()), "yyyy/MM/dd HH:mm");
                                noticeTextTime.setText("开播时间: " + time);
                                noticeTextMoney.setText("¥" + noticeBean.getPrice());
                                // The button's selected state mirrors whether the user already
                                // follows the anchor; attentionAnchor later sets it the same way.
                                if (!noticeBean.isAttentionAnchor()) {
                                    noticeTextState.setSelected(false);
                                    noticeTextState.setText("关注");
                                } else {
                                    noticeTextState.setSelected(true);
                                    noticeTextState.setText("已关注");
                                }
                            } else if (state.equals("-1")) {
                                // On "-1" the overlay is removed before LoginActivity opens for a
                                // result.
                                headlayout.setVisibility(View.GONE);
                                mProgressView.stopRotationAnimation();
                                Intent intent = new Intent();
                                intent.setClass(NoticeActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            } else {
                                // Any other state only hides the overlay: no toast, and noticeBean
                                // stays null.
                                headlayout.setVisibility(View.GONE);
                                mProgressView.stopRotationAnimation();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is logged, and the loading overlay is
                            // hidden.
                            e.printStackTrace();
                            SmallFeatureUtils.Toast("网络不给力，加载失败");
                            headlayout.setVisibility(View.GONE);
                            mProgressView.stopRotationAnimation();
                        }
                    }
                });
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            // Back finishes through AppManager; the other two cases need noticeBean, which only a
            // "200" response sets.
            case R.id.notice_text_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.notice_text_state:
                if (noticeBean != null) {
                    attentionAnchor();
                }
                break;
            case R.id.notice_text_pay:
                if (noticeBean != null) {
                    BuyLiveActivity.startBuyLiveActivity(this, liveState, liveId, noticeBean.getPrice(), noticeBean.getFace(),
                            noticeBean.getNickname(), myLiveTheme, time);
                }
                break;
        }
    }

    private NoticeBean noticeBean;

    /**
     * Posts the token and the anchor's accid as streamName, and the server decides whether this
     * follows or unfollows. An outer status "1" with an inner info.status "1" marks the button
     * followed, and any other inner status marks it unfollowed. An outer "-1" opens login with an
     * empty loginType extra. Other outer statuses, a missing info object and a non-JSON body
     * change nothing on screen.
     */
    private void attentionAnchor() {
        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        // Relies on noticeBean being non-null, which the guard in processClick ensures.
        param.put("streamName", noticeBean.getAccid());
        OkGo.<String>post(HttpUtils.getAnchorguanzhuUrl)
                .tag(this)
                .cacheKey("getAnchorguanzhuUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(param)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // Failure only shows a toast; the button keeps its current state.
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d(body);
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String status = jsonObject.optString("status");
                            if (status.equals("1")) {
                                JSONObject info = jsonObject.optJSONObject("info");
                                if (info != null) {
                                    String status1 = info.optString("status");
                                    if (status1.equals("1")) {
                                        SmallFeatureUtils.Toast("关注成功");
                                        noticeTextState.setSelected(true);
                                        noticeTextState.setText("已关注");
                                    } else {
                                        SmallFeatureUtils.Toast("取消关注");
                                        noticeTextState.setSelected(false);
                                        noticeTextState.setText("关注");
                                    }
                                }
                            } else if (status.equals("-1")) {
                                Intent intent = new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(NoticeActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
