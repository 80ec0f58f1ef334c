/*
 * Shows one staff member's page within a voting campaign and lets the user vote for them and share
 * the page. Loading happens in a chain. initViews shows a loading state and asks the presenter for
 * campaign data. When that data arrives through showActivityData, setHeadData loads the campaign
 * image and only then posts the detail request. The detail response fills the stats, profile
 * texts, photo strip and share payload. Later requests read shared state: the staff number and
 * campaign ID come from the launching Intent, and staffId and the share fields come from the
 * detail response. A successful vote opens a share dialog, and each successful share posts a
 * points request. A state of "-1" from any of the three endpoints opens the login screen.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.Session;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.util.Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.adapter.StaffStylePhotoAdapter;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.EmployeeDetailBean;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.EmployeeDetailData;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.StaffVoteData;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.staffmainModel.StaffMainPresenter;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.staffmainModel.StaffMainPresenterImpl;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.staffmainModel.StaffMainView;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarCompat;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 员工详情
 */
@MLinkRouter(keys = {"jmhLinkKey"})
public class EmployeeDetailsActivity extends BaseActivity implements StaffMainView {
    // The spinner and its header layout form the loading state, which preLoadingLayout and
    // loseLoadingLayout swap with haveDataRelayout.
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    // reallyRelayout and leftRelayout are two title bars. The scroll listener shows one of them at
    // a time, and initViews gives both a top margin equal to the status bar height.
    @BindView(R.id.activity_employeedetails_reallyRelayout)
    RelativeLayout reallyRelayout;
    @BindView(R.id.activity_employeedetails_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_employeedetails_leftImgIcon)
    ImageView leftImgIcon;
    @BindView(R.id.activity_employeedetails_reallyTitleTxt)
    TextView reallyTitleTxt;
    @BindView(R.id.activity_employeedetails_reallyLeftRelayout)
    RelativeLayout reallyLeftRelayout;
    // Scrolling content. It is hidden while loading and revealed once the detail request ends,
    // whether it succeeded or failed.
    @BindView(R.id.activity_employeedetails_haveDataRelayout)
    NestedScrollView haveDataRelayout;

    @BindView(R.id.base_staffhead_headImgView)
    ImageView headImgView;
    @BindView(R.id.activity_employeedetails_voteforTaLin)
    LinearLayout voteforTaLin;
    @BindView(R.id.activity_employeedetails_helppullticketTxt)
    TextView helppullticketTxt;
    @BindView(R.id.activity_employeedetails_photoRecycleView)
    RecyclerView photoRecycleView;
    @BindView(R.id.activity_employeedetails_entryDeclarateTxt)
    TextView entryDeclarateTxt;
    @BindView(R.id.activity_employeedetails_growthStoryTxt)
    TextView growthStoryTxt;
    @BindView(R.id.activity_employeedetails_personNumTxt)
    TextView personNumTxt;
    @BindView(R.id.activity_employeedetails_personNameTxt)
    TextView personNameTxt;
    @BindView(R.id.activity_employeedetails_personStoreTxt)
    TextView personStoreTxt;
    // Visible when the detail response's is_vote is "1" or empty, and hidden for any other value.
    @BindView(R.id.activity_employeedetails_voteStateLin)
    LinearLayout voteStateLin;//用户投票状态
    // initViews relabels the captions of these three value views, and showDetailsVoting fills them
    // in order with total votes, the gap to the previous rank, and the rank.
    @BindView(R.id.activity_staffmain_participantNumTxt)
    TextView participantNumTxt;
    @BindView(R.id.activity_staffmain_cumulativeVoteNumTxt)
    TextView cumulativeVoteNumTxt;
    @BindView(R.id.activity_staffmain_visitsNumTxt)
    TextView visitsNumTxt;
    @BindView(R.id.activity_staffmain_firstTypeTxt)
    TextView firstTypeTxt;
    @BindView(R.id.activity_staffmain_secondTypeTxt)
    TextView secondTypeTxt;
    @BindView(R.id.activity_staffmain_thirdTypeTxt)
    TextView thirdTypeTxt;
    @BindView(R.id.activity_staffmain_staffImgLin)
    LinearLayout staffImgLin;

