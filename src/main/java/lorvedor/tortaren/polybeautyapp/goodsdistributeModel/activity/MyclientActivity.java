/*
 * Shows a paged, pull-to-refresh list of the user's customers, filtered by level through a radio
 * group inside the list header. initViews must run before initData, because it creates the
 * presenter, the list and the adapter that the first request and its callbacks use. Requests go
 * through the presenter with token, pageNum and level. Results come back through the
 * DistributeLstView callbacks, which replace or append rows in totalCustomerlst, toggle the empty
 * view and the no-more footer, and hide the loading overlay. pageNum and level are shared state,
 * and each filter change or refresh resets pageNum to 1.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter.MyClienterListAdapter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.DistributeLstViewPresenter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.presenterImpl.DistributeLstViewPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.ImageUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户管理列表  ——我的客户
 */

public class MyclientActivity extends BaseActivity implements OnLoadMoreListener,com.github.jdsjlzx.interfaces.OnRefreshListener,DistributeLstView {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    @BindView(R.id.activity_myattentionlst_selectradioGroup)
    RadioGroup selectradioGroup;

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



    private RadioGroup clientRdGroup;
    private FrameLayout incomeFramelayout;
    private TextView allclientNumTxt;


    /**
     * Page to request next; starts at 1, is raised by onLoadMore and is lowered again when a load
     * fails for lack of network.
     */
    private int pageNum=1;
    /**
     * Customer level filter sent with each request: empty for all customers, "1" or "2" for the
     * chosen level.
     */
    private String level="";
    /**
     * Total shown in the header, taken from the starting intent; 0 when the extra is absent.
     */
    private int intentAllCount;

    /**
     * Accumulates every loaded page; the adapter is always handed this same list object.
     */
    private List<Object> totalCustomerlst;
    private MyClienterListAdapter listAdapter;

    private DistributeLstViewPresenter lstViewPresenter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager verLinlayout;







    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    private void showEmpty() {
        // The list stays visible while the no-data layout is shown, so only that layout changes
        // between the empty and non-empty states.
        mRecycleview.setVisibility(View.VISIBLE);
        ImageUtils.setEmptyImgWH(nodataImg);
        nodataLinLayout.setVisibility(View.VISIBLE);
        nodataTxt.setText("您目前还没有邀请客户！");
    }

