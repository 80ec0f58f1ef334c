/*
 * Shows one paged follow list, chosen by the "intentType" extra: "fainsList" gets the 关注 title and
 * any other value the 粉丝 title, and the same value is appended to HttpUtils.baseUrl as the
 * endpoint. initViews reads the extra and wires the recycler, and initData shows the loading
 * overlay and asks for page 1. Pull-to-refresh sets pageNum to 1 and load-more raises it, and both
 * then call getFollowListUrl. Its callback, or the cached reply when the request fails, adds rows
 * to mDateLst, passes the list to the adapter and sets the empty view and load-more footer. A
 * reply state of "-1" opens LoginActivity with request code 1001.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.MyAttentionLstAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.FollowFains;
import lorvedor.tortaren.polybeautyapp.myModel.bean.FollowFainsBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.FollowFainsData;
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
 * 我的关注和我的粉丝
 *
 */

public class MyAttentiolstActivity extends BaseActivity implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener {


    /**
     * Title bar, moved down by the status bar height in initViews so it is not drawn under the
     * status bar.
     */
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_myattentionlst_selectradioGroup)
    RadioGroup selectradioGroup;
    /**
     * Hosts pull-to-refresh and load-more through the LRecyclerViewAdapter that wraps
     * attentionLstAdapter.
     */
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    /**
     * Loading overlay, shown by setShowDialog and hidden by setDissmisDialog at the start of every
     * reply or error callback.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    private LinearLayoutManager verLinlayout;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Empty-state block, shown when a "200" reply leaves mDateLst empty or when page 1 returns
     * "204".
     */
    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataImg)
    ImageView nodataImg;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView nodataTxt;


    /**
     * Rows from every page loaded so far; the callbacks clear it only when pageNum is 1 and pass
     * this same list to the adapter after each change.
     */
    private List<FollowFainsData> mDateLst;
    private MyAttentionLstAdapter attentionLstAdapter;
    /**
     * 1-based page for the current request: onRefresh sets it to 1, onLoadMore adds 1 before
     * asking, and onError takes 1 back while it is above 1.
     */
    private int pageNum=1;
    /**
     * Set once in initViews; it picks the title and empty text, is appended to the base URL, and
     * is part of the cache key.
     */
    private String intentType;
    /**
     * Index removed from mDateLst when a started activity other than login returns RESULT_OK.
     */
    private int mPosition;

    /**
     * Shows the overlay and starts its spinner; setDissmisDialog reverses both.
     */
    private void setShowDialog(){
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }
    private void setDissmisDialog(){
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attentiolst;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // marginTop is not declared in this class; it takes the status bar height here and becomes
        // the title bar's top margin.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        params.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(params);
        // The radio group stays hidden, so only the intent extra decides which list is shown.
        selectradioGroup.setVisibility(View.GONE);
        //设置空字段图片和文字
        nodataImg.setImageResource(R.drawable.icon_housekeeper);
        nodataLinLayout.setVisibility(View.GONE);

        // The extra is required, because equals is called on it directly; any value other than
        // "fainsList" gets the fans title and text.
        if (getIntent()!=null){
            intentType= getIntent().getStringExtra("intentType");
            if (intentType.equals("fainsList")){
                titleTxt.setText("关注");
                nodataTxt.setText("您还没有关注人哦！");
            }else{
                titleTxt.setText("粉丝");
                nodataTxt.setText("您还没有粉丝哦！");
            }
        }

        // attentionLstAdapter holds the rows, and the LRecyclerViewAdapter around it adds the
        // refresh header and load-more footer.
        mDateLst = new ArrayList<>();
        attentionLstAdapter = new MyAttentionLstAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(attentionLstAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayout.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        // Both gestures end in getFollowListUrl, through onRefresh and onLoadMore below.
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setOnLoadMoreListener(this);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);

    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void initData() {

        // The overlay stays up until the first reply or error callback hides it.
        setShowDialog();
        getFollowListUrl();

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    /**
     * Requests page pageNum with the token. The cache key includes both intentType and page.
     * With REQUEST_FAILED_READ_CACHE, a failed request falls back to whatever reply was last
     * cached under this key.
     */
    private void getFollowListUrl() {
        Map<String, String> params = new HashMap<>();
        // token comes from BaseActivity and page is sent as text, e.g. "2" for the second page.
        params.put("token", token);
        params.put("page", pageNum+"");

        OkGo.<String>post(HttpUtils.baseUrl+intentType).tag(this)
                .cacheKey("getFollowListUrl" + intentType + pageNum)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);

                        // Cached reply path, used only when the live request fails; it runs the
                        // same parsing as onSuccess.
                        setDissmisDialog();
                        // On page 1 the old rows are dropped, so a refresh replaces the list
                        // instead of appending to it.
                        if (pageNum==1){
                            mDateLst.clear();
                        }
                        mRecycleview.refreshComplete(10);

                        String res = response.body();
                        Logger.json(res);

                        try {
                            // A body that is not a JSON object throws JSONException here, so
                            // nothing below runs and the list stays as it was.
                            JSONObject jsonObj = new JSONObject(res);
                            FollowFainsBean bean = JSON.parseObject(res, FollowFainsBean.class);
                            if (bean != null) {
                                FollowFains result = bean.getData();
                                if (result != null) {
                                    String state = result.getState();
                                    // "200" means rows came back; "204" means this page is empty;
                                    // "-1" sends the user to log in.
                                    if (state.equals("200")) {
                                        int totalPage = result.getPage();
                                        List<FollowFainsData> lst = result.getData();
                                        if (lst != null) {
                                            mDateLst.addAll(lst);
                                        }
                                        attentionLstAdapter.setmDates(mDateLst);
                                        //空数据页面的处理
                                        if (mDateLst.size() < 1) {
                                            nodataLinLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            nodataLinLayout.setVisibility(View.GONE);
                                        }

                                        mRecycleview.setNoMore(true);
                                        // Load-more stays on while totalPage > pageNum. With
                                        // totalPage 3, pages 1 and 2 keep it on, and the page-3
                                        // reply turns it off.
                                        if (totalPage > pageNum) {
                                            mRecycleview.setNoMore(false);
                                        } else {
                                            mRecycleview.setNoMore(true);
                                        }
                                    }else if (state.equals("204")) {
                                        // A 204 on page 1 means no entries at all; on a later page
                                        // it only means the list has ended.
                                        if (pageNum==1){
                                            nodataLinLayout.setVisibility(View.VISIBLE);
                                        }else{
                                            nodataLinLayout.setVisibility(View.GONE);
                                        }

                                        mRecycleview.setNoMore(true);
                                    }else if (state.equals("-1")) {
                                        //跳转登录页
                                        Intent intent = new Intent();
                                        intent.setClass(MyAttentiolstActivity.this, LoginActivity.class);
                                        // onActivityResult does not remove an entry for this
                                        // request code.
                                        startActivityForResult(intent, 1001);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }

                    // A failed load-more steps pageNum back, so the next load-more asks for the
                    // same page again.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        setDissmisDialog();
                        // Page 1 is never stepped below 1, so a failed first load or refresh asks
                        // for page 1 again next time.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        // Ends the refresh or load-more state so the user can try again.
                        mRecycleview.refreshComplete(10);
                        Logger.d(String.valueOf(response.body()));
                        SmallFeatureUtils.Toast("请求数据失败，请检查网络");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Live reply path. It matches onCacheSuccess, except that it also passes
                        // mDateLst to the adapter on "204" and "-1" and does not first set
                        // no-more.
                        setDissmisDialog();
                        if (pageNum==1){
                            mDateLst.clear();
                        }
                        mRecycleview.refreshComplete(10);

                        String res = response.body();
                        Logger.json(res);

                        try {
                            JSONObject jsonObj = new JSONObject(res);
                            FollowFainsBean bean = JSON.parseObject(res, FollowFainsBean.class);
                            if (bean != null) {
                                FollowFains result = bean.getData();
                                if (result != null) {
                                    String state = result.getState();
                                    if (state.equals("200")) {
                                        int totalPage = result.getPage();
                                        List<FollowFainsData> lst = result.getData();
                                        if (lst != null) {
                                            mDateLst.addAll(lst);
                                        }
                                        attentionLstAdapter.setmDates(mDateLst);
                                        //空数据页面的处理
                                        if (mDateLst.size() < 1) {
                                            nodataLinLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            nodataLinLayout.setVisibility(View.GONE);
                                        }

                                        // With totalPage 1, the page-1 reply turns load-more off
                                        // at once; with totalPage 2 it stays on until the page-2
                                        // reply.
                                        if (totalPage > pageNum) {
                                            mRecycleview.setNoMore(false);
                                        } else {
                                            mRecycleview.setNoMore(true);
                                        }
                                    }else if (state.equals("204")) {
                                        // No rows for this page, so load-more is switched off
                                        // whichever page was asked for.
                                        mRecycleview.setNoMore(true);
                                        //空数据页面的处理
                                        attentionLstAdapter.setmDates(mDateLst);
                                        if (pageNum==1){
                                            nodataLinLayout.setVisibility(View.VISIBLE);
                                        }else{
                                            nodataLinLayout.setVisibility(View.GONE);
                                        }
                                    }else if (state.equals("-1")) {
                                        //跳转登录页
                                        attentionLstAdapter.setmDates(mDateLst);
                                        Intent intent = new Intent();
                                        intent.setClass(MyAttentiolstActivity.this, LoginActivity.class);
                                        startActivityForResult(intent, 1001);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Resets to page 1, so the reply clears mDateLst before adding rows.
        pageNum =1;
        getFollowListUrl();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; if the request fails, onError lowers it again.
        pageNum=pageNum+1;
        getFollowListUrl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login result (1001) changes nothing here; any other request that returns RESULT_OK
        // removes one row.
        if (requestCode != 1001 && resultCode == Activity.RESULT_OK) {
            mDateLst.remove(mPosition);
            // The adapter gets the shortened list, and the empty view appears if no rows remain.
            attentionLstAdapter.setmDates(mDateLst);
            if (mDateLst == null || mDateLst.size() == 0) {
                nodataLinLayout.setVisibility(View.VISIBLE);
            } else {
                nodataLinLayout.setVisibility(View.GONE);
            }
        }
    }
}
