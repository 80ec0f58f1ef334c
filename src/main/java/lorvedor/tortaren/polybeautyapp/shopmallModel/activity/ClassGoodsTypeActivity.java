/*
 * Lists the goods of one category in a two-column grid under a horizontal strip of its
 * subcategories. initData requests only the strip, through the presenter, for goodsSortId.
 * showHeadSortData fills the strip, takes the first entry's id as sortID and requests the goods
 * page. showSortEmpty also requests goods with the current sortID. A strip tap and pull-to-refresh
 * restart at page 1, load-more advances pageNum, and showNoInetErrorMsg steps it back when a load
 * fails. showLstData replaces the grid on page 1 and appends otherwise, while showNomoreData
 * switches the load-more footer.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import lorvedor.tortaren.polybeautyapp.shopmallModel.GoodsTypeLstView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.GoodsSortAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.SortLstGoodsAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopindexClassData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.GoodsTypeLstPresenter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl.GoodsTypelstPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import com.tortaren.myapp.adapter2.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:分类下表下商品
 */

public  class ClassGoodsTypeActivity extends BaseActivity  implements OnRefreshListener,
        OnLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener2, GoodsTypeLstView {
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;


    @BindView(R.id.activity_goodsType_mRecycleview)
    RecyclerView sortRecycleview;
    /**
     * Horizontal layout for the subcategory strip.
     */
    private LinearLayoutManager horlLinLayout;
    @BindView(R.id.activity_goodsType_top)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_goodsType_publishRelayout)
    RelativeLayout publishRelayout;


    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    private GridLayoutManager gridLayoutManager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;

    @BindView(R.id.fragment_appoint_emptyshowLin)
    LinearLayout emptyshowLin;
    @BindView(R.id.fragment_appoint_emptyImg)
    ImageView emptyImg;
    @BindView(R.id.fragment_appoint_emptyTxt)
    TextView emptyTxt;
    @BindView(R.id.fragment_appoint_goappointtTxt)
    TextView goappointtTxt;


    private GoodsSortAdapter goodsSortAdapter;
    private GoodsTypeLstPresenter typeLstPresenter;
    /**
     * Accumulates goods across pages; the same list is handed to sortLstAdapter on each load.
     */
    private List<Object> allGoodsLst;
    private SortLstGoodsAdapter sortLstAdapter;

    private String goodsSortId;
    private String titleName;
    /**
     * Subcategory whose goods are listed; set from the first strip entry or from a tap, and null
     * until showHeadSortData sees a non-empty list.
     */
    private String sortID;
    /**
     * One-based page counter shared by refresh, load-more, strip taps and the failure rollback.
     */
    private int pageNum=1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_class_goodstype;
    }
    private void showDialog(){
        mProgressView.startRotationAnimation();
        headlayout.setVisibility(View.VISIBLE);
    }
    private void hideDialog(){
        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The header is moved below the status bar; the cast requires its parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams headLp = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headLp.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headLp);

        if(getIntent()!=null){
            goodsSortId=getIntent().getStringExtra("goodsSortId");
            titleName=getIntent().getStringExtra("titleName");
        }
        titleTxt.setText(titleName);
        emptyTxt.setText("目前还没有该类商品！");
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        goappointtTxt.setText("立即发布");

        // The empty-state text and the publish button stay hidden, so only the container and image
        // are toggled by showEmptyLst and hideEmptyLst.
        emptyTxt.setVisibility(View.GONE);
        goappointtTxt.setVisibility(View.GONE);

        allGoodsLst=new ArrayList<>();
        typeLstPresenter=new GoodsTypelstPresenterImpl(this);
        goodsSortAdapter=new GoodsSortAdapter(this);
        horlLinLayout=new LinearLayoutManager(this);
        horlLinLayout.setOrientation(OrientationHelper.HORIZONTAL);
        sortRecycleview.setLayoutManager(horlLinLayout);
        sortRecycleview.setAdapter(goodsSortAdapter);
        // Highlights the first strip item, matching the sortID that showHeadSortData takes from
        // entry 0.
        goodsSortAdapter.setPrePosition(0);

        sortLstAdapter=new SortLstGoodsAdapter(this);
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(sortLstAdapter);
        // Two goods per row.
        gridLayoutManager=new GridLayoutManager(this,2);
        mRecycleview.setLayoutManager(gridLayoutManager);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

    }
    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        publishRelayout.setOnClickListener(this);
        goodsSortAdapter.setOnItemClickListener(this);

        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        mRecycleview.setOnLoadMoreListener(this);


    }
    @Override
    public void initData() {
        // Only the strip is requested here; the goods request follows from showHeadSortData.
        typeLstPresenter.getHeadSort(token,goodsSortId);
    }
    @Override
    public void processClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            // The publish area opens the shopping cart screen.
            case R.id.activity_goodsType_publishRelayout:
                intent=new Intent();
                intent.setClass(this, ShoppingCartActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void showLstProgress() {
        showDialog();
    }

    @Override
    public void hideLstProgress() {
        // Ends any running refresh or load-more animation before the overlay is hidden.
        mRecycleview.refreshComplete(10);
        hideDialog();
    }

    @Override
    public void showNoInetErrorMsg() {
        mRecycleview.refreshComplete(10);
        // Rolls back the failed page: if loading page 3 fails, pageNum returns to 2, so the next
        // load-more asks for 3 again. Page 1 is never decremented.
        if (pageNum > 1) {
            pageNum--;
        }
        SmallFeatureUtils.Toast("网络不给力，加载失败");
    }

    @Override
    public void reLogin() {

    }

    @Override
    public void showSortEmpty() {

        // Even with an empty strip the goods list is still requested with the current sortID and
        // page.
        typeLstPresenter.getDataLst(token,pageNum,sortID);
    }

    @Override
    public void hideSort() {

    }

    @Override
    public void showHeadSortData(List lstLst) {
        mRecycleview.refreshComplete(10);
        goodsSortAdapter.setData(lstLst);
        goodsSortAdapter.notifyDataSetChanged();

        // An empty strip list leaves sortID as it was.
        if(lstLst.size()>0){
            ShopindexClassData bean=(ShopindexClassData) lstLst.get(0);
            if(bean!=null){
                sortID=bean.getId();
            }
        }
        typeLstPresenter.getDataLst(token,pageNum,sortID);
    }

    @Override
    public void showLstData(List lstData) {
        mRecycleview.refreshComplete(10);
        // Page 1 replaces the grid; later pages append, so after pages 1 and 2 the list holds
        // both.
        if (pageNum == 1) {
            allGoodsLst.clear();
        }
        allGoodsLst.addAll(lstData);
        sortLstAdapter.setmDates(allGoodsLst);
    }

    @Override
    public void showEmptyLst() {
        emptyshowLin.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyLst() {
        emptyshowLin.setVisibility(View.GONE);
    }

    @Override
    public void showNomoreData(int count, int sum) {
        // Load-more stays available only while count exceeds sum; for example, count 25 with sum
        // 20 allows more, while 20 and 20 marks no more.
        if(count>sum){
            mRecycleview.setNoMore(false);
        }else{
            mRecycleview.setNoMore(true);
        }
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        goodsSortAdapter.setPrePosition(position);
        // remember the chosen category and start again from its first page
        pageNum=1;
        // The strip adapter must pass the subcategory id as a String item, or this cast throws.
        sortID=(String) item;
        typeLstPresenter.getDataLst(token,pageNum,sortID);
    }


    @Override
    public void onRefresh() {
        // Restarting at page 1 makes showLstData clear the grid before adding results.
        pageNum=1;
        typeLstPresenter.getDataLst(token,pageNum,sortID);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; showNoInetErrorMsg undoes this if the request
        // fails.
        pageNum++;
        typeLstPresenter.getDataLst(token,pageNum,sortID);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity is destroyed.
        if (typeLstPresenter != null) {
            typeLstPresenter.onDestroy();
        }
        super.onDestroy();
    }

}
