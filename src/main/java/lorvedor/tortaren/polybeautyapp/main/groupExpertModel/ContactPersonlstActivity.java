/*
 * Shows the user's contact groups and opens a one-to-one chat when a member is tapped. initViews
 * builds three lists and an edit-group popup: a recycler for the default group, a recycler for
 * other groups, and an expandable list with pinned headers. initListener wires their clicks, so it
 * depends on the adapters that initViews creates. initData calls getGroupList, which puts the
 * first returned group into the default list and the rest into the expandable list. Coming back
 * from login, add-group or edit-group screens, via request codes 1001 and 1003, reloads the same
 * data.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.NimUIKit;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter.DefaultGroupAdapter;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter.OtherGrouplistAdapter;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter.PinnedHeaderExpandableAdapter;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupListBean;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupListData;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupUserInfo;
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
 * 联系人列表页
 */
public class ContactPersonlstActivity extends BaseActivity {

    @BindView(R.id.activity_contactperson_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_contactperson_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_contactperson_rightPersonLayout)
    LinearLayout rightPersonLayout;
    @BindView(R.id.activity_contactperson_defaultGroupLin)
    LinearLayout defaultGroupLin;
    @BindView(R.id.activity_contactperson_sectionImgView)
    ImageView sectionImgView;
    @BindView(R.id.activity_contactperson_groupNumTxt)
    TextView groupNumTxt;
    @BindView(R.id.activity_contactperson_defaultGroupNameTxt)
    TextView defaultGroupNameTxt;
    @BindView(R.id.activity_contactperson_defaultRecycleView)
    RecyclerView defaultRecycleView;
    @BindView(R.id.activity_contactperson_otherRecycleView)
    RecyclerView otherRecycleView;
    @BindView(R.id.activity_contactperson_mPinnedheadExplistview)
    ExpandableListView mExpandableListView;

    /**
     * True means the default group is folded: its recycler is hidden and the arrow image is
     * selected. It starts false, so the default group is shown open.
     */
    private boolean defaultGropBl = false;
    private LinearLayoutManager verlinLayout;
    private DefaultGroupAdapter groupAdapter;
    private OtherGrouplistAdapter otherGrouplistAdapter;
    private LinearLayoutManager otherLinLayout;
    private PopupWindow popupGroupWindow;
    private LinearLayout addgroupLin;
    private LinearLayout editorgroupLin;
    private View popwindowView;
    private String logintype;
    private PinnedHeaderExpandableAdapter pinnedHeadadapter;
    /**
     * Member lists of the non-default groups, keyed by their index in the server's data list,
     * which starts at 1.
     */
    private Map<Integer, List<GroupUserInfo>> childrenDataList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_personlst;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The map is created before any request, so getGroupList can write into it.
        childrenDataList = new HashMap<>();
        StatusBarCompat.compat(this, Color.parseColor("#20000000"));
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        Logger.d("marginTop--->" + marginTop);

