/*
 * Collects free-text feedback and posts it, with the user's token, to the feedback endpoint; the
 * screen closes once the server answers with state "200". initViews binds the views and pushes the
 * header below the status bar. initListener registers the back and send controls, and processClick
 * routes them to finishing the screen or to getFeedbackUrl. Every request outcome ends in a toast:
 * the server's msg, a fallback text, or a failure text for bad JSON or a network error.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the marginTop and token fields from BaseActivity. The view fields are filled by
 * ButterKnife.bind in initViews.
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_feedback_feedbackTxt)
    TextView feedbackTxt;
    @BindView(R.id.activity_feedback_opinionEdittxt)
    EditText opinionEdittxt;


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initViews() {

        // Binding must come first, because every view field used below and in initListener stays
        // null until it runs.
        ButterKnife.bind(this);
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        // The top margin is set to the status bar height so the white header starts just under the
        // bar.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast requires the header's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams linparms = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linparms.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(linparms);
        titleTxt.setTextColor(Color.parseColor("#333333"));
        titleTxt.setText("意见反馈");

    }

    @Override
    public void initListener() {
        // Both views use the activity as listener, and processClick tells them apart by view id.
        feedbackTxt.setOnClickListener(this);
        leftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_feedback_feedbackTxt:
                getFeedbackUrl();
                break;

        }
    }

    /**
     * 意见反馈
     */
    private void getFeedbackUrl() {
        // Trimming makes whitespace-only input count as empty, so "   " becomes "" and gets a
        // toast without sending a request.
        String contentstr = opinionEdittxt.getText().toString().trim();
        if (TextUtils.isEmpty(contentstr)){
            SmallFeatureUtils.Toast("请输入反馈内容");
            return;
        }
        // token comes from BaseActivity, content is the trimmed text, and utype is always "1".
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("content",contentstr);
        params.put("utype","1");
        // tag(this) ties the request to this activity so it can be cancelled by tag. With NO_CACHE
        // the cacheKey is neither read nor written.
        OkGo.<String>post(HttpUtils.getFeedbackUrl)
                .tag(this)
                .cacheKey("getFeedbackUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonstr = response.body();
                        Logger.d(jsonstr);
                        Logger.json(jsonstr);

                        try {
                            JSONObject jsonObject = new JSONObject(jsonstr);
                            // optString returns "" for a missing key, so the equals checks below
                            // cannot throw; a missing state is treated like any non-"200" state.
                            String state = jsonObject.optString("state");
                            String msg = jsonObject.optString("msg");
                            // A missing or empty msg falls back to the success text for state
                            // "200", and to the failure text otherwise.
                            if (TextUtils.isEmpty(msg)){
                                msg = state.equals("200") ? "反馈成功" : "请求失败,请重试...";
                            }

                            // Only state "200" closes the screen. Any other state keeps the text
                            // so the user can send again, and a toast is still shown.
                            if (state.equals("200")) {
                                AppManager.getAppManager().finishActivity(FeedbackActivity.this);
                            }
                                SmallFeatureUtils.Toast(msg);

                        } catch (JSONException e) {
                            // A body that is not JSON is printed and a failure toast is shown; the
                            // screen stays open.
                            e.printStackTrace();
                            SmallFeatureUtils.Toast("请求失败,请重试...");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // String.valueOf prints "null" when the error response has no body.
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("请求失败,请重试...");
                    }
                });
    }


}
