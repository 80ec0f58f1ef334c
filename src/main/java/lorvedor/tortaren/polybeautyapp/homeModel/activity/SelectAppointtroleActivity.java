/*
 * Shows a pull-to-refresh list of staff who can be booked for the store, user type and time passed
 * in by the caller, and returns the chosen person's name and uid as the activity result. initViews
 * reads the intent extras and builds the adapter chain, and initData shows the loading overlay and
 * calls getEmployeeUrl. getEmployeeUrl posts the request and refills mDateLst from either the
 * network or the cached response. Pull-to-refresh and every returning activity call the same
 * loader; a "-1" state opens the login screen with request 1001. Tapping a row reads mDateLst by
 * position, so that list must match the rows the adapter shows.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.AppointRoleAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.EmployeeBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.EmployeeData;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.TimeUtil;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：选择预约角色
 */
public class SelectAppointtroleActivity extends BaseActivity implements OnItemClickListener, OnLoadMoreListener,
        OnRefreshListener {

    /**
     * Filled from the launching intent's string extras in initViews. staffName defaults to "客户经理",
     * lastSelectTime is parsed as "yyyy-MM-dd HH:mm" for the request, and staffType decides in
     * onItemClick whether an employee's state is checked.
     */
    private String staffName, userType, lastSelectTime, storeId, staffType;

    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;

    //下拉刷新
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    /**
     * Backing list for the adapter, created once in initViews and cleared then refilled by each
     * successful network or cache response; onItemClick indexes it by the clicked position.
     */
    private List<EmployeeData> mDateLst;
    private AppointRoleAdapter appointRoleAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager verLinlayout;
    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;

    @BindView(R.id.allempty_nodata_nodataImg)
    ImageView nodataImg;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView nodataTxt;

    //加载dialog
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_appointtrole;
    }

    /**
     * Shows the loading overlay and starts its spinner; setDissmisDialog is the matching call and
     * runs on the success, cache and error paths alike.
     */
    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The header gets a top margin equal to the status bar height so it sits below the status
        // bar; the cast requires headRelayout's parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        //设置状态栏高度的边距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);

        if (getIntent() != null) {
            userType = getIntent().getStringExtra("userType");
            lastSelectTime = getIntent().getStringExtra("lastSelectTime");
            storeId = getIntent().getStringExtra("storeId");
            staffType = getIntent().getStringExtra("staffType");
            staffName = getIntent().getStringExtra("staffName");
        }
        // With no name passed, the title becomes "选择客户经理" and the empty message uses the same
        // word.
        if (TextUtils.isEmpty(staffName)) {
            staffName = "客户经理";
        }
        titleTxt.setText("选择" + staffName);
        titleTxt.setTextColor(Color.parseColor("#333333"));

        mDateLst = new ArrayList<>();

        nodataTxt.setText("目前还没有" + staffName + "可预约");
        SmallFeatureUtils.setEmptyImgSize(nodataImg);
        nodataLinLayout.setVisibility(View.GONE);

        // The adapter also receives staffType; the LRecyclerViewAdapter wrapper, not the inner
        // adapter, is what the list view and the item click listener use.
        appointRoleAdapter = new AppointRoleAdapter(this, staffType);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(appointRoleAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);

        // mLRecyclerViewAdapter is created in initViews, so initViews must run before this method.
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        mRecycleview.setPullRefreshEnabled(true);
        // Paging is off: the whole list comes from one request.
        mRecycleview.setLoadMoreEnabled(false);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setFooterViewColor(R.color.indicatorColor,R.color.hintColor,R.color.bgcolor);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
    }

    @Override
    public void initData() {
        // Only the first load shows the overlay; onRefresh calls the same loader without it.
        setShowDialog();
        getEmployeeUrl();
    }

    @Override
    public void onRefresh() {
        getEmployeeUrl();
    }

    @Override
    public void onLoadMore() {
        // If load more ever fires, it is switched off again, since no further pages are requested.
        mRecycleview.setLoadMoreEnabled(false);
    }

    @Override
    public void processClick(View v) {
        // Only the back area is handled; it finishes the activity through AppManager without
        // setting a result, so the caller sees no selection.
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(SelectAppointtroleActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The result intent carries "name" and "uid". A row whose uid is empty only shows a toast
        // and keeps the screen open.
        EmployeeData data = mDateLst.get(position);
        Intent intent = new Intent();
        if (data != null) {
            String nickname = data.getNickname();
            String id = data.getUid();
            if (TextUtils.isEmpty(id)) {
                SmallFeatureUtils.Toast("不存在该用户");
            } else {
                intent.putExtra("name", nickname);
                intent.putExtra("uid", id);
                // With staffType "1", any employee with a uid can be picked; otherwise only those
                // whose state is "1" are returned, and tapping any other row does nothing.
                if (staffType.equals("1")) {
                    setResult(RESULT_OK, intent);
                    AppManager.getAppManager().finishActivity(SelectAppointtroleActivity.this);
                } else {
                    if (TextUtils.equals("1", data.getState())) {
                        setResult(RESULT_OK, intent);
                        AppManager.getAppManager().finishActivity(SelectAppointtroleActivity.this);
                    }
                }
            }
        }
    }

    /**
     * Runs for every returning activity, whatever the requestCode or resultCode, including the
     * login screen opened with 1001. The token is re-read because login may have stored a new one,
     * then the list is reloaded. If login returns without a new token, nothing is reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String oldToken = token;
        token = preferenceUtil.getString("token");
        // TextUtils.equals treats two nulls as equal, so a login that still leaves no stored token
        // also skips the reload.
        if (requestCode == 1001 && TextUtils.equals(oldToken, token)) {
            return;
        }
        setShowDialog();
        getEmployeeUrl();
    }

    /**
     * 获取可预约的员工列表
     */
    private void getEmployeeUrl() {

        // The parsed time is sent divided by 1000 with integer division, so a parsed value of
        // 1700000000123 goes out as "1700000000"; the cache key uses the undivided value.
        long appointmentLon = TimeUtil.farmatTimeLong(lastSelectTime, "yyyy-MM-dd HH:mm");

        // Values go in straight from the intent extras and token, with no checks.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("storeId", storeId);
        map.put("appointment", String.valueOf(appointmentLon / 1000));
        map.put("userType", userType);

        Logger.d("userType--->" + userType);
        Logger.d("storeId--->" + storeId);
        Logger.d("appointmentLon--->" + appointmentLon);

        // tag(this) ties the request to this activity. With REQUEST_FAILED_READ_CACHE the network
        // is tried first, and the cached response is used only if it fails. The cache key holds
        // the store, user type and time, so the fallback is only a list stored for the same
        // request.
        OkGo.<String>post(HttpUtils.getEmployeeUrl)
                .tag(this)
                .cacheKey("getEmployeeUrl_" + storeId + "_" + userType + "_" + appointmentLon)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(map)
                .execute(new StringDialogCallback(SelectAppointtroleActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Each response first ends the refresh animation, clears the list and
                        // hides the overlay, so old rows are dropped before the new body is
                        // parsed.
                        mRecycleview.refreshComplete(10);
                        mDateLst.clear();
                        setDissmisDialog();
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // optString returns "" when "state" is absent, so a missing key cannot
                            // throw here. Only "200" and "-1" are handled; any other value updates
                            // neither the adapter nor the empty view.
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                //解析到处理数据
                                EmployeeBean employeeBean = JSON.parseObject(body, EmployeeBean.class);
                                if (employeeBean != null) {
                                    List<EmployeeData> data = employeeBean.getData();
                                    if (data != null) {
                                        mDateLst.addAll(data);
                                    }
                                }
                                // The empty view shows exactly when the parsed data is missing or
                                // empty; for example, "data": [] leaves size 0 and the empty
                                // message appears.
                                if (mDateLst.size() > 0) {
                                    nodataLinLayout.setVisibility(View.GONE);
                                } else {
                                    nodataLinLayout.setVisibility(View.VISIBLE);
                                }
                                //填充数据
                                appointRoleAdapter.setmDates(mDateLst);
                            } else if (state.equals("-1")) {
                                Intent intent = new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(SelectAppointtroleActivity.this, LoginActivity.class);
                                SelectAppointtroleActivity.this.startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object lands here: the now-empty list is
                            // pushed to the adapter, and the empty view and a failure toast are
                            // shown.
                            e.printStackTrace();
                            nodataLinLayout.setVisibility(View.VISIBLE);
                            appointRoleAdapter.setmDates(mDateLst);
                            SmallFeatureUtils.Toast("数据异常，加载失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure the list and adapter are left untouched, so rows
                        // from an earlier load stay visible; only the refresh and overlay are
                        // ended and a toast is shown.
                        Logger.d(String.valueOf(response.body()));
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                        mRecycleview.refreshComplete(10);
                        setDissmisDialog();
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Handles a cached body the same way as onSuccess, except that a parse
                        // failure is only printed here, with no empty view or toast.
                        super.onCacheSuccess(response);
                        mRecycleview.refreshComplete(10);
                        mDateLst.clear();
                        setDissmisDialog();
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                //解析到处理数据
                                EmployeeBean employeeBean = JSON.parseObject(body, EmployeeBean.class);
                                if (employeeBean != null) {
                                    List<EmployeeData> data = employeeBean.getData();
                                    if (data != null) {
                                        mDateLst.addAll(data);
                                    }
                                }
                                if (mDateLst.size() > 0) {
                                    nodataLinLayout.setVisibility(View.GONE);
                                } else {
                                    nodataLinLayout.setVisibility(View.VISIBLE);
                                }
                                //填充数据
                                appointRoleAdapter.setmDates(mDateLst);
                            } else if (state.equals("-1")) {
                                Intent intent = new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(SelectAppointtroleActivity.this, LoginActivity.class);
                                SelectAppointtroleActivity.this.startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

}
