/*
 * Shows one appointment's details and lets the user rate it with four star bars and a text
 * comment, or shows an earlier rating read-only. onCreate reads the saved token and the intent
 * extras, wires the listeners, then posts makeId to fetch the details, which setViewValue writes
 * into the views. Each bar's listener stores its value in its own float field, and the submit
 * click posts those four floats with the comment text. A server state of "-1" from either request
 * opens the login screen with request code 1001. onActivityResult fetches the details again only
 * when the stored token has changed.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.tortaren.myapp.prefs.PreferencesHelper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.zhy.autolayout.AutoLayoutActivity;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MakeinfoBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MakeinfoData;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MakeinfoScore;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAppointEvaluateActivity extends AutoLayoutActivity implements View.OnClickListener {


    /**
     * Read in onCreate and read again in onActivityResult, so the two token values can be
     * compared.
     */
    protected PreferencesHelper preferenceUtil;

    @BindView(R.id.activity_orderappoint_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_orderappoint_closeLinlayout)
    LinearLayout closeLinlayout;
    @BindView(R.id.activity_orderappoint_publishImg)
    ImageView publishImg;
    @BindView(R.id.activity_orderappoint_storeNameTxt)
    TextView storeNameTxt;
    @BindView(R.id.activity_orderappoint_projectImg)
    ImageView projectImg;
    @BindView(R.id.activity_orderappoint_projectNameTxt)
    TextView projectNameTxt;
    @BindView(R.id.recycleview_appointitem_liveTimeTxt)
    TextView liveTimeTxt;
    @BindView(R.id.activity_orderappoint_appointTimeTxt)
    TextView appointTimeTxt;
    @BindView(R.id.activity_orderappoint_storeScoreRating)
    RatingBar storeScoreRating;
    @BindView(R.id.activity_orderappoint_serviceScoreRating)
    RatingBar serviceScoreRating;
    @BindView(R.id.activity_orderappoint_appearanceScoreRating)
    RatingBar appearanceScoreRating;
    @BindView(R.id.activity_orderappoint_serviceattitudeScoreRating)
    RatingBar serviceattitudeScoreRating;
    @BindView(R.id.activity_orderappoint_contentEdittext)
    EditText contentEdittext;
    @BindView(R.id.activity_orderappoint_submintTxt)
    TextView submintTxt;
    @BindView(R.id.activity_orderappoint_scroeType)
    TextView scroeType;

    /**
     * Session token sent with both requests; onActivityResult replaces it when login stored a
     * different one.
     */
    private String token;
    /**
     * Sent by getMakeinfoUrl to fetch the details; it is not used by the score post.
     */
    private String makeId;
    private String storeImg;

    /**
     * Each score starts at 5, so a submit without touching a bar sends "5.0" for it, the text
     * String.valueOf gives for 5f.
     */
    private float store_milieuFl = 5;
    private float project_effectFl = 5;
    private float staff_attitudeFl = 5;
    private float staff_faceFl = 5;
    private String appointStatus;
    /**
     * Sent as the "makeId" parameter of the score post.
     */
    private String orderId;

    public int getLayoutId() {
        return R.layout.activity_orderappoint_evaluate;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because ButterKnife.bind looks up the views in the window's
        // decor view.
        setContentView(R.layout.activity_orderappoint_evaluate);
        AppManager.getAppManager().addActivity(this);

        preferenceUtil = new PreferencesHelper(this);
        token = preferenceUtil.getString("token");
        // The order matters: initViews binds the fields that initListener then dereferences, and
        // initData starts the request last.
        initViews();
        initListener();
        initData();
    }

    public void initViews() {
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // getStringExtra returns null for an absent key; a null or empty appointStatus skips
            // the lock below.
            makeId = getIntent().getStringExtra("makeId");
            orderId = getIntent().getStringExtra("orderId");
            storeImg = getIntent().getStringExtra("storeImg");
            appointStatus = getIntent().getStringExtra("appointStatus");
        }
        if (!TextUtils.isEmpty(appointStatus)) {
            // Locks only the four bars, from the intent alone and before any reply; setViewValue
            // later sets the final state from the server's makeStatus and can undo this.
            if (appointStatus.equals("3")) {
                //判断不可做评价-----------------
                storeScoreRating.setClickable(false);
                serviceScoreRating.setClickable(false);
                appearanceScoreRating.setClickable(false);
                serviceattitudeScoreRating.setClickable(false);
            }
        }
    }


    public void initListener() {
        publishImg.setOnClickListener(this);
        closeLinlayout.setOnClickListener(this);
        submintTxt.setOnClickListener(this);
        // Each listener overwrites the field that getAddscoreUrl reads at submit time: store bar
        // to store_milieu, service bar to project_effect, appearance bar to staff_face, attitude
        // bar to staff_attitude.
        storeScoreRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                Logger.d("storeScoreRating---》ratingCount" + ratingCount);
                store_milieuFl = ratingCount;
            }
        });

        serviceScoreRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                Logger.d("serviceScoreRating---》ratingCount" + ratingCount);
                project_effectFl = ratingCount;
            }
        });
        appearanceScoreRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                Logger.d("appearanceScoreRating---》ratingCount" + ratingCount);
                //技师颜值
                staff_faceFl = ratingCount;
            }
        });
        serviceattitudeScoreRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                Logger.d("serviceattitudeScoreRating---》ratingCount" + ratingCount);
                //技师态度
                staff_attitudeFl = ratingCount;
            }
        });
    }

    public void initData() {
        getMakeinfoUrl();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The store image and the close layout share this branch; both finish through
            // AppManager.
            case R.id.activity_orderappoint_publishImg:
            case R.id.activity_orderappoint_closeLinlayout: {
                AppManager.getAppManager().finishActivity(this);
            }
            break;
            case R.id.activity_orderappoint_submintTxt:
                getAddscoreUrl();
                break;
        }


    }

    /**
     * Posts the current four floats plus the comment text; an untouched editor sends an empty
     * string, since getText().toString() does not return null.
     */
    private void getAddscoreUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("makeId", orderId);
        params.put("store_milieu", String.valueOf(store_milieuFl));
        params.put("project_effect", String.valueOf(project_effectFl));
        params.put("staff_attitude", String.valueOf(staff_attitudeFl));
        params.put("staff_face", String.valueOf(staff_faceFl));
        params.put("comments", contentEdittext.getText().toString());
        PostRequest postRequest = OkGo.post(HttpUtils.getAddscoreUrl).tag(this);
        postRequest.params(params);
        // StringDialogCallback is built with this activity; onSuccess receives the raw body as a
        // string.
        postRequest.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String data = response.body();
                Logger.d(data);
                Logger.json(data);
                Gson gson = new Gson();
                Intent intent = new Intent();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject != null) {
                        String msg = jsonObject.optString("msg");
                        // optString returns an empty string for a missing key, so the equals calls
                        // below cannot throw; a state outside the three handled ones does nothing.
                        String state = jsonObject.optString("state");
                        // On "200" the caller receives RESULT_OK and this screen closes.
                        if (state.equals("200")) {

                            SmallFeatureUtils.Toast("评分成功");
                            setResult(RESULT_OK, new Intent());
                            AppManager.getAppManager().finishActivity(OrderAppointEvaluateActivity.this);

                        } else if (state.equals("-1")) {
                            // On "-1" the login screen opens; its result goes to onActivityResult,
                            // which fetches the details again but does not repeat the submit.
                            intent.putExtra("loginType", "");
                            intent.setClass(OrderAppointEvaluateActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 1001);
                        } else if (state.equals("400")) {
                            // On "400" the server's own msg text is shown.
                            SmallFeatureUtils.Toast(msg);

                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only printed; the user sees no message.
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login that stored a new token reloads; backing out of login does not.
        String newToken = preferenceUtil.getString("token");
        // TextUtils.equals also treats two nulls as equal, so no reload happens when there is
        // still no token.
        if (TextUtils.equals(newToken, token)) {
            return;
        }
        token = newToken;
        getMakeinfoUrl();


    }

    /**
     * Fetches the appointment with token and makeId. On "200" the whole body is parsed into
     * MakeinfoBean with Gson, and its data goes to setViewValue; a null bean or null data leaves
     * the views as the layout set them.
     */
    private void getMakeinfoUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("makeId", makeId);
        PostRequest postRequest = OkGo.post(HttpUtils.getMakeinfoUrl).tag(this);
        postRequest.params(params);
        postRequest.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String data = response.body();
                Logger.d(data);
                Logger.json(data);
                Gson gson = new Gson();
                MakeinfoBean bean = null;
                Intent intent = new Intent();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (null != jsonObject) {
                        String state = jsonObject.optString("state");
                        if (TextUtils.equals(state, "200")) {
                            bean = gson.fromJson(data, MakeinfoBean.class);
                            if (bean != null) {
                                MakeinfoData data1 = bean.getData();
                                if (data1 != null) {
                                    setViewValue(data1);
                                }
                            }
                        } else if (TextUtils.equals(state, "-1")) {
                            intent.setClass(OrderAppointEvaluateActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 1001);
                            // Unlike the submit path, this "-1" branch also shows a re-login
                            // toast.
                            SmallFeatureUtils.Toast("请重新登录");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Writes one appointment into the views and picks the editable or the read-only mode from
     * makeStatus.
     */
    public void setViewValue(MakeinfoData data) {
        if (data != null) {

            // The store image comes from the intent extra, not from the reply data.
            GlideUtils.loadImgUtils(this, storeImg, publishImg, R.drawable.default_personimg, R.drawable.default_personimg);
            String storeName = data.getStoreName();//店名
            // An empty store name or project name shows the fixed placeholder text instead.
            if (TextUtils.isEmpty(storeName)) {
                storeName = "店名";
            }
            storeNameTxt.setText(storeName);

            String projectImg = data.getProjectImg();//项目图片
            int windowWith = SmallFeatureUtils.getWindowWith();
            // The project image is loaded only on the main thread. Otherwise the view keeps
            // what the layout gives it.
            if (Util.isOnMainThread()) {
                GlideUtils.loadImgUtils(this, projectImg, this.projectImg, R.drawable.projecticon, R.drawable.projecticon);
            }
            String makeTime = data.getMakeTime();//预约时间
            String projectName = data.getProjectName();//项目名称
            if (TextUtils.isEmpty(projectName)) {
                projectName = "项目";
            }
            projectNameTxt.setText(projectName);
            appointTimeTxt.setText(makeTime);

            String makeStatus = data.getMakeStatus();
            // An empty status becomes "1", which falls into the editable branch.
            if (TextUtils.isEmpty(makeStatus)) {
                makeStatus = "1";
            }
            // Status "3" is read-only: the bars and the editor stop taking input and submit is
            // hidden.
            if (makeStatus.equals("3")) {
                //判断可不可做评价-----------------
                storeScoreRating.setClickable(false);
                serviceScoreRating.setClickable(false);
                appearanceScoreRating.setClickable(false);
                serviceattitudeScoreRating.setClickable(false);
                contentEdittext.setFocusable(false);
                contentEdittext.setFocusableInTouchMode(false);
                submintTxt.setVisibility(View.GONE);
                MakeinfoScore score = data.getScore();//评分信息
                // With a null score, the bars and the text keep whatever they showed before.
                if (score != null) {
                    //设置评分
                    String store_milieu = score.getStore_milieu();
                    // Each of the four scores uses the same fallback: empty text becomes "5.0",
                    // and text that fails to parse leaves 5.0f through the empty catch. For
                    // example "4.5" gives 4.5f and "abc" gives 5.0f.
                    if (TextUtils.isEmpty(store_milieu)) {
                        store_milieu = "5.0";
                    }
                    float storeScoreFl = 5.0f;
                    try {
                        storeScoreFl = Float.parseFloat(store_milieu);
                    } catch (Exception e) {

                    }
                    String project_effect = score.getProject_effect();
                    if (TextUtils.isEmpty(project_effect)) {
                        project_effect = "5.0";
                    }
                    float serviceScoreFl = 5.0f;
                    try {
                        serviceScoreFl = Float.parseFloat(project_effect);
                    } catch (Exception e) {

                    }
                    String staff_attitude = score.getStaff_attitude();
                    if (TextUtils.isEmpty(staff_attitude)) {
                        staff_attitude = "5.0";
                    }
                    float serviceattitudeScoreFl = 5.0f;
                    try {
                        serviceattitudeScoreFl = Float.parseFloat(staff_attitude);
                    } catch (Exception e) {

                    }
                    String staff_face = score.getStaff_face();
                    if (TextUtils.isEmpty(staff_face)) {
                        staff_face = "5.0";
                    }
                    //技师颜值
                    float appearanceScoreFl = 5.0f;
                    try {
                        appearanceScoreFl = Float.parseFloat(staff_face);
                    } catch (Exception e) {

                    }

                    storeScoreRating.setStar(storeScoreFl);
                    serviceScoreRating.setStar(serviceScoreFl);
                    serviceattitudeScoreRating.setStar(serviceattitudeScoreFl);
                    appearanceScoreRating.setStar(appearanceScoreFl);


                    String staff_txt = score.getStaff_txt();//评计内容
                    // A null staff_txt leaves the editor empty.
                    contentEdittext.setText(staff_txt);
                }
            } else {
                //判断可不可做评价-----------------
                storeScoreRating.setClickable(true);
                // Any status other than "3" turns every input back on and shows submit again,
                // undoing a lock that initViews set from appointStatus.
                serviceScoreRating.setClickable(true);
                appearanceScoreRating.setClickable(true);
                serviceattitudeScoreRating.setClickable(true);
                submintTxt.setVisibility(View.VISIBLE);
                contentEdittext.setFocusable(true);
                contentEdittext.setFocusableInTouchMode(true);

            }

        }

    }
}
