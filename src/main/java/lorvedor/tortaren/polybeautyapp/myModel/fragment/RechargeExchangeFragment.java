/*
 * Shows a paged list of account records for one record kind, fetched from the server into a
 * pull-to-refresh list with an empty-state panel. The kind passed to newInstance selects the
 * request URL, the "type" parameter, the empty-state text and how replies are merged. initData
 * loads the first page, onRefresh resets pageNum to 1 and onLoadMore advances it, and all three
 * call getBalancePayments. Its callback fills the adapter, toggles the empty panel and overlay,
 * and rolls pageNum back on failure. A "-1" status opens the login screen, and onActivityResult
 * reloads once a different token has been stored.
 */
package lorvedor.tortaren.polybeautyapp.myModel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.RechargeExchangeAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.DeatailedBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.DeatailedData;
import lorvedor.tortaren.polybeautyapp.myModel.bean.ExpenReceiptInfo;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives pull-to-refresh and load-more events from mRecycleview as its OnRefreshListener and
 * OnLoadMoreListener, both wired in initListener.
 */
public class RechargeExchangeFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    /**
     * Shown when the list has no rows and hidden whenever a reply brings rows.
     */
    @BindView(R.id.fragment_appoint_emptyshowLin)
    LinearLayout emptyshowLin;
    @BindView(R.id.fragment_appoint_emptyTxt)
    TextView emptyTxt;
    @BindView(R.id.fragment_appoint_emptyImg)
    ImageView emptyImg;
    @BindView(R.id.fragment_appoint_goappointtTxt)
    TextView goappointtTxt;
    /**
     * headlayout and mProgressView together form the loading overlay that setShowDialog and
     * setDissmisDialog toggle.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    private LinearLayoutManager verLinlayout;
    private RechargeExchangeAdapter rechargeExchangeAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * 1-based page sent as the "page" parameter; onRefresh sets it to 1, onLoadMore raises it
     * before the request, and onError lowers it again but never below 1.
     */
    private int pageNum = 1;
    /**
     * sortType comes from the fragment arguments; token is read from preferences in initViews and
     * re-read in onActivityResult.
     */
    private String sortType, token;
    /**
     * conInfoList holds only the latest "coin" reply; totalReceiptInfoList accumulates pages for
     * every other kind and is cleared when page 1 succeeds.
     */
    private List<ExpenReceiptInfo> conInfoList, totalReceiptInfoList;

    /**
     * Stores the record kind under "sortType" in the arguments Bundle so onCreate can read it
     * back, also after the system recreates the fragment.
     */
    public static RechargeExchangeFragment newInstance(String s) {
        RechargeExchangeFragment fragment = new RechargeExchangeFragment();
        Bundle args = new Bundle();
        args.putString("sortType", s);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments sortType stays null, which initViews treats as no empty-state text.
        if (getArguments() != null) {
            sortType = getArguments().getString("sortType");
        }
    }

    /**
     * 显示Dialog
     */
    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    /**
     * 销毁dialog
     */
    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appoint;
    }

    @Override
    public void initViews(View view) {
        setUserVisibleHint(true);
        ButterKnife.bind(this, view);
        totalReceiptInfoList = new ArrayList<>();
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        // Kinds not listed below keep this empty string, so the empty panel shows no message.
        String intro = "";
        if (!TextUtils.isEmpty(sortType)) {
            switch (sortType) {
                case "goods":
                    intro = "您还没有购买商品记录";
                    break;
                case "coin":
                    intro = "您还没有购买礼物记录记录";
                    break;
                case "integral":
                    intro = "您还没有积分记录";
                    break;
                case "payList1":
                    intro = "您还没有充值记录";
                    break;
            }
        }
        emptyTxt.setText(intro);
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        goappointtTxt.setVisibility(View.GONE);
        // Read once here; every request sends this value until onActivityResult refreshes it.
        token = preferenceUtil.getString("token");
        rechargeExchangeAdapter = new RechargeExchangeAdapter(mContext, sortType);
        // LRecyclerViewAdapter wraps the adapter so LRecyclerView can add its refresh header and
        // load-more footer; the inner adapter also gets sortType.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(rechargeExchangeAdapter);
        verLinlayout = new LinearLayoutManager(mContext);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {
        // 可下拉刷新，上拉加载
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setOnLoadMoreListener(this);

    }

    @Override
    public void processClick(View view) {

    }

    @Override
    public void initData() {
        // Only the first load and onActivityResult show the overlay. It is hidden in onSuccess
        // and onError.
        setShowDialog();
        getBalancePayments();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccess clear totalReceiptInfoList before adding the reply, so a
        // refresh replaces rows instead of appending.
        pageNum = 1;
        getBalancePayments();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the callback sees the page it asked for; if page 3 fails,
        // onError returns pageNum to 2 and the next load-more asks for 3 again.
        pageNum++;
        getBalancePayments();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The return from the login screen (request 1001) reloads using the current pageNum, but
        // only when login stored a new token.
        String oldToken = token;
        token = preferenceUtil.getString("token");
        // TextUtils.equals treats two nulls as equal, so coming back with no token stored skips
        // the reload.
        if (TextUtils.equals(oldToken, token)) {
            return;
        }
        setShowDialog();
        getBalancePayments();
    }

    /**
     * 加载我的账单数据
     */
    private void getBalancePayments() {
        // Each call sends the current token, sortType and pageNum, so callers must set pageNum
        // first.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", sortType);
        params.put("page", String.valueOf(pageNum));
        // The "payList1" kind posts to baseUrl + "payList1" and every other kind to
        // getDeatailedUrl; with REQUEST_FAILED_READ_CACHE the network is tried first and the reply
        // stored under "getBalancePayments" is read only on failure.
        OkGo.post(!sortType.equals("payList1")
                ? HttpUtils.getDeatailedUrl : HttpUtils.baseUrl + "payList1").tag(this)
                .cacheKey("getBalancePayments")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params).execute(new StringDialogCallback((Activity) mContext) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Ends the refresh or load-more indicator that started this request.
                mRecycleview.refreshComplete(10);
                setDissmisDialog();
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            // A failed request whose key has a stored reply arrives here instead of onError.
            @Override
            public void onCacheSuccess(Response<String> response) {
                // Routing the stored reply to onError means it is never displayed and pageNum is
                // rolled back as for a network error.
                onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                mRecycleview.refreshComplete(10);
                // Clearing only for page 1 is what turns later pages into appends.
                if (pageNum == 1) {
                    totalReceiptInfoList.clear();
                }
                // The overlay is hidden for every status, including the login redirect.
                setDissmisDialog();
                // replace acts on every occurrence in the body, so a reply keyed "state" is read
                // through "status" below; {"state":"200"} becomes {"status":"200"}.
                String json = response.body().replace("state", "status");
                Logger.json(json);
                Intent intent = new Intent();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    if (jsonObject != null) {
                        String status = jsonObject.optString("status");
                        if (status.equals("200")) {
                            // The "coin" kind is not paged: each reply fills a fresh conInfoList
                            // that replaces the shown rows, and setNoMore(true) stops load-more
                            // after a success.
                            if (sortType.equals("coin")) {
                                conInfoList = new ArrayList<>();
                                DeatailedBean expenReceiptBean = JSON.parseObject(json, DeatailedBean.class);
                                if (expenReceiptBean != null) {
                                    DeatailedData deatailedData = expenReceiptBean.getData();
                                    if (deatailedData != null) {
                                        List<ExpenReceiptInfo> deatailedInfos = deatailedData.getList();
                                        conInfoList.addAll(deatailedInfos);
                                    }
                                }
                                if (conInfoList.size() == 0) {
                                    emptyshowLin.setVisibility(View.VISIBLE);
                                } else {
                                    emptyshowLin.setVisibility(View.GONE);
                                }
                                rechargeExchangeAdapter.setmDates(conInfoList);
                                mRecycleview.setNoMore(true);
                            } else {
                                // Other kinds append this page's items to totalReceiptInfoList and
                                // hand the whole accumulated list back to the adapter.
                                DeatailedBean expenReceiptBean = JSON.parseObject(json, DeatailedBean.class);
                                if (expenReceiptBean != null) {
                                    DeatailedData deatailedData = expenReceiptBean.getData();
                                    if (deatailedData != null) {
                                        List<ExpenReceiptInfo> deatailedInfos = deatailedData.getList();
                                        totalReceiptInfoList.addAll(deatailedInfos);
                                    }
                                }
                                // The panel follows the accumulated total, so a later page with no
                                // items leaves earlier rows showing.
                                if (totalReceiptInfoList.size() == 0) {
                                    emptyshowLin.setVisibility(View.VISIBLE);
                                } else {
                                    emptyshowLin.setVisibility(View.GONE);
                                }
                                rechargeExchangeAdapter.setmDates(totalReceiptInfoList);
                            }
                        } else if (status.equals("204")) {
                            if (pageNum == 1) {
                                rechargeExchangeAdapter.setmDates(totalReceiptInfoList);
                                emptyshowLin.setVisibility(View.VISIBLE);
                                mRecycleview.setNoMore(false);
                            } else {
                                mRecycleview.setNoMore(true);
                            }
                        } else if (status.equals("400")) {
                            if (pageNum == 1) {
                                rechargeExchangeAdapter.setmDates(totalReceiptInfoList);
                                emptyshowLin.setVisibility(View.VISIBLE);
                                mRecycleview.setNoMore(false);
                            } else {
                                mRecycleview.setNoMore(true);
                            }
                        } else if (status.equals("-1")) {
                            SmallFeatureUtils.Toast("请重新登录");
                            intent.setClass(mContext, LoginActivity.class);
                            startActivityForResult(intent, 1001);
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // A body that is not a JSON object lands here; on page 1 the cleared list is
                    // shown with the empty panel, and pageNum is not rolled back.
                    if (pageNum == 1) {
                        rechargeExchangeAdapter.setmDates(totalReceiptInfoList);
                        emptyshowLin.setVisibility(View.VISIBLE);
                    }
                    SmallFeatureUtils.Toast("数据加载失败");
                }
            }
        });
    }
}
