/*
 * Lists the goods for one theme, chosen by the "goodsSortId" and "titleName" intent extras, in a
 * two-column grid under a theme header image, with pull-to-refresh. initViews places the title bar
 * below the status bar, wraps SortLstGoodsAdapter in an LRecyclerViewAdapter that carries the
 * header, and creates the presenter. initData and every pull-to-refresh make the same presenter
 * request with the inherited token and the sort id. The presenter answers through the
 * ShopThemeLstView callbacks: it toggles the loading overlay and empty view, reports network
 * errors, and delivers data that replaces the grid and loads the header image. Load-more is
 * switched off, so one response holds the whole list.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import lorvedor.tortaren.polybeautyapp.shopmallModel.ShopThemeLstView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.SortLstGoodsAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsListInfo;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsThemeData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.ShopThemeLstPresenter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl.ShopThemeLstPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeThemeActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener , ShopThemeLstView{

    private LinearLayoutManager verLinLayout;
    //主题类型id
    private String goodsSortId;
    //主题类型名
    private String titleName;

    private SortLstGoodsAdapter sortLstAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private GridLayoutManager gridLayoutManager;

    //商品列表数据交互层
    private ShopThemeLstPresenter themeLstPresenter;

    //返回的所有商品列表数据
    private List<Object> allGoodsLst;

    /**
     * The loading overlay is headlayout with a rotating spinner; it is shown and hidden together
     * with the animation.
     */
    private void showDialog() {
        mProgressView.startRotationAnimation();
        headlayout.setVisibility(View.VISIBLE);
    }

    private void hideDialog() {
        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);
    }

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;//需要获取margintop值
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;//点击返回
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    //加载中背景
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    //列表
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    //空view
    @BindView(R.id.fragment_appoint_emptyshowLin)
    LinearLayout emptyshowLin;
    @BindView(R.id.fragment_appoint_emptyImg)
    ImageView emptyImg;
    @BindView(R.id.fragment_appoint_emptyTxt)
    TextView emptyTxt;
    @BindView(R.id.fragment_appoint_goappointtTxt)
    TextView goappointtTxt;

    //主题图片展示
    private ImageView themeImgview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_hometheme;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // marginTop is inherited; offsetting the title bar by the status-bar height keeps it from
        // sitting under the status bar.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams headLinimgpram = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headLinimgpram.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headLinimgpram);

        // Without these extras, the title is set to null and the request goes out with a null sort
        // id.
        if(getIntent() != null) {
            goodsSortId = getIntent().getStringExtra("goodsSortId");
            titleName = getIntent().getStringExtra("titleName");
        }

        titleTxt.setText(titleName);

        //空view按钮
        emptyTxt.setText("目前还没有该类商品！");
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        goappointtTxt.setText("立即发布");
        // Only the empty-state image stays visible; its text and button are hidden here.
        emptyTxt.setVisibility(View.GONE);
        goappointtTxt.setVisibility(View.GONE);
        sortLstAdapter = new SortLstGoodsAdapter(this);
        // The wrapper adds header and pull-to-refresh support around the goods adapter; the
        // recycler view must use the wrapper, not the inner adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(sortLstAdapter);

        //两列网格展示
        gridLayoutManager = new GridLayoutManager(this, 2);
        mRecycleview.setLayoutManager(gridLayoutManager);

        //主题图片
        View themeHeadView = LayoutInflater.from(this).inflate(R.layout.recycleview_shoptheme_headlayout, null);
        mLRecyclerViewAdapter.addHeaderView(themeHeadView);
        initLstHeadView(themeHeadView);

        mRecycleview.setAdapter(mLRecyclerViewAdapter);

        //获取数据交互层
        themeLstPresenter = new ShopThemeLstPresenterImpl(this);

        //创建集合
        allGoodsLst = new ArrayList<>();

    }

    private void initLstHeadView(View themeHeadView){

        themeImgview = (ImageView) themeHeadView.findViewById(R.id.recycleview_shoptheme_themeImgview);
    }

    @Override
    public void initListener() {

        mRecycleview.setPullRefreshEnabled(true);
        // Load-more is off, so the empty onLoadMore is never reached through the list.
        mRecycleview.setLoadMoreEnabled(false);
        mRecycleview.setOnRefreshListener(this);
        // 设置下拉刷新箭头
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        // 底部加载颜色
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor , R.color.bgcolor);

        // The activity itself is the listener; processClick's case for this id finishes the
        // screen.
        leftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {

        //加载数据
        themeLstPresenter.getShopLst(token , goodsSortId);

    }

    @Override
    public void processClick(View view) {

        switch (view.getId()){

            case R.id.base_backleftnoright_leftRelayout:
                //点击返回
                AppManager.getAppManager().finishActivity(this);
                break;

        }
    }

    /**
     * 以下七个方法是对应于mvp  view层的实现
     */

    @Override
    public void showProgress() {

        showDialog();
    }

    @Override
    public void hideProgress() {

        // Ends the pull-to-refresh state as well, in case this request came from a swipe rather
        // than from initData.
        mRecycleview.refreshComplete(10);
        hideDialog();
    }

    @Override
    public void showNoInetErrorMsg() {

        SmallFeatureUtils.Toast("网络不给力，加载失败");
        // Also ends the refresh state so the header does not stay spinning after a failed request.
        mRecycleview.refreshComplete(10);
    }

    @Override
    public void reLogin() {

    }

    @Override
    public void showLstData(Object themeBean) {


        mRecycleview.refreshComplete(10);
        allGoodsLst.clear();

        // The cast assumes the presenter delivers a GoodsThemeData; a null result leaves the grid
        // and header unchanged.
        GoodsThemeData goodsThemeData = (GoodsThemeData) themeBean;
        if(goodsThemeData != null){
            List<GoodsListInfo> goodsInfoLst = goodsThemeData.getList();
            // Replaces the grid contents with the new list. The header image load swaps an empty
            // URL for the string "no" and passes default_personimg for both drawable arguments.
            sortLstAdapter.setmDates(goodsInfoLst);
            //图片加载
            String imgUrl = goodsThemeData.getImg();
            //图片显示
            GlideUtils.loadImgUtils(ShopHomeThemeActivity.this, TextUtils.isEmpty(imgUrl) ? "no" : imgUrl, themeImgview , R.drawable.default_personimg ,R.drawable.default_personimg );
        }

    }

    @Override
    public void showEmptyView() {

        emptyshowLin.setVisibility(View.VISIBLE);

    }

    @Override
    public void hintEmptyView() {


        emptyshowLin.setVisibility(View.GONE);

    }

    @Override
    public void onRefresh() {


        // A refresh repeats the initData request unchanged, so the whole list is reloaded rather
        // than paged.
        themeLstPresenter.getShopLst(token , goodsSortId);


    }

    @Override
    public void onLoadMore() {



    }

    @Override
    protected void onDestroy() {

        // The presenter is released before the activity is torn down; the null check covers an
        // activity destroyed before initViews ran.
        if(null != themeLstPresenter ){
            themeLstPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