        LinearLayout.LayoutParams headlayoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headlayoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headlayoutParams);

        //多级展开列表
        pinnedHeadadapter = new PinnedHeaderExpandableAdapter(this);
        // Adapter for the non-default groups; getGroupList feeds it, and its expand callback keeps
        // at most one group open.
        mExpandableListView.setAdapter(pinnedHeadadapter);

        //默认群组
        verlinLayout = new LinearLayoutManager(this);
        verlinLayout.setOrientation(LinearLayoutManager.VERTICAL);
        groupAdapter = new DefaultGroupAdapter(this);
        defaultRecycleView.setLayoutManager(verlinLayout);
        defaultRecycleView.setAdapter(groupAdapter);

        //其他群组
        otherLinLayout = new LinearLayoutManager(this);
        otherLinLayout.setOrientation(LinearLayoutManager.VERTICAL);
        otherGrouplistAdapter = new OtherGrouplistAdapter(this);
        otherRecycleView.setLayoutManager(otherLinLayout);
        otherRecycleView.setAdapter(otherGrouplistAdapter);

        //编辑组的PopupWindow
        popwindowView = LayoutInflater.from(this).inflate(R.layout.dialog_editegroup_layout, null);
        // The final true makes the popup focusable, so a touch outside or the back key dismisses
        // it.
        popupGroupWindow = new PopupWindow(popwindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initPopWindowView(popwindowView);
    }

    //初始化PopView控件
    private void initPopWindowView(View popwindowView) {
        // These popup rows also use the activity as listener, so their ids are handled in the same
        // processClick switch as the main screen.
        addgroupLin = (LinearLayout) popwindowView.findViewById(R.id.dialog_editegroup_addgroupLin);
        editorgroupLin = (LinearLayout) popwindowView.findViewById(R.id.dialog_editegroup_editorgroupLin);
        addgroupLin.setOnClickListener(this);
        editorgroupLin.setOnClickListener(this);

        // Semi-transparent dark background; a PopupWindow needs a background drawable to be
        // dismissed by an outside touch.
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        popupGroupWindow.setFocusable(true);
        popupGroupWindow.setBackgroundDrawable(colorDrawable);
        popupGroupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Whenever the popup closes, the window alpha is set back to fully opaque.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);

            }
        });
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        rightPersonLayout.setOnClickListener(this);

        // Expanding a group collapses every other group, so only one member list is open at a
        // time.
        pinnedHeadadapter.setOnGroupExpandedListener(new PinnedHeaderExpandableAdapter.OnGroupExpandedListener() {
            @Override
            public void onGroupExpanded(int groupPosition) {
                expandOnlyOne(groupPosition);
            }
        });

        pinnedHeadadapter.setChildItemClickListener(new PinnedHeaderExpandableAdapter.GroupChildItemClickListener() {
            @Override
            public void childItemClick(GroupUserInfo groupUserInfo) {
                if (groupUserInfo != null) {
                    String username = groupUserInfo.getNickname();
                    String phone = groupUserInfo.getPhone();
                    // The chat account id is the nickname, a dash, "jmhc" and the phone; nickname
                    // "Ann" with phone "123" gives "Ann-jmhc123".
                    String p2pUsername = "jmhc" + phone;
                    Logger.d(username + "-" + p2pUsername);
                    String groupId = groupUserInfo.getGroup_id();
                    // The group id and a cangrouped flag are saved before the chat opens. Members
                    // of other groups store true, while default-group members store false.
                    preferenceUtil.putString("groupId", groupId);
                    preferenceUtil.putBoolean("cangrouped", true);
                    NimUIKit.startP2PSession(ContactPersonlstActivity.this, username + "-" + p2pUsername);

                }

            }
        });
        defaultGroupLin.setOnClickListener(this);
        groupAdapter.setChildItemClickListener(new DefaultGroupAdapter.GroupChildClickListener() {
            @Override
            public void childItemClick(GroupUserInfo groupUserInfo) {
                if (groupUserInfo != null) {
                    String username = groupUserInfo.getNickname();
                    String phone = groupUserInfo.getPhone();
                    String p2pUsername = "jmhc" + phone;
                    Logger.d(username + "-" + p2pUsername);
                    // Same chat start as for the other groups, but cangrouped is false to mark a
                    // default-group member.
                    preferenceUtil.putBoolean("cangrouped", false);
                    String groupId = groupUserInfo.getGroup_id();
                    preferenceUtil.putString("groupId", groupId);
                    NimUIKit.startP2PSession(ContactPersonlstActivity.this, username + "-" + p2pUsername);

                }
            }
        });

    }

    @Override
    public void initData() {
        getGroupList();
    }

    @Override
    public void processClick(View v) {
        // Only the two popup rows use this Intent; the other cases ignore it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.activity_contactperson_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_contactperson_rightPersonLayout:
                // The popup opens anchored below the person icon in the header.
                popupGroupWindow.showAsDropDown(rightPersonLayout);
                break;
            case R.id.activity_contactperson_defaultGroupLin:
                // Each tap flips the flag: the first tap hides the default list, and the next tap
                // shows it again.
                defaultGropBl = !defaultGropBl;
                sectionImgView.setSelected(defaultGropBl);

                if (defaultGropBl) {
                    defaultRecycleView.setVisibility(View.GONE);
                } else {
                    defaultRecycleView.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.dialog_editegroup_addgroupLin:
                //添加组
                if (popupGroupWindow != null && popupGroupWindow.isShowing()) {
                    popupGroupWindow.dismiss();
                }
                intent.setClass(this, AddGroupActivity.class);
                // Add and edit share request code 1003; onActivityResult reloads the list for
                // either one.
                startActivityForResult(intent, 1003);
                break;
            case R.id.dialog_editegroup_editorgroupLin:
                //编辑组
                if (popupGroupWindow != null && popupGroupWindow.isShowing()) {
                    popupGroupWindow.dismiss();
                }
                intent.setClass(this, EditGroupActivity.class);
                startActivityForResult(intent, 1003);
                break;
        }

    }

    private void getGroupList() {
        // Page 1 is always requested, so only the first page of groups loads.
        token = preferenceUtil.getString("token");
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("page", "1");

        PostRequest<String> stringPostRequest = OkGo.<String>post(HttpUtils.getGroupListUrl)
                .tag(this).cacheKey("getGroupListUrl");
        stringPostRequest.cacheMode(CacheMode.NO_CACHE).params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String state = jsonObject.optString("state");
                            // A state other than "200" or "-1", or a missing state, changes
                            // nothing on screen.
                            if (state.equals("200")) {
                                GroupListBean groupListBean = JSON.parseObject(json, GroupListBean.class);
                                if (groupListBean != null) {
                                    List<GroupListData> data = groupListBean.getData();
                                    List<GroupListData> dataList = new ArrayList<GroupListData>();
                                    if (data != null && data.size() > 0) {
                                        // Index 0 is the default group and is skipped. For three
                                        // groups, the expandable list gets items 1 and 2.
                                        for (int k = 1; k < data.size(); k++) {
                                            dataList.add(data.get(k));

                                        }
                                        // With exactly one group, the list becomes visible even
                                        // though dataList is empty.
                                        mExpandableListView.setVisibility(View.VISIBLE);
                                    } else {
                                        mExpandableListView.setVisibility(View.GONE);

                                    }
                                    // A new dataList replaces the adapter's groups on every load,
                                    // including an empty one.
                                    pinnedHeadadapter.setGroupData(dataList);
                                    /*设置默认组员*/
                                    if (data != null) {
                                        if (data.size() > 0) {
                                            for (int i = 0; i < data.size(); i++) {
                                                GroupListData groupListData = data.get(i);
                                                if (groupListData != null) {
                                                    List<GroupUserInfo> groupUserInfo = groupListData.getUsers();
                                                    // The first group fills the default recycler, and
                                                    // its member count goes into the count label.
                                                    if (i == 0) {
                                                        groupAdapter.setGroupUserInfoList(groupUserInfo);
                                                        int length = groupUserInfo.size();
                                                        groupNumTxt.setText(String.valueOf(length));

                                                    } else {
                                                        // Keys match the server index, so the second group
                                                        // is stored under key 1.
                                                        childrenDataList.put(i, groupUserInfo);

                                                    }

                                                }


                                            }


                                        }

                                    }
                                }
                            } else if (state.equals("-1")) {
                                // State "-1" sends the user to login with an empty loginType;
                                // request code 1001 reloads the groups when login returns.
                                Intent intent = new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(ContactPersonlstActivity.this, LoginActivity.class);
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
        // The reload runs for any result code, so backing out of the add or edit screen also
        // refetches the groups.
        if (requestCode == 1001 || requestCode == 1003) {
            getGroupList();
        }

    }

    /*多分组展开的唯一化，收缩其他*/
    private boolean expandOnlyOne(int groupPosition) {
        // The group count comes from the adapter attached to the list, which is pinnedHeadadapter.
        ExpandableListAdapter adapter = mExpandableListView.getExpandableListAdapter();
        int ngroups = adapter.getGroupCount();

        boolean success = true;
        for (int i = 0; i < ngroups; i++) {
            if (i != groupPosition && mExpandableListView.isGroupExpanded(i)) {
                // Collapses every other expanded group. With groups 0 to 3 and group 2 just
                // expanded, groups 0 and 3 close if they were open.
                success &= mExpandableListView.collapseGroup(i);
            }
        }
        // True only when every collapseGroup call returned true, or when there was nothing to
        // collapse.
        return success;
    }
}
