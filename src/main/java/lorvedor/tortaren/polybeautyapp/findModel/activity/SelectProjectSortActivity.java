/*
 * Shows a vertical list of project categories fetched from the server and returns the category the
 * user taps to the activity that started it. initViews builds the header and the list, and
 * initData then posts the request. Both the cached and the network callbacks append the parsed
 * categories to mDateLst and pass that list to the adapter. A "-1" state opens LoginActivity for a
 * result, and onActivityResult fetches again once the stored token has changed. Tapping a category
 * with a non-empty id sets RESULT_OK with sortName and sortID extras and finishes the screen.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.findModel.adapter.ProjectSortLstAdapter;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindSortBean;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindSortInfo;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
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
 * 项目所有分类
 */
public class SelectProjectSortActivity extends BaseActivity implements ProjectSortLstAdapter.OnItemClickListener {

    /**
     * Filled by SelectProjectSortActivity_ViewBinding when ButterKnife.bind runs in initViews, and
     * null until then, like the other bound views below.
     */
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;

    @BindView(R.id.activity_selectprojectsort_mRecycleView)
    RecyclerView mRecycleView;
    /**
     * Created in initViews, and initListener dereferences it, so initListener must run after
     * initViews.
     */
    private ProjectSortLstAdapter projectSortLstAdapter;
    /**
     * Holds every category appended by the response callbacks and is passed whole to the adapter
     * after each response.
     */
    private  List<FindSortInfo>mDateLst;
    private LinearLayoutManager verLinlayout;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_projectsort;
    }

    @Override
    public void initViews() {
        // Binding must come first, because every @BindView field used below is null until this
        // call.
        ButterKnife.bind(this);
        titleTxt.setText("写心得");
        titleTxt.setTextColor(Color.parseColor("#333333"));
        // Pushes the header down by the status bar height, so a 24-pixel status bar gives a
        // 24-pixel top margin. The cast requires the header's parent to be a LinearLayout.
        marginTop= SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0,marginTop,0,0);
        headRelayout.setLayoutParams(layoutParams);
        mDateLst=new ArrayList<>();

        projectSortLstAdapter=new ProjectSortLstAdapter(this);
        verLinlayout=new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(verLinlayout);
        mRecycleView.setAdapter(projectSortLstAdapter);
    }

    @Override
    public void initListener() {
      // The activity itself is the click listener, so taps on the back area arrive in
      // processClick.
      leftRelayout.setOnClickListener(this);
      projectSortLstAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
     getFindtypeList();
    }

    @Override
    public void processClick(View v) {
       // Only the back area is handled. It closes this screen through AppManager without calling
       // setResult, so the caller gets the default canceled result.
       switch (v.getId()){
           case R.id.base_backleftnoright_leftRelayout:
               AppManager.getAppManager().finishActivity(this);
               break;
       }
    }


    /**
     * 获取分类列表数据
     */
    private void getFindtypeList() {
        // The token is the only parameter, and it is also part of the cache key, so each token
        // keeps its own cached response.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // IF_NONE_CACHE_REQUEST answers from the cache when an entry exists and goes to the
        // network only when none does, so this call does not refresh a list that is already
        // cached.
        OkGo.<String>post(HttpUtils.getfindtypeListUrl)
                .tag(this)
                .cacheKey("getFindtypeList2" + token)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .params(params)
                .execute(new StringDialogCallback(SelectProjectSortActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d(body);
                        Logger.json(body);
                        // optString returns an empty string when state is missing, so the equals
                        // calls cannot throw. Any state other than "200" or "-1" is ignored and
                        // the list stays as it was.
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                FindSortBean mCurrSelectBean = JSON.parseObject(body, FindSortBean.class);
                                // A null bean or a null data list still reaches setmDates, which
                                // then receives whatever mDateLst already held.
                                if(mCurrSelectBean!=null){
                              List<FindSortInfo>columnList=mCurrSelectBean.getData();
                                    if(columnList!=null){
                                        mDateLst.addAll(columnList);
                                    }

                                }
                                projectSortLstAdapter.setmDates(mDateLst);
                            } else if (state.equals("-1")) {
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(SelectProjectSortActivity.this, LoginActivity.class);
                                // Request code 1001. onActivityResult reloads only when the login
                                // stored a new token.
                                startActivityForResult(intent, 1001);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Same handling as onSuccess, applied to the response read from the cache
                        // under this token's key.
                        super.onCacheSuccess(response);
                        String body = response.body();
                        Logger.d(body);
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                FindSortBean mCurrSelectBean = JSON.parseObject(body, FindSortBean.class);
                                if(mCurrSelectBean!=null){
                                    List<FindSortInfo>columnList=mCurrSelectBean.getData();
                                    if(columnList!=null){
                                        mDateLst.addAll(columnList);
                                    }

                                }
                                projectSortLstAdapter.setmDates(mDateLst);
                            } else if (state.equals("-1")) {
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(SelectProjectSortActivity.this, LoginActivity.class);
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
        // requestCode and resultCode are not checked. Any returning activity re-reads the token
        // and requests the list again only when the token has changed.
        String newToken=preferenceUtil.getString("token");
        if(TextUtils.equals(newToken,token)){
            return;
        }
        // The new token is stored before the call, so both the request parameter and the cache key
        // use it.
        token=newToken;
        getFindtypeList();
    }

    @Override
    public void onItemClick(String typeId, String title) {
        // An empty id keeps this screen open so the user can pick another category.
        if(TextUtils.isEmpty(typeId)){
            SmallFeatureUtils.Toast("不存在该分类");
        }else{
            // The caller reads the choice from the sortName and sortID extras of this RESULT_OK
            // intent.
            Intent intent=new Intent();
            intent.putExtra("sortName",title);
            intent.putExtra("sortID",typeId);
            setResult(RESULT_OK,intent);
            AppManager.getAppManager().finishActivity(SelectProjectSortActivity.this);
        }

    }
}
