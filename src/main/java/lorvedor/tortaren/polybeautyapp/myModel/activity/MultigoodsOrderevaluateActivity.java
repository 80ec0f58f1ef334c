/*
 * Lets the user score the delivery of a multi-item order and open a separate evaluation screen for
 * each item. initViews reads the order, the goods list and any existing delivery scores from the
 * "bundle" extra, and links the two rating bars to expressFl and expressLongFl. Tapping a list row
 * calls back into multiGoods, which opens OrderEvaluationActivity with request 1001.
 * onActivityResult then marks that item as evaluated. The submit button posts both delivery
 * scores, and a "200" state finishes the screen with evaluateType "has".
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.MultigoodsLstAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.GoodsInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MultiGoods;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's callback interface so that a tapped row reaches multiGoods.
 */
public class MultigoodsOrderevaluateActivity extends BaseActivity implements MultigoodsLstAdapter.MultiGoodsOrderStateInterface {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_multigoods_submitTxtView)
    TextView submitTxtView;
    @BindView(R.id.activity_multigoods_expressPackageRating)
    RatingBar expressPackageRating;
    @BindView(R.id.activity_multigoods_deliverySpeedRating)
    RatingBar deliverySpeedRating;
    @BindView(R.id.activity_multigoods_goodsRecyclerView)
    RecyclerView goodsRecyclerView;
    private LinearLayoutManager verlinlayout;
    private MultigoodsLstAdapter multigoodsLstAdapter;
    private MultiGoods multiGoods;
    private List<GoodsInfo> multigoodsLst;
    /**
     * Filled from the launching bundle in initViews; orderID is reused both when opening an item's
     * evaluation and when posting the delivery scores.
     */
    private String orderID, goodsID, canevent, is_express, express, expressLong;
    /**
     * The item last opened for evaluation, set in multiGoods and matched in onActivityResult;
     * separate from goodsID, which comes from the bundle.
     */
    private String goodsid;
    /**
     * Packaging and delivery-speed scores that are posted on submit; they start at 5 and the
     * listeners keep them equal to the last value the user picked on each bar.
     */
    private float expressFl = 5, expressLongFl = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_multigoods_orderevaluate;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Each listener only copies the new count into its field, so publishRatingUrl sends
        // whatever the bars last showed.
        expressPackageRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                Logger.d("storeScoreRating---》ratingCount" + RatingCount);
                expressFl = RatingCount;
            }
        });
        deliverySpeedRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                Logger.d("storeScoreRating---》ratingCount" + RatingCount);
                expressLongFl = RatingCount;
            }
        });
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                orderID = bundle.getString("orderID");
                goodsID = bundle.getString("goodsID");
                canevent = bundle.getString("canevent");

                is_express = bundle.getString("is_express");
                express = bundle.getString("express");
                expressLong = bundle.getString("expressLong");
                // An is_express of "1" means scores already exist: they are shown and the submit
                // button is hidden. For example, express "4.5" gives 4.5, while a null or
                // non-numeric value makes parseFloat throw, so that score falls back to 5. If
                // is_express is null or empty, neither branch runs: the fields stay at 5, the bars
                // are not set and the submit visibility is left as it was.
                if (!TextUtils.isEmpty(is_express)) {
                    if (is_express.equals("1")) {
                        try {
                            expressFl = Float.parseFloat(express);
                        } catch (Exception e) {
                            expressFl = 5;
                        }
                        try {
                            expressLongFl = Float.parseFloat(expressLong);
                        } catch (Exception e) {
                            expressLongFl = 5;
                        }
                        expressPackageRating.setStar(expressFl);
                        deliverySpeedRating.setStar(expressLongFl);
                        submitTxtView.setVisibility(View.GONE);
                    } else {
                        submitTxtView.setVisibility(View.VISIBLE);
                        expressFl = 5;
                        expressLongFl = 5;
                        expressPackageRating.setStar(expressFl);
                        deliverySpeedRating.setStar(expressLongFl);
                    }
                }
                // If there is no "multiGoods" entry, multigoodsLst stays null and initData leaves
                // the adapter empty.
                multiGoods = (MultiGoods) bundle.getSerializable("multiGoods");
                if (multiGoods != null) {
                    multigoodsLst = multiGoods.getGoodsinfoLst();
                }
            }
        }
        goodsRecyclerView.setHasFixedSize(true);
        goodsRecyclerView.setNestedScrollingEnabled(false);
        titleTxt.setText("评价");
        titleTxt.setTextColor(Color.parseColor("#333333"));
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        // Pushes the header below the status bar by using the inherited marginTop; the cast
        // requires the header's parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        // The adapter is created here because initListener registers the callback on it and
        // initData fills it.
        multigoodsLstAdapter = new MultigoodsLstAdapter(this);
        verlinlayout = new LinearLayoutManager(this);
        verlinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        goodsRecyclerView.setLayoutManager(verlinlayout);
        goodsRecyclerView.setAdapter(multigoodsLstAdapter);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        submitTxtView.setOnClickListener(this);
        multigoodsLstAdapter.setMultiGoodsOrderStateInterface(this);
    }

    @Override
    public void initData() {
        if (multiGoods != null) {
            // Hands the adapter the same list object that onActivityResult later changes in place.
            multigoodsLstAdapter.setmDates(multigoodsLst);
        }
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                // Going back returns evaluateType "ha", which differs from the "has" that is sent
                // only after a successful submit.
                Intent intent = new Intent();
                intent.putExtra("evaluateType", "ha");
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_multigoods_submitTxtView:
                publishRatingUrl();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("evaluateType", "ha");
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void multiGoods(String goodsid, String canEvent, String imagePath) {
        // Remembered so that the result for request 1001 can be matched to this row.
        this.goodsid = goodsid;
        Intent intent = new Intent();
        intent.putExtra("orderID", orderID);
        intent.putExtra("goodsID", goodsid);
        intent.putExtra("canevent", canEvent);
        intent.putExtra("imgpathUrl", imagePath);
        intent.setClass(this, OrderEvaluationActivity.class);
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a "has" result, every row whose id equals the remembered goodsid gets is_evaluate
        // "1", and the adapter is given the list again so the rows redraw. Any other result,
        // including "ha", leaves the list unchanged.
        if (requestCode == 1001) {
            String evaluateType = data.getStringExtra("evaluateType");
            if (!TextUtils.isEmpty(evaluateType) && evaluateType.equals("has")) {
                if (multigoodsLst != null) {
                    for (int i = 0; i < multigoodsLst.size(); i++) {
                        GoodsInfo goodsInfo = multigoodsLst.get(i);
                        if (goodsInfo != null) {
                            String id = goodsInfo.getId();
                            if (!TextUtils.isEmpty(goodsid)) {
                                if (id.equals(goodsid)) {
                                    goodsInfo.setIs_evaluate("1");
                                    multigoodsLst.set(i, goodsInfo);
                                }
                            }
                        }
                    }
                }
                multigoodsLstAdapter.setmDates(multigoodsLst);
            }
        }

    }

    /**
     * Posts the order-level delivery scores with the inherited token. goods_id, score and content
     * are sent empty, so only express and express_long carry values; for example, bars at 4 and 5
     * send "4.0" and "5.0".
     */
    private void publishRatingUrl() {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("token", token);
        maps.put("order_id", orderID);
        maps.put("goods_id", "");
        maps.put("score", "");
        maps.put("content", "");
        maps.put("express", String.valueOf(expressFl));
        maps.put("express_long", String.valueOf(expressLongFl));
        // Tagged with this activity and sent with NO_CACHE, so every submit goes to the network.
        OkGo.<String>post(HttpUtils.getGoodsScoreUrl).tag(this).cacheKey("getGoodsScoreUrl").cacheMode(CacheMode.NO_CACHE).params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginStr = response.body();
                        Logger.json(loginStr);
                        try {
                            JSONObject jsonObject = new JSONObject(loginStr);
                            // The response's "state" field decides the outcome; a missing field
                            // yields an empty string, which matches neither branch.
                            String jsonName = jsonObject.optString("state");
                            if (jsonName.equals("200")) {
                                Intent inten = new Intent();
                                inten.putExtra("evaluateType", "has");
                                setResult(RESULT_OK, inten);
                                AppManager.getAppManager().finishActivity(MultigoodsOrderevaluateActivity.this);
                            } else if (jsonName.equals("-1")) {
                                Intent intent1 = new Intent();
                                intent1.setClass(MultigoodsOrderevaluateActivity.this, LoginActivity.class);
                                startActivityForResult(intent1, 1001);
                            }

                        } catch (JSONException e) {
                            // If the body is not valid JSON, the trace is printed and the screen
                            // stays open with no message.
                            e.printStackTrace();
                        }


                    }

                });
    }
}
