/*
 * Lists the user's health reports page by page in a pull-to-refresh list, and opens either a
 * report's detail or the screen for adding one. ReportPresenterImpl gets this activity as its
 * ReportLstView. Each request carries a page number and the token, and results come back through
 * the ReportLstView methods below. pageNum moves only when showData reports the page it loaded, so
 * refresh resets it to 1 and load-more asks for pageNum + 1. Returning from the add or login
 * screen reloads from page 1 with the token read again from preferences.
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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.HealthReportAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.HealthylistInfo;
import lorvedor.tortaren.polybeautyapp.myModel.medicalReportmvp.ReportLstView;
import lorvedor.tortaren.polybeautyapp.myModel.medicalReportmvp.presenter.ReportPresenter;
import lorvedor.tortaren.polybeautyapp.myModel.medicalReportmvp.presenter.ReportPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康饮食
 */
public class HealthyDietActivity extends BaseActivity implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener, ReportLstView {

    @BindView(R.id.activity_healthydiet_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_healthydiet_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_healthydiet_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_healthydiet_addhealthyRelayout)
    RelativeLayout addhealthyRelayout;

    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView nodataTxt;
    @BindView(R.id.allempty_nodata_nodataImg)
    ImageView nodataImg;


    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    private int marginTop = 0;

    /**
     * Wraps healthReportAdapter for LRecyclerView; item clicks are registered on this wrapper, not
     * on the inner adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private HealthReportAdapter healthReportAdapter;

    private LinearLayoutManager verLinlayout;

    /**
     * Accumulates loaded reports across pages; it is cleared when page 1 arrives and passed whole
     * to the adapter after each page.
     */
    private List mDateLst;
    private ReportPresenter reportPresenter;
    private String typesort;

    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;


    /**
     * Overlay used only for the first load and for reloads after returning from another screen;
     * pull-refresh and load-more don't show it.
     */
    private void preLoadingLayout() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    private void loseLoadingLayout() {
        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);

    }

    /**
     * Last page the presenter reported as loaded; it starts at 1 for the first request.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_healthy_diet;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // Top margin equal to the status bar height keeps the title bar out from under it; the
        // cast requires headRelayout's parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams headRelayoutparam = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headRelayoutparam.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headRelayoutparam);
        titleTxt.setText("检测报告");

        nodataTxt.setText("您还没有检测报告哦，快去添加！");
        // The empty-state block starts hidden and becomes visible only through showEmptyView or
        // showNoInetErrorMsg.
        nodataLinLayout.setVisibility(View.GONE);
        nodataImg.setImageResource(R.drawable.icon_detailedlist);
        SmallFeatureUtils.setEmptyImgSize(nodataImg);

        addhealthyRelayout.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null)
        {
            typesort = intent.getStringExtra("typesort");
        }
        mDateLst = new ArrayList();

        healthReportAdapter = new HealthReportAdapter(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(healthReportAdapter);

        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);// 布局方式

        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

        // Passing this registers the activity as the ReportLstView that receives the list results.
        reportPresenter = new ReportPresenterImpl(this);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        addhealthyRelayout.setOnClickListener(this);

        // The listener goes on the wrapper, and its positions are used directly as indexes into
        // mDateLst in onItemClick.
        mLRecyclerViewAdapter.setOnItemClickListener(this);


        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);


        // Pull-down calls onRefresh and reaching the end calls onLoadMore, both on this activity.
        mRecycleview.setOnLoadMoreListener(this);
        mRecycleview.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // First load: overlay on, then a request for page 1 with the current token.
        preLoadingLayout();
        reportPresenter.getReportLstData(pageNum, token);
    }

    @Override
    public void processClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.activity_healthydiet_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_healthydiet_addhealthyRelayout:
                intent.setClass(this, ReleaseHealthreportActivity.class);
                // Request code 10001 has no branch of its own in onActivityResult, so any return
                // from the add screen takes the reload path.
                startActivityForResult(intent, 10001);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position outside mDateLst, or an item that is not a HealthylistInfo, is caught here
        // and leaves dataBean null, so the click does nothing.
        HealthylistInfo dataBean = null;
        try {
            dataBean = (HealthylistInfo) mDateLst.get(position);
        } catch (Exception e) {

        }
        if (dataBean != null) {
            String healthyDietId = dataBean.getId();
            Intent intent = new Intent();
            // The report id is sent under the extra key healthDietId.
            intent.putExtra("healthDietId", healthyDietId);
            intent.setClass(this, HealthyDietDetailActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        loseLoadingLayout();
        // Ends the pull-refresh or load-more state so the list's header or footer stops its
        // loading display.
        mRecycleview.refreshComplete(10);
    }

    @Override
    public void showNoInetErrorMsg() {
        // A network failure shows the empty-state block as well as a toast, so the list area isn't
        // left blank.
        nodataLinLayout.setVisibility(View.VISIBLE);
        loseLoadingLayout();
        mRecycleview.refreshComplete(10);
        SmallFeatureUtils.Toast("网络不给力，加载失败");
    }

    @Override
    public void showEmptyView() {
        mRecycleview.refreshComplete(10);
        nodataLinLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hintEmptyView() {
        mRecycleview.refreshComplete(10);
        nodataLinLayout.setVisibility(View.GONE);
    }

    @Override
    public void showData(List mData, int page) {
        loseLoadingLayout();
        // Adopting the page the presenter reports keeps onLoadMore in step: after page 2 arrives,
        // pageNum is 2 and the next load-more asks for 3. A failed load-more leaves pageNum as it
        // was, so the same page is asked for again.
        pageNum = page;
        // Page 1 means a fresh load or a refresh, so earlier items are dropped rather than
        // duplicated.
        if (page == 1) {
            mDateLst.clear();
        }
        mDateLst.addAll(mData);
        mRecycleview.refreshComplete(10);
        healthReportAdapter.setmDates(mDateLst);
    }

    @Override
    public void reLogin() {
        loseLoadingLayout();
        SmallFeatureUtils.Toast("请重新登录");
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // Request code 1002 is the one onActivityResult checks to skip the reload when login left
        // the token unchanged.
        startActivityForResult(intent, 1002);

    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before initViews has created the presenter.
        if (reportPresenter != null) {
            reportPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and does not look at resultCode. Back from login (1002) with
        // the same token, it returns early. Back from login with a new token, or back from the add
        // screen (10001) in any case, it stores the token and reloads page 1.
        String newToken = preferenceUtil.getString("token");
        if (requestCode == 1002 && TextUtils.equals(newToken, token)) {
            return;
        }
        token = newToken;
        pageNum = 1;
        preLoadingLayout();
        reportPresenter.getReportLstData(pageNum, token);
    }

    @Override
    public void showNomoreData(int total, int num) {
        // Example: total 25 and num 20 keeps load-more open; total 20 and num 20 marks the list as
        // having no more data.
        if (total > num) {
            mRecycleview.setNoMore(false);
        } else {
            mRecycleview.setNoMore(true);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, and showData then clears the old items.
        pageNum = 1;
        reportPresenter.getReportLstData(pageNum, token);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page without changing pageNum; showData advances it only when that
        // page arrives.
        reportPresenter.getReportLstData(pageNum + 1, token);
    }
}
