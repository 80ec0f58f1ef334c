/*
 * Shows a horizontal strip of expert categories above a vertical, paged list of experts for the
 * selected category. initData shows the loading overlay and fetches the categories by GET. A "200"
 * reply rebuilds the strip, takes the first category's id as sortID and requests page 1 of that
 * category's experts by POST. Category taps, pull-to-refresh and load-more all set pageNum and
 * call getConsultList; each list response either replaces or extends findLst, depending on
 * pageNum. A "-1" list reply opens the login screen, and onActivityResult re-reads the token and
 * starts again from the category request.
 */
package lorvedor.tortaren.polybeautyapp.main;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.consultModel.activity.ExpertDetailsActivity;
import lorvedor.tortaren.polybeautyapp.consultModel.adapter.ConsultLstAdapter;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.GetListBean;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.GetListData;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.GetListlist;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.GetTypeBean;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.GetTypeData;
import lorvedor.tortaren.polybeautyapp.findModel.adapter.SquareSortAdapter;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindSortInfo;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.ImageUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述： 咨询Fragment
 */

public class ConsultFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener,
        OnItemClickListener, OnLoadMoreListener,  OnRefreshListener {
    /**
     * mProgressView and headlayout together form the loading overlay; it is shown before each
     * request and hidden at the start of every response callback.
     */
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.homeconsult_headlayout_titleTxt) TextView titleTxt;
    @BindView(R.id.homeconsult_headlayout_rightRelayout)
    RelativeLayout rightRelayout;
    @BindView(R.id.homeconsult_headlayout_rightImg)
    ImageView rightImg;
    @BindView(R.id.homeconsult_headlayout_msgNumTxt)
    TextView msgNumTxt;
    @BindView(R.id.homeconsult_headlayout_headRelayout) RelativeLayout headRelayout;
    @BindView(R.id.allempty_nodata_nodataLinLayout) LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataImg) ImageView nodataImg;
    @BindView(R.id.allempty_nodata_nodataTxt) TextView nodataTxt;

    @BindView(R.id.fragment_consult_titlebarLin)
    LinearLayout titlebarLin;
    @BindView(R.id.fragment_consult_recycleview)
    RecyclerView recycleview;
    /**
     * horlLinLayout lays out the category strip in recycleview; verLinlayout lays out the expert
     * list in mRecycleview.
     */
    private LinearLayoutManager horlLinLayout,verLinlayout;

    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    /**
     * Wraps consultLstAdapter; expert-row clicks are registered on this wrapper, not on
     * consultLstAdapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private SquareSortAdapter squareSortAdapter;
    /**
     * Rebuilt from each successful category reply; a category's index here is the position given
     * to squareSortAdapter.setPrePosition.
     */
    private List<FindSortInfo> sortLst;
    /**
     * Category id sent as classId; null until categories load, then set to the first category or
     * to the object from a category tap.
     */
    private String sortID;
    /**
     * Collects experts across pages and is cleared only when a page-1 reply arrives, so expert-row
     * positions index straight into it.
     */
    private List<GetListlist> findLst;
    private ConsultLstAdapter consultLstAdapter;
    private int marginTop = 0;
    /**
     * Page to request next: set to 1 on init, category tap and refresh, and raised by onLoadMore.
     * For example, page 2 plus load-more gives 3, and a failed request drops it back to 2.
     */
    private int pageNum = 1;//列表分页页码

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consult;
    }

    @Override
    public void initViews(View view) {
        setUserVisibleHint(true);
        // The fields annotated with @BindView are null until this call, so every view access below
        // must come after it.
        ButterKnife.bind(this,view);
        ImageUtils.setEmptyImgWH(nodataImg);
        nodataLinLayout.setVisibility(View.GONE);
        nodataTxt.setText("目前还没有专家列表！");

        // The status bar height becomes the header's top margin. The cast below requires
        // headRelayout's parent to be a LinearLayout; any other parent throws ClassCastException.
        marginTop = SmallFeatureUtils.getStatusBarHeight(mContext);
        Logger.d("marginTop--->" + marginTop);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        titleTxt.setTextColor(Color.parseColor("#333333"));

        titleTxt.setText("咨询");
        rightRelayout.setVisibility(View.GONE);

        // Both lists are created before any request is sent, so the response callbacks can clear
        // and fill them without null checks.
        sortLst = new ArrayList<>();
        findLst = new ArrayList<>();
        squareSortAdapter = new SquareSortAdapter(mContext);

        horlLinLayout = new LinearLayoutManager(mContext);
        horlLinLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview.setLayoutManager(horlLinLayout);
        recycleview.setAdapter(squareSortAdapter);

        consultLstAdapter = new ConsultLstAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(consultLstAdapter);
        verLinlayout = new LinearLayoutManager(mContext);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {
        // The three-argument onItemClick handles category taps, since it moves the strip
        // selection; the two-argument one handles expert rows.
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        squareSortAdapter.setOnItemClickListener(this);

        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);//设置底部加载颜色
        mRecycleview.setPullRefreshEnabled(true);//下拉刷新
        mRecycleview.setLoadMoreEnabled(true);//加载更多
        // Refresh and load-more both end in getConsultList; they differ only in how they set
        // pageNum first.
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Only the categories are requested here; the expert list waits for their reply, because
        // sortID comes from it.
        squareSortAdapter.setPrePosition(0);
        pageNum = 1;
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
        getConsultSortList();
    }

    @Override
    public void processClick(View v) {}

    @Override
    public void onItemClick(View v, int pos) {
        // pos must lie within findLst, or get throws; a null entry is skipped without opening
        // anything.
        GetListlist listlist = findLst.get(pos);
        if (null != listlist) {
            String uid = listlist.getUid();
            String id = listlist.getId();
            Intent intent = new Intent();
            // The expert's uid and id reach ExpertDetailsActivity under the extras "doctorUID" and
            // "doctorID".
            intent.putExtra("doctorUID",uid);
            intent.putExtra("doctorID",id);
            intent.setClass(mContext, ExpertDetailsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(View itemView, int pos, Object o) {
        // Highlights the tapped category, takes the cast String as the new classId and resets to
        // page 1, so the reply replaces the old rows.
        squareSortAdapter.setPrePosition(pos);
        sortID = (String) o;
        pageNum = 1;
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
        getConsultList();
    }

    /**
    获取专家种类列表
     */
    private void getConsultSortList() {
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        OkGo.<String>get(HttpUtils.getTypeListUrl)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        Logger.json(string);
                        // The overlay is hidden before parsing, so it disappears even when the
                        // body is not valid JSON.
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();
                        try {
                            JSONObject object = new JSONObject(string);
                            if (object != null) {
                                String state = object.optString("state");
                                // Only "200" rebuilds the strip; any other state leaves sortLst
                                // and the adapter unchanged.
                                if (state.equals("200")) {
                                    GetTypeBean typeBean = JSON.parseObject(string,GetTypeBean.class);
                                    if (typeBean != null) {
                                        // Clearing before refilling stops repeat loads, such as
                                        // the one after login, from duplicating categories; null
                                        // entries are skipped.
                                        sortLst.clear();
                                        List<GetTypeData> dataLst = typeBean.getData();
                                        for (int i = 0; i < dataLst.size(); i++) {
                                            GetTypeData data = dataLst.get(i);
                                            if (data != null) {
                                                String name = data.getName();
                                                String id = data.getId();
                                                FindSortInfo info = new FindSortInfo();
                                                info.setSquare_name(name);
                                                info.setId(id);
                                                sortLst.add(info);
                                            }
                                        }
                                        squareSortAdapter.setData(sortLst);
                                        squareSortAdapter.notifyDataSetChanged();
                                        // Auto-loads page 1 of the first category. If no
                                        // categories come back, no list request is made and the
                                        // expert list keeps its contents.
                                        if (sortLst.size() > 0) {
                                            FindSortInfo sortInfo = sortLst.get(0);
                                            if (null != sortInfo) {
                                                sortID = sortInfo.getId();
                                                pageNum = 1;
                                                getConsultList();
                                            }
                                        }
                                    }
                                } else if (state.equals("-1")) {
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failure hides the loading overlay and shows a toast.
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }
                });
    }


    /**
     * 获取种类下专家列表
     */
    private void getConsultList() {
        Map<String,String> map = new HashMap<>();
        // For example, sortID "7" on page 2 sends classId=7, the token and page=2 as form
        // parameters.
        map.put("classId",sortID);
        map.put("token",token);
        map.put("page",String.valueOf(pageNum));
        OkGo.<String>post(HttpUtils.getListUrl)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();
                        // A page-1 reply drops the old rows before appending, so refresh and
                        // category switches replace the list. Later pages append. The immediate
                        // notify keeps the adapter from showing removed rows before setmDates
                        // runs.
                        if (pageNum == 1) {
                            findLst.clear();
                            consultLstAdapter.notifyDataSetChanged();
                        }
                        // Runs before parsing, so the refresh or load-more indicator is finished
                        // whatever state the reply carries.
                        mRecycleview.refreshComplete(20);
                        String string = response.body();
                        Logger.json(string);
                        try {
                            JSONObject object = new JSONObject(string);
                            if (object != null) {
                                String state = object.optString("state");
                                if (state.equals("200")) {
                                    GetListBean listBean = JSON.parseObject(string,GetListBean.class);
                                    if (listBean != null) {
                                        GetListData listData = listBean.getData();
                                        if (null != listData) {
                                            int totalPage = listData.getTotalPage();
                                            List<GetListlist> listLst = listData.getList();
                                            if (null != listLst) {
                                                findLst.addAll(listLst);
                                            }
                                            // With totalPage 3, pages 1 and 2 call setNoMore(false)
                                            // and page 3 calls setNoMore(true).
                                            if (totalPage > pageNum) {
                                                mRecycleview.setNoMore(false);
                                            } else {
                                                mRecycleview.setNoMore(true);
                                            }
                                            // The whole accumulated list is handed over each time,
                                            // not only the new page.
                                            consultLstAdapter.setmDates(findLst);
                                        }
                                    }
                                    // The placeholder depends on the total across pages; for
                                    // example, an empty page 1 shows it, while an empty page 3
                                    // after filled pages hides it.
                                    if (findLst.size() > 0) {
                                        nodataLinLayout.setVisibility(View.GONE);
                                    } else {
                                        nodataLinLayout.setVisibility(View.VISIBLE);
                                    }
                                } else if (state.equals("204")) {
                                    nodataLinLayout.setVisibility(View.VISIBLE);
                                }
                                // Checked separately from the chain above. Opens login with
                                // loginType "main" and request code 1001; onActivityResult handles
                                // the return.
                                if (state.equals("-1")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("loginType","main");
                                    intent.setClass(mContext,LoginActivity.class);
                                    startActivityForResult(intent,1001);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();
                        mRecycleview.refreshComplete(20);
                        // Undoes onLoadMore's increment, so the next load-more asks for the same
                        // page again; page 1 never drops below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();
                        if (pageNum == 1) {
                            findLst.clear();
                            consultLstAdapter.notifyDataSetChanged();
                        }
                        mRecycleview.refreshComplete(20);
                        String string = response.body();
                        Logger.json(string);
                        try {
                            JSONObject object = new JSONObject(string);
                            if (object != null) {
                                String state = object.optString("state");
                                if (state.equals("200")) {
                                    GetListBean listBean = JSON.parseObject(string,GetListBean.class);
                                    if (listBean != null) {
                                        GetListData listData = listBean.getData();
                                        if (null != listData) {
                                            int totalPage = listData.getTotalPage();
                                            List<GetListlist> listLst = listData.getList();
                                            if (null != listLst) {
                                                findLst.addAll(listLst);
                                            }
                                            if (totalPage <= pageNum) {
                                                mRecycleview.setNoMore(false);
                                            } else {
                                                mRecycleview.setNoMore(true);
                                            }
                                            consultLstAdapter.setmDates(findLst);
                                        }
                                    }
                                    if (findLst.size() > 0) {
                                        nodataLinLayout.setVisibility(View.GONE);
                                    } else {
                                        nodataLinLayout.setVisibility(View.VISIBLE);
                                    }
                                } else if (state.equals("204")) {
                                    nodataLinLayout.setVisibility(View.VISIBLE);
                                }
                                if (state.equals("-1")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("loginType","main");
                                    intent.setClass(mContext,LoginActivity.class);
                                    startActivityForResult(intent,1001);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts to every result, whatever its request or result code. It re-reads the stored
        // token, so requests after login carry the new one, and reloads from the categories.
        super.onActivityResult(requestCode, resultCode, data);
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
        token = preferenceUtil.getString("token");
        getConsultSortList();
    }

    @Override
    public void onLoadMore() {
        // Increments before the request; onError in getConsultList rolls this back on failure.
        pageNum++;
        getConsultList();
    }

    @Override
    public void onRefresh() {
        // Keeps the current sortID, so refresh reloads page 1 of the category already selected.
        pageNum = 1;
        getConsultList();
    }
}
