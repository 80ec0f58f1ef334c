/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list and lets the user add, edit,
 * delete or set a default address, or pick one to return to the calling screen. List loading goes
 * through DeliveryAdressLstPresenter, which calls back into the view methods here (showProgress,
 * showData, showNomoreData, showEmptyView, reLogin). Delete and set-default are posted directly
 * with OkGo. The add, edit and login screens are all started with request code 1001, and any
 * result coming back reloads the list with a freshly read token. Tapping a row puts its name,
 * phone, id and combined address into the result and finishes.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.shopmallModel.EvaluationLstView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.DeliveryAdressLstItemAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.OrderAddressData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.DeliveryAdressLstPresenter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl.DeliveryAdressLstPresenterImpl;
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
 * 类名称：DeliveryAddressActivity
 * 类描述：地址选择列表
 */

public class DeliveryAddressActivity extends BaseActivity implements OnItemClickListener, OnRefreshListener, EvaluationLstView, DeliveryAdressLstItemAdapter.DeliveryAdressEditDelete {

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
    @BindView(R.id.fragment_appoint_emptyshowLin)
    LinearLayout emptyshowLin;
    @BindView(R.id.fragment_appoint_emptyImg)
    ImageView emptyImg;
    @BindView(R.id.fragment_appoint_emptyTxt)
    TextView emptyTxt;
    @BindView(R.id.fragment_appoint_goappointtTxt)
    TextView goappointtTxt;
    @BindView(R.id.activity_orderdetails_addnewAdressTxt)
    TextView addnewAdressTxt;
    /**
     * Overlay spinner used only while a delete or set-default request is in flight; it is separate
     * from mProgressView, which tracks list loads.
     */
    @BindView(R.id.activity_orderdetails_rotationLoadView)
    RotationLoadingView rotationLoadView;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private DeliveryAdressLstPresenter adressLstPresenter;
    private DeliveryAdressLstItemAdapter lstItemAdapter;
    /**
     * Accumulated rows handed to lstItemAdapter. onItemClick indexes into this list by position,
     * so it must stay in step with what the adapter shows.
     */
    private List<Object> allAdressLst;
    private LinearLayoutManager verLinlayout;
    /**
     * Page passed to every list request; this class only ever sets it to 1.
     */
    private int pageNum = 1;
    /**
     * Set to false while an address operation is pending and back to true in both of its
     * callbacks, so taps during a request are dropped rather than queued.
     */
    private boolean canClick = true;

    public void showLoadingDialog() {
        rotationLoadView.setVisibility(View.VISIBLE);
        rotationLoadView.startRotationAnimation();
    }

    public void setDialogDissmis() {
        rotationLoadView.stopRotationAnimation();
        rotationLoadView.setVisibility(View.GONE);
    }

