/*
 * Shows the coupons that can apply to a purchase and hands the chosen one back to the calling
 * screen as an activity result. initViews reads the caller's extras: goods id, preselected coupon
 * id, price and buy type. initData then loads the list in one of two ways: a direct OkGo post for
 * the "shoppingCart" buy type, or the presenter otherwise. The direct post ends in showLstData,
 * which marks the preselected coupon and passes the list to the adapter. Tapping an unselected
 * coupon selects it and finishes at once with its id and money, while back or the header back area
 * returns the current state; pull-to-refresh and any return from another activity both re-run
 * initData.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.content.Intent;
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
import lorvedor.tortaren.polybeautyapp.myModel.bean.ShappingCouponListInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.ShoppingCardChooseCouponsBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.ChooseCouponsView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.ShoppingCartSelectCouponLstAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.ChooseCouponsPresenter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl.ChooseCouponsPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartChooseCouponsActivity extends BaseActivity implements OnRefreshListener, ChooseCouponsView,
        ShoppingCartSelectCouponLstAdapter.CouponItemListener {

    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;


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


    private LinearLayoutManager verLinlayout;
    private ShoppingCartSelectCouponLstAdapter couponLstAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ChooseCouponsPresenter couponsPresenter;
    private List<ShappingCouponListInfo> totalList;

    /**
     * Drives which result the back paths deliver; it only becomes true in itemCoupon, when the
     * tapped item ends up selected.
     */
    private boolean haveSelect = false;//是否被选中
    private String goodsId;
    /**
     * Starts as the caller's preselected coupon id (null if none was passed) and is replaced by
     * the tapped coupon code once a coupon is selected.
     */
    private String couponId;
    /**
     * Starts as the goods price extra and is sent as the "money" request parameter; once a coupon
     * is selected it is overwritten with that coupon's money, so the returned "couponMoney" is the
     * coupon value, not the price.
     */
    private String money;
    /**
     * Only the value "shoppingCart" routes loading through getCarCoupon; any other value uses the
     * presenter.
     */
    private String buyType;



    /**
     * Loading overlay; setDissmisDialog is its exact reverse, hiding the overlay and stopping the
     * animation.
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
        return R.layout.activity_choose_coupons;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        couponsPresenter = new ChooseCouponsPresenterImpl(this);
        // Pushes the header down by the status bar height; the cast below requires headRelayout's
        // parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(ShoppingCartChooseCouponsActivity.this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);

        titleTxt.setText("选择优惠券券");

        emptyTxt.setText("快！邀请好友赚取代金券");
        emptyImg.setImageResource(R.drawable.icon_voucher);
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        // The empty-state view starts hidden and is not shown again anywhere in this class.
        nodataLinLayout.setVisibility(View.GONE);

        totalList = new ArrayList<>();
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        couponLstAdapter = new ShoppingCartSelectCouponLstAdapter(ShoppingCartChooseCouponsActivity.this);
        // The LRecyclerViewAdapter wrapper is what gives the list its pull-to-refresh header; the
        // inner adapter holds the coupon rows.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(couponLstAdapter);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

        // Extras are read after the views are built, so initData, which runs later, can use them
        // as request parameters.
        if (getIntent() != null) {
            goodsId = getIntent().getStringExtra("goodsId");
            couponId = getIntent().getStringExtra("couponId");
            money = getIntent().getStringExtra("goodsPrice");
            buyType = getIntent().getStringExtra("buyType");
        }
    }

    @Override
    public void initData() {
        Logger.d("getGoodsCoupon-->"+money);
        // TextUtils.equals is null-safe, so a missing buyType falls to the presenter branch
        // together with every other value.
        if(TextUtils.equals(buyType,"shoppingCart")){
            getCarCoupon();
        }else {
            couponsPresenter.getGoodsCoupon(token,goodsId,money);
        }

    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        // Refresh is enabled and load-more disabled because the whole list comes from a single
        // request.
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(false);

        mRecycleview.setOnRefreshListener(this);
        couponLstAdapter.setCouponItemListener(this);
    }

    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                // Same result logic as onBackPressed, so the header back area and the system back
                // key return identical results.
                if (haveSelect) {
                    intent.putExtra("couponId", couponId);
                    intent.putExtra("couponMoney", money);
                    setResult(RESULT_OK, intent);
                } else {
                    intent.putExtra("couponMoney", money);
                    setResult(RESULT_OK, new Intent());
                }
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }



    /**
     * The result is RESULT_OK in both branches; when nothing is selected the result intent carries
     * no extras, so a missing couponId is how the caller learns that no coupon was chosen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (haveSelect) {
            intent.putExtra("couponId", couponId);
            intent.putExtra("couponMoney", money);
            setResult(RESULT_OK, intent);
        } else {
            intent.putExtra("couponMoney", money);
            setResult(RESULT_OK, new Intent());
        }
        super.onBackPressed();
    }

    @Override
    public void showLstProgress() {
        setShowDialog();
    }

    @Override
    public void hideLstProgress() {
        setDissmisDialog();
    }

    @Override
    public void showNoInetErrorMsg() {

    }

    /**
     * Opens login with request code 1001; on return, onActivityResult re-reads the token and
     * reloads the list.
     */
    @Override
    public void reLogin() {
        Intent intent1 = new Intent();
        SmallFeatureUtils.Toast("请重新登录");
        intent1.setClass(ShoppingCartChooseCouponsActivity.this, LoginActivity.class);
        ShoppingCartChooseCouponsActivity.this.startActivityForResult(intent1, 1001);
    }

    /**
     * Replaces the list contents and marks the entry whose id equals couponId as selected. For
     * example, if the caller passed couponId "12", the entry with id "12" comes back checked; null
     * entries are skipped.
     */
    @Override
    public void showLstData(List data) {
        totalList.clear();
        totalList.addAll(data);
        for (int i = 0; i < totalList.size(); i++) {
            ShappingCouponListInfo couponListInfo = totalList.get(i);
            if (couponListInfo != null) {
                if (couponListInfo.getId().equals(couponId)) {
                    couponListInfo.setSelect(true);
                }
                totalList.set(i, couponListInfo);
            }
        }

        couponLstAdapter.setmDates(totalList);
    }

    @Override
    public void showEmptyLst() {

    }

    @Override
    public void hideEmptyLst() {

    }


    /**
     * Runs for any request and result code: the token is refreshed from preferences first, so the
     * reload uses the login that may have just happened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        token = preferenceUtil.getString("token");
        initData();
    }

    /**
     * The list is cleared before reloading; the adapter keeps showing its old data until
     * showLstData passes it the new list.
     */
    @Override
    public void onRefresh() {
        if (totalList != null) {
            totalList.clear();
        }
        initData();
    }

    /**
     * Toggles the tapped entry, and haveSelect ends up equal to its new state. An unselected entry
     * becomes selected: money takes the coupon's money, couponId takes couponCode, and the screen
     * finishes with both as the result. A selected entry becomes unselected: the list is redrawn
     * and the screen stays open.
     */
    @Override
    public void itemCoupon(String couponCode, String type, int position) {
        ShappingCouponListInfo couponListInfo = totalList.get(position);
        if (couponListInfo != null) {
            haveSelect = !couponListInfo.isSelect();
            couponListInfo.setSelect(!couponListInfo.isSelect());
            totalList.set(position, couponListInfo);
            if (couponListInfo.isSelect()) {
                haveSelect = true;
            } else {
                haveSelect = false;
            }
            if (haveSelect) {
                money = couponListInfo.getMoney();
            }
        }
        Logger.d("couponListInfo--->"+couponListInfo.toString());
        Logger.d("getGoodsCoupon-->"+money);
        couponLstAdapter.setmDates(totalList);
        if (haveSelect) {
            couponId=couponCode;
            Intent intent = new Intent();
            intent.putExtra("couponId", couponId);
            intent.putExtra("couponMoney", money);
            setResult(RESULT_OK, intent);
            AppManager.getAppManager().finishActivity(this);
        }

    }

    /**
     * The presenter is released before super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        if (couponsPresenter != null) {
            couponsPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Posts token, goodsId and money to the cart coupon endpoint, tagged with this activity and
     * with caching off. A "state" of "200" parses and shows the list, "204" takes the empty path,
     * "-1" triggers reLogin, and any other state changes nothing.
     */
    private void getCarCoupon(){
        Map<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("goodsId",goodsId);
        params.put("money",money);
        Logger.d("getGoodsCoupon-->"+money);
        OkGo.<String>post(HttpUtils.getcarCouponUrl)
                .tag(this)
                .cacheKey("getcarCouponUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Progress and refresh are reset before the body is inspected, so they end
                        // whatever state comes back.
                        hideLstProgress();
                        mRecycleview.setPullRefreshEnabled(true);
                        mRecycleview.refreshComplete(10);
                        String data = response.body();
                        Logger.json(data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                // fastjson parses the whole body again into the bean; the org.json
                                // pass above only reads "state".
                                ShoppingCardChooseCouponsBean entity= JSON.parseObject(data, ShoppingCardChooseCouponsBean.class);
                                if (entity!=null){
                                    List<ShappingCouponListInfo> couponListInfos=entity.getData();
                                    showLstData(couponListInfos);
                                    if (couponListInfos.size()>0){
                                        hideEmptyLst();
                                    }else {
                                        showEmptyLst();
                                    }
                                }
                            } else if (state.equals("204")) {
                                showEmptyLst();
                            } else if (state.equals("-1")) {
                                reLogin();
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }

                    // On network failure only the refresh indicator and progress are reset; the
                    // list keeps its previous contents.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mRecycleview.setPullRefreshEnabled(true);
                        mRecycleview.refreshComplete(10);
                        hideLstProgress();
                    }
                });
    }

}