    //上一个页面传过来的参数
    private String staffnum;//员工号
    // Campaign ID from the launching Intent. Both the detail request and the vote request send it
    // as a_id.
    private String staffactivityID;//投票活动ID

    // Set only from the detail response, and read by getGiveVoteUrl as the staffid parameter.
    private String staffId;//员工ID

    // Adapter for the horizontal photo strip. Its list is replaced with the detail response's img
    // list.
    private StaffStylePhotoAdapter stylePhotoAdapter;
    private LinearLayoutManager horelinlayout;

    //分享
    private String shareTitle;//分享的标题
    // Share payload built in showDetailsVoting. The share board and all four dialog buttons send
    // shareTitle as text and this object as media.
    private UMWeb shareWeb;
    // Rebuilt on every successful vote. Its five child views are looked up again each time,
    // replacing the fields below.
    private Dialog voteStateDialog;
    private FrameLayout weixinFramLayout;//微信好友
    private FrameLayout circleFramLayout;//微信朋友圈
    private FrameLayout qqFramLayout;//QQ
    private FrameLayout qzoneFramLayout;//空间
    private ImageView dialogCloseImg;//取消
    private StaffMainPresenter mainPresenter;//presenter

    // Shared by every share entry point. A successful share on any platform calls
    // getGiveIntegralUrl, so each successful share sends its own points request.
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            SmallFeatureUtils.Toast("分享成功");
            getGiveIntegralUrl();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            SmallFeatureUtils.Toast("分享失败");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            SmallFeatureUtils.Toast("分享取消了");
        }
    };

    // Loading state: header and spinner visible, content gone. Called once, from initViews.
    private void preLoadingLayout() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
        haveDataRelayout.setVisibility(View.GONE);
    }

    // Reverse of preLoadingLayout. The spinner animation is stopped before its layout is hidden.
    private void loseLoadingLayout() {
        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);
        haveDataRelayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_details;
    }

    @Override
    public void initViews() {
        // Binding must come first, because every @BindView field used below stays null until this
        // call.
        ButterKnife.bind(this);
        // The presenter reports back through this activity's StaffMainView methods, mainly
        // showActivityData.
        mainPresenter = new StaffMainPresenterImpl(this);
        // Registers this activity with the deep-link router under the key given in @MLinkRouter.
        MLinkAPIFactory.createAPI(this).registerWithAnnotation(this);
        //初始化沉浸栏为透明
        StatusBarCompat.compat(this, Color.parseColor("#70000000"));
        leftImgIcon.setAlpha(0.5f);
        //获取系统状态栏的高度
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // Both title bars get the same status-bar offset, so swapping them on scroll keeps the
        // back button at the same height.
        RelativeLayout.LayoutParams paramsleft = (RelativeLayout.LayoutParams) leftRelayout.getLayoutParams();
        paramsleft.setMargins(0, marginTop, 0, 0);
        leftRelayout.setLayoutParams(paramsleft);

        RelativeLayout.LayoutParams paramsreally = (RelativeLayout.LayoutParams) reallyRelayout.getLayoutParams();
        paramsreally.setMargins(0, marginTop, 0, 0);
        reallyRelayout.setLayoutParams(paramsreally);

        //预加载UI
        preLoadingLayout();
        //获取投票活动数据
        mainPresenter.getStaffVoteLst(token);

        //获取上一个Activity传过来的数据
        Intent dataintent = getIntent();
        // The extras read here feed getEmployeeDetailData. If an extra is absent, the field stays
        // null and that null goes into the request map.
        if (dataintent != null) {
            staffnum = dataintent.getStringExtra("staffnum");
            staffactivityID = getIntent().getStringExtra("staffactivityID");

        }

        // Makes the header image nearly square: a 1080-pixel-wide window gives a 1080 by 1090
        // image view.
        int windowWidth = SmallFeatureUtils.getWindowWith();
        int windowHeight = windowWidth + 10;
        LinearLayout.LayoutParams headparams = new LinearLayout.LayoutParams(windowWidth, windowHeight);
        headImgView.setLayoutParams(headparams);
        headImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Horizontal orientation makes the photos scroll sideways inside the vertical page.
        horelinlayout = new LinearLayoutManager(this);
        horelinlayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        stylePhotoAdapter = new StaffStylePhotoAdapter(this);
        photoRecycleView.setLayoutManager(horelinlayout);

        photoRecycleView.setAdapter(stylePhotoAdapter);

        // Captions for the three stat columns. showDetailsVoting writes the values in the same
        // left-to-right order.
        firstTypeTxt.setText("总得票数");
        secondTypeTxt.setText("与上一名差距");
        thirdTypeTxt.setText("排名");

    }

    /**
     * 给上面的控件赋值头部数据
     */
    private void setHeadData(StaffVoteData headdata) {
        // Handles campaign data from the presenter. It loads the campaign image into the header,
        // then starts the detail request, so the staff details are only requested after campaign
        // data arrives.
        String defaultImg = headdata.getActivity_img();
        headdata.getPeople_nums();
        // An empty campaign image URL is replaced by "no". The loader gets experience_icon as both
        // its placeholder and its error image.
        if (TextUtils.isEmpty(defaultImg)) {
            defaultImg = "no";
        }
        // Glide's own main-thread check. Off the main thread the image load is skipped, but the
        // detail request below still starts.
        if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(EmployeeDetailsActivity.this, defaultImg, headImgView, R.drawable.experience_icon, R.drawable.experience_icon);
        }

        //开始获取员工详情的接口
        getEmployeeDetailData();
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        reallyLeftRelayout.setOnClickListener(this);
        voteforTaLin.setOnClickListener(this);
        helppullticketTxt.setOnClickListener(this);

        haveDataRelayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView s, int xpos, int ypos, int oldxpos, int oldypos) {


                // Scroll offsets below 639 keep the floating back button and the translucent
                // status bar. At 639 or more, the solid title bar with the staff name and a gray
                // status bar take over. For example, ypos 700 shows reallyRelayout and hides
                // leftRelayout.
                if (ypos < 639) {//当位子小于639的时候

                    reallyRelayout.setVisibility(View.GONE);
                    leftRelayout.setVisibility(View.VISIBLE);
                    StatusBarCompat.compat(EmployeeDetailsActivity.this, Color.parseColor("#70000000"));
                } else {
                    StatusBarCompat.compat(EmployeeDetailsActivity.this, Color.GRAY);
                    reallyRelayout.setVisibility(View.VISIBLE);
                    leftRelayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void processClick(View view) {
        // Both back buttons fall through to the same finish call.
        switch (view.getId()) {
            //点击返回
            case R.id.activity_employeedetails_leftRelayout:
            case R.id.activity_employeedetails_reallyLeftRelayout:
                AppManager.getAppManager().finishActivity(EmployeeDetailsActivity.this);
                break;
            //点我要投票
            case R.id.activity_employeedetails_voteforTaLin:
                //点击“我要投票”
                getGiveVoteUrl();
                break;
            //点击“拉票”
            case R.id.activity_employeedetails_helppullticketTxt:
                //分享功能
                ShareBoardConfig shareBoard = new ShareBoardConfig();
                // Centered board with no item backgrounds and a cancel button. It offers the same
                // four platforms, text, media and listener as the post-vote dialog.
                shareBoard.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                shareBoard.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                shareBoard.setCancelButtonVisibility(true);
                shareBoard.setIndicatorColor(Color.rgb(233, 239, 242), Color.rgb(233, 239, 242));
                // shareTitle and shareWeb are set only in showDetailsVoting, so the board shares
                // whatever the latest detail response supplied.
                new ShareAction(EmployeeDetailsActivity.this).withText(shareTitle).withMedia(shareWeb).setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .open(shareBoard);
                break;
            default:
                break;
        }
    }

    //获取员工详情
    private void getEmployeeDetailData() {
        // Posts the token, staff number and campaign ID. The response drives nearly everything on
        // the page. Called only from setHeadData.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("token", token);
        stringMap.put("number", staffnum);
        stringMap.put("a_id", staffactivityID);


        // NO_CACHE always goes to the network. tag(this) groups the request under this activity so
        // it can be cancelled by tag.
        PostRequest request = OkGo.post(HttpUtils.getStaffUserinfoUrl)
                .tag(this).cacheKey("getEmployeeDetailData").cacheMode(CacheMode.NO_CACHE).params(stringMap);

        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error the toast shows and the content area is still revealed,
                // holding only the layout defaults.
                showNoInetErrorMsg();
                //关闭加载动画
                loseLoadingLayout();
            }

            @Override
            public void onSuccess(Response<String> response) {
                //关闭加载动画
                loseLoadingLayout();
                // Loading ends before the body is parsed, so the content shows for every state,
                // including "-1", where the login screen also opens.
                String result = response.body();
                Logger.json(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // optString returns an empty string for a missing key, so the equals checks
                    // cannot throw. States other than "200" and "-1" leave the page unfilled.
                    String state = jsonObject.optString("state");

                    if (state.equals("200")) {//获取成功
                        // The body is parsed twice: once with org.json to read state, then with
                        // fastjson into the bean. A null bean or null data skips filling without
                        // any message.
                        EmployeeDetailBean detailBean = JSON.parseObject(result, EmployeeDetailBean.class);
                        if (detailBean != null) {
                            EmployeeDetailData detailData = detailBean.getData();
                            if (detailData != null) {
                                showDetailsVoting(detailData);
                            }
                        }

                    } else if (state.equals("-1")) {//token失效
                        // An expired token sends the user to login, and no retry of the detail
                        // request happens in this callback.
                        reLogin();
                    }

                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // A JSONException means the body is not a JSON object. It is reported with the
                    // same toast as a network failure.
                    showNoInetErrorMsg();
                }
            }
        });
    }

    //员工详情相关数据的显示
    private void showDetailsVoting(EmployeeDetailData detailData) {
        //总得票数
        String totalVote = detailData.getTotal_num();
        //排名
        String differentNum = detailData.getRank();
        //与上一名差距
        String currentIndex = detailData.getSubtract();

        // Fills the page from the detail data and substitutes a fallback for each empty string, so
        // no text view is left blank.
        if (TextUtils.isEmpty(currentIndex)) {
            currentIndex = "0";
        }
        if (TextUtils.isEmpty(totalVote)) {
            totalVote = "0";
        }
        if (TextUtils.isEmpty(differentNum)) {
            differentNum = "0";
        }
        // Go by the getters, not the variable names: currentIndex holds getSubtract and
        // differentNum holds getRank. The columns therefore read total, gap, rank, matching the
        // captions set in initViews.
        participantNumTxt.setText(totalVote);
        cumulativeVoteNumTxt.setText(currentIndex);
        visitsNumTxt.setText(differentNum);

        //员工名字
        String staffName = detailData.getNickname();
        if (TextUtils.isEmpty(staffName)) {
            staffName = "员工";
        }
        // The nickname also titles the solid bar shown after scrolling. Its fallback here is "员工",
        // while personNameTxt below falls back to "昵称".
        reallyTitleTxt.setText(staffName);
        //是否投票
        String isVoting = detailData.getIs_vote();
        // An empty is_vote counts as "1", so the vote state row shows unless the server sends
        // another value.
        if (TextUtils.isEmpty(isVoting)) {
            isVoting = "1";
        }

        if (isVoting.equals("1")) {
            voteStateLin.setVisibility(View.VISIBLE);
        } else {
            voteStateLin.setVisibility(View.GONE);
        }

        //员工ID
        staffId = detailData.getStaffid();

        //员工头像
        String staffImg = detailData.getDefaultimg();
        // This writes into the same headImgView that setHeadData used for the campaign image, so
        // the staff image replaces it once details arrive. It uses the same "no" fallback.
        if (TextUtils.isEmpty(staffImg)) {
            staffImg = "no";
        }
        if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(EmployeeDetailsActivity.this, staffImg, headImgView, R.drawable.experience_icon, R.drawable.experience_icon);
        }

        //员工号
        String staffNum = detailData.getNumber();
        if (TextUtils.isEmpty(staffNum)) {
            staffNum = "0";
        }

        // A number of "12" shows as "12号"; an empty number shows as "0号".
        personNumTxt.setText(staffNum + "号");

        //员工昵称
        String staffNickname = detailData.getNickname();
        if (TextUtils.isEmpty(staffNickname)) {
            staffNickname = "昵称";
        }
        personNameTxt.setText(staffNickname);

        //员工所在门店
        String staffStore = detailData.getShop_name();
        if (TextUtils.isEmpty(staffStore)) {
            staffStore = "门店";
        }
        // The store name is wrapped in parentheses; an empty name gives "(门店)".
        personStoreTxt.setText("(" + staffStore + ")");

        //员工入行宣言
        String enterWords = detailData.getUser_declaration();
        if (TextUtils.isEmpty(enterWords)) {
            enterWords = "无";
        }
        //员工成长之路
        String growthStory = detailData.getUser_story();
        if (TextUtils.isEmpty(growthStory)) {
            growthStory = "无";
        }

        entryDeclarateTxt.setText(enterWords);
        growthStoryTxt.setText(growthStory);


        //获取图片数据
        List<String> imgsData = detailData.getImg();
        // The adapter's list is replaced as a whole with the response's img value, as received.
        stylePhotoAdapter.setStaffPhotoList(imgsData);


        //获取分享相关的数据
        //获取文章的分享地址
        String shareUrl = detailData.getShareurl();
        //获取文章的分享标题
        String shareTitle1 = detailData.getTitle();
        //获取文章的副标题
        String shareSubTitle = detailData.getFtitle();
        //获取文章的分享图片地址
        String shareImgUrl = detailData.getSharimg();


        // Only the title and subtitle get fallbacks. shareUrl and shareImgUrl go into UMWeb and
        // UMImage as received.
        if (TextUtils.isEmpty(shareTitle1)) {
            shareTitle1 = "标题";
        }
        if (TextUtils.isEmpty(shareSubTitle)) {
            shareSubTitle = "描述";
        }

        //页面分享的标题
        shareTitle = shareTitle1;

        // The share media is rebuilt on every detail load, replacing any earlier payload. The
        // title is also kept in shareTitle for withText.
        UMImage shareimg = new UMImage(EmployeeDetailsActivity.this, shareImgUrl);
        shareWeb = new UMWeb(shareUrl);
        shareWeb.setTitle(shareTitle1);
        shareWeb.setDescription(shareSubTitle);
        shareWeb.setThumb(shareimg);
    }


    //分享的dialog
    private void createVoteStateDialog() {
        //创建dialog
        voteStateDialog = new Dialog(this, R.style.MyDialog);
        //加载布局
        voteStateDialog.setContentView(R.layout.dialog_votestate_layout);
        //获取控件
        createVoteDialogView(voteStateDialog);
        // Builds and shows the post-vote share dialog: full screen width, centered, with a custom
        // window animation. It must follow setContentView so the window and its child views exist.
        Window window = voteStateDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置window的宽度与屏幕的宽度适配
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width in pixels from the display metrics, for example 1080 on a 1080-pixel-wide screen.
        // It only takes effect once setAttributes writes the params back.
        layoutParams.width = dm.widthPixels;
        //设置窗口动画
        window.setWindowAnimations(R.style.my_dialog_style);
        //居中显示
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        // The vote response can arrive after the activity has started finishing. Android cannot
        // show a dialog on a finishing activity's window, so the show is skipped then.
        if (!isFinishing()) {
            voteStateDialog.show();
        }
    }


    private void createVoteDialogView(Dialog voteStateDialog) {
        // The lookups run on the dialog, because these views live in its content layout rather
        // than the activity's.
        weixinFramLayout = (FrameLayout) voteStateDialog.findViewById(R.id.dialog_votestate_weixinFramLayout);//微信好友

        circleFramLayout = (FrameLayout) voteStateDialog.findViewById(R.id.dialog_votestate_circleFramLayout);//微信朋友圈

        qqFramLayout = (FrameLayout) voteStateDialog.findViewById(R.id.dialog_votestate_qqFramLayout);//QQ

        qzoneFramLayout = (FrameLayout) voteStateDialog.findViewById(R.id.dialog_votestate_qzoneFramLayout);//空间

        dialogCloseImg = (ImageView) voteStateDialog.findViewById(R.id.dialog_votestate_dialogCloseImg);//取消

        //给这几个控件加上监听器
        weixinFramLayout.setOnClickListener(new View.OnClickListener() {
            // Each platform button shares directly, without the board. The dialog stays open after
            // sharing, and a successful share triggers the points request through umShareListener.
            @Override
            public void onClick(View view) {
                new ShareAction(EmployeeDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withText(shareTitle).withMedia(shareWeb)
                        .setCallback(umShareListener).share();
            }
        });

        circleFramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(EmployeeDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText(shareTitle).withMedia(shareWeb)
                        .setCallback(umShareListener).share();
            }
        });

        qqFramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(EmployeeDetailsActivity.this).setPlatform(SHARE_MEDIA.QQ).withText(shareTitle).withMedia(shareWeb)
                        .setCallback(umShareListener).share();
            }
        });

        qzoneFramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(EmployeeDetailsActivity.this).setPlatform(SHARE_MEDIA.QZONE).withText(shareTitle).withMedia(shareWeb)
                        .setCallback(umShareListener).share();
            }
        });

        dialogCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard makes repeated taps on close harmless.
                if (voteStateDialog != null && voteStateDialog.isShowing()) {
                    voteStateDialog.dismiss();
                }
            }
        });
    }

    // The presenter's staff list callback has no use on this page and is ignored.
    @Override
    public void showStaffListData(Object datalist) {

    }

    @Override
    public void showActivityData(Object headdata) {
        // The presenter passes a plain Object. The cast expects StaffVoteData and throws
        // ClassCastException for any other type.
        setHeadData((StaffVoteData) headdata);
    }

    @Override
    public void showNoInetErrorMsg() {
        SmallFeatureUtils.Toast("网络不给力，加载失败");
    }

    @Override
    public void reLogin() {
        Intent tologin = new Intent();
        tologin.setClass(this, LoginActivity.class);
        // Called by all three request callbacks on state "-1". It starts login with request code
        // 1001.
        startActivityForResult(tologin, 1001);
    }

    /**
     * 投票
     */
    public void getGiveVoteUrl() {
        //我要投票（投票成功之后弹出分享的对话框）
        Map<String, String> stringMapVote = new HashMap<>();
        // Posts the vote using staffId from the detail response. State "200" opens the share
        // dialog, "400" toasts the server's msg, "-1" opens login, and any other state is ignored.
        stringMapVote.put("token", token);
        stringMapVote.put("staffid", staffId);
        stringMapVote.put("a_id", staffactivityID);

        PostRequest voterequest = OkGo.post(HttpUtils.getGiveVoteUrl).tag(this)
                .cacheKey("getGiveVoteUrl").cacheMode(CacheMode.NO_CACHE).params(stringMapVote);

        voterequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showNoInetErrorMsg();
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                JSONObject js = null;
                try {
                    js = new JSONObject(result);
                    String state = js.optString("state");
                    String msg = js.optString("msg");

                    if (state.equals("200")) {//投票成功
                        // Nothing on the page is refreshed after a vote. The totals and
                        // voteStateLin keep the values from the last detail load.
                        createVoteStateDialog();
                    } else if (state.equals("400")) {//投票失败
                        SmallFeatureUtils.Toast(msg);
                    } else if (state.equals("-1")) {//token失效
                        reLogin();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    showNoInetErrorMsg();
                }

            }
        });
    }

    /**
     * 给积分
     */
    public void getGiveIntegralUrl() {
        // Posts only the token. Called from umShareListener.onResult after each successful share,
        // whether it came from the board or the dialog.
        Map<String, String> stringMapInteget = new HashMap<>();
        stringMapInteget.put("token", token);
        PostRequest inteRequest = OkGo.post(HttpUtils.getGiveIntegralUrl).tag(this)
                .cacheKey("getGiveIntegralUrl").cacheMode(CacheMode.NO_CACHE).params(stringMapInteget);

        inteRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showNoInetErrorMsg();
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                JSONObject js = null;
                try {
                    js = new JSONObject(result);
                    String state = js.optString("state");
                    String msg = js.optString("msg");

                    // Success shows nothing to the user. Only a "400" failure surfaces the
                    // server's msg.
                    if (state.equals("200")) {//获取积分成功
                    } else if (state.equals("400")) {//获取积分失败
                        SmallFeatureUtils.Toast(msg);
                    } else if (state.equals("-1")) {//token失效
                        reLogin();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    showNoInetErrorMsg();
                }

            }
        });
    }

    @Override
    public void onPause() {
        // Session tracking from the deep-link library is paired across onPause and onResume, each
        // call made before the super call.
        Session.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        Session.onResume(this);
        super.onResume();
    }
}
