/*
 * Runs an appointment-booking screen: the user picks one project or a bag of several, then a
 * store, then a day and a half-hour slot, then up to three staff roles, and finally submits an
 * order. The choices live in shared string fields (linkID, mendianId, tempTimepos, lastSelectTime,
 * the staff ids and nicknames). Each later step reads them, and a new project, a new store or a
 * finished booking wipes them back to empty. Picker screens report back through onActivityResult
 * by request code, while OkGo callbacks fill in the store's time list, project details, staff
 * defaults and bag contents. The slot grid needs the store-time list and the service length before
 * it can mark open slots, so a store must come before a time, and a time before any staff role.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.util.Util;
import com.tortaren.myapp.adapter2.BaseRecyclerAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.calendView.MyCalendar;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.dialog.DialogForIOS;
import lorvedor.tortaren.polybeautyapp.gpsModel.GPS_Interface;
import lorvedor.tortaren.polybeautyapp.gpsModel.GPS_Presenter;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.LateralSelectTimeAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.SelectPointAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.ShoppingBagAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.AlreadyReservationBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.AppointTime;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.GetprojectinfoBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.GetprojectinfoData;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.GetstoretimeBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HotBookingBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.LastInfoBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.PersonnelTimeBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.SelectPointInfo;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.StaffInfo;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyAppointOrderActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.TimeUtil;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直接预约
 */
public class MakeAppointActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener2, MyCalendar.OnDaySelectListener, GPS_Interface {


    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    /**
     * Tapping this label opens the bag dialog built by createShoppingBag, which lists every
     * project held in linkIds.
     */
    @BindView(R.id.activity_makeappoint_project_more)
    TextView project_more;
    //查询
    @BindView(R.id.activity_makeappoint_searchLin)
    LinearLayout searchLin;
    @BindView(R.id.activity_makeappoint_searchEdtxtLin)
    LinearLayout searchEdtxtLin;

    /**
     * Container for the bag's project count; setTopState shows it only while linkIds holds items
     * and hides it when the bag empties.
     */
    @BindView(R.id.activity_makeappoint_productRl)
    RelativeLayout productRl;
    //选择客户经理
    @BindView(R.id.activity_makeappoint_selectMngLin)
    LinearLayout selectMngLin;
    @BindView(R.id.activity_makeappoint_selectMngTxt)
    TextView selectMngTxt;
    //选择管理师
    @BindView(R.id.activity_makeappoint_selectManagerLin)
    LinearLayout selectManagerLin;
    @BindView(R.id.activity_makeappoint_selectManagerTxt)
    TextView selectManagerTxt;
    //选择店总
    @BindView(R.id.activity_makeappoint_selectshoptotalLin)
    LinearLayout selectshoptotalLin;
    @BindView(R.id.activity_makeappoint_shoptotalTxt)
    TextView shoptotalTxt;
    @BindView(R.id.activity_makeappoint_leftIconImg)
    ImageView leftIconImg;
    @BindView(R.id.activity_makeappoint_rightImg)
    ImageView rightImg;
    //选择门店
    @BindView(R.id.activity_makeappoint_selectStoreLin)
    LinearLayout selectStoreLin;
    @BindView(R.id.activity_makeappoint_selectStoreTxt)
    TextView selectStoreTxt;
    @BindView(R.id.activity_makeappoint_callphoneTxt)
    TextView callphoneTxt;
    @BindView(R.id.activity_makeappoint_addressTxt)
    TextView addressTxt;
    //选择时间
    @BindView(R.id.activity_makeappoint_selectTimLin)
    LinearLayout selectTimLin;

    @BindView(R.id.fragment_makeappoint_selectProject_rootView)
    LinearLayout selectProjectRootView;

    @BindView(R.id.activity_makeappoint_selectTimTxt)
    TextView selectTimTxt;

    /**
     * Block holding the three staff-role rows; it is shown when a time is confirmed or when a
     * previous booking is loaded, and hidden again on resets.
     */
    @BindView(R.id.activity_makeappoint_selectappointLin)
    LinearLayout selectappointLin;
    //预约按钮
    @BindView(R.id.activity_makeappoint_appointBtn)
    TextView appointBtn;
    @BindView(R.id.activity_makeappoint_rightRadioBtn)
    RadioButton rightRadioBtn;
    /**
     * Hidden once a store or the first staff role comes back from its picker, and again on the
     * post-booking reset.
     */
    @BindView(R.id.activity_makeappoint_getStoreLin)
    LinearLayout getStoreLin;

    /**
     * Shows the bag size as "共N项", written by setTopState.
     */
    @BindView(R.id.activity_makeappoint_project_num)
    TextView project_num;

    /**
     * Four-column grid for the 27 time slots, so they fill seven rows with three cells left over
     * in the last one.
     */
    private GridLayoutManager gridlayoutmanager;   //网格布局管理
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager landscapemanager;//横向布局

    private SimpleDateFormat yearFormat;  //年格式化
    private SimpleDateFormat simpleDateFormat; //日期格式化
    private SimpleDateFormat dayFormat; //日格式化
    private String nowday;
    /**
     * 24 × 60 × 60 × 1000 = 86400000 milliseconds in one day.
     */
    private long dayMillis = 86400000;//一天的毫秒数

    //定义时间弹出时
    private LinearLayout closeLinlayout; //关闭按钮
    /**
     * Receives one MyCalendar view per date string returned by getDateList when the month-calendar
     * dialog is built.
     */
    private LinearLayout addCalanderLin;
    private Dialog timeDialog;

    /**
     * Bottom dialog with the horizontal day strip and the slot grid; a new Dialog is made on every
     * open, but the two adapters are reused, so the last computed slots show again.
     */
    private Dialog selectTimedowDialog;

    // 预约成功提示
    private DialogForIOS mDialog;

    /**
     * Raw strings from the store-time request, each a count of seconds since the epoch;
     * setTimeAppoint turns them into allNoAppointTimeLst.
     */
    private List<String> allTimeLst; //所有没预约的时间
    /**
     * The same instants as allTimeLst, split into year, month, day, hour and minute;
     * setSelectPointTime marks any slot matching one of them with state "0".
     */
    private List<AppointTime> allNoAppointTimeLst; //组装完成的时间
    private Map<Integer, Boolean> selectMaps;
    /**
     * The 27 SelectPointInfo rows for the day currently shown in the grid; rebuilt in full by
     * setSelectPointTime.
     */
    private List<SelectPointInfo> timpointLst; //时间点
    /**
     * Day part of a slot key, built as year-month-day plus one trailing space, with no zero
     * padding; an empty value means no day has been picked yet, and getDays then picks the first
     * listed day.
     */
    private String yearmonthday = ""; //一行的年月日
    /**
     * yearmonthday plus hourminute, updated on every slot tap before confirmation; staff pickers
     * and the order request parse it with the pattern "yyyy-MM-dd HH:mm".
     */
    private String tempTimepos; //临时保存点击到哪一天
    private String hourminute;//时间点
    /**
     * Set only when the slot dialog is confirmed; the staff rows and the order submission refuse
     * to continue while it is empty.
     */
    private String lastSelectTime; // 确定后保存数据

    private LinearLayout getdialogtimeLin; //返回按钮

    private RecyclerView timepointsRecycleview; //时间点
    private RecyclerView horTimeRecycleview; //横向时间

    private Button goodselectBtn; //选择时间按钮

    private LateralSelectTimeAdapter selectTimeAdapter; //横向日期
    private SelectPointAdapter selectpointAdapter; //时间点
    //数据区域
    private String staff01Id;
    private String staff02Id;
    private String staff03Id;

    /**
     * Role titles from the project info, shown grey as placeholders until a person is chosen; role
     * 1 gets the "(必选)" suffix.
     */
    private String staffName1;
    private String staffName2;
    private String staffName3;

    /**
     * Role types from the project info, passed to SelectAppointtroleActivity as "userType".
     */
    private String userType1;
    private String userType2;
    private String userType3;

    /**
     * Display names of the chosen staff; an empty value means the row still shows its placeholder,
     * and role 1's value also drives the selected state of the booking button.
     */
    private String staffNickName1;
    private String staffNickName2;
    private String staffNickName3;
    /**
     * Id of the chosen store; emptied on every project change so that a new store must be chosen.
     */
    private String mendianId;
    /**
     * Project id for all requests: a single id, or in bag mode the bag ids joined with commas.
     */
    private String linkID; //项目id
    private String projectId; //项目id
    private String shopId;
    private String storeName;

    private String adress; //地址
    private String callphone; //电话
    /**
     * Passed through from the launching intent in "hasproject1" mode and added to the order only
     * when non-empty.
     */
    private String pid;
    private String mid;
    private String proid;
    /**
     * Sent with the order only when the launching intent supplied it, in "hasproject" mode.
     */
    private String orderId;

    /**
     * Launch mode from the intent: "hasproject", "hasproject1", or empty for free search; it is
     * also forwarded to the order list after a booking.
     */
    private String appointType;

