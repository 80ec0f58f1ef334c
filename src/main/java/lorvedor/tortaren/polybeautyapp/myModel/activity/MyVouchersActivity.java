/*
 * Shows the user's cash coupons in a pull-to-refresh list and lets one be picked and redeemed.
 * initViews reads goodsPrice and goodsId from the intent. A nonzero price makes getCouponListUrl
 * call the goodsCoupon endpoint with goodsId and money; otherwise it calls couponList. initData,
 * onRefresh, onActivityResult and a successful redemption all reload through getCouponListUrl,
 * whose callbacks rebuild totalList and hand it to the adapter. The adapter reports taps back
 * through itemSelect, which sets couponID, and the use button sends that id to useCouponUrl. A
 * "-1" state from either request opens LoginActivity with request code 1001.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.alibaba.fastjson.JSON;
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
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.CashCouponLstAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.CouponListBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.CouponListInfo;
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
 * MyVouchersActivity.class---个人中心--我的代金券
 */
@MLinkRouter(keys = "jmhLinkCardsKey")
public class MyVouchersActivity extends BaseActivity implements OnRefreshListener, CashCouponLstAdapter.CouponItemListener {
    /**
     * The views below are filled by ButterKnife.bind in initViews through
     * MyVouchersActivity_ViewBinding. They are null before that call and after unbind.
     */
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_myvouchers_headView)
    View headView;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataImg)
    ImageView emptyImg;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView emptyTxt;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.activity_myvouchers_usevouchersTxt)
    TextView usevouchersTxt;


    private LinearLayoutManager verLinlayout;
    private CashCouponLstAdapter couponLstAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * One list shared by both list callbacks and itemSelect. Positions reported by the adapter
     * index into it, so it has to stay the same list that was last passed to setmDates.
     */
    private List<CouponListInfo> totalList;
    private int marginTop;
    /**
     * 0.00 means there is no goods context. getCouponListUrl compares against exactly 0.00, so any
     * other extra, even 0.01, selects the goodsCoupon endpoint.
     */
    private double goodsPrice = 0.00;
    private String goodsId;
    /**
     * Only ever set to 1, and load-more is disabled in initListener, so every list response
     * replaces totalList instead of appending to it.
     */
    private int pageNum = 1;
    private boolean firstCoupon = false;
    private boolean usevouchersBl = false;
    /**
     * Stays empty until itemSelect picks a selectable coupon. processClick sends the redeem
     * request only when this is non-empty.
     */
    private String couponID = "";
    /**
     * Holds at most one rules popup. initPopWindowView dismisses any previous one before creating
     * a new one, and the touch listener nulls it once it is dismissed.
     */
    private PopupWindow popupwindow;
    private TextView moreRulesTxt;

    /**
     * Shows the loading header and starts its spinner. setDissmisDialog reverses this and is
     * called in every list callback, so the spinner stops on success, on the cached body and on
     * error alike.
     */
    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vouchers;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // Pushes the title bar down by the status bar height, e.g. a 72 px status bar gives the
        // header a 72 px top margin. The cast requires headRelayout's parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        lp.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(lp);


        // When the extra is absent, goodsPrice falls back to 0.00, which keeps the plain
        // coupon-list mode. goodsId may then be null, but it is only sent when the price is
        // nonzero.
        if (getIntent() != null) {
            goodsPrice = getIntent().getDoubleExtra("goodsPrice", 0.00);
            goodsId = getIntent().getStringExtra("goodsId");

        }


        titleTxt.setText("我的代金券");
        emptyTxt.setText("快！邀请好友赚取代金券");
        emptyImg.setImageResource(R.drawable.icon_voucher);
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        nodataLinLayout.setVisibility(View.GONE);


        totalList = new ArrayList<>();
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);

        // The adapter receives goodsPrice at construction. goodsPrice is assigned only in
        // initViews, so the adapter and getCouponListUrl always work with the same value.
        couponLstAdapter = new CashCouponLstAdapter(this, goodsPrice, headRelayout);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(couponLstAdapter);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);


    }

    @Override
    public void initListener() {
        usevouchersTxt.setOnClickListener(this);
        leftRelayout.setOnClickListener(this);
        // Pull-to-refresh calls onRefresh. Load-more is off, so the list only ever holds a single
        // page.
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(false);
        mRecycleview.setOnRefreshListener(this);

        couponLstAdapter.setCouponItemListener(this);

    }

    @Override
    public void initData() {
        // Only this first load shows the spinner header. Pull-to-refresh relies on the list's own
        // refresh indicator.
        setShowDialog();
        getCouponListUrl();

    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getCouponListUrl();
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.activity_myvouchers_usevouchersTxt://   使用代金券
                // Without a selected coupon the tap is ignored and no message is shown.
                if (!TextUtils.isEmpty(couponID)) {
                    useCouponUrl();
                }
                break;

            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);//关闭当前的activity
                break;
        }
    }

    /**
     * Set at the start of every getCouponListUrl call. It is used both as the endpoint suffix and
     * inside the cache key, so the goods list and the plain list never share a cached body.
     */
    private String httpType;

    private void getCouponListUrl() {

        Map<String, String> paramslist = new HashMap<>();
        paramslist.put("token", token);
        // For example, goodsPrice 99.5 posts to baseUrl + "goodsCoupon" with money "99.5".
        // goodsPrice 0.0 posts to baseUrl + "couponList" with only the token.
        if (goodsPrice != 0.00) {
            httpType = "goodsCoupon";
            paramslist.put("goodsId", goodsId);
            paramslist.put("money", String.valueOf(goodsPrice));
        } else {
            httpType = "couponList";
        }
        // Each endpoint has its own cache key. REQUEST_FAILED_READ_CACHE means a failed request
        // falls back to the cached body, which arrives in onCacheSuccess, so that callback parses
        // the same way as onSuccess.
        OkGo.<String>post(HttpUtils.baseUrl + httpType)
                .tag(this)
                .cacheKey("getCouponListUrl" + httpType)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(paramslist)
                .execute(new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        // pageNum is always 1 here, so totalList is emptied before parsing.
                        // refreshComplete ends the list's pull-to-refresh state.
                        setDissmisDialog();
                        if (pageNum == 1) {
                            totalList.clear();
                        }
                        mRecycleview.refreshComplete(10);

                        String jsonString = response.body();
                        Logger.d(jsonString);
                        Logger.json(jsonString);
                        String resultCode;
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            resultCode = jsonObject.optString("state");
                            // State "200" adds the data; a null data list leaves totalList empty
                            // and shows the empty view. "204" clears the list and shows the empty
                            // view. "-1" sends the user to login. Other states are not handled,
                            // and a JSONException is only printed, after the spinner is already
                            // hidden.
                            if (resultCode.equals("200")) {
                                CouponListBean couponListBean = JSON.parseObject(jsonString, CouponListBean.class);
                                if (couponListBean != null) {
                                    List<CouponListInfo> mCouponInfos = couponListBean.getData();
                                    if (mCouponInfos != null) {
                                        totalList.addAll(mCouponInfos);
                                    }
                                    couponLstAdapter.setmDates(totalList);

                                    if (totalList.size() > 0) {
                                        nodataLinLayout.setVisibility(View.GONE);
                                    } else {
                                        nodataLinLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (resultCode.equals("204")) {
                                totalList.clear();
                                couponLstAdapter.setmDates(totalList);
                                nodataLinLayout.setVisibility(View.VISIBLE);

                            } else if (resultCode.equals("-1")) {//code等于-1的时候  请重新登录
                                Intent intent = new Intent();
                                SmallFeatureUtils.Toast("请重新登录");
                                intent.setClass(MyVouchersActivity.this, LoginActivity.class);
                                // onActivityResult reloads the list only when login stored a
                                // new token.
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        setDissmisDialog();
                        mRecycleview.refreshComplete(10);
                        SmallFeatureUtils.Toast("网络不给力，加载失败");


                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parses exactly like onCacheSuccess. A change to one branch needs the
                        // same change in the other.
                        setDissmisDialog();
                        if (pageNum == 1) {
                            totalList.clear();
                        }
                        mRecycleview.refreshComplete(10);

                        String jsonString = response.body();
                        Logger.json(jsonString);

                        String resultCode;
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            resultCode = jsonObject.optString("state");
                            if (resultCode.equals("200")) {
                                CouponListBean couponListBean = JSON.parseObject(jsonString, CouponListBean.class);
                                if (couponListBean != null) {
                                    List<CouponListInfo> mCouponInfos = couponListBean.getData();
                                    if (mCouponInfos != null) {
                                        totalList.addAll(mCouponInfos);
                                    }
                                    couponLstAdapter.setmDates(totalList);

                                    if (totalList.size() > 0) {
                                        nodataLinLayout.setVisibility(View.GONE);
                                    } else {
                                        nodataLinLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (resultCode.equals("204")) {
                                totalList.clear();
                                couponLstAdapter.setmDates(totalList);
                                nodataLinLayout.setVisibility(View.VISIBLE);

                            } else if (resultCode.equals("-1")) {//code等于-1的时候  请重新登录
                                Intent intent = new Intent();
                                SmallFeatureUtils.Toast("请重新登录");
                                intent.setClass(MyVouchersActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    //**************************************登录页返回后刷新*****************************************************************
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code, so the token check below is what decides whether to reload.
        // pageNum is reset so the reload replaces the list.
        pageNum = 1;

        // The token is read again so the reload sends the value stored after login, not the one
        // this activity started with. Without a new token there is nothing to reload.
        String newToken = preferenceUtil.getString("token");
        if (TextUtils.isEmpty(newToken) || TextUtils.equals(newToken, token)) {
            return;
        }
        token = newToken;

        setShowDialog();
        getCouponListUrl();
    }

    //    ******************************************CashCouponLstAdapter接口***************************************************************

    @Override
    public void itemCoupon(String tagstr, int position) {
        firstCoupon = !firstCoupon;
    }

    @Override
    public void itemSelect(String tagstr, String goodsId, int position) {
        // A null or empty tag counts as "0", which is not selectable and falls through to opening
        // MainActivity.
        if (TextUtils.isEmpty(tagstr)) {
            tagstr = "0";
        }
        if (tagstr.equals("1")) {//此优惠券可以选
            CouponListInfo bind = null;
            try {
                // Selection moves to the tapped coupon: every entry is unmarked first, so at most
                // one coupon is marked afterwards.
                bind = totalList.get(position);
                for (int i = 0; i < totalList.size(); i++) {
                    totalList.get(i).setSelect(false);
                }

            } catch (Exception e) {
                bind = null;
            }
            if (bind != null) {
                couponID = bind.getId();
                bind.setSelect(true);
            }
            totalList.set(position, bind);
            couponLstAdapter.setmDates(totalList);
            // A non-empty goodsId from the adapter gives the button #f4c7a4, and an empty one
            // gives #9d9b9b. Only the colour changes; processClick still redeems whenever couponID
            // is set.
            if (!TextUtils.isEmpty(goodsId)) {
                usevouchersBl = false;
            } else {
                usevouchersBl = true;
            }
            if (usevouchersBl) {
                usevouchersTxt.setBackgroundColor(Color.parseColor("#9d9b9b"));
            } else {
                usevouchersTxt.setBackgroundColor(Color.parseColor("#f4c7a4"));
            }


        } else {
            // A non-selectable coupon opens MainActivity with the visitetype extra instead of
            // selecting anything.
            Intent intent = new Intent();
            intent.putExtra("visitetype", "visitetype");
            intent.setClass(MyVouchersActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }


    //    ***********************************优惠券规则***********************************
    public void initPopWindowView(String showinfo, boolean tag, int positionvocher) {

        // The popup is the screen width wide and half of it tall, e.g. a 1080 px screen gives 1080
        // × 540. showinfo is rendered as HTML.
        int mScreenW = SmallFeatureUtils.getWindowWith();
        View popupwindowWiew = getLayoutInflater().inflate(R.layout.popwindow_voucher_layout, null, false);
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
        }
        // 创建一个PopuWidow对象    宽：屏幕宽 高：屏幕宽的一半
        popupwindow = new PopupWindow(popupwindowWiew, mScreenW, mScreenW / 2);
        popupwindow.setAnimationStyle(R.style.AnimationFade);
        popupwindow.setOutsideTouchable(true);
        popupwindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        // Any touch inside the popup dismisses it. Returning false lets the touch continue to the
        // views underneath.
        popupwindowWiew.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;
                }
                return false;
            }
        });
        moreRulesTxt = (TextView) popupwindowWiew.findViewById(R.id.popwindow_voucherlayout_moreRulesTxt);
        moreRulesTxt.setText(Html.fromHtml(showinfo));
        // When tag is true, the popup drops below headView, offset down by (positionvocher + 1) ×
        // 400 px: position 0 gives 400 and position 2 gives 1200. When tag is false, the earlier
        // popup was already dismissed above and the new one is never shown.
        if (tag) {
            popupwindow.showAsDropDown(headView, 0, (positionvocher + 1) * 400);
        } else {
            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
                popupwindow = null;
            }
        }


    }

    //  使用代金券
    private void useCouponUrl() {

        // Posts the token and the selected couponID. NO_CACHE means a failed redemption never
        // returns a stored result.
        Map<String, String> paramslists = new HashMap<>();
        paramslists.put("token", token);
        paramslists.put("id", couponID);
        OkGo.<String>post(HttpUtils.useCoupon)
                .tag(this)
                .cacheKey("useCoupon")
                .cacheMode(CacheMode.NO_CACHE)
                .params(paramslists)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        setDissmisDialog();
                        SmallFeatureUtils.Toast("网络不给力，加载失败");


                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        String jsonString = response.body();
                        Logger.json(jsonString);
                        String resultCode;
                        String rlMatch;
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            resultCode = jsonObject.optString("state");
                            rlMatch = jsonObject.optString("msg");
                            // On "200" the server's msg is shown and the list is reloaded without
                            // the spinner header. couponID keeps the redeemed id.
                            if (resultCode.equals("200")) {
                                SmallFeatureUtils.Toast(rlMatch);
                                getCouponListUrl();

                            } else if (resultCode.equals("-1")) {//code等于-1的时候  请重新登录
                                Intent intent = new Intent();
                                SmallFeatureUtils.Toast("请重新登录");
                                // Unlike the list requests, this login intent carries an empty
                                // loginType extra.
                                intent.putExtra("loginType", "");
                                intent.setClass(MyVouchersActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


}
