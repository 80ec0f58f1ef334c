/*
 * Shows a horizontal strip of project categories above a vertical project list with
 * pull-to-refresh and load-more, treated as eight projects per page. initData requests the
 * categories, and initProjectLst fills the strip, selects the entry whose id equals the probjectID
 * intent extra and loads page 1 for it. Tapping a strip entry, pulling to refresh and scrolling
 * for more all end in getProbjectListLst. That method reads the shared fields probject_id, pageNum
 * and locationCity and appends each page to projectLst. A reply with status "-1" opens
 * LoginActivity, and returning from it rereads the token and starts again from the category
 * request.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tortaren.myapp.adapter2.BaseRecyclerAdapter;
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
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.findModel.adapter.SquareSortAdapter;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindSortInfo;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.MedicalTypeAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.ProbjectListBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.ProbjectListInfo;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.ProbjectTwo;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.ProbjectTypeBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.ProbjectTypeData;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.activity.AboutUsActivity;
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
 * 项目分类
 */

public class HomeSelectionCategoryActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener2, OnLoadMoreListener, OnRefreshListener {
    /**
     * These fields stay null until ButterKnife.bind(this) at the top of initViews assigns them
     * from the layout.
     */
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_leftImgView)
    ImageView leftImgView;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_selectcategory_recycleview)
    LRecyclerView mRecycleview;
    @BindView(R.id.activity_selectcategory_sortrecycleview)
    RecyclerView headSortRecycleview;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    /**
     * Category id from the launching intent. initProjectLst calls equals on it to pick the first
     * category, so the intent needs to carry the probjectID extra.
     */
    private String probjectID;
    /**
     * Projects from every page loaded so far, in display order. medicalTypeAdapter shows this
     * list, so onItemClick uses a row's position as an index into it.
     */
    private List<ProbjectTwo> projectLst;
    /**
     * Category id sent as probject_id, set by initProjectLst and by strip taps.
     */
    private String probject_id;
    /**
     * Page sent with each project request, starting at 1. Refresh and a newly chosen category
     * reset it, and load-more raises it.
     */
    private int pageNum = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager horeLinlayout;
    private GridLayoutManager gridlayout;
    /**
     * City sent as city_id. It is null until a category is first chosen, and onRefresh skips the
     * request while it is null.
     */
    private String locationCity;
    private SquareSortAdapter squareSortAdapter;
    private MedicalTypeAdapter medicalTypeAdapter;
    /**
     * Strip entries built from the category reply, one per non-null category.
     */
    private List<FindSortInfo> medicalLst;
    private LinearLayoutManager verlinlayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_selection_category;
    }

    @Override
    public void initViews() {
        // Must run before the lines below, which all use bound views.
        ButterKnife.bind(this);
        titleTxt.setText("项目");
        titleTxt.setTextColor(Color.parseColor("#333333"));
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        // marginTop is inherited from BaseActivity and pushes the header below the status bar. The
        // cast assumes headRelayout sits inside a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        leftImgView.setImageResource(R.drawable.left);
        if (getIntent() != null) {
            probjectID = getIntent().getStringExtra("probjectID");
        }

        projectLst = new ArrayList<ProbjectTwo>();
        medicalTypeAdapter = new MedicalTypeAdapter(this);
        // The LRecyclerView takes its rows through this wrapper around medicalTypeAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(medicalTypeAdapter);
        gridlayout = new GridLayoutManager(this, 2);
        verlinlayout = new LinearLayoutManager(this);
        verlinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verlinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

        horeLinlayout = new LinearLayoutManager(this);
        horeLinlayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        squareSortAdapter = new SquareSortAdapter(this);
        headSortRecycleview.setAdapter(squareSortAdapter);
        headSortRecycleview.setLayoutManager(horeLinlayout);
    }

    @Override
    public void initListener() {
        medicalTypeAdapter.setOnItemClickListener(this);
        leftRelayout.setOnClickListener(this);
        // The strip adapter passes the category id string as data. probject_id and pageNum are set
        // before the branch, so they hold the tapped id even when the tap only opens another
        // screen.
        squareSortAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener2() {
            public void onItemClick(View view, int position, Object data) {
                String sortID = (String) data;
                Logger.d("sortID--->" + sortID);
                pageNum = 1;
                probject_id = sortID;
                Intent intent = new Intent();
                if (TextUtils.isEmpty(probject_id)) {
                    SmallFeatureUtils.Toast("不存在该项目类型");
                } else {
                    // Category "135" opens AboutUsActivity with httpType "homeproject" instead of
                    // loading a list, and the strip selection is left unchanged.
                    if (probject_id.equals("135")) {
                        intent.putExtra("httpType", "homeproject");
                        intent.setClass(HomeSelectionCategoryActivity.this, AboutUsActivity.class);
                        startActivity(intent);
                    } else {
                        squareSortAdapter.setPrePosition(position);
                        // Unlike initProjectLst, an empty stored city keeps the previous
                        // locationCity here rather than falling back to a default.
                        String city = preferenceUtil.getString("pronviceCity");
                        if (!TextUtils.isEmpty(city)) {
                            locationCity = city;
                        }
                        // Starting the list's refresh runs onRefresh, which loads page 1 for the
                        // new probject_id.
                        mRecycleview.refresh();
                    }
                }
            }
        });
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Both callbacks of the category request hide this loading overlay again.
        mProgressView.startRotationAnimation();
        headlayout.setVisibility(View.VISIBLE);
        getProbjectTypeListUrl();
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        Intent intent = new Intent();
        ProbjectTwo twoleve = null;
        // An out-of-range position throws here. The catch leaves twoleve null, so the tap does
        // nothing.
        try {
            twoleve = projectLst.get(position);
        } catch (Exception e) {

        }
        if (twoleve != null) {
            String projectID = twoleve.getId();
            String projectname = twoleve.getProbject_name();
            if (TextUtils.isEmpty(projectID)) {
                SmallFeatureUtils.Toast("不存在该项目");
            } else {
                intent.putExtra("projectID", projectID);
                intent.setClass(HomeSelectionCategoryActivity.this, ProjectDetailsActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 获取项目分类
     */
    private void getProbjectTypeListUrl() {
        Map<String, String> map = new HashMap<String, String>();
        // token is a BaseActivity field, and onActivityResult rereads it after login.
        map.put("token", token);
        // NO_CACHE sends every request to the network. Tagging the request with this activity
        // groups it under the activity in OkGo.
        OkGo.<String>post(HttpUtils.getProbjectTypeListUrl).tag(this).cacheKey("getProbjectTypeListUrl").cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new StringCallback() {
                    // On failure the strip keeps whatever it showed before, and no project list is
                    // requested.
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mProgressView.stopRotationAnimation();
                        headlayout.setVisibility(View.GONE);
                        String result = response.body();
                        Logger.d(result);
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络异常");
                    }

                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Logger.d(result);
                        Logger.json(result);
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();
                        try {
                            JSONObject jsonobj = new JSONObject(result);
                            String status = jsonobj.optString("status");
                            // Only status "1" is parsed. "-1" and any other status leave the
                            // screen as it is, and a reply that is not JSON only prints a stack
                            // trace.
                            if (status.equals("1")) {
                                ProbjectTypeBean probjectTypeBean = JSON.parseObject(result, ProbjectTypeBean.class);
                                if (probjectTypeBean != null) {
                                    List<ProbjectTypeData> probjectTypeDataLst = probjectTypeBean.getInfo();
                                    if (probjectTypeDataLst != null) {
                                        initProjectLst(probjectTypeDataLst);
                                    }
                                }
                            } else if (status.equals("-1")) {
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Null entries in the reply are skipped, so strip indexes follow medicalLst rather than the
     * reply. Each entry whose id equals probjectID is selected and loaded. With duplicate ids one
     * request goes out per match, and with no match the project list stays empty.
     */
    private void initProjectLst(List<ProbjectTypeData> probjectTypeDataLst) {
        medicalLst = new ArrayList<>();
        for (int i = 0; i < probjectTypeDataLst.size(); i++) {
            ProbjectTypeData probjectTypeData = probjectTypeDataLst.get(i);
            FindSortInfo findSortInfo = new FindSortInfo();
            if (probjectTypeData != null) {
                String probject_name = probjectTypeData.getProbject_name();
                findSortInfo.setId(probjectTypeData.getId());
                findSortInfo.setSquare_name(probject_name);
                medicalLst.add(findSortInfo);
            }
        }
        squareSortAdapter.setData(medicalLst);
        squareSortAdapter.notifyDataSetChanged();
        for (int i = 0; i < medicalLst.size(); i++) {
            FindSortInfo findSortInfo = medicalLst.get(i);
            if (findSortInfo != null) {
                String id = findSortInfo.getId();
                if (probjectID.equals(id)) {
                    pageNum = 1;
                    squareSortAdapter.setPrePosition(i);
                    probject_id = probjectID;
                    headlayout.setVisibility(View.VISIBLE);
                    mProgressView.startRotationAnimation();
                    String city = preferenceUtil.getString("pronviceCity");
                    // An empty stored city falls back to "北京", so from here on locationCity is
                    // non-null.
                    if (TextUtils.isEmpty(city)) {
                        locationCity = "北京";
                    } else {
                        locationCity = city;
                    }
                    getProbjectListLst();
                }
            }
        }

    }

    /**
     * 获取项目列表
     */
    private void getProbjectListLst() {
        // Needs locationCity to be non-null. onRefresh checks this, while onLoadMore relies on a
        // category having been selected first.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("probject_id", probject_id);
        map.put("page", String.valueOf(pageNum));
        Logger.d("locationCity--->" + locationCity);
        String replace = "";
        // A city containing "北京" loses every "市", so "北京市" is sent as "北京". Other cities go as
        // stored, so "上海市" stays "上海市".
        if (locationCity.contains("北京")) {
            replace = locationCity.replace("市", "");
            map.put("city_id", replace);
        } else {
            map.put("city_id", locationCity);
        }
        OkGo.<String>post(HttpUtils.getProbjectListUrl).tag(this).cacheKey("getHomeLiveLst").cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new StringCallback() {
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // 8 is the page size, the same value used as eachPage below.
                        mRecycleview.refreshComplete(8);
                        // Page 1 is never lowered, so a failed refresh retries page 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        String result = response.body();
                        Logger.d(result);
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络异常");
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();
                    }

                    public void onSuccess(Response<String> response) {
                        // Clearing only on page 1 makes a refresh or a new category replace the
                        // list, while later pages append to it. The clear runs before the status
                        // check.
                        if (pageNum == 1) {
                            projectLst.clear();
                        }
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();
                        mRecycleview.refreshComplete(8);
                        String result = response.body();
                        Logger.d(result);
                        Logger.json(result);
                        try {
                            JSONObject jsonobj = new JSONObject(result);
                            String status = jsonobj.optString("status");
                            if (status.equals("1")) {
                                ProbjectListBean projectListBean = JSON.parseObject(result, ProbjectListBean.class);
                                if (projectListBean != null) {
                                    ProbjectListInfo probjectListInfo = projectListBean.getInfo();
                                    if (probjectListInfo != null) {
                                        List<ProbjectTwo> info = probjectListInfo.getProbject_two();
                                        if (info != null) {
                                            projectLst.addAll(info);
                                        }
                                        // The page count is count divided by 8, rounded up, with a
                                        // minimum of 1. For example, count 20 gives 2 + 1 = 3
                                        // pages, count 16 gives 2, and count 5 or 0 gives 1.
                                        int count = probjectListInfo.getCount();
                                        int eachPage = 8;
                                        int pages = 0;
                                        if (count < eachPage) {
                                            pages = 1;
                                        } else {
                                            pages = count % eachPage == 0 ? 0 : 1;
                                            int i = count / eachPage;
                                            pages += i;
                                        }
                                        // Load-more is switched off once the page just loaded is
                                        // the last one, for example page 3 of 3.
                                        if (pages <= pageNum) {
                                            mRecycleview.setNoMore(true);
                                        } else {
                                            mRecycleview.setNoMore(false);
                                        }
                                        // The adapter receives the whole accumulated list, not
                                        // just the new page.
                                        medicalTypeAdapter.setData(projectLst);
                                        medicalTypeAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else if (status.equals("-1")) {
                                // Status "-1" opens LoginActivity with request code 1001, and
                                // onActivityResult reloads once it returns.
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.putExtra("loginType","");
                                intent.setClass(HomeSelectionCategoryActivity.this,LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The request and result codes are not checked, and login is the only screen this activity
     * starts for a result. It rereads the token and restarts from the category request, which
     * re-selects the probjectID category and reloads page 1.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        token = preferenceUtil.getString("token");
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
        getProbjectTypeListUrl();
    }

    /**
     * Before any category is chosen, locationCity is null, so the pull header is just closed
     * without a request.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        if (locationCity == null) {
            mRecycleview.refreshComplete(8);
            return;
        }
        getProbjectListLst();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request, and a failed load lowers it again so the
        // next load asks for the same page.
        pageNum++;
        getProbjectListLst();
    }
}
