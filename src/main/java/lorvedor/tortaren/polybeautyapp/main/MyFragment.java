package lorvedor.tortaren.polybeautyapp.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.activity.GomyProjectActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.HealthMonitoringActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.HealthyDietActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyAdviceActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyAppointmentActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyAttentiolstActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyCollectionActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyExperiencelstActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyInformationActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyLiveroomActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyOrderActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyProjectActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyVouchersActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyWalletActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyinviteActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.SystemSettingsActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.TodayHealthyActivity;
import lorvedor.tortaren.polybeautyapp.myModel.mybag.MyBagActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.ShopMallActivity;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的（个人中心）：头部显示用户资料与关注、粉丝、心得数，下面各行进入"我的"各界面
 */
public class MyFragment extends BaseFragment {

    TextView titleTxt;
    ImageView personImg;
    TextView nicknameTxt;
    TextView followNumTxt;
    TextView fansNumTxt;
    TextView experienceNumTxt;
    LinearLayout followLin;
    LinearLayout fansLin;
    LinearLayout experienceLin;
    LinearLayout healthydietLin;
    LinearLayout healthycaretLin;
    LinearLayout testReportLin;
    LinearLayout gomyprojectLin;
    LinearLayout mywalletLin;
    LinearLayout vouchersLin;
    LinearLayout shopmallLin;
    LinearLayout myprojectLin;
    LinearLayout myorderLin;
    LinearLayout myappointmentLin;
    LinearLayout myliveHouseLin;
    LinearLayout myinviteLin;
    LinearLayout myCollectionLin;
    LinearLayout systemsetLin;
    LinearLayout mybagLin;
    /** 直播间一栏（含 myliveHouseLin 与分隔线），只对主播（UserSign 的 is_anchor 为 1）显示 */
    LinearLayout myliveroom;
    View myliveroomView;
    /** 我的咨询：普通用户的咨询会话，专家在咨询页查看，不显示此栏 */
    LinearLayout myadviceLin;
    LinearLayout myKefuLin;
    View myadviceView;
    ImageView headImgbg;
    ImageView personSexImg;
    /** 会员等级 */
    TextView circularTxt;
    /** 咨询会话的未读消息数 */
    TextView consultnumTxt;
    RelativeLayout headlayout;
    RotationLoadingView mProgressView;

    /** 客服电话（UserSign 返回） */
    private String kefuTel;
    private boolean canClick = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        titleTxt.setText("我的");
        // 状态栏透明，标题下移状态栏的高度
        titleTxt.setPadding(0, SmallFeatureUtils.getStatusBarHeight(mContext), 0, 0);

        String logintype = preferenceUtil.getString("logintype");
        if (TextUtils.equals(logintype, "expert")) {
            myadviceLin.setVisibility(View.GONE);
            myadviceView.setVisibility(View.GONE);
        } else {
            myadviceLin.setVisibility(View.VISIBLE);
            myadviceView.setVisibility(View.VISIBLE);
        }
        myliveroom.setVisibility(View.GONE);
        myliveroomView.setVisibility(View.GONE);

