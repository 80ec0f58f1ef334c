/*
 * Shows the user's saved items as a paged list with pull-to-refresh and load-more. initViews sets
 * up the header and an LRecyclerView that wraps MyCollectionAdapter, and initData shows the
 * spinner and posts the first request. Each reply either replaces the list (page 1) or adds to it
 * (later pages), and the whole dataBeanList is handed to the adapter. Tapping a row opens a detail
 * screen chosen by its collection_type and records the row in mPosition, which onActivityResult
 * uses to drop that row when the screen returns RESULT_OK. A reply with state "-1" sends the user
 * to LoginActivity.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.findModel.activity.ExperienceDetailsActivity;
import lorvedor.tortaren.polybeautyapp.findModel.activity.ExpressNewsActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.ProjectDetailsActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.MyCollectionAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MyCollectionBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout baseBackleftnorightHeadRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout baseBackleftnorightLeftRelayout;
    @BindView(R.id.base_backleftnoright_leftImgView)
    ImageView leftImgView;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView baseBackleftnorightTitleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView allBaseRecycleview;

    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView nodataTxt;
    /**
     * Holds the rows from every loaded page, in order. It is cleared when a page-1 reply arrives
     * and appended to on later pages. The full list goes to the adapter after each change, and
     * positions from onItemClick index straight into it.
     */
    private List<MyCollectionBean.DataBean> dataBeanList = new ArrayList<>();

    private MyCollectionAdapter collectionAdapter;
    /**
     * Sent as the "page" parameter. It starts at 1, the first page, so the first request from
     * initData sends page 1. onRefresh sets it to 1, and onLoadMore adds one before each
     * request.
     */
    private int pageNum = 1;
    /**
     * Wraps collectionAdapter so LRecyclerView can add its refresh header and load-more footer.
     * Item clicks are registered on this wrapper, not on the inner adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Status bar height in pixels, applied in initViews as the header's top margin so the header
     * sits below the status bar.
     */
    private int marginTop = 0;
    /**
     * Row last tapped in onItemClick, read by onActivityResult to know which row to remove.
     */
    private int mPosition;

    /**
     * 显示加载圈
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView; // 自定义加载进度条
    /**
     * Only initData calls this, so refresh and load-more rely on the list's own header and footer
     * indicators instead of this overlay.
     */
    private void preLoadingLayout() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation(); // 设置进度为可见，同时开始旋转
    }

    /**
     * Both the success and error callbacks call this, so the overlay is hidden whatever the first
     * request's outcome.
     */
    private void loseLoadingLayout() {
        mProgressView.stopRotationAnimation(); // 停止旋转，同时隐藏加载布局
        headlayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast requires the header's parent to be a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) baseBackleftnorightHeadRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        baseBackleftnorightHeadRelayout.setLayoutParams(layoutParams);

        // 头部整个布局的背景色
        baseBackleftnorightHeadRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        // 标题颜色
        baseBackleftnorightTitleTxt.setTextColor(Color.parseColor("#333333"));
        // 标题
        baseBackleftnorightTitleTxt.setText("我的收藏");

        // 空数据提示文案
        nodataTxt.setText("您目前还没有任何收藏品");

        // 列表
        collectionAdapter = new MyCollectionAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(collectionAdapter);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        allBaseRecycleview.setLayoutManager(layoutManager);
        allBaseRecycleview.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerViewAdapter.setOnItemClickListener(this);

        // 绑定上拉下拉
        allBaseRecycleview.setOnRefreshListener(this);
        allBaseRecycleview.setOnLoadMoreListener(this);
        // 下拉刷新滚动
        allBaseRecycleview.setPullRefreshEnabled(true);
        // 上拉加载
        allBaseRecycleview.setLoadMoreEnabled(true);
        // 当到底时，底部显示出来的FootView颜色
        allBaseRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        // 刷新箭头
        allBaseRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
    }

    @Override
    public void initListener() {
        // The activity itself is the click listener; processClick tells the views apart by id.
        baseBackleftnorightLeftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // 显示加载圈
        preLoadingLayout();

        // 请求数据
        requestCollectio();
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout: // 左侧
                // Closes the screen through AppManager rather than calling finish directly.
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    private void requestCollectio() {
        Map<String, String> params = new HashMap<>();
        // token is not declared in this class, so it is inherited.
        params.put("token", token);
        params.put("page", String.valueOf(pageNum));
        OkGo.post(HttpUtils.myCollectionUrl)
                .tag(this)
                .params(params)
                .execute( new StringDialogCallback(MyCollectionActivity.this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // 隐藏加载圈
                        loseLoadingLayout();
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                        // The requested page was not loaded, so the next load-more asks for it again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Re-enables both gestures and ends the header or footer loading state so
                        // the user can retry by pulling again.
                        allBaseRecycleview.setPullRefreshEnabled(true);
                        allBaseRecycleview.setLoadMoreEnabled(true);
                        allBaseRecycleview.refreshComplete(10);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // 隐藏加载圈
                        loseLoadingLayout();
                        String value = response.body();
                        // Gestures are restored before parsing, so the list stays usable even if
                        // the body is not valid JSON.
                        allBaseRecycleview.setPullRefreshEnabled(true);
                        allBaseRecycleview.setLoadMoreEnabled(true);
                        allBaseRecycleview.refreshComplete(10);
                        Logger.json(value);
                        Intent intent = new Intent();
                        try {
                            JSONObject datainfo = new JSONObject(value);
                            if (datainfo != null) {
                                String state = datainfo.optString("state");
                                // Only state "200" updates the list. Any state other than "200" or
                                // "-1" leaves the list and the empty view as they were.
                                if (TextUtils.equals("200", state)) {
                                    MyCollectionBean tortarenBean = JSON.parseObject(value, MyCollectionBean.class);
                                    if (dataBeanList == null) {
                                        dataBeanList = new ArrayList<>();
                                    }
                                    // A page-1 reply replaces the list. For example, if a refresh
                                    // follows three loaded pages of 10 rows, pageNum is reset to
                                    // 1, the 30 rows are cleared, and only the new page is shown.
                                    if (pageNum == 1) {
                                        if (dataBeanList != null) {
                                            dataBeanList.clear();
                                        }
                                    }

                                    List<MyCollectionBean.DataBean> dataBean = tortarenBean.getData();
                                    // An empty or missing page marks the end of the data. For
                                    // example, if page 3 returns [], setNoMore(true) is called and
                                    // the 20 rows already loaded stay.
                                    if (dataBean == null || dataBean.size() == 0) {
                                        allBaseRecycleview.setNoMore(true);
                                    } else {
                                        allBaseRecycleview.setNoMore(false);
                                    }

                                    if (dataBean != null) {
                                        dataBeanList.addAll(dataBean);
                                    }
                                    collectionAdapter.setmDates(dataBeanList);

                                    // The empty view depends on the whole list, not the latest
                                    // page, so an empty later page keeps earlier rows visible.
                                    if (dataBeanList.size() <= 0) {
                                        nodataLinLayout.setVisibility(View.VISIBLE);
                                    }else {
                                        nodataLinLayout.setVisibility(View.GONE);
                                    }
                                } else if (state.equals("-1")){
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(MyCollectionActivity.this, LoginActivity.class);
                                    intent.putExtra("loginType", "main");
                                    // Uses the same request code, 1001, as the detail screens.
                                    // onActivityResult decides by resultCode alone.
                                    startActivityForResult(intent, 1001);
                                }
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged; the loading overlay and gestures
                            // were already reset above.
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onItemClick(View itemView, int position) {
        if (dataBeanList != null) {
            mPosition = position;
            // The tapped position indexes dataBeanList directly and is stored so a later RESULT_OK
            // can remove the same row.
            MyCollectionBean.DataBean itemBeanInfo = dataBeanList.get(position);
            Intent intent = new Intent();
            // collection_type selects the target screen: "1" news, "2" experience, "3" project,
            // "4" goods. Each target gets its own id extra, turned into a string by concatenation
            // with "".
            if (TextUtils.equals(itemBeanInfo.getCollection_type(), "1")) { // 资讯
                intent.setClass(MyCollectionActivity.this, ExpressNewsActivity.class);
                intent.putExtra("addtime", itemBeanInfo.getCreate_time());
                intent.putExtra("articleTitle", itemBeanInfo.getTitle());
                intent.putExtra("articleId", ""+itemBeanInfo.getArticle_id());
                intent.putExtra("thumbnail", itemBeanInfo.getPic() );
            } else if (TextUtils.equals(itemBeanInfo.getCollection_type(), "2")) { // 体会详情
                intent.setClass(MyCollectionActivity.this, ExperienceDetailsActivity.class);
                intent.putExtra("findID", ""+itemBeanInfo.getGains_id());
            } else if (TextUtils.equals(itemBeanInfo.getCollection_type(), "3")) { // 项目
                intent.setClass(MyCollectionActivity.this, ProjectDetailsActivity.class);
                intent.putExtra("projectID", ""+itemBeanInfo.getProbject_id());
                intent.putExtra("projectName",itemBeanInfo.getTitle());
            } else if (TextUtils.equals(itemBeanInfo.getCollection_type(), "4")) { // 商品
                intent.setClass(MyCollectionActivity.this, CommodityDetailsActivity.class);
                intent.putExtra("goodsId", ""+itemBeanInfo.getGoods_id());
            }
            // Every target receives state "1", whichever type was tapped.
            intent.putExtra("state", "1");
            MyCollectionActivity.this.startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onRefresh() {
        // 下拉
        allBaseRecycleview.refreshComplete(10);
        pageNum = 1;
        requestCollectio();
    }

    @Override
    public void onLoadMore() {
        // 上拉
        pageNum++;
        requestCollectio();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the tapped row is removed locally instead of reloading. For example, with 5
        // rows and row 2 tapped, 4 rows remain. If the list or the adapter is null, page 1 is
        // requested again instead.
        if (resultCode == RESULT_OK) {
            // 移除当前点击的条目，否则重新请求
            if (dataBeanList != null && collectionAdapter != null) {
                dataBeanList.remove(mPosition);
                collectionAdapter.setmDates(dataBeanList);
            } else {
                pageNum = 1;
                requestCollectio();
            }
        }
    }
}
