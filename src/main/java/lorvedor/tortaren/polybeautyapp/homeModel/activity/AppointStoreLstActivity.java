/*
 * Shows a paged, pull-to-refresh list of stores for the project passed in by intent, in the city
 * saved in preferences, and returns the store the user picks. initViews reads the projectId and
 * mendianId extras and wires the adapters. initData picks the city and makes the first request.
 * onRefresh and onLoadMore reset or advance pageNum before calling getStoreListUrl, whose
 * callbacks append each page to mDateLst, flag the entry matching mendianId, and switch the
 * no-more footer and the empty view. A "-1" state opens LoginActivity with code 1001, and
 * onActivityResult reloads page 1 only if the stored token changed.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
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
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.AppointProjectAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.GetstoreBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.GetstoreData;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.GetstoreInfo;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：选择门店的页面逻辑处理
 */

public class AppointStoreLstActivity extends BaseActivity implements OnLoadMoreListener, OnNetWorkErrorListener, OnRefreshListener, AppointProjectAdapter.StoreItemDetailsInterface, AppointProjectAdapter.StoreItemSelectInterface {


    /**
     * Back area in the header; processClick finishes the page through AppManager when it is
     * tapped.
     */
    @BindView(R.id.activity_appoint_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_appoint_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_appoint_titleTxt)
    TextView titleTxt;

    /**
     * Pull-to-refresh list with a load-more footer; onRefresh and onLoadMore are its callbacks,
     * and its rows come from projectAdapter wrapped by mLRecyclerViewAdapter.
     */
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    /**
     * Empty-state block, shown after a parsed "200" reply leaves mDateLst empty and hidden once it
     * holds any store.
     */
    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView nodataTxt;
    /**
     * Together with headlayout, forms the loading overlay that setShowDialog and setDissmisDialog
     * toggle.
     */
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;


    /**
     * Project id from the intent; sent as a request parameter and included in the cache key, so
     * each project caches its own pages.
     */
    private String projectId;
    /**
     * Id of the store to preselect. After every parsed reply, the entry whose getMendian_id equals
     * it is flagged selected and all others are cleared; a null or empty value clears every flag.
     */
    private String mendianId;

    private AppointProjectAdapter projectAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager verLinlayout;

    /**
     * Stores accumulated across pages; emptied only when a page-1 reply arrives, and the same list
     * instance is handed to projectAdapter each time.
     */
    private List<GetstoreInfo> mDateLst;
    /**
     * 1-based page to request. onRefresh resets it to 1, onLoadMore raises it before the call, and
     * onError lowers it again above page 1, so after a failed request for page 3 it is back at 2.
     */
    private int pageNum = 1;
    private GetstoreInfo finalGetStoreInfo;
    /**
     * City name used for the query and the cache key; set in initData, with any "市" removed only
     * in the value that is sent.
     */
    private String locationCity = "";

