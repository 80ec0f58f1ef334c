/*
 * Shows a list of promoted goods with pull-to-refresh, load-more and three sort tabs, and opens a
 * goods detail screen when an item is tapped. Every load goes through the presenter's
 * getSpreadGoodsLst with the shared token, pageNum and groupType. The presenter answers through
 * the DistributeLstView callbacks, which fill invitelst, toggle the empty view, hide the loading
 * overlay and set the no-more footer. Refresh and sort taps reset pageNum to 1 and load-more
 * raises it, so showLstData replaces the list on page 1 and appends on later pages. initViews must
 * run before initListener and initData, because it creates the presenter and adapters they use.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.DistributeLstView;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter.PromotionalGoodsListAdapter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BenefitGoodsInfo;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.DistributeLstViewPresenter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.presenterImpl.DistributeLstViewPresenterImpl;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.ImageUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/// <summary>
/// <code>PromotionalGoodsActivity</code> 推广商品列表
/// </summary>
public class PromotionalGoodsActivity extends BaseActivity implements OnItemClickListener, OnLoadMoreListener,
                                                                      OnRefreshListener, DistributeLstView {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.recycleview_promotiongoods_commisionLin)
    LinearLayout commisionLin;
    @BindView(R.id.recycleview_promotiongoods_commisionTxt)
    TextView commisionTxt;
    @BindView(R.id.recycleview_promotiongoods_commisionImg)
    ImageView commisionImg;
    @BindView(R.id.recycleview_promotiongoods_newestTxt)
    TextView newestTxt;
    @BindView(R.id.recycleview_promotiongoods_hottestTxt)
    TextView hottestTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview; // 商品列表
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

    /**
     * Requests list pages and reports back through this activity's DistributeLstView callbacks.
     */
    private DistributeLstViewPresenter lstViewPresenter;
    /**
     * Filled in tab order commission, newest, hottest, so indexes 0, 1 and 2 in setSelectTextView
     * match the calls in processClick.
     */
    private List<TextView> selectTxtLst;
    /**
     * Holds every loaded page in display order, so a tapped position in onItemClick indexes
     * straight into it.
     */
    private List<BenefitGoodsInfo> invitelst;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private PromotionalGoodsListAdapter goodsListAdapter;
    private LinearLayoutManager verLinlayout; /*线性布局*/

    /**
     * Page sent with the next request; starts at 1 and goes back to 1 on refresh or a sort change.
     */
    private int pageNum = 1;                                    //第几页
    /**
     * Sort code sent with each request; the default "1" matches groupBl starting false.
     */
    private String  groupType="1";//排序
    /**
     * Flipped by each commission tap and also read by the newest and hottest tabs to choose their
     * codes.
     */
    private boolean groupBl=false;

    /**
     * 显示进度Dialog
     */
    private void setShowDialog() {
        // Only initData shows this overlay, so sort taps, refresh and load-more fetch without it;
        // hideProgress removes it.
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    /**
     * 关闭进度Dialog
     */
    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    private void showEmpty() {
        // Sizes the placeholder image before the empty layout becomes visible.
        ImageUtils.setEmptyImgWH(nodataImg);
        nodataLinLayout.setVisibility(View.VISIBLE);
        nodataTxt.setText("您目前还没有推广商品！");
    }

    private void hideEmpty() {
        nodataLinLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_register;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // marginTop is inherited from BaseActivity; using the status bar height as the header's
        // top margin pushes the title bar below the status bar.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);

        // The cast requires headRelayout's parent to be a LinearLayout; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams linLayoutParam = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linLayoutParam.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(linLayoutParam);
        titleTxt.setText("推广商品");

        lstViewPresenter = new DistributeLstViewPresenterImpl(this);
        //列表集合
        invitelst = new ArrayList<>();
        goodsListAdapter = new PromotionalGoodsListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(goodsListAdapter);

        verLinlayout = new LinearLayoutManager(this);           /*线性布局*/
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

        selectTxtLst = new ArrayList<>();
        selectTxtLst.add(commisionTxt);
        selectTxtLst.add(newestTxt);
        selectTxtLst.add(hottestTxt);

        // The arrow's selected state mirrors groupBl, which starts false to match groupType "1".
        commisionImg.setSelected(groupBl);

    }

    //设置选中TextView
    private void setSelectTextView(int selectedIndex) {

        // Colours the chosen tab and resets the other two, so only one tab stays highlighted.
        for (int i = 0; i < selectTxtLst.size(); i++) {
            TextView txtView = selectTxtLst.get(i);
            if (i == selectedIndex) {
                txtView.setTextColor(Color.parseColor("#f4c7a4"));

            } else {
                txtView.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public void initListener() {
        // The activity is the click listener for these views, and processClick switches on their
        // ids.
        leftRelayout.setOnClickListener(this);

        commisionLin.setOnClickListener(this);
        newestTxt.setOnClickListener(this);
        hottestTxt.setOnClickListener(this);
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);

        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this); //刷新
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//加载与刷新的图片
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        mRecycleview.setOnLoadMoreListener(this);
        // Taps on list rows go to onItemClick with the adapter position.
        mLRecyclerViewAdapter.setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        setShowDialog();
        // Loads page 1 with the default sort; the presenter's hideProgress call removes the
        // overlay shown just above.
        lstViewPresenter.getSpreadGoodsLst(token,pageNum,groupType);
    }

    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.recycleview_promotiongoods_commisionLin: //佣金排序
                setSelectTextView(0);
                // Toggles the commission order. From the initial false, the first tap gives
                // groupType "2", the second gives "1", and so on.
                groupBl=groupBl?false:true;
                commisionImg.setSelected(groupBl);
                if (groupBl){
                    groupType="2";
                }else{
                    groupType="1";
                }

                // A new sort starts again from page 1, so showLstData clears the old rows instead
                // of appending.
                pageNum = 1;
                lstViewPresenter.getSpreadGoodsLst(token,pageNum,groupType);
                break;
            case R.id.recycleview_promotiongoods_newestTxt: //最新上架
                setSelectTextView(1);
                // Reuses the commission toggle. After one commission tap groupBl is true, so a tap
                // here sends "3"; with groupBl false it sends "4".
                if (groupBl){
                    groupType="3";
                }else{
                    groupType="4";
                }
                pageNum = 1;
                lstViewPresenter.getSpreadGoodsLst(token,pageNum,groupType);


                break;
            case R.id.recycleview_promotiongoods_hottestTxt://最热销
                setSelectTextView(2);
                // Same rule as the newest tab: groupBl true sends "5" and false sends "6".
                if (groupBl){
                    groupType="5";
                }else{
                    groupType="6";
                }
                pageNum = 1;
                lstViewPresenter.getSpreadGoodsLst(token,pageNum,groupType);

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
        // Undoes the load-more increment so the failed page is requested again. For example, a
        // failed load of page 3 sets pageNum back to 2, and the next onLoadMore asks for 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
        SmallFeatureUtils.Toast("网络不给力，加载失败");
    }

    @Override
    public void reLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // The login screen returns through onActivityResult, which reads the new token and reloads
        // the list.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showLstData(List inviteLsts, int page) {
        mRecycleview.refreshComplete(15);

        // Page 1 replaces the list; any later page is appended to what is already loaded.
        if (page == 1) {
            invitelst.clear();
        }
        invitelst.addAll(inviteLsts);
        goodsListAdapter.setmDates(invitelst);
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
    public void showNomoreData(int totalpageCount, int finalPageCount) {
        // For example, totalpageCount 3 with finalPageCount 2 leaves load-more on, while 2 and 2
        // shows the no-more footer.
        if (totalpageCount > finalPageCount) {
            //还有更多数据
            mRecycleview.setNoMore(false);
        } else {
            mRecycleview.setNoMore(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its work before the activity is torn down by super.onDestroy.
        if (lstViewPresenter != null){
            lstViewPresenter.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        lstViewPresenter.getSpreadGoodsLst(token,pageNum,groupType);

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Asks for the next page. If the request fails, showNoInetErrorMsg rolls this increment
        // back.
        pageNum ++;
        lstViewPresenter.getSpreadGoodsLst(token,pageNum,groupType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code: it rereads the saved token and fetches the current
        // page and sort again.
        token = preferenceUtil.get("token");
        lstViewPresenter.getSpreadGoodsLst(token, pageNum, groupType);

    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        BenefitGoodsInfo benefitGoodsInfo = null;
        // A position outside invitelst is caught and leaves benefitGoodsInfo null, so the tap does
        // nothing.
        try {
            benefitGoodsInfo = invitelst.get(position);
        }catch (Exception e){

        }


        if (benefitGoodsInfo!=null){
            String id = benefitGoodsInfo.getId();
            //上架状态
            String state = benefitGoodsInfo.getState();
            // CommodityDetailsActivity receives the goods id and its shelf state under these keys.
            intent.putExtra("goodsId",id);
            intent.putExtra("state",state);
            intent.setClass(this,CommodityDetailsActivity.class);
            startActivity(intent);
        }
    }
}
