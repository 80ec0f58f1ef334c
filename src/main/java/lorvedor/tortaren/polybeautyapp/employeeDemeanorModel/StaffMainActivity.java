/*
 * Shows one staff voting campaign: a header with its image, counts, rules and countdown, plus a
 * two-column grid of entrants that can be searched, resorted and paged. initData starts a spinner
 * and asks the presenter for the campaign. The presenter answers through showActivityData, which
 * fills the header, keeps activityID and a Bundle of the campaign data, then requests the first
 * page of entrants, delivered to showStaffListData. Every list request reuses the single
 * staffParms map, so keys such as search, sort, token and a_id carry over until something
 * overwrites them, while pageNum decides whether a response replaces or extends the grid. Failures
 * go to showNoInetErrorMsg, and an expired login goes through reLogin and onActivityResult, which
 * repeat the campaign load.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.CountdownControlLin;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.adapter.StaffStyleAdapter;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.StaffInfosData;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.StaffInfosInfo;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.StaffVoteData;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.staffmainModel.StaffMainPresenter;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.staffmainModel.StaffMainPresenterImpl;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.staffmainModel.StaffMainView;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarCompat;
import lorvedor.tortaren.polybeautyapp.utils.TimeUtil;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 员工风采的主页
 */

public class StaffMainActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, StaffStyleAdapter.StaffStyleItemClickListener, StaffMainView {

    @BindView(R.id.activity_staffmain_introducteActivityLin) LinearLayout introducteActivityLin;//介绍活动
    @BindView(R.id.activity_staffmain_searchpersonLin) LinearLayout searchpersonLin;//找店员---点击搜索
    @BindView(R.id.activity_staffmain_searchpersonEdtxt) EditText searchpersonEdtxt;//找店员---输入员工
    @BindView(R.id.activity_staffmain_backhomeLin) LinearLayout backhomeLin;//找店员---返回首页
    @BindView(R.id.activity_staffmain_signupLin) LinearLayout signupLin;//报名参赛
    @BindView(R.id.activity_staffmain_rankingLin) LinearLayout rankingLin;//瞧瞧排行

    @BindView(R.id.activity_staffmain_ruleLin) LinearLayout ruleLin;//活动规则

    @BindView(R.id.activity_staffmain_activityRuleTxt) TextView activityRuleTxt;//本次活动规则
    @BindView(R.id.activity_staffmain_cumulativeVoteNumTxt) TextView cumulativeVoteNumTxt;//累计投票数
    @BindView(R.id.activity_staffmain_visitsNumTxt) TextView visitsNumTxt;//累计访问数
    @BindView(R.id.activity_staffmain_participantNumTxt) TextView participantNumTxt;//参加人数
    @BindView(R.id.activity_staffmain_staffRecycleView) RecyclerView staffRecycleView;//员工列表
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;//转动的小圈圈
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;//包含着小圈圈的布局
    @BindView(R.id.base_staffhead_headImgView)
    ImageView headImgView;//头部图片
    @BindView(R.id.activity_staffmain_haveDataRelayout)
    NestedScrollView haveDataRelayout;//所有内容的布局
    @BindView(R.id.activity_staffmain_headRelayout)
    RelativeLayout headRelayout;//头部图片的布局
    @BindView(R.id.activity_staffmain_latestSortRdgroup)
    RadioGroup latestSortRdgroup;//最新参赛和投票排行的筛选

    @BindView(R.id.activity_staffmain_moreLoadTxt)
    TextView moreLoadTxt;//更多员工-也是加载更多

    @BindView(R.id.activity_staffmain_activityTimeTxt) TextView activityTimeTxt;//本次活动时间
    @BindView(R.id.activity_staffmain_activityStateTxt) TextView activityStateTxt;//本次活动剩余时间/已结束
    @BindView(R.id.activity_staffmain_countdownLin) CountdownControlLin countdownLin;//活动时间

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /*返回键*/
    @BindView(R.id.activity_staffmain_leftImgIcon) ImageView leftImgIcon;//返回键
    @BindView(R.id.activity_staffmain_leftRelayout) RelativeLayout leftRelayout;//返回键的布局
    /*真正的头部*/
    @BindView(R.id.activity_staffmain_reallyRelayout) RelativeLayout reallyRelayout;//真正的头部
    @BindView(R.id.activity_staffmain_reallyTitleTxt) TextView reallyTitleTxt;//标题
    @BindView(R.id.activity_staffmain_reallyLeftRelayout) RelativeLayout reallyLeftRelayout;//真正的返回键
    /*搜索*/
    @BindView(R.id.activity_staffmain_searchLayout) RelativeLayout searchLayout;//完整搜索框的大布局

