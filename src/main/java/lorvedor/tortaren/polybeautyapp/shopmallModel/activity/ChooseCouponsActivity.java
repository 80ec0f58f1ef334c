/*
 * Shows the coupons that can be applied to a purchase and hands the chosen one back to the
 * launching screen through setResult. initViews reads goodsId, couponId, goodsPrice and buyType
 * from the intent. initData then takes one of two paths: a direct POST in getCarCoupon for
 * shopping-cart purchases, or the presenter's getGoodsCoupon otherwise. Both paths feed
 * showLstData, which marks the row matching the incoming couponId. A tap toggles a row and, when
 * it turns one on, finishes at once with couponId and couponMoney. Otherwise the header back area
 * or the system back button decides the result from haveSelect.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import lorvedor.tortaren.polybeautyapp.myModel.bean.CouponListBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.CouponListInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.ShappingCouponListInfo;
import lorvedor.tortaren.polybeautyapp.shopmallModel.ChooseCouponsView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.BuySelectCouponLstAdapter;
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

/**
 * Description:选择优惠券页面
 */

public class ChooseCouponsActivity extends BaseActivity implements OnRefreshListener,
        ChooseCouponsView, BuySelectCouponLstAdapter.BuyCouponItemListener {
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;

    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    /**
     * couponLstAdapter renders the rows; mLRecyclerViewAdapter wraps it so LRecyclerView can add
     * its pull-to-refresh header around them.
     */
    private BuySelectCouponLstAdapter couponLstAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Rows currently shown. showLstData fills it and itemCoupon indexes it by adapter position, so
     * both must refer to the same ordering.
     */
    private List<ShappingCouponListInfo> totalList;
    private LinearLayoutManager verLinlayout;
    private ChooseCouponsPresenter couponsPresenter;

    @BindView(R.id.before_loading_headlayout) RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)RotationLoadingView  mProgressView;

    @BindView(R.id.allempty_nodata_nodataLinLayout) LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataImg)ImageView emptyImg;
    @BindView(R.id.allempty_nodata_nodataTxt)TextView emptyTxt;


    /**
     * goodsId, money and buyType come from the launching intent. money is first the amount sent
     * with the coupon query, then a tap that turns a coupon on overwrites it with that coupon's
     * amount, which is returned as "couponMoney".
     */
    private String goodsId;
    private String money;
    private String buyType;
    /**
     * True only when the most recent tap turned a coupon on; back navigation uses it to decide
     * whether couponId is returned.
     */
    private boolean haveSelect = false;
    /**
     * Starts as the intent's "couponId" so an earlier choice shows as selected, and is replaced by
     * the id of a tapped coupon.
     */
    private String couponId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_coupons;
    }
    @Override
    public void initViews() {
        // Must run before any @BindView field below is used, since binding is what assigns them.
        ButterKnife.bind(this);
        couponsPresenter=new ChooseCouponsPresenterImpl(this);
        // The header is pushed down by the status bar height so the title is not drawn under it;
        // the cast requires the header's parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams headLp = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headLp.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headLp);
        titleTxt.setText("选择优惠券券");
        emptyTxt.setText("快！邀请好友赚取代金券");
        emptyImg.setImageResource(R.drawable.icon_voucher);
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        // The empty-state block starts hidden.
        nodataLinLayout.setVisibility(View.GONE);

        totalList=new ArrayList<>();
        verLinlayout=new LinearLayoutManager(this);
        verLinlayout.setOrientation(OrientationHelper.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        couponLstAdapter=new BuySelectCouponLstAdapter(this);
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(couponLstAdapter);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
        // initData reads goodsId, money and buyType, so these extras must be in place before it
        // runs.
        if(getIntent()!=null){
            goodsId=getIntent().getStringExtra("goodsId");
            couponId=getIntent().getStringExtra("couponId");
            money=getIntent().getStringExtra("goodsPrice");
            buyType=getIntent().getStringExtra("buyType");
        }
    }
    @Override
    public void initData() {
        Logger.d("getGoodsCoupon-->" + money);
        // TextUtils.equals accepts null, so a missing buyType simply takes the presenter path.
        if(TextUtils.equals(buyType,"shoppingCart")){
            getCarCoupon();
        }else{
            // token is kept by the base class; onActivityResult refreshes it before calling here
            // again.
            couponsPresenter.getGoodsCoupon(token,goodsId,money);
        }
    }
    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        mRecycleview.setPullRefreshEnabled(true);
        // Load-more is off because each query returns the whole list in one response.
        mRecycleview.setLoadMoreEnabled(false);
        mRecycleview.setOnRefreshListener(this);
        couponLstAdapter.setCouponItemListener(this);
    }
    @Override
    public void processClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.base_backleftnoright_leftRelayout:
                intent=new Intent();
                // With a selection the result carries couponId and money; otherwise RESULT_OK is
                // set with a fresh empty Intent.
                if(haveSelect){
                    intent.putExtra("couponId", couponId);
                    intent.putExtra("couponMoney", money);
                    setResult(RESULT_OK, intent);
                }else{
                    intent.putExtra("couponMoney", money);
                    setResult(RESULT_OK, new Intent());
                }
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it; the logic matches the header back button.
        Intent intent=new Intent();
        if(haveSelect){
            intent.putExtra("couponId", couponId);
            intent.putExtra("couponMoney", money);
            setResult(RESULT_OK, intent);
        }else{
            intent.putExtra("couponMoney", money);
            setResult(RESULT_OK, new Intent());
        }
        super.onBackPressed();
    }

    /**
     * Shows the loading overlay and starts its spinner; setDissmisDialog reverses both steps.
     */
    private void setShowDialog(){
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }
    private void setDissmisDialog(){
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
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

    @Override
    public void reLogin() {
        // Sends the user to LoginActivity with an empty loginType; request code 1001 brings
        // control back to onActivityResult, which re-runs the query.
        Intent intent = new Intent();
        SmallFeatureUtils.Toast("请重新登录");
        intent.putExtra("loginType","");
        intent.setClass(this, LoginActivity.class);
        startActivityForResult(intent,1001);
    }

    @Override
    public void showLstData(List lstData) {
        // The list is replaced rather than appended because every refresh re-runs the full query.
        totalList.clear();
        totalList.addAll(lstData);

        // Marks the row whose id equals couponId; for couponId "7" and rows with ids "3" and "7",
        // only the second row is selected. Flags are only ever set to true here.
        for (int i=0;i<totalList.size();i++) {
            ShappingCouponListInfo bean = totalList.get(i);
            if(bean!=null){
                if(bean.getId().equals(couponId)){
                    bean.setSelect(true);
                }
                totalList.set(i, bean);
            }
        }
        couponLstAdapter.setmDates(totalList);
        // Ends the pull-to-refresh animation, passing the number of rows now shown.
        mRecycleview.refreshComplete(totalList.size());
    }

    @Override
    public void showEmptyLst() {

    }

    @Override
    public void hideEmptyLst() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        token=preferenceUtil.getString("token");
        initData();
    }

    @Override
    public void onRefresh() {
        // Refresh uses the same query as initData, chosen by buyType.
        initData();
    }

    /**
     * Toggles the row at position. Turning it on records that coupon's money and closes the
     * screen; turning it off leaves the screen open.
     */
    @Override
    public void itemCoupon(String id, String money, int position) {
        boolean isHaveSelect=false;
        ShappingCouponListInfo bean = totalList.get(position);
        if(bean!=null){
            boolean isSelect = bean.isSelect();
            bean.setSelect(!isSelect);
            totalList.set(position, bean);
            isHaveSelect=!isSelect;
            // money is overwritten only when a coupon is switched on, so switching one off keeps
            // the last value.
            if(isHaveSelect) this.money=bean.getMoney();
        }
        couponLstAdapter.setmDates(totalList);

        // Example: tapping an unselected row flips isSelect false to true, so the activity
        // finishes with that id. Tapping the row preselected from couponId unselects it,
        // haveSelect becomes false, and the screen stays.
        haveSelect=isHaveSelect;
        if(haveSelect){
            couponId=id;
            Intent intent = new Intent();
            intent.putExtra("couponId", couponId);
            intent.putExtra("couponMoney", this.money);
            setResult(RESULT_OK, intent);
            AppManager.getAppManager().finishActivity(this);
        }
    }
    @Override
    protected void onDestroy() {
        // Lets the presenter release its work before the activity goes away.
        if (couponsPresenter != null) {
            couponsPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Cart path: posts token, goodsId and money to the cart coupon URL; tag(this) ties the request
     * to this activity, and NO_CACHE always hits the network.
     */
    private void getCarCoupon(){
        Map<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("goodsId", goodsId);
        params.put("money", money);
        Logger.d("getGoodsCoupon-->" + money);
        OkGo.<String>post(HttpUtils.getcarCouponUrl)
                .tag(this)
                .cacheKey("getcarCouponUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLstProgress();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The progress overlay is hidden first on success as well as on error.
                        hideLstProgress();
                        String errMsg = response.body();
                        Logger.json(errMsg);
                        JSONObject object;
                        try {
                            // The state field is read with org.json before any model parsing. Only
                            // "200" is parsed into CouponListBean, "204" goes to the empty path
                            // and "-1" to reLogin. Any other state does nothing, and malformed
                            // JSON only prints a stack trace.
                            object = new JSONObject(errMsg);
                            String state = object.optString("state");
                            if (state.equals("200")) {
                                CouponListBean couponBean = JSON.parseObject(errMsg, CouponListBean.class);
                                if (couponBean != null) {
                                    List<CouponListInfo> lstData = couponBean.getData();
                                    showLstData(lstData);
                                    // The size check runs after showLstData has already replaced
                                    // the rows.
                                    if (lstData.size() > 0) {
                                        hideEmptyLst();
                                    } else {
                                        showEmptyLst();
                                    }
                                }
                            }else if(state.equals("204")){
                                showEmptyLst();
                            }else if (state.equals("-1")) {
                                reLogin();
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

}