    /**
     * Driven by the presenter through showProgress and hideProgress during list loads.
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
        return R.layout.activity_delivery_address;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // marginTop is inherited; the header is pushed down by the status bar height. The cast
        // requires headRelayout's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        lineParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(lineParams);

        titleTxt.setText("地址管理");
        emptyTxt.setText("您还没有添加收货地址");
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        goappointtTxt.setText("添加地址");
        // The empty panel shows only its image; its text and action label are set but stay hidden.
        emptyTxt.setVisibility(View.GONE);
        goappointtTxt.setVisibility(View.GONE);

        lstItemAdapter = new DeliveryAdressLstItemAdapter(this);
        // The wrapper lets LRecyclerView add its refresh header and footer. Click positions
        // reported through it are used directly as indexes into allAdressLst.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(lstItemAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

        allAdressLst = new ArrayList<>();
        // The presenter takes this activity as its view interface, so the callback methods below
        // drive the UI for every list load.
        adressLstPresenter = new DeliveryAdressLstPresenterImpl(this);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        addnewAdressTxt.setOnClickListener(this);
        // The item adapter reports edit, delete and set-default taps back through this activity's
        // DeliveryAdressEditDelete methods.
        lstItemAdapter.setAdressEditDelete(this);

        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        adressLstPresenter.getEvaluationLstData(pageNum, token);
    }

    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        // Only the back bar and the add-address label are registered as click targets, and these
        // are the only two ids handled here.
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_orderdetails_addnewAdressTxt:
                intent.setClass(this, EditDeliveryAddressActivity.class);
                // Request code 1001 is shared with editing and login. onActivityResult does not
                // inspect it, so returning from any of these screens reloads the list.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showProgress() {
        setShowDialog();
    }

    @Override
    public void hideProgress() {
        setDissmisDialog();
    }

    @Override
    public void showNoInetErrorMsg() {
        SmallFeatureUtils.Toast("网络不给力，加载失败");
        // Ends the pull-to-refresh state so that a failed load does not leave the header spinning.
        mRecycleview.refreshComplete(10);
    }

    @Override
    public void showEmptyView() {
        emptyshowLin.setVisibility(View.VISIBLE);
    }

    @Override
    public void hintEmptyView() {
        emptyshowLin.setVisibility(View.GONE);
    }

    @Override
    public void reLogin() {
        Intent intent = new Intent();
        intent.putExtra("loginType", "");
        intent.setClass(this, LoginActivity.class);
        // Started for a result with code 1001, so returning from login re-reads the token and
        // reloads the list through onActivityResult.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showData(List<Object> list, int resultSize) {
        // A resultSize of 1 empties the accumulated rows before appending, and any other value
        // appends. Example: with 2 rows held, a call with 3 rows and resultSize 1 leaves 3 rows;
        // the same call with resultSize 2 leaves 5.
        if (resultSize == 1) {
            allAdressLst.clear();
        }
        mRecycleview.refreshComplete(10);
        // A null list adds nothing, but the adapter is still refreshed, so a cleared list shows as
        // empty.
        if (list != null) {
            allAdressLst.addAll(list);
        }
        lstItemAdapter.setLstDates(allAdressLst);
    }

    @Override
    public void showNomoreData(int result, int pageSize) {
        // More pages are assumed only when result strictly exceeds pageSize. For example, result
        // 12 with pageSize 10 keeps loading enabled, while result 10 marks the end.
        if (result > pageSize) {
            mRecycleview.setNoMore(false);
        } else {
            mRecycleview.setNoMore(true);
        }
    }

    @Override
    public void onDestroy() {
        // Lets the presenter release its work before the activity is torn down; the null check
        // covers a destroy that happens before initViews ran.
        if (adressLstPresenter != null) {
            adressLstPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are ignored, so every return, including a cancelled one,
        // re-reads the stored token and reloads the list. A login may have replaced the token.
        token = preferenceUtil.getString("token");
        adressLstPresenter.getEvaluationLstData(pageNum, token);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1.
        pageNum = 1;
        adressLstPresenter.getEvaluationLstData(pageNum, token);
    }

    @Override
    public void editAdress(Bundle bundle) {
        Intent intent = new Intent();
        // The bundle from the item adapter is forwarded unchanged under the key "bundle" for the
        // edit screen.
        intent.putExtra("bundle", bundle);
        intent.setClass(this, EditDeliveryAddressActivity.class);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void deleteAdress(String adressId) {
        setAddressOperatingUrl("del", adressId);
    }

    @Override
    public void setDefaultAdress(String adressId) {
        setAddressOperatingUrl("default", adressId);
    }

    private void setAddressOperatingUrl(final String typeStr, String adressId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", typeStr);
        params.put("token", token);
        params.put("addressId", adressId);

        // While a request is pending the call does nothing, so a second tap is dropped rather than
        // retried; the params built above are discarded.
        if (canClick) {
            showLoadingDialog();
            canClick = false;
            // Tagged with this activity so OkGo requests can be cancelled by that tag. NO_CACHE
            // makes every operation go to the server.
            PostRequest<String> request = OkGo.<String>post(HttpUtils.setAddressOperatingUrl)
                    .tag(this)
                    .cacheMode(CacheMode.NO_CACHE)
                    .params(params);
            request.execute(new StringCallback() {
                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    super.onError(response);
                    SmallFeatureUtils.Toast("网络不给力，加载失败");
                    canClick = true;
                    setDialogDissmis();
                }

                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    // The flag and overlay are reset before parsing, so they are restored even
                    // when the body turns out to be malformed.
                    canClick = true;
                    setDialogDissmis();
                    String results = response.body();
                    com.orhanobut.logger.Logger.json(results);
                    Intent intent = new Intent();
                    try {
                        JSONObject jsonObject = new JSONObject(results);
                        String state = jsonObject.optString("state");
                        // A state other than "200" or "-1", including a missing one, falls through
                        // both branches. Nothing is shown and the list is not reloaded.
                        if (state.equals("200")) {
                            if (typeStr.equals("del")) {
                                SmallFeatureUtils.Toast("删除成功");
                            } else {
                                SmallFeatureUtils.Toast("修改成功");
                            }
                            // Reloads the same page so that a deleted row disappears or the new
                            // default shows.
                            adressLstPresenter.getEvaluationLstData(pageNum, token);
                        } else if (state.equals("-1")) {
                            SmallFeatureUtils.Toast("请重新登录");
                            intent.putExtra("loginType", "");
                            intent.setClass(DeliveryAddressActivity.this, LoginActivity.class);
                            // Uses request code 1001 so the list reloads once login returns.
                            startActivityForResult(intent, 1001);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                        // A body that is not valid JSON shows the network error toast and still
                        // reloads the list.
                        adressLstPresenter.getEvaluationLstData(pageNum, token);
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // The position indexes allAdressLst directly, and the cast assumes every row is an
        // OrderAddressData.
        OrderAddressData addressData = (OrderAddressData) allAdressLst.get(position);
        if (addressData != null) {
            String name = addressData.getName();
            String phone = addressData.getPhone();
            String city = addressData.getCity();
            String address = addressData.getAddress();
            String id = addressData.getId();
            // Missing parts become empty so the concatenation never contains the text "null". For
            // example, city "A" with no address gives "A".
            if (TextUtils.isEmpty(city)) {
                city = "";
            }
            if (TextUtils.isEmpty(address)) {
                address = "";
            }
            String detailAdress = city + address;

            intent.putExtra("nameStr", name);
            intent.putExtra("phoneStr", phone);
            intent.putExtra("adressId", id);
            intent.putExtra("detailAdress", detailAdress);
            // A null row skips setResult, so the caller only receives RESULT_OK when an address
            // was chosen. The screen finishes either way.
            setResult(RESULT_OK, intent);
        }
        AppManager.getAppManager().finishActivity(this);
    }
}