    /**
     * Shows the full-page overlay; used for the first load and for the reload after login, while
     * refresh and load-more rely on the list's own indicators.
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
    public int getLayoutId() {
        return R.layout.activity_appoint_storelst;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        titleTxt.setText("预约");
        // Moves the header down by the status bar height; the cast requires headRelayout's parent
        // to be a LinearLayout, otherwise it throws ClassCastException.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams headLp = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headLp.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headLp);

        nodataTxt.setText("Sorry，暂时未有可为您提供服务的门店信息");

        // Absent extras leave projectId and mendianId null; a null mendianId preselects nothing.
        if (getIntent() != null) {
            projectId = getIntent().getStringExtra("projectId");
            mendianId = getIntent().getStringExtra("mendianId");
        }


        mDateLst = new ArrayList<>();

        projectAdapter = new AppointProjectAdapter(this);
        // LRecyclerViewAdapter wraps projectAdapter so the list can add its refresh header and
        // load-more footer around the store rows.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(projectAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        mRecycleview.setPullRefreshEnabled(true);//设置是否可以下拉刷新
        mRecycleview.setLoadMoreEnabled(true);//设置是否可以上拉加载
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setOnLoadMoreListener(this);
        mRecycleview.setOnNetWorkErrorListener(this);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        // These calls need projectAdapter from initViews; selections then arrive in itemSelect and
        // detail taps in itemDetails.
        projectAdapter.setStoreItemSelect(this);
        projectAdapter.setStoreDetails(this);
    }

    @Override
    public void initData() {

        String city_id = preferenceUtil.getString("pronviceCity");


        // A missing or empty saved city falls back to Beijing, so the request always carries some
        // city.
        if (TextUtils.isEmpty(city_id)) {
            locationCity = "北京";//默认北京
        } else {
            locationCity = city_id;
        }


        Logger.d("pronviceCity-->" + city_id);

        setShowDialog();
        getStoreListUrl();

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.activity_appoint_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next reply clear mDateLst before adding, so a refresh
        // replaces the list rather than appending to it.
        pageNum = 1;
        getStoreListUrl();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        getStoreListUrl();
    }

    @Override
    public void reload() {

    }

    /**
     * Posts token, page, projectId and the city to the store-list endpoint, and handles the reply
     * in the callbacks below, which read pageNum when the reply arrives. The cache key joins
     * projectId, the trimmed city and the page: projectId 12, city 上海 and page 2 give
     * getProjectinfoUrl_12_上海_2.
     */
    private void getStoreListUrl() {

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", String.valueOf(pageNum));
        params.put("projectId", projectId);
        // Example: a saved city of 上海市 is sent as 上海; every "市" in the name is removed.
        params.put("city_id", locationCity.replace("市", ""));


        Logger.d("locationCity--->" + locationCity);

        OkGo.post(HttpUtils.getStoreListUrl)
                .tag(this)
                .cacheKey("getProjectinfoUrl" + "_" + projectId + "_" + params.get("city_id") + "_" + pageNum)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringDialogCallback(this) {

                    // Ends the list's refresh or load-more state so it stops spinning. The list
                    // contents are left as they were, and a failed later page is requested again.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        setDissmisDialog();
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络异常");
                        setDissmisDialog();
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mRecycleview.refreshComplete(10);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Logger.json(result);
                        setDissmisDialog();
                        // The overlay and refresh indicators end before parsing, so they stop even
                        // when the body is not valid JSON.
                        mRecycleview.refreshComplete(10);

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String state = jsonObject.optString("state");
                            // Only "200" updates the list and "-1" asks for login; any other state
                            // leaves the list as it was.
                            if (state.equals("200")) {
                                if (pageNum == 1) {
                                    mDateLst.clear();
                                }

                                // fastjson maps the whole body into GetstoreBean; a null bean
                                // skips the list, empty-view and adapter updates.
                                GetstoreBean getstoreBean = JSON.parseObject(result, GetstoreBean.class);
                                if (getstoreBean != null) {

                                    GetstoreData getstoreData = getstoreBean.getData();
                                    if (getstoreData != null) {
                                        int totalPage = getstoreData.getTotalPage();

                                        List<GetstoreInfo> dateLst = getstoreData.getList();
                                        // A null or empty page adds nothing, but the selection
                                        // pass and footer check below still run.
                                        if (dateLst != null && dateLst.size() > 0) {
                                            mDateLst.addAll(dateLst);
                                        }

                                        // The pass covers the whole accumulated list, so stores
                                        // from earlier pages are flagged again too.
                                        for (int i = 0; i < mDateLst.size(); i++) {
                                            GetstoreInfo storeInfo = mDateLst.get(i);
                                            String id = storeInfo.getMendian_id();
                                            if (!TextUtils.isEmpty(mendianId)) {
                                                if (mendianId.equals(id)) {
                                                    storeInfo.setSelect(true);
                                                } else {
                                                    storeInfo.setSelect(false);
                                                }
                                            } else {
                                                storeInfo.setSelect(false);
                                            }

                                        }


                                        // Example: with totalPage 3, an answer for page 2 keeps
                                        // load-more on, and an answer for page 3 turns it off.
                                        if (totalPage > pageNum) {

                                            mRecycleview.setNoMore(false);
                                        } else {

                                            mRecycleview.setNoMore(true);
                                        }

                                    }

                                    // Runs even when getData() is null, so a page-1 reply without
                                    // data shows the empty block after the clear above.
                                    if (mDateLst.size() > 0) {
                                        nodataLinLayout.setVisibility(View.GONE);
                                    } else {
                                        nodataLinLayout.setVisibility(View.VISIBLE);
                                    }
                                    projectAdapter.setmDates(mDateLst);


                                }

                            } else if (state.equals("-1")) {
                                // A "-1" state sends the user to LoginActivity; onActivityResult
                                // with request code 1001 decides whether to reload.
                                Intent intent = new Intent();
                                intent.setClass(AppointStoreLstActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // With REQUEST_FAILED_READ_CACHE, the reply stored under this query's cache key
                    // is delivered here when the network request fails.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        String result = response.body();
                        Logger.json(result);
                        setDissmisDialog();
                        mRecycleview.refreshComplete(10);

                        // Cached bodies go through the same parsing as onSuccess, so page
                        // clearing, selection flags, the no-more footer and the login redirect
                        // behave the same way.
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {

                                if (pageNum == 1) {
                                    mDateLst.clear();
                                }

                                GetstoreBean getstoreBean = JSON.parseObject(result, GetstoreBean.class);
                                if (getstoreBean != null) {

                                    GetstoreData getstoreData = getstoreBean.getData();
                                    if (getstoreData != null) {
                                        int totalPage = getstoreData.getTotalPage();

                                        List<GetstoreInfo> dateLst = getstoreData.getList();
                                        if (dateLst != null && dateLst.size() > 0) {
                                            mDateLst.addAll(dateLst);
                                        }

                                        for (int i = 0; i < mDateLst.size(); i++) {
                                            GetstoreInfo storeInfo = mDateLst.get(i);
                                            String id = storeInfo.getMendian_id();
                                            if (!TextUtils.isEmpty(mendianId)) {
                                                if (mendianId.equals(id)) {
                                                    storeInfo.setSelect(true);
                                                } else {
                                                    storeInfo.setSelect(false);
                                                }
                                            } else {
                                                storeInfo.setSelect(false);
                                            }

                                        }


                                        if (totalPage > pageNum) {

                                            mRecycleview.setNoMore(false);
                                        } else {

                                            mRecycleview.setNoMore(true);
                                        }

                                    }

                                    if (mDateLst.size() > 0) {
                                        nodataLinLayout.setVisibility(View.GONE);
                                    } else {
                                        nodataLinLayout.setVisibility(View.VISIBLE);
                                    }
                                    projectAdapter.setmDates(mDateLst);


                                }

                            } else if (state.equals("-1")) {
                                Intent intent = new Intent();
                                intent.setClass(AppointStoreLstActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the login request started from the callbacks above is handled; the result code is
        // ignored, and the decision rests on the stored token.
        if (requestCode != 1001) {
            return;
        }
        String newToken = preferenceUtil.getString("token");
        // An empty token, or one equal to the current field, means login changed nothing, so the
        // list is left alone.
        if (TextUtils.isEmpty(newToken) || newToken.equals(token)) {
            return;
        }

        // A new token restarts from page 1, so the reply replaces the list loaded under the old
        // token.
        pageNum = 1;
        token = newToken;

        setShowDialog();
        getStoreListUrl();

    }

    /**
     * 选中门店操作
     *
     * @param position
     * @param isSelect
     * @param storeInfo
     */
    @Override
    public void itemSelect(int position, boolean isSelect, GetstoreInfo storeInfo) {
        // Clears every flag, then flags the tapped store; position must index mDateLst, or set
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < mDateLst.size(); i++) {
            GetstoreInfo info = mDateLst.get(i);
            info.setSelect(false);
            mDateLst.set(i, info);
        }

        storeInfo.setSelect(true);
        mDateLst.set(position, storeInfo);

        projectAdapter.setmDates(mDateLst);

        // Keeps the chosen store, whose fields are returned to the caller before the page closes.
        finalGetStoreInfo = storeInfo;

        Intent resultData = new Intent();
        if (finalGetStoreInfo != null) {
            String id = finalGetStoreInfo.getMendian_id();
            String callphone = finalGetStoreInfo.getPhone();
            String address = finalGetStoreInfo.getAddress();
            String storeName = finalGetStoreInfo.getName();

            // Callers read these exact keys, including "adress" as spelled here, from the bundle
            // stored under "bundle".
            Bundle bundle = new Bundle();
            bundle.putString("mendianId", id);
            bundle.putString("callphone", callphone);
            bundle.putString("adress", address);
            bundle.putString("storeName", storeName);


            resultData.putExtra("bundle", bundle);
            setResult(RESULT_OK, resultData);

            // setResult is called before finishing, so the caller receives RESULT_OK with the
            // bundle.
            AppManager.getAppManager().finishActivity(this);


        }
    }


    /**
     * 门店详情操作
     *
     * @param storeInfo
     */
    @Override
    public void itemDetails(GetstoreInfo storeInfo) {
        // Opens StoreDetailsActivity with the store id as "storeId"; a null store or an empty id
        // only shows a toast.
        Intent intent = new Intent();
        intent.setClass(this, StoreDetailsActivity.class);

        if (storeInfo != null) {
            String id = storeInfo.getMendian_id();
            if (TextUtils.isEmpty(id)) {
                SmallFeatureUtils.Toast("不存在该门店");
            } else {
                intent.putExtra("storeId", id);
                startActivity(intent);
            }


        } else {
            SmallFeatureUtils.Toast("不存在该门店");
        }

    }
}
