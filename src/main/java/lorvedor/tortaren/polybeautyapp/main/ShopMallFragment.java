/*
 * Shows the shop mall screen: a pull-to-refresh list of goods whose header holds an image banner
 * and a horizontal row of categories. initViews binds the views, builds the adapters and header
 * and creates the presenter, and initListener and initData both need it to have run first because
 * they use the adapter, maps and presenter it creates. initData asks the presenter for the banner,
 * the categories and a page of goods, and the results come back through the ShopMallLstView
 * callbacks, which fill the banner and adapters and end the refresh indicator. The same three
 * requests are sent again on pull-to-refresh and on any activity result, and tapping a category
 * opens ClassGoodsTypeActivity.
 */
package lorvedor.tortaren.polybeautyapp.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseRecyclerAdapter.OnItemClickListener2;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.shopmallModel.ShopMallLstView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.ClassGoodsTypeActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.ShopGoodlstAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.ShopMallSortlstAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopBannerData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopClassData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.ShopMalllstPresenter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl.ShopMalllstPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.GlideImageLoader;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopMallFragment extends BaseFragment implements OnItemClickListener2, OnRefreshListener, ShopMallLstView {
    private RecyclerView headSortRecycleview;
    private ShopMallSortlstAdapter sortlstAdapter;
    private LinearLayoutManager horeLinlayout;
    private LinearLayoutManager verLinlayout;
    private Banner banner;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    private ShopGoodlstAdapter shopGoodlstAdapter;
    private ShopMalllstPresenter malllstPresenter;
    /**
     * Request parameters for the category and banner calls; each map only ever receives the token,
     * and both are refilled whenever the token is reread.
     */
    private Map<String,String> headSortMap;
    private Map<String, String> bannerMap;
    /**
     * Goods gathered across responses: cleared when the page number is 1, then appended to.
     */
    private List<Object> allShopMallLst;
    /**
     * Page passed to the presenter; onRefresh sets it back to 1, and showLstData treats 1 as a
     * fresh first page.
     */
    private int pageNum = 1;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    //设置进度框的显示
    private void showDialog() {
        mProgressView.startRotationAnimation();
        headlayout.setVisibility(View.VISIBLE);
    }

    //设置进度框的隐藏
    private void hideDialog() {
        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_mall;
    }

    @Override
    public void initViews(View view) {
        // Must run before anything touches mRecycleview, headlayout or mProgressView, which stay
        // null until bound.
        ButterKnife.bind(this, view);
        setUserVisibleHint(true);

        allShopMallLst = new ArrayList<>();
        bannerMap = new HashMap<>();
        headSortMap = new HashMap<>();
        shopGoodlstAdapter = new ShopGoodlstAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(shopGoodlstAdapter);
        verLinlayout = new LinearLayoutManager(mContext);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        // The header is inflated with no parent and registered with addHeaderView before the
        // adapter is set; the banner and the category list are then found inside this header, not
        // in the fragment layout.
        View headerImg = LayoutInflater.from(mContext).inflate(R.layout.recycleview_homehead_layoutitem, null);
        mLRecyclerViewAdapter.addHeaderView(headerImg);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
        initLstHeadView(headerImg);

        // The presenter receives this fragment as its view, so every result reaches the callback
        // methods further down.
        malllstPresenter = new ShopMalllstPresenterImpl(this);

    }


    /**
     * Builds the horizontal category row inside the list header and keeps references to the banner
     * and the row for the later callbacks.
     */
    private void initLstHeadView(View headerView) {
        this.banner = headerView.findViewById(R.id.fragment_homehead_banner);
        this.headSortRecycleview = headerView.findViewById(R.id.fragment_homehead_recycleview);
        horeLinlayout = new LinearLayoutManager(mContext);
        horeLinlayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        sortlstAdapter = new ShopMallSortlstAdapter(mContext);
        headSortRecycleview.setAdapter(sortlstAdapter);
        headSortRecycleview.setLayoutManager(horeLinlayout);
    }

    @Override
    public void initListener() {
        // Category taps arrive at onItemClick in this fragment.
        sortlstAdapter.setOnItemClickListener(this);
        mRecycleview.setPullRefreshEnabled(true);
        // With load-more off, pull-to-refresh is the only reload the list itself can trigger.
        mRecycleview.setLoadMoreEnabled(false); //加载更多
        mRecycleview.setOnRefreshListener(this); //设置下拉刷新
        mRecycleview.setFooterViewColor(R.color.indicatorColor,R.color.hintColor,R.color.bgcolor);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

    }

    @Override
    public void initData() {
        // The inherited token is copied into both maps before any request, since the maps are what
        // the presenter receives for these two calls.
        bannerMap.put("token",token);
        headSortMap.put("token",token);
        malllstPresenter.getBannerlst(bannerMap);
        malllstPresenter.getHeadSortData(headSortMap);
        malllstPresenter.getShopMalllst(token,pageNum);
    }

    @Override
    public void processClick(View v) {
    }



    @Override
    public void onRefresh() {
        // Resetting to 1 makes showLstData clear the gathered goods before adding the new
        // response.
        pageNum = 1;
        malllstPresenter.getBannerlst(bannerMap);
        malllstPresenter.getHeadSortData(headSortMap);
        malllstPresenter.getShopMalllst(token,pageNum);
    }

    /**
     * Each entry is cast to ShopBannerData; null entries and empty pic strings are skipped, so the
     * banner can show fewer images than data holds, and any entry of another type would throw
     * ClassCastException.
     */
    private void initHomhotHeader(List<Object> data) {
        List<String> advertis_bitmap = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ShopBannerData bannerData = (ShopBannerData) data.get(i);
            if (bannerData != null) {
                String advertis_str = bannerData.getPic();
                if (!TextUtils.isEmpty(advertis_str)) {
                    advertis_bitmap.add(advertis_str);
                }
            }
        }
        // The banner spans the full window width, with a height of width times 5 divided by 9 in
        // integer math; a width of 1080 gives 1080 * 5 / 9 = 600.
        int windowWith = SmallFeatureUtils.getWindowWith();
        //宽高比为9：5
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(windowWith, windowWith * 5 / 9);
        banner.setLayoutParams(linearParams);
        //设置图片集合和图片加载器并配置轮播
        banner.setImages(advertis_bitmap)
                .setImageLoader(new GlideImageLoader())
                .start();
        banner.setIndicatorGravity(6);
        // 3000 ms between slides.
        banner.setDelayTime(3000);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.start();
        banner.setOnBannerClickListener(new OnBannerClickListener(){
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    /**
     * 开始轮播
     */
    @Override
    public void onStart() {
        // banner is only assigned in initLstHeadView, so the null check covers a start before the
        // views exist.
        super.onStart();
        //开始轮播
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    /**
     * 结束轮播
     */
    @Override
    public void onStop() {
        // Stops auto-play while the fragment is not visible; onStart restarts it.
        super.onStop();
        //结束轮播
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /*-------------------------------回调处理-------------------------------*/
    @Override
    public void showProgress() {
        showDialog();
    }

    @Override
    public void hideProgress() {
        // Every callback that ends a request calls refreshComplete, so the pull-to-refresh
        // indicator stops whichever of the three requests returns, or fails, first.
        mRecycleview.refreshComplete(10);
        hideDialog();
    }

    @Override
    public void showNoInetErrorMsg() {
        mRecycleview.refreshComplete(10);
        // A failed request still closes the refresh state, then tells the user that loading failed
        // because of the network.
        SmallFeatureUtils.Toast("网络不给力，加载失败");
    }

    @Override
    public void reLogin() {
    }

    @Override
    public void showBannerData(List data) {
        mRecycleview.refreshComplete(10);
        initHomhotHeader(data);
    }

    @Override
    public void showHeadSortData(List data) {
        mRecycleview.refreshComplete(10);
        // The category adapter receives the new list and is told to redraw the whole row.
        sortlstAdapter.setData(data);
        sortlstAdapter.notifyDataSetChanged();

    }

    @Override
    public void showLstData(List data) {
        mRecycleview.refreshComplete(10);
        // Only a first-page response wipes the gathered goods; the adapter is given just this
        // response's data.
        if (pageNum == 1)
            allShopMallLst.clear();
        allShopMallLst.addAll(data);
        shopGoodlstAdapter.setmDates(data);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment itself; the null check covers a fragment
        // destroyed before initViews created it.
        if (malllstPresenter != null) {
            malllstPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position, Object model) {
        // model is cast to ShopClassData; a category with an empty id shows a toast instead of
        // opening anything.
        ShopClassData shopClassData = (ShopClassData) model;
        String goodSortId = shopClassData.getId();
        String goodSortName = shopClassData.getName();
        if (TextUtils.isEmpty(goodSortId)) {
            //显示无分类的
            SmallFeatureUtils.Toast("不存在该分类");
        } else {
            //跳转
            Intent intent = new Intent();
            // The category id and name travel as extras under these two keys.
            intent.putExtra("goodsSortId",goodSortId);
            intent.putExtra("titleName",goodSortName);
            intent.setClass(mContext, ClassGoodsTypeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On any result, whatever the request and result codes, the token is reread from
        // preferences, written into both maps, and all three requests are sent again with the
        // current page number.
        token = preferenceUtil.getString("token");
        bannerMap.put("token",token);
        headSortMap.put("token",token);
        malllstPresenter.getBannerlst(bannerMap);
        malllstPresenter.getHeadSortData(headSortMap);
        malllstPresenter.getShopMalllst(token,pageNum);
    }
}