    /**
     * Set to 1 when the server reports an earlier booking to reuse; confirming a time then calls
     * checkTime to recheck the prefilled staff instead of showing placeholders.
     */
    private int appointmentType; //0 首次预约  1再次预约
    /**
     * Service length in minutes; setSelectPointTime rounds it up to whole half hours to decide the
     * latest slot that still fits before 22:00.
     */
    private int servicetimeInt;  //服务时长
    /**
     * City sent as city_id when deleting a bag item; it comes from the "pronviceCity" preference,
     * or 北京 when that is empty.
     */
    private String locationCity; //定位的城市
    private GPS_Presenter gps_presenter;
    /**
     * "1" when HotBookingActivity returned in bag mode, where linkID is rebuilt from linkIds
     * before store selection and before submission.
     */
    private String isShop;
    /**
     * Cleared while an order request is in flight and restored in both callbacks, so repeated taps
     * send at most one order at a time.
     */
    private boolean canClick = true;
    /**
     * Projects in the bag, filled by getAlreadyReservation and shrunk by the delete calls; the
     * store, time and order steps all read it.
     */
    private List<HotBookingBean.InfoBean> linkIds = new ArrayList<>();
    /**
     * Number of project cards drawn at the top: the bag size, capped at 2.
     */
    int linkIdsSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_appoint;
    }


    @Override
    public void initViews() {
        // Binding must come first, because every later step writes to the bound views.
        ButterKnife.bind(this);
        AppManager.getAppManager().addCardOperatesActivity(this);
        gps_presenter = new GPS_Presenter(this, this);
        // City for the delete request: the stored preference if present, otherwise 北京.
        String pronviceCity =preferenceUtil.getString("pronviceCity");
        if (!TextUtils.isEmpty(pronviceCity)){
            locationCity=pronviceCity;
        }else {
            locationCity="北京";
        }
        // 预约成功提示
        mDialog = new DialogForIOS(MakeAppointActivity.this)
                .builder()
                .setTitle("预约成功")
                .setMsg("完成预约服务将赠送20积分")
                .setPositiveButton("确定", new View.OnClickListener() {
                    public void onClick(View v) {
                        mDialog.dismiss();
                        Intent  intent=new Intent();
                        intent.putExtra("appointType","appointing");
                        intent.putExtra("appointType1",appointType);
                        intent.setClass(MakeAppointActivity.this,MyAppointOrderActivity.class);
                        MakeAppointActivity.this.startActivityForResult(intent, 10001);
                    }
                });

        //设置头部的样式信息
        titleTxt.setText("预约");
        // Pushes the header down by the status-bar height so the title sits below the status bar.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams paramsRLeft = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        paramsRLeft.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(paramsRLeft);
        titleTxt.setTextColor(Color.parseColor("#333333"));

        if (getIntent() !=null){
            appointType = getIntent().getStringExtra("appointType");
        }
        // Normalises a missing extra to "" so the equals checks below cannot throw on null.
        if (TextUtils.isEmpty(appointType)){
            appointType="";
        }
        // Known project with an optional store: requestInfo asks for the last booking of that
        // project and, if one exists, prefills the store and staff and loads slots.
        if (appointType.equals("hasproject")) {//已知项目
            selectProjectRootView.setVisibility(View.VISIBLE);
            searchLin.setVisibility(View.GONE);
            projectId = getIntent().getStringExtra("projectId");
            mendianId = getIntent().getStringExtra("shopId");
            orderId = getIntent().getStringExtra("orderId");
            linkID = projectId;
            requestInfo();
        } else if (appointType.equals("hasproject1")) {
            if (getIntent()!=null){
                projectId = getIntent().getStringExtra("projectId");
                mid = getIntent().getStringExtra("mid");
                pid = getIntent().getStringExtra("pid");
                proid = getIntent().getStringExtra("proid");
            }
            selectProjectRootView.setVisibility(View.VISIBLE);
            searchLin.setVisibility(View.GONE);
            linkID = projectId;
            getProjectinfoUrl(projectId);
        } else {
            searchLin.setVisibility(View.VISIBLE);
            selectProjectRootView.setVisibility(View.GONE);
            requestLastInfo(false, false);
        }

        // The callbacks for the requests issued above fill these lists and the slot grid reads
        // them, so they must be created in this method.
        allTimeLst = new ArrayList<>();
        allNoAppointTimeLst = new ArrayList<>();

        int windowWith = SmallFeatureUtils.getWindowWith();
        selectMaps = new HashMap<>();
        timpointLst = new ArrayList<>();

        // initListener registers click handlers on these adapters, so initViews must run before
        // it.
        selectTimeAdapter = new LateralSelectTimeAdapter(this);
        selectpointAdapter = new SelectPointAdapter(this);

        //获取今天时间
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        nowday = simpleDateFormat.format(new Date());
        //获取本年
        yearFormat = new SimpleDateFormat("yyyy");
        dayFormat = new SimpleDateFormat("dd");
    }

    @Override
    public void initListener() {
        project_more.setOnClickListener(this);
        leftRelayout.setOnClickListener(this);
        selectMngLin.setOnClickListener(this);
        selectStoreLin.setOnClickListener(this);
        selectTimLin.setOnClickListener(this);
        searchEdtxtLin.setOnClickListener(this);
        appointBtn.setOnClickListener(this);
        selectManagerLin.setOnClickListener(this);
        selectshoptotalLin.setOnClickListener(this);
        selectTimeAdapter.setOnItemClickListener(this); //横向滑动事件
        // Slot tap: clears every selection flag, marks the tapped slot, and keeps its "HH:mm" in
        // hourminute; position -1 is ignored.
        selectpointAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener2() { //时间点
            @Override
            public void onItemClick(View view, int position, Object object) {
                if (position != -1) {
                    for (int i = 0; i < timpointLst.size(); i++) {
                        SelectPointInfo selectPointInfo = timpointLst.get(i);
                        selectPointInfo.setHasSelect(false);
                        timpointLst.set(i, selectPointInfo);
                    }
                    SelectPointInfo selectPointInfo = timpointLst.get(position);
                    selectPointInfo.setHasSelect(true);
                    //记录数据
                    timpointLst.set(position, selectPointInfo);
                    hourminute = selectPointInfo.getHourminute();
                    selectpointAdapter.setData(timpointLst);
                    selectpointAdapter.notifyDataSetChanged();

                    // For example, yearmonthday "Y-5-7 " plus hourminute "09:30" gives "Y-5-7
                    // 09:30", the key later parsed with "yyyy-MM-dd HH:mm".
                    tempTimepos=yearmonthday+hourminute;

                    // Grey while no slot key exists and peach once one does, the same rule
                    // timepointDialogView applies when the dialog opens.
                    if (TextUtils.isEmpty(tempTimepos)) {
                        goodselectBtn.setBackgroundColor(android.graphics.Color.parseColor("#d9d9d9"));
                    } else {
                        goodselectBtn.setBackgroundColor(android.graphics.Color.parseColor("#f4c7a4"));
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Expands the two anchors from getAppointTimeLst into one list of days for the date strip:
        // from today to the end of this month, then from the 1st of next month up to the day
        // before the second anchor's day.
        List<AppointTime> temporaryLst = new ArrayList<>();
        List<AppointTime> appointTimes = getAppointTimeLst();
        Logger.d("appointTimes长度:" + appointTimes.size());
        for (int i = 0; i < appointTimes.size(); i++) {
            AppointTime appointTime = appointTimes.get(i);
            int year = appointTime.getYear();
            int month = appointTime.getMonth();
            int day = appointTime.getDay();
            String yearMonthDay = year + "-" + month + "-" + day; //格式化一个月的天数
            Date date = TimeUtil.getDate(yearMonthDay);
            //得到一个月的天数
            int daysOfMonth = TimeUtil.getDaysOfMonth(date);
            Calendar calendar = Calendar.getInstance();
            int nowMonth = calendar.get(calendar.MONTH) + 1;
            // For example, on day 20 of a 30-day month, the current-month anchor yields days 20 to
            // 30 (11 entries) and the next-month anchor with day 20 yields days 1 to 19, so 30
            // days in all. The December anchor for January also falls into the else branch,
            // because its month 1 never equals 12.
            if (nowMonth == month) { //当前月
                for (int j = day; j <= daysOfMonth; j++) {
                    AppointTime appointTime1 = new AppointTime();
                    appointTime1.setYear(year);
                    appointTime1.setMonth(month);
                    appointTime1.setDay(j);
                    appointTime1.setAppoint(false);
                    temporaryLst.add(appointTime1);
                }
            } else {
                for (int j = 1; j < day; j++) {
                    AppointTime appointTime1 = new AppointTime();
                    appointTime1.setYear(year);
                    appointTime1.setMonth(month);
                    appointTime1.setDay(j);
                    appointTime1.setAppoint(false);
                    temporaryLst.add(appointTime1);
                }
            }
        }
        selectTimeAdapter.setData(temporaryLst);
        selectTimeAdapter.notifyDataSetChanged();
        //初始化默认第一个日期
        selectTimeAdapter.setFirstselectpos(0);

        //默认添加第一个时间点
        AppointTime appointTime = temporaryLst.get(0);
        yearmonthday = appointTime.getYear() + "-" + appointTime.getMonth() + "-" + appointTime.getDay() + " ";
    }

    @Override
    public void processClick(View v) {
        // 隐式启动
        Intent intent = new Intent();
        long startTime = System.currentTimeMillis();
        // Read once, so every past-time check in this click uses the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        switch (v.getId()) {
            // Opens a confirmation dialog whose confirm row calls deleteAllUrl to empty the whole
            // bag on the server.
            case R.id.dialog_hotbook_search_clear: //清除
                clearDialog();
                break;
            case R.id.dialog_hotbook_search_ok: //完成
                if (ShoppingBagView != null) {
                    ShoppingBagView.dismiss();
                }
                break;
            case R.id.activity_makeappoint_project_more: //更多项目
                createShoppingBag();
                break;
            case R.id.activity_makeappoint_selectStoreLin: //选择门店

                // In bag mode, linkID is rebuilt from the bag on each tap; for example, ids 12 and
                // 15 give "12,15". The bag must not be empty.
                if (TextUtils.equals(isShop,"1")){
                        if (linkIds ==null || linkIds.size() ==0){
                            SmallFeatureUtils.Toast("请选择预约项目");
                            return;
                        }
                        StringBuilder projectBuilder=new StringBuilder();
                        projectBuilder.append(linkIds.get(0).getId()+"");
                        for (int i=1;i <linkIds.size();i++){
                            projectBuilder.append(",");
                            projectBuilder.append(linkIds.get(i).getId()+"");
                        }
                        linkID=projectBuilder.toString();
                }else {
                    if (TextUtils.isEmpty(linkID)){
                        SmallFeatureUtils.Toast("请选择预约项目");
                        return;
                    }
                }

                // The store list receives the current store and the project id or ids, and replies
                // with request code 1001, handled by setStoreValue.
                intent.setClass(MakeAppointActivity.this, AppointStoreLstActivity.class);
                //传递数据
                intent.putExtra("mendianId", mendianId);
                intent.putExtra("projectId", linkID);
                startActivityForResult(intent, 1001);
                break;
            // A slot can only be picked once a project and a store are set, because the free-time
            // list depends on both.
            case R.id.activity_makeappoint_selectTimLin: //选择预约时间
                if (TextUtils.isEmpty(linkID)){
                    SmallFeatureUtils.Toast("请选择预约项目");
                    return;
                }
                if (TextUtils.isEmpty(storeName)) {
                    SmallFeatureUtils.Toast("请先选择门店");
                    return;
                }
                // No day has been picked yet, so getDays selects the first strip entry and sets
                // yearmonthday.
                if (TextUtils.isEmpty(yearmonthday)){
                    getDays();
                }
                //计算时间段
                if (linkIds !=null && linkIds.size()!=0) {
                    servicetimeInt=0;
                    for (int i=0;i <linkIds.size();i++){
                        servicetimeInt+=linkIds.get(i).getServer_time();
                    }
                }

                selectTimedowDialog();

                break;
            // Role 1 picker: needs a store and a confirmed time, and the chosen slot must not be
            // in the past. It sends the slot key and store so the picker can filter by
            // availability, and replies with request code 1002.
            case R.id.activity_makeappoint_selectMngLin: //选择客户经理
                intent.putExtra("userType", userType1);
                intent.putExtra("lastSelectTime", tempTimepos);
                intent.putExtra("storeId", mendianId);
                if (TextUtils.isEmpty(mendianId)) {
                    SmallFeatureUtils.Toast("请先选择门店");
                    return;
                }
                if (TextUtils.isEmpty(mendianId)) {
                    SmallFeatureUtils.Toast("请先选择时间门店");
                    return;
                }
                if (TextUtils.isEmpty(lastSelectTime)) {
                    SmallFeatureUtils.Toast("请先选择时间");
                    return;
                }
                // Parses the unconfirmed slot key; a slot that starts before now is rejected
                // before the picker opens.
                long farmatTime = TimeUtil.farmatTimeLong(tempTimepos, "yyyy-MM-dd HH:mm");
                if (currentTimeMillis > farmatTime) {
                    SmallFeatureUtils.Toast("不能选之前的时间");
                    return;
                }
                // The staffType "1", "2" and "3" values tell the shared picker which role it
                // serves.
                intent.putExtra("staffType", "1");
                intent.putExtra("staffName", staffName1);
                intent.setClass(MakeAppointActivity.this, SelectAppointtroleActivity.class);
                startActivityForResult(intent, 1002);
                break;
            // Role 2 picker: same checks as role 1, with request code 1003.
            case R.id.activity_makeappoint_selectManagerLin: //选择管理师
                intent.setClass(MakeAppointActivity.this, SelectAppointtroleActivity.class);
                intent.putExtra("userType", userType2);
                if (TextUtils.isEmpty(lastSelectTime)) {
                    SmallFeatureUtils.Toast("请先选择时间");
                    return;
                }
                if (TextUtils.isEmpty(mendianId)) {
                    SmallFeatureUtils.Toast("请先选择门店");
                    return;
                }
                if (TextUtils.isEmpty(lastSelectTime)) {
                    SmallFeatureUtils.Toast("请先选择时间");
                    return;
                }
                long farmatTimFri = TimeUtil.farmatTimeLong(tempTimepos, "yyyy-MM-dd HH:mm");
                if (currentTimeMillis > farmatTimFri) {
                    SmallFeatureUtils.Toast("不能选之前的时间");
                    return;
                }
                intent.putExtra("lastSelectTime", tempTimepos);
                intent.putExtra("storeId", mendianId);
                intent.putExtra("staffType", "2");
                intent.putExtra("staffName", staffName2);
                startActivityForResult(intent, 1003);
                break;
            // Role 3 picker: needs a store and a confirmed time but has no past-time check, and
            // replies with request code 1005.
            case R.id.activity_makeappoint_selectshoptotalLin: //选择店总
                intent.setClass(MakeAppointActivity.this, SelectAppointtroleActivity.class);
                intent.putExtra("userType", userType3);
                intent.putExtra("lastSelectTime", tempTimepos);
                if (TextUtils.isEmpty(mendianId)) {
                    SmallFeatureUtils.Toast("请先选择门店");
                    return;
                }
                if (TextUtils.isEmpty(lastSelectTime)) {
                    SmallFeatureUtils.Toast("请先选择时间");
                    return;
                }
                intent.putExtra("storeId", mendianId);
                intent.putExtra("staffType", "3");
                intent.putExtra("staffName", staffName3);
                startActivityForResult(intent, 1005);
                break;
            case R.id.activity_makeappoint_appointBtn: //预约按钮
                getMakeanorderUrl();
                break;
            // Both the search row and the project card open HotBookingActivity; its result arrives
            // as request code 1004.
            case R.id.activity_makeappoint_searchEdtxtLin: //搜索项目
            case R.id.fragment_makeappoint_selectProjectLin: //搜索项目
                selectStoreLin.setVisibility(View.VISIBLE);
                intent.setClass(MakeAppointActivity.this, HotBookingActivity.class);
                startActivityForResult(intent, 1004);
                break;
            // Closes the month-calendar dialog and reminds the user when no store is set yet.
            case R.id.dialog_appointtime_closeLinlayout:
                if (timeDialog != null && timeDialog.isShowing()) {
                    timeDialog.dismiss();
                }
                if (TextUtils.isEmpty(storeName)) {
                    SmallFeatureUtils.Toast("请选择门店");
                }
                break;
            case R.id.base_backleftnoright_leftRelayout: //退出
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.appoint_timepoint_getdialogtimeLin: //新的退出按钮
                if (selectTimedowDialog != null && selectTimedowDialog.isShowing()) {
                    selectTimedowDialog.dismiss();
                }
                break;
            // Confirm button of the slot dialog: needs both a day and a slot, then stores
            // lastSelectTime and shows the slot key on the time row.
            case R.id.appoint_timepoint_goodselectBtn: //时间段选择
                if (TextUtils.isEmpty(yearmonthday)) {
                    SmallFeatureUtils.Toast("请选择月份");
                    return;
                }
                if (TextUtils.isEmpty(hourminute)) {
                    SmallFeatureUtils.Toast("请选择时间点");
                    return;
                }
                // The booking button looks active only when role 1 already has a name.
                if (TextUtils.isEmpty(staffNickName1)) {
                    appointBtn.setSelected(false);
                } else {
                    appointBtn.setSelected(true);
                }
                if (selectTimedowDialog != null && selectTimedowDialog.isShowing()) {
                    selectTimedowDialog.dismiss();
                    selectappointLin.setVisibility(View.VISIBLE);
                }
                lastSelectTime = yearmonthday + hourminute;
                selectTimTxt.setText(tempTimepos);
                selectTimTxt.setTextColor(Color.parseColor("#333333"));
                // For a reused earlier booking, the prefilled staff may be busy at the new time,
                // so checkTime asks the server and clears any who are not free. For a first
                // booking, unfilled roles show their grey placeholders.
                if (appointmentType ==1) {
                    long timeLong = TimeUtil.farmatTimeLong(tempTimepos, "yyyy-MM-dd HH:mm");
                    if (currentTimeMillis > timeLong) {
                        SmallFeatureUtils.Toast("不能选之前的时间");
                        return;
                    }
                    checkTime(timeLong);
                } else {
                    //未选员工时显示默认提示
                    if (TextUtils.isEmpty(staffNickName1)) {
                        selectMngTxt.setText((TextUtils.isEmpty(staffName1) ? "" : staffName1) + "(必选)");
                        selectMngTxt.setTextColor(Color.parseColor("#d8d8d8"));
                    }
                    if (TextUtils.isEmpty(staffNickName2)) {
                        selectManagerTxt.setText(staffName2);
                        selectManagerTxt.setTextColor(Color.parseColor("#d8d8d8"));
                    }
                    if (TextUtils.isEmpty(staffNickName3)) {
                        shoptotalTxt.setText(staffName3);
                        shoptotalTxt.setTextColor(Color.parseColor("#d8d8d8"));
                    }
                }
                break;
        }
    }

    /**
     * 选择时间对话框
     */
    private void selectTimedowDialog() {
        // Builds the day-strip and slot dialog at full screen width, pinned to the bottom; a new
        // Dialog is made on each open.
        selectTimedowDialog = new Dialog(this, R.style.MyDialog);
        //设置view
        selectTimedowDialog.setContentView(R.layout.appoint_timepoint_dialoglayout);
        timepointDialogView(selectTimedowDialog);
        //设置他的窗口
        Window window = selectTimedowDialog.getWindow();

        //获取对话框当前的参数
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        //获取显示窗口的分辨率
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //当前设备的宽度
        int weights = dm.widthPixels;
        int displayHeight = ScreenUtil.getDisplayHeight();//获取高度
        lp.width = weights;  //宽度
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        selectTimedowDialog.show();
    }

    /**
     * 选择时间点View
     */
    private void timepointDialogView(Dialog selectTimedowDialog) {
        // The views are looked up in the new dialog each time; the adapters assigned below are
        // shared fields, so their data survives between openings.
        horTimeRecycleview = (RecyclerView) selectTimedowDialog.findViewById(R.id.appoint_timepoint_horTimeRecycleview);
        timepointsRecycleview = (RecyclerView) selectTimedowDialog.findViewById(R.id.appoint_timepoint_timepointsRecycleview);
        getdialogtimeLin = (LinearLayout) selectTimedowDialog.findViewById(R.id.appoint_timepoint_getdialogtimeLin); //退出按钮
        goodselectBtn = (Button) selectTimedowDialog.findViewById(R.id.appoint_timepoint_goodselectBtn); //完成提交按钮

        // The grid uses four columns; the day strip scrolls horizontally.
        gridlayoutmanager = new GridLayoutManager(this, 4);
        timepointsRecycleview.setLayoutManager(gridlayoutmanager);
        timepointsRecycleview.setAdapter(selectpointAdapter);
        landscapemanager = new LinearLayoutManager(this);
        landscapemanager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置横向滑动
        horTimeRecycleview.setLayoutManager(landscapemanager);
        horTimeRecycleview.setAdapter(selectTimeAdapter);
        //判断按钮的颜色
        if (TextUtils.isEmpty(tempTimepos)) {
            goodselectBtn.setBackgroundColor(Color.parseColor("#d9d9d9"));
        } else {
            goodselectBtn.setBackgroundColor(Color.parseColor("#f4c7a4"));
        }
        //设置监听
        goodselectBtn.setOnClickListener(this);
        getdialogtimeLin.setOnClickListener(this);
    }

    /**
     * Builds the month-calendar dialog at full width and 41/64 of the display height; for example,
     * a 1920-pixel display gives 1920 × 41 / 64 = 1230 pixels.
     */
    private void selectTimeDialog() {
        timeDialog = new Dialog(this, R.style.MyDialog);
        //设置view
        timeDialog.setContentView(R.layout.appoint_timedate_dialoglayout);
        timeDialogView(timeDialog);
        //设置他的窗口
        Window window = timeDialog.getWindow();
        //获取对话框当前的参数
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        //获取显示窗口的分辨率
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //当前设备的宽度
        int weights = dm.widthPixels;
        int displayHeight = ScreenUtil.getDisplayHeight();//获取高度
        lp.width = weights;  //宽度
        lp.height = displayHeight * 41 / 64;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        timeDialog.show();
    }

    /**
     * 布局文件
     *
     * @param timeDialog
     */
    private void timeDialogView(Dialog timeDialog) {
        closeLinlayout = (LinearLayout) timeDialog.findViewById(R.id.dialog_appointtime_closeLinlayout);
        addCalanderLin = (LinearLayout) timeDialog.findViewById(R.id.dialog_appointtime_addCalanderLin);
        //关闭按钮监听
        closeLinlayout.setOnClickListener(this);
        // One MyCalendar per date string; each is parsed with "yyyy-MM-dd" and gets this activity
        // as its day-select listener.
        List<String> dateList = getDateList();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < dateList.size(); i++) {
            MyCalendar myCalendar = new MyCalendar(this);
            myCalendar.setLayoutParams(params);
            // On a parse failure, the date stays null and is passed to the calendar as is.
            Date date = null;
            try {
                date = simpleDateFormat.parse(dateList.get(i));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Logger.d("设置的时间" + dateList.get(i));
            myCalendar.setTheDay(date);
            myCalendar.setOnDaySelectListener(this); //接口监听
            addCalanderLin.addView(myCalendar);
        }
    }


    //获取时间的区间
    @SuppressLint("SimpleDateFormat")
    private List<AppointTime> getAppointTimeLst() {
        // Returns two anchor entries: today, and a day in the next month (the following year's
        // January in December). initData and getDays expand them into the day list.
        List<AppointTime> temporaryLst = new ArrayList<>();
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        int nowMonth = calendar.get(calendar.MONTH) + 1;
        String todayYear = yearFormat.format(today);
        String dayTime = dayFormat.format(today);

        // Builds next month's number with padding; for example, month 5 gives "06", and December
        // gives "13", which the default lenient parser rolls into January of the next year.
        String preMonth = getMon(nowMonth + 1); //获取递增的月份
        String today1 = todayYear + "-" + preMonth + "-" + dayTime;

        Date todayData = null;
        try {
            todayData = simpleDateFormat.parse(today1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //初始化日历
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(todayData);
        startCalendar.set(Calendar.DATE, 1);//设置为1号
        String lastDay = todayYear + "-" + preMonth + "-" + dayTime;
        Date lastData = null;
        try {
            lastData = simpleDateFormat.parse(lastDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(lastData);
        endCalendar.set(Calendar.DATE, 1);//设置为1号

        // Day-of-month of the parsed next-month date; with the lenient parser, a day number past
        // the end of next month rolls forward, so day 31 before a 30-day month gives 01.
        String start = dayFormat.format(todayData);
        dayFormat.format(lastData);

        //如果是12月特殊情况
        if (nowMonth == 12) {
            AppointTime appointTime = new AppointTime();
            appointTime.setYear(Integer.parseInt(todayYear));
            appointTime.setMonth(12);
            appointTime.setDay(Integer.parseInt(dayTime));
            appointTime.setAppoint(false);
            temporaryLst.add(appointTime);

            AppointTime appointTime1 = new AppointTime();
            appointTime1.setYear(Integer.parseInt(todayYear) + 1);
            appointTime1.setMonth(1);
            appointTime1.setDay(Integer.parseInt(start));
            appointTime1.setAppoint(false);
            temporaryLst.add(appointTime1);
        } else {
            AppointTime appointTime = new AppointTime();
            appointTime.setYear(Integer.parseInt(todayYear));
            appointTime.setMonth(nowMonth);
            appointTime.setDay(Integer.parseInt(dayTime));
            temporaryLst.add(appointTime);
            appointTime.setAppoint(false);

            AppointTime appointTime1 = new AppointTime();
            appointTime1.setYear(Integer.parseInt(todayYear));
            appointTime1.setMonth(nowMonth + 1);
            appointTime1.setDay(Integer.parseInt(start));
            appointTime1.setAppoint(false);
            temporaryLst.add(appointTime1);
        }

        return temporaryLst;

    }

    //获取两个月之间的日期
    @SuppressLint("SimpleDateFormat")
    public List<String> getDateList() {
        // Returns two "yyyy-MM-dd" strings, today and the matching next-month day, used to build
        // one calendar view per month.
        List<String> temporaryLst = new ArrayList<>();
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        int nowMonth = calendar.get(calendar.MONTH) + 1;
        String todayYear = yearFormat.format(today);
        String dayTime = dayFormat.format(today);

        String preMonth = getMon(nowMonth + 1); //获取递增的月份
        String today1 = todayYear + "-" + preMonth + "-" + dayTime;

        Date todayData = null;
        try {
            todayData = simpleDateFormat.parse(today1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //初始化日历
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(todayData);
        startCalendar.set(Calendar.DATE, 1);//设置为1号
        String lastDay = todayYear + "-" + preMonth + "-" + dayTime;
        Date lastData = null;
        try {
            lastData = simpleDateFormat.parse(lastDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(lastData);
        endCalendar.set(Calendar.DATE, 1);//设置为1号

        // Current month with zero padding, for the "today" entry below.
        String preMonth1 = getMon(nowMonth); //当前月份
        String start = dayFormat.format(todayData);
        dayFormat.format(lastData);

        //如果是12月特殊情况
        if (nowMonth == 12) {
            String today2 = todayYear + "-" + "12" + "-" + dayTime; //获取今天的时间
            temporaryLst.add(today2);

            String today3 = (Integer.parseInt(todayYear) + 1) + "-" + "01" + "-" + start;
            temporaryLst.add(today3);
        } else {
            String today2 = todayYear + "-" + preMonth1 + "-" + dayTime; //获取今天的时间
            temporaryLst.add(today2);

            String lastYear = todayYear + "-" + preMonth + "-" + start;
            temporaryLst.add(lastYear);
        }
        return temporaryLst;
    }

    //小于10的月份前面补0
    public String getMon(int i) {
        String str = null;
        if (i < 10) {
            str = "0" + i;
        } else {
            str = "" + i;
        }
        return str;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so each case acts on any returned data.
        switch (requestCode) {
            // Store picker result. Login screens are also started with 1001; a result without a
            // "bundle" extra falls through and changes nothing.
            case 1001: //选择门店
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("bundle");
                    if (bundle != null) {
                        setStoreValue(bundle);
                        appointBtn.setSelected(false); //预约按钮
                        getStoreLin.setVisibility(View.GONE);
                    }
                }
                break;
            // Role 1 result: a null name restores the grey title, otherwise the name is shown in
            // dark text.
            case 1002: //客户经理
                if (data != null) {
                    getStoreLin.setVisibility(View.GONE);
                    appointBtn.setSelected(true); //预约按钮
                    staff01Id = data.getStringExtra("uid");
                    staffNickName1 = data.getStringExtra("name");
                    if (staffNickName1 == null) {
                        selectMngTxt.setText(TextUtils.isEmpty(staffName1) ? "" : staffName1);
                        selectMngTxt.setTextColor(Color.parseColor("#d8d8d8"));
                    } else {
                        selectMngTxt.setText(staffNickName1);
                        selectMngTxt.setTextColor(Color.parseColor("#333333"));
                    }
                }
                Logger.d("客户经理回带的数据");
                break;
            // Role 2 result: besides the label, the booking button becomes active only if a slot
            // key exists.
            case 1003: //管理师
                if (data != null) {
                    staff02Id = data.getStringExtra("uid");
                    staffNickName2 = data.getStringExtra("name");
                    if (staffNickName2 == null) {
                        selectManagerTxt.setText(TextUtils.isEmpty(staffName2) ? "" : staffName2);
                        selectManagerTxt.setTextColor(Color.parseColor("#d8d8d8"));
                    } else {
                        selectManagerTxt.setText(staffNickName2);
                        selectManagerTxt.setTextColor(Color.parseColor("#333333"));

                        if (TextUtils.isEmpty(tempTimepos)) {
                            appointBtn.setSelected(false);
                        }else {
                            appointBtn.setSelected(true); //预约按钮
                        }
                    }
                }
                Logger.d("管理师回带的数据");
                break;
            // Project picker result: the bag is emptied first and refilled only in bag mode.
            case 1004:
                if (data != null) {
                    Logger.d("选择项目");
                    if (linkIds.size()!=0){
                        linkIds.clear();
                    }
                    isShop=data.getStringExtra("isShop");
                    // Bag mode: all store, time and staff choices are reset, then
                    // getAlreadyReservation reloads the bag from the server.
                    if (TextUtils.equals(isShop,"1")){
                        selectStoreTxt.setText("请选择门店");
                        selectStoreTxt.setTextColor(Color.parseColor("#d8d8d8"));

                        selectTimTxt.setText("请选择预约时间");
                        selectTimTxt.setTextColor(Color.parseColor("#d8d8d8"));

                        lastSelectTime="";
                        tempTimepos="";
                        yearmonthday="";
                        hourminute="";
                        staff01Id="";
                        staff02Id="";
                        staff03Id="";
                        staffNickName1="";
                        staffNickName2="";
                        staffNickName3="";
                        mendianId="";

                        getAlreadyReservation();


                    }else{
                        // Single project: everything resets only when the id actually changed; the
                        // project details and the last-booking defaults are then fetched for the
                        // new id.
                        if (!TextUtils.equals(linkID, data.getStringExtra("linkID"))) {
                            linkID = data.getStringExtra("linkID");
                            Logger.d("回带的数据");
                            lastSelectTime = "";
                            tempTimepos = "";
                            yearmonthday = "";
                            hourminute = "";

                            staff01Id = "";
                            staff02Id = "";
                            staff03Id = "";

                            staffNickName1 = "";
                            staffNickName2 = "";
                            staffNickName3 = "";

                            mendianId = "";

                            getProjectinfoUrl(linkID);
                            requestLastInfo(true, false);

                        }
                    }
                }
                break;
            // Role 3 result, handled like role 1.
            case 1005: //店总
                if (data != null) {
                    staff03Id = data.getStringExtra("uid");
                    staffNickName3 = data.getStringExtra("name");
                    if (staffNickName3 == null) {
                        shoptotalTxt.setText(TextUtils.isEmpty(staffName3) ? "" : staffName3);
                        shoptotalTxt.setTextColor(Color.parseColor("#d8d8d8"));
                    } else {
                        shoptotalTxt.setText(staffNickName3);
                        shoptotalTxt.setTextColor(Color.parseColor("#333333"));
                    }
                }
                Logger.d("管理师回带的数据");
                break;
            // Return from the order list after a successful booking: the screen goes back to
            // free-search mode with every choice, the bag and isShop emptied.
            case 10001:
                selectTimTxt.setText("请选择预约时间");
                selectTimTxt.setTextColor(Color.parseColor("#d8d8d8"));

                selectStoreTxt.setText("请选择门店");
                selectStoreTxt.setTextColor(Color.parseColor("#d8d8d8"));

                getStoreLin.setVisibility(View.GONE); //选门店
                selectappointLin.setVisibility(View.GONE); //数据框
                selectProjectRootView.setVisibility(View.GONE);
                productRl.setVisibility(View.GONE); //隐藏项目
                searchLin.setVisibility(View.VISIBLE);
                appointBtn.setSelected(false); //预约按钮

                storeName="";
                linkID="";

                if (linkIds.size()!=0){
                    linkIds.clear();
                }

                lastSelectTime = "";
                tempTimepos = "";
                yearmonthday = "";
                hourminute = "";

                staff01Id = "";
                staff02Id = "";
                staff03Id = "";

                staffNickName1 = "";
                staffNickName2 = "";
                staffNickName3 = "";

                mendianId = "";

                isShop="";
                break;
        }
    }

    /**
     * 选择门店赋值
     *
     * @param bundle
     */
    private void setStoreValue(Bundle bundle) {
        // Copies the store picker's reply into the fields and labels, then clears the time and
        // staff choices, because both depend on the store.
        mendianId = bundle.getString("mendianId");
        callphone = bundle.getString("callphone");
        adress = bundle.getString("adress");
        storeName = bundle.getString("storeName");
        callphoneTxt.setText(callphone);
        addressTxt.setText(adress);
        selectStoreTxt.setText(storeName);
        if (!TextUtils.isEmpty(storeName)) {
            selectStoreTxt.setTextColor(Color.parseColor("#333333"));
        }
        lastSelectTime = "";
        tempTimepos = "";
        yearmonthday = "";
        hourminute = "";
        // A newly chosen store is treated as a first booking until requestLastInfo says otherwise.
        appointmentType=0;

        staff01Id = "";
        staff02Id = "";
        staff03Id = "";
        staffNickName1 = "";
        staffNickName2 = "";
        staffNickName3 = "";

        // Loads the store's time list for the slot grid, and the last-booking defaults for this
        // project and store.
        getStoretimeUrl();
        requestLastInfo(true, true);
    }

    @Override
    public void onDaySelectListener(View v, String date) {

    }

    /**
     * Day-strip tap: marks the tapped day, rebuilds yearmonthday, and redraws all 27 slots for
     * that day.
     */
    @Override
    public void onItemClick(View view, int position, Object object) {
        selectTimeAdapter.setFirstselectpos(position);
        AppointTime appointTime = (AppointTime) object;
        int year = appointTime.getYear();
        int month = appointTime.getMonth();
        int day = appointTime.getDay();
        yearmonthday = year + "-" + month + "-" + day + " ";
        timpointLst.clear();
        setSelectPointTime(year, month, day);
    }

    //选择天数
    private void getDays() {
        // Repeats the day expansion of initData without pushing data to the adapter; it only
        // resets the strip selection to the first day and sets yearmonthday from it.
        List<AppointTime> temporaryLst = new ArrayList<>();
        List<AppointTime> appointTimes = getAppointTimeLst();
        Logger.d("appointTimes长度:" + appointTimes.size());
        for (int i = 0; i < appointTimes.size(); i++) {
            AppointTime appointTime = appointTimes.get(i);
            int year = appointTime.getYear();
            int month = appointTime.getMonth();
            int day = appointTime.getDay();
            String yearMonthDay = year + "-" + month + "-" + day; //格式化一个月的天数
            Date date = TimeUtil.getDate(yearMonthDay);
            //得到一个月的天数
            int daysOfMonth = TimeUtil.getDaysOfMonth(date);
            Calendar calendar = Calendar.getInstance();
            int nowMonth = calendar.get(calendar.MONTH) + 1;
            if (nowMonth == month) { //当前月
                for (int j = day; j <= daysOfMonth; j++) {
                    AppointTime appointTime1 = new AppointTime();
                    appointTime1.setYear(year);
                    appointTime1.setMonth(month);
                    appointTime1.setDay(j);
                    appointTime1.setAppoint(false);
                    temporaryLst.add(appointTime1);
                }
            } else {
                for (int j = 1; j < day; j++) {
                    AppointTime appointTime1 = new AppointTime();
                    appointTime1.setYear(year);
                    appointTime1.setMonth(month);
                    appointTime1.setDay(j);
                    appointTime1.setAppoint(false);
                    temporaryLst.add(appointTime1);
                }
            }
        }
        selectTimeAdapter.setFirstselectpos(0);

        //默认添加第一个时间点
        AppointTime appointTime = temporaryLst.get(0);
        yearmonthday = appointTime.getYear() + "-" + appointTime.getMonth() + "-" + appointTime.getDay() + " ";
    }

    /**
     * 设置时间点
     */
    private void setSelectPointTime(int year, int month, int day) {
        // Builds the 27 half-hour slots for one day and marks each "1" (open) or "0" (closed). A
        // slot is closed if it ends past 22:00, lies at or before now on today, or matches an
        // entry from the store's time list.
        timpointLst.clear();
        long futhertimeLong = System.currentTimeMillis();
        int currentYearInt = TimeUtil.getYearByTimeStamp(futhertimeLong);
        int currentMonthInt = TimeUtil.getMonthByTimeStamp(futhertimeLong);
        int currentDayInt = TimeUtil.getDayByTimeStamp(futhertimeLong);
        int currentHourInt = TimeUtil.getHourByTimeStamp(futhertimeLong);
        int currentMinuteInt = TimeUtil.getMinuteByTimeStamp(futhertimeLong);
        // Rounds the service length up to whole half hours; for example, 45 gives 60, 90 stays 90,
        // and 0 gives 0.
        int timeDuration=30;
        if (servicetimeInt %30==0){
            timeDuration=servicetimeInt;
        }else{
          int timeStr= servicetimeInt/30;
            timeDuration=(timeStr+1)*30;
        }
        // Slot i starts at 9:00 plus i × 30 minutes, so i = 0 is 09:00 and i = 26 is 22:00.
        for (int i = 0; i < 27; i++) {

            int minute2 = (i * 30) % 60;
            int hour2 = (i * 30) / 60 + 9;
            String hourminutetemp = "";
            if (hour2 < 10) {
                hourminutetemp = "0" + hour2;
            } else {
                hourminutetemp = hour2 + "";
            }
            String m2 = "00";
            if (minute2 == 0) {
                m2 = "00";
            } else {
                m2 = "30";
            }
            SelectPointInfo selectPointInfo = new SelectPointInfo();
            selectPointInfo.setHourminute(hourminutetemp + ":" + m2);
            selectPointInfo.setYear(year);
            selectPointInfo.setMonth(month);
            selectPointInfo.setDay(day);
            int totalTime = hour2 * 60 + minute2;
            // Latest allowed start in minutes after midnight; for example, a 60-minute service
            // gives 1320 − 60 = 1260, so 21:00 is the last open slot.
            int endTime = 22*60- timeDuration;

            //判断是否大于结束的时间   加载服务时长时间
            if (totalTime<=endTime){ //后执行
                //获取系统当前的时间new日期
                if (year == currentYearInt && month == currentMonthInt && currentDayInt == day) {
                    int currentTime = currentHourInt * 60 + currentMinuteInt;
                    if (currentTime >= totalTime) {
                        selectPointInfo.setSelect("0");
                    } else {
                        // The state is set to "1" after each non-matching entry and the loop stops
                        // on the first match with "0", so the final state is "0" only when some
                        // entry matches this slot exactly.
                        if (allNoAppointTimeLst.size() > 0) {
                            for (int j = 0; j < allNoAppointTimeLst.size(); j++) {
                                AppointTime appointTime = allNoAppointTimeLst.get(j);
                                int hour = appointTime.getHour();
                                int minute = appointTime.getMinute();
                                int year1 = appointTime.getYear();
                                int month1 = appointTime.getMonth();
                                int day1 = appointTime.getDay();
                                if (year1 == year && month1 == month && day == day1 && hour == hour2 && minute == minute2) {
                                    selectPointInfo.setSelect("0");
                                    break;
                                }
                                selectPointInfo.setSelect("1");
                            }
                        } else {
                            selectPointInfo.setSelect("1");
                        }
                    }
                } else {
                    if (allNoAppointTimeLst.size() > 0) {
                        for (int j = 0; j < allNoAppointTimeLst.size(); j++) {
                            AppointTime appointTime = allNoAppointTimeLst.get(j);
                            int hour = appointTime.getHour();
                            int minute = appointTime.getMinute();
                            int year1 = appointTime.getYear();
                            int month1 = appointTime.getMonth();
                            int day1 = appointTime.getDay();
                            if (year1 == year && month1 == month && day == day1 && hour == hour2 && minute == minute2) {
                                selectPointInfo.setSelect("0");
                                break;
                            }
                            selectPointInfo.setSelect("1");
                        }
                    } else {
                        selectPointInfo.setSelect("1");
                    }
                }
            }else{
                selectPointInfo.setSelect("0");
            }

            // Selection flags are cleared first; only a slot equal to the stored key is re-marked,
            // so reopening the dialog shows the earlier choice.
            selectPointInfo.setHasSelect(false);
            //默认添加之前选择的时间
            if (!TextUtils.isEmpty(tempTimepos)) {
                long timeLong = TimeUtil.farmatTimeLong(tempTimepos, "yyyy-MM-dd HH:mm");
                int yearByTimeStamp = TimeUtil.getYearByTimeStamp(timeLong);
                int monthByTimeStamp = TimeUtil.getMonthByTimeStamp(timeLong);
                int dayByTimeStamp = TimeUtil.getDayByTimeStamp(timeLong);
                int hourByTimeStamp = TimeUtil.getHourByTimeStamp(timeLong);
                int minuteByTimeStamp = TimeUtil.getMinuteByTimeStamp(timeLong);
                if (yearByTimeStamp == year && monthByTimeStamp == month && dayByTimeStamp == day) {
                    // Minutes after 09:00 of the stored key, compared with the slot offset; for
                    // example, 10:30 gives 90, which matches i = 3.
                    int i1 = (hourByTimeStamp - 9) * 60 + minuteByTimeStamp;
                    if (i1 == i * 30) {
                        selectPointInfo.setHasSelect(true);
                    } else {
                        selectPointInfo.setHasSelect(false);
                    }
                }
            }
            timpointLst.add(selectPointInfo);
        }
        selectpointAdapter.setData(timpointLst);
        selectpointAdapter.notifyDataSetChanged();
    }


    /**
     * 门店的时间段
     *
     */
    private void getStoretimeUrl() {
        // Requests the time list for the current project and store; on state 200 it refills
        // allTimeLst and redraws the slots, and on state -1 it opens the login screen.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("projectId", linkID);
        params.put("storeId", mendianId);

        OkGo.<String>post(HttpUtils.getStoretimeUrl)
                .tag(this)
                .cacheKey("getProjectinfoUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringDialogCallback(MakeAppointActivity.this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.json(body);
                        // The list is cleared before parsing, so any non-200 reply leaves it empty
                        // and the slots are no longer matched against old entries.
                        allTimeLst.clear(); //没预约的时间
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                GetstoretimeBean getstoretimeBean = JSON.parseObject(body, GetstoretimeBean.class);
                                if (getstoretimeBean != null) {
                                    List<String> data = getstoretimeBean.getData();
                                    if (data != null) {
                                        allTimeLst.addAll(data);
                                    }
                                    setTimeAppoint();
                                }
                            } else if(state.equals("-1")){
                                Intent intent=new Intent();
                                intent.setClass(MakeAppointActivity.this,LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 组装要预约的时间
     */
    private void setTimeAppoint() {
        // Converts each time-list string into an AppointTime with date and clock fields, then
        // draws the slots for today's date.
        allNoAppointTimeLst.clear();
        for (int i = 0; i < allTimeLst.size(); i++) {
            String s = allTimeLst.get(i);
            long selectTimeLong = 0;
            try {
                // Server values are seconds, so they are multiplied by 1000; a string that cannot
                // be parsed leaves the value at 0.
                selectTimeLong = Long.parseLong(s) * 1000;
            } catch (Exception e) {
            }

            int yearByTimeStamp = TimeUtil.getYearByTimeStamp(selectTimeLong);
            int monthByTimeStamp = TimeUtil.getMonthByTimeStamp(selectTimeLong);
            int dayByTimeStamp = TimeUtil.getDayByTimeStamp(selectTimeLong);
            int hourByTimeStamp = TimeUtil.getHourByTimeStamp(selectTimeLong);
            int minuteByTimeStamp = TimeUtil.getMinuteByTimeStamp(selectTimeLong);

            AppointTime appointTime = new AppointTime(); //添加时间
            appointTime.setYear(yearByTimeStamp);
            appointTime.setMonth(monthByTimeStamp);
            appointTime.setDay(dayByTimeStamp);
            appointTime.setHour(hourByTimeStamp);
            appointTime.setMinute(minuteByTimeStamp);
            appointTime.setAppoint(false);
            allNoAppointTimeLst.add(appointTime);
        }
        // The grid is redrawn for today, whatever day was shown before.
        long futhertimeLong = System.currentTimeMillis();
        int currentYearInt = TimeUtil.getYearByTimeStamp(futhertimeLong);
        int currentMonthInt = TimeUtil.getMonthByTimeStamp(futhertimeLong);
        int currentDayInt = TimeUtil.getDayByTimeStamp(futhertimeLong);
        setSelectPointTime(currentYearInt, currentMonthInt, currentDayInt);
    }


    /**
     * 通过项目id获取项目信息
     *
     *
     */
    private void getProjectinfoUrl(String linkId) {
        // Loads one project (or a comma list of ids) and, on state 200 with data, fills the header
        // card and staff roles through setProjectInfo.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("projectId", linkId);

        OkGo.<String>post(HttpUtils.getprojectinfoUrl)
                .tag(this)
                .cacheKey("getProjectinfoUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringDialogCallback(this) {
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
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                GetprojectinfoBean getprojectinfoBean = JSON.parseObject(body, GetprojectinfoBean.class);
                                if (getprojectinfoBean != null) {
                                    GetprojectinfoData data = getprojectinfoBean.getData();
                                    if (data != null) {
                                        setProjectInfo(data);
                                    } else{
                                        SmallFeatureUtils.Toast("不存在该项目");
                                    }
                                }else{
                                    SmallFeatureUtils.Toast("不存在该项目");
                                }

                            } else if (state.equals("400")) {

                            }else if (state.equals("-1")){
                                Intent intent=new Intent();
                                intent.setClass(MakeAppointActivity.this,LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //默认赋值
    private void setProjectInfo(GetprojectinfoData data) {
        // Applies project details: a missing name shows a default text, a missing image uses "no"
        // so the placeholder drawable is used, and a missing duration shows 0.
        String projectName = data.getProjectName();
        String img = data.getImg();
        String serverTime = data.getServerTime();
        String projectNameTemp = "";
        if (TextUtils.isEmpty(projectName)) {
            projectNameTemp = "项目名称";
        } else {
            projectNameTemp = projectName;
        }
        String imgUrl = "";
        if (TextUtils.isEmpty(img)) {
            imgUrl = "no";
        } else {
            imgUrl = img;
        }
        String timeStr = "";
        if (TextUtils.isEmpty(serverTime)) {
            timeStr = "0";
        } else {
            timeStr = serverTime;
        }

        // Without a bag, the duration is the project's own value, and a non-numeric value falls
        // back to 30; with a bag, the bag items' minutes are summed instead.
        servicetimeInt=0;

        if (linkIds ==null ||linkIds.size()==0){
            try {
                servicetimeInt = Integer.parseInt(timeStr);
            }catch (Exception e){
                servicetimeInt=30;
            }
        }else{
            for (int i=0;i <linkIds.size();i++){
                servicetimeInt+=linkIds.get(i).getServer_time();
            }
        }

        // The single-project card is drawn only outside bag mode; setTopState draws the cards in
        // bag mode.
        if (linkIds ==null ||linkIds.size()==0){

            selectProjectRootView.removeAllViews();
            View appointType=null;
            ImageView productImg = null;
            TextView nameTxt=null;
            TextView durationTxt=null;
            RelativeLayout backgroundLayout=null;
            RelativeLayout layout=null;

            appointType= LayoutInflater.from(this).inflate(R.layout.layout_appoint_top,null);
            productImg= (ImageView) appointType.findViewById(R.id.fragment_makeappoint_productImg);
            nameTxt= (TextView) appointType.findViewById(R.id.fragment_makeappoint_productNameTxt);
            durationTxt= (TextView) appointType.findViewById(R.id.fragment_makeappoint_timeDurationTxt);
            backgroundLayout= (RelativeLayout) appointType.findViewById(R.id.fragment_makeappoint_background);
            layout= (RelativeLayout) appointType.findViewById(R.id.fragment_makeappoint_selectProjectLin);
            layout.setOnClickListener(this);

            int windowWith = SmallFeatureUtils.getWindowWith();
            // The image and its background are sized to full width by one third of the width; for
            // example, a width of 1080 gives a height of 360.
            productImg.setLayoutParams(new RelativeLayout.LayoutParams(windowWith, windowWith *1/3));
            backgroundLayout.setLayoutParams(new RelativeLayout.LayoutParams(windowWith, windowWith *1/3));

            // Glide is only started from the main thread.
            if (Util.isOnMainThread()){
                GlideUtils.loadImgUtils(this, imgUrl,
                        productImg,
                        R.drawable.projecticon,
                        R.drawable.projecticon);
            }
            nameTxt.setText(projectNameTemp);
            durationTxt.setText("项目时长约" + timeStr + "分钟");

            selectProjectRootView.addView(appointType);
        }

        // Each staff role present in the reply updates its title and type; the grey placeholder is
        // written only where no person has been chosen, so existing choices are kept.
        StaffInfo staff01 = data.getStaff01();
        StaffInfo staff02 = data.getStaff02();
        StaffInfo staff03 = data.getStaff03();
        //客户经理
        if (staff01 != null) {
            staffName1 = staff01.getName();
            userType1 = staff01.getUserType();
            if (TextUtils.isEmpty(staffNickName1)) {
                selectMngTxt.setText((TextUtils.isEmpty(staffName1) ? "" : staffName1) + "(必选)");
                selectMngTxt.setTextColor(Color.parseColor("#d8d8d8"));

            }
        }
        //管理师
        if (staff02 != null) {
            staffName2 = staff02.getName();
            userType2 = staff02.getUserType();
            if (TextUtils.isEmpty(staffNickName2)) {
                selectManagerTxt.setText(staffName2);
                selectManagerTxt.setTextColor(Color.parseColor("#d8d8d8"));
            }
        }
        //店总
        if (staff03 != null) {
            staffName3 = staff03.getName();
            userType3 = staff03.getUserType();
            if (TextUtils.isEmpty(staffNickName3)) {
                shoptotalTxt.setText(staffName3);
                shoptotalTxt.setTextColor(Color.parseColor("#d8d8d8"));
            }
        }
    }

    //下单接口
    private void getMakeanorderUrl() {
        // Checks the inputs in order: project (rebuilt from the bag in bag mode), store, confirmed
        // time, and role 1. The first missing one shows a toast and stops.
        if (TextUtils.equals(isShop,"1")){
            if (linkIds ==null || linkIds.size() ==0){
                SmallFeatureUtils.Toast("请选择预约项目");
                return;
            }
            StringBuilder projectBuilder=new StringBuilder();
            projectBuilder.append(linkIds.get(0).getId()+"");
            for (int i=1;i <linkIds.size();i++){
                projectBuilder.append(",");
                projectBuilder.append(linkIds.get(i).getId()+"");
            }
            linkID=projectBuilder.toString();
        }else{
            if (TextUtils.isEmpty(linkID)) {
                SmallFeatureUtils.Toast("请选择预约项目");
                return;
            }
        }
        if (TextUtils.isEmpty(mendianId)) {
            SmallFeatureUtils.Toast("请选择门店");
            return;
        }
        if (TextUtils.isEmpty(lastSelectTime)) {
            SmallFeatureUtils.Toast("请选择预约时间");
            return;
        }
        if (TextUtils.isEmpty(staff01Id)) {
            SmallFeatureUtils.Toast("请选择" + staffName1);
            return;
        }
        //获取时间
        Long aLong = TimeUtil.farmatTimeLong(tempTimepos, "yyyy-MM-dd HH:mm");
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("projectId", linkID); //项目id
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId); //订单id
        }
        params.put("storeId", mendianId); //门店id
        // The server takes seconds; for example, 1700000000000 milliseconds is sent as
        // "1700000000".
        params.put("appointment", aLong / 1000 + ""); //预约时间
        params.put("staff01", staff01Id); //客户经理id

        if (!TextUtils.isEmpty(mid)) {
            params.put("mid", mid);
        }
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        if (!TextUtils.isEmpty(proid)) {
            params.put("proid", proid);
        }

        if (!TextUtils.isEmpty(staff02Id)) {
            params.put("staff02", staff02Id); //管理师id
        }
        if (!TextUtils.isEmpty(staff03Id)) {
            params.put("staff03", staff03Id); //店总id
        }
        //防抖
        if (canClick) {
            canClick = false;
            OkGo.<String>post(HttpUtils.getMakeanorderUrl)
                    .tag(this)
                    .cacheKey("getMakeanorderUrl")
                    .cacheMode(CacheMode.NO_CACHE)
                    .params(params)
                    .execute(new StringDialogCallback(this) {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            canClick = true;
                            Logger.d(String.valueOf(response.body()));
                            Logger.d("网络什么情况");
                            SmallFeatureUtils.Toast("网络异常");
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            canClick = true;
                            String body = response.body();
                            Logger.json(body);
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                String state = jsonObject.optString("state");
                                if (state.equals("200")) { //成功
                                    // On success, the dialog's button leads to the order list,
                                    // whose return triggers the full reset under request code
                                    // 10001.
                                    mDialog.show();
                                } else if (state.equals("-1")) {
                                    Intent intent =new Intent();
                                    intent.putExtra("loginType", "");
                                    intent.setClass(MakeAppointActivity.this, LoginActivity.class);
                                    startActivityForResult(intent, 1001);
                                } else {
                                    String msg = jsonObject.optString("msg");
                                    SmallFeatureUtils.Toast(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    //获取上次时间和项目
    private void requestLastInfo(boolean isSetProject, boolean isSelectshop) {
        // Asks the server for the last booking, optionally narrowed to the current project and
        // store, and uses it to prefill the store, staff and slots.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        if (isSetProject) {
            params.put("project_id", linkID);
        }
        if (isSelectshop) {
            params.put("shop_id", mendianId);
        }
        // Shares the cache key "makeDefaultUrl" with requestInfo, with REQUEST_FAILED_READ_CACHE
        // mode.
        OkGo.<String>post(HttpUtils.makeDefaultUrl)
                .tag(this)
                .cacheKey("makeDefaultUrl")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringDialogCallback(MakeAppointActivity.this) {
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
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                try {
                                    JSONObject dataObject = jsonObject.optJSONObject("data");
                                    LastInfoBean lastInfoBean = JSON.parseObject(body, LastInfoBean.class);
                                    if (lastInfoBean != null) {
                                        // A missing is_have is treated as "1", so the prefill
                                        // below runs.
                                        String is_have = lastInfoBean.getIs_have();
                                        if (TextUtils.isEmpty(is_have)) {
                                            is_have = "1";
                                        }
                                        // With an earlier booking, a call that names the project
                                        // still starts as a first booking and drops prefilled
                                        // staff; a call without the project reuses them and sets
                                        // appointmentType to 1.
                                        if ("1".equals(is_have)) {
                                            appointmentType = 1;
                                            if (isSetProject) {
                                                appointmentType = 0;
                                                staff01Id = "";
                                                staff02Id = "";
                                                staff03Id = "";

                                                staffNickName1 = "";
                                                staffNickName2 = "";
                                                staffNickName3 = "";
                                            }
                                            selectProjectRootView.setVisibility(View.VISIBLE);
                                            productRl.setVisibility(View.GONE); //隐藏项目
                                            searchLin.setVisibility(View.GONE);
                                            selectappointLin.setVisibility(View.VISIBLE);

                                            // The server data replaces the project, store and
                                            // store name; the confirmed time is cleared because it
                                            // belonged to the old setup.
                                            LastInfoBean.DataBean data = lastInfoBean.getData();
                                            if (data != null) {
                                                linkID = data.getXiangmu();
                                                mendianId = data.getShop_id();
                                                storeName = data.getShop_name();

                                                lastSelectTime = "";
                                                selectTimTxt.setText("请选择预约时间");
                                                selectTimTxt.setTextColor(Color.parseColor("#d8d8d8"));

                                                selectStoreTxt.setText(storeName);
                                                selectStoreTxt.setTextColor(Color.parseColor("#333333"));

                                                // A null staff object here throws inside the inner
                                                // try; the exception is swallowed and leaves the
                                                // fields already set.
                                                if (!TextUtils.isEmpty(data.getStaff01().getNickname())) {
                                                    staff01Id = data.getStaff01().getId();
                                                    selectMngTxt.setText(data.getStaff01().getNickname());
                                                    staffNickName1=data.getStaff01().getNickname();
                                                    selectMngTxt.setTextColor(Color.parseColor("#333333"));
                                                }
                                                if (!TextUtils.isEmpty(data.getStaff02().getNickname())) {
                                                    staff02Id = data.getStaff02().getId();
                                                    selectManagerTxt.setText(data.getStaff02().getNickname());
                                                    staffNickName2=data.getStaff02().getNickname();
                                                    selectManagerTxt.setTextColor(Color.parseColor("#333333"));
                                                }
                                                if (!TextUtils.isEmpty(data.getStaff03().getNickname())) {
                                                    staff03Id = data.getStaff03().getId();
                                                    shoptotalTxt.setText(data.getStaff03().getNickname());
                                                    staffNickName3=data.getStaff03().getNickname();
                                                    shoptotalTxt.setTextColor(Color.parseColor("#333333"));
                                                }
                                                //请求详情
                                                if (!isSetProject) {
                                                    getProjectinfoUrl(data.getXiangmu());
                                                }
                                            }
                                        }

                                        // Only the plain reload fetches slots here; the store path
                                        // already called getStoretimeUrl in setStoreValue.
                                        if (!isSetProject && !isSelectshop) {
                                            getStoretimeUrl();
                                        }
                                    } else {
                                        appointmentType = 0;
                                        if (isSetProject && !isSelectshop) {
                                            selectappointLin.setVisibility(View.GONE); //数据框
                                            searchLin.setVisibility(View.GONE);
                                            selectProjectRootView.setVisibility(View.VISIBLE);
                                            productRl.setVisibility(View.GONE); //隐藏项目

                                            selectStoreTxt.setText("请选择门店");
                                            selectStoreTxt.setTextColor(Color.parseColor("#d8d8d8"));

                                            selectTimTxt.setText("请选择预约时间");
                                            selectTimTxt.setTextColor(Color.parseColor("#d8d8d8"));

                                            staffNickName1="";
                                            staffNickName2="";
                                            staffNickName3="";
                                        }
                                        if (isSelectshop) {
                                            selectTimTxt.setText("请选择预约时间");
                                            selectTimTxt.setTextColor(Color.parseColor("#d8d8d8"));

                                            selectappointLin.setVisibility(View.GONE); //数据框
                                            staffNickName1="";
                                            staffNickName2="";
                                            staffNickName3="";
                                        }
                                    }

                                } catch (Exception e) {
                                }
                            } else if (state.equals("-1")) {
                                Intent intent=new Intent();
                                intent.setClass(MakeAppointActivity.this,LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //获取上次时间和项目
    private void requestInfo() {
        // Same last-booking lookup for the "hasproject" launch: the project is always sent and the
        // store only if the intent gave one.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("project_id", linkID);
        if (!TextUtils.isEmpty(mendianId)) {
            params.put("shop_id", mendianId);
        }

        OkGo.<String>post(HttpUtils.makeDefaultUrl)
                .tag(this)
                .cacheKey("makeDefaultUrl")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringDialogCallback(MakeAppointActivity.this) {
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
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                try {
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    LastInfoBean lastInfoBean = JSON.parseObject(body, LastInfoBean.class);
                                    if (lastInfoBean != null) {
                                        String is_have = lastInfoBean.getIs_have();

                                        // An empty is_have changes nothing; "1" prefills
                                        // everything, and any other value marks a first booking.
                                        if (!TextUtils.isEmpty(is_have)) {
                                            if ("1".equals(is_have)) {
                                                appointmentType = 1;
                                                selectProjectRootView.setVisibility(View.VISIBLE);
                                                productRl.setVisibility(View.GONE); //隐藏项目
                                                searchLin.setVisibility(View.GONE);
                                                selectappointLin.setVisibility(View.VISIBLE);
                                                LastInfoBean.DataBean data1 = lastInfoBean.getData();
                                                if (data1 != null) {
                                                    linkID = data1.getXiangmu();
                                                    mendianId = data1.getShop_id();
                                                    storeName = data1.getShop_name();
                                                    lastSelectTime = "";
                                                    selectTimTxt.setText("请选择预约时间");
                                                    selectTimTxt.setTextColor(Color.parseColor("#d8d8d8"));

                                                    selectStoreTxt.setText(storeName);
                                                    selectStoreTxt.setTextColor(Color.parseColor("#333333"));

                                                    if (!TextUtils.isEmpty(data1.getStaff01().getNickname())) {
                                                        staff01Id = data1.getStaff01().getId();
                                                        selectMngTxt.setText(data1.getStaff01().getNickname());
                                                        staffNickName1=data1.getStaff01().getNickname();
                                                        selectMngTxt.setTextColor(Color.parseColor("#333333"));
                                                    }
                                                    if (!TextUtils.isEmpty(data1.getStaff02().getNickname())) {
                                                        staff02Id = data1.getStaff02().getId();
                                                        selectManagerTxt.setText(data1.getStaff02().getNickname());
                                                        staffNickName2=data1.getStaff02().getNickname();
                                                        selectManagerTxt.setTextColor(Color.parseColor("#333333"));
                                                    }
                                                    if (!TextUtils.isEmpty(data1.getStaff03().getNickname())) {
                                                        staff03Id = data1.getStaff03().getId();
                                                        shoptotalTxt.setText(data1.getStaff03().getNickname());
                                                        staffNickName3=data1.getStaff03().getNickname();
                                                        shoptotalTxt.setTextColor(Color.parseColor("#333333"));
                                                    }
                                                    //请求详情
                                                    getProjectinfoUrl(data1.getXiangmu());
                                                    getStoretimeUrl();
                                                }
                                            } else {
                                                appointmentType = 0;
                                            }
                                        }
                                    }
                                } catch (Exception e) {

                                    // Any exception while prefilling hides the project card.
                                    selectProjectRootView.setVisibility(View.GONE);
                                }
                            }else if (state.equals("-1")) {
                                Intent intent=new Intent();
                                intent.setClass(MakeAppointActivity.this,LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //检测时间
    private void checkTime(long timemillis) {
        // Sends the confirmed time in seconds and the three staff ids; each role whose returned
        // state is not "1" loses its id and shows its placeholder again.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("appointment", timemillis / 1000 + "");
        params.put("one", staff01Id);
        params.put("two", staff02Id);
        params.put("three", staff03Id);

        OkGo.<String>post(HttpUtils.makeDefault1Url)
                .tag(this)
                .cacheKey("makeDefault1Url")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringDialogCallback(MakeAppointActivity.this) {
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
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                PersonnelTimeBean personnelTimeBean = JSON.parseObject(body, PersonnelTimeBean.class);
                                // Clearing staff01Id means getMakeanorderUrl will ask for role 1
                                // again before it sends the order.
                                if (!TextUtils.equals("1", personnelTimeBean.getData().getState1())) {
                                    staff01Id = "";
                                    selectMngTxt.setText((TextUtils.isEmpty(staffName1) ? "" : staffName1) + "(必选)");
                                    selectMngTxt.setTextColor(Color.parseColor("#d8d8d8"));
                                }
                                if (!TextUtils.equals("1", personnelTimeBean.getData().getState2())) {
                                    staff02Id = "";
                                    selectManagerTxt.setText(staffName2);
                                    selectManagerTxt.setTextColor(Color.parseColor("#d8d8d8"));
                                }
                                if (!TextUtils.equals("1", personnelTimeBean.getData().getState3())) {
                                    staff03Id = "";
                                    shoptotalTxt.setText(staffName3);
                                    shoptotalTxt.setTextColor(Color.parseColor("#d8d8d8"));
                                }
                            }else if (state.equals("-1")) {
                                Intent intent =new Intent();
                                intent.setClass(MakeAppointActivity.this,LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    /**
     * 多次添加项目的时候
     */
    private Dialog ShoppingBagView;
    /**
     * Views of the bag dialog; they are reassigned on every createShoppingBag call, and the delete
     * callbacks update them afterwards.
     */
    private TextView dialog_hotbook_search_clear;
    private ImageView dialog_hotbook_search_imageNum;
    private TextView dialog_hotbook_search_num;
    private RecyclerView dialog_hotbook_search_recyclerView;
    private TextView dialog_hotbook_search_ok;
    private ShoppingBagAdapter shoppingBagAdapter;

    /**
     * Builds and shows the bag dialog at the bottom, with the list at one third of the window
     * height; for example, 1920 pixels gives 640.
     */
    private void createShoppingBag() {
        ShoppingBagView = new Dialog(this, R.style.MyDialog);
        //设置view
        ShoppingBagView.setContentView(R.layout.dialog_shoppingbag);
        dialog_hotbook_search_clear = (TextView) ShoppingBagView.findViewById(R.id.dialog_hotbook_search_clear);
        dialog_hotbook_search_imageNum = (ImageView) ShoppingBagView.findViewById(R.id.dialog_hotbook_search_imageNum);
        dialog_hotbook_search_num = (TextView) ShoppingBagView.findViewById(R.id.dialog_hotbook_search_num);
        dialog_hotbook_search_recyclerView = (RecyclerView) ShoppingBagView.findViewById(R.id.dialog_hotbook_search_recyclerView);
        dialog_hotbook_search_ok = (TextView) ShoppingBagView.findViewById(R.id.dialog_hotbook_search_ok);
        dialog_hotbook_search_ok.setText("关闭");

        int windowWith = SmallFeatureUtils.getWindowWith();
        int windowHeight = SmallFeatureUtils.getWindowHeight();
        ViewGroup.LayoutParams layoutParams = dialog_hotbook_search_recyclerView.getLayoutParams();
        layoutParams.height = windowHeight * 1 / 3;
        layoutParams.width = windowWith;
        dialog_hotbook_search_recyclerView.setLayoutParams(layoutParams);

        dialog_hotbook_search_clear.setOnClickListener(this);
        dialog_hotbook_search_ok.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shoppingBagAdapter = new ShoppingBagAdapter(this);
        // Deleting an item sends the first character of its name, its class and its id; the item
        // leaves linkIds only after the server confirms.
        shoppingBagAdapter.setDeleteClickInterface(new ShoppingBagAdapter.DeleteClickInterface() {
            @Override
            public void deleteClick(int position, Object object) {
                HotBookingBean.InfoBean likeSearchListBean = (HotBookingBean.InfoBean) object;
                String probject_name = "";
                if (!TextUtils.isEmpty(likeSearchListBean.getProbject_name())) {
                    probject_name = likeSearchListBean.getProbject_name().substring(0, 1);
                }
                deleteLikeSearchListUrlLst(probject_name, likeSearchListBean.getClass_pid() + "", likeSearchListBean.getId() + "", likeSearchListBean);
            }
        });
        // The close button looks active and the count text appears only while the bag holds items.
        if (linkIds ==null || linkIds.size()==0){
            dialog_hotbook_search_ok.setSelected(false);
        }else{
            dialog_hotbook_search_ok.setSelected(true);
            dialog_hotbook_search_num.setText("共预约" +linkIds.size() + "项服务");
        }
        dialog_hotbook_search_recyclerView.setLayoutManager(linearLayoutManager);
        dialog_hotbook_search_recyclerView.setAdapter(shoppingBagAdapter);
        shoppingBagAdapter.setmDates(linkIds);

        //设置他的窗口
        Window window = ShoppingBagView.getWindow();
        window.setWindowAnimations(R.style.my_dialog_style);
        window.setGravity(Gravity.BOTTOM);
        ShoppingBagView.show();
    }

    //获取已预约
    private void getAlreadyReservation( ) {
        // Loads the bag from the server into linkIds. linkIds is emptied by the caller beforehand,
        // so the new items are not added on top of old ones.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<String>post(HttpUtils.getmakeCarUrl)
                .tag(this)
                .cacheKey("getAlreadyReservation")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) { //成功
                                AlreadyReservationBean alreadyReservationBean = JSON.parseObject(body, AlreadyReservationBean.class);
                                if (alreadyReservationBean != null) {
                                    if (alreadyReservationBean.getData() != null && alreadyReservationBean.getData().size() != 0) {
                                        // Each server row is copied into the InfoBean type that
                                        // the bag adapter and the duration sums use.
                                        for(int j=0;j <alreadyReservationBean.getData().size();j++) {
                                            HotBookingBean.InfoBean infoBean =new HotBookingBean.InfoBean();
                                            infoBean.setClass_pid(alreadyReservationBean.getData().get(j).getClass_pid());
                                            infoBean.setId(alreadyReservationBean.getData().get(j).getProbject_id());
                                            infoBean.setProbject_name(alreadyReservationBean.getData().get(j).getProbject_name());
                                            infoBean.setServer_time(alreadyReservationBean.getData().get(j).getServer_time());
                                            infoBean.setUrl(alreadyReservationBean.getData().get(j).getUrl());

                                            linkIds.add(infoBean);
                                        }
                                        setTopState();
                                        //选中项目id
                                        StringBuilder projectBuilder=new StringBuilder();
                                        projectBuilder.append(linkIds.get(0).getId()+"");
                                        for (int i=1;i <linkIds.size();i++){
                                            projectBuilder.append(",");
                                            projectBuilder.append(linkIds.get(i).getId()+"");
                                        }
                                        linkID=projectBuilder.toString();

                                        getProjectinfoUrl(linkID);
                                    }else{
                                        // An empty bag goes through setTopState, which resets the
                                        // screen and falls back to the last-booking lookup.
                                        setTopState();
                                    }

                                }

                            }else if (state.equals("-1")) {
                                Intent intent=new Intent();
                                intent.setClass(MakeAppointActivity.this, LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    private void setTopState() {
        // Redraws the header from the bag. When empty, it restores free-search mode, clears staff
        // and dismisses the bag dialog, then reloads the last-booking defaults.
        if (linkIds ==null || linkIds.size() ==0){
            productRl.setVisibility(View.GONE); //隐藏项目
            searchLin.setVisibility(View.VISIBLE);
            selectProjectRootView.setVisibility(View.GONE);
            appointBtn.setSelected(false); //预约按钮
            selectStoreTxt.setText("请选择门店");
            selectStoreTxt.setTextColor(Color.parseColor("#d8d8d8"));

            selectTimTxt.setText("请选择预约时间");
            selectTimTxt.setTextColor(Color.parseColor("#d8d8d8"));

            if (ShoppingBagView!=null){
                ShoppingBagView.dismiss();
            }

            selectappointLin.setVisibility(View.GONE); //数据框

            staff01Id = "";
            staff02Id = "";
            staff03Id= "";

            selectMngTxt.setTextColor(Color.parseColor("#d8d8d8"));
            selectMngTxt.setText("选择客户经理(必选)");

            selectManagerTxt.setTextColor(Color.parseColor("#d8d8d8"));
            selectManagerTxt.setText("管理师");

            shoptotalTxt.setTextColor(Color.parseColor("#d8d8d8"));
            shoptotalTxt.setText("店总");

            requestLastInfo(false, false);
        }else{
            // At most two project cards are drawn; for example, 5 items give 2 cards while the
            // count text still says 5.
            if (linkIds.size() > 2) {
                linkIdsSize=2;
            }else{
                linkIdsSize=linkIds.size();
            }

            selectProjectRootView.removeAllViews();
            View appointType=null;
            ImageView productImg = null;
            TextView nameTxt=null;
            TextView durationTxt=null;
            RelativeLayout backgroundLayout=null;
            RelativeLayout layout=null;

            for( int i=0;i <linkIdsSize;i++) {
                HotBookingBean.InfoBean infoBean = linkIds.get(i);

                appointType= LayoutInflater.from(this).inflate(R.layout.layout_appoint_top,null);
                productImg= (ImageView) appointType.findViewById(R.id.fragment_makeappoint_productImg);
                nameTxt= (TextView) appointType.findViewById(R.id.fragment_makeappoint_productNameTxt);
                durationTxt= (TextView) appointType.findViewById(R.id.fragment_makeappoint_timeDurationTxt);
                backgroundLayout= (RelativeLayout) appointType.findViewById(R.id.fragment_makeappoint_background);
                layout= (RelativeLayout) appointType.findViewById(R.id.fragment_makeappoint_selectProjectLin);
                layout.setOnClickListener(this);

                int windowWith = SmallFeatureUtils.getWindowWith();
                productImg.setLayoutParams(new RelativeLayout.LayoutParams(windowWith, windowWith *1/3));
                backgroundLayout.setLayoutParams(new RelativeLayout.LayoutParams(windowWith, windowWith *1/3));


                GlideUtils.loadImgUtils(this, infoBean.getUrl(),
                        productImg,
                        R.drawable.projecticon,
                        R.drawable.projecticon);

                nameTxt.setText(infoBean.getProbject_name());
                durationTxt.setText("项目时长约" + infoBean.getServer_time() + "分钟");

                selectProjectRootView.addView(appointType);
            }

            selectappointLin.setVisibility(View.GONE);
            productRl.setVisibility(View.VISIBLE);
            searchLin.setVisibility(View.GONE);
            selectProjectRootView.setVisibility(View.VISIBLE);

            // Both the header count and, if the bag dialog has been built, its count follow the
            // full bag size.
            project_num.setText("共" + linkIds.size() + "项");
            if (dialog_hotbook_search_num!=null){
                dialog_hotbook_search_num.setText("共预约" + linkIds.size() + "项服务");
            }

        }


    }



    /**
     * 删除数据
     *
     * @param probject_name
     * @param class_pid
     * @param id
     */
    private void deleteLikeSearchListUrlLst(String probject_name, String class_pid, String id, HotBookingBean.InfoBean like) {
        // Asks the server to remove one bag item, sending del=1; on success it removes the item
        // locally and refreshes the dialog and the header.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("probject_name", probject_name);
        params.put("id", id);
        if (!TextUtils.isEmpty(class_pid)) {
            params.put("class_pid", class_pid);
        }
        // Only city names containing 北京 lose "市"; for example, "北京市" becomes "北京", and other names
        // are sent unchanged.
        params.put("city_id", locationCity.contains("北京") ? locationCity.replace("市","") : locationCity);
        OkGo.<String>post(HttpUtils.getLikeSearchListUrl)
                .tag(this)
                .cacheKey("getLikeSearchListUrlLst")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .params("del", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // This reply is read from "status", where success is "1", unlike the
                            // "state" key with "200" used by the other requests.
                            String status = jsonObject.optString("status");
                            if (status.equals("1")) { //成功
                                //调用完接口我们要更新数据
                                for (int i= linkIds.size()-1;i >=0;i--){
                                    if (linkIds.get(i).getId() ==like.getId()){
                                        linkIds.remove(i);
                                        break;
                                    }
                                }
                                shoppingBagAdapter.setmDates(linkIds);

                                if (linkIds ==null || linkIds.size()==0){
                                    dialog_hotbook_search_ok.setSelected(false);
                                }else{
                                    dialog_hotbook_search_ok.setSelected(true);
                                }
                                setTopState();
                                HotBookingBean hotListUrlBean = JSON.parseObject(body, HotBookingBean.class);
                                if (hotListUrlBean!=null){

                                }
                            }else if (status.equals("-1")) {
                                Intent intent=new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(MakeAppointActivity.this, LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 删除全部数据
     */
    private void deleteAllUrl() {
        // Empties the whole bag on the server (is_all=1, with an empty project id) and, on state
        // 200, empties it locally too.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("project_id", "");
        params.put("is_all", "1");

        OkGo.<String>post(HttpUtils.getmakeReduceUrl)
                .tag(this)
                .cacheKey("getProjecthotListUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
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
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) { //成功
                                //清除之后清空界面
                                linkIds.clear();
                                setTopState();
                                appointBtn.setSelected(false); //预约按钮
                                shoppingBagAdapter.setmDates(linkIds);
                            }else if (state.equals("-1")) {
                                Intent intent=new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(MakeAppointActivity.this, LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 清除dialog
     */
    private Dialog clearDialog;
    /**
     * Display used only to size the confirmation dialog.
     */
    private Display display;

    /**
     * Confirmation dialog for emptying the bag, 80% of the display width; for example, 1080 gives
     * 864.
     */
    private void clearDialog() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        View view = LayoutInflater.from(this).inflate(R.layout.hint_setpassword_layout, null);
        clearDialog = new Dialog(this, R.style.dialog_style);
        clearDialog.setContentView(view);
        LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        LinearLayout hintlayout_setpassword_cancleLin = (LinearLayout) view.findViewById(R.id.hintlayout_setpassword_cancleLin);
        LinearLayout hintlayout_setpassword_gosetLin = (LinearLayout) view.findViewById(R.id.hintlayout_setpassword_gosetLin);
        TextView hintlayout_setpassword_titleTxt = (TextView) view.findViewById(R.id.hintlayout_setpassword_titleTxt);
        TextView hintlayout_setpassword_goodTxt = (TextView) view.findViewById(R.id.hintlayout_setpassword_goodTxt);//取消
        TextView hintlayout_setpassword_conclText = (TextView) view.findViewById(R.id.hintlayout_setpassword_conclText); //确定
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.80), FrameLayout.LayoutParams.WRAP_CONTENT));
        hintlayout_setpassword_titleTxt.setText("确认清除吗？");
        hintlayout_setpassword_goodTxt.setText("取消");
        hintlayout_setpassword_conclText.setText("确定");

        // This row performs the clear and then closes the dialog.
        hintlayout_setpassword_cancleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAllUrl();
                if (clearDialog != null) {
                    clearDialog.dismiss();
                }
            }
        });

        // This row only closes the dialog.
        hintlayout_setpassword_gosetLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clearDialog != null) {
                    clearDialog.dismiss();
                }
            }
        });
        clearDialog.show();
    }

    /**
     * Explains that location is off and offers a button to the app's settings page; cancelling
     * does nothing.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        // 拒绝
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });
        builder.setCancelable(true);
        builder.show();
    }

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = getAppDetailSettingIntent();
        startActivity(intent);
    }

    /**
     * 获取应用详情页面intent
     */
    private Intent getAppDetailSettingIntent() {
        // Starts in a new task; from GINGERBREAD on, it opens the system app-details page for this
        // package, and on older versions it targets the settings app's InstalledAppDetails screen
        // by class name.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }

    @Override
    public void gpsSwitchState(boolean gps_switch) {
        // The GPS presenter reports the switch state, and the settings prompt appears only when it
        // is off.
        if (!gps_switch) {
            showMissingPermissionDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds when the screen is destroyed.
        if (gps_presenter != null) {
            gps_presenter.onDestroy();
        }
    }
}
