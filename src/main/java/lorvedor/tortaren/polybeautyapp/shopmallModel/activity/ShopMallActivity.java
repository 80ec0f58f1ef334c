/*
 * Shows the shop mall screen: a vertical goods list whose header holds an image carousel and a
 * horizontal category strip. initViews builds the views, adapters and presenter, and initListener
 * and initData depend on the fields it creates. initData sends three requests through the
 * presenter, whose results come back through showBannerData, showHeadSortData and showLstData to
 * fill the header and the list. Carousel auto play follows onStart and onStop, and the presenter
 * is released in onDestroy.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseRecyclerAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.ShopMallLstView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.ShopGoodlstAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.ShopMallSortlstAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopBannerData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.ShopMalllstPresenter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl.ShopMalllstPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideImageLoader;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城 大厅
 */

public class ShopMallActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener2
        , ShopMallLstView {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;//lrecycleviewAdapter
    private ShopGoodlstAdapter shopGoodlstAdapter;//自定义adapter，所有商品的adapter
    private LinearLayoutManager verLinlayout;//纵向
    private int pageNum = 1;//页码默认值
    private List<Object> allShopMallLst;//所有商品数据集合
    private ShopMalllstPresenter malllstPresenter;//自定义mvp实现类
    private Map<String, String> bannerMap;//轮播图请求参数
    private Map<String, String> headSortMap;//头分类请求参数
    private ShopMallSortlstAdapter sortlstAdapter;//自定义分类adapter
    private RecyclerView headSortRecycleview;//商城头分类使用
    private LinearLayoutManager horeLinlayout;//横向
    private Banner banner;//轮播图

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_mall;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The status bar height becomes the header's top margin, so the custom title bar sits
        // below the status bar instead of under it.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        /**
         * 头部跟随手机调节
         */
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        titleTxt.setText("商城");//顶部标题

        /**
         * 数据集初始化
         */
        allShopMallLst = new ArrayList<>();
        bannerMap = new HashMap<>();
        headSortMap = new HashMap<>();

        shopGoodlstAdapter = new ShopGoodlstAdapter(this);
        // The goods adapter is wrapped so a header view can sit above the goods rows; the header
        // is added before the wrapper is set on the list.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(shopGoodlstAdapter);
        //纵向滑动
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        // Inflating with a null parent means the root layout attributes of the header XML are not
        // applied as layout params.
        View view = LayoutInflater.from(this).inflate(R.layout.recycleview_homehead_layoutitem, null);
        mLRecyclerViewAdapter.addHeaderView(view);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
        //初始化控件
        initLstHeadView(view);
        //创建mvp实现类
        malllstPresenter = new ShopMalllstPresenterImpl(this);

    }

    /**
     * 初始化列表头部控件
     */
    private void initLstHeadView(View view) {
        // The banner and category list live inside the inflated header, so they are looked up in
        // that view rather than in the activity.
        banner = (Banner) view.findViewById(R.id.fragment_homehead_banner);
        headSortRecycleview = (RecyclerView) view.findViewById(R.id.fragment_homehead_recycleview);
        horeLinlayout = new LinearLayoutManager(this);
        horeLinlayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        // sortlstAdapter is created here, and initListener registers the click listener on it.
        sortlstAdapter = new ShopMallSortlstAdapter(this);
        headSortRecycleview.setAdapter(sortlstAdapter);
        headSortRecycleview.setLayoutManager(horeLinlayout);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        sortlstAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Both parameter maps are still empty at this point, so the banner and category requests
        // carry no parameters; the goods request asks for page 1 with the current token.
        malllstPresenter.getBannerlst(bannerMap);//获取轮播图
        malllstPresenter.getHeadSortData(headSortMap);//获取头分类
        malllstPresenter.getShopMalllst(token, pageNum);//获取商品列表
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout://返回键监听
                // Closing goes through AppManager rather than a direct finish call.
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    /**
     * 使用第三方轮播器，banner 图片
     */
    private void initHomhotHeader(List<Object> bannerlst) {
        // Keeps only the non-empty picture URLs and skips null entries: for example three entries,
        // one null and one with an empty pic, give a one-image carousel. Each element is cast to
        // ShopBannerData, so any other type throws ClassCastException.
        List list = new ArrayList();
        for (int i = 0; i < bannerlst.size(); i++) {
            ShopBannerData data = (ShopBannerData) bannerlst.get(i);
            if (data != null) {
                String imgurl = data.getPic();
                if (!TextUtils.isEmpty(imgurl)) {
                    list.add(imgurl);
                }
            }
        }

        //设置图片及图片加载器
        banner.setImages(list).setImageLoader(new GlideImageLoader()).start();
        //设置banner显示样式
        banner.setIndicatorGravity(6);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置轮播动画
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.start();
        // The click handler body is empty, so tapping a slide does nothing.
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {//轮播图点击监听

            }
        });
    }//end 初始化轮播图显示

    @Override
    public void onStart() {
        // The null check covers the case where the header views have not been set up yet.
        super.onStart();
        //开始轮播
        if (null != banner)
            banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        // Auto play stops while the screen is not visible and restarts in onStart.
        super.onStop();
        //结束轮播
        if (null != banner)
            banner.stopAutoPlay();
    }

    @Override
    public void showProgress() {
        //显示加载
    }

    @Override
    public void hideProgress() {
        //隐藏加载
    }

    @Override
    public void showNoInetErrorMsg() {
        //显示无网络
    }

    @Override
    public void reLogin() {
        //重新登陆
    }

    @Override
    public void showBannerData(List banner) {//显示轮播图
        // The presenter's banner list is passed straight to initHomhotHeader, which filters it and
        // restarts the carousel.
        initHomhotHeader(banner);
    }

    @Override
    public void showHeadSortData(List headSort) {//显示头分类
        // The category data is replaced and the whole strip is redrawn.
        sortlstAdapter.setData(headSort);
        sortlstAdapter.notifyDataSetChanged();
    }


    @Override
    public void showLstData(List lstdata) {//显示所有商品列表
        // The page is appended to allShopMallLst, while the adapter receives only the list from
        // this call.
        allShopMallLst.addAll(lstdata);
        shopGoodlstAdapter.setmDates(lstdata);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        malllstPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
    //分类按钮监听
        Intent intent=new Intent();
        intent.setClass(this,ClassGoodsTypeActivity.class);
        startActivity(intent);
    }

    /**
     * 重新读取token
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The token is read again from preferences after any returned result, whatever the request
        // and result codes, so later goods requests use the stored value.
        token = preferenceUtil.getString("token");
    }
}
