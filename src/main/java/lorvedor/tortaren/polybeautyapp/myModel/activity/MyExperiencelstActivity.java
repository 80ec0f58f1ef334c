/*
 * Shows the experience notes listed for the session token in a list with pull-to-refresh and
 * load-more, fetched one page at a time by HTTP POST. initViews builds the adapter chain,
 * initListener wires up refresh, load-more and clicks, and initData shows the loading overlay and
 * requests page 1. initViews must run before initListener, because initListener uses the wrapper
 * adapter that initViews creates. onRefresh and onLoadMore change the shared pageNum and send the
 * request again; its network and cache callbacks merge the results into mDateLst and hand that
 * list to the adapter. Tapping a row opens the detail screen for that note id, and both publish
 * controls open the project selection screen.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.findModel.activity.SelectProjectPublishActivity;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindLstBean;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindLstData;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindlstList;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.MyExperienceLstAdapter;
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
 * 我的心得
 */

public class MyExperiencelstActivity extends BaseActivity implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_myexperiencelst_headlinRelayout)
    RelativeLayout headlinRelayout;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.fragment_appoint_emptyshowLin)
    LinearLayout emptyshowLin;
    @BindView(R.id.fragment_appoint_emptyImg)
    ImageView emptyImg;
    @BindView(R.id.fragment_appoint_emptyTxt)
    TextView emptyTxt;
    @BindView(R.id.fragment_appoint_goappointtTxt)
    TextView goappointtTxt;
    @BindView(R.id.activity_myexperiencelst_publishRelayout)
    RelativeLayout publishRelayout;
    private LinearLayoutManager verLinlayout;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Holds every loaded page in order. It is cleared only when a page-1 response arrives, and it
     * is passed whole to the adapter after each merge.
     */
    private List<FindlstList> mDateLst;
    private MyExperienceLstAdapter myExperienceLstAdapter;
    /**
     * Next page to request, starting at 1. onRefresh resets it, onLoadMore increments it, and
     * onError steps it back after a later page fails.
     */
    private int pageNum = 1;

    /**
     * 设置开启白框
     */
    private void setShowDialog() {
        // Shows the overlay and starts its spinner. Every network and cache callback hides it
        // again through setDissmisDialog.
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    /**
     * 设置关闭白框
     */
    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_experiencelst;
    }

    @Override
    public void initViews() {
        // Must come before any bound field is touched below; until then every @BindView field is
        // null.
        ButterKnife.bind(this);
        emptyTxt.setText("您目前还没有心得，赶紧发布吧！");
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        // The net effect of these four lines is that the prompt text is hidden and the publish
        // button is visible with its label. Whether the whole empty panel shows is decided later
        // by the response handlers.
        goappointtTxt.setVisibility(View.GONE);
        emptyTxt.setVisibility(View.GONE);
        goappointtTxt.setText("立即发布");
        goappointtTxt.setVisibility(View.VISIBLE);
        // marginTop is inherited. Setting it as the top margin pushes the header below the status
        // bar. The cast requires the header's parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);//获取手机顶部高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headlinRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headlinRelayout.setLayoutParams(layoutParams);
        titleTxt.setText("我的心得");
        //----------------------数据处理-------------------//
        mDateLst = new ArrayList<>();
        myExperienceLstAdapter = new MyExperienceLstAdapter(this);
        // The LRecyclerViewAdapter wrapper supplies the refresh header and load-more footer around
        // the inner adapter, and LRecyclerView is given the wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(myExperienceLstAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        goappointtTxt.setOnClickListener(this);
        publishRelayout.setOnClickListener(this);
        // Row clicks are registered on the wrapper adapter, not on the inner adapter.
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        //----------------上拉刷新onloadmore
        //设置可刷新
        mRecycleview.setPullRefreshEnabled(true);
        //设置可加载更多
        mRecycleview.setLoadMoreEnabled(true);
        //下拉刷新监听
        mRecycleview.setOnRefreshListener(this);
        //设置加载状态的颜色
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //上拉加载监听
        mRecycleview.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The overlay appears before the first request, and whichever callback answers that
        // request hides it.
        setShowDialog();
        getGainsListUrl();//请求网络数据
    }

    @Override
    public void processClick(View v) {
        // One intent serves every branch. The two publish controls lead to the same screen.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.activity_myexperiencelst_publishRelayout://发布
                intent.setClass(this, SelectProjectPublishActivity.class);
                startActivity(intent);
                break;
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.fragment_appoint_goappointtTxt:
                intent.setClass(this, SelectProjectPublishActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        FindlstList findlstList = null;
        try {
            // position indexes mDateLst directly. An out-of-range index throws inside the try and
            // is swallowed, which leaves findlstList null so the "note does not exist" toast is
            // shown.
            findlstList = mDateLst.get(position);
        } catch (Exception e) {
        }
        if (findlstList != null) {
            String notesID = findlstList.getNotesId();
            // The extra is attached before the id is checked, but the intent is only started when
            // the id is non-empty.
            intent.putExtra("notesDayId", notesID);
            if (TextUtils.isEmpty(notesID)) {
                SmallFeatureUtils.Toast("心得不存在");
            } else {
                intent.setClass(this, MyExperienceDetailActivity.class);
                startActivity(intent);
            }
        } else {
            SmallFeatureUtils.Toast("心得不存在");
        }
    }

    /**
     * 关于刷新
     */
    private void getGainsListUrl() {
        Map<String, String> paramsMaps = new HashMap<>();
        // token is inherited and identifies the session to the server.
        paramsMaps.put("token", token);
        paramsMaps.put("page", String.valueOf(pageNum));
        // Captures the page this request asks for, so the callbacks know which page they answer
        // even if pageNum changes in the meantime, for example through a refresh during a
        // load-more.
        final int page = pageNum;
        // With REQUEST_FAILED_READ_CACHE the network is tried first. If it fails, the response
        // cached under "getGainsListUrl" plus the page number is delivered to onCacheSuccess.
        // Each page has its own cache key.
        PostRequest postRequest = OkGo.post(HttpUtils.getGainsListUrl).tag(this)
                .cacheKey("getGainsListUrl" + page)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(paramsMaps);
        postRequest.execute(new StringCallback() {
            /**
             * 当请求成功时调用
             * @param response
             */
            @Override
            public void onSuccess(Response<String> response) {
                setDissmisDialog();
                // A page-1 response replaces the list; later pages are appended to it.
                if (page == 1) {
                    mDateLst.clear();
                }
                // Ends the pull-refresh or load-more indicator, passing 10 to the library.
                mRecycleview.refreshComplete(10);
                Logger.d("缓存");
                String content = response.body();
                Logger.d(content);
                Logger.json(content);
                try {
                    JSONObject obj = new JSONObject(content);
                    // optString returns an empty string when "state" is missing, so neither branch
                    // below runs and the adapter is not updated.
                    String state = obj.optString("state");
                    if (state.equals("200")) {
                        FindLstBean findLstBean = JSON.parseObject(content, FindLstBean.class);
                        if (findLstBean != null) {
                            FindLstData data = findLstBean.getData();
                            if (data != null) {
                                int totalPage = data.getTotalPage();
                                List<FindlstList> resultList = data.getList();
                                if (resultList != null) {
                                    mDateLst.addAll(resultList);//往里面存放数据
                                }
                                // Example: with totalPage 3, page 2 keeps load-more enabled and
                                // page 3 turns it off. With totalPage 0, even page 1 turns it off.
                                if (totalPage <= page) {
                                    mRecycleview.setNoMore(true);
                                } else {
                                    mRecycleview.setNoMore(false);
                                }
                                myExperienceLstAdapter.setmDates(mDateLst);
                                // The empty panel depends on all pages accumulated so far, not on
                                // this page alone.
                                if (mDateLst.size() < 1) {
                                    emptyshowLin.setVisibility(View.VISIBLE);
                                } else {
                                    emptyshowLin.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else if (state.equals("-1")) {//登录失效，请重新登录
                        Intent intent = new Intent();
                        intent.putExtra("loginType", "");
                        intent.setClass(MyExperiencelstActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Hands mDateLst to the adapter again so a page-1 clear done above still shows
                    // when the body is not valid JSON.
                    myExperienceLstAdapter.setmDates(mDateLst);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mRecycleview.refreshComplete(10);
                // Example: load-more moves pageNum from 2 to 3 and page 3 fails, so pageNum goes
                // back to 2 and the next load-more asks for page 3 again. If a refresh has reset
                // pageNum to 1 in the meantime, page no longer equals pageNum and nothing changes.
                // A failed page 1 never decrements.
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }
                Logger.d(String.valueOf(response.body()));
                Logger.d("网络什么情况");
                SmallFeatureUtils.Toast("网络异常");
                setDissmisDialog();
            }

            /**
             * 缓存成功的回调,类似onSuccess
             * @param response
             */
            @Override
            public void onCacheSuccess(Response<String> response) {
                // Parses the cached body exactly as onSuccess parses the network body. Unlike
                // onSuccess, a JSON error here leaves the adapter untouched.
                super.onCacheSuccess(response);
                setDissmisDialog();
                if (page == 1) {
                    mDateLst.clear();
                }
                mRecycleview.refreshComplete(10);
                Logger.d("缓存");
                String content = response.body();
                Logger.d(content);
                Logger.json(content);
                try {
                    JSONObject obj = new JSONObject(content);
                    String state = obj.optString("state");
                    if (state.equals("200")) {
                        FindLstBean findLstBean = JSON.parseObject(content, FindLstBean.class);
                        if (findLstBean != null) {
                            FindLstData data = findLstBean.getData();
                            if (data != null) {
                                int totalPage = data.getTotalPage();
                                List<FindlstList> resultList = data.getList();
                                if (resultList != null) {
                                    mDateLst.addAll(resultList);//往里面存放数据
                                }
                                if (totalPage <= page) {
                                    mRecycleview.setNoMore(true);
                                } else {
                                    mRecycleview.setNoMore(false);
                                }
                                myExperienceLstAdapter.setmDates(mDateLst);
                                if (mDateLst.size() < 1) {
                                    emptyshowLin.setVisibility(View.VISIBLE);
                                } else {
                                    emptyshowLin.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else if (state.equals("-1")) {//登录失效，请重新登录
                        Intent intent = new Intent();
                        intent.putExtra("loginType", "");
                        intent.setClass(MyExperiencelstActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //---------------------刷新-----------------------//
    @Override
    public void onRefresh() {
        // Starting again from page 1 makes the response handler clear the list before refilling
        // it.
        pageNum = 1;
        getGainsListUrl();
    }

    @Override
    public void onLoadMore() {
        // The increment happens before the request and is undone in onError if that same page
        // fails.
        pageNum++;
        getGainsListUrl();
    }


}
