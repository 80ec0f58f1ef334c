/*
 * Shows an end-of-live screen for a streamer, where the viewer can follow or unfollow them or go
 * to the main screen. A caller starts it through startLivePlayStopActivity, which packs five
 * strings into the intent. initViews reads them back under the same keys and fills the avatar,
 * background, name, money text and follow label. initListener routes taps on the back and follow
 * views to processClick. A follow tap posts the token and accid to the server, and the reply
 * decides which label the follow view shows.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lzy.okgo.OkGo;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarUtil;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePlayStopActivity extends BaseActivity {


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
    @BindView(R.id.notice_text_back)
    TextView noticeTextBack;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    /**
     * Copied from the launch intent in initViews; accid is later sent as the streamName parameter
     * of the follow request.
     */
    private String userAvatar;
    private String nickName;
    private String guanzhu;
    private String number;
    private String accid;


    /**
     * The extra keys written here must match the ones initViews reads. For guanzhu, "gone" hides
     * the follow view, "1" shows it as already followed, and any other value, null included, shows
     * it as not followed.
     */
    public static void startLivePlayStopActivity(Activity activity, String userAvatar, String nickName, String guanzhu, String number, String accid) {
        Intent intent = new Intent();
        intent.putExtra("userAvatar", userAvatar);
        intent.putExtra("nickName", nickName);
        intent.putExtra("guanzhu", guanzhu);
        intent.putExtra("number", number);
        intent.putExtra("accid",accid);
        intent.setClass(activity, LivePlayStopActivity.class);
        activity.startActivity(intent);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_liveplay_stop;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        StatusBarUtil.setImgTransparent(this);
        if (getIntent() != null) {
            userAvatar = getIntent().getStringExtra("userAvatar");
            nickName = getIntent().getStringExtra("nickName");
            guanzhu = getIntent().getStringExtra("guanzhu");
            number = getIntent().getStringExtra("number");
            accid = getIntent().getStringExtra("accid");
            // Images load only for a non-empty avatar URL, and the same URL fills both the small
            // avatar and the full-size background.
            if(!TextUtils.isEmpty(userAvatar)){
                GlideUtils.loadImgUtils( this, userAvatar, noticeImageAvatar, R.drawable.default_personimg, R.drawable.default_personimg);
                GlideUtils.loadImgUtils( this, userAvatar, noticeRootBg, R.drawable.default_personimg, R.drawable.default_personimg);
            }
        }
        // A missing extra leaves its field null, which setText shows as empty text.
        noticeTextName.setText(nickName);
        noticeTextMoney.setText(number);
        // The selected flag and the label are always set together, here and in the follow reply,
        // so the two stay in step.
        if (TextUtils.equals(guanzhu, "gone")) {
            noticeTextState.setVisibility(View.GONE);
        } else if (TextUtils.equals(guanzhu, "1")) {
            noticeTextState.setSelected(true);
            noticeTextState.setText("已关注");
        } else {
            noticeTextState.setSelected(false);
            noticeTextState.setText("关注");
        }
    }

    @Override
    public void initListener() {
        noticeTextBack.setOnClickListener(this);
        noticeTextState.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.notice_text_state:
                attentionAnchor();
                break;
            // Opens MainActivity before finishing this screen through AppManager, then calls
            // exitLiveDetaill; onBackPressed runs the same steps with the finish first.
            case R.id.notice_text_back:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(this);
                AppManager.getAppManager().exitLiveDetaill();
                break;
        }
    }


    /**
     * super.onBackPressed is not called; the screen is closed through AppManager instead, so the
     * back key ends on MainActivity just like the back view.
     */
    @Override
    public void onBackPressed() {
        AppManager.getAppManager().finishActivity(this);
        AppManager.getAppManager().exitLiveDetaill();
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }



    /**
     * Sends the same request whether or not the viewer already follows, and the label changes only
     * from the server's reply. For example, a reply {"status":"1","info":{"status":"0"}} shows the
     * unfollow toast and resets the label to "关注", while info.status "1" sets it to "已关注".
     */
    private void attentionAnchor() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("streamName", accid);
        // Logs only whether the token is empty, never its value.
        Logger.d("token--->" + (TextUtils.isEmpty(token) ? "empty" : "****"));
        // Tagged with this activity so OkGo can cancel it by tag, and sent with NO_CACHE so each
        // reply comes from the server.
        OkGo.<String>post(HttpUtils.getAnchorguanzhuUrl)
                .tag(this)//
                .cacheKey("getAnchorguanzhuUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only a toast appears, and the follow label keeps its current
                        // state.
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                         Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String resultString = response.body();
                        Logger.d(resultString);
                        Logger.json(resultString);
                        try {
                            // A body that is not JSON is caught below and printed. A missing outer
                            // status gives "" from optString, which matches neither branch, so the
                            // reply is ignored.
                            JSONObject mJ = new JSONObject(resultString);
                            String status=mJ.optString("status");
                           if(status.equals("1")){
                               JSONObject jsonArrareple = mJ.optJSONObject("info");
                                // A missing or non-object info leaves the label unchanged even
                                // when the outer status is "1".
                                if (jsonArrareple!=null) {
                                    if ((jsonArrareple.optString("status")).equals("1")) {
                                        SmallFeatureUtils.Toast("关注成功");
                                        noticeTextState.setSelected(true);
                                        noticeTextState.setText("已关注");
                                    } else {
                                        SmallFeatureUtils.Toast("取消关注");
                                        noticeTextState.setSelected(false);
                                        noticeTextState.setText("关注");
                                    }
                                }
                            }else if(status.equals("-1")){
                               // Outer status "-1" opens LoginActivity with an empty loginType and
                               // request code 1001 instead of changing the label.
                               Intent intent2 = new Intent();
                               intent2.putExtra("loginType", "");
                               intent2.setClass(LivePlayStopActivity.this, LoginActivity.class);
                               startActivityForResult(intent2,1001);
                           }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }


}
