/*
 * Shows a paged list of the user's orders for one order category, fetched with OkGo and shown
 * through AllOrderAdapter inside a pull-to-refresh LRecyclerView. getOrderListUrl is the one
 * loader. onResume, onRefresh, onActivityResult and a confirmed receipt set pageNum to 1 before
 * calling it, while onLoadMore raises pageNum first. Its response handlers clear totalLst only for
 * page 1 and then append the returned page. The adapter reports row actions back through
 * OrderEvaluationInterface, and paying is two steps: immediatePay stores orderID and opens a
 * bottom dialog whose buttons set payment and then call orderNoPayUrl. A server state of "-1" in
 * any response opens LoginActivity with request code 1001, and its result reloads page 1 with a
 * freshly read token.
 */
package lorvedor.tortaren.polybeautyapp.myModel.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.Alipay.Pay;
import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MakeAppointActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.LivePlayerActivity;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.NoticeActivity;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.PlayActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MultigoodsOrderevaluateActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.OrderDetailsActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.OrderEvaluationActivity;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.AllOrderAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.GoodsInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MultiGoods;
import lorvedor.tortaren.polybeautyapp.myModel.bean.OrderListBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.OrderListData;
import lorvedor.tortaren.polybeautyapp.myModel.bean.OrderListInfo;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every row action the adapter raises comes back here through the interface methods. They share
 * pageNum, totalLst, token, payment and orderID with the network callbacks, so those fields carry
 * state between a user action and its later response.
 */
public class OrderLstFragment extends BaseFragment implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener, AllOrderAdapter.OrderEvaluationInterface {
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    /**
     * Wraps allOrderAdapter so the LRecyclerView can add its refresh header and load-more footer;
     * item clicks are delivered through this wrapper, not the inner adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Together with mProgressView this forms the full-screen loading overlay that setShowDialog
     * and setDissmisDialog toggle as a pair.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;// 加载提示布局
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.fragment_appoint_emptyshowLin)
    LinearLayout emptyshowLin;
    @BindView(R.id.fragment_appoint_emptyImg)
    ImageView emptyImg;
    @BindView(R.id.fragment_appoint_emptyTxt)
    TextView emptyTxt;
    @BindView(R.id.fragment_appoint_goappointtTxt)
    TextView goappointtTxt;
    private AllOrderAdapter allOrderAdapter;
    private LinearLayoutManager verLinlayout;
    /**
     * 1-based page index sent as "page". It is reset to 1 for a full reload, raised by onLoadMore,
     * and lowered again in onError when above 1.
     */
    private int pageNum = 1;
    /**
     * Holds every loaded page in order and is handed to the adapter after each successful load, so
     * positions given to onItemClick and liveClick index straight into it.
     */
    private List<OrderListInfo> totalLst;
    /**
     * Read from preferenceUtil in initViews and read again after onActivityResult and after a
     * confirmed receipt, so a new login is picked up by later requests.
     */
    private String token;
    /**
     * Sent as payType by orderNoPayUrl and also chooses which Pay method runs on success.
     * payTypeDialogView resets it to "2" each time the dialog is built.
     */
    private String payment = "2";  //2微信 1支付宝
    /**
     * A new Dialog is created on every immediatePay; this field keeps the latest one so
     * processClick can dismiss it after starting payment.
     */
    private Dialog selectStyleDialog;
    private LinearLayout selectWeiXinLin;
    private ImageView selectWeiXinImg;
    private LinearLayout selectAliLin;
    private ImageView selectAliImg;
    private TextView gopayTxt;
    private List<ImageView> paytypes;
    /**
     * Set by immediatePay just before the dialog opens and read when orderNoPayUrl builds its
     * params, so the pay button always pays for the last order tapped.
     */
    private String orderID;
    /**
     * Field sent as orderType in orderNoPayUrl; it is separate from the local orderType read from
     * a row in onItemClick.
     */
    private String orderType;
    private boolean canClick = true;
    /**
     * Order category filter taken from the arguments and sent as orderType in every list request;
     * it stays null if the fragment has no arguments.
     */
    private String sortType;

