/*
 * Shows a paged list of promotion orders, filtered by one of three order types chosen with a radio
 * group, and fetched through a presenter that is given this activity as its view. initViews builds
 * the presenter, the shared list and the adapter chain. initListener wires pull-to-refresh,
 * load-more and the radio group. initData shows the full-screen loading header and asks for page
 * 1. Every request sends token, pageNum and orderType, and results come back through the
 * overridden view methods below. pageNum and invitelst are shared by all paths: page 1 replaces
 * the list, later pages append, and a failed load-more steps pageNum back.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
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
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter.PromotionalOrderListAdapter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BenefitListInfo;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.DistributeLstViewPresenter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.presenterImpl.DistributeLstViewPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.ImageUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广订单页面
 */

public class PromotionOrderActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener,DistributeLstView{

    /**
     * Sent unchanged with every request; the radio listener sets it to "1", "0" or "2", one value
     * per button, so refresh and load-more stay on the current tab.
     */
    private String orderType="1";  //默认已支付订单（订单类型传1）
    /**
     * Reset to 1 by a tab change, a refresh or a return from login, and raised by load-more; at
     * page 3, a load-more asks for 4, and if that fails it drops back to 3.
     */
    private int pageNum=1;  //访问的页码
    /**
     * The one list handed to the adapter; it is cleared on a tab switch or when page 1 arrives,
     * and appended to otherwise.
     */
    private List<BenefitListInfo> invitelst;  //推广订单列表
    private DistributeLstViewPresenter lstViewPresenter;
    private LinearLayoutManager verLinlayout;
    private PromotionalOrderListAdapter orderListAdapter;
    /**
     * The recycler is given this wrapper rather than orderListAdapter itself, so data changes go
     * through orderListAdapter.setmDates.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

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
    //访问网络前的头布局
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.activity_myattentionlst_loadingProgress)
    RotationLoadingView loadingProgress;
    //空值时显示的布局
    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataImg)
    ImageView nodataImg;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView nodataTxt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attentiolst;
    }

    @Override
    public void initViews() {
        // Must run first: every @BindView field stays null until this call fills it.
        ButterKnife.bind(this);
        //布局fits
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        //设置页面布局params的margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        // Pushes the header down by the status bar height so it sits below the bar; the cast
        // requires the header's parent to be a LinearLayout.
        layoutParams.setMargins(0,marginTop,0,0);
        headRelayout.setLayoutParams(layoutParams);

        titleTxt.setText("推广订单");
        // The presenter gets this activity as its view, so all results come back through the
        // DistributeLstView methods below.
        lstViewPresenter = new DistributeLstViewPresenterImpl(this);
        invitelst= new ArrayList<>();
        orderListAdapter = new PromotionalOrderListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderListAdapter);
        //布局manager
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        //recycleView设置
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor , R.color.bgcolor );
        mRecycleview.setOnLoadMoreListener(this);
        //radioGroup button的选择
        selectradioGroup.check(R.id.activity_myattentionlst_alreadypaidRadbtn);
        // The listener is attached after check(), so the default selection starts no request of
        // its own; initData makes the first one.
        selectradioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Every tab starts again from page 1, so the next showLstData call replaces the
                // list instead of appending to it.
                pageNum=1;
                switch (i){
                    case R.id.activity_myattentionlst_alreadypaidRadbtn:  //已支付
                        orderType="1";
                        //首先清空之前的list值
                        invitelst.clear();
                        orderListAdapter.setmDates(invitelst);  //先清空适配器的值，避免切换的时候还会显示之前被选择类型的数值
                        //点击加载数据(显示加载动画)
                        loadingData();
                        // This request asks for page 1 of the newly chosen type, using the small
                        // loadingProgress spinner rather than the full-screen header.
                        lstViewPresenter.getSpreadOrderLst(token,pageNum,orderType);
                        break;
                    case R.id.activity_myattentionlst_unpaidpayRadbtn:   //待支付
                        orderType="0";
                        //首先清空之前的list值
                        invitelst.clear();
                        orderListAdapter.setmDates(invitelst);  //先清空适配器的值，避免切换的时候还会显示之前被选择类型的数值
                        //点击加载数据(显示加载动画)
                        loadingData();
                        lstViewPresenter.getSpreadOrderLst(token,pageNum,orderType);
                        break;
                    case R.id.activity_myattentionlst_refundingRadbtn:
                        orderType="2";
                        //首先清空之前的list值
                        invitelst.clear();
                        orderListAdapter.setmDates(invitelst);  //先清空适配器的值，避免切换的时候还会显示之前被选择类型的数值
                        //点击加载数据(显示加载动画)
                        loadingData();
                        lstViewPresenter.getSpreadOrderLst(token,pageNum,orderType);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Only the first load uses the full-screen header; tab switches and login returns use
        // loadingProgress instead.
        setShowDialog();
        //获取推广订单列表
        lstViewPresenter.getSpreadOrderLst(token,pageNum,orderType);
    }

    //显示头布局
    private void setShowDialog(){
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    //隐藏头布局
    private void setDissmisDialog(){
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }
    //显示数据加载动画
    private void loadingData(){
        loadingProgress.setVisibility(View.VISIBLE);
        loadingProgress.startRotationAnimation();
    }
    //隐藏数据加载动画
    private void dismissLoading(){
        loadingProgress.setVisibility(View.GONE);
        loadingProgress.stopRotationAnimation();
    }
    //适配器显示空值
    private void showEmpty(){
        // The image is sized before the empty layout is shown.
        ImageUtils.setEmptyImgWH(nodataImg);
        nodataLinLayout.setVisibility(View.VISIBLE);
        nodataTxt.setText("您目前还没有推广订单！");
    }
    //适配器隐藏空值
    private void hideEmpty(){
        nodataLinLayout.setVisibility(View.GONE);
    }
    @Override
    public void processClick(View v) {
        Intent intentToview = new Intent();
        switch (v.getId()){
            case R.id.base_backleftnoright_leftRelayout:  //点击返回
                // The activity is finished through AppManager rather than by calling finish
                // directly.
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    @Override
    public void hideProgress() {
        // Both indicators are hidden because the caller cannot tell which one the current request
        // started.
        dismissLoading();
        setDissmisDialog();
    }
    @Override
    public void showNoInetErrorMsg() {
        // Ends the pull-to-refresh or load-more state so the user can try again.
        mRecycleview.refreshComplete(15);
        //加载更多失败时回退页码，下次重新请求该页
        if(pageNum>1){
            pageNum-=1;
        }
        //空值加载出现网络错误
        SmallFeatureUtils.Toast("网络不给力，加载失败");
    }

    @Override
    public void reLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // onActivityResult reloads whatever requestCode or resultCode comes back, including a
        // cancelled login.
        startActivityForResult(intent,1001);
    }
    //推广订单列表数据
    @Override
    public void showLstData(List lst, int page) {
        if(page==1){  //page=1为刷新，清空之前list的值
            invitelst.clear();
        }
        // Called on every page, so the footer stops spinning after a load-more and the header
        // stops after a refresh.
        mRecycleview.refreshComplete(15);
        //添加进list
        invitelst.addAll(lst);
        //设置为适配器
        orderListAdapter.setmDates(invitelst);
    }
    //显示空值界面
    @Override
    public void showEmptyView() {
        showEmpty();
    }
    //隐藏空值界面
    @Override
    public void hideEmptyView() {
        hideEmpty();
    }
    //是否还有下一页
    @Override
    public void showNomoreData(int totalPage, int page) {
        // With totalPage 3, page 3 turns load-more off and page 2 leaves it on; a totalPage of 0
        // with page 1 also turns it off.
        if(page>=totalPage){
            mRecycleview.setNoMore(true);
        }else {
            mRecycleview.setNoMore(false);
        }
    }
    //页面销毁时释放
    @Override
    protected void onDestroy() {
        // The presenter is null only if initViews never ran.
        if(lstViewPresenter!=null){
            lstViewPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A refresh always refetches page 1 of the current orderType; showLstData then clears the
        // old rows.
        pageNum=1;  //默认
        lstViewPresenter.getSpreadOrderLst(token,pageNum,orderType);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request; showNoInetErrorMsg undoes this if the load
        // fails.
        pageNum+=1;
        lstViewPresenter.getSpreadOrderLst(token,pageNum,orderType);
    }
    //活动返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The token is read again because a login may have changed it, then page 1 of the current
        // tab is reloaded.
        pageNum=1;
        token= preferenceUtil.getString("token");
        //点击加载数据(显示加载动画)
        loadingData();
        lstViewPresenter.getSpreadOrderLst(token,pageNum,orderType);
    }
}
