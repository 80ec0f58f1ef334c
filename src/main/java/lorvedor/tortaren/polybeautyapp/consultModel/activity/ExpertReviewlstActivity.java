/*
 * Shows the reviews of one expert as a paged list with pull-to-refresh and load-more. The expert
 * id comes from the "doctorId" intent extra. initViews binds the views, pushes the header below
 * the status bar and wires the LRecyclerView to a wrapped ExpertReviewlistAdapter. initListener
 * routes refresh and load-more back to this activity, and initData shows the loading overlay and
 * fetches page 1. pageNum is the shared state: refresh resets it, load-more raises it and a failed
 * later page lowers it. The response handlers replace the list on page 1, append to it otherwise
 * and switch load-more off once totalPage is reached.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import lorvedor.tortaren.polybeautyapp.consultModel.bean.ExpertCommentBean;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.ExpertCommentData;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.ExpertCommentInfo;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.ExpertReviewlistAdapter;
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
 * 专家的评价列表
 */
public class ExpertReviewlstActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    /**
     * These fields are filled by ExpertReviewlstActivity_ViewBinding when initViews calls
     * ButterKnife.bind; they stay null until then.
     */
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
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    /**
     * Status bar height, read once in initViews and used as the header's top margin.
     */
    private int marginTop;

    private LinearLayoutManager verLinlayout;
    /**
     * Wraps expertReviewlistAdapter; the LRecyclerView is given this wrapper, while data updates
     * go to the inner adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private ExpertReviewlistAdapter expertReviewlistAdapter;
    /**
     * Reviews collected across all pages loaded so far; the whole list is passed to the adapter
     * after each successful response.
     */
    private List<ExpertCommentInfo> mDateLst;

    /**
     * Sent as "expert_id" and built into the cache key; it stays null if there is no intent.
     */
    private String doctorId;
    /**
     * Page to request, starting at 1. The refresh, load-more and error paths all change it, and
     * the response handlers compare it with totalPage.
     */
    private int pageNum = 1;

    /**
     * 显示加载框
     */
    private void setShowDialog(){
        // The overlay is shown for the first load, and every response handler hides it again.
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    /**
     * 关闭加载显示框
     */
    private void setDissmisDialog(){
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_reviewlst;
    }

    @Override
    public void initViews() {
        // Must run before anything else here touches the annotated fields, since they are null
        // until bound.
        ButterKnife.bind(this);
        leftImgView.setImageResource(R.drawable.left);
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast assumes headRelayout sits inside a LinearLayout; with any other parent this
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)headRelayout.getLayoutParams();
        params.setMargins(0,marginTop,0,0);
        headRelayout.setLayoutParams(params);

        if (getIntent() != null){
            doctorId = getIntent().getStringExtra("doctorId");
        }
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        titleTxt.setText("评价");
        titleTxt.setTextColor(Color.parseColor("#333333"));

        // The list is created before any request is sent, because the callbacks clear it and
        // append to it.
        mDateLst = new ArrayList<>();
        expertReviewlistAdapter = new ExpertReviewlistAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(expertReviewlistAdapter);


        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        // The LRecyclerView gets the wrapper adapter, not the list adapter itself.
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);

        // With both enabled, pull-down reaches onRefresh and scrolling to the end reaches
        // onLoadMore.
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);

        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        setShowDialog();
        // pageNum is still 1 here, so the first request fetches page 1.
        getExpertCommentsListUrl();
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()){
            case R.id.base_backleftnoright_leftRelayout:
                // The back area finishes this screen through AppManager.
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    /**
     * Posts expert id, token (held by BaseActivity) and page number, then handles the reply in the
     * callbacks below.
     */
    private void getExpertCommentsListUrl() {
        Logger.d("doctorId--->" + doctorId);
        Map<String,String> pragram = new HashMap<>();
        pragram.put("expert_id",doctorId);
        pragram.put("token",token);
        pragram.put("page",String.valueOf(pageNum));

        // The cache key includes both the expert and the page, so each page is cached separately:
        // doctorId "12" on page 3 gives "getExpertCommentsListUrl_12_3". REQUEST_FAILED_READ_CACHE
        // asks the network first and turns to the copy cached under that key when the request
        // fails.
        OkGo.post(HttpUtils.expertCommentsListUrl).tag(this).cacheKey("getExpertCommentsListUrl_" + doctorId + "_" + pageNum).
                cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).params(pragram).execute(new StringDialogCallback(this) {
            // A failed page after the first was not loaded, so the counter steps back to retry it.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                setDissmisDialog();
                // Stops the refresh or load-more indicator even though no data arrived.
                mRecycleview.refreshComplete(20);
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                setDissmisDialog();
                // Page 1 means a first load or a refresh, so the old items are dropped. This
                // happens before the body is parsed.
                if (pageNum == 1){
                    mDateLst.clear();
                }
                mRecycleview.refreshComplete(20);
                String date = response.body();
                Logger.d(date);
                Logger.json(date);
                try {
                    // The body is parsed twice: org.json reads state and msg, and fastjson maps it
                    // into ExpertCommentBean only when state is "200".
                    JSONObject object = new JSONObject(date);
                    if (object != null){
                        String state = object.optString("state");
                        String msg = object.optString("msg");
                        // "200" fills the list, "-1" sends the user to log in again, and "400"
                        // shows the server's msg; any other state changes nothing on screen.
                        if (state.equals("200")){
                            ExpertCommentBean bean = JSON.parseObject(date, ExpertCommentBean.class);
                            if (bean != null){
                                ExpertCommentData data = bean.getData();
                                if (data != null){
                                    int totalPage = data.getTotalPage();
                                    List<ExpertCommentInfo> myCollectExpertInfos = data.getList();
                                    // A null list adds nothing, but the no-more flag is still set
                                    // from totalPage below.
                                    if (myCollectExpertInfos != null){
                                        mDateLst.addAll(myCollectExpertInfos);
                                    }
                                    // Load-more stays on while totalPage > pageNum. With
                                    // totalPage 3, pages 1 and 2 leave it on and page 3 switches it
                                    // off.
                                    if (totalPage > pageNum){
                                        mRecycleview.setNoMore(false);
                                    }else {
                                        mRecycleview.setNoMore(true);
                                    }
                                }
                                // The adapter receives the whole accumulated list, not just the
                                // new page.
                                expertReviewlistAdapter.setmDates(mDateLst);
                            }
                        }else if (state.equals("-1")){
                            Intent intent = new Intent();
                            SmallFeatureUtils.Toast("请重新登录");
                            intent.putExtra("loginType", "");
                            intent.setClass(ExpertReviewlstActivity.this, LoginActivity.class);
                            // Opens the login screen with request code 1001 and an empty
                            // "loginType" extra.
                            startActivityForResult(intent, 1001);
                        }else if (state.equals("400")){
                            SmallFeatureUtils.Toast(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                setDissmisDialog();
                if (pageNum == 1){
                    mDateLst.clear();
                }
                mRecycleview.refreshComplete(20);
                String date = response.body();
                Logger.d(date);
                Logger.json(date);
                try {
                    JSONObject object = new JSONObject(date);
                    if (object != null){
                        String state = object.optString("state");
                        String msg = object.optString("msg");
                        if (state.equals("200")){
                            ExpertCommentBean bean = JSON.parseObject(date, ExpertCommentBean.class);
                            if (bean != null){
                                ExpertCommentData data = bean.getData();
                                if (data != null){
                                    int totalPage = data.getTotalPage();
                                    List<ExpertCommentInfo> myCollectExpertInfos = data.getList();
                                    if (myCollectExpertInfos != null){
                                        mDateLst.addAll(myCollectExpertInfos);
                                    }
                                    if (totalPage > pageNum){
                                        mRecycleview.setNoMore(false);
                                    }else {
                                        mRecycleview.setNoMore(true);
                                    }
                                }
                                expertReviewlistAdapter.setmDates(mDateLst);
                            }
                        }else if (state.equals("-1")){
                            Intent intent = new Intent();
                            SmallFeatureUtils.Toast("请重新登录");
                            intent.putExtra("loginType", "");
                            intent.setClass(ExpertReviewlstActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 1001);
                        }else if (state.equals("400")){
                            SmallFeatureUtils.Toast(msg);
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
        // Going back to page 1 makes the next response replace the list instead of appending to
        // it.
        pageNum = 1;
        getExpertCommentsListUrl();
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request, so it names the page being fetched. For
        // example, 2 becomes 3 and page 3 is requested; if that fails, onError brings it back to
        // 2.
        pageNum++;
        getExpertCommentsListUrl();
    }
}
