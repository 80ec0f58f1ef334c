/*
 * Shows a paged, pull-to-refresh list of invited customers, with a loading overlay and an
 * empty-state panel. initViews binds the views and creates the presenter, list and adapters, so it
 * must run before initListener, initData and any callback. Requests go out through the presenter's
 * getInvitationLst(token, pageNum), and results come back through the DistributeLstView callbacks:
 * showLstData, showNomoreData, showEmptyView/hideEmptyView, hideProgress, showNoInetErrorMsg and
 * reLogin. pageNum is shared state that refresh resets, load-more advances, a network failure
 * rolls back, and a return from login re-requests.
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
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter.GrandTotalListAdapter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.DistributionListInfo;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.DistributeLstViewPresenter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.presenterImpl.DistributeLstViewPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.ImageUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class CumulativeInvitationActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener,
        DistributeLstView {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_myattentionlst_selectradioGroup)
    RadioGroup selectradioGroup;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataImg)
    ImageView nodataImg;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView nodataTxt;

    private LinearLayoutManager verLinlayout;
    private GrandTotalListAdapter listAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private List<DistributionListInfo> invitelst;

    private DistributeLstViewPresenter lstViewPresenter;
    /**
     * Current page, 1-based: onRefresh sets it to 1, onLoadMore increments it before requesting,
     * and showNoInetErrorMsg undoes a failed increment. For example, going from page 2 to 3 and
     * failing leaves it at 2 again.
     */
    private int pageNum = 1;

    /**
     * 显示黑色透明背景及加载进度条
     */
    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    /**
     * Sizes the placeholder image, shows the empty panel and sets its message; hideEmpty only
     * hides the panel.
     */
    private void showEmpty() {
        ImageUtils.setEmptyImgWH(nodataImg);
        nodataLinLayout.setVisibility(View.VISIBLE);
        nodataTxt.setText("您目前还没有邀请客户！");
    }
    private void hideEmpty() {
        nodataLinLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attentiolst;
    }

    @Override
    public void initViews() {
        // Binding must come before any use of the annotated fields below, or they are still null.
        ButterKnife.bind(this);
        selectradioGroup.setVisibility(View.GONE);
        // marginTop and the other uninherited names used here (token, preferenceUtil) belong to
        // BaseActivity. The header is pushed down by the status bar height. The cast requires
        // headRelayout's parent to be a LinearLayout, or it throws ClassCastException.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linearParams.setMargins(0, marginTop, 0, 0);//4个参数按顺序分别是左上右下
        headRelayout.setLayoutParams(linearParams);
        titleTxt.setText("累计邀请");
        lstViewPresenter = new DistributeLstViewPresenterImpl(this);
        // invitelst accumulates every page received so far and is handed whole to the adapter on
        // each update.
        invitelst = new ArrayList<>();
        listAdapter = new GrandTotalListAdapter(this);
        // The inner adapter is wrapped so LRecyclerView can add its refresh header and load-more
        // footer around the list rows.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {
        // The activity itself is the click listener; the back layout's id is handled in
        // processClick.
        leftRelayout.setOnClickListener(this);

        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);

        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置底部加载颜色
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        mRecycleview.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The overlay stays up until the presenter calls hideProgress.
        setShowDialog();
        lstViewPresenter.getInvitationLst(token, pageNum);
    }

    @Override
    public void processClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Back closes this screen through AppManager rather than calling finish directly.
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideProgress() {
        setDissmisDialog();
    }
    @Override
    public void showNoInetErrorMsg() {
        SmallFeatureUtils.Toast("网络不给力，加载失败");
        // Ends the refresh or load-more indicator so the list can be pulled again after a failure.
        mRecycleview.refreshComplete(15);
        // Only pages above 1 are rolled back, so pageNum never drops below 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }
    @Override
    public void reLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // The result is handled in onActivityResult, which does not check the request code or
        // result code.
        startActivityForResult(intent, 1001);
    }
    @Override
    public void showLstData(List lst, int page) {
        // Page 1 replaces the list, while later pages append. For example, 10 rows on page 1 and
        // 10 on page 2 leave 20 rows. The raw List is added unchecked.
        if (page == 1) {
            invitelst.clear();
        }
        mRecycleview.refreshComplete(15);
        invitelst.addAll(lst);
        listAdapter.setmDates(invitelst);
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
    public void showNomoreData(int totalPage, int page) {
        // When the page just loaded reaches the total, the footer is switched to its no-more
        // state. With totalPage 3, pages 1 and 2 keep load-more active and page 3 ends it.
        if (page >= totalPage) {
            mRecycleview.setNoMore(true);
        }else {
            mRecycleview.setNoMore(false);
        }
    }
    @Override
    protected void onDestroy() {
        // The presenter is null if initViews never ran, so it is released only when present,
        // before the superclass teardown.
        if (lstViewPresenter != null) {
            lstViewPresenter.onDestroy();
        }
        super.onDestroy();
    }
    @Override
    public void onRefresh() {
        // Resetting to 1 makes showLstData clear the list before adding the fresh first page.
        pageNum = 1;
        lstViewPresenter.getInvitationLst(token, pageNum);
    }
    @Override
    public void onLoadMore() {
        pageNum = (pageNum + 1);
        lstViewPresenter.getInvitationLst(token, pageNum);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-reads the token saved by login and repeats the request for the current page.
        token = preferenceUtil.getString("token");
        lstViewPresenter.getInvitationLst(token, pageNum);
    }
}
