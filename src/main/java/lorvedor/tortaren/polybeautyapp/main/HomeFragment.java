/*
 * Builds the home screen: a pull-to-refresh list whose header holds an image banner and a
 * horizontal category strip, under a title bar with city, search and message entries. initData
 * starts a chain of POST requests. The carousel request, on status "1", fills the banner and then
 * requests the category list. That request, on status "1", fills the strip and requests the
 * current page of the live list. When the live list reaches its last page, or page 1 comes back
 * with an unexpected status or unparsable JSON, the media request appends video entries to the
 * same mDateLst that the list adapter shows. Refresh, load-more and network retry re-enter this
 * chain through the shared pageNum and token, and a status of "-1" in any handler except the
 * category error path opens the login screen.
 */
package lorvedor.tortaren.polybeautyapp.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tortaren.myapp.adapter2.BaseRecyclerAdapter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.StaffMainActivity;
import lorvedor.tortaren.polybeautyapp.findModel.activity.ExpressNewsActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.HomeSelectionCategoryActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.HotSearchActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MessageLstActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.ProjectDetailsActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.SelectCityActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.HomeHotAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.HomeMedicalSortAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.CarouseLstInfo;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.CarouselBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.Carouselnfo;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HomeLiveBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HomeLiveData;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HomeLiveInfo;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HomeMediaBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HomeMediaData;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.ProbjectTypeBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.ProbjectTypeData;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.LivePlayerActivity;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.NoticeActivity;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.PlayActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.AboutUsActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyVouchersActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;
import lorvedor.tortaren.polybeautyapp.utils.GlideImageLoader;
import lorvedor.tortaren.polybeautyapp.utils.LocationUtils;
import lorvedor.tortaren.polybeautyapp.utils.LocationUtilsAsyncExtue;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.bean.AddressComponentInfo;
import lorvedor.tortaren.polybeautyapp.utils.bean.LocationCityResult;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two click interfaces meet here: the two-argument onItemClick is registered on
 * mLRecyclerViewAdapter for the live list, and the three-argument one on homeMedicalSortAdapter
 * for the category strip; processClick switches on the ids of the views that initListener and
 * initFirstRegisterDialogView register with this fragment.
 */
