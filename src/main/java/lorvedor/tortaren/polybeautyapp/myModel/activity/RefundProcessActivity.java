/*
 * Shows the cancel and refund progress of one order: its order code, reason, current stage and a
 * list of steps. initViews registers the screen with AppManager's refund group, reads the orderId
 * extra and sets up a vertical RecyclerView with RefundProcessAdapter. initData shows the loading
 * view and posts the token and order id with OkGo. The reply decides the outcome: state 200 fills
 * the views through setRefundProgressValue, state -1 opens LoginActivity for a result, and a
 * network error shows a toast. Both the header back area and the system back key set RESULT_OK and
 * call exitRefundActivity.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.RefundProcessAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.DataItt;
import lorvedor.tortaren.polybeautyapp.myModel.bean.RefundLongListBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.RefundLongListData;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundProcessActivity extends BaseActivity {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_refundprocess_orderNumTxt)
    TextView orderNumTxt;
    @BindView(R.id.activity_refundprocess_refundReasonsTxt)
    TextView refundReasonsTxt;
    @BindView(R.id.activity_refundprocess_refundProgressTxt)
    TextView refundProgressTxt;
    @BindView(R.id.activity_refundprocess_mRecycleView)
    RecyclerView mRecycleView;
    //加载动画
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.activity_refundprocess_headlinlayout)
    LinearLayout headlinlayout;

    /**
     * Created once in initViews; setRefundProgressValue later pushes the step list into this same
     * instance.
     */
    private RefundProcessAdapter processAdapter;

    private LinearLayoutManager verlinlayoutManager;
    //传递过来的变量
    private String orderid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_process;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Joins the refund group that exitRefundActivity acts on when the user leaves this screen.
        AppManager.getAppManager().addRefundActivity(RefundProcessActivity.this);

        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast requires the header's parent to be a LinearLayout; the top margin keeps the
        // header below the status bar.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linearParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(linearParams);
        titleTxt.setText("取消/退款进度");

        if(getIntent() != null){
            orderid = getIntent().getStringExtra("orderId");
        }

        verlinlayoutManager = new LinearLayoutManager(RefundProcessActivity.this);
        verlinlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(verlinlayoutManager);
        processAdapter = new RefundProcessAdapter(RefundProcessActivity.this);
        mRecycleView.setAdapter(processAdapter);
    }

    /**
     * Swaps the content for the spinner; setDissmisDialog reverses each of these three steps, so
     * the two methods have to stay paired.
     */
    private void setShowDialog(){
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
        headlinlayout.setVisibility(View.GONE);
    }

    private void setDissmisDialog(){
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
        headlinlayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(RefundProcessActivity.this);
    }

    @Override
    public void initData() {
        // The loading view is shown before the request goes out, so it stays visible until one of
        // the callbacks hides it.
        setShowDialog();
        getRefundLongListUrl();
    }

    @Override
    public void processClick(View view) {
        switch (view.getId()){
            case R.id.base_backleftnoright_leftRelayout:
                // Returns RESULT_OK with no extras to whichever screen started this one for a
                // result.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().exitRefundActivity();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        AppManager.getAppManager().exitRefundActivity();
    }

    /**
     * 获取取消/退款进度
     */
    private void getRefundLongListUrl() {
        Map<String, String> params = new HashMap<>();
        // token comes from BaseActivity; both values are sent as form parameters.
        params.put("token", token);
        params.put("orderid", orderid);
        OkGo.post(HttpUtils.getRefundLongListUrl)
                .tag(RefundProcessActivity.this)
                .cacheKey("getRefundLongListUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络不给力，请重试...");
                        // The spinner is hidden on failure too, so the content area comes back,
                        // showing whatever it held before.
                        setDissmisDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Hidden first, so the spinner goes away whatever state the reply carries.
                        setDissmisDialog();
                        String jsons = response.body();
                        Logger.json(jsons);
                        // 字段 long 映射到 Bean 的 longst
                        jsons = jsons.replaceAll("\"long\"(\\s*:)","\"longst\"$1");
                        try {
                            JSONObject jsonObject = new JSONObject(jsons);
                            // optString returns an empty string when state is missing, so neither
                            // branch runs and the screen keeps its current text.
                            String status = jsonObject.optString("state");
                            if(status.equals("200")){
                                // The body is parsed twice: with org.json for the state check, and
                                // with fastjson for the typed bean.
                                RefundLongListBean refundLongListBean = JSON.parseObject(jsons,RefundLongListBean.class);
                                if(refundLongListBean != null){
                                    RefundLongListData refundLongListData = refundLongListBean.getData();
                                    if(refundLongListData != null){
                                        setRefundProgressValue(refundLongListData);
                                    }
                                }
                            }else if(status.equals("-1")){
                                Intent intent = new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(RefundProcessActivity.this, LoginActivity.class);
                                // Login is started for a result with request code 1001 and an
                                // empty loginType extra.
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only printed; the views keep the text they already
                            // had.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 设置退款详情
     */
    private void setRefundProgressValue(RefundLongListData refundLongListData) {
        List<DataItt> refundProcessList = refundLongListData.getTt();
        // A null step list leaves the adapter's earlier list in place.
        if(refundProcessList != null){
            processAdapter.setRefundProcessList(refundProcessList);
        }
        String refundReason = refundLongListData.getRefund_reason();
        // Each empty value gets a fallback: a fixed message for the reason, an empty string for
        // the code and a fixed placeholder for the stage, so every view always receives non-null
        // text.
        if(TextUtils.isEmpty(refundReason)){
            refundReason = "订单不能按预计时间到达";
        }

        String orderCode = refundLongListData.getOrderCode();
        if(TextUtils.isEmpty(orderCode)){
            orderCode = "";
        }
        refundReasonsTxt.setText(refundReason);
        orderNumTxt.setText(orderCode);

        // longst is only filled because the key was renamed before parsing; without that rename
        // the stage would always show the placeholder.
        String refundProgress = refundLongListData.getLongst();
        if(TextUtils.isEmpty(refundProgress)){
            refundProgress = "待校验";
        }
        refundProgressTxt.setText(refundProgress);
    }


}
