/*
 * Shows a paged, pull-to-refresh list of profit records in an LRecyclerView. Pull and scroll
 * gestures move pageNum and ask the presenter for that page. The presenter's replies arrive
 * through the DistributeLstView callbacks, which append rows to cashTotallst and hand the whole
 * list to ProfitRecordAdapter, toggle the empty panel and the no-more footer, or report a failure.
 * initViews must run before initData and the gesture callbacks, because it creates both the
 * presenter and the list. A login started from reLogin comes back through onActivityResult, which
 * may repeat the request for the current page.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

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

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.DistributeLstView;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter.ProfitRecordAdapter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.DistributeLstViewPresenter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.presenterImpl.DistributeLstViewPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.ImageUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class IncomeBreakdownActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, DistributeLstView {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_myattentionlst_selectradioGroup)
    RadioGroup selectradioGroup;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataImg)
    ImageView nodataImg;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView nodataTxt;
    private LinearLayoutManager verLinlayout;
    /**
     * The page last requested. It starts at 1, is reset by refresh, is raised by load-more and is
     * lowered again when a request fails.
     */
    private int pageNum = 1;
    /**
     * Wraps listAdapter so LRecyclerView can place its refresh header and load-more footer around
     * the rows.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Rows from every page received so far. The adapter is always given this whole list, not just
     * the newest page.
     */
    private List<Object> cashTotallst;
    private DistributeLstViewPresenter lstViewPresenter;
    private ProfitRecordAdapter listAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attentiolst;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        selectradioGroup.setVisibility(View.GONE);
        // marginTop is inherited. Pushing the header down by the status bar height keeps it out
        // from under the bar. The cast assumes the header's parent is a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams headRelayoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headRelayoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headRelayoutParams);
        titleTxt.setText("收益明细");
        // The presenter gets this activity as its view and reports back through the callbacks
        // below.
        lstViewPresenter = new DistributeLstViewPresenterImpl(this);
        cashTotallst = new ArrayList<>();
        listAdapter = new ProfitRecordAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        mRecycleview.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Shows the rotating loader over the list until hideProgress removes it.
        setShowDialog();
        // token is inherited, and the first request always asks for page 1.
        lstViewPresenter.getProfitListLst(token, pageNum);
    }

    @Override
    public void processClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    @Override
    public void hideProgress() {
        setDissmisDialog();
    }

    @Override
    public void showNoInetErrorMsg() {
        // Closes the pull or load-more indicator so the list can be pulled again after the
        // failure.
        mRecycleview.refreshComplete(15);
        // Steps pageNum back so the next load-more asks for the failed page again. For example, a
        // failure on page 3 leaves pageNum at 2, and the next scroll requests 3. Page 1 is never
        // lowered to 0.
        if (pageNum > 1) {
            pageNum--;
        }
        SmallFeatureUtils.Toast("网络不给力，加载失败");
    }

    @Override
    public void reLogin() {
        Intent intent = new Intent();
        intent.putExtra("loginType", "");
        intent.setClass(IncomeBreakdownActivity.this, LoginActivity.class);
        // The answer is handled in onActivityResult, whatever its request or result code.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showLstData(List list, int count) {
        // A reply with count 1 replaces everything gathered before, so a refresh does not
        // duplicate rows. Any other count appends.
        if (count == 1) {
            cashTotallst.clear();
        }
        mRecycleview.refreshComplete(15);
        cashTotallst.addAll(list);
        listAdapter.setmDates(cashTotallst);
    }

    @Override
    public void showEmptyView() {
        showEmpty();
    }

    @Override
    public void hideEmptyView() {
        hideEmpty();
    }

    @Override
    public void showNomoreData(int total, int pageNo) {
        // With total 3, a pageNo of 3 switches the footer to its no-more state, while a pageNo of
        // 2 keeps load-more open.
        if (pageNo >= total) {
            mRecycleview.setNoMore(true);
        } else {
            mRecycleview.setNoMore(false);
        }
    }
    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    private void showEmpty() {
        // Sizes the empty-state image before the panel is shown.
        ImageUtils.setEmptyImgWH(nodataImg);
        nodataLinLayout.setVisibility(View.VISIBLE);
        nodataTxt.setText("您目前还没有收益明细！");
    }

    private void hideEmpty() {
        nodataLinLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initViews created the presenter.
        if (null != lstViewPresenter) {
            lstViewPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1. showLstData then clears the old rows only if the reply's
        // count is 1.
        pageNum = 1;
        lstViewPresenter.getProfitListLst(token, pageNum);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent. showNoInetErrorMsg lowers it again if the request
        // fails.
        pageNum++;
        lstViewPresenter.getProfitListLst(token, pageNum);
    }

    /**
     * Runs for any request code and result, including a cancelled login. It always rereads the
     * token and repeats the request for the current pageNum only when the token has changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //强制 更新一次token
        String oldToken = token;
        token = preferenceUtil.getString("token");
        // A null new token never takes this early return, so the request is sent even when both
        // the old and the new token are null.
        if (token != null && token.equals(oldToken)) {
            return;
        }
        // Repeats the page held in pageNum, not page 1, so a login that interrupted a load-more
        // asks for that later page again.
        lstViewPresenter.getProfitListLst(token, pageNum);
    }
}
