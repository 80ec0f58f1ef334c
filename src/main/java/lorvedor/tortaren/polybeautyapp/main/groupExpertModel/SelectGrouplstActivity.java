/*
 * Lists every group and lets the user choose the one to move something into. getGroupList marks as
 * expanded the group whose id was saved under "newgroupId" in preferences. The adapter reports a
 * tapped row through childItemClick. That method saves the chosen id under the same key, returns
 * it as the "newgroupId" extra with RESULT_OK, and closes the screen, so the next visit highlights
 * the last choice.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter.SelectGroupAdapter;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupListBean;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupListData;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarCompat;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 移动分组
 */

public class SelectGrouplstActivity extends BaseActivity implements SelectGroupAdapter.GroupItemClickListener {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_selectgroup_groupRecycleView)
    RecyclerView groupRecycleView;

    /**
     * Vertical layout manager for the group list, set up in initViews.
     */
    private LinearLayoutManager verlinlayoutManager;
    private SelectGroupAdapter selectGroupAdapter;
    /**
     * Built again by each successful load; null until then, and childItemClick checks for that.
     */
    private List<GroupListData> newGroupList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_grouplst;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        titleTxt.setText("移动分组");
        // Makes the status bar translucent; the next lines move the header below it by the
        // status-bar height.
        StatusBarCompat.compat(SelectGrouplstActivity.this, Color.parseColor("#20000000"));
        marginTop = SmallFeatureUtils.getStatusBarHeight(SelectGrouplstActivity.this);
        Logger.d("marginTop--->" + marginTop);
        // The cast requires the header's parent to be a LinearLayout; with any other parent it
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);


        verlinlayoutManager = new LinearLayoutManager(SelectGrouplstActivity.this);
        verlinlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        selectGroupAdapter = new SelectGroupAdapter(SelectGrouplstActivity.this);
        groupRecycleView.setLayoutManager(verlinlayoutManager);
        groupRecycleView.setAdapter(selectGroupAdapter);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        selectGroupAdapter.setGroupItemClickListener(this);
    }

    @Override
    public void initData() {
        getGroupList();
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            // Back closes without a result, so the caller sees RESULT_CANCELED.
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(SelectGrouplstActivity.this);
                break;
        }
    }

    @Override
    public void childItemClick(GroupListData data, int position) {
        data.setExpanded(true);
        if (newGroupList != null) {
            newGroupList.set(position, data);
            selectGroupAdapter.setGroupListDataList(newGroupList);

            int id = data.getId();
            Intent intent = new Intent();
            intent.putExtra("newgroupId", id);
            // Stored so that getGroupList on a later visit marks this group as expanded.
            preferenceUtil.putInt("newgroupId", id);
            setResult(RESULT_OK, intent);
            AppManager.getAppManager().finishActivity(SelectGrouplstActivity.this);
        }
    }

    /**
     * 获取分组列表
     */
    private void getGroupList() {
        token = preferenceUtil.getString("token");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("page", "1");
        // Shares the cache key "getGroupListUrl" with EditGroupActivity. A failed request
        // therefore shows whatever list either screen cached last.
        OkGo.<String>post(HttpUtils.getGroupListUrl)
                .tag(this)
                .cacheKey("getGroupListUrl")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // optString gives an empty string when "state" is absent, so neither
                            // branch runs and the list stays as it was.
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                GroupListBean waitGroupBean = JSON.parseObject(body, GroupListBean.class);
                                if (waitGroupBean != null) {
                                    List<GroupListData> groupListData = waitGroupBean.getData();
                                    newGroupList = new ArrayList<>();
                                    if (groupListData != null) {
                                        // Unlike the edit screen, the first group is kept too.
                                        // Example: four groups from the server give four rows.
                                        for (int i = 0; i < groupListData.size(); i++) {
                                            GroupListData listData = groupListData.get(i);
                                            // The default 0 applies when nothing has been saved
                                            // yet, and then a row is expanded only if a group's id
                                            // is 0.
                                            if (preferenceUtil.getInt("newgroupId", 0) == listData.getId()) {
                                                listData.setExpanded(true);
                                            } else {
                                                listData.setExpanded(false);
                                            }
                                            newGroupList.add(listData);
                                        }
                                    }
                                    // When data is null, the adapter receives an empty list.
                                    selectGroupAdapter.setGroupListDataList(newGroupList);
                                }
                            } else if (state.equals("-1")) {
                                Intent intent = new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(SelectGrouplstActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