    private GridLayoutManager gridLayoutManager;//控制员工风采是两个一行

    private StaffStyleAdapter staffStyleAdapter;
    /**
     * Accumulated grid contents across pages: cleared when a page-1 response arrives, extended by
     * later pages, and handed whole to the adapter after each response.
     */
    private List<StaffInfosInfo> staffStyleList;//对应的不同员工风采的表格
    /**
     * Stays null until showActivityData succeeds; the ranking, rule, intro and item-click paths
     * check it and show a toast instead of navigating while it is null.
     */
    private Bundle bundle;//用于传递的数据
    /**
     * Empty until showActivityData reads a_id, so a sort change made before the campaign loads
     * sends an empty a_id.
     */
    private String activityID = "";//活动ID

    /**
     * One map shared by every entrant-list request; each caller overwrites only the keys it
     * changes, so text from a search stays in later load-more and refresh requests until a sort
     * change resets it to empty.
     */
    private Map<String, String> staffParms;//参数
    private StaffMainPresenter mainPresenter;//网络访问
    /**
     * Holds either "id" for latest entrants or "total_num" for the vote ranking, set by the radio
     * group.
     */
    private String staffListSort = "id";//员工列表的排序方式 默认按照Id来排序
    /**
     * Page number of the most recent list request; raised before the response arrives and stepped
     * back on failure.
     */
    private int pageNum = 1;//页面的编号

    /**
     * Hides all content behind the spinner; loseLoadingLayout undoes it and is called from both
     * the campaign response and the error path.
     */
    private void preLoadingLayout() {
        /*加载数据前的布局*/
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();//开始转圈圈
        haveDataRelayout.setVisibility(View.GONE);
    }

    private void loseLoadingLayout() {
        mProgressView.stopRotationAnimation();//停止转圈圈
        /*当有数据后,一切皆展示*/
        headlayout.setVisibility(View.GONE);
        haveDataRelayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        // ADJUST_PAN makes the window slide up instead of resizing when the search keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_staff_main;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);//绑定
        StatusBarCompat.compat(this, Color.parseColor("#908AD3FE"));//设置状态栏为沉浸式状态栏
        // Both the floating back button and the solid title bar are pushed down by the status-bar
        // height so they sit below the immersive status bar drawn over the content.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        leftRelayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) reallyRelayout.getLayoutParams();
        layoutParams1.setMargins(0, marginTop, 0, 0);
        reallyRelayout.setLayoutParams(layoutParams1);

        leftImgIcon.setAlpha(0.5f);
        staffParms = new HashMap<>();
        staffStyleList = new ArrayList<>();
        gridLayoutManager = new GridLayoutManager(this, 2);//两列
        staffStyleAdapter = new StaffStyleAdapter(this);//初始化
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(staffStyleAdapter);//初始化
        staffRecycleView.setLayoutManager(gridLayoutManager);//先绑定
        staffRecycleView.setAdapter(staffStyleAdapter);//再设置适配器
        mainPresenter = new StaffMainPresenterImpl(this);//初始化
    }

