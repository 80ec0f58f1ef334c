/*
 * Shows one user's experience note in a list header (avatar, profile, photos, five scores,
 * project, shop, staff names, follow state) above a vertical list of other notes, all from one
 * POST to otherListUrl. initViews reads intentType, findID and shopId from the intent and inflates
 * the header into the LRecyclerView adapter; initListener and initData both use objects that
 * initViews creates. The success callback hides the loading overlay, ends the refresh and, on
 * state "200", hands the parsed data to setViewValue, which fills the header and appends notes to
 * mDateLst. Pull-to-refresh and returns from started activities clear mDateLst before reloading.
 * The follow button opens an editor or toggles following, depending on intentType.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.DividerGridItemDecoration;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.findModel.adapter.SquareLstItemAdapter;
import lorvedor.tortaren.polybeautyapp.findModel.bean.OtherListData;
import lorvedor.tortaren.polybeautyapp.findModel.bean.OtherNoteBean;
import lorvedor.tortaren.polybeautyapp.findModel.bean.OtherNoteData;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.StoreDetailsActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.ExperienceLstitemAdapter;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExperienceLlistActivity extends BaseActivity implements OnItemClickListener, OnRefreshListener {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_leftImgView)
    ImageView leftImgView;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    /**
     * Status bar height from SmallFeatureUtils, used as the title bar's top margin so the bar sits
     * below the status bar.
     */
    private int marginTop;
    private ExperienceLstitemAdapter experienceLstitemAdapter;
    private LinearLayoutManager verLinlayout;
    /**
     * Read from the launching intent: intentType must be present because equals is called on it,
     * and findID is sent to the server as gainsId.
     */
    private String intentType, findID;
    /**
     * Backs the lower list; setViewValue only appends to it, so each reload path clears it first,
     * and onItemClick reads it by position.
     */
    private List<OtherListData> mDateLst;
    private ImageView userImg;
    private TextView userNicknameTxt, sexTxt, addressTxt, followTxt, shareTimTxt, scoreTxt, storeScoreTxt, attitudeScoreTxt,
            appearanceScoreTxt, serviceattitudeTxt, projectDescripTxt, storeTxt, doutorsTxt, yearTxt, monthTxt,dayTxt;
    private LinearLayout storeLin;
    private LinearLayout horsortLinlayout;
    /**
     * Wraps experienceLstitemAdapter so the inflated header view can sit above the note items.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Sent to StoreDetailsActivity as storeId; if it is empty or missing, a toast is shown and
     * nothing opens.
     */
    private String shopId;
    private RecyclerView recycleviewImgLst;
    private GridLayoutManager gridLayoutManager;
    /**
     * Feeds the three-column photo grid in the header with up to three picture paths.
     */
    private SquareLstItemAdapter lstItemAdapter;

    /**
     * Must be paired with setDissmisDialog; the request callback hides the overlay on success
     * and on error.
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
        return R.layout.activity_experience_llist;
    }

    @Override
    public void initViews() {
        // Must run before any @BindView field below is used, or those fields are still null.
        ButterKnife.bind(this);
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        //设置状态的margin
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast needs headRelayout's parent to be a LinearLayout; only the top margin is set,
        // leaving the other three sides at 0.
        LinearLayout.LayoutParams statusBarImgLayoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        statusBarImgLayoutParams.setMargins(0, marginTop, 0, 0);//4个参数按顺序分别是左上右下
        headRelayout.setLayoutParams(statusBarImgLayoutParams);

        leftImgView.setImageResource(R.drawable.left);
        mDateLst= new ArrayList<>();

        titleTxt.setText("其它心得");
        titleTxt.setTextColor(Color.parseColor("#333333"));

        // Any extra that is absent comes back as null; intentType is then used without a null
        // check in initLstHeadView.
        if (getIntent()!=null){
            intentType=getIntent().getStringExtra("intentType");
            findID=getIntent().getStringExtra("findID");
            shopId=getIntent().getStringExtra("shopId");
        }
        // The inner adapter holds the note items, and LRecyclerViewAdapter wraps it to add the
        // header.
        experienceLstitemAdapter = new ExperienceLstitemAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(experienceLstitemAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);

        // Inflated with no parent, so the header root's layout parameters come from the list
        // rather than from a parent here.
        View view = LayoutInflater.from(this).inflate(R.layout.recycleview_aftertreament_headlayout, null);
        // The header is added before setAdapter, so the first layout already includes it.
        mLRecyclerViewAdapter.addHeaderView(view);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
        //初始化头部
        initLstHeadView(view);
    }

    /**
     * 初始化头部布局
     */
    private void initLstHeadView(View view) {
        userImg = (ImageView) view.findViewById(R.id.recycleview_aftertreamenthead_userImg);
        userNicknameTxt = (TextView) view.findViewById(R.id.recycleview_aftertreamenthead_userNicknameTxt);
        sexTxt = (TextView) view.findViewById(R.id.recycleview_aftertreamenthead_sexTxt);
        addressTxt = (TextView) view.findViewById(R.id.recycleview_aftertreamenthead_addressTxt);
        followTxt = (TextView) view.findViewById(R.id.recycleview_aftertreamenthead_followTxt);
        horsortLinlayout = (LinearLayout) view.findViewById(R.id.recycleview_aftertreamenthead_horsortLinlayout);
        storeLin = (LinearLayout) view.findViewById(R.id.recycleview_experiencehead_storeLin);
        shareTimTxt = (TextView) view.findViewById(R.id.recycleview_aftertreamenthead_shareTimTxt);
        recycleviewImgLst = (RecyclerView) view.findViewById(R.id.recycleview_aftertreamenthead_recycleviewImgLst);
        projectDescripTxt = (TextView) view.findViewById(R.id.recycleview_experiencehead_projectDescripTxt);
        storeTxt = (TextView) view.findViewById(R.id.recycleview_aftertreamenthead_storeTxt);
        doutorsTxt = (TextView) view.findViewById(R.id.recycleview_aftertreamenthead_doutorsTxt);
        yearTxt = (TextView) view.findViewById(R.id.recycleview_aftertreamenthead_yearTxt);
        monthTxt= (TextView) view.findViewById(R.id.recycleview_aftertreamenthead_monthTxt);
        dayTxt= (TextView) view.findViewById(R.id.recycleview_aftertreamenthead_dayTxt);

        scoreTxt = (TextView) view.findViewById(R.id.recycleview_experiencehead_scoreTxt);
        storeScoreTxt = (TextView) view.findViewById(R.id.recycleview_aftertreamenthead_storeScoreTxt);
        attitudeScoreTxt = (TextView) view.findViewById(R.id.recycleview_aftertreamenthead_attitudeScoreTxt);
        appearanceScoreTxt = (TextView) view.findViewById(R.id.recycleview_aftertreamenthead_appearanceScoreTxt);
        serviceattitudeTxt = (TextView) view.findViewById(R.id.recycleview_experiencehead_serviceattitudeTxt);

        // The label here is only the initial state; setViewValue sets it again once follow state
        // arrives.
        if (intentType.equals("experience")){
            followTxt.setText("编辑");
        }else {
            followTxt.setText("+  关注");
        }
        // This activity is the listener for both views, and processClick switches on their ids.
        followTxt.setOnClickListener(this);
        storeLin.setOnClickListener(this);

        //初始化图片列表
        initHeadView();
    }

    private void initHeadView() {
        // Three columns, matching the divider decoration's count on the next line.
        gridLayoutManager = new GridLayoutManager(this,3);
        recycleviewImgLst.addItemDecoration(new DividerGridItemDecoration(this, 3));
        lstItemAdapter = new SquareLstItemAdapter(this);
        recycleviewImgLst.setLayoutManager(gridLayoutManager);
        recycleviewImgLst.setAdapter(lstItemAdapter);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        // Item taps on the wrapped list come to onItemClick.
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        mRecycleview.setPullRefreshEnabled(true);
        // Pull-to-refresh calls onRefresh, which clears and reloads the list.
        mRecycleview.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The overlay is shown for the first load here and again in onActivityResult; onRefresh
        // does not show it.
        setShowDialog();
        getOtherListUrl();
    }

    @Override
    public void onRefresh() {
        // Cleared before the request because setViewValue appends, so without this every pull
        // would duplicate the notes.
        mDateLst.clear();
        getOtherListUrl();
    }

    /**
     * 接口请求
     */
    private void getOtherListUrl() {
        Logger.d("gainsId-->"+findID);
        Map<String, String> map = new HashMap<>();
        map.put("gainsId", findID);
        // token comes from BaseActivity and is refreshed in onActivityResult after a login.
        map.put("token", token);

        // Tagged with this activity so the request is linked to it in OkGo.
        PostRequest request = OkGo.post(HttpUtils.otherListUrl)
                .tag(this)
                .params(map);

        request.execute(new StringDialogCallback(ExperienceLlistActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Overlay and refresh end first, so both stop even when the body is not JSON or
                // the state matches neither branch.
                setDissmisDialog();
                mRecycleview.refreshComplete(10);
                String data = response.body();
                Logger.d(data);
                Logger.json(data);
                try {
                    // optString returns an empty string when state is missing, so such a body
                    // falls through both branches with no message.
                    String state = new JSONObject(data).optString("state");
                    if (state.equals("200")) {
                        // The same body is parsed a second time, now with fastjson into the bean.
                        OtherNoteBean noteBean = JSON.parseObject(data, OtherNoteBean.class);
                        if (noteBean != null) {
                            OtherNoteData noteData = noteBean.getData();
                            if (noteData != null) {
                                setViewValue(noteData);
                            }
                        }
                    } else if (state.equals("-1")) {
                        SmallFeatureUtils.Toast("请重新登录");

                        Intent intent = new Intent();
                        intent.setClass(ExperienceLlistActivity.this, LoginActivity.class);
                        startActivityForResult(intent,1002);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    SmallFeatureUtils.Toast("服务器异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Hides the overlay and ends the refresh on failure too, so the spinner does not
                // stay up.
                setDissmisDialog();
                mRecycleview.refreshComplete(10);
            }
        });
    }

    /**
     * Set from each loaded note and sent by getFollow as the user to follow or unfollow.
     */
    private String attentionUid;
    /**
     * Fills the header from one response and appends its note list; called only from the success
     * path with non-null data.
     */
    private void setViewValue(OtherNoteData noteData) {
        attentionUid=noteData.getUserId();
        String userImag=noteData.getUserImag();
        String userName=noteData.getUserName();
        String userSex=noteData.getUserSex();
        String userRegion=noteData.getUserRegion();
        String pic01=noteData.getPic01();
        String pic02=noteData.getPic02();
        String pic03=noteData.getPic03();

        // Only non-empty pic fields are kept, in order: pic01 "a", pic02 "" and pic03 "c" give [a,
        // c], so the grid shows two cells.
        List<String> picLst = new ArrayList<>();
        if (!TextUtils.isEmpty(pic01)){
            picLst.add(pic01);
        }
        if (!TextUtils.isEmpty(pic02)){
            picLst.add(pic02);
        }
        if (!TextUtils.isEmpty(pic03)){
            picLst.add(pic03);
        }
        lstItemAdapter.setData(picLst);
        lstItemAdapter.notifyDataSetChanged();

        // Empty profile fields get fixed display defaults; an empty avatar path becomes the
        // literal "no" before it reaches GlideUtils.
        if (TextUtils.isEmpty(userRegion)) {
            userRegion = "北京";
        }
        if (TextUtils.isEmpty(userSex)) {
            userSex = "男";
        }
        if (TextUtils.isEmpty(userName)) {
            userName = "昵称";
        }
        if (TextUtils.isEmpty(userImag)) {
            userImag = "no";
        }
        // Glide's main-thread check; when it is false the avatar is simply not loaded.
        if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(ExperienceLlistActivity.this, userImag, userImg, R.drawable.default_personimg, R.drawable.default_personimg);
        }
        userNicknameTxt.setText(userName);
        sexTxt.setText(userSex);
        addressTxt.setText(userRegion);

        //获取心得--》 评分
        String minute0 = noteData.getMinute0();
        String minute1 = noteData.getMinute1();
        String minute2 = noteData.getMinute2();
        String minute3 = noteData.getMinute3();
        String minute4 = noteData.getMinute4();
        // Empty scores become "5.0", and the float defaults below keep 5 when parsing fails:
        // minute1 "4.5" shows 4.5, while "abc" shows 5.0.
        if (TextUtils.isEmpty(minute0)) {
            minute0 ="5.0";
        }
        if (TextUtils.isEmpty(minute1)) {
            minute1 ="5.0";
        }
        if (TextUtils.isEmpty(minute2)) {
            minute2 ="5.0";
        }
        if (TextUtils.isEmpty(minute3)) {
            minute3 ="5.0";
        }
        if (TextUtils.isEmpty(minute4)) {
            minute4 ="5.0";
        }
        float score0=5;
        float score1=5;
        float score2=5;
        float score3=5;
        float score4=5;
        //解析失败时保留默认分数
        try {
             score0= Float.parseFloat(minute0);
        }catch (Exception e){

        }
        try {
            score1= Float.parseFloat(minute1);
        }catch (Exception e){

        }
        try {
            score2= Float.parseFloat(minute2);
        }catch (Exception e){

        }
        try {
            score3= Float.parseFloat(minute3);
        }catch (Exception e){

        }
        try {
            score4 = Float.parseFloat(minute4);
        }catch (Exception e){

        }
        // String.valueOf on a float always prints a decimal part, so the default 5 appears as
        // "5.0".
        scoreTxt.setText(String.valueOf(score0));
        storeScoreTxt.setText(String.valueOf(score1));
        attitudeScoreTxt.setText(String.valueOf(score2));
        appearanceScoreTxt.setText(String.valueOf(score3));
        serviceattitudeTxt.setText(String.valueOf(score4));

        //项目 + 商店 +医生
        String projectName=noteData.getProjectName();
        if (TextUtils.isEmpty(projectName)){
            projectName="项目名称";
        }
        projectDescripTxt.setText(projectName);
        String shopName=noteData.getShopName();
        if (TextUtils.isEmpty(shopName)){
            shopName="商店";
        }
        storeTxt.setText(shopName);
        List<String> fwUser = noteData.getFwUser();
        String myDs = "";
        // Each name is followed by one space: ["A", "B"] gives "A B ", and a null list leaves the
        // text empty.
        if (fwUser != null) {
            for (int i = 0; i < fwUser.size(); i++) {
                myDs = myDs + fwUser.get(i) + " ";
            }
        }
        doutorsTxt.setText(myDs);

        //是否已经关注
        boolean isAtt;
        // getIsAttention must not be null; only the exact string "true" counts as following.
        if (noteData.getIsAttention().equals("true")){
            isAtt=true;
        }else {
            isAtt=false;
        }
        Logger.d("关注状态---》"+isAtt);
        // For "experience" the edit label wins over follow state; otherwise the selected flag is
        // false when followed and true when not, the same pairing getFollow uses.
        if (intentType.equals("experience")){
            followTxt.setText("编辑");
        }else if (isAtt){
            followTxt.setSelected(false);
            followTxt.setText("已关注");
        }else {
            followTxt.setSelected(true);
            followTxt.setText("+  关注");
        }

        //项目列表
        List<String> userProject = noteData.getUserProject();
        // Cleared first so a reload does not add the project tags a second time.
        horsortLinlayout.removeAllViews();
        if (userProject != null) {
            for (int j = 0; j < userProject.size(); j++) {
                String mName = userProject.get(j);
                View priVview = LayoutInflater.from(ExperienceLlistActivity.this).inflate(R.layout.allsort_project_itemlayout, null);
                TextView nameTxt = (TextView) priVview.findViewById(R.id.allsort_projectitem_projectNameTxt);

                nameTxt.setText(mName);
                // Both specs are UNSPECIFIED with size 0, so each tag is measured at its natural
                // size before it is added.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                priVview.measure(w, h);

                horsortLinlayout.addView(priVview);
            }
        }
        List<OtherListData> listData = noteData.getList();
        if (listData!=null){
            // Appends to the existing list, so callers must clear mDateLst before a reload.
            mDateLst.addAll(listData);
        }
        // Always passes "experience" as the type, whatever intentType was.
        experienceLstitemAdapter.setmDates(mDateLst,"experience");
    }

    @Override
    public void processClick(View v) {
        // One Intent is shared by the branches; each branch sets its own target class.
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.base_backleftnoright_leftRelayout://返回按钮
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.recycleview_aftertreamenthead_followTxt://关注
                // For "experience" the button opens PublishAfterEditorActivity with request 1001,
                // whose return reloads the screen; any other type toggles following.
                if (intentType.equals("experience")){
                    intent.setClass(this,PublishAfterEditorActivity.class);
                    startActivityForResult(intent,1001);
                }else {
                    getFollow();
                }
                break;
            case R.id.recycleview_experiencehead_storeLin://商店
                intent.setClass(this, StoreDetailsActivity.class);
                // The target class is set first, but the activity starts only when a shopId came
                // with the intent.
                if (TextUtils.isEmpty(shopId)){
                    SmallFeatureUtils.Toast("不存在该门店");
                }else {
                    intent.putExtra("storeId",shopId);
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * 关注请求处理
     */
    private void getFollow() {
        // The server's reply decides the new state: data.state "1" is shown as followed, and any
        // other value as unfollowed.
        final Map<String, String> map = new HashMap<>();
        map.put("attentionUid", attentionUid);
        map.put("token", token);
        Logger.d("attentionUid-->"+attentionUid);
        PostRequest request = OkGo.post(HttpUtils.followUrl)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(map);
        request.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Logger.d(data);
                Logger.json(data);
                try {
                    JSONObject jsObject = new JSONObject(data);
                    String state = jsObject.optString("state");
                    if (state.equals("200")) {
                        JSONObject dataObject = jsObject.optJSONObject("data");
                        // If data is missing, the button keeps its current label and no toast
                        // appears.
                        if (dataObject != null) {
                            String s = dataObject.optString("state");
                            if (!s.equals("1")){
                                SmallFeatureUtils.Toast("取消关注");
                                followTxt.setSelected(true);
                                followTxt.setText("+  关注");
                            }else {
                                SmallFeatureUtils.Toast("关注成功");
                                followTxt.setSelected(false);
                                followTxt.setText("已关注");
                            }
                        }
                    } else if (state.equals("-1")) {
                        SmallFeatureUtils.Toast("请重新登录");

                        Intent intent = new Intent();
                        intent.setClass(ExperienceLlistActivity.this, LoginActivity.class);
                        // Uses request 1001, so onActivityResult reloads the screen even when the
                        // token did not change after login.
                        startActivityForResult(intent,1001);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged here; the button keeps its current label.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点击
     * @param view
     * @param postion
     */
    @Override
    public void onItemClick(View view, int postion) {
        // postion is used directly as an index into mDateLst.
        OtherListData listData = mDateLst.get(postion);
        Intent intent = new Intent();
        // A null entry does nothing; an empty notesDayId shows a toast instead of opening the
        // details screen.
        if (listData != null) {
            String findID = listData.getNotesDayId();
            if (TextUtils.isEmpty(findID)) {
                SmallFeatureUtils.Toast("心得不存在");
            } else {
                // Passes the note id as findID and the note's state on to
                // ExperienceDetailsActivity.
                intent.putExtra("findID", findID);
                intent.putExtra("state", listData.getState());
                intent.setClass(this, ExperienceDetailsActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result, except a login left without a new token. token
        // is reassigned first so a fresh login is used, then the whole screen reloads.
        String oldToken=token;
        token=preferenceUtil.getString("token");
        // For example, login closed under 1002 with the token unchanged returns early, while 1001
        // with the same token still reloads.
        if (requestCode==1002 && TextUtils.equals(oldToken, token)){
            return;
        }
        // Cleared before the reload for the same reason as in onRefresh, since setViewValue
        // appends.
        mDateLst.clear();
        setShowDialog();
        getOtherListUrl();
    }
}
