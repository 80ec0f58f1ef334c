/*
 * Lists the user's completed projects page by page and opens the next publishing screen for the
 * chosen one. initViews builds the header, the empty placeholder and an LRecyclerView whose
 * adapter wraps SelectProjectAdapter. initListener then routes pull-to-refresh, load-more and item
 * clicks back to this activity. initData, onRefresh, onLoadMore and a token change after login all
 * set pageNum and call getprobjectlist. Its callbacks append results to mDateLst, hand the list to
 * the adapter, and toggle the empty view and the no-more footer. A state of -1 sends the user to
 * LoginActivity.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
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
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.findModel.adapter.SelectProjectAdapter;
import lorvedor.tortaren.polybeautyapp.findModel.bean.ProbjectlistBean;
import lorvedor.tortaren.polybeautyapp.findModel.bean.ProbjectlistData;
import lorvedor.tortaren.polybeautyapp.findModel.bean.ProbjectlstList;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MakeAppointActivity;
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

public class SelectProjectPublishActivity extends BaseActivity implements OnItemClickListener, OnLoadMoreListener, OnNetWorkErrorListener, OnRefreshListener {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_leftImgView)
    ImageView leftImgView;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager verLinlayout;
    /**
     * Items from every page loaded so far, in load order. onItemClick indexes it by position, and
     * page-1 responses clear it before adding new items.
     */
    private List<ProbjectlstList> mDateLst;
    /**
     * Page number sent with the next request. It starts at 1, goes back to 1 on refresh and on a
     * token change, is incremented before a load-more, and is stepped back after a failed one.
     */
    private int pageNum = 1;
    private SelectProjectAdapter selectProjectAdapter;
    @BindView(R.id.fragment_appoint_emptyImg)
    ImageView emptyImg;
    @BindView(R.id.fragment_appoint_emptyTxt)
    TextView emptyTxt;
    @BindView(R.id.fragment_appoint_goappointtTxt)
    TextView goappointtTxt;
    @BindView(R.id.fragment_appoint_emptyshowLin)
    LinearLayout emptyshowLin;

    /*  *初始化总部布局*/
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_project_publish;
    }

    /*  *初始化控件view*/
    @Override
    public void initViews() {
        // Binding must come first, because every later line uses the @BindView fields.
        ButterKnife.bind(this);
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        titleTxt.setTextColor(Color.parseColor("#333333"));
        // marginTop is an inherited field. The header is pushed down by the status-bar height.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast assumes the header's parent is a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams headparams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headparams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headparams);
        emptyTxt.setText("您还未有已完成项目，暂不能发布心得");
        goappointtTxt.setVisibility(View.GONE);
        titleTxt.setText("我的心得簿");
        // The empty view starts hidden and is shown only when a response leaves mDateLst empty.
        emptyshowLin.setVisibility(View.GONE);
        mDateLst = new ArrayList<ProbjectlstList>();
        selectProjectAdapter = new SelectProjectAdapter(this);
        // The project adapter is wrapped so LRecyclerView can add its refresh header and load-more
        // footer. Item clicks are registered on this wrapper, not on the inner adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(selectProjectAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
        int withs = SmallFeatureUtils.getWindowWith();
        // The placeholder image is a square 5/12 of the window width. For example, a width of 1080
        // gives 5400 / 12 = 450 pixels per side, and integer division drops any remainder.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(withs * 5 / 12, withs * 5 / 12);
        emptyImg.setLayoutParams(layoutParams);
        emptyImg.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /*   *点击事件处理   */
    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(SelectProjectPublishActivity.this);
                break;
            case R.id.fragment_appoint_goappointtTxt:
                // The appointment screen receives an empty appointType.
                intent.putExtra("appointType", "");
                intent.setClass(SelectProjectPublishActivity.this, MakeAppointActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initData() {
        getprobjectlist();
    }

    @Override
    public void reload() {
    }

    /*  *<p>Title: initListener
     * <p>Description: 事件监听</>   */
    @Override
    public void initListener() {
        goappointtTxt.setOnClickListener(this);
        leftRelayout.setOnClickListener(this);
        // mLRecyclerViewAdapter is created in initViews, so this method must run after it or this
        // call throws a NullPointerException.
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setOnLoadMoreListener(this);
        mRecycleview.setOnNetWorkErrorListener(this);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
    }

    /*  *<p>Title: onItemClick
     * <p>Description: 无心得时进入第一步发布，否则进入心得发布页
     * </>   */
    @Override
    public void onItemClick(View view, int i) {
        Intent intent = new Intent();
        // i indexes mDateLst directly, so the list must hold the same items in the same order as
        // the adapter.
        ProbjectlstList probjectlstList = mDateLst.get(i);
        if (probjectlstList != null) {
            String notesID = probjectlstList.getNotesID();
            intent.putExtra("projectID", probjectlstList.getId());
            // A value of "0" goes to FirstStepPublishActivity with only projectID. Any other value
            // goes to PublishingExperienceActivity with projectID plus that value as notesId.
            if (notesID.equals("0")) {
                intent.setClass(SelectProjectPublishActivity.this, FirstStepPublishActivity.class);
            } else {
                intent.setClass(SelectProjectPublishActivity.this, PublishingExperienceActivity.class);
                intent.putExtra("notesId", notesID);
            }
            startActivity(intent);
        }
    }

    /*   *获取心得已完成项目列表    */
    private void getprobjectlist() {
        Map<String, String> initMaps = new HashMap<>();
        // token is an inherited field, and onActivityResult replaces it after a new login.
        initMaps.put("token", token);
        initMaps.put("page", String.valueOf(pageNum));
        OkGo.<String>post(HttpUtils.probjectListUrl)
                .tag(this)
                .cacheKey(pageNum == 1 ? "getprobjectlist" : "getprobjectlist" + pageNum)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(initMaps)

                .execute(new StringDialogCallback(SelectProjectPublishActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Page 1 replaces the list, so the list is cleared before the state is
                        // even checked; later pages append.
                        if (pageNum == 1) {
                            mDateLst.clear();
                        }
                        String body = response.body();
                        // Ends whichever pull-refresh or load-more indicator is running, passing
                        // 10 as every callback here does.
                        mRecycleview.refreshComplete(10);
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // optString gives "" when state is absent. That matches none of the
                            // branches below, so the adapter, empty view and footer stay
                            // untouched.
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                ProbjectlistBean probjectlistBean = JSON.parseObject(body, ProbjectlistBean.class);
                                if (probjectlistBean != null) {
                                    ProbjectlistData data = probjectlistBean.getData();
                                    if (data != null) {
                                        int totalPage = data.getTotalPage();
                                        List<ProbjectlstList> list = data.getList();
                                        if (list != null) {
                                            mDateLst.addAll(list);
                                        }
                                        // The footer switches to no-more only when totalPage
                                        // equals pageNum exactly. For example, page 3 of 3 stops
                                        // loading, while page 2 of 3 keeps it enabled.
                                        if (totalPage == pageNum) {
                                            mRecycleview.setNoMore(true);
                                        } else {
                                            mRecycleview.setNoMore(false);
                                        }
                                    }
                                    // The empty view depends on everything loaded so far, not just
                                    // this page. A later page that returns no list still leaves
                                    // earlier items showing.
                                    if (mDateLst.size() > 0) {
                                        emptyshowLin.setVisibility(View.GONE);
                                    } else {
                                        emptyshowLin.setVisibility(View.VISIBLE);
                                    }
                                    selectProjectAdapter.setmDates(mDateLst);
                                }
                            } else if (state.equals("204")) {
                                // State 204 adds nothing. The current items are handed to the
                                // adapter again, and the empty view appears only if none are
                                // loaded, for example when page 1 returns 204.
                                selectProjectAdapter.setmDates(mDateLst);
                                if (mDateLst.isEmpty()) {
                                    emptyshowLin.setVisibility(View.VISIBLE);
                                }
                            } else if (state.equals("-1")) {
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.setClass(SelectProjectPublishActivity.this, LoginActivity.class);
                                // onActivityResult handles the result, and it reloads only if the
                                // login changed the stored token.
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            // A body that isn't valid JSON is only logged, so the adapter and
                            // footer keep their previous state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Cached bodies go through the same clearing, parsing and view updates as
                        // network responses.
                        super.onCacheSuccess(response);
                        if (pageNum == 1) {
                            mDateLst.clear();
                        }
                        String body = response.body();
                        mRecycleview.refreshComplete(10);
                        Logger.d(body);
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                ProbjectlistBean probjectlistBean = JSON.parseObject(body, ProbjectlistBean.class);
                                if (probjectlistBean != null) {
                                    ProbjectlistData data = probjectlistBean.getData();
                                    if (data != null) {
                                        int totalPage = data.getTotalPage();
                                        List<ProbjectlstList> list = data.getList();
                                        if (list != null) {
                                            mDateLst.addAll(list);
                                        }
                                        // Here any totalPage not above pageNum ends paging. For
                                        // example, a cached totalPage of 0 on page 1 still shows
                                        // no-more.
                                        if (totalPage <= pageNum) {
                                            mRecycleview.setNoMore(true);
                                        } else {
                                            mRecycleview.setNoMore(false);
                                        }
                                    }
                                    if (mDateLst.size() > 0) {
                                        emptyshowLin.setVisibility(View.GONE);
                                    } else {
                                        emptyshowLin.setVisibility(View.VISIBLE);
                                    }
                                    selectProjectAdapter.setmDates(mDateLst);
                                }
                            } else if (state.equals("204")) {
                                selectProjectAdapter.setmDates(mDateLst);
                                if (mDateLst.isEmpty()) {
                                    emptyshowLin.setVisibility(View.VISIBLE);
                                }
                            } else if (state.equals("-1")) {
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                // Unlike the network path, this login intent also carries an empty
                                // loginType extra.
                                intent.putExtra("loginType", "");
                                intent.setClass(SelectProjectPublishActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Shows a toast, ends the indicator and steps back a load-more increment so
                    // the same page is requested again.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mRecycleview.refreshComplete(10);
                        // Page 1 is never decremented. For example, a failed load of page 3 sets
                        // pageNum to 2, so the next load-more asks for page 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }
                });
    }

    /*   *登录页返回后重新读取token并刷新列表   */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so any returning activity, not just the
        // login started with 1001, runs the token comparison.
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list from page 1 only when the stored token has changed since the last
        // request.
        String newToken = preferenceUtil.getString("token");
        // TextUtils.equals treats two nulls as equal, so a return that still leaves no stored
        // token triggers no reload.
        if (TextUtils.equals(newToken, token)) {
            return;
        }
        // Reset to page 1 before the request so the success callback clears the previous user's
        // items.
        pageNum = 1;
        token = newToken;
        getprobjectlist();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the callbacks clear mDateLst, so refreshed items replace the old ones
        // instead of being appended.
        pageNum = 1;
        getprobjectlist();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, and onError undoes it if that page fails.
        pageNum++;
        getprobjectlist();
    }
}
