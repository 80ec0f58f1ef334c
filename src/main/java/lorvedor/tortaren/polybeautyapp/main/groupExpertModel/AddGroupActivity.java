/*
 * Lets the user create a new group by name. initViews binds the views and pushes the header below
 * the status bar, initListener routes the back and submit clicks into processClick, and submit
 * posts the trimmed name with the saved token to the add-group endpoint. A response whose state is
 * "200" sets RESULT_OK and finishes, so the screen that started this one receives a result. A
 * network error only shows a toast and leaves the screen open.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lzy.okgo.OkGo;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarCompat;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加群组
 */
public class AddGroupActivity extends BaseActivity {

    /**
     * Header bar; initViews gives it a top margin equal to the status bar height so it is not
     * drawn under the translucent status bar.
     */
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_addgroup_groupNameEditTxt)
    EditText groupNameEditTxt;
    @BindView(R.id.activity_addgroup_submitTxtView)
    TextView submitTxtView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_group;
    }

    @Override
    public void initViews() {
        // Binding has to come first, because every following line reads the bound fields.
        ButterKnife.bind(this);
        titleTxt.setText("编辑组资料");
        StatusBarCompat.compat(this, Color.parseColor("#20000000"));
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        Logger.d("marginTop--->" + marginTop);
        // The cast assumes the header's parent is a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams headlayoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headlayoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headlayoutParams);
    }

    @Override
    public void initListener() {
        // Registering the activity itself as listener sends both clicks to the id switch in
        // processClick.
        leftRelayout.setOnClickListener(this);
        submitTxtView.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_addgroup_submitTxtView:
                getAddgroupUrl();
                break;
        }
    }

    //添加群组
    private void getAddgroupUrl() {
        // Trimming makes a name of only spaces count as empty, so no request is sent for it.
        String groupName = groupNameEditTxt.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            SmallFeatureUtils.Toast("请输入群组名称");
        } else {
            // The token stored in preferences is sent unchanged, together with the group name and
            // the fixed type "add".
            token = preferenceUtil.getString("token");
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("group_name", groupName);
            params.put("type", "add");
            // The request is tagged with this activity, so OkGo can find or cancel it by that tag.
            PostRequest<String> stringPostRequest = OkGo.<String>post(HttpUtils.getAddGroupUrl).tag(this);
            stringPostRequest.cacheMode(CacheMode.NO_CACHE).params(params).execute(new StringCallback() {

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    Logger.d(String.valueOf(response.body()));
                    SmallFeatureUtils.Toast("添加群组失败");
                }

                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    Logger.json(json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject != null) {
                            // optString gives an empty string when "state" is absent, so equals
                            // cannot throw; any state other than "200" keeps the screen open
                            // without a message.
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                // The empty Intent carries no data; the result code alone tells
                                // the caller that a group was added.
                                AddGroupActivity.this.setResult(Activity.RESULT_OK, new Intent());
                                SmallFeatureUtils.Toast("添加群组成功");
                                AppManager.getAppManager().finishActivity(AddGroupActivity.this);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
