/*
 * Shows one report's detail, fetched from the server by the id passed in the launching intent.
 * initViews builds a vertical list whose inflated header holds the hospital, time, report name and
 * PDF row. initData shows a loading overlay and posts the id and the token; a "200" reply fills
 * the header and hands the picture list to the adapter. A "-1" reply opens the login screen for a
 * result, and onActivityResult then rereads the token and repeats the same request. The PDF
 * address kept from the reply is what a tap on the PDF row passes to the PDF viewer screen.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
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
import lorvedor.tortaren.polybeautyapp.myModel.adapter.HealthReportLstitemAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.HealthylistsBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.HealthylistsData;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：体检报告详情
 */
public class HealthyDietDetailActivity extends BaseActivity {

    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    /**
     * Overlay shown over the page while the request runs, with mProgressView spinning inside it;
     * showDialog and hideDialog toggle both together.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;


    /**
     * healthReportAdapter holds the picture rows; mLRecyclerViewAdapter wraps it so the header
     * view can sit above those rows.
     */
    private LinearLayoutManager verLinlayout;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private HealthReportLstitemAdapter healthReportAdapter;

    //headview 中
    TextView physicalTestTxt;
    TextView physicalTimeTxt;

    View seePdfView;
    LinearLayout seePdfLin; //看pdf整体布局

    TextView reportTxt;
    private TextView reportNameTxt;

    /**
     * PDF address from the last reply that carried data; it stays null until such a reply arrives
     * and is passed as the "intentPdf" extra.
     */
    private String intentPdf;

    /**
     * Read from the "healthDietId" extra and sent as "jid"; it stays null if the extra is absent.
     */
    private String healthDietId;

    /**
     * Called before each request from initData; hideDialog is called on both the error and the
     * success path, so the overlay never outlives a reply.
     */
    private void showDialog() {
        mProgressView.startRotationAnimation();
        headlayout.setVisibility(View.VISIBLE);
    }


    private void hideDialog() {
        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_healthydiet_detail;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // marginTop is inherited; it pushes the title bar below the status bar. The cast assumes
        // the bar's parent is a LinearLayout and throws ClassCastException otherwise.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);

        titleTxt.setText("报告详情");
        if (getIntent() != null) {
            healthDietId = getIntent().getStringExtra("healthDietId");
        }

        healthReportAdapter = new HealthReportLstitemAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(healthReportAdapter);

        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        // Inflated with no parent and added before setAdapter; initHeadView then finds the
        // header's child views inside this same instance.
        View headerView = LayoutInflater.from(this).inflate(R.layout.healthdiet_detaillayout, null);
        mLRecyclerViewAdapter.addHeaderView(headerView);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
        initHeadView(headerView);

    }

