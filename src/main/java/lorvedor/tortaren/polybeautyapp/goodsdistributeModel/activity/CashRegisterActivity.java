/*
 * Lists the user's withdrawal records page by page, reusing the attention-list layout with its
 * radio group hidden and the title replaced. DistributeLstViewPresenterImpl fetches each page with
 * getWithdrawalsList and reports back through the DistributeLstView methods implemented here.
 * pageNum is shared state: pull-to-refresh resets it to 1, load-more increments it, and a network
 * failure steps it back. Page 1 results replace the accumulated list and later pages append to it.
 * onDestroy releases the presenter, and a returning login screen reloads the current page with a
 * refreshed token.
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
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter.WithdrawalsRecordAdapter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.DistributeLstViewPresenter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.presenterImpl.DistributeLstViewPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.ImageUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现登记
 */
public class CashRegisterActivity extends BaseActivity implements OnLoadMoreListener,OnRefreshListener,
        DistributeLstView{

    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_myattentionlst_selectradioGroup)
    RadioGroup selectradioGroup;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataImg)
    ImageView nodataImg;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView nodataTxt;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    /**
     * The page most recently requested; it starts at 1, changes only in onRefresh, onLoadMore and
     * showNoInetErrorMsg, and never goes below 1.
     */
    private int pageNum =1;

    /**
     * Accumulates rows from every loaded page and is the list handed to the adapter.
     */
    private List<Object> cashTotallst;
    private WithdrawalsRecordAdapter listAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager verLinlayout;
    private DistributeLstViewPresenter lstViewPresenter;

    /**
     * 开启滚动加载进度条
     */
    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }
    /**
     * 关闭滚动条加载进度条
     */
    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE );
        mProgressView.stopRotationAnimation();
    }

    //===============空布局===========================
    private void showEmpty() {
        ImageUtils.setEmptyImgWH(nodataImg);
        nodataLinLayout.setVisibility(View.VISIBLE);
        nodataTxt.setText("您目前还没有提现记录！");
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
        ButterKnife.bind(this);
        // The layout is shared with the attention list, so its filter radio group is hidden here.
        selectradioGroup.setVisibility(View.GONE);
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // Moves the header below the status bar; the cast requires the header's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linearParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(linearParams);

        titleTxt.setText("提现记录");
        lstViewPresenter=new DistributeLstViewPresenterImpl(this);
        cashTotallst=new ArrayList<>();
        listAdapter=new WithdrawalsRecordAdapter(this);
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(listAdapter);
        verLinlayout =new LinearLayoutManager(this);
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
        // Scrolling to the end of the list calls onLoadMore, which requests the next page.
        mRecycleview.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The first load shows the centred overlay; later refreshes and page loads rely on the
        // list's header and footer.
        setShowDialog();
        lstViewPresenter.getWithdrawalsList(token,pageNum);
    }

    @Override
    public void processClick(View view) {
        Intent intent=new Intent();
        switch (view.getId()){
            case  R.id.base_backleftnoright_leftRelayout:   //返回
                AppManager.getAppManager().finishActivity(this);
                break;

        }
    }

    @Override
    public void hideProgress() {
        setDissmisDialog();
    }

    /**
     * Shows no message on a network failure. It ends the refresh or load-more state, and a failed
     * later page is requested again by the next load-more.
     */
    @Override
    public void showNoInetErrorMsg() {
        mRecycleview.refreshComplete(15);
        // Example: a failed request for page 3 sets pageNum back to 2, so the next onLoadMore asks
        // for page 3 again; a failed page 1 leaves it at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void reLogin() {
        Intent intent=new Intent();
        intent.putExtra("loginType","");
        intent.setClass(this, LoginActivity.class);
        startActivityForResult(intent,1001);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showLstData(List lstData, final int page) {
        // Page 1 comes from the first load or a refresh and replaces earlier rows; later pages
        // append.
        if (page ==1){
            cashTotallst.clear();
        }
        mRecycleview.refreshComplete(15);
        cashTotallst.addAll(lstData);
        // The same list reference is passed each time, with all pages loaded so far.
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
    public void showNomoreData(int totalPage, int page) {
        // Example: with totalPage 3 and page 3 the footer shows that no more data remains; with
        // page 2 more loading is still allowed.
        if (page >=totalPage){
            mRecycleview.setNoMore(true);
        }else {
            mRecycleview.setNoMore(false);
        }
    }


    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initViews created the presenter; the
        // presenter is released before the base class tears down.
        if (lstViewPresenter != null) {
            lstViewPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes showLstData clear the old rows before adding the fresh ones.
        pageNum=1;
        lstViewPresenter.getWithdrawalsList(token,pageNum);
    }
    @Override
    public void onLoadMore() {
        // pageNum is raised before the request; if the request fails, showNoInetErrorMsg undoes
        // it.
        pageNum++;
        lstViewPresenter.getWithdrawalsList(token,pageNum);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-reads the token that a login may have just stored, then reloads the current pageNum
        // whatever the request or result code.
        token=preferenceUtil.getString("token");
        lstViewPresenter.getWithdrawalsList(token,pageNum);
    }
}
