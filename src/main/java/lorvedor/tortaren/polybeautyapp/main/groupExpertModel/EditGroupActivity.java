/*
 * Shows the user's groups in a draggable list and lets them rename or delete a group on the
 * server. initViews builds the adapter, initListener wires the header buttons and the adapter
 * callbacks, and initData loads the list with getGroupList. Tapping a row opens a name dialog, and
 * confirmed text goes to editGroupUrl, which reloads the list on success. A delete goes to
 * deleteGroupUrl, which closes the screen on success. Every request reads the token from
 * preferences again, and a successful change or the finish button sets RESULT_OK so the calling
 * screen can refresh.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import lorvedor.tortaren.polybeautyapp.appview.DragListView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.dialog.InputBuyNumDialog;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter.DragListAdapter;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupListBean;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupListData;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.ManageGroupModel;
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
 * 编辑分组界面
 */

public class EditGroupActivity extends BaseActivity {
    /**
     * Top bar that initViews pushes down by the status-bar height, because the status bar is made
     * translucent over it.
     */
    @BindView(R.id.activity_editgroup_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_editgroup_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_editgroup_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_editgroup_finishRelayout)
    RelativeLayout finishRelayout;
    /**
     * List that shows the adapter's rows; drag and row events come back through
     * DragListAdapter.ManageGroupLister.
     */
    @BindView(R.id.activity_editgroup_dragListView)
    DragListView dragListView;

    /**
     * Receives the rows built by getGroupList through setDataList; created once in initViews.
     */
    private DragListAdapter dragListAdapter;
    /**
     * One list instance reused for every load: getGroupList clears and refills it, then hands the
     * same object to the adapter again.
     */
    private List<ManageGroupModel> manageGroupModelList;       //拖拽控件bean集合
    /**
     * Replaced by a new dialog each time showInputDialog runs.
     */
    private InputBuyNumDialog buyNumDialog;                    //输入对话框

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_group;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Tints the status bar with a translucent colour, so the lines below move the header below
        // it.
        StatusBarCompat.compat(EditGroupActivity.this, Color.parseColor("#20000000"));
        // marginTop is inherited; it holds the status-bar height in pixels and is used as the
        // header's top margin.
        marginTop = SmallFeatureUtils.getStatusBarHeight(EditGroupActivity.this);
        // The cast requires the header's parent to be a LinearLayout; with any other parent it
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        titleTxt.setText("分组管理");

        // Must exist before any response arrives, since onSuccess clears it at once.
        manageGroupModelList = new ArrayList<>();
        dragListAdapter = new DragListAdapter(EditGroupActivity.this);
        dragListView.setAdapter(dragListAdapter);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        finishRelayout.setOnClickListener(this);
        dragListAdapter.listener(new DragListAdapter.ManageGroupLister() {
            // Does nothing, so a new order produced by dragging is not sent anywhere from this
            // screen.
            @Override
            public void updateView(List<ManageGroupModel> data) {

            }

            @Override
            public void onItemClick(ManageGroupModel data) {
                // Renaming is keyed by the server id of the tapped row.
                int serverId = data.serverId;
                showInputDialog(serverId);
            }

            @Override
            public void onItemDelete(ManageGroupModel data) {
                int groupOrder = data.groupOrder;
                deleteGroupUrl(groupOrder);
            }
        });
    }

    @Override
    public void initData() {
        getGroupList();
    }

    /**
     * The back button closes without setting a result, so the caller sees RESULT_CANCELED; the
     * finish button returns RESULT_OK with an empty intent.
     */
    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.activity_editgroup_leftRelayout:
                AppManager.getAppManager().finishActivity(EditGroupActivity.this);
                break;

            case R.id.activity_editgroup_finishRelayout:
                setResult(RESULT_OK, new Intent());
                AppManager.getAppManager().finishActivity(EditGroupActivity.this);
                break;
        }
    }

    /**
     * Requests the first page only. With REQUEST_FAILED_READ_CACHE, a failed request falls back to
     * the response cached under "getGroupListUrl". SelectGrouplstActivity uses the same key, so
     * both screens share that cached list.
     */
    private void getGroupList() {
        token = preferenceUtil.getString("token");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("page", "1");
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
                        // Clearing first keeps a reload after a rename from appending duplicate
                        // rows.
                        manageGroupModelList.clear();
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
                                    if (groupListData != null && groupListData.size() > 0) {
                                        // Example: with four groups from the server, indices 1 to
                                        // 3 become three rows; with one group, no rows are shown.
                                        for (int i = 1; i < groupListData.size(); i++) {    //从1开始，跳过第一个分组
                                            GroupListData data = groupListData.get(i);
                                            if (data != null) {
                                                String group_name = data.getGroup_name();
                                                int id = data.getId();
                                                ManageGroupModel manageGroupModel = new ManageGroupModel();
                                                manageGroupModel.setGroupName(group_name);
                                                manageGroupModel.setServerId(id);
                                                manageGroupModelList.add(manageGroupModel);
                                            }
                                        }
                                    }
                                }
                                // Runs for any "200" reply, even when no rows were added, so an
                                // empty list replaces earlier rows.
                                dragListAdapter.setDataList(manageGroupModelList);
                            } else if (state.equals("-1")) {
                                // State "-1" sends the user to the login screen for request code
                                // 1001.
                                Intent intent = new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(EditGroupActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * groupId is final so the anonymous listener can capture it; the dialog is rebuilt on each
     * tap.
     */
    private void showInputDialog(final int groupId) {
        buyNumDialog = new InputBuyNumDialog(EditGroupActivity.this, R.style.MyDialog, new InputBuyNumDialog.InputOnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm, String content) {
                // A cancelled dialog sends nothing. The confirmed text is passed on unchecked, so
                // it can be empty.
                if (confirm) {
                    Logger.d("groupId--->" + groupId);
                    editGroupUrl(content, groupId);
                }
            }
        });
        // setTitle returns the dialog, which lets show be chained.
        buyNumDialog.setTitle("分组名").show();
    }

    /**
     * 删除分组
     *
     * @param groupId 分组ID
     */
    private void deleteGroupUrl(final int groupId) {
        token = preferenceUtil.getString("token");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("group_id", String.valueOf(groupId));
        map.put("type", "del");

        OkGo.<String>post(HttpUtils.getAddGroupUrl)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        SmallFeatureUtils.Toast("请求失败，请重试...");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject != null) {
                                String state = jsonObject.optString("state");
                                if (state.equals("200")) {
                                    setResult(RESULT_OK, new Intent());
                                    SmallFeatureUtils.Toast("删除成功");
                                    AppManager.getAppManager().finishActivity(EditGroupActivity.this);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 编辑分组
     *
     * @param groupName 新的分组名
     * @param groupId   分组ID
     */
    private void editGroupUrl(String groupName, final int groupId) {
        token = preferenceUtil.getString("token");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("group_name", groupName);
        map.put("group_id", String.valueOf(groupId));
        map.put("type", "save");

        OkGo.<String>post(HttpUtils.getAddGroupUrl)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        SmallFeatureUtils.Toast("请求失败，请重试...");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject != null) {
                                String state = jsonObject.optString("state");
                                if (state.equals("200")) {
                                    setResult(RESULT_OK, new Intent());
                                    getGroupList();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
