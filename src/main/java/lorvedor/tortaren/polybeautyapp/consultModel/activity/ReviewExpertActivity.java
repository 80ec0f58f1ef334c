/*
 * Lets the user rate an expert with a star bar and a text comment, then posts both to the server.
 * initViews pushes the header below the status bar and reads the expert ID from the launching
 * Intent. initListener routes clicks on the back and save areas to processClick and keeps the
 * latest star value in scoreFl. saveExpertComment checks the text, then posts token, score,
 * content and expert_id. A "200" reply returns RESULT_OK and closes the screen, while a "-1" reply
 * opens the login screen and leaves this one open.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价专家
 */

public class ReviewExpertActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind in initViews, so they are null until that
     * call has run.
     */
    @BindView(R.id.activity_reviewexpert_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_reviewexpert_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_reviewexpert_rightSaveRelayout)
    RelativeLayout rightSaveRelayout;
    @BindView(R.id.activity_reviewexpert_storeScoreRating)
    RatingBar storeScoreRating;
    @BindView(R.id.activity_reviewexpert_contentEditTxt)
    EditText contentEditTxt;

    /**
     * Sent as the expert_id parameter; it stays null if the launching Intent has no "expertId"
     * extra.
     */
    private String expertId;//专家Id
    private String httpType;
    /**
     * Starts at 5, so a comment saved without touching the bar sends "5.0"; the rating listener
     * overwrites it on each change.
     */
    private float scoreFl = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_expert;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // marginTop is a base-class field; the header's top margin is set to the status bar height
        // so the header is not drawn under it.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast only succeeds while the header's parent in the layout is a LinearLayout; any
        // other parent throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        if (getIntent() != null) {
            expertId = getIntent().getStringExtra("expertId");
            httpType = getIntent().getStringExtra("type");
        }

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        rightSaveRelayout.setOnClickListener(this);
        // Only the value is stored here; nothing is sent until the save area is clicked.
        storeScoreRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                Logger.d("serviceattitudeScoreRating---》ratingCount" + ratingCount);
                scoreFl = ratingCount;
            }
        });
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.activity_reviewexpert_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_reviewexpert_rightSaveRelayout:
                saveExpertComment();
                break;
        }
    }

    private void saveExpertComment() {
        // trim() makes whitespace-only input count as empty, so it gets the prompt and no request
        // is made.
        String commetStr = contentEditTxt.getText().toString().trim();
        if (TextUtils.isEmpty(commetStr)) {
            SmallFeatureUtils.Toast("请输入评价内容!");
        } else {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("token", token);
            // String.valueOf on the float gives text such as "4.5" for 4.5f or "5.0" for the
            // default.
            paramsMap.put("score", String.valueOf(scoreFl));
            paramsMap.put("content", commetStr);
            paramsMap.put("expert_id", expertId);
            // The request is tagged with this activity and NO_CACHE is set, so every save goes to
            // the server rather than to a stored reply.
            OkGo.<String>post(HttpUtils.saveExpertComments)
                    .tag(this)
                    .cacheKey("saveExpertComments")
                    .cacheMode(CacheMode.NO_CACHE)
                    .params(paramsMap)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String jsonStr = response.body();
                            Logger.json(jsonStr);
                            try {
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                // optString returns an empty string for a missing key, so the
                                // equals checks cannot throw; any state other than "200" or "-1"
                                // ends with no message.
                                String state = jsonObject.optString("state");
                                String msg = jsonObject.optString("msg");
                                if (state.equals("200")) {
                                    SmallFeatureUtils.Toast(msg);
                                    // The result is set before finishing so the calling screen
                                    // receives RESULT_OK.
                                    setResult(RESULT_OK, new Intent());
                                    AppManager.getAppManager().finishActivity(ReviewExpertActivity.this);
                                } else if (state.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    Intent intentLogin = new Intent();
                                    intentLogin.putExtra("loginType", "");
                                    intentLogin.setClass(ReviewExpertActivity.this, LoginActivity.class);
                                    // Login is started for a result with request code 1001 and
                                    // this screen is not finished, so the typed comment and rating
                                    // stay in place.
                                    ReviewExpertActivity.this.startActivityForResult(intentLogin, 1001);
                                }
                            } catch (JSONException e1) {
                                // A reply that is not valid JSON is only printed; the user sees no
                                // message.
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Logger.d(String.valueOf(response.body()));
                            Logger.d("网络什么情况");
                            SmallFeatureUtils.Toast("请求失败，请重试...");
                        }
                    });
        }
    }
}