    /**
     * Used only before loads the user did not start by pulling (initial load, resume, return from
     * another screen); pull-to-refresh and load-more rely on the list's own header and footer
     * instead.
     */
    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    /**
     * Every list response path calls this, the error path included, so the overlay cannot stay up
     * after a reply arrives.
     */
    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    /**
     * 获取OrderLstFragment实例
     */
    public static OrderLstFragment newInstance(String sortType) {
        // The "sortType" key written here is the same key onCreate reads back into the sortType
        // field.
        OrderLstFragment fragment = new OrderLstFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sortType", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sortType = getArguments().getString("sortType");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appoint;
    }

    @Override
    public void initViews(View view) {
        setUserVisibleHint(true);
        ButterKnife.bind(this, view);
        // The empty-state image is a square 5/13 of the window width with integer division, e.g.
        // 1080 px gives 5400 / 13 = 415 px per side.
        int windowWith = SmallFeatureUtils.getWindowWith();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(windowWith * 5 / 13, windowWith * 5 / 13);
        emptyImg.setLayoutParams(params);
        emptyImg.setScaleType(ImageView.ScaleType.FIT_XY);
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        // The empty view stays hidden until a successful response leaves totalLst with no rows.
        emptyshowLin.setVisibility(View.GONE);
        emptyTxt.setText("您还没有订单哦");
        goappointtTxt.setVisibility(View.GONE);
        totalLst = new ArrayList<>();
        // The token must be read before initData runs, because getOrderListUrl puts this field
        // straight into its params.
        token = preferenceUtil.getString("token");
        // The inner adapter must exist before it is wrapped, and the wrapper before it is set on
        // the list, so these steps keep this order.
        allOrderAdapter = new AllOrderAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(allOrderAdapter);
        verLinlayout = new LinearLayoutManager(mContext);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {
        // Registering this fragment is what routes the adapter's pay, rate, confirm, rebuy,
        // booking and live callbacks to the interface methods below.
        allOrderAdapter.setOrderEvaluationInterface(this);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setOnLoadMoreListener(this);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
    }

    @Override
    public void initData() {
        // Page-1 responses clear totalLst before appending, so when this load and onResume's
        // reload overlap, the list ends up holding page 1 once, not twice.
        setShowDialog();
        getOrderListUrl();
    }

    /**
     * This reloads from page 1 every time the fragment resumes, so totalLst is cleared before the
     * response is appended.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        setShowDialog();
        getOrderListUrl();
    }

    @Override
    public void processClick(View view) {
        // Only the three views wired in payTypeDialogView reach this switch. The first row maps to
        // selection index 0 and payment "2", the second to index 1 and payment "1".
        switch (view.getId()) {
            case R.id.dialog_selectpaystyle_selectWeiXinLin:
                setSelectPayType(0);
                payment = "2";
                break;
            case R.id.dialog_selectpaystyle_selectAliLin:
                setSelectPayType(1);
                payment = "1";
                break;
            case R.id.dialog_selectpaystyle_gopayTxt:
                //调起支付
                orderNoPayUrl();
                // orderNoPayUrl has already copied orderID and payment into its params, so
                // dismissing the dialog here does not change the request that was sent.
                if (selectStyleDialog != null) {
                    selectStyleDialog.dismiss();
                }
                break;
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // Routes by the row's type: "1" opens order details when the orderId is non-empty, "2"
        // opens playback of the row's look_url, and any other type does nothing.
        Intent intent = new Intent();
        OrderListInfo orderListInfo = null;
        try {
            orderListInfo = totalLst.get(position);
        } catch (Exception e) {
        }
        String orderType = null;
        String orderId = null;
        if (orderListInfo != null) {
            orderType = orderListInfo.getOrderType();
            orderId = orderListInfo.getOrderId();
        }
        Logger.d("orderListInfo");

        if (TextUtils.equals(orderListInfo.getType(), "1")) {
            if (TextUtils.isEmpty(orderId)) {
                SmallFeatureUtils.Toast("不存在该订单");
            } else {
                intent.putExtra("orderType", orderType);
                intent.putExtra("orderId", orderId);
                intent.setClass(mContext, OrderDetailsActivity.class);
                startActivity(intent);
            }
        } else if (TextUtils.equals(orderListInfo.getType(), "2")) {
            Logger.d("orderListInfo = 2");
            // look_url is passed as both recordUrl and mediapath. The cover comes from shareimg
            // here, whereas liveClick's playback branch uses theme_mobile_pic.
            intent.putExtra("recordUrl", orderListInfo.getLook_url());
            intent.putExtra("mediapath", orderListInfo.getLook_url());
            intent.putExtra("medianame", "medianame");
            intent.putExtra("mediaimg", orderListInfo.getShareimg());
            intent.putExtra("playType", "liveplack");
            intent.setClass(mContext, PlayActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Nothing is cleared here. Old rows stay on screen until the page-1 response arrives and
        // its handler clears totalLst.
        pageNum = 1;
        getOrderListUrl();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request. onError lowers it again on failure, so for
        // example a failed load of page 3 leaves pageNum at 2.
        pageNum++;
        getOrderListUrl();
    }

    /**
     * Sends token, page and the sortType filter. tag(this) lets OkGo cancel these requests by this
     * fragment's tag, and NO_CACHE means the server reply is handled by onSuccess.
     */
    private void getOrderListUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", String.valueOf(pageNum));
        params.put("orderType", sortType);
        OkGo.post(HttpUtils.getOrderListUrl)// 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("getOrderListUrl")// 设置当前请求的缓存key
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                        setDissmisDialog();
                        // The requested page was not loaded, so the next load-more asks for it again.
                        if (pageNum > 1) {
                            // A failed refresh at pageNum 1 stays at 1, since the page index never
                            // drops below 1.
                            pageNum--;
                        }
                        mRecycleview.refreshComplete(20);
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Handles a cached body the same way as onSuccess. The one difference is
                        // that here a non-null empty list is also passed to addAll, which adds
                        // nothing.
                        super.onCacheSuccess(response);
                        // Clearing happens only when a response arrives, so a failed page-1 load
                        // keeps the rows already shown.
                        if (pageNum == 1) {
                            totalLst.clear();
                        }
                        setDissmisDialog();
                        mRecycleview.refreshComplete(20);
                        String beforejson = response.body();// 这个就是返回来的结果
                        Logger.json(beforejson);
                        try {
                            JSONObject jsonObject = new JSONObject(beforejson);
                            String state = jsonObject.optString("state");
                            // Only "200" changes the list and "-1" sends the user to login. Any
                            // other state changes nothing beyond hiding the overlay and completing
                            // the refresh, which already happened above.
                            if (state.equals("200")) {
                                OrderListBean orderListBean = JSON.parseObject(beforejson, OrderListBean.class);
                                if (orderListBean != null) {
                                    OrderListData orderListData = orderListBean.getData();
                                    if (orderListData != null) {
                                        int totalPage = orderListData.getTotalPage();// 总页数
                                        List<OrderListInfo> list = orderListData.getList();
                                        if (list != null) {
                                            totalLst.addAll(list);
                                        }

                                        // Load-more stays on while totalPage > pageNum. For
                                        // example, totalPage 3 with pageNum 2 keeps it on, and
                                        // pageNum 3 turns it off.
                                        if (totalPage > pageNum) {
                                            mRecycleview.setNoMore(false);
                                        } else {
                                            mRecycleview.setNoMore(true);
                                        }

                                        // The same totalLst reference is handed over each time, so
                                        // the adapter always sees every accumulated page.
                                        allOrderAdapter.setmDates(totalLst);
                                        // The empty view appears only when nothing has been loaded
                                        // at all, e.g. page 1 returns an empty list; an empty
                                        // later page keeps the earlier rows visible.
                                        if (totalLst.size() < 1) {
                                            emptyshowLin.setVisibility(View.VISIBLE);
                                        } else {
                                            emptyshowLin.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else if (state.equals("-1")) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, LoginActivity.class);
                                // Request code 1001 is shared with the evaluation screens and
                                // receipt flow; onActivityResult reloads page 1 for any result.
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON leaves the list unchanged. The overlay
                            // is still hidden, because that happens before parsing.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Same page-1 rule as onCacheSuccess: clearing waits for the reply so a
                        // refresh never shows an empty flash first.
                        if (pageNum == 1) {
                            totalLst.clear();
                        }
                        setDissmisDialog();
                        mRecycleview.refreshComplete(20);
                        String beforejson = response.body();// 这个就是返回来的结果
                        Logger.json(beforejson);
                        try {
                            JSONObject jsonObject = new JSONObject(beforejson);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                OrderListBean orderListBean = JSON.parseObject(beforejson, OrderListBean.class);
                                if (orderListBean != null) {
                                    OrderListData orderListData = orderListBean.getData();
                                    if (orderListData != null) {
                                        int totalPage = orderListData.getTotalPage();// 总页数
                                        List<OrderListInfo> list = orderListData.getList();
                                        // Only a non-empty page is appended, so an empty page
                                        // after the first leaves totalLst and the adapter's rows
                                        // as they were.
                                        if (list != null && list.size() > 0) {
                                            totalLst.addAll(list);
                                        }

                                        // Load-more stays enabled while totalPage > pageNum and
                                        // is turned off once pageNum reaches totalPage.
                                        if (totalPage > pageNum) {
                                            //还有下一页
                                            if (list != null && list.size() > 0) {
                                                mRecycleview.setNoMore(false);
                                            } else {
                                                mRecycleview.setNoMore(false);
                                            }
                                        } else {
                                            mRecycleview.setNoMore(true);
                                        }

                                        allOrderAdapter.setmDates(totalLst);
                                        if (totalLst.size() < 1) {
                                            emptyshowLin.setVisibility(View.VISIBLE);
                                        } else {
                                            emptyshowLin.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else if (state.equals("-1")) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores requestCode and resultCode, so a return from login or either evaluation screen,
        // whatever its result, reloads page 1. It re-reads token so a login that stored a new one
        // is used.
        pageNum = 1;
        token = preferenceUtil.getString("token");
        setShowDialog();
        getOrderListUrl();
    }

    /**
     * 选择支付方式
     */
    private void selectPayTypeDialog() {
        // A fresh dialog is built per payment attempt, so each one starts with the first option
        // selected by payTypeDialogView.
        selectStyleDialog = new Dialog(mContext, R.style.MyDialog);
        selectStyleDialog.setContentView(R.layout.dialog_selectpay_stylelayout);
        // Must run after setContentView, because payTypeDialogView finds its views inside the
        // dialog's content.
        payTypeDialogView(selectStyleDialog);
        Window window = selectStyleDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        // Sets the dialog to the full screen width in pixels and anchors it to the bottom, so it
        // shows as a bottom sheet.
        wl.width = d.widthPixels;
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setAttributes(wl);
        selectStyleDialog.show();
    }

    /**
     * Selects exactly the image at index and clears every other one; e.g. index 1 clears image 0
     * and selects image 1. An index outside paytypes clears both.
     */
    private void setSelectPayType(int index) {
        for (int i = 0; i < paytypes.size(); i++) {
            ImageView p = paytypes.get(i);
            if (index == i) {
                p.setSelected(true);
            } else {
                p.setSelected(false);
            }
        }
    }

    /**
     * Registers this fragment as click listener for the two option rows and the pay button. These
     * are the three ids processClick handles.
     */
    private void payTypeDialogView(Dialog dialog) {
        selectWeiXinLin = (LinearLayout) dialog.findViewById(R.id.dialog_selectpaystyle_selectWeiXinLin);
        selectWeiXinImg = (ImageView) dialog.findViewById(R.id.dialog_selectpaystyle_selectWeiXinImg);
        selectAliLin = (LinearLayout) dialog.findViewById(R.id.dialog_selectpaystyle_selectAliLin);
        selectAliImg = (ImageView) dialog.findViewById(R.id.dialog_selectpaystyle_selectAliImg);
        gopayTxt = (TextView) dialog.findViewById(R.id.dialog_selectpaystyle_gopayTxt);
        gopayTxt.setOnClickListener(this);
        selectWeiXinLin.setOnClickListener(this);
        selectAliLin.setOnClickListener(this);
        // paytypes order defines the indexes setSelectPayType uses: 0 is the first row's image, 1
        // the second's.
        paytypes = new ArrayList<>();
        paytypes.add(selectWeiXinImg);
        paytypes.add(selectAliImg);
        // Resetting both the highlighted image and payment keeps them in step, so the default
        // shown matches the payType that would be sent.
        setSelectPayType(0);
        payment = "2";
    }

    /**
     * 立即支付
     */
    private void orderNoPayUrl() {
        // On state "200" it reads data.payRes. For payment "1" it reads it as a string passed to
        // Pay.pay, and for "2" as a JSON object passed to Pay.wxpay, which is skipped when absent.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("orderId", orderID);
        params.put("payType", payment);
        params.put("orderType", orderType);
        OkGo.post(HttpUtils.orderNoPayUrl)// 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("orderNoPayUrl") // 设置当前请求的缓存key
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络不给力，请重试...");
                        canClick = false;
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        canClick = false;
                        String beforejson = response.body();// 这个就是返回来的结果
                        Logger.json(beforejson);
                        try {
                            JSONObject jsonObject = new JSONObject(beforejson);
                            String state = jsonObject.optString("state");
                            // Any state other than "200" or "-1" ends here with no message and no
                            // payment started.
                            if (state.equals("200")) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    JSONObject payRes;
                                    switch (payment) {
                                        case "1":
                                            String payRes1 = data.optString("payRes");
                                            JSONObject resJson = new JSONObject();
                                            // Both branches build Pay with the same fixed
                                            // arguments; only the payment method called and the
                                            // form of payRes differ.
                                            new Pay(resJson, "1", "orderNo").pay(activity, payRes1);
                                            break;
                                        case "2":
                                            payRes = data.optJSONObject("payRes");
                                            if (payRes != null) {
                                                new Pay(new JSONObject(), "1", "orderNo").wxpay(activity, payRes);
                                            }
                                            break;
                                    }
                                }
                            } else if (state.equals("-1")) {
                                Intent intent = new Intent();
                                intent.setClass(activity, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 再次购买
     */
    @Override
    public void buyAgain(String goodsID) {
        // Opens the product detail screen for goodsID with a plain startActivity, so its return
        // only triggers the onResume reload.
        Intent intent = new Intent();
        intent.setClass(activity, CommodityDetailsActivity.class);
        intent.putExtra("goodsId", goodsID);
        startActivity(intent);
    }

    /**
     * 订单评价
     */
    @Override
    public void orderEvaluation(String orderID, String goodsID, String canevent, String imgpathUrl, List<GoodsInfo> goodsinfoLst, OrderListInfo orderListInfo) {
        // A null goods list does nothing. Exactly one item opens the single-item evaluation screen
        // with flat extras, and any other size, empty included, opens the multi-item screen with a
        // Bundle. Both use 1001, so returning reloads page 1.
        Intent intent = new Intent();
        if (goodsinfoLst != null) {
            if (goodsinfoLst.size() == 1) {
                intent.putExtra("orderID", orderID);
                intent.putExtra("goodsID", goodsID);
                intent.putExtra("canevent", canevent);
                intent.putExtra("imgpathUrl", imgpathUrl);
                intent.setClass(mContext, OrderEvaluationActivity.class);
                startActivityForResult(intent, 1001);
            } else {
                // putSerializable requires MultiGoods to be Serializable; the goods list travels
                // to the next screen inside this wrapper.
                MultiGoods multiGoods = new MultiGoods();
                multiGoods.setGoodsinfoLst(goodsinfoLst);
                // 如果有多个商品，使用系统bundle的传值方式，跳转页面
                String is_express = orderListInfo.getIs_express();
                String express = orderListInfo.getExpress();
                String expressLong = orderListInfo.getExpress_long();
                Bundle bundle = new Bundle();
                bundle.putString("orderID", orderID);
                bundle.putString("goodsID", goodsID);
                bundle.putString("canevent", canevent);
                bundle.putString("is_express", is_express);
                bundle.putString("express", express);
                bundle.putString("expressLong", expressLong);
                bundle.putSerializable("multiGoods", multiGoods);
                intent.putExtra("bundle", bundle);
                intent.setClass(mContext, MultigoodsOrderevaluateActivity.class);
                startActivityForResult(intent, 1001);
            }

        }

    }

    /**
     * 确认收货
     */
    @Override
    public void confirmReceipt(String orderID) {
        confirmReceiptUrl(orderID);
    }

    /**
     * On state "200" it shows a toast and reloads page 1 without the overlay, so the confirmed
     * order's new status comes from the server. A network error only logs, with no message to the
     * user.
     */
    private void confirmReceiptUrl(String orderID) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("orderId", orderID);
        OkGo.post(HttpUtils.getSureOrderUrl)// 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("confirmReceiptUrl")// 设置当前请求的缓存key
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String beforejson = response.body();// 这个就是返回来的结果
                        Logger.json(beforejson);
                        try {
                            JSONObject jsonObject = new JSONObject(beforejson);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                SmallFeatureUtils.Toast("确认收货成功，评价晒单有机会获得积分哟！");
                                pageNum = 1;
                                token = preferenceUtil.getString("token");
                                // Resetting pageNum makes the response clear totalLst, so the list
                                // after confirming holds only the fresh first page.
                                getOrderListUrl();
                            } else if (state.equals("-1")) {
                                Intent intent = new Intent();
                                intent.setClass(activity, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Reads the row's live fields and branches on liveType. "0" opens the notice screen, "1" opens
     * the live player, "2" opens playback, and any other value does nothing.
     */
    @Override
    public void liveClick(int position) {
        if (totalLst != null) {
            if (totalLst.get(position) != null) {
                Intent intent = new Intent();
                // The Bundle is filled and attached only in the "1" branch; the other branches put
                // plain extras on the intent.
                Bundle bundle = new Bundle();
                String roomIdh = totalLst.get(position).getRoomId();
                String rtmph = totalLst.get(position).getLook_url();
                String liverImgh = totalLst.get(position).getAnchor_head();
                String liveIdh = totalLst.get(position).getRid();
                String myStreamh = totalLst.get(position).getStreamurl();
                String myLiveThemeh = totalLst.get(position).getTheme();
                String myShareimgh = totalLst.get(position).getShareimg();
                String mediaimg = totalLst.get(position).getTheme_mobile_pic();
                String liveType = totalLst.get(position).getLiveType();//0预告 1正在直播 2回放

                if (TextUtils.equals(liveType, "0")) {//跳转到预告
                    intent.putExtra("myLiveTheme", myLiveThemeh);
                    intent.putExtra("liveId", liveIdh);
                    intent.putExtra("liveState", liveType);
                    intent.putExtra("userAvatar", liverImgh);
                    intent.setClass(mContext, NoticeActivity.class);
                    startActivity(intent);
                } else if (TextUtils.equals(liveType, "1")) {//跳转到播放器播放
                    bundle.putString("liverImg", liverImgh);
                    bundle.putString("rtmpStr", rtmph);
                    bundle.putString("roomIdStr", roomIdh);
                    bundle.putString("liveId", liveIdh);
                    bundle.putString("streamName", myStreamh);
                    bundle.putString("myLiveTheme", myLiveThemeh);
                    bundle.putString("myShareimg", myShareimgh);
                    bundle.putString("liveState", liveType);
                    intent.putExtra("bundle", bundle);
                    // The player needs both a room id and a stream URL; if either is empty, a
                    // toast is shown and nothing is opened.
                    if (TextUtils.isEmpty(roomIdh) || TextUtils.isEmpty(rtmph)) {
                        SmallFeatureUtils.Toast("暂未开播");
                    } else {
                        intent.setClass(mContext, LivePlayerActivity.class);
                        startActivity(intent);
                    }
                } else if (TextUtils.equals(liveType, "2")) {//跳转回放
                    // look_url serves as the live stream address in branch "1" and as the
                    // recording address here, passed as both recordUrl and mediapath.
                    intent.putExtra("recordUrl", rtmph);
                    intent.putExtra("mediapath", rtmph);
                    intent.putExtra("medianame", myLiveThemeh);
                    intent.putExtra("mediaimg", mediaimg);
                    intent.putExtra("playType", "liveplack");
                    intent.setClass(mContext, PlayActivity.class);
                    startActivity(intent);
                }
            }
        }

    }

    @Override
    public void immediatePay(String orderID) {
        // orderID must be stored before the dialog opens, because the pay button later reads it
        // through orderNoPayUrl.
        this.orderID = orderID;
        selectPayTypeDialog();
    }

    @Override
    public void immediateAppoint(String orderID, String projectID, String shopID) {
        // Started through mContext, not the fragment, so no result comes back here. Only the
        // onResume reload runs on return.
        Intent intent = new Intent();
        intent.putExtra("appointType", "hasproject");
        intent.putExtra("projectId", projectID);
        intent.putExtra("shopId", shopID);
        intent.putExtra("orderId", orderID);
        intent.setClass(mContext, MakeAppointActivity.class);
        mContext.startActivity(intent);
    }
}
