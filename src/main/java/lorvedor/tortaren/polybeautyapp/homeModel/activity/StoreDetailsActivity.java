/*
 * Shows one store's details and a paged list of its customer reviews in a single pull-to-refresh
 * list. initViews reads the store id from the launching intent and puts an inflated header view
 * above the review rows. That header holds the store's name, photo, scores, address, phone row and
 * photo strip. initData shows a loading overlay and starts two independent POST requests: the
 * details reply fills the header through setViewValue, and the review reply appends rows and hides
 * the overlay. Pull-to-refresh reloads both from page one, while load-more asks only for the next
 * review page.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.StoreEvaluationLstAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.StoreImglstItemAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.StoreBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.StoreCommentBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.StoreCommentData;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.StoreCommentInfo;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.StoreData;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店详情界面
 */
public class StoreDetailsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    /**
     * The store header view is added to this wrapper, not to the review adapter, so it scrolls
     * together with the reviews.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;//上拉下拉刷新适配器
    private StoreEvaluationLstAdapter storelstAdapter;//评论列表适配器
    /**
     * Review page to request next; when it is 1, the next successful reply clears mDateLst before
     * appending.
     */
    private int pageNum = 1;
    /**
     * Read from the "storeId" intent extra and sent with both requests; it stays null if the extra
     * is absent.
     */
    private String storeId;
    /**
     * All reviews loaded so far across pages; the whole list is handed to storelstAdapter after
     * each reply.
     */
    private List<StoreCommentInfo> mDateLst;

    /**
     * These header views are found by hand in initLstHeadView because they live in the inflated
     * list header, not in the activity layout bound by ButterKnife.
     */
    private ImageView storeImg;
    private TextView storeName;
    private LinearLayout storePhoneLin;
    private TextView storeenvironmentScore;
    private TextView serviceeffectScore;
    private TextView serviceAttitudeScore;
    private TextView appearanceScore;
    private RatingBar ratingBar;
    private TextView storeAddressTxt;
    private TextView noEvaluateTxt;
    private RecyclerView recycleviewImgLst;
    private LinearLayoutManager horelinlayout;
    private StoreImglstItemAdapter imglstItemAdapter;
    private LinearLayout storeImgLstLin;
    private LinearLayoutManager verLinlayout;

    /**
     * 显示等待页面
     */
    private void setShowDialog() {
        // The overlay is hidden only from the review request's callbacks, so it stays up until the
        // review reply or error arrives, whatever the details request does.
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    /**
     * 隐藏等待页面
     */
    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_details;
    }

    @Override
    public void initViews() {
        // Binding must come first, because every later step here and in initListener uses the
        // bound views.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            storeId = getIntent().getStringExtra("storeId");
        }
        // marginTop is not declared in this class; pushing the title bar down by the status bar
        // height keeps it out from under the status bar.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // 或设置上下左右四个边距起作用,得到先前的LayoutParams
        LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        // The cast assumes the title bar's parent is a LinearLayout; the existing params are
        // edited and set back, so their other values are kept.
        lin.setMargins(0, marginTop, 0, 0);
        // 设置好上下边距
        headRelayout.setLayoutParams(lin);
        mDateLst = new ArrayList<>();
        titleTxt.setText("门店详情");
        storelstAdapter = new StoreEvaluationLstAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(storelstAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        // Inflated with no parent, then added as a header of the wrapper before the adapter is
        // set, so it appears as the first row above all reviews.
        View headview = LayoutInflater.from(this).inflate(R.layout.recycleview_storedetails_headlayout, null);
        mLRecyclerViewAdapter.addHeaderView(headview);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
        // This must run before any reply arrives, since setViewValue and the review callback write
        // to the views it looks up.
        initLstHeadView(headview);
    }

    /**
     * 加载头文件
     */
    private void initLstHeadView(View headView) {
        storeImg = (ImageView) headView.findViewById(R.id.recycleview_storehead_storeImg);
        storeName = (TextView) headView.findViewById(R.id.recycleview_storehead_storeName);
        ratingBar = (RatingBar) headView.findViewById(R.id.recycleview_storehead_ratingBar);
        storeenvironmentScore = (TextView) headView.findViewById(R.id.recycleview_storehead_storeenvironmentScore);
        serviceeffectScore = (TextView) headView.findViewById(R.id.recycleview_storehead_serviceeffectScore);
        serviceAttitudeScore = (TextView) headView.findViewById(R.id.recycleview_storehead_serviceAttitudeScore);
        appearanceScore = (TextView) headView.findViewById(R.id.recycleview_storehead_appearanceScore);
        storeAddressTxt = (TextView) headView.findViewById(R.id.recycleview_storedetailshead_storeAddressTxt);
        noEvaluateTxt = (TextView) headView.findViewById(R.id.recycleview_storehead_noEvaluateTxt);
        storePhoneLin = (LinearLayout) headView.findViewById(R.id.recycleview_storehead_storePhoneLin);
        recycleviewImgLst = (RecyclerView) headView.findViewById(R.id.recycleview_storehead_recycleviewImgLst);
        storeImgLstLin = (LinearLayout) headView.findViewById(R.id.recycleview_storehead_storeImgLstLin);
        // Horizontal strip for the store's extra photos, filled in setViewValue.
        horelinlayout = new LinearLayoutManager(this);
        horelinlayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleviewImgLst.setLayoutManager(horelinlayout);
        imglstItemAdapter = new StoreImglstItemAdapter(this);
        recycleviewImgLst.setAdapter(imglstItemAdapter);
        int windowwidth = SmallFeatureUtils.getWindowWith();
        // The store photo is a square five twenty-fourths of the window width; for example, 1080
        // px gives 1080*5/24 = 225 px per side, and integer division drops any fraction.
        RelativeLayout.LayoutParams relayout = new RelativeLayout.LayoutParams(windowwidth * 5 / 24, windowwidth * 5 / 24);
        storeImg.setLayoutParams(relayout);
        // FIT_XY stretches the image to that square whatever its aspect ratio.
        storeImg.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void initListener() {
        // The activity itself listens for clicks, and processClick routes them by view id.
        leftRelayout.setOnClickListener(this);
        //设置上拉加载刷新是否开启功能
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        // Refresh and load-more both call back into this activity's onRefresh and onLoadMore.
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Both requests start together and nothing orders them, so either reply can arrive first.
        setShowDialog();
        getStoreDetailsUrl();
        getStoreCommentLstUrl();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next review success clear the old rows, so the list is
        // replaced rather than doubled; the details are fetched again too.
        pageNum = 1;
        getStoreDetailsUrl();
        getStoreCommentLstUrl();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and onError steps it back: a failed page 3
        // leaves pageNum at 2, so the next load-more asks for page 3 again.
        pageNum++;
        getStoreCommentLstUrl();
    }

    @Override
    public void processClick(View v) {
        // Only the back button is handled; it finishes this activity through AppManager.
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    /**
     * 获取门店详情
     */
    private void getStoreDetailsUrl() {
        // The network is tried first. With REQUEST_FAILED_READ_CACHE, a failed request falls back
        // to the reply cached for this store, which is delivered to onCacheSuccess.
        Map<String, String> params = new HashMap<String, String>();
        // Same token and store id as the review request, but with no page number.
        params.put("token", token);
        params.put("storeId", storeId);
        OkGo.post(HttpUtils.storeDetailsUrl).tag(this)
                .cacheKey("getStoreDetails_" + storeId)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Cached replies go through the same state check and parsing as live ones,
                        // so a cached body fills the header just as a fresh one would.
                        super.onCacheSuccess(response);
                        String json = response.body();
                        Logger.d(json);
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject != null) {
                                String state = jsonObject.optString("state");
                                // Only state "200" fills the header; "-1" and any other state
                                // leave it as it was.
                                if (state.equals("200")) {
                                    // The body is parsed twice: org.json reads the state, then
                                    // fastjson maps the whole body to StoreBean.
                                    StoreBean storeBean = JSON.parseObject(json, StoreBean.class);
                                    if (storeBean != null) {
                                        StoreData data = storeBean.getData();
                                        if (data != null) {
                                            setViewValue(data);
                                        }
                                    }
                                } else if (state.equals("-1")) {
                                }
                            }
                        } catch (JSONException e) {
                            // A non-JSON body is only logged, and the header is left unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d(json);
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject != null) {
                                String state = jsonObject.optString("state");
                                if (state.equals("200")) {
                                    StoreBean storeBean = JSON.parseObject(json, StoreBean.class);
                                    if (storeBean != null) {
                                        StoreData data = storeBean.getData();
                                        if (data != null) {
                                            setViewValue(data);
                                        }
                                    }
                                } else if (state.equals("-1")) {
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 设置数据
     */
    public void setViewValue(final StoreData storeData) {
        String storename = storeData.getName();
        String img = storeData.getImg();
        String address = storeData.getAddress();
        // An empty or missing name, image or address falls back to a fixed value, so the header
        // never shows blank text; the image fallback string is still passed to GlideUtils with the
        // projecticon drawable.
        if (TextUtils.isEmpty(storename)) {
            storename = "门店";
        }
        if (TextUtils.isEmpty(img)) {
            img = "no";
        }
        if (TextUtils.isEmpty(address)) {
            address = "北京";
        }
        // Declared final so the click listener below can capture it.
        final String phoneStr = storeData.getPhone();
        storeAddressTxt.setText(address);
        GlideUtils.loadImgUtils(this, img, storeImg, R.drawable.projecticon, R.drawable.projecticon);
        storeName.setText(storename);
        List<String> storeImgLst = storeData.getStoreImg();
        // The adapter is given the list even when it is null, and the strip's container is hidden
        // when the list is null or empty.
        imglstItemAdapter.setData(storeImgLst);
        imglstItemAdapter.notifyDataSetChanged();
        if (storeImgLst == null || storeImgLst.size() == 0) {
            storeImgLstLin.setVisibility(View.GONE);
        } else {
            storeImgLstLin.setVisibility(View.VISIBLE);
        }
        String totalScore = storeData.getTotalScore();
        // Each score defaults to 5.0 when parsing fails. A null string throws NullPointerException
        // and "" throws NumberFormatException, and the empty catch swallows both; "4.5" gives
        // 4.5f.
        float star = 5.0f;
        try {
            star = Float.parseFloat(totalScore);
        } catch (Exception e) {
        }
        ratingBar.setStar(star);
        String attitudeScoreStr = storeData.getAttitudeScore();
        float strvice = 5.0f;
        try {
            strvice = Float.parseFloat(attitudeScoreStr);
        } catch (Exception e) {
        }
        String milieuScoreStr = storeData.getMilieuScore();
        float evenment = 5.0f;
        try {
            evenment = Float.parseFloat(milieuScoreStr);
        } catch (Exception e) {
        }
        // Floats print in Java's default form, so a score of 5 shows as 5.0.
        serviceeffectScore.setText("服务效果：" + strvice);
        storeenvironmentScore.setText("门店环境：" + evenment);
        // Each call replaces the previous listener, so after a refresh the row dials the latest
        // phone number.
        storePhoneLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmallFeatureUtils.callPhone(StoreDetailsActivity.this, phoneStr);
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void getStoreCommentLstUrl() {
        // Unlike the details request, this one is never cached, so a failed page falls straight to
        // onError.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("storeId", storeId);
        params.put("page", String.valueOf(pageNum));
        OkGo.post(HttpUtils.storeCommentLstUrl).tag(this)
                .cacheKey("getPublilist")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        // Any HTTP success, whatever its state field, ends the first-load overlay
                        // and the pull or load-more indicator.
                        setDissmisDialog();
                        // Clearing here rather than when the refresh starts keeps the old reviews
                        // visible until the new first page arrives.
                        if (pageNum == 1) {
                            mDateLst.clear();
                        }
                        mRecycleview.refreshComplete(20);
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject != null) {
                                String state = jsonObject.optString("state");
                                if (state.equals("200")) {
                                    StoreCommentBean userMessageBean = JSON.parseObject(json, StoreCommentBean.class);
                                    if (userMessageBean != null) {
                                        StoreCommentData messageData = userMessageBean.getData();
                                        if (messageData != null) {
                                            int totalPage = messageData.getTotalPage();
                                            List<StoreCommentInfo> messageLst = messageData.getList();
                                            if (messageLst != null) {
                                                mDateLst.addAll(messageLst);
                                            }
                                            // When the current page reaches the reported total,
                                            // further loading stops; for example, totalPage 3 with
                                            // pageNum 3 stops it, while pageNum 2 keeps it on. A
                                            // totalPage of 0 also counts as the end.
                                            if(totalPage <= pageNum){
                                                mRecycleview.setNoMore(true);
                                            } else {
                                                mRecycleview.setNoMore(false);
                                            }
                                            // The empty-review hint sits in the header, so it
                                            // shows below the store details when no reviews have
                                            // loaded.
                                            if(mDateLst.size() < 1){
                                                noEvaluateTxt.setVisibility(View.VISIBLE);
                                            } else {
                                                noEvaluateTxt.setVisibility(View.GONE);
                                            }
                                            // The whole accumulated list is passed each time, not
                                            // just the new page.
                                            storelstAdapter.setmDates(mDateLst);
                                        }
                                    }
                                } else if (state.equals("-1")) {
                                    // State "-1" sends the user to LoginActivity with request code
                                    // 1001 and an empty loginType extra.
                                    SmallFeatureUtils.Toast("请重新登录");
                                    Intent intent = new Intent();
                                    intent.putExtra("loginType", "");
                                    intent.setClass(StoreDetailsActivity.this, LoginActivity.class);
                                    startActivityForResult(intent, 1001);
                                }
                            }
                        } catch (JSONException e) {
                            // By this point mDateLst has already been cleared for page 1, but the
                            // adapter is not given the list again.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        setDissmisDialog();
                        mRecycleview.refreshComplete(20);
                        // Only load-more pages are rolled back; page 1 stays at 1, so a failed
                        // refresh can simply be retried.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }
}
