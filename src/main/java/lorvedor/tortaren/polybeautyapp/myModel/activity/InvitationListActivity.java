/*
 * Shows the signed-in user's invited-friends list as a paged list with pull-to-refresh and
 * load-more. initViews binds views and wraps the adapter, initListener wires the list callbacks,
 * and initData shows a loading overlay and asks for page 1. onRefresh, onLoadMore and
 * onActivityResult all set or keep pageNum and then call getInviteLst, which posts the token and
 * page number and merges each successful page into invitelst before handing it to the adapter. The
 * shared pageNum field decides both which page is requested and whether a reply replaces or
 * extends the list.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.InvitationListAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.InviteLstBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.InviteLstData;
import lorvedor.tortaren.polybeautyapp.myModel.bean.InviteLstInfo;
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
 * 类描述：已邀请好友  InvitationListActivity
 */

public class InvitationListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Filled by ButterKnife.bind in initViews through the generated binding class, so these views
     * are null until then and must not be touched earlier.
     */
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    //页码
    private int pageNum = 1;
    /**
     * Holds the rows; it is wrapped by mLRecyclerViewAdapter, and the list view only ever sees the
     * wrapper.
     */
    private InvitationListAdapter invitationListAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager verLinlayout;
    /**
     * Accumulates every page received so far; it is cleared only when a page-1 reply succeeds, so
     * later pages append to it.
     */
    private List<InviteLstInfo> invitelst;
    /**
     * Full-screen loading overlay used only for the first load in initData; refresh and load-more
     * rely on the list's own indicators instead.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    /**
     * Makes the overlay visible and starts its spinner; both must be reversed by setDissmisDialog.
     */
    private void setShowDialog(){
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }
    /**
     * Called from both the success and the error callback, so the overlay hides whichever way the
     * first request ends.
     */
    private void setDissmisDialog(){
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_list;
    }

    @Override
    public void initViews() {
        // Must run first, since every following line uses a bound view.
        ButterKnife.bind(this);
        titleTxt.setText("已邀请好友");
        //设置头部到状态栏的margin值
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linearParams1.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(linearParams1);

        // Created here, before any request, because the success callback clears and appends to it.
        invitelst=new ArrayList<>();
        invitationListAdapter=new InvitationListAdapter(this);
        // The wrapper is what lets the LRecyclerView add its own refresh header and load-more
        // footer around the adapter's rows.
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(invitationListAdapter);
        verLinlayout=new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }


    @Override
    public void initListener() {
        // The click goes to this activity and reaches processClick.
        leftRelayout.setOnClickListener(this);
        mRecycleview.setPullRefreshEnabled(true);
        //底部加载更多是否可以用
        mRecycleview.setLoadMoreEnabled(true);
        // Both callbacks land on this activity's onRefresh and onLoadMore, which share pageNum
        // with getInviteLst.
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setOnLoadMoreListener(this);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success callback clear invitelst, so a refresh replaces the
        // list instead of appending to it.
        pageNum=1;
        getInviteLst();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request. On error it is lowered again, so the
        // next load-more asks for the same page.
        pageNum+=1;
        getInviteLst();
    }



    @Override
    public void initData() {
        // The overlay is shown before the request so it covers the screen until the first reply or
        // error hides it; pageNum is still 1 here.
        setShowDialog();
        getInviteLst();
    }

    @Override
    public void processClick(View view) {
        // Only the header's back area is handled; any other clicked view falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.base_backleftnoright_leftRelayout://头部左侧返回
                AppManager.getAppManager().finishActivity(this);
                break;
        }

    }

    /**
     *邀请好友列表
     */
    private void getInviteLst(){
        // The server is sent the token and the page number as strings, for example page "3" after
        // two load-mores.
        Map<String, String> inviteparams = new HashMap<>();
        inviteparams.put("token", token);
        inviteparams.put("page", String.valueOf(pageNum));
        // If the request fails, the response cached under "getInviteLst" is read instead. That key
        // is the same for every page number, so a cached reply is handled as the failure it is.
        OkGo.<String>post(HttpUtils.getInviteListUrl)
                .tag(this)
                .cacheKey("getInviteLst")            //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)//请求失败时读取缓存
                .params(inviteparams)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络异常");
                        setDissmisDialog();
                        // The guard keeps pageNum at 1 or more, so a failed first load or refresh
                        // still asks for page 1 next time.
                        if(pageNum>1){
                            pageNum-=1;
                        }
                        // Called on the error path as well as on success, so the pull or load-more
                        // indicator stops either way.
                        mRecycleview.refreshComplete(10);
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // A cached reply is routed through onError, so it shows the network toast
                        // and rolls pageNum back instead of showing stored rows.
                        onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        //返回结果
                        String result = response.body();
                        Logger.json(result);
                        Logger.d(result);
                        setDissmisDialog();
                        // Only a page-1 reply clears the list, and it does so before parsing; if
                        // parsing then fails, the screen keeps the old rows until setmDates is
                        // next called.
                        if(pageNum==1){
                            invitelst.clear();
                        }
                        mRecycleview.refreshComplete(10);
                        try {
                            // Building the org.json object first makes a malformed body throw
                            // JSONException and skip everything below; fastjson then maps the same
                            // text onto InviteLstBean.
                            JSONObject pagegetInviteLstLstjsonObject = new JSONObject(result);
                            if (pagegetInviteLstLstjsonObject != null) {
                                InviteLstBean getInviteLstBean = JSON.parseObject(result, InviteLstBean.class);
                                if(getInviteLstBean!=null){
                                    InviteLstData inviteLstData=getInviteLstBean.getData();
                                    if(inviteLstData!=null){
                                        // The state is read from the nested data object, not from
                                        // the top level of the reply.
                                        String state=inviteLstData.getState();
                                        if(state.equals("200")){
                                            List<InviteLstInfo> lstInfos=inviteLstData.getData();
                                            // An empty or missing page adds nothing, but the
                                            // no-more flag and the adapter update below still run.
                                            if(lstInfos!=null&&lstInfos.size()>0){
                                                invitelst.addAll(lstInfos);
                                            }

                                            // getPage() is treated as the last page number. For
                                            // example, page 3 with pageNum 2 keeps load-more on,
                                            // but pageNum 3 marks no more.
                                            if(inviteLstData.getPage()>pageNum){
                                                mRecycleview.setNoMore(false);
                                            }else{
                                                mRecycleview.setNoMore(true);
                                            }
                                            // The same list instance is passed on every page, so
                                            // the adapter always receives the full accumulated
                                            // list.
                                            invitationListAdapter.setmDates(invitelst);
                                        }else
                                        if(state.equals("-1")) {//未登录
                                            SmallFeatureUtils.Toast("请重新登录");
                                            Intent loginintent = new Intent();
                                            loginintent.putExtra("loginType", "");
                                            loginintent.setClass(InvitationListActivity.this, LoginActivity.class);
                                            startActivityForResult(loginintent, 1001);
                                        }

                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                });

    }

    /**
     * Runs for any result, including a cancelled login. It re-reads the token from preferences and
     * requests the current pageNum again only when the token has changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String newToken=preferenceUtil.getString("token");
        if(TextUtils.equals(newToken, token)){
            return;
        }
        // The field is updated before the call so the new request sends the new token; pageNum is
        // left as it was, so page 1 replaces the list and a later page appends to it.
        token=newToken;
        getInviteLst();
    }
}