    @Override
    public void initListener() {
        introducteActivityLin.setOnClickListener(this);//介绍活动
        searchpersonLin.setOnClickListener(this);//搜索人
        backhomeLin.setOnClickListener(this);//返回首页
        signupLin.setOnClickListener(this);//报名参赛
        searchLayout.setOnClickListener(this);//第一次点击搜索框 用于搜索的焦点
        rankingLin.setOnClickListener(this);//瞧瞧排行
        ruleLin.setOnClickListener(this);//活动规则
        moreLoadTxt.setOnClickListener(this);//更多加载
        leftRelayout.setOnClickListener(this);//左上角返回键
        reallyLeftRelayout.setOnClickListener(this);//真正的左上角的返回键
        staffStyleAdapter.setStyleItemClickListener(this);//单个员工的点击跳转
        // The default is checked before the listener is attached, so this initial selection does
        // not trigger a list request.
        latestSortRdgroup.check(R.id.activity_staffmain_latestCompetiteRdbtn);
        latestSortRdgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.activity_staffmain_latestCompetiteRdbtn:
                        staffListSort = "id";
                        break;
                    case R.id.activity_staffmain_voterankeRdbtn:
                        staffListSort = "total_num";
                        break;
                }
                // A sort change restarts at page 1 and clears the search text; token and a_id are
                // written too, so this works even before showActivityData has filled the map,
                // though a_id is then still empty.
                pageNum = 1;
                staffParms.put("search", "");
                staffParms.put("token", token);
                staffParms.put("a_id", activityID);
                staffParms.put("sort", staffListSort);
                staffParms.put("page", String.valueOf(pageNum));