        String nickname = preferenceUtil.getString("nickname");
        nicknameTxt.setText(TextUtils.isEmpty(nickname) ? "昵称" : nickname);
        GlideUtils.loadImgUtils(mContext, "no", personImg, R.drawable.default_personimg, R.drawable.default_personimg);
    }

    @Override
    public void initListener() {
        personImg.setOnClickListener(this);
        nicknameTxt.setOnClickListener(this);
        followLin.setOnClickListener(this);
        fansLin.setOnClickListener(this);
        experienceLin.setOnClickListener(this);
        healthydietLin.setOnClickListener(this);
        healthycaretLin.setOnClickListener(this);
        testReportLin.setOnClickListener(this);
        gomyprojectLin.setOnClickListener(this);
        mywalletLin.setOnClickListener(this);
        vouchersLin.setOnClickListener(this);
        shopmallLin.setOnClickListener(this);
        myprojectLin.setOnClickListener(this);
        myorderLin.setOnClickListener(this);
        myappointmentLin.setOnClickListener(this);
        myliveHouseLin.setOnClickListener(this);
        myinviteLin.setOnClickListener(this);
        myCollectionLin.setOnClickListener(this);
        systemsetLin.setOnClickListener(this);
        mybagLin.setOnClickListener(this);
        myadviceLin.setOnClickListener(this);
        myKefuLin.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // 数据在 onResume 中请求，每次回到本页都刷新
        setShowDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        getUserSignUrl();
        getUnreadConsultNum();
    }

    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.fragment_my_personImg:
            case R.id.fragment_my_nicknameTxt:
                //编辑个人资料
                intent.setClass(mContext, MyInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_followLin:
                //关注
                intent.putExtra("intentType", "fainsList");
                intent.setClass(mContext, MyAttentiolstActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_fansLin:
                //粉丝
                intent.putExtra("intentType", "followList");
                intent.setClass(mContext, MyAttentiolstActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_experienceLin:
                //我的心得
                intent.setClass(mContext, MyExperiencelstActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_healthydietLin:
                //健康饮食
                intent.setClass(mContext, TodayHealthyActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_healthycaretLin:
                //健康监测
                intent.setClass(mContext, HealthMonitoringActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_testReportLin:
                //检测报告
                intent.setClass(mContext, HealthyDietActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_gomyprojectLin:
                //项目报名记录
                intent.setClass(mContext, GomyProjectActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_mywalletLin:
                //我的钱包
                intent.setClass(mContext, MyWalletActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_vouchersLin:
                //我的优惠券
                intent.setClass(mContext, MyVouchersActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_shopmallLin:
                //商城
                intent.setClass(mContext, ShopMallActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_myprojectLin:
                //我的项目
                intent.setClass(mContext, MyProjectActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_myorderLin:
                //我的订单
                intent.setClass(mContext, MyOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_myappointmentLin:
                //我的预约
                intent.setClass(mContext, MyAppointmentActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_myliveHouseLin:
                //我的直播间
                intent.setClass(mContext, MyLiveroomActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_myinviteLin:
                //邀请好友
                intent.setClass(mContext, MyinviteActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_myCollectionLin:
                //我的收藏
                intent.setClass(mContext, MyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_systemsetLin:
                //设置
                intent.setClass(mContext, SystemSettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_mybagLin:
                //我的卡包
                intent.setClass(mContext, MyBagActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_myadviceLin:
                //我的咨询
                intent.setClass(mContext, MyAdviceActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_mykefuLin:
                //联系客服
                if (TextUtils.isEmpty(kefuTel)) {
                    SmallFeatureUtils.Toast("暂无客服电话");
                } else {
                    SmallFeatureUtils.callPhone(getActivity(), kefuTel);
                }
                break;
        }
    }

    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    /**
     * 个人中心的用户资料与统计数
     */
    private void getUserSignUrl() {
        if (!canClick) return;
        canClick = false;
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<String>post(HttpUtils.getUserSignUrl)
                .tag(this)
                .cacheKey("getUserSignUrl")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        canClick = true;
                        setDissmisDialog();
                        parseUserSign(response.body(), false);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        canClick = true;
                        setDissmisDialog();
                        parseUserSign(response.body(), true);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        canClick = true;
                        setDissmisDialog();
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }
                });
    }

    private void parseUserSign(String body, boolean fromNet) {
        Logger.json(body);
        if (!isAdded()) return;
        try {
            JSONObject jsonObject = new JSONObject(body);
            String state = jsonObject.optString("state");
            if (state.equals("200")) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    setUserValue(data);
                }
            } else if (state.equals("-1")) {
                if (fromNet) {
                    SmallFeatureUtils.Toast("请重新登录");
                    Intent intent = new Intent();
                    intent.putExtra("loginType", "");
                    intent.setClass(mContext, LoginActivity.class);
                    startActivityForResult(intent, 1001);
                }
            } else {
                SmallFeatureUtils.Toast(jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setUserValue(JSONObject data) {
        String nickname = data.optString("nickname");
        String url = data.optString("url");
        String sex = data.optString("sex");
        String memberGrade = data.optString("memberGrade");
        String isAnchor = data.optString("is_anchor");
        kefuTel = data.optString("tel");

        if (TextUtils.isEmpty(nickname)) nickname = "昵称";
        if (TextUtils.isEmpty(memberGrade)) memberGrade = "1";
        nicknameTxt.setText(nickname);
        //1 男，2 女
        personSexImg.setSelected(TextUtils.equals(sex, "1"));
        circularTxt.setText(memberGrade);
        followNumTxt.setText(numStr(data.optString("follow_num")));
        fansNumTxt.setText(numStr(data.optString("fains_num")));
        experienceNumTxt.setText(numStr(data.optString("gains_num")));

        GlideUtils.loadImgUtils(mContext, TextUtils.isEmpty(url) ? "no" : url, personImg,
                R.drawable.default_personimg, R.drawable.default_personimg);
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.loadImgUtils(mContext, url, headImgbg, R.drawable.default_personimg, R.drawable.default_personimg);
        }

        //主播：显示我的直播间
        if (TextUtils.equals(isAnchor, "1")) {
            myliveroom.setVisibility(View.VISIBLE);
            myliveroomView.setVisibility(View.VISIBLE);
        } else {
            myliveroom.setVisibility(View.GONE);
            myliveroomView.setVisibility(View.GONE);
        }
    }

    private String numStr(String num) {
        return TextUtils.isEmpty(num) ? "0" : num;
    }

    /**
     * 咨询会话（云信最近联系人）的未读消息总数
     */
    private void getUnreadConsultNum() {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            consultnumTxt.setVisibility(View.GONE);
            return;
        }
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                if (!isAdded()) return;
                int unread = 0;
                if (recents != null) {
                    for (RecentContact contact : recents) {
                        unread += contact.getUnreadCount();
                    }
                }
                if (unread > 0) {
                    consultnumTxt.setVisibility(View.VISIBLE);
                    consultnumTxt.setText(unread > 99 ? "99+" : String.valueOf(unread));
                } else {
                    consultnumTxt.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // 重新登录后读取新的 token 再请求
            token = preferenceUtil.getString("token");
            refresh();
        }
    }
}