    private void initHeadView(View headerView) {
        physicalTestTxt = (TextView) headerView.findViewById(R.id.recycleview_healthydiet_physicalTestTxt);
        physicalTimeTxt = (TextView) headerView.findViewById(R.id.recycleview_healthydiet_physicalTimeTxt);
        seePdfView = headerView.findViewById(R.id.activity_healthydiet_seePdfView);
        seePdfLin = (LinearLayout) headerView.findViewById(R.id.activity_healthydiet_seePdfLin);

        reportTxt = (TextView) headerView.findViewById(R.id.activity_healthydiet_reportTxt);
        reportNameTxt = (TextView) headerView.findViewById(R.id.recycleview_healthydiet_reportNameTxt);

        // The activity is the click listener, so the tap reaches processClick and is matched by
        // the row's id.
        seePdfLin.setOnClickListener(this);
    }


    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);

        // Both gestures are off because the screen shows a single reply with no paging.
        mRecycleview.setPullRefreshEnabled(false);
        mRecycleview.setLoadMoreEnabled(false);
    }


    @Override
    public void initData() {
        showDialog();
        getHealthylistsUrl();

    }


    @Override
    public void processClick(View v) {
        // Built for every click, but only the PDF case fills and starts it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_healthydiet_seePdfLin:
                intent.setClass(this,ViewPdfOnlineActivity.class);
                intent.putExtra("intentPdf",intentPdf);
                startActivity(intent);
                break;
        }
    }


    /**
     * 体检报告详情
     */
    private void getHealthylistsUrl() {
        Map<String, String> map = new HashMap<>();
        // token is an inherited field; onActivityResult reloads it from preferences before calling
        // again.
        map.put("jid", healthDietId);
        map.put("token", token);

        // tag(this) ties the request to this activity for cancelling by tag; NO_CACHE means no
        // stored reply is served, so each call reaches the server.
        PostRequest<String> request = OkGo.<String>post(HttpUtils.getHealthylistsUrl)//
                .tag(this)//
                .cacheKey("getHealthylistsUrl")           //
                .cacheMode(CacheMode.NO_CACHE)
                .params(map);


        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideDialog();
                SmallFeatureUtils.Toast("网络不给力，请重试...");
            }

            @Override
            public void onSuccess(Response<String> response) {
                hideDialog();
                String body = response.body();
                Logger.json(body);

                try {
                    // state is read cheaply with org.json first, and the full fastjson parse runs
                    // only for "200". optString gives "" when the key is missing, so neither
                    // branch runs and the page stays as it is.
                    JSONObject jsonObject = new JSONObject(body);
                    String state = jsonObject.optString("state");
                    if (state.equals("200")) {
                        HealthylistsBean healthylistsBean = JSON.parseObject(body, HealthylistsBean.class);
                        if (healthylistsBean != null) {
                            HealthylistsData data = healthylistsBean.getData();
                            if (data != null)
                                setViewValue(data);
                        }
                    } else if (state.equals("-1")) {
                        // Request code 1001 is not checked on return: onActivityResult repeats the
                        // request after any result.
                        Intent intent = new Intent();
                        intent.setClass(HealthyDietDetailActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object gets the same toast as a network error.
                    e.printStackTrace();
                    SmallFeatureUtils.Toast("网络不给力，请重试...");
                }
            }
        });

    }


    /**
     * Fills the header from one reply. TextUtils.isEmpty is also true for null, so a missing
     * hospital or time shows as blank text, and a missing name falls back to a fixed title.
     */
    private void setViewValue(HealthylistsData data) {
        String hospital = data.getHospital();
        String medical_time = data.getMedical_time();
        String report_name = data.getReport_name();

        if (TextUtils.isEmpty(report_name)) {
            report_name = "细胞能量检测报告";
        }

        reportNameTxt.setText(report_name);

        if (TextUtils.isEmpty(hospital)) {
            hospital = "";
        }
        if (TextUtils.isEmpty(medical_time)) {
            medical_time = "";
        }
        physicalTestTxt.setText(hospital);
        physicalTimeTxt.setText(medical_time);

        String pdf = data.getPdf();
        List<String> pic = data.getPic();

        // The divider and the PDF row are hidden or shown together, based only on whether a PDF
        // address came back.
        if (TextUtils.isEmpty(pdf)) {
            seePdfView.setVisibility(View.GONE);
            seePdfLin.setVisibility(View.GONE);
        } else {
            seePdfView.setVisibility(View.VISIBLE);
            seePdfLin.setVisibility(View.VISIBLE);
        }

        // The pictures label appears only when at least one picture exists; for example, a list of
        // size 0 hides it.
        if (pic.size() > 0) {
            reportTxt.setVisibility(View.VISIBLE);
        } else {
            reportTxt.setVisibility(View.GONE);
        }

        // The address is stored even when empty; the adapter's data is replaced and fully redrawn.
        intentPdf = pdf;
        healthReportAdapter.setData(pic);
        healthReportAdapter.notifyDataSetChanged();
    }

    /**
     * Runs when any started activity returns, including login, and reloads without showing the
     * overlay.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("执行了回带");
        token = preferenceUtil.getString("token");
        getHealthylistsUrl();
    }
}