public class HomeFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener2, OnItemClickListener,
        OnLoadMoreListener, OnNetWorkErrorListener, OnRefreshListener {

    private FrameLayout firstfragment;//第一次注册提示框

    /**
     * Created by showFirstRegister; processClick checks it is non-null and showing before
     * dismissing, because its close and claim buttons route their clicks back to this fragment.
     */
    private Dialog firstRegisterDialog;

    /**
     * One-based page of the live list that the next request sends. onRefresh resets it to 1,
     * onLoadMore raises it, a failed request above page 1 lowers it again, and a successful page 1
     * clears mDateLst before the new rows are added.
     */
    private int pageNum = 1;
    private RecyclerView headSortRecycleview;
    private LinearLayoutManager verLinlayout;
    private LinearLayoutManager horeLinlayout;
    /**
     * Backs the main list and receives mDateLst, which mixes live entries from the live list with
     * media entries that setHomeMedia marks with status "3".
     */
    private HomeHotAdapter homeHotAdapter;
    /**
     * Backs the horizontal category strip inside the list header; it is created in
     * initLstHeadView, so initViews must run before initListener registers its click listener.
     */
    private HomeMedicalSortAdapter homeMedicalSortAdapter;

    /**
     * Full-screen loading overlay: initData and onActivityResult show it, and the request
     * callbacks hide it.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;

    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;//列表

    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @BindView(R.id.fragment_homehead_headtitlebarLin)
    LinearLayout headtitlebarLin;

    @BindView(R.id.fragment_homehead_titlebarimg)
    ImageView titlebarimg;


    @BindView(R.id.fragment_homehead_rightImg)
    ImageView rightImg;

    @BindView(R.id.fragment_homehead_msgNumTxt)
    TextView msgNumTxt;

    @BindView(R.id.fragment_homehead_selectAdress)
    TextView selectAdress;

    @BindView(R.id.fragment_homehead_searchLin)
    LinearLayout searchLin;

    @BindView(R.id.fragment_homehead_headblowLin)
    LinearLayout headblowLin;

    @BindView(R.id.fragment_homehead_selectAdressLin)
    LinearLayout selectAdressLin;

    @BindView(R.id.fragment_homehead_rightRelayout)
    RelativeLayout rightRelayout;

    @BindView(R.id.fragment_homehead_selectImgs)
    ImageView selectImgs;

    /**
     * Status-bar height in pixels, used as the top margin of the title bar.
     */
    private int marginTop;

    /**
     * Stays null until initViews inflates the header, which is why onStart and onStop check it
     * before touching autoplay.
     */
    private Banner banner;
    /**
     * Read from preferences in initViews; "0" or "1" shows the first-registration dialog, and
     * closing that dialog writes "2".
     */
    private String loginNum;
    /**
     * Shared row list for homeHotAdapter: the live-list callback appends pages to it, and
     * setHomeMedia swaps its status "3" entries.
     */
    private List<HomeLiveData> mDateLst;
    private ImageView firstimgView;
    private TextView goseeTxt;
    private ImageView closeImg;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews(View mContentView) {
        setUserVisibleHint(true);
        ButterKnife.bind(this, mContentView);

        // Read now but checked only after the list and location lookup are set up, at the end of
        // this method.
        loginNum = preferenceUtil.getString("loginNum");

        //启动加载
        mProgressView.startRotationAnimation();
        // The title bar is laid out from the top of the screen, so the status-bar height becomes
        // its top margin; the cast below requires its parent to be a FrameLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(mContext);

        FrameLayout.LayoutParams frparm = (FrameLayout.LayoutParams) headtitlebarLin.getLayoutParams();
        frparm.setMargins(0, marginTop, 0, 0);
        headtitlebarLin.setLayoutParams(frparm);


        mDateLst = new ArrayList<>();
        //列表
        homeHotAdapter = new HomeHotAdapter(mContext);
        // The wrapper adds header and footer support around homeHotAdapter, so list positions seen
        // by the wrapper include the header view.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeHotAdapter);
        verLinlayout = new LinearLayoutManager(mContext);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);

        // Inflated with no parent because the wrapper adapter, not a ViewGroup, will host it as
        // the list header.
        View head_viewList = LayoutInflater.from(mContext).inflate(R.layout.recycleview_homehead_layoutitem, null);
        //添加头部view
        mLRecyclerViewAdapter.addHeaderView(head_viewList);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
        // Creates the banner and homeMedicalSortAdapter, which initListener and the carousel
        // callbacks rely on being non-null.
        initLstHeadView(head_viewList);

        //手机定位
        LocationUtils.initLocation(mContext, new LocationUtilsAsyncExtue.LocationCityInterface() {
            @Override
            public void locationCity(LocationCityResult locationCityResult) {
                //首页城市
                String pronviceCity = preferenceUtil.getString("pronviceCity");
                // A city already stored under "pronviceCity" wins over the located one. The
                // located city is shown and stored only when nothing is stored, and "北京" is shown
                // when there is no result or no address component and nothing is stored. For
                // example, with nothing stored and a located city X, X is shown and saved, so
                // later launches show X even if the location changes.
                if (locationCityResult != null) {
                    AddressComponentInfo addressComponent = locationCityResult.getAddressComponent();
                    if (addressComponent != null) {
                        // `sex` holds the city name read from the address component.
                        String sex = addressComponent.getCity();

                        if (!TextUtils.isEmpty(pronviceCity)) {
                            selectAdress.setText(pronviceCity);
                        } else {
                            selectAdress.setText(sex);
                            // Written only when no city was stored; the city picker result in
                            // onActivityResult overwrites this same key.
                            preferenceUtil.putString("pronviceCity", sex);
                        }
                    } else {
                        if (TextUtils.isEmpty(pronviceCity)) {
                            selectAdress.setText("北京");
                        } else {
                            selectAdress.setText(pronviceCity);
                        }
                    }
                } else {
                    //默认北京
                    if (TextUtils.isEmpty(pronviceCity)) {
                        // This fallback is shown but not written to preferences, so the next
                        // location result can still store a real city.
                        pronviceCity = "北京";
                    }

                    selectAdress.setText(pronviceCity);
                }
            }
        });

        //是否是第一次
        if (!TextUtils.isEmpty(loginNum) && (loginNum.equals("0") || loginNum.equals("1"))) {
            // The close button writes loginNum "2", so the dialog does not appear on the next
            // initViews; the claim button path leaves loginNum unchanged.
            showFirstRegister();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Arguments are an empty Bundle; the fragment reads its settings from preferences instead.
     */
    public static HomeFragment newInstance() {

        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after initViews, since it uses mRecycleview, mLRecyclerViewAdapter and
     * homeMedicalSortAdapter created there.
     */
    @Override
    public void initListener() {
        selectAdressLin.setOnClickListener(this);
        rightRelayout.setOnClickListener(this);
        searchLin.setOnClickListener(this);

        //刷新
        mRecycleview.setPullRefreshEnabled(true);
        // 加载更多
        mRecycleview.setLoadMoreEnabled(true);
        // Pull-down, load-more and network-error events land in onRefresh, onLoadMore and reload
        // respectively.
        mRecycleview.setOnRefreshListener(this);
        // 箭头
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        mRecycleview.setOnLoadMoreListener(this);
        mRecycleview.setOnNetWorkErrorListener(this);

        // Item clicks on the wrapper go to the two-argument onItemClick, which indexes mDateLst by
        // the position it receives.
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        // Category strip clicks go to the three-argument onItemClick, whose data argument is cast
        // to a String id.
        homeMedicalSortAdapter.setOnItemClickListener(this);
    }

    /**
     * The rest of the home data loads only after the carousel request succeeds with status "1", so
     * the overlay is shown here and hidden by whichever carousel callback runs.
     */
    @Override
    public void initData() {
        headlayout.setVisibility(View.VISIBLE);
        //请求轮播
        getHomeCarouselLst();
    }


    @Override
    public void processClick(View v) {
        // One fresh Intent per click; each case sets its own target class and extras.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.fragment_homehead_selectAdressLin:
                //城市选择
                intent.setClass(mContext, SelectCityActivity.class);
                // Request code 1002 is the one onActivityResult treats as a city choice.
                startActivityForResult(intent, 1002);


                break;
            case R.id.fragment_homehead_searchLin:
                intent.putExtra("inde", "1");
                intent.setClass(mContext, HotSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_homehead_rightRelayout:
                //消息列表
                intent.setClass(mContext, MessageLstActivity.class);
                startActivity(intent);
                break;

            case R.id.dialog_firstregister_closeImg:
                //关闭dialog
                if (firstRegisterDialog != null && firstRegisterDialog.isShowing()) {
                    firstRegisterDialog.dismiss();
                    //发送修改过次数登录
                    preferenceUtil.putString("loginNum", "2");
                }
                break;
            // Opens the vouchers screen first, then dismisses the dialog if it is still showing.
            case R.id.dialog_firstregister_goseeTxt:
                //立即领取
                intent.setClass(mContext, MyVouchersActivity.class);
                startActivity(intent);
                if (firstRegisterDialog != null && firstRegisterDialog.isShowing()) {
                    firstRegisterDialog.dismiss();
                }
                break;


        }
    }


    /**
     * Looks the banner and category strip up inside the inflated header view, not the fragment
     * layout, because they live in the list header.
     */
    private void initLstHeadView(View view) {
        //轮播
        banner = (Banner) view.findViewById(R.id.fragment_homehead_banner);
        //项目
        headSortRecycleview = (RecyclerView) view.findViewById(R.id.fragment_homehead_recycleview);
        horeLinlayout = new LinearLayoutManager(mContext);
        horeLinlayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeMedicalSortAdapter = new HomeMedicalSortAdapter(mContext);
        headSortRecycleview.setAdapter(homeMedicalSortAdapter);
        headSortRecycleview.setLayoutManager(horeLinlayout);

    }


    /**
     * 热门页面头布局BANNER图片
     */
    private void initHomhotHeader(final List<Carouselnfo> imgLst) {
        //加载图片
        List<String> lstImg = new ArrayList<>();
        // lstImg and bannerLst grow in step, keeping only non-null entries with a non-empty url,
        // so banner position i matches bannerLst.get(i). For example, input [A, null, B with empty
        // url, C] gives images [A, C], and a click on position 1 maps to C.
        final List<Carouselnfo> bannerLst = new ArrayList<>();
        for (int i = 0; i < imgLst.size(); i++) {
            Carouselnfo carouselnfo1 = imgLst.get(i);
            if (carouselnfo1 != null) {
                String url = carouselnfo1.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    lstImg.add(url);
                    bannerLst.add(carouselnfo1);
                }
            }

        }
        // The banner height is two-thirds of the window width with integer division: a width of
        // 1080 px gives 720 px. The LinearLayout params require the header to place the banner in
        // a LinearLayout.
        int widthPx = SmallFeatureUtils.getWindowWith();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPx, widthPx * 2 / 3);
        banner.setLayoutParams(layoutParams);

        //设置图片加载器
        banner.setImages(lstImg)
                .setImageLoader(new GlideImageLoader())
                .start();
        //指定指示器位置样式
        banner.setIndicatorGravity(6);
        //停留时间
        banner.setDelayTime(3000);
        //动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        // Starts the banner again after the indicator gravity, the 3000 ms per-image delay and the
        // DepthPage transition are set.
        banner.start();
        //添加监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A new Intent and Bundle are built per click; only type "3" fills the Bundle.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                // The click position is used directly as the index into bannerLst, which holds
                // the entries shown in the banner.
                Carouselnfo carouselnfo = bannerLst.get(position);
                Logger.d("Carouselnfo---->" + carouselnfo.toString());
                if (carouselnfo != null) {
                    String type = carouselnfo.getType();
                    String value = carouselnfo.getValue();
                    String urlname = carouselnfo.getUrlname();
                    String liveimg = carouselnfo.getUrl();
                    String time = carouselnfo.getTime();

                    // Types "1" and "7" fall through with no action, and a type that matches no
                    // case does nothing, as does an empty type.
                    if (!TextUtils.isEmpty(type)) {
                        switch (type) {
                            case "1":
                                break;
                            case "2":
                                //商品详情
                                intent.setClass(mContext, CommodityDetailsActivity.class);
                                // Product screens receive the id from getGoods_id under the extra
                                // "goodsId".
                                intent.putExtra("goodsId", carouselnfo.getGoods_id());
                                startActivity(intent);
                                break;
                            case "3":
                                //list里面的
                                CarouseLstInfo list = carouselnfo.getList();
                                if (list != null) {
                                    String url1 = list.getUrl();
                                    String rtmp = list.getRtmp();
                                    String roomid = list.getRoomid();
                                    String anchor_name = list.getAnchor_name();
                                    String streamName = list.getStreamName();
                                    String theme = list.getTheme();
                                    bundle.putString("liverImg", url1);
                                    bundle.putString("rtmpStr", rtmp);
                                    bundle.putString("roomIdStr", roomid);
                                    bundle.putString("anchorname", anchor_name);
                                    bundle.putString("streamName", streamName);
                                    bundle.putString("myLiveTheme", theme);
                                    //直播中
                                    bundle.putString("followStatus", "1");

                                    intent.putExtra("bundle", bundle);
                                    // The player opens only when both the room id and the stream
                                    // address are non-empty; otherwise a toast is shown and the
                                    // prepared intent is dropped.
                                    if (TextUtils.isEmpty(roomid) || TextUtils.isEmpty(rtmp)) {
                                        SmallFeatureUtils.Toast("暂未开播");
                                    } else {
                                        intent.setClass(mContext, LivePlayerActivity.class);
                                        startActivity(intent);
                                    }

                                }
                                break;
                            case "4":

                                // Type "4" reuses AboutUsActivity with httpType "homelive",
                                // passing the entry's value as "relurl" and its image url as
                                // "imgUrl".
                                intent.putExtra("httpType", "homelive");
                                intent.putExtra("urlname", urlname);
                                intent.putExtra("relurl", value);
                                intent.putExtra("time", time);
                                intent.putExtra("imgUrl", liveimg);

                                intent.setClass(mContext, AboutUsActivity.class);
                                startActivity(intent);
                                break;
                            case "5":
                                // Type "5" passes the entry's value as the project id.
                                intent.putExtra("projectID", carouselnfo.getValue());
                                intent.setClass(mContext, ProjectDetailsActivity.class);
                                startActivity(intent);
                                break;
                            case "6":
                                intent.setClass(mContext, ExpressNewsActivity.class);
                                //addtime：添加时间  articleTitle：标题  articleId: 文章id
                                intent.putExtra("addtime", carouselnfo.getArticle_addtime());
                                intent.putExtra("articleTitle", carouselnfo.getArticle_title());
                                // Appending "" turns the article id into a String extra whatever
                                // type the getter returns.
                                intent.putExtra("articleId", carouselnfo.getArticle_id() + "");
                                intent.putExtra("thumbnail", carouselnfo.getThumbnail());
                                startActivity(intent);
                                break;
                            case "7":
                                break;
                            case "8":
                                // Type "8" opens the staff screen with no extras.
                                intent.setClass(mContext, StaffMainActivity.class);
                                startActivity(intent);
                                break;
                        }
                    }
                }
            }
        });

    }

    /**
     * Autoplay runs only while the fragment is started; onStop pairs with this to halt it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * 首页轮播列表
     */
    private void getHomeCarouselLst() {
        // The token is reread from preferences on every request, so a login finished elsewhere is
        // used on the next call.
        token = preferenceUtil.getString("token");
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // tag(this) groups the request under this fragment. REQUEST_FAILED_READ_CACHE tries the
        // network first and, if that fails, delivers the body last stored under the cache key
        // "getHomeCarouselLst" through onCacheSuccess.
        OkGo.<String>post(HttpUtils.getCarouselListUrl)
                .tag(this)
                .cacheKey("getHomeCarouselLst")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // Ends loading and shows a toast; the chain stops here, so neither the
                    // category strip nor the live list is requested.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        String data = response.body();
                        Logger.json(data);
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();
                        //先解析返回码
                        try {
                            // Same "state" to "status" rename. The renamed copy is used for both
                            // the status check and the bean parser.
                            String replace = data.replace("state", "status");
                            JSONObject jsonObject = new JSONObject(replace);
                            String status = jsonObject.optString("status");
                            // For this endpoint "1" means success and "-1" means the token was
                            // rejected; any other status hides loading and requests nothing
                            // further.
                            if (status.equals("1")) {
                                CarouselBean carouselBean = JSON.parseObject(replace, CarouselBean.class);
                                if (carouselBean != null) {
                                    List<Carouselnfo> lstInfo = carouselBean.getInfo();
                                    if (lstInfo != null) {
                                        initHomhotHeader(lstInfo);
                                    }
                                }

                                //获取项目列表
                                getProbjectTypeListUrl();


                            } else if (status.equals("-1")) {
                                reLogin();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The rename below is a plain text replacement over the whole body, so
                        // every occurrence of "state" changes, including inside values and longer
                        // keys: a key "statement" becomes "statusment".
                        String data = response.body();
                        //数据格式化
                        data = data.replace("state", "status");
                        Logger.json(data);
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();

                        //先解析返回码
                        try {
                            // A JSONException is printed and swallowed; loading is already hidden,
                            // and the chain stops without the category request.
                            JSONObject jsonObject = new JSONObject(data);
                            String status = jsonObject.optString("status");
                            if (status.equals("1")) {
                                CarouselBean carouselBean = JSON.parseObject(data, CarouselBean.class);
                                if (carouselBean != null) {
                                    List<Carouselnfo> lstInfo = carouselBean.getInfo();
                                    if (lstInfo != null) {
                                        initHomhotHeader(lstInfo);
                                    }
                                }

                                //获取项目列表
                                getProbjectTypeListUrl();
                            } else if (status.equals("-1")) {
                                reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Request code 1001 falls into the else branch of onActivityResult, which reloads the home
     * data only if the stored token has changed after login.
     */
    public void reLogin() {
        SmallFeatureUtils.Toast("请重新登录");
        Intent intent = new Intent();
        intent.putExtra("loginType", "main");
        intent.setClass(mContext, LoginActivity.class);
        startActivityForResult(intent, 1001);
    }


    /**
     * 获取项目分类列表
     */
    private void getProbjectTypeListUrl() {
        // Same request pattern as the carousel: the token is reread, the network result is
        // preferred, and a cached copy under "getProbjectTypeListUrl" stands in on failure.
        token = preferenceUtil.getString("token");

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<String>post(HttpUtils.getProbjectTypeListUrl)
                .tag(this)
                .cacheKey("getProbjectTypeListUrl")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // Logs the body, hides loading and shows a toast; the live list is not
                        // requested from this path.
                        super.onError(response);
                        String data = response.body();
                        Logger.d(data);
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Hides the overlay but leaves the spinner as it is, unlike onSuccess,
                        // which does not touch the spinner either.
                        super.onCacheSuccess(response);
                        headlayout.setVisibility(View.GONE);
                        String data = response.body();
                        //数据格式化
                        data = data.replace("state", "status");
                        Logger.json(data);
                        //先解析返回码
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String status = jsonObject.optString("status");
                            // Status "1" fills the strip when the info list is present and then
                            // requests the live list even if info was null.
                            if (status.equals("1")) {
                                ProbjectTypeBean probjectTypeBean = JSON.parseObject(data, ProbjectTypeBean.class);
                                if (probjectTypeBean != null) {
                                    List<ProbjectTypeData> info = probjectTypeBean.getInfo();
                                    if (info != null) {
                                        initProjectLst(info);
                                    }
                                }

                                //获取直播列表
                                getLivePushIndexLstUrl();
                            } else if (status.equals("-1")) {
                                reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        headlayout.setVisibility(View.GONE);
                        String data = response.body();
                        Logger.json(data);
                        //数据格式化
                        String replace = data.replace("state", "status");
                        //先解析返回码
                        try {
                            JSONObject jsonObject = new JSONObject(replace);
                            String status = jsonObject.optString("status");
                            if (status.equals("1")) {
                                ProbjectTypeBean probjectTypeBean = JSON.parseObject(replace, ProbjectTypeBean.class);
                                if (probjectTypeBean != null) {
                                    List<ProbjectTypeData> info = probjectTypeBean.getInfo();
                                    if (info != null) {
                                        initProjectLst(info);
                                    }
                                }
                                // The live-list request follows both fresh and cached category
                                // results, using the current pageNum.
                                getLivePushIndexLstUrl();
                            } else if (status.equals("-1")) {
                                reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Replaces the strip's data and redraws it in one step; the list handed in becomes the
     * adapter's data.
     */
    private void initProjectLst(List<ProbjectTypeData> info) {
        homeMedicalSortAdapter.setData(info);
        homeMedicalSortAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the screen from the entry's status. "1" opens the live player when a room code and
     * stream url exist, "2" plays the recording, "0" opens the notice screen, and "3" (a media
     * entry from setHomeMedia) plays the video. Any other status does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        HomeLiveData homeLiveData = mDateLst.get(position);

        if (homeLiveData != null) {

            String roomCode = homeLiveData.getRoomCode();
            String rtmp = homeLiveData.getLiveUrl();
            String shareImg = homeLiveData.getUserAvatar();
            String userNikce = homeLiveData.getUserNikce();
            String liveId = homeLiveData.getId();
            String streamName = homeLiveData.getStreamName();
            String liveTheme = homeLiveData.getLiveTheme();
            String myShareimg = homeLiveData.getShareimg();
            String status = homeLiveData.getStatus();
            if (status.equals("1")) {

                // The bundle keys follow the same names the banner's type "3" path uses, so the
                // player reads both the same way.
                bundle.putString("rtmpStr", rtmp);
                bundle.putString("roomIdStr", roomCode);
                bundle.putString("liveId", liveId);
                bundle.putString("streamName", streamName);
                bundle.putString("myLiveTheme", liveTheme);
                bundle.putString("myShareimg", myShareimg);
                //直播中
                bundle.putString("liveState", status);

                intent.putExtra("bundle", bundle);
                if (TextUtils.isEmpty(roomCode) || TextUtils.isEmpty(rtmp)) {
                    SmallFeatureUtils.Toast("暂未开播");
                } else {
                    intent.setClass(mContext, LivePlayerActivity.class);
                    startActivity(intent);
                }
            } else if (status.equals("2")) {
                liveTheme = homeLiveData.getLiveTheme();

                String liveCover = homeLiveData.getLiveCover();
                //跳转播放界面
                intent.putExtra("recordUrl", rtmp);
                intent.putExtra("mediapath", rtmp);
                intent.putExtra("medianame", liveTheme);
                intent.putExtra("mediaimg", liveCover);
                intent.putExtra("playType", "liveplack");
                intent.setClass(mContext, PlayActivity.class);
                startActivity(intent);

            } else if (status.equals("0")) {

                //未开始
                intent.putExtra("myLiveTheme", liveTheme);
                intent.putExtra("liveId", liveId);
                intent.putExtra("liveState", status);
                //用户图像
                intent.putExtra("userAvatar", shareImg);
                intent.setClass(mContext, NoticeActivity.class);
                startActivity(intent);
            } else if (status.equals("3")) {
                //视频
                liveTheme = "";
                String liveCover = homeLiveData.getLiveCover();
                String liveUrl = homeLiveData.getLiveUrl();
                //跳转播放界面
                intent.putExtra("mediapath", liveUrl);
                intent.putExtra("medianame", liveTheme);
                intent.putExtra("mediaimg", liveCover);
                intent.putExtra("playType", "video");
                intent.setClass(mContext, PlayActivity.class);
                startActivity(intent);
            }
        }

    }

    /**
     * data is cast to String, so the strip adapter must pass a String or this throws. An empty or
     * null id shows a toast. The id "135" opens AboutUsActivity with httpType "homeproject", and
     * any other id opens the category screen, both with the id as "probjectID".
     */
    @Override
    public void onItemClick(View view, int position, Object data) {
        //热门项目
        String tag = (String) data;
        if (TextUtils.isEmpty(tag)) {
            SmallFeatureUtils.Toast("不存在该项目");

        } else {
            Intent intent = new Intent();
            intent.putExtra("probjectID", tag);
            if (tag.equals("135")) {
                intent.putExtra("httpType", "homeproject");
                intent.setClass(mContext, AboutUsActivity.class);
                startActivity(intent);
            } else {
                //跳转分类界面
                intent.setClass(mContext, HomeSelectionCategoryActivity.class);
                startActivity(intent);
            }


        }

    }


    /**
     * Resetting to page 1 makes the next live response clear mDateLst. The carousel request here
     * also leads, through the category request, to a second page-1 live request once both succeed.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        getLivePushIndexLstUrl();
        getHomeCarouselLst();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request is sent, and it is lowered again if a
        // load-more request fails.
        pageNum++;
        getLivePushIndexLstUrl();
    }

    /**
     * Network-error retry from the list footer reissues the live list for the current pageNum
     * without touching the carousel or categories.
     */
    @Override
    public void reload() {
        Logger.d("没有网络了");
        getLivePushIndexLstUrl();
    }


    /**
     * 媒体列表
     */
    private void getMediaListUrl() {
        // NO_CACHE means a failure has no cached fallback; onError only logs, leaving the list as
        // it was.
        token = preferenceUtil.getString("token");
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<String>post(HttpUtils.getMediaListUrl)
                .tag(this)
                .cacheKey("getMediaListUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String data = response.body();
                        Logger.d(data);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        headlayout.setVisibility(View.GONE);
                        String data = response.body();
                        //数据格式化
                        data = data.replace("state", "status");
                        Logger.json(data);
                        //先解析返回码
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String status = jsonObject.optString("status");
                            // Unlike the carousel and category endpoints, success here is "200";
                            // "-1" still triggers reLogin, and any other status is ignored.
                            if (status.equals("200")) {
                                HomeMediaBean homeMediaBean = JSON.parseObject(data, HomeMediaBean.class);
                                if (homeMediaBean != null) {
                                    List<HomeMediaData> mediaDatas = homeMediaBean.getData();
                                    if (mediaDatas != null) {
                                        //合并一下
                                        setHomeMedia(mediaDatas);

                                    }
                                }

                            } else if (status.equals("-1")) {
                                //token过期 && 无效
                                reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * The backward scan lets remove(i) shift only entries already visited. Old status "3" entries
     * are dropped before new ones are appended, so repeat calls replace media rows instead of
     * duplicating them. For example, [L1, V1, L2, V2] plus media [M] becomes [L1, L2, M].
     */
    private void setHomeMedia(List<HomeMediaData> mediaDatas) {
        for (int i = mDateLst.size() - 1; i >= 0; i--) {
            if (mDateLst.get(i) != null && "3".equals(mDateLst.get(i).getStatus())) {
                mDateLst.remove(i);
            }
        }
        for (int i = 0; i < mediaDatas.size(); i++) {
            HomeMediaData homeMediaData = mediaDatas.get(i);
            //判断为空
            if (homeMediaData != null) {
                HomeLiveData homeLiveData = new HomeLiveData();
                //3表示视频
                homeLiveData.setStatus("3");
                String media_url = homeMediaData.getMedia_url();
                String media_img = homeMediaData.getMedia_img();
                String media_name = homeMediaData.getMedia_name();
                homeLiveData.setLiveCover(media_img);
                homeLiveData.setLiveTheme(media_name);
                //视频地址
                homeLiveData.setLiveUrl(media_url);
                homeLiveData.setLiveCover(media_img);
                mDateLst.add(homeLiveData);

            }

        }
        // Hands the adapter the same list object, so it sees the later clear and addAll made by
        // the live-list callback.
        homeHotAdapter.setmDates(mDateLst);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the city-picker request from processClick. A null result leaves the stored and
        // shown city unchanged. Every other request code, including 1001 from reLogin, reloads the
        // header and list when the stored token has changed, and resultCode is not checked.
        if (requestCode == 1002) {
            if (null != data) {
                //获取选择的城市
                String regionName = data.getStringExtra("pronviceCity");
                //全局存储
                preferenceUtil.putString("pronviceCity", regionName);
                selectAdress.setText(regionName);
            }
        } else {
            //重新登录
            String oldToken = token;
            token = preferenceUtil.getString("token");
            if (TextUtils.equals(oldToken, token)) {
                return;
            }
            // The reload starts at the carousel and chains through the categories to the live list
            // with the current pageNum.
            headlayout.setVisibility(View.VISIBLE);

            //轮播
            getHomeCarouselLst();
        }
    }

    /**
     * The dialog ignores outside touches but can still be closed with the back key; a back-key
     * close skips the write of loginNum "2" in processClick. The cast below requires mContext to
     * be an Activity.
     */
    private void showFirstRegister() {
        firstRegisterDialog = new Dialog(mContext, R.style.MyDialog);
        firstRegisterDialog.setCanceledOnTouchOutside(false);
        firstRegisterDialog.setCancelable(true);

        firstRegisterDialog.setContentView(R.layout.dialog_firstregister_itemlayout);
        initFirstRegisterDialogView(firstRegisterDialog);

        Window dialogWindow = firstRegisterDialog.getWindow();
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        // The dialog is 15/18 of the window width: a 1080 px window gives 900 px.
        lp.width = SmallFeatureUtils.getWindowWith() * 15 / 18;
        dialogWindow.setWindowAnimations(R.style.my_dialog_style); // 添加动画
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        firstRegisterDialog.show();

    }

    /**
     * The image is sized to 15/18 of the window width by 75/128 of its height and stretched with
     * FIT_XY: a 1080 x 1920 window gives 900 x 1125 px. Both buttons send their clicks to
     * processClick.
     */
    private void initFirstRegisterDialogView(Dialog firstRegisterDialog) {
        goseeTxt = (TextView) firstRegisterDialog.findViewById(R.id.dialog_firstregister_goseeTxt);
        firstfragment = (FrameLayout) firstRegisterDialog.findViewById(R.id.dialog_firstregister_firstfragment);
        firstimgView = (ImageView) firstRegisterDialog.findViewById(R.id.dialog_firstregister_firstimgView);
        closeImg = (ImageView) firstRegisterDialog.findViewById(R.id.dialog_firstregister_closeImg);
        int windowWith = SmallFeatureUtils.getWindowWith();
        int windowHeigth = SmallFeatureUtils.getWindowHeight();
        FrameLayout.LayoutParams flayo = new FrameLayout.LayoutParams(windowWith * 15 / 18, windowHeigth * 75 / 128);
        firstimgView.setLayoutParams(flayo);
        firstimgView.setScaleType(ImageView.ScaleType.FIT_XY);
        //设置点击事件
        closeImg.setOnClickListener(this);
        goseeTxt.setOnClickListener(this);
    }

    /**
     * 首页直播列表
     */
    private void getLivePushIndexLstUrl() {
        // Sends the token and the current pageNum as "page"; NO_CACHE means every call goes to the
        // network with no cached fallback.
        token = preferenceUtil.getString("token");
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", String.valueOf(pageNum));
        OkGo.<String>post(HttpUtils.getLivePushIndexLstUrl)
                .tag(this)
                .cacheKey("getLivePushIndexLstUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // Undoing the increment above page 1 makes the next load-more ask for the same
                    // page again; page 1 stays at 1. refreshComplete ends the pull or load-more
                    // indicator in either case.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mRecycleview.refreshComplete(10);
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();
                        String data_0 = response.body();
                        Logger.d(data_0);
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    // Page 1 clears mDateLst before parsing, so a page-1 response with a bad
                    // status or bad JSON leaves the list empty apart from any media rows added
                    // afterwards.
                    @Override
                    public void onSuccess(Response<String> response) {
                        headlayout.setVisibility(View.GONE);
                        //每次请求后停止加载
                        mRecycleview.refreshComplete(10);

                        //清空
                        if (pageNum == 1) {
                            mDateLst.clear();
                        }
                        String data = response.body();
                        //数据格式化
                        data = data.replace("state", "status");
                        Logger.json(data);
                        //先解析返回码
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String status = jsonObject.optString("status");
                            if (status.equals("200")) {
                                HomeLiveBean homeLiveBean = JSON.parseObject(data, HomeLiveBean.class);
                                if (homeLiveBean != null) {
                                    if (homeLiveBean != null) {
                                        HomeLiveInfo homeLiveInfo = homeLiveBean.getData();
                                        if (homeLiveInfo != null) {
                                            // totalPage controls both the load-more state and when
                                            // media rows are added, which happens only when
                                            // pageNum equals totalPage. With totalPage 3 the media
                                            // request runs after page 3, and with totalPage 0 no
                                            // page ever matches, because pageNum never drops below
                                            // 1.
                                            int totalPage = homeLiveInfo.getTotalPage();
                                            List<HomeLiveData> list = homeLiveInfo.getList();
                                            if (list != null && list.size() > 0) {
                                                // Rows are appended after any existing ones, so page
                                                // 2 follows page 1; an empty or null page adds
                                                // nothing but still updates the adapter and
                                                // load-more state below.
                                                mDateLst.addAll(list);
                                            }
                                            //列表
                                            homeHotAdapter.setmDates(mDateLst);
                                            // Load-more stays open while pages remain after the
                                            // one just fetched. With totalPage 3, pages 1 and 2
                                            // keep it open and page 3 closes it. A totalPage of 0
                                            // closes it on page 1.
                                            if (totalPage > pageNum) {
                                                mRecycleview.setNoMore(false);
                                            } else {
                                                mRecycleview.setNoMore(true);
                                            }
                                            //获取完成
                                            if (pageNum == totalPage) {
                                                //完成所有的列表获取
                                                getMediaListUrl();
                                            }


                                        }
                                    }

                                }

                            } else if (status.equals("-1")) {
                                //token过期 && 无效
                                reLogin();
                            } else {
                                // On page 1 an unexpected status still fetches media, so video
                                // rows can appear even when the live list itself failed.
                                if (pageNum == 1) {
                                    //完成所有的列表获取
                                    getMediaListUrl();
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Bad JSON on page 1 also falls back to loading the media rows,
                            // matching the unexpected-status branch above.
                            if (pageNum == 1) {
                                //完成所有的列表获取
                                getMediaListUrl();
                            }
                        }
                    }
                });
    }


}