                mainPresenter.getStaffInfosrLst(staffParms);

            }
        });
        haveDataRelayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past a scroll offset of 639 px the floating back button gives way to the solid
                // title bar and the status bar turns gray; for example scrollY 700 shows
                // reallyRelayout, while scrollY 100 restores the colored status bar and
                // leftRelayout. The check runs on every scroll event.
                if (scrollY < 639) {
                    StatusBarCompat.compat(StaffMainActivity.this, Color.parseColor("#908AD3FE"));
                    leftRelayout.setVisibility(View.VISIBLE);
                    reallyRelayout.setVisibility(View.GONE);
                } else {
                    StatusBarCompat.compat(StaffMainActivity.this, Color.GRAY);
                    leftRelayout.setVisibility(View.GONE);
                    reallyRelayout.setVisibility(View.VISIBLE);
                }


            }
        });


        searchpersonEdtxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus and scrolls the content to y 800, the same
                // position processClick scrolls to when the search box is tapped.
                haveDataRelayout.smoothScrollTo(1, 800);
            }
        });
    }

    @Override
    public void initData() {
        // Only the campaign is requested here; the entrant list follows from showActivityData once
        // activityID is known.
        preLoadingLayout();
        mainPresenter.getStaffVoteLst(token);//只请求活动列表的数据

    }


    @Override
    public void processClick(View view) {
        // One Intent is built up front and used only by the branches that navigate.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.activity_staffmain_leftRelayout:
            case R.id.activity_staffmain_reallyLeftRelayout:
            case R.id.activity_staffmain_backhomeLin://找店员---返回首页
                // Both back buttons and the back-home entry open MainActivity as a new screen;
                // this activity is not finished.
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_staffmain_searchpersonLin://搜索员工
                // Search reuses the sort, token and a_id already in staffParms and restarts at
                // page 1. The box is cleared right after the request, but the search key stays in
                // the map.
                String seatchText = searchpersonEdtxt.getText().toString().trim();
                pageNum = 1;
                staffParms.put("search", seatchText);//参数
                staffParms.put("page", String.valueOf(1));
                mainPresenter.getStaffInfosrLst(staffParms);
                searchpersonEdtxt.setText("");
                break;
            // pageNum is raised before the response arrives, and showStaffListData decides whether
            // to append by its value; a failed request steps it back.
            case R.id.activity_staffmain_moreLoadTxt://更多员工--其实就是加载更多
                pageNum++;
                staffParms.put("page", String.valueOf(pageNum));
                mainPresenter.getStaffInfosrLst(staffParms);
                break;
            case R.id.activity_staffmain_signupLin://报名参赛
                intent.setClass(this, CampaignSignupActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_staffmain_rankingLin://瞧瞧排行
                // bundle exists only after the campaign has loaded, so this also ensures
                // activityID has been set before it is passed on.
                if (bundle != null) {
                    intent.putExtra("activityID", activityID);
                    intent.putExtra("bundle", bundle);
                    intent.setClass(this, EmployeeRankeActivity.class);
                    startActivity(intent);
                } else {
                    SmallFeatureUtils.Toast("活动加载失败,请重试...");
                }
                break;
            case R.id.activity_staffmain_ruleLin://活动规则
            case R.id.activity_staffmain_introducteActivityLin://介绍活动
                if (bundle != null) {
                    intent.putExtra("bundle", bundle);
                    intent.setClass(this, RulesStaffActivity.class);
                    startActivity(intent);
                } else {
                    SmallFeatureUtils.Toast("活动加载失败,请重试...");
                }
                break;
            case R.id.activity_staffmain_searchLayout:
                // Focus is requested immediately, but the keyboard toggle waits 300 ms on a Timer
                // thread, which cancels itself after its single run. toggleSoftInput flips the
                // keyboard state, so if the keyboard is already open this closes it.
                searchpersonEdtxt.requestFocus();
                final Timer keyboardTimer = new Timer();
                keyboardTimer.schedule(new TimerTask() {

                    @Override

                    public void run() {

                        InputMethodManager imm4 = (InputMethodManager) searchpersonEdtxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm4.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        keyboardTimer.cancel();

                    }

                }, 300);
                haveDataRelayout.smoothScrollTo(1, 800);
                break;
        }
    }

    @Override
    public void itemStaffClick(StaffInfosInfo staff) {
        // Needs bundle for the same reason as the ranking entry; the details screen receives the
        // staff member's number and the campaign id, not the bundle.
        if (bundle != null) {
            String staffnum = staff.getNumber();
            Intent intent = new Intent();
            intent.putExtra("staffnum", staffnum);
            intent.putExtra("staffactivityID", activityID);
            intent.setClass(this, EmployeeDetailsActivity.class);
            startActivity(intent);
        } else {
            SmallFeatureUtils.Toast("活动加载失败,请重试...");
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        mainPresenter.onDestroy();//销毁资源
        super.onDestroy();
    }

    @Override
    public void showNoInetErrorMsg() {//没有网或者请求成功但是失败
        // The spinner is removed even when the failed call was the list request, so a failed first
        // load shows the content area rather than a spinner.
        loseLoadingLayout();
        // A failed later page is asked for again by the next more tap or load-more.
        if (pageNum > 1) {
            pageNum--;
        }
        SmallFeatureUtils.Toast("加载失败，请重试...");
    }

    @Override
    public void reLogin() {
        // Request code 1001 is not checked in onActivityResult; any RESULT_OK result triggers the
        // reload.
        SmallFeatureUtils.Toast("请重新登录");
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * A login that returns RESULT_OK triggers a full reload of activity data with the token it
     * stored; a cancelled login reloads nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // The token field is updated here, but staffParms keeps the old token until
        // showActivityData puts it again.
        token = preferenceUtil.getString("token");
        preLoadingLayout();
        mainPresenter.getStaffVoteLst(token);//只请求活动列表的数据
    }

    @Override
    public void showStaffListData(Object data) {
        // pageNum still holds the page this response was requested for, so 1 means replace and
        // anything higher means append; for example, after two more taps pageNum is 3 and the
        // third page is added below the first two.
        if (pageNum == 1) {
            staffStyleList.clear();//先清空
        }
        // The presenter delivers results as Object; this cast assumes the list call returns a
        // StaffInfosData.
        StaffInfosData staffInfosData = (StaffInfosData) data;
        int totalPage = staffInfosData.getTotalPage();

        List<StaffInfosInfo> staffInfosInfoList = staffInfosData.getList();
        staffStyleList.addAll(staffInfosInfoList);
        staffStyleAdapter.setStaffStyleList(staffStyleList);
        // The full list is set on the adapter again after each page, then the grid jumps to the
        // last item so the newest entries are in view.
        staffRecycleView.scrollToPosition(staffStyleList.size() - 1);//滚动到最后一个

        // On the first page the more button is hidden when empty and shown when more pages exist. For later pages it
        // stays visible only while totalPage exceeds pageNum: with totalPage 3 it shows after page
        // 2 and hides after page 3.
        if (pageNum == 1) {//第一页
            if (staffInfosInfoList.size() == 0) {
                moreLoadTxt.setVisibility(View.GONE);
            } else if (totalPage > pageNum) {
                moreLoadTxt.setVisibility(View.VISIBLE);
            }
        } else {
            if (staffInfosInfoList.size() == 0) {
                moreLoadTxt.setVisibility(View.GONE);
            } else if (totalPage > pageNum) {
                moreLoadTxt.setVisibility(View.VISIBLE);
            } else {
                moreLoadTxt.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void showActivityData(Object data) {//只有请求过该Api之后表明网络不出现错误
        // Reaching this callback means the campaign request succeeded, so the spinner is removed
        // here and a fresh bundle replaces any earlier one.
        loseLoadingLayout();//这里要去掉转轮
        bundle = new Bundle();
        StaffVoteData staffVoteData = (StaffVoteData) data;
        String image = staffVoteData.getActivity_img();//活动的照片
        String personNum = staffVoteData.getPeople_nums();//参加人数
        String tickeNum = staffVoteData.getTotal_num();//累计投票数
        activityID = staffVoteData.getA_id();//活动ID
        String clickNum = staffVoteData.getLook_num();//被点击
        String activityRule = staffVoteData.getRule();//规则
        String activityState = staffVoteData.getActivity_name();//活动的名字
        // Empty values fall back to placeholders: the title to a stock name, the counts to "0" and
        // the rule to a none text.
        activityState = TextUtils.isEmpty(activityState) ? "活动名称" : activityState;
        reallyTitleTxt.setText(activityState);

        // The whole StaffVoteData goes into the bundle that the rules and ranking screens receive.
        bundle.putSerializable("staffVoteData", staffVoteData);
        activityRule = TextUtils.isEmpty(activityRule) ? "无" : activityRule;
        activityRuleTxt.setText("投票规则: " + activityRule);//规则的介绍,在这里设置
        personNum = TextUtils.isEmpty(personNum) ? "0" : personNum;
        tickeNum = TextUtils.isEmpty(tickeNum) ? "0" : tickeNum;
        clickNum = TextUtils.isEmpty(clickNum) ? "0" : clickNum;

        participantNumTxt.setText(personNum);//参加人数
        cumulativeVoteNumTxt.setText(tickeNum);
        visitsNumTxt.setText(clickNum);
        // An empty image URL becomes "no"; experience_icon is passed as both the placeholder and
        // the error drawable.
        image = TextUtils.isEmpty(image) ? "no" : image;
        if (Util.isOnMainThread()) {//只在主线程中加载
            GlideUtils.loadImgUtils(this, image, headImgView, R.drawable.experience_icon, R.drawable.experience_icon);//加载员工风采的头部照片
        }
        String startTime = staffVoteData.getStart_time();//活动开始的时间
        String endTime = staffVoteData.getEnd_time();//活动结束的时间

        activityTimeTxt.setText("活动时间： " + startTime + " ~ " + endTime);
        // Remaining time in milliseconds is the end moment from last_days, parsed with the given
        // pattern, minus now. With an end two hours away, lastTime is 7,200,000 and the countdown
        // runs; zero or below shows the ended text instead.
        long lastTime = TimeUtil.farmatTimeLong(staffVoteData.getLast_days(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();

        if (lastTime > 0) {//活动未结束
            activityStateTxt.setText("距离活动结束还有");
            countdownLin.setVisibility(View.VISIBLE);
            countdownLin.setCountDownTimes(lastTime);//设置时间的长度
            // beginRun is skipped when the countdown is already running, as it may be on a reload
            // after login; setCountDownTimes has already given it the new length.
            if (!countdownLin.isRun()) {
                countdownLin.beginRun();//开始倒计时
            }
        } else {//活动已结束
            activityStateTxt.setText("活动已结束！");
            countdownLin.setVisibility(View.GONE);
        }


        // Only here are token and a_id put into staffParms, which is why the entrant list is
        // requested after the campaign; pageNum is 1 on the first load but keeps its last value on
        // a reload.
        staffParms.put("token", token);
        staffParms.put("a_id", activityID);
        staffParms.put("sort", staffListSort);
        staffParms.put("page", String.valueOf(pageNum));
        mainPresenter.getStaffInfosrLst(staffParms);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        staffParms.put("page", String.valueOf(pageNum));
        mainPresenter.getStaffInfosrLst(staffParms);//刷新
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        staffParms.put("page", String.valueOf(pageNum));
        mainPresenter.getStaffInfosrLst(staffParms);//开始加载更多
    }
}