    private void hideEmpty() {
        mRecycleview.setVisibility(View.VISIBLE);
        nodataLinLayout.setVisibility(View.GONE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attentiolst;
    }

    @Override
    public void initViews() {

        ButterKnife.bind(this);
        selectradioGroup.setVisibility(View.GONE);

        //添加适配状态栏的顶部边距
        marginTop= SmallFeatureUtils.getStatusBarHeight(MyclientActivity.this);
        // The cast requires headRelayout's parent to be a LinearLayout; any other parent makes
        // this throw ClassCastException.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)headRelayout.getLayoutParams();
        layoutParams.setMargins(0,marginTop,0,0);
        headRelayout.setLayoutParams(layoutParams);

        titleTxt.setText("客户管理");

        if(getIntent()!=null){
            intentAllCount=getIntent().getIntExtra("intentAllCount",0);
        }



        lstViewPresenter=new DistributeLstViewPresenterImpl(this);
        totalCustomerlst=new ArrayList<>();
        listAdapter=new MyClienterListAdapter(MyclientActivity.this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);

        // Inflated with no parent and added as a header before the adapter is attached; its radio
        // group and count are wired afterwards in initClientView.
        View headerView = LayoutInflater.from(this).inflate(R.layout.recycleview_myclient_headlayout, null);
        mLRecyclerViewAdapter.addHeaderView(headerView);

        mRecycleview.setAdapter(mLRecyclerViewAdapter);

        initClientView(headerView);

    }

    private void initClientView(View headerView) {

        clientRdGroup= (RadioGroup) headerView.findViewById(R.id.recycleview_myclient_clientRdGroup);
        incomeFramelayout= (FrameLayout) headerView.findViewById(R.id.recycleview_myclient_incomeFramelayout);
        allclientNumTxt= (TextView) headerView.findViewById(R.id.recycleview_myclient_allclientNumTxt);


        // The income area spans the window width and is one third of it tall, e.g. a width of 1080
        // gives 1080 by 360.
        int windowWith= SmallFeatureUtils.getWindowWith();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) incomeFramelayout.getLayoutParams();
        lp.height=windowWith/3;
        lp.width=windowWith;
        incomeFramelayout.setLayoutParams(lp);

        allclientNumTxt.setText(String.valueOf(intentAllCount));


        // The default choice is checked before the listener is attached, so it triggers no
        // request; initData loads the first page for the empty level instead.
        clientRdGroup.check(R.id.recycleview_myclient_allClientRdbtn);

        clientRdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each choice sets its level, restarts at page 1 and empties the adapter before
                // asking for data, so rows from the previous filter never mix with the new ones.
                switch (checkedId){
                    case R.id.recycleview_myclient_allClientRdbtn:
                        level="";
                        pageNum=1;
                        totalCustomerlst.clear();
                        listAdapter.setmDates(totalCustomerlst);
                        lstViewPresenter.getCustomerLst(token,pageNum,level);
                        break;
                    case R.id.recycleview_myclient_onelevelClientRdbtn:
                        level="1";
                        pageNum=1;
                        totalCustomerlst.clear();
                        listAdapter.setmDates(totalCustomerlst);
                        lstViewPresenter.getCustomerLst(token,pageNum,level);
                        break;
                    case R.id.recycleview_myclient_secondlevelClientRdbtn:
                        level="2";
                        pageNum=1;
                        totalCustomerlst.clear();
                        listAdapter.setmDates(totalCustomerlst);
                        lstViewPresenter.getCustomerLst(token,pageNum,level);
                        break;

                }
            }
        });

    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor,R.color.bgcolor);
        mRecycleview.setOnLoadMoreListener(this);

    }

    @Override
    public void initData() {
        // The overlay shown here stays up until the presenter calls hideProgress.
        setShowDialog();
        lstViewPresenter.getCustomerLst(token,pageNum,level);
    }


    @Override
    public void processClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()){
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
        mRecycleview.refreshComplete(15);
        // Undoes the onLoadMore increment so the next load-more asks for the same page again: a
        // failed page 3 leaves pageNum at 2. Page 1 is never lowered.
        if(pageNum>1){
            pageNum--;
        }
        SmallFeatureUtils.Toast("网络不给力，加载失败");
    }

    @Override
    public void reLogin() {
        Intent intent=new Intent();
        intent.setClass(MyclientActivity.this, LoginActivity.class);
        // When login stores a new token, onActivityResult reloads it and retries the current
        // page and level.
        startActivityForResult(intent,1001);
    }

    @Override
    public void showLstData(List lst,int pageNum) {
        mRecycleview.refreshComplete(15);
        if(pageNum==1){
            totalCustomerlst.clear();
        }
        totalCustomerlst.addAll(lst);
        listAdapter.setmDates(totalCustomerlst);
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
        // Switches the footer to no-more once the returned page reaches the total, e.g. total 4
        // and pageNo 4; a smaller pageNo keeps loading enabled.
        if(pageNo>=total){
            mRecycleview.setNoMore(true);
        }else {
            mRecycleview.setNoMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Rows are not cleared here; showLstData clears them when page 1 arrives, so the old list
        // stays on screen during the refresh.
        pageNum=1;
        lstViewPresenter.getCustomerLst(token,pageNum,level);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; showNoInetErrorMsg lowers it again if the request fails for
        // lack of network.
        pageNum++;
        lstViewPresenter.getCustomerLst(token,pageNum,level);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whatever the request code; nothing happens unless the stored
        // token is non-null and differs from the current one.
        String newToken=preferenceUtil.getString("token");
        if(newToken==null||newToken.equals(token)){
            return;
        }
        token=newToken;
        lstViewPresenter.getCustomerLst(token,pageNum,level);
    }
}
