/*
 * Shows the vote ranking for one activity. A header shows participant, vote and visit counts taken
 * from data in the launching intent, and a list of ranked staff is fetched from the server. The
 * base class drives the screen through getLayoutId, initViews, initListener and initData:
 * initViews reads the intent and builds the adapter, and initData shows a loading overlay and
 * posts the ranking request. The response callback hides the overlay and then fills the adapter,
 * or opens the login page when the server reports state -1. A successful return from login sends
 * the request again with the new token.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.util.Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.adapter.EmpolyeeRankeAdapter;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.StaffVoteData;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.VoteRankBean;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.VoteRankData;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.VoteRankInfo;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarCompat;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeRankeActivity extends BaseActivity {
    /**
     * Two header bars share the top area: leftRelayout over the header image, and reallyRelayout,
     * shown once the page is scrolled. Each bar has its own back-button container.
     */
    @BindView(R.id.activity_staffmain_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_staffmain_reallyLeftRelayout)
    RelativeLayout reallyLeftRelayout;
    @BindView(R.id.activity_staffmain_reallyRelayout)
    RelativeLayout reallyRelayout;
    /**
     * Scrolling container for the header and the list. It is hidden while the loading overlay is
     * up, and its scroll position drives the header swap.
     */
    @BindView(R.id.activity_staffmain_haveDataLin)
    NestedScrollView haveDataRelayout;
    @BindView(R.id.base_staffhead_headImgView)
    ImageView headImgView;
    @BindView(R.id.activity_staffmain_leftImgIcon)
    ImageView leftImgIcon;
    //参与人数
    @BindView(R.id.activity_staffmain_participantNumTxt)
    TextView participantNumTxt;
    //累计投票数
    @BindView(R.id.activity_staffmain_cumulativeVoteNumTxt)
    TextView cumulativeVoteNumTxt;
    //访问次数的
    @BindView(R.id.activity_staffmain_visitsNumTxt)
    TextView visitsNumTxt;
    @BindView(R.id.activity_staffmain_staffRecycleView)
    RecyclerView staffRecycleView;

    /** 初次进入的加载页面*/
    //根布局
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    //自定义旋转view
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    /**
     * Page sent to the server. It stays 1 in this class, so every response replaces the list
     * instead of appending to it.
     */
    private int pageNum = 1;

    private EmpolyeeRankeAdapter empolyeeRankeAdapter;
    //投票排名布局管理器
    private LinearLayoutManager verlinlayoutManager;
    //已投票员工的列表数据
    private List<VoteRankInfo> voteRankList;
    //活动的id
    private String activityID;
    //员工总数据
    private StaffVoteData staffVoteData;

    //显示加载布局
    private void preLoadingLayout(){
        // Shows the overlay, starts the spinner, then hides the content; loseLoadingLayout undoes
        // these steps in mirrored order.
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
        haveDataRelayout.setVisibility(View.GONE);
    }
    //隐藏加载布局
    private void loseLoadingLayout(){
        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);
        haveDataRelayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_ranke;
    }

    @Override
    public void initViews() {
        // Must run before any bound field is used, because it fills the @BindView fields through
        // the matching _ViewBinding class.
        ButterKnife.bind(this);
        // Tints the status bar with an ARGB colour; the scroll listener later switches between
        // this colour and grey.
        StatusBarCompat.compat(this, Color.parseColor("#908AD3FE"));
        leftImgIcon.setAlpha(0.5f);
        // marginTop is inherited from the base class. Both header bars are pushed down by the
        // status bar height so their content starts below the status bar.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftRelayout.getLayoutParams();
        leftParams.setMargins(0, marginTop, 0, 0);
        leftRelayout.setLayoutParams(leftParams);

        RelativeLayout.LayoutParams reallyParams = (RelativeLayout.LayoutParams) reallyRelayout.getLayoutParams();
        reallyParams.setMargins(0,marginTop,0,0);
        reallyRelayout.setLayoutParams(reallyParams);

        // The caller must pass an activityID string, which feeds the ranking request, and a bundle
        // holding staffVoteData, which fills the header. setHeadData can run before the list is
        // set up because it touches only header views.
        if (getIntent() !=null){
            activityID = getIntent().getStringExtra("activityID");
            Bundle bundle = getIntent().getBundleExtra("bundle");
            staffVoteData = (StaffVoteData) bundle.getSerializable("staffVoteData");
            setHeadData();
        }
        //实例化存储数据的list
        voteRankList = new ArrayList<VoteRankInfo>();
        //实例化适配器
        empolyeeRankeAdapter = new EmpolyeeRankeAdapter(this);
        //实例化投票排名布局管理器
        verlinlayoutManager = new LinearLayoutManager(this);
        // Vertical linear layout. The adapter is attached empty here and filled later by
        // showRankData.
        verlinlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        staffRecycleView.setLayoutManager(verlinlayoutManager);
        staffRecycleView.setAdapter(empolyeeRankeAdapter);
    }

    //设置头部数据
    private void setHeadData() {
        String staffHeadImg = staffVoteData.getActivity_img();
        String participantNum = staffVoteData.getPeople_nums();
        String cumulativeVoteNum = staffVoteData.getTotal_num();
        String visitNum = staffVoteData.getLook_num();
        // Null or empty counts display as 0; for example, a people_nums of "" shows "0".
        participantNum = TextUtils.isEmpty(participantNum)?"0":participantNum;
        cumulativeVoteNum = TextUtils.isEmpty(cumulativeVoteNum)?"0":cumulativeVoteNum;
        visitNum = TextUtils.isEmpty(visitNum)?"0":visitNum;
        //参与人数
        participantNumTxt.setText(participantNum);
        //累计投票数
        cumulativeVoteNumTxt.setText(cumulativeVoteNum);
        //浏览次数
        visitsNumTxt.setText(visitNum);
        //加载员工投票头像
        if (TextUtils.isEmpty(staffHeadImg)){
            // An empty image path is replaced with the string no before loading. experience_icon
            // is given for both drawable arguments.
            staffHeadImg = "no";
        }
        // Glide is called only on the main thread; on any other thread the header image is left
        // unchanged.
        if (Util.isOnMainThread()){
            GlideUtils.loadImgUtils(this,staffHeadImg,headImgView, R.drawable.experience_icon,R.drawable.experience_icon);
        }
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        reallyLeftRelayout.setOnClickListener(this);
        // Swaps the header bars by scroll position. At scrollY 399 the bar over the image shows
        // with the tinted status bar; at 400 or more the other bar and a grey status bar replace
        // it. The swap runs on every scroll callback, not only when the threshold is crossed.
        haveDataRelayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < 400){
                    reallyRelayout.setVisibility(View.GONE);
                    leftRelayout.setVisibility(View.VISIBLE);
                    StatusBarCompat.compat(EmployeeRankeActivity.this, Color.parseColor("#908AD3FE"));
                }else{
                    StatusBarCompat.compat(EmployeeRankeActivity.this, Color.GRAY);
                    reallyRelayout.setVisibility(View.VISIBLE);
                    leftRelayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The overlay goes up before the request and stays visible until one of the callbacks
        // hides it.
        preLoadingLayout();
        //获取排名列表数据
        getVoteRankListUrl();
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()){
            // Both back containers close the screen through AppManager rather than by calling
            // finish() directly.
            case R.id.activity_staffmain_leftRelayout:
            case R.id.activity_staffmain_reallyLeftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    //获取排名列表数据
    private void getVoteRankListUrl() {
        // Sends token, page and a_id. token is the inherited field, and it is replaced after a
        // re-login.
        Map<String,String> params = new HashMap<String,String>();
        params.put("token",token);
        params.put("page",String.valueOf(pageNum));
        params.put("a_id",activityID);
        // The request is tagged with the activity and uses NO_CACHE, so each call goes to the
        // network and ignores any copy stored under the cache key.
        OkGo.post(HttpUtils.getVoteRankListUrl).tag(this)
                .cacheKey("getVoteRankListData")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure, shows the toast and hides the overlay, leaving the
                        // list as it was.
                        super.onError(response);
                        showNoInetErrorMsg();
                        loseLoadingLayout();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The overlay is hidden before parsing, so it goes away whatever state
                        // comes back.
                        loseLoadingLayout();
                        String states,resultData;
                        resultData = response.body();
                        Logger.json(resultData);
                        try {
                            JSONObject jsonObject = new JSONObject(resultData);
                            // optString returns an empty string when state is missing; that
                            // matches neither branch, so nothing more happens.
                            states = jsonObject.optString("state");
                            // Only state 200 is parsed into VoteRankBean with fastjson. A null
                            // bean or null data leaves the list unchanged.
                            if (states.equals("200")){
                                VoteRankBean voteRankBean = JSON.parseObject(resultData,VoteRankBean.class);
                                if (voteRankBean != null){
                                    VoteRankData voteRankData = voteRankBean.getData();
                                    if (voteRankData != null){
                                        showRankData(voteRankData);
                                    }
                                }
                            }else if (states.equals("-1")){
                                // State -1 opens the login page; onActivityResult repeats the
                                // request when it returns.
                                reLogin();
                            }
                        } catch (JSONException e1) {
                            // Reached only when the body is not valid JSON; it is reported with
                            // the same toast as a network error.
                            e1.printStackTrace();
                            showNoInetErrorMsg();
                        }
                    }
                });
    }

    //显示数据
    private void showRankData(VoteRankData voteRankData) {
        // Page 1 replaces the held list, so reloading after a re-login does not duplicate rows.
        if (pageNum == 1){
            voteRankList.clear();
        }
        //列表的集合
        List<VoteRankInfo> list = voteRankData.getList();
        voteRankList.addAll(list);
        // The adapter receives the same list object each time, holding all rows gathered so far.
        empolyeeRankeAdapter.setStaffRankeList(voteRankList);
    }

    //网络加载错误提示显示
    public void showNoInetErrorMsg() {
        // Used for both network errors and unreadable responses.
        SmallFeatureUtils.Toast("网络不给力，加载失败");
    }

    //重新登录
    public void reLogin(){
        Intent reLoginIntent = new Intent();
        reLoginIntent.setClass(this, LoginActivity.class);
        // Started for a result, so the login outcome comes back through onActivityResult.
        startActivityForResult(reLoginIntent,1001);
    }
    //登录之后返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when the login page returns RESULT_OK, with the token it stored, so a
        // cancelled login does not fetch the list again.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK){
            return;
        }
        token = preferenceUtil.getString("token");
        // The overlay is shown again because the earlier response already hid it.
        preLoadingLayout();
        getVoteRankListUrl();
    }
}
