/*
 * Shows the project names the user has signed up for as tags in a flow layout. initData fires two
 * independent requests: getPersonalInfoUrl for the personal info, and the presenter's report list
 * for page pageNum. With state "200", the first MyInfo's comma-separated project names become
 * tags. No data, a JSON error or a network error shows the no-project panel. State "-1" opens
 * LoginActivity for a result, and onActivityResult refetches the personal info when the stored
 * token has changed. The presenter is released in onDestroy, before super.onDestroy.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.FlowFlowLayout;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagAdapter;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagFlowLayout;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MyInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MyPersonInfoBean;
import lorvedor.tortaren.polybeautyapp.myModel.myprojectmvp.MyprojectLstView;
import lorvedor.tortaren.polybeautyapp.myModel.myprojectmvp.presenter.MyprojectPresenter;
import lorvedor.tortaren.polybeautyapp.myModel.myprojectmvp.presenter.MyprojectPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的项目报名记录
 */
public class GomyProjectActivity extends BaseActivity implements MyprojectLstView {

    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_gomyproject_tagflowlayout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.activity_hotsearch_nohotdataTxt)
    TextView nohotdataTxt;
    @BindView(R.id.activity_gomyproject_noprojectRelayout)
    RelativeLayout noprojectRelayout;


    /**
     * Created in initViews and used by the tag adapter to inflate one TextView per tag.
     */
    private LayoutInflater layoutInflater;
    /**
     * Stays 1 in this class and is sent to the presenter as the string "1".
     */
    private int pageNum = 1;
    /**
     * Created in initViews with this activity as its view, and released in onDestroy.
     */
    private MyprojectPresenter myprojectPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gomy_project;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Pushes the header below the status bar. The cast requires the header's parent to be a
        // LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams linparms = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linparms.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(linparms);
        titleTxt.setText("我的项目");
        layoutInflater = LayoutInflater.from(this);
        myprojectPresenter = new MyprojectPresenterImpl(this);
    }


    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The two requests run independently, and neither waits for the other.
        getPersonalInfoUrl();
        myprojectPresenter.getReportLstData(String.valueOf(pageNum), token);
    }

    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;

        }
    }

    private void getPersonalInfoUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // tag(this) ties the request to this activity so it can be cancelled by tag.
        OkGo.<String>post(HttpUtils.getPersonalListUrl)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure shows the no-project panel.
                        noprojectRelayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonstr = response.body();
                        Logger.json(jsonstr);
                        Gson gson = new Gson();
                        Intent intrnt = new Intent();
                        try {
                            JSONObject jsonObject = new JSONObject(jsonstr);
                            if (jsonObject != null) {
                                // optString gives "" when state is missing, so neither branch runs
                                // and the panel keeps its current visibility.
                                String state = jsonObject.optString("state");
                                if (state.equals("200")) {
                                    // Gson parses the whole body again into the bean; the
                                    // JSONObject above is used only to read state.
                                    MyPersonInfoBean myPersonInfoBean = gson.fromJson(jsonstr, MyPersonInfoBean.class);
                                    if (myPersonInfoBean != null) {
                                        List<MyInfo> myInfoLst = myPersonInfoBean.getData();
                                        if (myInfoLst != null && myInfoLst.size() > 0) {
                                            // Only the first list entry is shown.
                                            MyInfo myInfo = myInfoLst.get(0);
                                            setMyInfoValue(myInfo);
                                            noprojectRelayout.setVisibility(View.GONE);
                                        } else {
                                            noprojectRelayout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else if (state.equals("-1")) {
                                    //需要跳转登录界面
                                    intrnt.setClass(GomyProjectActivity.this, LoginActivity.class);
                                    // Request code 1001. The result comes back through
                                    // onActivityResult.
                                    startActivityForResult(intrnt, 1001);
                                    SmallFeatureUtils.Toast("请重新登录");
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            noprojectRelayout.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked. Any return re-reads the token, and only a
        // changed token reloads.
        super.onActivityResult(requestCode, resultCode, data);
        String oldToken = token;
        token = preferenceUtil.getString("token");
        // TextUtils.equals accepts null on either side, so a token that was null and is still null
        // does not trigger a refetch.
        if (!TextUtils.equals(oldToken, token)) {
            getPersonalInfoUrl();
        }

    }

    /**
     * 个人信息赋值
     *
     * @param myInfo
     */
    public void setMyInfoValue(MyInfo myInfo) {
        //流式布局
        String product_name = myInfo.getProbject_name();

        // A null or empty name string shows the no-data text and returns without touching the tag
        // layout.
        if (TextUtils.isEmpty(product_name)) {
            nohotdataTxt.setVisibility(View.VISIBLE);
            return;
        }
        // Example: "a,,b," splits into ["a", "", "b"] because split drops trailing empty strings,
        // and the loop below skips the empty entry, leaving ["a", "b"].
        String[] hotnamelst = product_name.split(",");

        List<String> hotnames = new ArrayList<>();

        if (hotnamelst != null) {
            for (int i = 0; i < hotnamelst.length; i++) {
                if (!TextUtils.isEmpty(hotnamelst[i])) {
                    hotnames.add(hotnamelst[i]);
                }
            }
        }

        setHotSearchValue(hotnames);
        // The no-data text shows exactly when no non-empty name survived, for example for ",,".
        if (hotnames.size() > 0) {
            nohotdataTxt.setVisibility(View.GONE);
        } else {
            nohotdataTxt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标签数据
     *
     * @param hotnames
     */
    private void setHotSearchValue(final List<String> hotnames) {
        mTagFlowLayout.setMaxSelectCount(0);
        //适配器模式
        TagAdapter adapter = new TagAdapter<String>(hotnames) {
            @Override
            public View getView(FlowFlowLayout parent, int position, String o) {
                // Passing the layout as parent with attachToRoot false gives the tag correct
                // layout params without adding it twice. The root of flowlayout_textview must be a
                // TextView for the cast.
                TextView tv = (TextView) layoutInflater.inflate(R.layout.flowlayout_textview, mTagFlowLayout, false);
                String name = o;
                Logger.d("name--->" + name);
                tv.setText(name);
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(adapter);
        // 设置点击事件

        mTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showNoInetErrorMsg() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hintEmptyView() {

    }

    @Override
    public void reLogin() {

    }

    @Override
    public void showData(List<String> list) {

    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy runs.
        myprojectPresenter.onDestroy();
        super.onDestroy();
    }
}
