/*
 * Shows another user's profile page: a header with the user's details and a paged list of that
 * user's experience posts below it, with pull-to-refresh and load-more. initViews builds the list
 * and inflates the header, initListener wires the list and adapter callbacks, and initData starts
 * the profile request and the first page request. Both requests send uidStr, which comes from the
 * launching Intent. Server replies are JSON with a "state" field: "200" is handled as success, and
 * "-1" opens LoginActivity for result 1001. The follow, project pop-up and like actions share the
 * same field state (dotitles, mDateLst, isFallow) that these replies fill.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.tag.Tag;
import lorvedor.tortaren.polybeautyapp.appview.tag.TagListView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.findModel.bean.OtherListData;
import lorvedor.tortaren.polybeautyapp.findModel.bean.OtherNoteBean;
import lorvedor.tortaren.polybeautyapp.findModel.bean.OtherNoteData;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.ExperienceLstitemAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.MyLiveHouseLstAdapter;
import lorvedor.tortaren.polybeautyapp.personalModel.bean.UserMessageBean;
import lorvedor.tortaren.polybeautyapp.personalModel.bean.UserMessageData;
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

//个人空间
public class PersonalActivity extends BaseActivity implements OnLoadMoreListener,
        OnRefreshListener, ExperienceLstitemAdapter.ItemGoodClickInterface {


    /**
     * Header bar; initViews gives it a top margin equal to the status bar height.
     */
    @BindView(R.id.activity_personal_headRelayout)
    RelativeLayout headRelayout;

    /**
     * Back button; processClick finishes the activity from here.
     */
    @BindView(R.id.activity_personal_leftRelayout)
    RelativeLayout leftRelayout;
    /**
     * Paged list whose adapter is wrapped by mLRecyclerViewAdapter, so the profile header scrolls
     * as its first row.
     */
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    /**
     * Views from here down are found in the inflated list header by initLstHeadView, not by
     * ButterKnife, because that header is not part of the activity layout.
     */
    private LinearLayout gradelinlayout;//会员等级的
    private TextView circularTxt;
    private TextView fansNumTxt;//粉丝
    private TextView followNumTxt;//关注
    private TextView livingaddressTxt;//现居
    private TextView briefIntroTxt;//简介
    private TextView noliveTxt;//暂无体验住宅
    private ImageView personImg;
    private ImageView sexImg;
    private ImageView seeProjectImg;
    private ImageView attitonImg;
    private TextView nickname;
    /**
     * Horizontal list that setMyInfoValue shows only when member_type is "3".
     */
    private RecyclerView liveRecycleview;//直播住宅的
    private View liveView;
    private LinearLayoutManager horeLinlayout;
    private MyLiveHouseLstAdapter myLiveHouseLstAdapter;

    /**
     * Tags for the pop-up's selectable list, rebuilt from dotitles each time the pop-up opens.
     */
    private final List<Tag> domTags = new ArrayList<Tag>();
    /**
     * Project names from the last profile reply, split on commas; it stays empty until that reply
     * arrives.
     */
    private List<String> dotitles = new ArrayList<>();
    /**
     * Tags for the pop-up's selected list; it is cleared before each display and nothing in this
     * class adds to it.
     */
    private final List<Tag> attentionTags = new ArrayList<Tag>();
    private TextView noprojectTxt;


    /**
     * Replaced by a new instance on every click of the project button.
     */
    private PopupWindow mPopWindow;
    /**
     * Uid of the profile being viewed, read from the "uid" Intent extra.
     */
    private String uidStr;
    /**
     * Uid of the signed-in user, read from preferences; compared with uidStr to decide whether the
     * follow button is shown.
     */
    private String loginUid;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * 1-based page of the experience list; onRefresh resets it, onLoadMore increments it, and the
     * error handler rolls it back.
     */
    private int pageNum = 1;
    /**
     * Every loaded page appended in order; the like handler indexes into it by adapter position.
     */
    private List<OtherListData> mDateLst;
    private ExperienceLstitemAdapter experienceLstitemAdapter;
    private LinearLayoutManager verLinlayout;
    /**
     * Follow state from the latest follow reply; "1" makes the back button return RESULT_OK.
     */
    private String isFallow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    /**
     * Must bind views and read uidStr before initData's requests, which send uidStr.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Tints the status bar with a translucent colour; the header is then pushed down by the
        // status bar height so it is not drawn underneath it.
        StatusBarCompat.compat(this, Color.parseColor("#20000000"));

        //重新设置顶部颜色块的高度
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        Logger.d("marginTop--->" + marginTop);
        RelativeLayout.LayoutParams headParams = (RelativeLayout.LayoutParams) headRelayout.getLayoutParams();
        headParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headParams);
        // uidStr stays null if the extra is missing, and that null is then sent in every request.
        if (getIntent() != null) {
            uidStr = getIntent().getStringExtra("uid");//点击头像Uid
        }
        loginUid = preferenceUtil.getString("uid");//登录用户的Uid
        mDateLst = new ArrayList<>();
        // The adapter is wrapped rather than set directly because LRecyclerViewAdapter supplies
        // the header-view support used just below.
        experienceLstitemAdapter = new ExperienceLstitemAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(experienceLstitemAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);

        // The header is inflated with a null parent, so the list decides its layout params when it
        // attaches it.
        View view = LayoutInflater.from(this).inflate(
                R.layout.recycleview_personalmember_headlayout, null);
        // The header is added and its child views are looked up before the adapter is attached to
        // the list.
        mLRecyclerViewAdapter.addHeaderView(view);
        initLstHeadView(view);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

    }

    /**
     * Finds the header's views, gives the horizontal house list its own layout manager and
     * adapter, and hides the follow button when the viewed user is the signed-in user.
     */
    private void initLstHeadView(View view) {

        liveRecycleview = view.findViewById(R.id.recycleview_personalmember_livelandRecycleview);
        liveView = view.findViewById(R.id.recycleview_personalmember_liveView);
        personImg = view.findViewById(R.id.recycleview_personalmember_personImg);
        sexImg = view.findViewById(R.id.recycleview_personalmember_sexImg);
        seeProjectImg = view.findViewById(R.id.recycleview_personalmember_seeProjectImg);
        attitonImg = view.findViewById(R.id.recycleview_personalmember_attitonImg);
        nickname = view.findViewById(R.id.recycleview_personalmember_nicknameTxt);

        gradelinlayout = view.findViewById(R.id.recycleview_personalmember_gradelinlayout);
        circularTxt = view.findViewById(R.id.recycleview_personalmember_circularTxt);
        fansNumTxt = view.findViewById(R.id.recycleview_personalmember_fansNumTxt);
        followNumTxt = view.findViewById(R.id.recycleview_personalmember_followNumTxt);
        livingaddressTxt = view.findViewById(R.id.recycleview_personalmember_livingaddressTxt);
        briefIntroTxt = view.findViewById(R.id.recycleview_personalmember_briefIntroTxt);

        noliveTxt = view.findViewById(R.id.recycleview_personalmember_noliveTxt);//暂无体验住宅

        horeLinlayout = new LinearLayoutManager(this);
        horeLinlayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        liveRecycleview.setLayoutManager(horeLinlayout);
        myLiveHouseLstAdapter = new MyLiveHouseLstAdapter(this);
        liveRecycleview.setAdapter(myLiveHouseLstAdapter);


        // Clicks go to processClick through the activity's listener.
        seeProjectImg.setOnClickListener(this);
        attitonImg.setOnClickListener(this);

        // Viewing your own profile, e.g. loginUid "42" and uidStr "42", hides the follow button;
        // any other uid shows it.
        if (loginUid.equals(uidStr)) {
            attitonImg.setVisibility(View.GONE);
        } else {
            attitonImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list reports refresh and load-more to this activity, and the adapter reports like clicks
     * to clickgood.
     */
    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        mRecycleview.setPullRefreshEnabled(true);//判断是否可下啦刷新
        mRecycleview.setLoadMoreEnabled(true);
        // 添加头部刷新
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//统一的风格
        // 添加更多的加载
        mRecycleview.setOnLoadMoreListener(this);
        experienceLstitemAdapter.setGoodClickInterface(this);
    }

    /**
     * The two requests run independently; either may finish first because they fill different
     * views.
     */
    @Override
    public void initData() {
        getUserMessageUrl();
        getUserGainsListUrl();
    }

    /**
     * Routes clicks from the back button, the project button and the follow button.
     */
    @Override
    public void processClick(View view) {
        switch (view.getId()) {
            case R.id.activity_personal_leftRelayout:
                // Only a follow reply whose data.state was "1" sets RESULT_OK for the caller. No
                // follow action, or a last action that unfollowed, finishes without a result.
                if (TextUtils.equals("1", isFallow)) {
                    setResult(RESULT_OK);
                }
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.recycleview_personalmember_seeProjectImg://点击查看项目
                showAndAttentionProjectWindow(view);
                break;

            case R.id.recycleview_personalmember_attitonImg://关注
                getFollow(uidStr);
                break;
        }
    }

    /**
     * 展示及关注项目的PopWindow
     */
    private void showAndAttentionProjectWindow(View view) {
        // Builds a fresh full-width, focusable pop-up below the clicked view each time; focusable
        // lets a touch outside it close it.
        View root = LayoutInflater.from(this).inflate(R.layout.popwindow_doattention_projectlayout, null);
        mPopWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(root);
        // A background drawable is set on the pop-up window.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#ffffff"));
        mPopWindow.setBackgroundDrawable(dw);

        TagListView dotTagListView = root.findViewById(R.id.recycleview_myexperiencelst_dotaglistView);
        TagListView attentionTagListView = root.findViewById(R.id.recycleview_myexperiencelst_attentiontaglistView);
        noprojectTxt = root.findViewById(R.id.recycleview_myexperiencelst_noprojectTxt);
        //可供选择的的项目的下拉列表的
        domTags.clear();
        // Rebuilds the selectable tags from dotitles, so the pop-up shows the projects from the
        // latest profile reply.
        setdoUpData();
        dotTagListView.setTags(domTags);
        //已选定项目的列表
        attentionTags.clear();
        // The selected list is always shown empty here.
        attentionTagListView.setTags(attentionTags);

        mPopWindow.showAsDropDown(view);
        // Shows the "no project" text when the profile gave no project names, including before the
        // profile reply has arrived.
        if (dotitles.size() > 0) {
            noprojectTxt.setVisibility(View.GONE);
        } else {
            noprojectTxt.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 生成项目上的数据
     */
    private void setdoUpData() {

        // Turns each project name into a checked Tag whose id is its index, e.g. ["A","B"] gives
        // tags 0 "A" and 1 "B", both checked.
        for (int i = 0; i < dotitles.size(); i++) {
            Tag tasg = new Tag();
            tasg.setId(i);
            tasg.setChecked(true);
            tasg.setTitle(dotitles.get(i));
            domTags.add(tasg);
        }
    }


    /**
     * 个人信息接口
     */
    private void getUserMessageUrl() {

        // Posts token and uid to the profile endpoint; a "200" reply fills the header through
        // setMyInfoValue.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uidStr);
        // The cache key includes the viewed uid so each profile has its own cache entry; with
        // REQUEST_FAILED_READ_CACHE the cached reply is read only when the network request fails.
        OkGo.<String>post(HttpUtils.getUserMessageUrl)
                .tag(this)
                .cacheKey("getUserMessageUrl_" + uidStr)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(map)
                .execute(new StringCallback() {
                    // Handles a cached reply the same way as a live reply, so after a failed
                    // request the header still shows the last saved profile.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        String content = response.body();
                        Logger.json(content);

                        Gson gson = new Gson();
                        JSONObject obj;
                        Intent intent = new Intent();
                        try {
                            obj = new JSONObject(content);
                            if (obj != null) {
                                String state = obj.optString("state");
                                // Only "200" and "-1" are acted on; any other state leaves the
                                // header unchanged with no message.
                                if (state.equals("200")) {
                                    UserMessageBean userBean = gson.fromJson(content, UserMessageBean.class);
                                    if (userBean != null) {
                                        UserMessageData data = userBean.getData();
                                        if (data != null) {
                                            setMyInfoValue(data);
                                        }
                                    }
                                } else if (state.equals("-1")) {
                                    // Token rejected: tells the user to sign in again and opens
                                    // the login screen for result 1001.
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(PersonalActivity.this, LoginActivity.class);
                                    intent.putExtra("loginType", "");
                                    PersonalActivity.this.startActivityForResult(intent, 1001);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    // Same parsing as the cache path; a body that is not valid JSON is only
                    // logged.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String content = response.body();
                        Logger.json(content);
                        Gson gson = new Gson();
                        JSONObject obj;
                        Intent intent = new Intent();
                        try {
                            obj = new JSONObject(content);
                            if (obj != null) {
                                String state = obj.optString("state");
                                if (state.equals("200")) {
                                    UserMessageBean userBean = gson.fromJson(content, UserMessageBean.class);
                                    if (userBean != null) {
                                        UserMessageData data = userBean.getData();
                                        if (data != null) {
                                            setMyInfoValue(data);
                                        }
                                    }
                                } else if (state.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(PersonalActivity.this, LoginActivity.class);
                                    intent.putExtra("loginType", "");
                                    PersonalActivity.this.startActivityForResult(intent, 1001);
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Fills the header from a profile reply: it replaces empty fields with defaults, sets text and
     * selected states, loads the avatar, stores the project names for the pop-up and shows or
     * hides the house section.
     */
    public void setMyInfoValue(UserMessageData data) {

        String nicknameStr = data.getName();
        String urlStr = data.getUrl();
        String cityName = data.getCityname();
        String cityName1 = data.getCityname1();

        String follow_status = data.getFollow_status();//1 已关注，2 未关注

        String fains_num = data.getFains_num();
        String comment_num = data.getComment_num();//用户的关注数量

        String sex = data.getSex();

        // Defaults for empty fields: grade "1", nickname "", avatar "no", cities "", follow status
        // "1", counts "0", sex "1".
        String memberGrade = data.getMemberGrade();
        if (TextUtils.isEmpty(memberGrade)) {
            memberGrade = "1";
        }
        if (TextUtils.isEmpty(nicknameStr)) {
            nicknameStr = "";
        }
        if (TextUtils.isEmpty(urlStr)) {
            urlStr = "no";
        }
        if (TextUtils.isEmpty(cityName)) {
            cityName = "";
        }
        if (TextUtils.isEmpty(cityName1)) {
            cityName1 = "";
        }
        // An empty follow status counts as followed, so the follow button starts selected.
        if (TextUtils.isEmpty(follow_status)) {
            follow_status = "1";
        }
        if (TextUtils.isEmpty(fains_num)) {
            fains_num = "0";
        }
        if (TextUtils.isEmpty(comment_num)) {
            comment_num = "0";
        }
        if (TextUtils.isEmpty(sex)) {
            sex = "1";
        }
        //1  男，2女
        if (sex.equals("1")) {
            // Sex "1" selects the image and any other value clears it; the drawable's selected
            // state decides which icon appears.
            sexImg.setSelected(true);
        } else {
            sexImg.setSelected(false);
        }
        //暂时的等级
        circularTxt.setText(memberGrade);
        fansNumTxt.setText(fains_num);
        // comment_num fills the follow-count view, as the note on its field says.
        followNumTxt.setText(comment_num);

        nickname.setText(nicknameStr);
        // The two city names are joined by a space; with both empty the text becomes "现居： ".
        String livingaddressStr = cityName + " " + cityName1;
        livingaddressTxt.setText("现居：" + livingaddressStr);
        //头像加载
        GlideUtils.loadImgUtils(this, urlStr, personImg
                , R.drawable.default_personimg, R.drawable.default_personimg);
        //1为已关注
        if (follow_status.equals("1")) {//关注
            // Marks the follow button as followed only for "1"; this later changes only through
            // getFollow replies.
            attitonImg.setSelected(true);
        } else {
            attitonImg.setSelected(false);
        }


        // dotitles is cleared first so a repeated reply does not add names twice.
        dotitles.clear();
        String dotitleStr = data.getProbject_name();//关注项目的待选列表
        // A null project string is treated as empty; splitting "A,,B" gives "A", "", "B" and the
        // empty entry is skipped, so dotitles gets ["A","B"].
        String[] dotitlelst = (dotitleStr == null ? "" : dotitleStr).split(",");//用“，”分割成列表用来标签
        if (dotitlelst.length > 0) {
            for (int i = 0; i < dotitlelst.length; i++) {
                String doTitle = dotitlelst[i];
                if (!TextUtils.isEmpty(doTitle)) {
                    dotitles.add(doTitle);
                }
            }
        }

        // Member type "3" shows the "no house" text, the horizontal list and its divider; any
        // other value, or null, hides all three.
        String member_type = data.getMember_type();
        //3直播住宅
        if (!"3".equals(member_type)) {
            noliveTxt.setVisibility(View.GONE);
            liveRecycleview.setVisibility(View.GONE);
            liveView.setVisibility(View.GONE);
        } else {
            noliveTxt.setVisibility(View.VISIBLE);
            liveRecycleview.setVisibility(View.VISIBLE);
            liveView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 他人体验住宅列表
     */
    private void getUserGainsListUrl() {
        Logger.d("gainsUid-->" + uidStr);
        // Posts gainsUid, token and the current pageNum; each reply is added after the pages
        // already loaded.
        Map<String, String> map = new HashMap<>();
        map.put("gainsUid", uidStr);
        map.put("token", token);
        map.put("page", String.valueOf(pageNum));
        // Uses a StringDialogCallback, which takes this activity in its constructor.
        OkGo.<String>post(HttpUtils.getUserGainsListUrl)
                .tag(this)
                .params(map)
                .execute(new StringDialogCallback(this) {
                    // On a failed request, shows a network error and ends the refresh or load-more
                    // indicator.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        SmallFeatureUtils.Toast("网络错误,请重试!");
                        // The requested page was not loaded, so the next load-more asks for it again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Ends the pull or load indicator so the list can be pulled again.
                        mRecycleview.refreshComplete(10);
                    }

                    // Like the live path but does not update the no-more flag from the page count.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        mRecycleview.refreshComplete(10);
                        // Page 1 replaces the whole list, e.g. after a pull-to-refresh; later
                        // pages append.
                        if (pageNum == 1) {
                            mDateLst.clear();
                        }
                        String content = response.body();
                        Logger.json(content);
                        JSONObject obj;
                        OtherNoteData data;
                        try {
                            obj = new JSONObject(content);
                            String message = obj.optString("state");
                            // Parsed with fastjson here, while the profile reply is parsed with
                            // Gson.
                            if (message.equals("200")) {
                                OtherNoteBean userBean = JSON.parseObject(content, OtherNoteBean.class);
                                if (userBean != null) {
                                    data = userBean.getData();
                                    if (data != null) {

                                        List<OtherListData> dateLst = data.getList();
                                        // Cached replies append and redraw but leave the load-more
                                        // state as it was. A reply without a list adds nothing.
                                        if (dateLst != null) {
                                            mDateLst.addAll(dateLst);
                                        }
                                        experienceLstitemAdapter.setmDates(mDateLst, "");
                                    }
                                }
                            } else if (message.equals("-1")) {
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent loginintent = new Intent();
                                loginintent.putExtra("loginType", "");
                                loginintent.setClass(PersonalActivity.this, LoginActivity.class);
                                PersonalActivity.this.startActivityForResult(loginintent, 1001);

                            }
                        } catch (JSONException e1) {
                            // Parsing errors are logged and shown as a server error; the list
                            // stays as it was.
                            e1.printStackTrace();
                            SmallFeatureUtils.Toast("服务器异常");
                        }

                    }

                    // Clears the list for page 1, appends the page's items and sets no-more from
                    // totalPage before redrawing.
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The indicator is ended before parsing, so it stops even when the reply
                        // is an error or malformed.
                        mRecycleview.refreshComplete(10);
                        if (pageNum == 1) {
                            mDateLst.clear();
                        }
                        String content = response.body();
                        Logger.json(content);
                        JSONObject obj;
                        OtherNoteData data;
                        try {
                            obj = new JSONObject(content);
                            String message = obj.optString("state");
                            if (message.equals("200")) {
                                OtherNoteBean userBean = JSON.parseObject(content, OtherNoteBean.class);
                                if (userBean != null) {
                                    data = userBean.getData();
                                    if (data != null) {

                                        List<OtherListData> dateLst = data.getList();
                                        if (dateLst != null) {
                                            mDateLst.addAll(dateLst);
                                        }
                                        int totalPage = data.getTotalPage();
                                        // Stops load-more once the current page reaches the last
                                        // one: totalPage 3 with pageNum 3 sets no-more, pageNum 2
                                        // keeps load-more on. A totalPage of 0 also sets no-more.
                                        if (totalPage <= pageNum) {
                                            mRecycleview.setNoMore(true);
                                        } else {
                                            mRecycleview.setNoMore(false);
                                        }
                                        // Hands over the same list instance each time, so the
                                        // adapter sees all pages loaded so far.
                                        experienceLstitemAdapter.setmDates(mDateLst, "");
                                    }
                                }
                            } else if (message.equals("-1")) {
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent loginintent = new Intent();
                                loginintent.putExtra("loginType", "");
                                loginintent.setClass(PersonalActivity.this, LoginActivity.class);
                                PersonalActivity.this.startActivityForResult(loginintent, 1001);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            SmallFeatureUtils.Toast("服务器异常");
                        }
                    }


                });
    }

    /**
     * Pull-to-refresh reloads from page 1, which clears the list once the reply arrives.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        getUserGainsListUrl();
    }

    /**
     * Increments before the request; if it fails, onError decrements again so the same page is
     * asked for on the next load-more.
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        getUserGainsListUrl();
    }

    /**
     * 关注他人
     */
    private void getFollow(String attentionUid) {
        // One endpoint both follows and unfollows; the reply's data.state tells which happened.
        Map<String, String> map = new HashMap<>();

        map.put("attentionUid", attentionUid);
        map.put("token", token);

        Logger.d("attentionUid-->" + attentionUid);
        // NO_CACHE, so a failed request changes nothing and no cached reply is replayed.
        OkGo.<String>post(HttpUtils.followUrl).tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String content = response.body();
                        Logger.d(content);
                        Logger.json(content);
                        JSONObject obj;
                        try {
                            obj = new JSONObject(content);
                            String message = obj.optString("state");
                            obj.optString("data");
                            if (message.equals("200")) {
                                JSONObject obj2 = obj.optJSONObject("data");
                                if (obj2 != null) {
                                    // The nested data.state is the follow result; it is stored in
                                    // isFallow so the back button can report it to the caller.
                                    String isAttentionState = obj2.optString("state");
                                    isFallow = isAttentionState;

                                    // "1" means now followed and selects the button; any other
                                    // value, including an empty one, is shown as unfollowed.
                                    if (isAttentionState.equals("1")) {
                                        SmallFeatureUtils.Toast("关注成功");
                                        attitonImg.setSelected(true);
                                    } else {
                                        SmallFeatureUtils.Toast("取消关注");
                                        attitonImg.setSelected(false);
                                    }


                                }
                            } else if (message.equals("-1")) {
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent loginintent = new Intent();
                                loginintent.putExtra("loginType", "");
                                loginintent.setClass(PersonalActivity.this, LoginActivity.class);
                                PersonalActivity.this.startActivityForResult(loginintent, 1001);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 新番点赞
     */
    private void getXinfabulousUrl(String notesDayId, final int position) {

        // Posts the note id; on "200" it updates that item's like count and liked flag in mDateLst
        // and redraws the list.
        Map<String, String> map = new HashMap<>();
        map.put("notesDayId", notesDayId);
        map.put("token", token);
        // NO_CACHE, so a like toggle never replays an earlier reply.
        OkGo.<String>post(HttpUtils.xinfabulousUrl)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        final String content = response.body();
                        Logger.d(content);
                        Logger.json(content);
                        JSONObject obj;
                        try {
                            obj = new JSONObject(content);
                            String message = obj.optString("state");
                            if (message.equals("200")) {
                                if (obj != null) {
                                    JSONObject data = obj.optJSONObject("data");
                                    if (data != null) {

                                        // An empty state counts as "0" and an empty like count as
                                        // "0".
                                        String isfabulousStr = data.optString("state");
                                        String likeNumStr = data.optString("likeNum");

                                        if (TextUtils.isEmpty(likeNumStr)) {
                                            likeNumStr = "0";
                                        }
                                        if (TextUtils.isEmpty(isfabulousStr)) {
                                            isfabulousStr = "0";
                                        }
                                        OtherListData otherListData = null;
                                        // position must be below mDateLst's size; if the list was
                                        // refreshed to fewer items before the reply arrived, the
                                        // reply is ignored.
                                        if (mDateLst != null && mDateLst.size() > position) {
                                            otherListData = mDateLst.get(position);
                                        }
                                        if (otherListData == null) {
                                            return;
                                        }
                                        // Takes the server's like count rather than adding or
                                        // subtracting locally, so repeated taps cannot push it out
                                        // of step.
                                        otherListData.setZan_num(likeNumStr);
                                        // State "0" means the note is now liked and sets isLike to
                                        // "true"; any other value sets "false".
                                        if (isfabulousStr.equals("0")) {
                                            SmallFeatureUtils.Toast("点赞成功");
                                            otherListData.setIsLike("true");
                                        } else {
                                            SmallFeatureUtils.Toast("取消点赞");
                                            otherListData.setIsLike("false");
                                        }

                                        // Resets the adapter with the whole list so the changed
                                        // row redraws.
                                        experienceLstitemAdapter.setmDates(mDateLst, "");
                                    }
                                }
                            } else if (message.equals("-1")) {
                                // Here a "-1" reply only shows the message; unlike the other
                                // requests it does not open the login screen.
                                SmallFeatureUtils.Toast("请重新登录");
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Called by ExperienceLstitemAdapter when a row's like button is tapped; the position is used
     * as an index into mDateLst.
     */
    @Override
    public void clickgood(String notesDayId, int position) {
        getXinfabulousUrl(notesDayId, position);
    }
}
