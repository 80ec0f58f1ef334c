/*
 * Shows the user's withdrawal bank cards and lets them add, delete or pick one.
 * DistributeLstViewPresenterImpl loads the list and reports back through the DistributeLstView
 * methods implemented here (list data, empty state, progress, paging, re-login). Adding a card or
 * logging in is started with request code 1001, and any returning result reloads the list with a
 * fresh token. Deleting posts straight to the server and, on success, reloads the list. Tapping a
 * card returns its display text and id to the calling screen with RESULT_OK and closes this
 * screen.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.DistributeLstView;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter.BankCardLstItemAdapter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BankListData;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.DistributeLstViewPresenter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.presenterImpl.DistributeLstViewPresenterImpl;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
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
 * 提现行管理(绑定银行卡)
 */
public class BankCardManagementActivity extends BaseActivity implements OnItemClickListener,OnRefreshListener,
        DistributeLstView,BankCardLstItemAdapter.BankCardEditDelete{
    @BindView(R.id.activity_bankcardmanager_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_bankcardmanager_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_bankcardmanager_addBankRelayout)
    RelativeLayout addBankRelayout;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    @BindView(R.id.activity_bankcardmanager_addCardTxt)
    TextView addCardTxt;

    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataImg)
    ImageView nodataImg;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView nodataTxt;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    /**
     * Holds every loaded row across pages and is the same list handed to the adapter; onItemClick
     * indexes it by the tapped position and expects BankListData entries.
     */
    private List<Object> totalList;
    /**
     * Only read in this class, so the first load, pull-to-refresh, reloads after a result and
     * reloads after a delete all request page 1.
     */
    private int  pageNum=1;
    private DistributeLstViewPresenter lstViewPresenter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager verLinlayout;
    private BankCardLstItemAdapter cardLstItemAdapter;


    //===============空布局===========================
    private void showEmpty() {
        // The placeholder image is sized by ImageUtils before the empty layout is made visible.
        ImageUtils.setEmptyImgWH(nodataImg);
        nodataLinLayout.setVisibility(View.VISIBLE);
        nodataTxt.setText("您还没有提现银行卡！");
    }
    private void hideEmpty() {
        nodataLinLayout.setVisibility(View.GONE);
    }
    /**
     * 开启滚动加载进度条
     */
    private void setShowDialog() {
        // Pairs with a list request; the overlay is hidden again when the presenter calls
        // hideProgress.
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }
    /**
     * 关闭滚动条加载进度条
     */
    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE );
        mProgressView.stopRotationAnimation();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard_management;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Pushes the header down by the status bar height so it starts below the status bar; the
        // cast assumes the header's parent is a LinearLayout, otherwise it throws
        // ClassCastException.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linearParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(linearParams);

        // The presenter receives this activity as its DistributeLstView, which is how the list
        // callbacks below are reached.
        lstViewPresenter=new DistributeLstViewPresenterImpl(this);
        totalList=new ArrayList<>();
        verLinlayout=new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        cardLstItemAdapter =new BankCardLstItemAdapter(this);
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(cardLstItemAdapter);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);

        // The activity is the click listener for the back area and both add-card views;
        // processClick tells them apart by view id.
        leftRelayout.setOnClickListener(this);
        addCardTxt.setOnClickListener(this);
        addBankRelayout.setOnClickListener(this);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        // Delete taps in adapter rows come back through deleteBankCard.
        cardLstItemAdapter.setBankCardEditDelete(this);

    }

    @Override
    public void initData() {
        // The first load shows the centred loading overlay; pull-to-refresh relies on the list's
        // own header instead.
        setShowDialog();
        lstViewPresenter.getBankLst(token,pageNum);
    }

    @Override
    public void processClick(View view) {
        Intent intent=new Intent();
        switch (view.getId()){
            case  R.id.activity_bankcardmanager_leftRelayout:   //返回
                AppManager.getAppManager().finishActivity(this);

                break;
            case  R.id.activity_bankcardmanager_addBankRelayout:    //添加银行卡
            case  R.id.activity_bankcardmanager_addCardTxt:         //添加银行卡
                intent.setClass(this,AddCardbankActivity.class);
                // Request code 1001 is also used for the login screen; onActivityResult does not
                // check it and always reloads, so a newly added card appears on return.
                startActivityForResult(intent,1001);
                break;
        }
    }

    @Override
    public void onRefresh() {
        lstViewPresenter.getBankLst(token,pageNum);
    }

    @Override
    public void hideProgress() {
        setDissmisDialog();
    }

    @Override
    public void showNoInetErrorMsg() {
        SmallFeatureUtils.Toast("网络不给力，加载失败");
        // Ends the pull-refresh state so the header does not keep spinning after a failed request.
        mRecycleview.refreshComplete(10);
    }

    @Override
    public void reLogin() {
        Intent intent=new Intent();
        // LoginActivity gets an empty loginType; when it returns, onActivityResult picks up the
        // stored token and reloads.
        intent.putExtra("loginType","");
        intent.setClass(this, LoginActivity.class);
        startActivityForResult(intent,1001);
    }

    @Override
    public void showLstData(List lstData, final int page) {
        // Page 1 replaces the whole list, so a reload after a delete drops the removed card
        // instead of appending duplicates.
        if (page ==1){
            totalList.clear();
        }
        totalList.addAll(lstData);
        mRecycleview.refreshComplete(10);
        cardLstItemAdapter.setLstDates(totalList);
    }

    @Override
    public void showEmptyView() {
        showEmpty();
    }

    @Override
    public void hideEmptyView() {
        hideEmpty();
    }

    @Override
    public void showNomoreData(int page, int totalPage) {
        if (page >=totalPage){
            mRecycleview.setNoMore(false);
        }else {
            mRecycleview.setNoMore(true);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The token is re-read because a login may have stored a new one; requestCode and
        // resultCode are not checked, so cancelling either screen also triggers a reload.
        token=preferenceUtil.getString("token");
        lstViewPresenter.getBankLst(token,pageNum);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent=new Intent();
        // A failed cast or an out-of-range position is swallowed and leaves bankLstData null, so
        // that tap does nothing.
        BankListData bankLstData = null;
        try {
             bankLstData= (BankListData) totalList.get(position);
        }catch (Exception e){}

        if (bankLstData != null) {
            String bankName = bankLstData.getBank_name();
            String bank_number = bankLstData.getBank_number();
            String bankId = bankLstData.getBank_id();
            // bankInfo is the bank name and card number joined with no separator; the caller
            // receives it and bankId under RESULT_OK before this screen finishes.
            intent.putExtra("bankInfo", bankName + bank_number);
            intent.putExtra("bankId", bankId);
            setResult(RESULT_OK, intent);
            AppManager.getAppManager().finishActivity(this);
        }

    }

    @Override
    public void deleteBankCard(String id) {
        deleteBankCardUrl(id);
    }
    //删除提现银行卡
    private void deleteBankCardUrl(String bankId) {
        // The form body carries the session token from BaseActivity and the card id supplied by
        // the adapter row.
        Map<String,String> params=new HashMap<String,String>();
        params.put("token",token);
        params.put("id",bankId);
        // NO_CACHE sends the delete to the server without reading or writing OkGo's cache.
        OkGo.<String>post(HttpUtils.getBankDelUrl)
                .tag(this)
                .cacheKey("addbankAddUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.e(body);
                        JSONObject jsonObject;
                        Intent   intent =new Intent();
                        try {
                            jsonObject=new JSONObject(body);
                            if (jsonObject != null) {
                                // state is compared as a string: "200" is success, "-1" means log
                                // in again, and anything else shows msg. optString yields "" when
                                // a key is absent, which falls into the else branch.
                                String code = jsonObject.optString("state");
                                String msgGet = jsonObject.optString("msg");
                                if (code.equals("200")) {
                                    // Success shows the overlay and reloads page 1; the deleted
                                    // card disappears when showLstData replaces the list.
                                    setShowDialog();
                                    lstViewPresenter.getBankLst(token,pageNum);

                                } else if (code.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(BankCardManagementActivity.this, LoginActivity.class);
                                    intent.putExtra("loginType","");
                                    // Uses the same request code 1001, so the list is refreshed
                                    // after the login screen returns.
                                    startActivityForResult(intent, 1001);
                                } else {
                                    SmallFeatureUtils.Toast(msgGet);
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only printed; the user sees no
                            // message and the list is unchanged.
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failure only shows a toast; the list keeps its current rows.
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }
                });
    }
}
