/*
 * Shows the user's card bag as a grouped list of card types, where each group can open to list the
 * cards it holds. getMainCardLstUrl posts the token, the page number and, when one is set, the
 * selected type's mid. On page 1 it rebuilds cardtypeList; on later pages it appends. It then
 * recomputes every group's open flag and hands the list to GroupedListAdapter. A header click
 * closes an open group locally or reloads with that group selected, and a child click opens
 * PackageDetailsActivity. Refresh and the return from login reset both pageNum and listidStr;
 * load-more only advances pageNum.
 */
package lorvedor.tortaren.polybeautyapp.myModel.mybag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MainCardBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MainCardData;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MainCardList;
import lorvedor.tortaren.polybeautyapp.myModel.bean.Pcardinfo;
import lorvedor.tortaren.polybeautyapp.myModel.mybag.adapter.GroupedListAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.mybag.adapter.GroupedRecyclerViewAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.mybag.holder.BaseViewHolder;
import lorvedor.tortaren.polybeautyapp.myModel.mybag.widget.StickyHeaderLayout;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBagActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.activity_mybag_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_mybag_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_mybag_msgLinlayout)
    LinearLayout msgLinlayout;
    @BindView(R.id.activity_mybag_mRecyclerView)
    RecyclerView cardTypeRecyclerView;
    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView nodataTxt;
    @BindView(R.id.activity_mybag_mStickylayout)
    StickyHeaderLayout mStickylayout;

    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;     //旋转加载动画
    @BindView(R.id.activity_mybag_loadProgress)
    RotationLoadingView loadProgress;       //加载提示的旋转动画

    private LinearLayoutManager verlinlayoutManager;

    /**
     * Backing list handed to the adapter after each load or toggle. Header and child clicks index
     * into it with the adapter's group positions, so it must keep the same order as the adapter's
     * groups.
     */
    private List<MainCardList> cardtypeList;

    private GroupedListAdapter groupedListAdapter;


    /**
     * Set from the card rule of each successful 200 response and passed to
     * CardUseinstructActivity; it is null until the first such response.
     */
    private String cardRuleUrl;//使用说明接口;
    /**
     * Sent as "mid" only when not empty. After each load, the group whose mid equals this value is
     * forced open.
     */
    private String listidStr="";//卡类型id
    /**
     * A value of 1 makes the success handler clear cardtypeList before adding; any higher value
     * appends to the list.
     */
    private  int pageNum=1;//默认第一页

    //默认显示加载框
    private void preLoadingLayout() {

        // Full-page loading layout, used for the first load and for the reload after returning
        // from login; both response handlers hide it.
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();

    }

    //加载数据完成后，隐藏加载框
    private void loseLoadingLayout() {

        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);

    }

    //加载提示框
    private void showLoadDialog(){
        // Smaller spinner, shown only while a header click reloads the list; both response
        // handlers hide it together with the full-page layout.
        loadProgress.setVisibility(View.VISIBLE);
        loadProgress.startRotationAnimation();
    }
    private void dissmisLoadDialog(){
        loadProgress.setVisibility(View.GONE);
        loadProgress.stopRotationAnimation();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bag;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        AppManager.getAppManager().addCardOperatesActivity(this);
        // The status-bar height becomes the header's top margin so the header sits below the
        // status bar. The cast requires the header's parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        params1.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(params1);//手机型号对应高度不同

        cardtypeList = new ArrayList<>();
        verlinlayoutManager = new LinearLayoutManager(MyBagActivity.this);
        verlinlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cardTypeRecyclerView.setLayoutManager(verlinlayoutManager);

        groupedListAdapter = new GroupedListAdapter(this);
        cardTypeRecyclerView.setAdapter(groupedListAdapter);
        mStickylayout.setSticky(true);
        nodataTxt.setText("您目前没有任何卡包");
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        msgLinlayout.setOnClickListener(this);


        groupedListAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {

                // Ignores clicks that arrive before any load has filled the list.
                if (cardtypeList != null && cardtypeList.size() > 0) {
                    MainCardList cardList = cardtypeList.get(groupPosition);
                    //折叠或展开操作
                    boolean select = cardList.isCardselect();
                    // An open group is closed without a request. b is true here, so the flag
                    // becomes false, and the whole list is handed back so the adapter redraws that
                    // group without its cards.
                    if (select) {//已经选中，即为展开状态，点击要关闭展开
                        boolean b = cardList.isCardselect();
                        cardList.setCardselect(b?false:true);
                        cardtypeList.set(groupPosition, cardList);
                        groupedListAdapter.setCardTypeList(cardtypeList);
                    } else {//不是选中状态，即为关闭的状态，点击展开
                        //加载   mid ：卡类型id
                        // token ：用户标识

                        int psum=cardList.getPsum();//此参数是判断该卡是否还有卡套
                        // With a nonzero psum the request restarts at page 1 with this group's
                        // mid, so the list is rebuilt and this group is forced open once the
                        // response arrives. A zero psum opens the empty bag screen and leaves the
                        // list as it is.
                        if(psum!=0){//存在卡套
                            listidStr=cardList.getMid();
                            showLoadDialog();
                            pageNum=1;
                            getMainCardLstUrl();
                        }else{
                            //跳转到空卡包界面
                            Intent intent = new Intent();
                            intent.setClass(MyBagActivity.this, MyEmptybagActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        //点击子项跳转到卡详情
        groupedListAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

                 MainCardList mainCardList=null;
                 // The lookup is wrapped so that an out-of-range position leaves the value null
                 // and the click does nothing.
                 try {
                     mainCardList= cardtypeList.get(groupPosition);
                 }catch (Exception e){

                 }
                if(mainCardList!=null){
                    String mainMid=mainCardList.getMid();
                    List<Pcardinfo> pcardinfoList = mainCardList.getPcardinfo();
                    String maincardId=mainCardList.getId();//卡类型的id
                    if(pcardinfoList!=null){
                        Pcardinfo pcardinfo=null;
                        try {
                            pcardinfo = pcardinfoList.get(childPosition);
                        }catch (Exception e){

                        }
                        if(pcardinfo!=null){
                            String pcardmid=pcardinfo.getMid();

                            //得到mid
                            String finalMid=null;

                            // finalMid starts null. It takes the group's mid when the child's mid
                            // is empty, and the child's mid when the group's mid is empty. For
                            // example, a child mid of "" and a group mid of "7" give "7".
                            if(TextUtils.isEmpty(pcardmid)){
                                finalMid=mainMid;
                            }
                            if(TextUtils.isEmpty(mainMid)){
                                finalMid=pcardmid;
                            }
                            //来自id
                            String pcardid=pcardinfo.getC_id();

                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("maincardId",maincardId);
                            bundle.putSerializable("pcardinfo", pcardinfo);
                            bundle.putString("mid", finalMid);
                            bundle.putString("pid", pcardid);
                            // The extras are nested in a Bundle under the key "bundle", so the
                            // receiver has to read that bundle to reach maincardId, pcardinfo, mid
                            // and pid.
                            intent.putExtra("bundle", bundle);
                            intent.setClass(MyBagActivity.this, PackageDetailsActivity.class);
                            startActivity(intent);
                        }

                    }

                }



            }
        });




    }

    @Override
    public void initData() {
        // The first load runs with pageNum 1 and an empty listidStr, so no mid is sent and the
        // full list is requested.
        preLoadingLayout();
        getMainCardLstUrl();
    }

    @Override
    public void processClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.activity_mybag_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_mybag_msgLinlayout:
                // cardRuleUrl is still null if no load has succeeded yet.
                intent.putExtra("cardRuleUrl", cardRuleUrl);
                intent.setClass(MyBagActivity.this, CardUseinstructActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void getMainCardLstUrl() {//获取卡类型列表

        // The token is read again on every request, so a login that happened in between is picked
        // up.
        token = preferenceUtil.getString("token");
        Map<String, String> paramsMap = new HashMap<>();
        // mid is sent only while a group is selected. Refresh and the post-login reload clear
        // listidStr, so the full list is requested.
        if(!TextUtils.isEmpty(listidStr)){
            paramsMap.put("mid",listidStr);//卡类型id
        }
        paramsMap.put("token", token);
        paramsMap.put("page", String.valueOf(pageNum));
        // NO_CACHE sends every call to the network instead of answering from the cache.
        OkGo.<String>post(HttpUtils.getMainCardLstUrl)
                .tag(MyBagActivity.this)
                .cacheKey("getMainCardLstUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                        dissmisLoadDialog();
                        loseLoadingLayout();
                        // Failure hides both spinners and shows the empty view, even when items
                        // from earlier loads are still listed.
                        nodataLinLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dissmisLoadDialog();
                        loseLoadingLayout();
                        String result = response.body();
                        // Every occurrence of "state" in the body is rewritten, not only the key,
                        // so the status check below reads "status". Any other key or value that
                        // contains that text changes before parsing as well.
                        result = result.replace("state","status");
                        Logger.d(result);
                        // Page 1 replaces the list; later pages add to what is already there.
                        if(pageNum==1){
                            if(cardtypeList !=null){
                                cardtypeList.clear();
                            }
                        }
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            String state = jsonObject.optString("status");//200：正常，400：已经是最后一页，-1:重新登录
                            if (state.equals("200")) {

                                // The body is parsed twice: org.json reads only the status, and
                                // fastjson maps the whole body onto MainCardBean.
                                MainCardBean mainCardBean = JSON.parseObject(result, MainCardBean.class);
                                if (mainCardBean != null) {
                                    MainCardData mainCardData = mainCardBean.getData();
                                    if (mainCardData != null) {
                                        cardRuleUrl = mainCardData.getCardRule();
                                        List<MainCardList> cardTypeList = mainCardData.getList();
                                        //刷新卡种类列表数据
                                        cardtypeList.addAll(cardTypeList);

                                        //刷新子列表（卡种）的展开状态
                                        if (cardtypeList != null && cardtypeList.size() > 0) {
                                            // Open state after each load: the group whose mid
                                            // equals listidStr is always open. Any other group is
                                            // open only if the response already carried cards for
                                            // it.
                                            for (int i = 0; i < cardtypeList.size(); i++) {
                                                // Example: with listidStr "A", group A with no cards
                                                // is opened, group B with 2 cards is opened, and
                                                // group C with no cards is closed.
                                                MainCardList cardList = cardtypeList.get(i);
                                                if(cardList!=null){
                                                    String mainId=cardList.getMid();
                                                    if(!TextUtils.equals(MyBagActivity.this.listidStr,mainId) ){
                                                        List<Pcardinfo> pcardinfoList = cardList.getPcardinfo();
                                                        if(pcardinfoList==null || pcardinfoList.size()==0){
                                                            cardList.setCardselect(false);//设置选中状态
                                                        }else{
                                                            cardList.setCardselect(true);//设置选中状态
                                                        }
                                                    }else{
                                                        cardList.setCardselect(true);//设置选中状态
                                                    }

                                                }

                                                cardtypeList.set(i,cardList);
                                            }
                                        }



                                        int maxPage = mainCardData.getTotalPage();
                                        if (maxPage >= pageNum) {

                                        }
                                        // The whole accumulated list is handed to the adapter, not
                                        // only the new page.
                                        groupedListAdapter.setCardTypeList(cardtypeList);

                                        // After a 200 response, the empty view shows only when
                                        // nothing was accumulated across pages.
                                        if (cardtypeList.size() == 0) {
                                            nodataLinLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            nodataLinLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }

                            }else if(state.equals("400")){//已经是最后一页
                                // On page 1, a 400 means there are no cards at all, so the empty
                                // view shows. On a later page it only marks the end, and the items
                                // already listed stay.
                                if (pageNum != 1) {
                                    nodataLinLayout.setVisibility(View.GONE);
                                } else {
                                    nodataLinLayout.setVisibility(View.VISIBLE);
                                }
                            }else if(state.equals("-1")){//重新登录
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent=new Intent();
                                intent.setClass(MyBagActivity.this, LoginActivity.class);
                                // Whatever the login screen returns, onActivityResult reloads the
                                // list.
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pageNum=1;
        listidStr="";
        token = preferenceUtil.getString("token");
        preLoadingLayout();
        getMainCardLstUrl();
    }

    @Override
    public void onRefresh() {
         // Resets the same state as the post-login path, but shows no loading layout.
         pageNum=1;
         listidStr="";
        getMainCardLstUrl();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, so the success handler appends. listidStr is kept,
        // so the selected group's mid is sent again.
        pageNum++;
        getMainCardLstUrl();
    }

}
