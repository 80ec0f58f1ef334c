/*
 * Shows the signed-in user's own live room: a header card for the next scheduled broadcast above a
 * three-column grid of past broadcast playbacks. initData shows a loading overlay and calls
 * getMySeedingUrl, which posts the stored token and fills the header through setHeadInfo; on most
 * of its outcomes it then chains to getLivePlaybackUrl, which fills the grid. Pull-to-refresh runs
 * the same chain again. Tapping a grid item opens PlayActivity for that playback, and the
 * start-live controls open StartLiveActivity with the scheduled time and theme, after a camera
 * permission request on API 23 and above. A "-1" state from either request opens LoginActivity
 * with request code 1001, and onActivityResult reloads the page only when the stored token has
 * changed.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.util.Util;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.PlayActivity;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.StartLiveActivity;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.MyLiveLstAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.LivePlayBackBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.LivePlayBackData;
import lorvedor.tortaren.polybeautyapp.myModel.bean.LivePlayBackInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MyLiveInfoBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MyLiveInfoData;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarCompat;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyLiveroomActivity extends BaseActivity implements OnItemClickListener, OnRefreshListener{

    /**
     * These five views are filled by ButterKnife.bind in initViews, so they are null until that
     * call; leftRelayout is the back control, headRelayout the top bar, and headlayout with
     * mProgressView forms the loading overlay.
     */
    @BindView(R.id.activity_mylivehousehead_leftRelayout)       RelativeLayout leftRelayout;
    @BindView(R.id.activity_mylivehousehead_headRelayout)       RelativeLayout headRelayout;
    @BindView(R.id.all_base_recycleview)                        LRecyclerView  mRecycleview;
    @BindView(R.id.before_loading_headlayout)                   RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)               RotationLoadingView mProgressView;


    /**
     * Set by setHeadInfo from the schedule data and sent as extras to StartLiveActivity; they stay
     * null if no schedule has been received yet.
     */
    private String              liveStartTime;
    private String              liveName;
    /**
     * Start as empty strings and are overwritten by setHeadInfo with the same formatted time and
     * theme.
     */
    private String              intentStartTime     = "";
    private String              intentLiveName      = "";
    /**
     * Holds the theme exactly as received, before the null-to-empty replacement, so it can be
     * null.
     */
    private String              projectName;
    private GridLayoutManager   gridLayoutManager;
    /**
     * Backs item clicks: onItemClick reads it by the clicked position, and each successful
     * playback response replaces its contents.
     */
    private List<LivePlayBackInfo> mDateLst;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Sent as the page parameter of the playback request and compared with the returned totalPage
     * to decide the no-more state.
     */
    private  int pageNum = 1;
    /**
     * Status bar height, used as the top margin of headRelayout so the bar is drawn below the
     * tinted status bar.
     */
    private  int  marginTop;
    private RelativeLayout livebgRelayout;            //最上层背景
    private RelativeLayout haveprojectRelayout;       //直播时间和内容的父布局
    private RelativeLayout noprojectRelayout;         //没直播的时候的父布局
    private Button         backLivBtn;                //回到直播间
    private TextView       startTimTxt;              //开始时间
    private TextView       projectNameTxt;             //计划内容
    private ImageView      liveshowImg;              //直播的展示图片
    private ImageView      startLiveImg;             //开始直播的图片
    private TextView        startLiveTxt;            //开始直播的文字

    private MyLiveLstAdapter myLiveLstAdapter;


    /**
     * Shows the overlay and starts its spinner; each request callback pairs it with
     * setDissmisDialog, which hides both again.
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
        return R.layout.activity_my_liveroom;
    }

    @Override
    public void initViews() {
        // Must run first, because the following lines use headRelayout and mRecycleview, which are
        // null until bound.
        ButterKnife.bind(this);
        StatusBarCompat.compat(this, Color.parseColor("#20000000"));
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        Logger.d("marginTop--->" + marginTop);
        // New params give headRelayout full width, wrap-content height and a top margin of
        // marginTop, for example 72 px when the status bar is 72 px tall.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(lp);
        mDateLst  = new ArrayList<>();
        myLiveLstAdapter         = new MyLiveLstAdapter(this);
        mLRecyclerViewAdapter    = new LRecyclerViewAdapter(myLiveLstAdapter);
        // Three columns per row; the header is added to the wrapping adapter before it is set on
        // the list, and the same inflated view is handed to initLstHeadView so its children can be
        // looked up.
        gridLayoutManager = new GridLayoutManager(this,3);
        mRecycleview.setLayoutManager(gridLayoutManager);
        View view = LayoutInflater.from(this).inflate(R.layout.recycleview_mylivehouse_headlayout,null);
        mLRecyclerViewAdapter.addHeaderView(view);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
        initLstHeadView(view);
    }

    /**
     * Looks up the header card's children and wires its clicks; the start-live image and text pass
     * this as listener, and their ids are handled in processClick.
     */
    private void initLstHeadView(View headView) {
        livebgRelayout          = (RelativeLayout) headView.findViewById(R.id.recycleview_mylivehousehead_livebgRelayout);
        haveprojectRelayout     = (RelativeLayout) headView.findViewById(R.id.recycleview_mylivehousehead_haveprojectRelayout);
        noprojectRelayout       = (RelativeLayout) headView.findViewById(R.id.recycleview_mylivehousehead_noprojectRelayout);
        backLivBtn =(Button)headView.findViewById(R.id.recycleview_mylivehousehead_backLivBtn);                //回到直播间
        startTimTxt             = (TextView)headView.findViewById(R.id.recycleview_mylivehousehead_startTimTxt);              //开始时间
        projectNameTxt          = (TextView)headView.findViewById(R.id.recycleview_mylivehousehead_projectNameTxt);             //计划内容
        liveshowImg             = (ImageView)headView.findViewById(R.id.recycleview_mylivehousehead_liveshowImg);              //直播的展示图片
        startLiveImg            = (ImageView)headView.findViewById(R.id.recycleview_mylivehousehead_startLiveImg);             //开始直播的图片
        startLiveTxt            = (TextView)headView.findViewById(R.id.recycleview_mylivehousehead_startLiveTxt);            //开始直播的文字
        int width = SmallFeatureUtils.getWindowWith();
        int heigth = SmallFeatureUtils.getWindowHeight();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,width);
        // The back-to-live-room button only closes this activity through AppManager.
        backLivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity(MyLiveroomActivity.this);
            }
        });
        startLiveImg.setOnClickListener(this);
        startLiveTxt.setOnClickListener(this);
    }
    /**
     * With data, shows the scheduled layout and fills theme, cover and start time; with null,
     * shows the no-schedule layout and leaves all fields unchanged.
     */
    private void setHeadInfo(MyLiveInfoData data){
        if(data != null) {
            String liveStart     = data.getLiveStart();
            String liveCover     = data.getLiveCover();
            String liveTheme     = data.getLiveTheme();
            projectName = liveTheme;
            // A null or empty theme becomes "", so the text view and the liveName extra receive an
            // empty string, not null.
            liveTheme = TextUtils.isEmpty(liveTheme) ? "" : liveTheme;
            projectNameTxt.setText(liveTheme);
            intentLiveName = liveTheme;
            // An empty cover is replaced with the string "no" before being passed to GlideUtils,
            // which receives default_liveimg in both drawable arguments.
            liveCover = TextUtils.isEmpty(liveCover) ? "no" : liveCover;
            // Glide's Util.isOnMainThread lets the load run only on the UI thread; otherwise the
            // image view is left unchanged.
            if(Util.isOnMainThread()) {
                GlideUtils.loadImgUtils(this, liveCover, liveshowImg, R.drawable.default_liveimg, R.drawable.default_liveimg);
            }
            long timeStamp;
            try {
                // liveStart is read as seconds and scaled to milliseconds, e.g. "1700000000"
                // becomes 1700000000000; a null or non-numeric value throws and falls back to the
                // current time.
                timeStamp = Long.parseLong(liveStart) * 1000;
            }catch (Exception e){
                timeStamp = System.currentTimeMillis();
            }
            long todayTimeStamp = (timeStamp - System.currentTimeMillis()) / 1000;
            // The millisecond value is divided back to seconds for SmallFeatureUtils and formatted
            // as "yyyy/MM/dd HH:mm", so a failed parse shows the current time.
            String time = SmallFeatureUtils.getTimeYMDHMStr(String.valueOf(timeStamp / 1000),"yyyy/MM/dd HH:mm");
            intentStartTime = time;
            startTimTxt.setText("开播预告：" + time);
            liveStartTime = time;
            liveName = liveTheme;
            haveprojectRelayout.setVisibility(View.VISIBLE);
            noprojectRelayout.setVisibility(View.GONE);
        }else{
            // No schedule: the time and theme text keep whatever they showed before.
            haveprojectRelayout.setVisibility(View.GONE);
            noprojectRelayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void initListener() {
        // leftRelayout closes the page through processClick, grid taps go to onItemClick, and
        // pull-to-refresh calls onRefresh.
        leftRelayout.setOnClickListener(this);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The overlay is shown only for this first load; setDissmisDialog in the request callbacks
        // hides it.
        setShowDialog();
        getMySeedingUrl();
    }

    @Override
    public void onRefresh() {
      // Re-runs the same request chain without the overlay; each callback calls refreshComplete to
      // end the pull animation.
      getMySeedingUrl();
    }

    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.activity_mylivehousehead_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.recycleview_mylivehousehead_startLiveImg:
            case R.id.recycleview_mylivehousehead_startLiveTxt:
                // On API 23 and above, the launch waits for onRequestPermissionsResult with
                // request code 1; below that it starts StartLiveActivity at once with
                // liveStartTime and liveName, which are null if no schedule data has arrived.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    intent.putExtra("intentStartTime", liveStartTime);
                    intent.putExtra("intentLiveName", liveName);
                    intent.setClass(this, StartLiveActivity.class);
                    startActivity(intent);
                }
                break;


        }

    }
    /**
     * Only request code 1, the camera request, is handled, and only the first result is checked
     * because just one permission was asked for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // A denied or cancelled request gives an empty or non-granted result and shows a
                // toast saying the permission must be enabled.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.putExtra("intentStartTime", liveStartTime);
                    intent.putExtra("intentLiveName", liveName);
                    intent.setClass(this, StartLiveActivity.class);
                    startActivity(intent);
                } else {
                    SmallFeatureUtils.Toast("要打开权限才可以使用");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a two-button dialog titled with btContent; both buttons only dismiss it.
     */
    public void hintPushDialog(String btContent) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView so the custom layout replaces the content the
        // AlertDialog sets up when it is first shown.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.hint_setpassword_layout);
        LinearLayout cancleLayout = (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_cancleLin);
        LinearLayout gosetLin = (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_gosetLin);
        TextView titleTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_titleTxt);
        TextView goodTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_goodTxt);
        View hintView = window.findViewById(R.id.hintlayout_setpassword_hintView);
        TextView conclTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_conclText);
        titleTxt.setText(btContent);
        hintView.setVisibility(View.VISIBLE);
        gosetLin.setVisibility(View.VISIBLE);
        goodTxt.setText("取消");
        conclTxt.setText("确定");
        cancleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        gosetLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Posts the token under both the "token" and "stream" keys; an empty "state" with "status"
     * "-1" opens login with request code 1001, and state "400" toasts the server's "msg".
     */
    private void getliveIsUrl(){
        HashMap hashMap = new HashMap();
        hashMap.put("token",token);
        hashMap.put("stream",token);
        PostRequest postRequest = OkGo.post(HttpUtils.getliveIsUrl).tag(this)
                .params(hashMap);
        postRequest.execute(new StringDialogCallback(this) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failure only shows a toast here; the body is not read.
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Logger.d(body);
                Logger.json(body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if(jsonObject != null) {
                        String state = jsonObject.optString("state");
                        if(TextUtils.isEmpty(state)) {
                            if(jsonObject.optString("status").equals("-1")){
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.putExtra("loginType","");
                                intent.setClass(MyLiveroomActivity.this, LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        }else if(state.equals("400")){
                            SmallFeatureUtils.Toast(jsonObject.optString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * position indexes mDateLst; PlayActivity receives the playback's URL, theme and cover, plus
     * playType "liveplack".
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        LivePlayBackInfo dateLstBean = null;
        // An out-of-range position throws inside the try, leaving dateLstBean null, so the user
        // sees a "playback not found" toast instead of a crash.
        try{
            dateLstBean = mDateLst.get(position);
        }catch (Exception e){
        }
        if(dateLstBean != null) {
            String liveUrl =dateLstBean.getLiveUrl();
            String liveTheme = dateLstBean.getLiveTheme();
            String liveCover = dateLstBean.getLiveCover();
            intent.putExtra("mediapath", liveUrl);
            intent.putExtra("medianame", liveTheme);
            intent.putExtra("mediaimg", liveCover);
            intent.putExtra("playType", "liveplack");
            intent.setClass(this, PlayActivity.class);
            startActivity(intent);
        }else{
            SmallFeatureUtils.Toast("该回放不存在");
        }
    }


    /**
     *  请求自己正在直播的内容
     */
    private void getMySeedingUrl(){
        // Posts only the token; with CacheMode.NO_CACHE, OkGo neither reads nor writes a cache
        // entry for this request.
        HashMap hashMap = new HashMap();
        hashMap.put("token",token);
        PostRequest postRequest = OkGo.post(HttpUtils.getMySeedingUrl).tag(this)
                .cacheKey("getMySeedingUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(hashMap);
        postRequest.execute(new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the chain stops here: the overlay is hidden, the refresh ends, and
                // the playback list is not requested.
                mRecycleview.refreshComplete(10);
                setDissmisDialog();
                Logger.d(String.valueOf(response.body()));
                Logger.d("网络什么情况");
                SmallFeatureUtils.Toast("网络异常！");
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The overlay is hidden before the playback request is sent, so that second load
                // runs without it.
                setDissmisDialog();
                mRecycleview.refreshComplete(10);
                String body = response.body();
                Logger.json(body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String state    = jsonObject.optString("state");
                    // Only "200" reaches setHeadInfo and the playback list, and "-1" opens login
                    // with request code 1001; any other state ends the chain with the header and
                    // grid unchanged.
                    if(state.equals("200")) {
                        MyLiveInfoBean myLiveInfo = JSON.parseObject(body, MyLiveInfoBean.class);
                        if(myLiveInfo !=null){
                            MyLiveInfoData myLiveInfoData = myLiveInfo.getData();
                            // The playback list is fetched whether or not a broadcast is
                            // scheduled. With no data, setHeadInfo(null) shows the no-broadcast
                            // layout.
                            if(myLiveInfoData != null) {
                                setHeadInfo(myLiveInfoData);
                                getLivePlaybackUrl();
                            }else{
                                setHeadInfo(null);
                                getLivePlaybackUrl();
                            }
                        }
                    }else if(state.equals("-1")){
                        Intent intent = new Intent();
                        SmallFeatureUtils.Toast("请重新登录");
                        intent.putExtra("loginType", "");
                        intent.setClass(MyLiveroomActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON still triggers the playback list, so the grid
                    // can load even when the schedule cannot be read.
                    e.printStackTrace();
                    getLivePlaybackUrl();
                }
            }
        });
    }


    /**
     *  请求直播回放的列表数据
     */

    private void getLivePlaybackUrl(){
        // Posts the token and pageNum; with REQUEST_FAILED_READ_CACHE, OkGo serves the cached
        // "getHomeLiveLst" response through onCacheSuccess when the network request fails.
        HashMap hashMap = new HashMap();
        hashMap.put("token", token);
        hashMap.put("page", String.valueOf(pageNum));
        PostRequest postRequest = OkGo.post(HttpUtils.getLivePlaybackUrl).tag(this)
                .cacheKey("getHomeLiveLst")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(hashMap);
        postRequest.execute(new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Ends the pull-to-refresh and hides the overlay on failure; the grid keeps its
                // current items.
                mRecycleview.refreshComplete(10);
                setDissmisDialog();
                Logger.d(String.valueOf(response.body()));
                Logger.d("网络什么情况");
                SmallFeatureUtils.Toast("网络异常！");
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // Cached data is passed to onError, so a cache hit produces the network-error
                // toast and never fills the grid.
                onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                setDissmisDialog();
                // The list is replaced and handed to the adapter only on the "200" path with data.
                // Any other state leaves both the list and the adapter showing the older items.
                mRecycleview.refreshComplete(10);
                String body = response.body();
                Logger.json(body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String state    = jsonObject.optString("state");
                    if(state.equals("200")) {
                        LivePlayBackBean livePlayBack = JSON.parseObject(body, LivePlayBackBean.class);
                        if(livePlayBack !=null){
                            LivePlayBackData livePlayBackData = livePlayBack.getData();
                            if(livePlayBackData != null) {
                                int totalPage = livePlayBackData.getTotalPage();
                                // The list is replaced, not appended: a null list leaves it empty,
                                // so the grid shows only this response's page.
                                mDateLst.clear();
                                List<LivePlayBackInfo> list = livePlayBackData.getList();
                                if(list != null) {
                                    mDateLst.addAll(list);
                                }
                                // More pages are allowed while totalPage is greater than pageNum. For
                                // example, totalPage 3 and pageNum 1 keeps loading on, while
                                // totalPage 0 marks the end.
                                if(totalPage > pageNum){
                                    // For example, totalPage 1 with pageNum 1 takes the else
                                    // branch and marks the list as complete.
                                    mRecycleview.setNoMore(false);
                                }else{
                                    mRecycleview.setNoMore(true);
                                }
                                // The adapter receives the same list object that onItemClick
                                // indexes, so taps and displayed items stay aligned.
                                myLiveLstAdapter.setmDates(mDateLst);
                            }
                        }
                    }else if(state.equals("-1")){
                        // The login result returns through onActivityResult, where a changed token
                        // reloads the page.
                        Intent intent = new Intent();
                        SmallFeatureUtils.Toast("请重新登录");
                        intent.putExtra("loginType", "");
                        intent.setClass(MyLiveroomActivity.this, LoginActivity.class);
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
        // The token is re-read, and the whole page reloads only when it has changed, as after a
        // login.
        String oldToken = token;
        // Runs for every request code; token and preferenceUtil are inherited fields, and the new
        // value comes from the "token" preference.
        token = preferenceUtil.getString("token");
        if(TextUtils.equals(oldToken, token)) {
            return;
        }
        // The reload restarts the chain with the overlay, as on first load.
        setShowDialog();
        getMySeedingUrl();
    }
}
