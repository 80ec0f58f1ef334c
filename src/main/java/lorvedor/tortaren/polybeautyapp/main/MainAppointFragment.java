/*
 * Drives an appointment-booking screen: the user picks one or more service projects, a store, a
 * day and half-hour slot, and up to three staff roles, then submits the booking with an OkGo POST.
 * Pickers are separate activities launched with request codes 1001–1005, and their results land in
 * onActivityResult. The day strip and slot grid live in a bottom dialog backed by two adapters
 * kept as fields. Every step reads and writes shared string fields such as linkID, mendianId,
 * tempTimepos, lastSelectTime and the three staff ids, so order matters: project before store,
 * store before time, time before the staff pickers. On start, requestLastInfo asks the server for
 * the user's previous booking and prefills the form from it, or may load the multi-project bag
 * through getAlreadyReservation instead.
 */
package lorvedor.tortaren.polybeautyapp.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.tortaren.myapp.adapter2.BaseRecyclerAdapter.OnItemClickListener2;
import com.tortaren.myapp.prefs.PreferencesHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.appview.calendView.MyCalendar;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.dialog.DialogForIOS;
import lorvedor.tortaren.polybeautyapp.gpsModel.GPS_Interface;
import lorvedor.tortaren.polybeautyapp.gpsModel.GPS_Presenter;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.AppointStoreLstActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.HotBookingActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.SelectAppointtroleActivity;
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
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.TimeUtil;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides being a screen, the fragment is its own listener: onItemClick receives taps from the day
 * strip adapter, onDaySelectListener receives month-calendar taps, and gpsSwitchState receives the
 * GPS on/off state from the GPS_Presenter built in initViews.
 */
public class MainAppointFragment extends BaseFragment implements OnItemClickListener2, MyCalendar.OnDaySelectListener, GPS_Interface{
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.base_backleftnoright_headRelayouta)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.fragment_makeappoint_leftIconImg)
    ImageView leftIconImg;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.fragment_makeappoint_rightImg)
    ImageView rightImg;
    @BindView(R.id.fragment_makeappoint_rightRadioBtn)
    RadioButton rightRadioBtn;
    @BindView(R.id.fragment_makeappoint_project_more)
    TextView project_more;
    @BindView(R.id.fragment_makeappoint_project_num)
    TextView project_num;
    @BindView(R.id.fragment_makeappoint_productRl)
    RelativeLayout productRl;
    @BindView(R.id.fragment_makeappoint_selectProject_rootView)
    LinearLayout selectProjectRootView;
    @BindView(R.id.fragment_makeappoint_searchEdtxtLin)
    LinearLayout searchEdtxtLin;
    @BindView(R.id.fragment_makeappoint_addressTxt)
    TextView addressTxt;
    @BindView(R.id.fragment_makeappoint_search)
    ImageView searchImg;
    @BindView(R.id.fragment_makeappoint_callphoneTxt)
    TextView callphoneTxt;
    @BindView(R.id.fragment_makeappoint_selectStoreLin)
    LinearLayout selectStoreLin;
    @BindView(R.id.fragment_makeappoint_selectStoreTxt)
    TextView selectStoreTxt;
    @BindView(R.id.fragment_makeappoint_selectTimLin)
    LinearLayout selectTimLin;
    @BindView(R.id.fragment_makeappoint_selectTimTxt)
    TextView selectTimTxt;
    @BindView(R.id.fragment_makeappoint_selectMngLin)
    LinearLayout selectMngLin;
    @BindView(R.id.fragment_makeappoint_selectMngTxt)
    TextView selectMngTxt;
    @BindView(R.id.fragment_makeappoint_selectManagerLin)
    LinearLayout selectManagerLin;
    @BindView(R.id.fragment_makeappoint_selectManagerTxt)
    TextView selectManagerTxt;
    @BindView(R.id.fragment_makeappoint_selectshoptotalLin)
    LinearLayout selectshoptotalLin;
    @BindView(R.id.fragment_makeappoint_shoptotalTxt)
    TextView shoptotalTxt;
    @BindView(R.id.fragment_makeappoint_searchLin)
    LinearLayout searchLin;
    @BindView(R.id.fragment_makeappoint_rootEvaluation)
    RelativeLayout fragmentMakeappointRootEvaluation;
    @BindView(R.id.fragment_makeappoint_nickNameTxt)
    TextView fragmentMakeappointNickNameTxt;
    @BindView(R.id.fragment_makeappoint_numberTxt)
    TextView fragmentMakeappointNumberTxt;
    @BindView(R.id.fragment_makeappoint_integralTxt)
    TextView fragmentMakeappointIntegralTxt;
    @BindView(R.id.fragment_makeappoint_toEvaluation)
    TextView fragmentMakeappointToEvaluation;
    @BindView(R.id.fragment_makeappoint_appointBtn)
    TextView appointBtn;
    @BindView(R.id.fragment_makeappoint_selectappointLin)
    LinearLayout selectappointLin;
    @BindView(R.id.fragment_makeappoint_getStoreLin)
    LinearLayout getStoreLin;
    private LinearLayout closeLinlayout, addCalanderLin;
    private Dialog ShoppingBagView;
    /**
     * Taken slots of the chosen store, one entry per time with year, month, day, hour and minute;
     * setSelectPointTime blocks every slot that matches an entry exactly.
     */
    private List<AppointTime> allNoAppointTimeLst;
    /**
     * Raw taken times from getStoretimeUrl, each a string of seconds since the epoch, converted
     * into calendar fields by setTimeAppoint.
     */
    private List<String> allTimeLst;
    private DialogForIOS mDialog;
    private TextView dialog_hotbook_search_clear,dialog_hotbook_search_num,dialog_hotbook_search_ok;
    private ImageView dialog_hotbook_search_imageNum;
    private RecyclerView dialog_hotbook_search_recyclerView;
    private long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat sd1;
    private SimpleDateFormat sd2;
    private Map<Integer,Boolean> selectMaps;
    /**
     * Slot entries for the day shown in the grid; setSelectPointTime rebuilds the list and the
     * slot listener flips hasSelect on its entries in place.
     */
    private List<SelectPointInfo>  timpointLst;
    /**
     * Selection state shared by the picker callbacks. yearmonthday holds the chosen day as
     * "year-month-day " with unpadded numbers and a trailing space, hourminute holds "HH:mm", and
     * tempTimepos is their concatenation; lastSelectTime receives the same value only when the
     * slot dialog is confirmed. linkID is one project id or a comma-joined list, mendianId is the
     * store id, and isShop equal to "1" switches to multi-project bag mode.
     */
    private String storeName,userType1,userType2,userType3,callphone,adress,lastSelectTime,tempTimepos,yearmonthday= "",nowday,mendianId,staffName1,staffName2,staffName3,
    staffNickName1,staffNickName2,staffNickName3,staff01Id,staff02Id,staff03Id,linkID,isVisibleEvaluation,hourminute,pingjiaIntegral,pingjiaIntegralTxt,isShop;
    /**
     * servicetimeInt is the total service length in minutes that narrows the last bookable slot;
     * appointmentType is 1 while the form holds a server-prefilled previous booking and 0
     * otherwise; linkIdsSize is the number of project cards drawn, capped at 2.
     */
    private int servicetimeInt,marginTop,linkIdsSize,appointmentType;
    private LateralSelectTimeAdapter selectTimeAdapter;
    private SelectPointAdapter selectpointAdapter;
    private Dialog clearDialog;
    private Display display;
    private GPS_Presenter gps_presenter;
    private PreferencesHelper preferenceUtil;
    private Dialog selectTimedowDialog,timeDialog;
    private RecyclerView horTimeRecycleview,timepointsRecycleview;
    private GridLayoutManager gridlayoutmanager;
    private LinearLayoutManager landscapemanager,linearLayoutManager;
    private Button goodselectBtn;
    private LinearLayout getdialogtimeLin;
    private String locationCity;
    /**
     * Created only when the evaluation banner is shown; otherwise it stays null.
     */
    private HideControl hideControl;
    /**
     * Cleared just before the booking POST and set back in both its success and error callbacks,
     * so taps arriving while a booking request is in flight are ignored.
     */
    private boolean canClick=true;/** * 防止重复点击 */
    private ShoppingBagAdapter shoppingBagAdapter;
    /**
     * Projects in the multi-project bag: filled from the server in getAlreadyReservation, shrunk
     * one item at a time by deleteLikeSearchListUrlLst and emptied by deleteAllUrl or a new search
     * result. Its size decides between single- and multi-project display in setTopState and
     * setProjectInfo.
     */
    private List<HotBookingBean.InfoBean> linkIds=new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_appoint;
    }

    /**
     * Binds views and builds the helpers before any request runs, because the network callbacks
     * started at the end write to these views and to the lists and adapters created here.
     */
    @Override
    public void initViews(View view) {
        setUserVisibleHint(true);
        ButterKnife.bind(this,view);
        gps_presenter=new GPS_Presenter(mContext,this);
        // The success dialog is built once here and shown by getMakeanorderUrl when the server
        // answers state 200. Its button opens the order list with request code 10001, and that
        // result clears the form in onActivityResult.
        mDialog = new DialogForIOS(mContext).builder()
                .setTitle("预约成功")
                .setMsg("完成预约服务将赠送20积分")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        Intent intent=new Intent();
                        intent.putExtra("appointType","appointing");
                        intent.setClass(mContext,MyAppointOrderActivity.class);
                        startActivityForResult(intent,10001);
                    }});
        leftRelayout.setVisibility(View.INVISIBLE);
        titleTxt.setText("预约");
        // The title bar gets a top margin equal to the status bar height so it sits below the
        // status bar; the cast assumes the bar's parent is a LinearLayout.
        marginTop= SmallFeatureUtils.getStatusBarHeight(mContext);
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)headRelayout.getLayoutParams();
        layoutParams.setMargins(0,marginTop,0,0);
        headRelayout.setLayoutParams(layoutParams);
        searchLin.setVisibility(View.VISIBLE);
        selectProjectRootView.setVisibility(View.GONE);
        // These lists and adapters must exist before initListener runs and before the first day or
        // slot rebuild, since those write into them; later dialogs reuse the same adapter
        // instances.
        allTimeLst=new ArrayList<>();
        allNoAppointTimeLst=new ArrayList<>();
        selectMaps=new HashMap<>();
        timpointLst=new ArrayList<>();
        selectTimeAdapter=new LateralSelectTimeAdapter(mContext);
        selectpointAdapter=new SelectPointAdapter(mContext);
        // simpleDateFormat parses and formats "yyyy-MM-dd" dates, sd1 yields the four-digit year
        // and sd2 the two-digit day; getAppointTimeLst and getDateList combine them into date
        // strings.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        nowday=simpleDateFormat.format(new Date());
        //只返回年份
        sd1 = new SimpleDateFormat("yyyy");
        //只返回日期中的日
        sd2 = new SimpleDateFormat("dd");
        // The loading overlay stays up until a callback of requestLastInfo or
        // getAlreadyReservation hides it.
        mProgressView.startRotationAnimation();
        headlayout.setVisibility(View.VISIBLE);
        preferenceUtil = new PreferencesHelper(mContext);
        // An empty stored city falls back to a fixed default; the value is later sent as city_id
        // when a project is removed from the bag.
        String city = preferenceUtil.getString("pronviceCity");
        if (TextUtils.isEmpty(city)) {
            locationCity = "北京";
        } else {
            locationCity = city;
        }
        isVisibleEvaluation = preferenceUtil.getString("jpush_pingjia");
        // The evaluation banner appears only when the stored flag equals "1". The flag is written
        // back as "0" right away, so the banner shows once per flag, and the timer hides it 8000
        // ms later.
        if (TextUtils.equals(isVisibleEvaluation, "1")) {
            hideControl = new HideControl();
            pingjiaIntegral = preferenceUtil.getString("pingjia_integral");
            pingjiaIntegralTxt = preferenceUtil.getString("pingjia_integraltxt");
            if (TextUtils.isEmpty(pingjiaIntegralTxt)) {
                fragmentMakeappointNumberTxt.setText("您有" + pingjiaIntegral + "条预约未评价");
                fragmentMakeappointIntegralTxt.setText("完成评价后即可获得" + pingjiaIntegral + "积分");
            } else {
                // A stored text is split on the full-width comma: the first part becomes the count
                // line and the second the points line. With a single part, list.get(1) throws, the
                // exception is swallowed, and only the count line is replaced.
                List<String> list = Arrays.asList(pingjiaIntegralTxt.split("，"));
                try {
                    fragmentMakeappointNumberTxt.setText(list.get(0));
                    fragmentMakeappointIntegralTxt.setText(list.get(1));
                } catch (Exception e) {
                }
            }
            fragmentMakeappointRootEvaluation.setVisibility(View.VISIBLE);
            preferenceUtil.putString("jpush_pingjia", "0");
            hideControl.startHideTimer();
        } else {
            fragmentMakeappointRootEvaluation.setVisibility(View.GONE);
        }
        // With both flags false only the token is sent; a successful answer may prefill the form
        // from the last booking and then load the store's taken times.
        requestLastInfo(false,false);
    }
    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        searchImg.setOnClickListener(this);
        project_more.setOnClickListener(this);
        selectMngLin.setOnClickListener(this);
        selectStoreLin.setOnClickListener(this);
        selectTimLin.setOnClickListener(this);
        searchEdtxtLin.setOnClickListener(this);
        appointBtn.setOnClickListener(this);
        selectManagerLin.setOnClickListener(this);
        selectshoptotalLin.setOnClickListener(this);
        fragmentMakeappointToEvaluation.setOnClickListener(this);
        selectTimeAdapter.setOnItemClickListener(this);
        // Slot taps make the grid single-select: every entry's hasSelect is cleared, the tapped
        // one is set, and tempTimepos is rebuilt from the current day and the tapped slot, e.g.
        // "<year>-3-5 " plus "14:30" gives "<year>-3-5 14:30". A position of -1 is ignored.
        // goodselectBtn is assigned only by timepointDialogView, so this listener relies on the
        // slot dialog having been built.
        selectpointAdapter.setOnItemClickListener(new OnItemClickListener2(){
            @Override
            public void onItemClick(View view, int position, Object data) {
                if(position!=-1) {
                    for (int i = 0; i < timpointLst.size(); i++) {
                        SelectPointInfo pointInfo = timpointLst.get(i);
                        pointInfo.setHasSelect(false);
                        timpointLst.set(i,pointInfo);
                    }
                    SelectPointInfo pointInfo = timpointLst.get(position);
                    pointInfo.setHasSelect(true);
                    timpointLst.set(position,pointInfo);
                    hourminute=pointInfo.getHourminute();
                    selectpointAdapter.setData(timpointLst);
                    selectpointAdapter.notifyDataSetChanged();
                    tempTimepos=yearmonthday+hourminute;
                    // Colours the confirm button as enabled once a slot is chosen;
                    // timepointDialogView uses the same colour when the dialog opens with a slot
                    // already picked.
                    goodselectBtn.setBackgroundColor(Color.parseColor("#f4c7a4"));
                }
            }
        });
    }
    @Override
    public void initData() {
        // 1.拿到界面上的集合数据
        List<AppointTime> timesList = new ArrayList<>();
        List<AppointTime> appointTimes = getAppointTimeLst();

        //  2.分析每个时间

        Logger.d("appointTimes长度:"+appointTimes.size());
        for (int i = 0; i < appointTimes.size(); i++) {
            //取出第i个时间
            AppointTime timeBean = appointTimes.get(i);
            int year = timeBean.getYear();
            int month = timeBean.getMonth();
            int day = timeBean.getDay();
            String times = year + "-" + month + "-" + day;
            Date da = TimeUtil.getDate(times);
            //得到当期月份的最大天数
            Calendar cale ;
            cale = Calendar.getInstance();
            // month1 is the current month counted from 1, matching the months stored by
            // getAppointTimeLst, so it tells the current-month entry from the next-month one; in
            // December the next entry has month 1 and still takes the second branch.
            int month1=cale.get(Calendar.MONTH)+1;
            cale.setTime(da);
            // Calendar months count from 0, so the 1-based month with day 0 lands on the last day
            // of that 1-based month. For month 2 this is the day before March 1, and
            // getActualMaximum returns February's length, 28 or 29.
            GregorianCalendar time = new GregorianCalendar(year, month, 0);
            int maxDate = time.getActualMaximum(Calendar.DATE);
            if (month1==month){
                for (int j = day; j <= maxDate; j++) {
                    AppointTime appointTime = new AppointTime();
                    appointTime.setYear(year);
                    appointTime.setMonth(month);
                    appointTime.setDay(j);
                    appointTime.setAppoint(false);
                    timesList.add(appointTime);
                }
            }else {
                // For next month the stored day is an exclusive bound: day 20 yields days 1–19,
                // and a stored day of 1 yields no entries.
                for (int j = 1; j < day; j++) {
                    AppointTime appointTime = new AppointTime();
                    appointTime.setYear(year);
                    appointTime.setMonth(month);
                    appointTime.setDay(j);
                    appointTime.setAppoint(false);
                    timesList.add(appointTime);
                }
            }
        }
        selectTimeAdapter.setData(timesList);
        selectTimeAdapter.notifyDataSetChanged();
        // timesList cannot be empty here because the current-month loop includes at least today,
        // so index 0 is today. The trailing space lets a later "HH:mm" be appended directly.
        selectTimeAdapter.setFirstselectpos(0);
        AppointTime appointTime=timesList.get(0);
        int year = appointTime.getYear();
        int month = appointTime.getMonth();
        int day = appointTime.getDay();
        yearmonthday=year + "-" + month + "-" + day+" ";
    }
    @Override
    public void processClick(View v) {
        Intent innt = new Intent();
        long time = System.currentTimeMillis();
        long currentTime=System.currentTimeMillis();
        switch (v.getId()){
            case R.id.fragment_makeappoint_search:
            // The project cards inflated by setProjectInfo and setTopState carry the
            // selectProjectLin id, so tapping a card reopens the project search just like the
            // search row; the result returns as 1004.
            case R.id.fragment_makeappoint_selectProjectLin:
            case R.id.fragment_makeappoint_searchEdtxtLin://项目
                {
                    selectStoreLin.setVisibility(View.VISIBLE);
                    innt.setClass(mContext, HotBookingActivity.class);
                    startActivityForResult(innt, 1004);
                }
                break;
            case R.id.fragment_makeappoint_project_more://多项目，需要做弹窗了
                createShoppingBag();
                break;
            case R.id.fragment_makeappoint_selectStoreLin://门店
                // In bag mode the project list is flattened to a comma-joined id string, e.g. ids
                // 12 and 7 give "12,7", and stored in linkID before the store list opens. An empty
                // bag, or an empty linkID in single mode, stops here with a prompt.
                if (TextUtils.equals(isShop, "1")) {
                    if (linkIds == null || linkIds.size() == 0) {
                        SmallFeatureUtils.Toast("请选择预约项目");
                        return;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(linkIds.get(0).getId() + "");
                    for (int i = 1; i < linkIds.size(); i++) {
                        stringBuilder.append(",");
                        stringBuilder.append(linkIds.get(i).getId() + "");
                    }
                    String id01 = stringBuilder.toString();
                    linkID = id01;
                } else {
                    if (TextUtils.isEmpty(linkID)){
                        SmallFeatureUtils.Toast("请选择预约项目");
                        return;
                    }
                }
                // The store list receives the project ids and the current store id; its result
                // comes back as 1001 and is applied by setStoreValue.
                innt.setClass(mContext, AppointStoreLstActivity.class);
                innt.putExtra("projectId",linkID);
                innt.putExtra("mendianId",mendianId);
                startActivityForResult(innt, 1001);
                break;
            case R.id.fragment_makeappoint_selectTimLin://时间
                // The slot dialog needs a store. In bag mode servicetimeInt is recomputed as the
                // sum of the bag's server times, e.g. 60 + 45 = 105 minutes, which
                // setSelectPointTime rounds up to 120 when limiting the last slot.
                if (TextUtils.isEmpty(storeName)){
                    SmallFeatureUtils.Toast("请先选择门店");
                    return;
                }
                if(linkIds!=null&&linkIds.size()!=0){
                    servicetimeInt=0;
                    for (int i = 0; i < linkIds.size(); i++) {
                        servicetimeInt+=linkIds.get(i).getServer_time();
                    }
                }
                // yearmonthday is emptied by initSomeValue when the store or project changes, and
                // getDays then rebuilds the day strip and the first day's slots. Otherwise the
                // adapters keep their previous data and the new dialog shows it again.
                if (TextUtils.isEmpty(yearmonthday)) {
                    getDays();
                }
                selectTimedowDialog();
                break;
            case R.id.fragment_makeappoint_selectMngLin://客户经理
                // Extras are set before the checks; a failed check returns and the intent is
                // dropped. The checks run in order: store chosen, time confirmed, and the slot in
                // tempTimepos lying after now.
                innt.putExtra("userType",userType1);
                innt.putExtra("lastSelectTime",tempTimepos);
                innt.putExtra("storeId",mendianId);
                if (TextUtils.isEmpty(mendianId)){
                    SmallFeatureUtils.Toast("请先选择门店");
                    return;
                }
                if (TextUtils.isEmpty(mendianId)){
                    SmallFeatureUtils.Toast("请先选择时间门店");
                    return;
                }
                if (TextUtils.isEmpty(lastSelectTime)){
                    SmallFeatureUtils.Toast("请先选择时间");
                    return;
                }
                // The past-time test parses tempTimepos, the last tapped slot, with the pattern
                // "yyyy-MM-dd HH:mm" through TimeUtil.
                if(currentTime>TimeUtil.farmatTimeLong(tempTimepos, "yyyy-MM-dd HH:mm")){
                    SmallFeatureUtils.Toast("不能选之前的时间");
                    return;
                }

                // staffType "1", "2" and "3" tell the selection screen which role to list; the
                // matching results come back as 1002, 1003 and 1005.
                innt.putExtra("staffType","1");
                innt.putExtra("staffName",staffName1);
                innt.setClass(mContext, SelectAppointtroleActivity.class);
                startActivityForResult(innt, 1002);
                break;
            case R.id.fragment_makeappoint_selectManagerLin://管理师
                innt.setClass(mContext, SelectAppointtroleActivity.class);
                innt.putExtra("userType",userType2);
                if (TextUtils.isEmpty(mendianId)){
                    SmallFeatureUtils.Toast("请先选择门店");
                    return;
                }
                if (TextUtils.isEmpty(lastSelectTime)){
                    SmallFeatureUtils.Toast("请先选择时间");
                    return;
                }
                if(currentTime>TimeUtil.farmatTimeLong(tempTimepos, "yyyy-MM-dd HH:mm")){
                    SmallFeatureUtils.Toast("不能选之前的时间");
                    return;
                }
                innt.putExtra("lastSelectTime",tempTimepos);
                innt.putExtra("storeId",mendianId);
                innt.putExtra("staffType","2");
                innt.putExtra("staffName",staffName2);
                startActivityForResult(innt, 1003);
                break;
            // The store-total picker checks that a store and a time are chosen before opening; it
            // does not compare the slot with the current time.
            case R.id.fragment_makeappoint_selectshoptotalLin://店总
                innt.setClass(mContext, SelectAppointtroleActivity.class);
                innt.putExtra("userType",userType3);
                innt.putExtra("lastSelectTime",tempTimepos);
                if (TextUtils.isEmpty(mendianId)){
                    SmallFeatureUtils.Toast("请先选择门店");
                    return;
                }
                if (TextUtils.isEmpty(lastSelectTime)){
                    SmallFeatureUtils.Toast("请先选择时间");
                    return;
                }
                innt.putExtra("storeId",mendianId);
                innt.putExtra("staffType","3");
                innt.putExtra("staffName",staffName3);
                startActivityForResult(innt, 1005);
                break;
            // All booking checks and the request itself live in getMakeanorderUrl.
            case R.id.fragment_makeappoint_appointBtn://预约
                getMakeanorderUrl();
                break;
            case R.id.fragment_makeappoint_toEvaluation://去评论
                innt.setClass(mContext, MyAppointOrderActivity.class);
                innt.putExtra("appointType","jpush");
                startActivity(innt);
                break;
            case R.id.appoint_timepoint_getdialogtimeLin:
                // Tapping the dialog's header area closes it without committing a slot.
                if (selectTimedowDialog!=null&&selectTimedowDialog.isShowing()){
                    selectTimedowDialog.dismiss();
                }
                break;
            // Confirming a slot requires a day and an hour. The booking button's selected state
            // then reflects whether the required first staff member is already chosen.
            // lastSelectTime and the time label are committed before the past-time test further
            // down, and the staff row is revealed when the dialog was open.
            case R.id.appoint_timepoint_goodselectBtn:
                if (TextUtils.isEmpty(yearmonthday)){
                    SmallFeatureUtils.Toast("请选择月份");
                    return;
                }
                if (TextUtils.isEmpty(hourminute)){
                    SmallFeatureUtils.Toast("请选择时间点");
                    return;
                }
                if (TextUtils.isEmpty(staffNickName1)){
                    appointBtn.setSelected(false);
                }else{
                    appointBtn.setSelected(true);
                }
                if (selectTimedowDialog!=null&&selectTimedowDialog.isShowing()){
                    selectTimedowDialog.dismiss();
                    selectappointLin.setVisibility(View.VISIBLE);
                }
                lastSelectTime=yearmonthday+hourminute;
                selectTimTxt.setText(tempTimepos);
                selectTimTxt.setTextColor(Color.parseColor("#333333"));
                // With a prefilled previous booking (appointmentType 1), a slot earlier than now
                // is refused with a toast; otherwise checkTime asks the server whether the
                // prefilled staff are free then. Without one, each role with no chosen staff
                // returns to its grey placeholder label, the first marked as required.
                if (appointmentType==1){
                    long selectTime = TimeUtil.farmatTimeLong(tempTimepos, "yyyy-MM-dd HH:mm");
                    if(time>selectTime){
                        SmallFeatureUtils.Toast("不能选之前的时间");
                        return;
                    }
                    checkTime(selectTime);
                }else{
                    if (TextUtils.isEmpty(staffNickName1)){
                        selectMngTxt.setText((TextUtils.isEmpty(staffName1)?"":staffName1)+"(必选)");
                        selectMngTxt.setTextColor(Color.parseColor("#d8d8d8"));
                    }
                    if (TextUtils.isEmpty(staffNickName2)){
                        selectManagerTxt.setText(staffName2);
                        selectManagerTxt.setTextColor(Color.parseColor("#d8d8d8"));
                    }
                    if (TextUtils.isEmpty(staffNickName3)){
                        shoptotalTxt.setText(staffName3);
                        shoptotalTxt.setTextColor(Color.parseColor("#d8d8d8"));
                    }
                }
                break;
            // Close control of the month-calendar dialog built by selectTimeDialog; closing it
            // without a store only shows a reminder.
            case R.id.dialog_appointtime_closeLinlayout:
                if (timeDialog != null && timeDialog.isShowing()){
                    timeDialog.dismiss();
                }
                if (TextUtils.isEmpty(storeName)){
                    SmallFeatureUtils.Toast("请选择门店");
                }
                break;
            // The bag dialog's clear button asks for confirmation first, and only the confirming
            // choice calls deleteAllUrl.
            case R.id.dialog_hotbook_search_clear://清空购物袋
                clearDialog();
                break;
            case R.id.dialog_hotbook_search_ok:
                if (ShoppingBagView != null) {
                    ShoppingBagView.dismiss();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Creates a fresh slot dialog on each call, binds its views through timepointDialogView, and
     * anchors it at the bottom at full screen width; the reused adapters keep the day and slot
     * data between dialogs.
     */
    private void selectTimedowDialog(){
        selectTimedowDialog = new Dialog(mContext, R.style.MyDialog);
        selectTimedowDialog.setContentView(R.layout.appoint_timepoint_dialoglayout);
        timepointDialogView(selectTimedowDialog);
        Window dialogWindow = selectTimedowDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        lp.width = d.widthPixels;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        selectTimedowDialog.show();
    }
    /**
     * Attaches the shared adapters: slots in a four-column grid and days in a horizontal strip.
     * The confirm button starts grey when no slot has been tapped (tempTimepos empty) and in the
     * chosen colour otherwise. Both the confirm button and the header area route their clicks to
     * processClick.
     */
    private void timepointDialogView(Dialog mlDialog){
        horTimeRecycleview =(RecyclerView)mlDialog.findViewById(R.id.appoint_timepoint_horTimeRecycleview);
        timepointsRecycleview=(RecyclerView)mlDialog.findViewById(R.id.appoint_timepoint_timepointsRecycleview);
        getdialogtimeLin=(LinearLayout)mlDialog.findViewById(R.id.appoint_timepoint_getdialogtimeLin);
        goodselectBtn=(Button)mlDialog.findViewById(R.id.appoint_timepoint_goodselectBtn);
        gridlayoutmanager=new GridLayoutManager(mContext,4);
        timepointsRecycleview.setLayoutManager(gridlayoutmanager);
        timepointsRecycleview.setAdapter(selectpointAdapter);
        landscapemanager=new LinearLayoutManager(mContext);
        landscapemanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horTimeRecycleview.setLayoutManager(landscapemanager);
        horTimeRecycleview.setAdapter(selectTimeAdapter);
        if (TextUtils.isEmpty(tempTimepos)) {
            goodselectBtn.setBackgroundColor(Color.parseColor("#d9d9d9"));
        }else {
            goodselectBtn.setBackgroundColor(Color.parseColor("#f4c7a4"));
        }
        goodselectBtn.setOnClickListener(this);
        getdialogtimeLin.setOnClickListener(this);
    }
    /**
     * Bottom dialog at full width and 41/64 of the display height; on a 1920 px display that is
     * 1920 × 41 / 64 = 1230 px.
     */
    private void selectTimeDialog(){
        timeDialog = new Dialog(mContext, R.style.MyDialog);
        timeDialog.setContentView(R.layout.appoint_timedate_dialoglayout);
        timeDialogView(timeDialog);
        Window dialogWindow = timeDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        int heightpx = ScreenUtil.getDisplayHeight();
        lp.width = d.widthPixels;
        lp.height = heightpx*41/64;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        timeDialog.show();
    }
    /**
     * Adds one MyCalendar per date string from getDateList, each opened at that month and
     * reporting taps to onDaySelectListener. A string that fails to parse leaves date null when it
     * is passed to setTheDay.
     */
    private void timeDialogView(Dialog addCalanderDialog){
        closeLinlayout = (LinearLayout) addCalanderDialog.findViewById(R.id.dialog_appointtime_closeLinlayout);
        addCalanderLin =(LinearLayout) addCalanderDialog.findViewById(R.id.dialog_appointtime_addCalanderLin);
        closeLinlayout.setOnClickListener(this);
        List<String> timeList = getDateList();
        LinearLayout.LayoutParams calendarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i=0;i<timeList.size();i++) {
            MyCalendar mCalendar = new MyCalendar(mContext);
            mCalendar.setLayoutParams(calendarParams);
            Date date=null;
                try {
                    date = simpleDateFormat.parse(timeList.get(i));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            mCalendar.setTheDay(date);
            mCalendar.setOnDaySelectListener(this);
           addCalanderLin.addView(mCalendar);
        }
    }
    /**
     * Returns two anchor entries for the booking window: the current month with today's day, and
     * the next month with the day read back from a parsed "year-(month+1)-today" string.
     * SimpleDateFormat parses leniently by default, so a shorter next month rolls the day over:
     * from day 31 before a 30-day month the result is "01", and initData then lists no next-month
     * days.
     */
    @SuppressLint("SimpleDateFormat")
    private List<AppointTime> getAppointTimeLst(){
        List<AppointTime> months = new ArrayList<>();
        Date lastDate=null;
        Date nextDate=null;
        Date nowtimes = new Date();
        int now = Calendar.getInstance().get(Calendar.MONTH) + 1;
        //格式化年份只返回年份对应的年份
        String khstrBirTime = sd1.format(nowtimes);
        //只返回日期中的日
        String khstrBirTime1 = sd2.format(nowtimes);
        try {
            // Builds "year-(month+1)-day" from today, e.g. "<year>-05-20" when today is day 20 of
            // month 4; getMon pads the month, and in December month 13 rolls into January.
            lastDate=simpleDateFormat.parse(khstrBirTime+"-"+getMon(now+1)+"-"+khstrBirTime1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(lastDate);
        calendar1.set(Calendar.DAY_OF_MONTH, 1);

        try {
            nextDate=simpleDateFormat.parse(khstrBirTime+"-"+getMon(now+1)+"-"+khstrBirTime1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(nextDate);
        calendar2.set(Calendar.DAY_OF_MONTH, 1);
        String montLastDay = sd2.format(lastDate);
        sd2.format(nextDate);
        // December is handled apart so the second entry moves to month 1 of the next year instead
        // of month 13.
        if (now == 12) {
            AppointTime date=new AppointTime();
            date.setYear(Integer.parseInt(khstrBirTime));
            date.setMonth(12);
            date.setDay(Integer.parseInt(khstrBirTime1));
            date.setAppoint(false);
            months.add(date);
            AppointTime date2=new AppointTime();
            date2.setYear(Integer.parseInt(khstrBirTime)+1);
            date2.setMonth(1);
            date2.setDay(Integer.parseInt(montLastDay));
            date2.setAppoint(false);
            months.add(date2);
        } else {
            AppointTime date=new AppointTime();
            date.setYear(Integer.parseInt(khstrBirTime));
            date.setMonth(now);
            date.setDay(Integer.parseInt(khstrBirTime1));
            months.add(date);
            date.setAppoint(false);
            AppointTime date2=new AppointTime();
            date2.setYear(Integer.parseInt(khstrBirTime));
            date2.setMonth(now+1);
            date2.setDay(Integer.parseInt(montLastDay));
            date2.setAppoint(false);
            months.add(date2);
        }
        return months;
    }
    @SuppressLint("SimpleDateFormat")
    public List<String> getDateList(){
        List<String> months = new ArrayList<>();
        Date nowtimes = new Date();
        int now = Calendar.getInstance().get(Calendar.MONTH) + 1;
        String khstrBirTime =sd1.format(nowtimes);
        String khstrBirTime1 = sd2.format(nowtimes);
        Date lastDate=null;
        Date nextDate=null;
        try {
            lastDate=simpleDateFormat.parse(khstrBirTime+"-"+getMon(now+1)+"-"+khstrBirTime1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(lastDate);
        calendar1.set(Calendar.DAY_OF_MONTH, 1);
        try {
            nextDate=simpleDateFormat.parse(khstrBirTime+"-"+getMon(now+1)+"-"+khstrBirTime1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(nextDate);
        calendar2.set(Calendar.DAY_OF_MONTH, 1);
        String montLastDay = sd2.format(lastDate);
        sd2.format(nextDate);
        if (now == 12) {
            months.add(khstrBirTime + "-12-" + khstrBirTime1);
            months.add(Integer.parseInt(khstrBirTime) + 1 + "-01-" + montLastDay);
        } else {
            months.add(khstrBirTime + "-" + getMon(now) + "-" + khstrBirTime1);
            months.add(khstrBirTime + "-" + getMon(now + 1) + "-" + montLastDay);
        }
        return months;
    }
    /**
     * Zero-pads months below 10 so the date strings match "yyyy-MM-dd": 3 gives "03", 11 gives
     * "11".
     */
    public  String getMon(int mon) {
        // 格式化月份
        String mouthStr = "";
        if (mon < 10) {
            mouthStr = "0" + mon;
        } else {
            mouthStr = "" + mon;
        }
        return mouthStr;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        token = preferenceUtil.getString("token");
        switch (requestCode) {
            case 1001:
                // A 1001 result changes the store only when it carries a "bundle" extra; a result
                // without that extra, such as one from another screen started with 1001, leaves
                // the store untouched.
                if (data!=null){
                    Bundle bundle=data.getBundleExtra("bundle");
                    if (bundle!=null){
                        setStoreValue(bundle);
                        appointBtn.setSelected(false);
                        getStoreLin.setVisibility(View.GONE);
                    }

                }
                break;
            case 1002://客户经理
                // First-role result: the returned id and name replace the selection, and the
                // booking button is enabled only when a name came back and a slot has been tapped.
                if (data!=null) {
                    getStoreLin.setVisibility(View.GONE);
                    staff01Id = data.getStringExtra("uid");
                    staffNickName1 = data.getStringExtra("name");
                    if (TextUtils.isEmpty(staffNickName1)) {
                        selectMngTxt.setText(TextUtils.isEmpty(staffName1) ? "" : staffName1);
                    } else {
                        selectMngTxt.setText(staffNickName1);
                        selectMngTxt.setTextColor(Color.parseColor("#333333"));
                        if (TextUtils.isEmpty(tempTimepos)) {
                            appointBtn.setSelected(false);
                        } else {
                            appointBtn.setSelected(true);
                        }
                    }
                }
                break;
            case 1003://管理师
                if (data!=null) {
                    staff02Id = data.getStringExtra("uid");
                    staffNickName2 = data.getStringExtra("name");
                    if (TextUtils.isEmpty(staffNickName2)) {
                        selectManagerTxt.setText(TextUtils.isEmpty(staffName2) ? "" : staffName2);
                        selectManagerTxt.setTextColor(Color.parseColor("#d8d8d8"));
                    } else {
                        selectManagerTxt.setText(staffNickName2);
                        selectManagerTxt.setTextColor(Color.parseColor("#333333"));
                    }
                }
                break;
            case 1004://搜索
                // A search result empties the local bag. In bag mode the bag is reloaded from the
                // server and the store and time labels reset. In single mode work happens only
                // when the returned project id differs from linkID: the selection is reset, the
                // project details load, and a previous booking of that project is requested.
                if(data!=null){
                    if(linkIds!=null){
                        linkIds.clear();
                    }
                    isShop=data.getStringExtra("isShop");
                    if (TextUtils.equals(isShop,"1")){
                        selectStoreTxt.setText("请选择门店");
                        selectStoreTxt.setTextColor(Color.parseColor("#d8d8d8"));
                        selectTimTxt.setText("请选择预约时间");
                        selectTimTxt.setTextColor(Color.parseColor("#d8d8d8"));
                        initSomeValue();
                        getAlreadyReservation();
                    }else{
                        if (!TextUtils.equals(linkID,data.getStringExtra("linkID"))){
                            linkID=data.getStringExtra("linkID");
                            initSomeValue();
                            getProjectinfoUrl(linkID);
                            requestLastInfo(true,false);
                        }
                    }
                }
                break;
            case 1005://店总
                if (data!=null){
                    staff03Id=data.getStringExtra("uid");
                    staffNickName3=data.getStringExtra("name");
                    if (TextUtils.isEmpty(staffNickName3)){
                        shoptotalTxt.setText(TextUtils.isEmpty(staffName3)?"":staffName3);
                        shoptotalTxt.setTextColor(Color.parseColor("#d8d8d8"));
                    }else{
                        shoptotalTxt.setText(staffNickName3);
                        shoptotalTxt.setTextColor(Color.parseColor("#333333"));
                    }
                }
                break;
            // Return from the order list opened after a successful booking: labels go back to
            // placeholders, the project and staff areas are hidden, and the selection fields are
            // emptied so a new booking starts from the search row.
            case 10001:
                selectStoreTxt.setText("请选择门店");
                selectStoreTxt.setTextColor(Color.parseColor("#d8d8d8"));
                selectTimTxt.setText("请选择预约时间");
                selectTimTxt.setTextColor(Color.parseColor("#d8d8d8"));
                getStoreLin.setVisibility(View.GONE);
                selectappointLin.setVisibility(View.GONE);
                selectProjectRootView.setVisibility(View.GONE);
                productRl.setVisibility(View.GONE);
                searchLin.setVisibility(View.VISIBLE);
                storeName = "";
                linkID = "";
                staff01Id = "";
                staff02Id = "";
                staff03Id = "";
                lastSelectTime = "";
                mendianId = "";
                isShop = "";
                break;
            default:
                break;
        }
    }
     /**点击当前日期时*/
    @Override
    public void onDaySelectListener(View calanderView, String date) {
    }
    @Override
    public void onItemClick(View view, int position, Object data) {
        selectTimeAdapter.setFirstselectpos(position);
        // data is the AppointTime built by initData or getDays for that position.
        AppointTime allTimeBean=(AppointTime)data;
        int year = allTimeBean.getYear();
        int month = allTimeBean.getMonth();
        int day = allTimeBean.getDay();
        yearmonthday=year + "-" + month + "-" + day+" ";
        setSelectPointTime(year,month,day);
    }
    private void getDays() {
        // 1.拿到界面上的集合数据
        List<AppointTime> timesList = new ArrayList<>();
        List<AppointTime> appointTimes = getAppointTimeLst();

        //  2.分析每个时间

        Logger.d("appointTimes长度:"+appointTimes.size());
        for (int i = 0; i < appointTimes.size(); i++) {
            //取出第i个时间
            AppointTime timeBean = appointTimes.get(i);
            int year = timeBean.getYear();
            int month = timeBean.getMonth();
            int day = timeBean.getDay();
            String times = year + "-" + month + "-" + day;
            Date da = TimeUtil.getDate(times);
            //得到当期月份的最大天数
            Calendar cale ;
            cale = Calendar.getInstance();
            int month1=cale.get(Calendar.MONTH)+1;
            cale.setTime(da);
            GregorianCalendar time = new GregorianCalendar(year, month, 0);
            int maxDate = time.getActualMaximum(Calendar.DATE);
            if (month1==month){
                for (int j = day; j <= maxDate; j++) {
                    AppointTime appointTime = new AppointTime();
                    appointTime.setYear(year);
                    appointTime.setMonth(month);
                    appointTime.setDay(j);
                    appointTime.setAppoint(false);
                    timesList.add(appointTime);
                }
            }else {
                for (int j = 1; j < day; j++) {
                    AppointTime appointTime = new AppointTime();
                    appointTime.setYear(year);
                    appointTime.setMonth(month);
                    appointTime.setDay(j);
                    appointTime.setAppoint(false);
                    timesList.add(appointTime);
                }
            }
        }
        selectTimeAdapter.setData(timesList);
        selectTimeAdapter.notifyDataSetChanged();
        selectTimeAdapter.setFirstselectpos(0);
        AppointTime appointTime=timesList.get(0);
        int year = appointTime.getYear();
        int month = appointTime.getMonth();
        int day = appointTime.getDay();
        yearmonthday=year + "-" + month + "-" + day+" ";
        setSelectPointTime(year,month,day);
    }
    /**
     *
     * @param dateYear 年
     * @param mouth  月
     * @param day 日
     */
    private void setSelectPointTime(int dateYear,int mouth,int day) {
        // Rebuilds the 27 half-hour slots from 09:00 (i = 0) to 22:00 (i = 26) for the given day;
        // "1" marks a bookable slot and "0" a blocked one. The service length is rounded up to a
        // multiple of 30, and a slot's start may not be later than 22:00 minus that length. 105
        // minutes rounds to 120, so 20:00 (1200 ≤ 1320 − 120) stays open and 20:30 closes. A
        // servicetimeInt of 0 leaves every slot up to 22:00 open.
        timpointLst.clear();//0,不可选，1可选
        long mtime = System.currentTimeMillis();
        int nowYear=TimeUtil.getYearByTimeStamp(mtime);
        int nowMouth =TimeUtil.getMonthByTimeStamp(mtime);
        int nowDay= TimeUtil.getDayByTimeStamp(mtime);
        int nowhour= TimeUtil.getHourByTimeStamp(mtime);
        int nowminute= TimeUtil.getMinuteByTimeStamp(mtime);
        int moreServicetime= 0;
        // Rounding to the slot grid: 105 % 30 = 15, so the length becomes 30 × (105 / 30 + 1) = 30
        // × 4 = 120, while 90 % 30 = 0 keeps 90.
        int mod=servicetimeInt%30;
        if(mod==0){
            moreServicetime=servicetimeInt;
        }else{
            moreServicetime=(30*(servicetimeInt/30+1));
        }
        for (int i = 0; i < 27; i++) {
            // minutemod is the slot's offset from 09:00 in minutes: dividing by 60 gives whole
            // hours and the remainder of 0 or 30 gives the minutes, e.g. i = 11 is 330 minutes,
            // i.e. 14:30.
            int minutemod=30*i;
            int tmp=minutemod/60;
            int firsthour=9+tmp;
            String firsthourStr="";
            if(firsthour<10){
                firsthourStr="0"+firsthour;
            }else{
                firsthourStr=""+firsthour;
            }
            int minute=0;
            minutemod=30*i;
            mod=minutemod%60;
            if(mod==0){
                minute=0;
            }else if(mod==30){
                minute=30;
            }
            String minuteStr=String.valueOf(minute);
            if(minute<10){
                minuteStr="0"+minuteStr;
            }
            SelectPointInfo timpoint=new SelectPointInfo();
            timpoint.setHourminute(firsthourStr+":"+minuteStr);
            timpoint.setYear(dateYear);
            timpoint.setMonth(mouth);
            timpoint.setDay(day);
            // Closing rule in minutes since midnight: with 90 minutes of service the limit is 1320
            // − 90 = 1230, so 20:30 (1230) is still open and 21:00 is blocked.
            if(firsthour * 60  + minute>(22*60- moreServicetime)){
                timpoint.setSelect("0");
            }else{
                // For today, slots at or before the current time and any slot starting within the
                // next 60 minutes are blocked. At 14:10, now + 60 is 910 minutes, so 15:00 (900)
                // is blocked and 15:30 (930) is open.
                if(dateYear == nowYear  && mouth == nowMouth && nowDay == day ){
                    if(nowhour * 60 + nowminute >=  firsthour * 60  + minute){
                        timpoint.setSelect("0");
                    }else{
                        // A slot is also blocked when it matches a taken time from
                        // allNoAppointTimeLst exactly in year, month, day, hour and minute; the
                        // loop stops at the first match and otherwise leaves "1".
                        if(allNoAppointTimeLst.size()>0){
                            for(int j = 0;j<allNoAppointTimeLst.size();j++){
                                AppointTime hastoday = allNoAppointTimeLst.get(j);
                                int hasHour =hastoday.getHour();
                                int hasminute = hastoday.getMinute();
                                int hasYear = hastoday.getYear();
                                int hasmouth = hastoday.getMonth();
                                int hasday = hastoday.getDay();
                                // Inside the taken-time loop the now + 60 rule is tested first, so
                                // a slot within the next hour is blocked whatever the list holds.
                                if((nowhour * 60 + nowminute + 60) >  (firsthour * 60  + minute) ){
                                    timpoint.setSelect("0");
                                    break;
                                }else if(  hasYear == dateYear  && hasmouth == mouth && day == hasday &&  hasHour == firsthour &&
                                        hasminute ==  minute){
                                    timpoint.setSelect("0");
                                    break;
                                }else{
                                    timpoint.setSelect("1");
                                }
                            }
                        }else{
                            if((nowhour * 60 + nowminute+ 60) >  (minute + firsthour * 60 ) ){
                                timpoint.setSelect("0");
                            }else{
                                timpoint.setSelect("1");
                            }
                        }
                    }
                }else{
                    // Other days ignore the clock and check only the taken times; with no taken
                    // times, every slot within the closing limit is open.
                    if(allNoAppointTimeLst.size()>0){
                        for(int k = 0;k<allNoAppointTimeLst.size();k++){
                            AppointTime hastoday = allNoAppointTimeLst.get(k);
                            int hasYear = hastoday.getYear();
                            int hasmouth = hastoday.getMonth();
                            int hasday = hastoday.getDay();
                            int hasHour = hastoday.getHour();
                            int hasminute = hastoday.getMinute();
                            if(  hasYear == dateYear  && hasmouth == mouth && day == hasday && hasHour == firsthour &&
                                    hasminute == minute ){
                                timpoint.setSelect("0");
                                break;
                            }else{
                                timpoint.setSelect("1");
                            }
                        }
                    }else{
                        timpoint.setSelect("1");
                    }
                }
            }
            timpoint.setHasSelect(false);//只是重置
            // Re-marks the previously tapped slot by turning tempTimepos back into minutes after
            // 09:00 and comparing with minutemod: 14:30 gives (14 − 9) × 60 + 30 = 330, matching i
            // = 11. A parse failure is swallowed and leaves the slot unmarked.
            if(!TextUtils.isEmpty(tempTimepos)){
                try {
                    long timeDD=TimeUtil.farmatTimeLong(tempTimepos, "yyyy-MM-dd HH:mm");
                    int dateYearDD=TimeUtil.getYearByTimeStamp(timeDD);
                    int mouthDD =TimeUtil.getMonthByTimeStamp(timeDD);
                    int dayDD= TimeUtil.getDayByTimeStamp(timeDD);
                    int hourDD= TimeUtil.getHourByTimeStamp(timeDD);
                    int minuteDD= TimeUtil.getMinuteByTimeStamp(timeDD);
                    long actualmin=(hourDD-9)*60+minuteDD;
                    if(dateYearDD == dateYear  && mouthDD == mouth && dayDD == day && actualmin == minutemod ){
                        timpoint.setHasSelect(true);
                    }else{
                        timpoint.setHasSelect(false);
                    }
                } catch (Exception e) {

                }
            }
            timpointLst.add(timpoint);
        }
        selectpointAdapter.setData(timpointLst);
        selectpointAdapter.notifyDataSetChanged();
    }
    /**
     * Applies a store picked in the store list. mendianId is assigned after initSomeValue because
     * that helper also clears it; requestLastInfo(true, true) and getStoretimeUrl both read the
     * new id, so they must follow the assignment.
     */
    private void setStoreValue(Bundle bundle) {
        callphone=bundle.getString("callphone");
        adress=bundle.getString("adress");
        storeName=bundle.getString("storeName");
        callphoneTxt.setText(callphone);
        addressTxt.setText(adress);
        selectStoreTxt.setText(storeName);
        // The store label turns dark only for a non-empty name; an empty name keeps the previous
        // colour.
        if (!TextUtils.isEmpty(storeName)){
            selectStoreTxt.setTextColor(Color.parseColor("#333333"));
        }
        // A manually picked store leaves prefilled mode, so confirming a slot no longer runs
        // checkTime unless requestLastInfo sets the type to 1 again.
        appointmentType=0;
        initSomeValue();
        mendianId = bundle.getString("mendianId");
        requestLastInfo(true,true);
        getStoretimeUrl();
    }
    /**
     * Resets day, slot, time and staff selections together with the store id; callers that keep a
     * store must assign mendianId afterwards. servicetimeInt, linkID and the staff role names are
     * not touched.
     */
    private void initSomeValue() {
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
    }
    /**
     * Loads the taken times of the chosen store and project. When the request fails, OkGo falls
     * back to the reply cached under the same key. State "200" fills allTimeLst with the returned
     * strings and rebuilds today's slots through setTimeAppoint; "-1" opens the login screen.
     */
    private void getStoretimeUrl() {
        Map<String, String> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("projectId",linkID);
        maps.put("storeId",mendianId);
        OkGo.post(HttpUtils.getStoretimeUrl)
                .tag(this).cacheKey("getStoretimeUrl").cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(maps).execute(new StringDialogCallback((Activity) mContext) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                // allTimeLst is emptied on every successful reply, so a non-200 state leaves it
                // empty until the next load.
                allTimeLst.clear();

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String state = jsonObject.optString("state");

                    if (state.equals("200")) {
                        GetstoretimeBean getstoretimeBean = JSON.parseObject(result, GetstoretimeBean.class);
                        if (getstoretimeBean!=null){
                            List<String> dataLst = getstoretimeBean.getData();
                            if (dataLst!=null){
                                allTimeLst.addAll(dataLst);
                            }
                            setTimeAppoint();
                        }
                    } else if (state.equals("-1")) {//未登录
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        startActivityForResult(intent, 1001);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Converts each taken time, a seconds string, to milliseconds and splits it into calendar
     * fields for exact slot matching, e.g. "300" becomes 300000 ms. A string that does not parse
     * stays at 0 ms. Afterwards the strip highlight moves to the first day and today's slots are
     * rebuilt.
     */
    private void setTimeAppoint(){
        allNoAppointTimeLst.clear();
        for (int i = 0; i < allTimeLst.size(); i++) {
            String dateTemp =  allTimeLst.get(i);
            long currentTime=0;
            try {
                currentTime=Long.parseLong(dateTemp)*1000;
            } catch (Exception e) {
            }
            int dateYear = TimeUtil.getYearByTimeStamp(currentTime);
            int mouth = TimeUtil.getMonthByTimeStamp(currentTime);
            int day= TimeUtil.getDayByTimeStamp(currentTime);
            int hour=TimeUtil.getHourByTimeStamp(currentTime);
            int minute=TimeUtil.getMinuteByTimeStamp(currentTime);
            AppointTime appointTime=new AppointTime();
            appointTime.setYear(dateYear);
            appointTime.setMonth(mouth);
            appointTime.setDay(day);
            appointTime.setHour(hour);
            appointTime.setMinute(minute);
            appointTime.setAppoint(false);
            allNoAppointTimeLst.add(appointTime);
        }
        long time = System.currentTimeMillis();
        int dateYear = TimeUtil.getYearByTimeStamp(time);
        int mouth = TimeUtil.getMonthByTimeStamp(time);
        int day= TimeUtil.getDayByTimeStamp(time);
        selectTimeAdapter.setFirstselectpos(0);
        setSelectPointTime(dateYear,mouth,day);
    }
    /**
     * Fetches one project's details without cache. State "200" with data goes to setProjectInfo, a
     * missing body or data shows a not-found toast, and "-1" opens the login screen tagged "main".
     */
    private void getProjectinfoUrl(String linkID){
        Map<String, String> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("projectId",linkID);
        OkGo.post(HttpUtils.getprojectinfoUrl)
                .tag(this).cacheKey("getProjectinfoUrl").cacheMode(CacheMode.NO_CACHE)
                .params(maps).execute(new StringDialogCallback((Activity) mContext) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                Logger.d("网络什么情况");
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String state = jsonObject.optString("state");

                    if (state.equals("200")) {
                        GetprojectinfoBean getprojectinfoBean = JSON.parseObject(result, GetprojectinfoBean.class);
                        if (getprojectinfoBean!=null){
                            GetprojectinfoData getprojectinfoData = getprojectinfoBean.getData();
                            if (getprojectinfoData!=null){
                                setProjectInfo(getprojectinfoData);
                            }else{
                                SmallFeatureUtils.Toast("不存在该项目");
                            }
                        }else{
                            SmallFeatureUtils.Toast("不存在该项目");
                        }
                    } else if (state.equals("-1")) {//未登录
                        Intent intent = new Intent();
                        intent.putExtra("loginType","main");
                        intent.setClass(mContext, LoginActivity.class);
                        startActivityForResult(intent, 1001);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**选中项目的详情*/
    private void setProjectInfo(GetprojectinfoData getprojectinfoData) {
        // The header card and servicetimeInt are set only when the bag is empty, i.e. in
        // single-project mode; in bag mode setTopState draws the cards and processClick sums the
        // times. Missing fields get defaults: an image of "no", a time of "0", and a time that
        // does not parse becomes 30 minutes.
        if(linkIds==null||linkIds.size()==0){
            String projectName=getprojectinfoData.getProjectName();
            String img=getprojectinfoData.getImg();
            String serverTime=getprojectinfoData.getServerTime();
            String num=getprojectinfoData.getNum();
            projectName=TextUtils.isEmpty(projectName)?"项目名称":projectName;
            img=TextUtils.isEmpty(img)?"no":img;
            serverTime=TextUtils.isEmpty(serverTime)?"0":serverTime;
            num=TextUtils.isEmpty(num)?"":num;
            servicetimeInt=0;
            if(linkIds==null||linkIds.size()==0){
                try {
                    servicetimeInt=Integer.parseInt(serverTime);
                } catch (Exception e) {
                    servicetimeInt=30;
                }
            }else{
                for (int i = 0; i < linkIds.size(); i++) {
                    servicetimeInt+=linkIds.get(i).getServer_time();
                }
            }
            selectProjectRootView.removeAllViews();
            // The card image and its background are sized to the screen width by a third of it,
            // e.g. 1080 by 360 px; Glide is called only on the main thread, and any load exception
            // is swallowed.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_appoint_top, null);
            ImageView productImg=(ImageView)inflate.findViewById(R.id.fragment_makeappoint_productImg);
            TextView productNameTxt=(TextView)inflate.findViewById(R.id.fragment_makeappoint_productNameTxt);
            TextView timeDurationTxt=(TextView)inflate.findViewById(R.id.fragment_makeappoint_timeDurationTxt);
            RelativeLayout background=(RelativeLayout) inflate.findViewById(R.id.fragment_makeappoint_background);
            RelativeLayout selectProjectTop=(RelativeLayout)inflate.findViewById(R.id.fragment_makeappoint_selectProjectLin);
            selectProjectTop.setOnClickListener(this);
            int mScreenWidth =SmallFeatureUtils.getWindowWith();
            productImg.setLayoutParams( new RelativeLayout.LayoutParams(mScreenWidth, mScreenWidth/3));
            background.setLayoutParams( new RelativeLayout.LayoutParams(mScreenWidth, mScreenWidth/3));
            if (Util.isOnMainThread()) {
                try {
                    GlideUtils.loadImgUtils(mContext,img,productImg,R.drawable.default_liveimg,R.drawable.default_liveimg);
                } catch (Exception e) {
                }
            }
            productNameTxt.setText(projectName);
            timeDurationTxt.setText("项目时长约"+serverTime+"分钟");
            selectProjectRootView.addView(inflate);
        }
        // Role names and user types are stored for every reply, since the picker screens and the
        // placeholder labels use them. A label is overwritten only when no staff of that role has
        // been chosen, and the first role is marked as required.
        StaffInfo staff01=getprojectinfoData.getStaff01();
        StaffInfo staff02=getprojectinfoData.getStaff02();
        StaffInfo staff03=getprojectinfoData.getStaff03();
        if (staff01!=null) {
            staffName1=staff01.getName();
            userType1=staff01.getUserType();
            if (TextUtils.isEmpty(staffNickName1)){
                selectMngTxt.setText((TextUtils.isEmpty(staffName1)?"":staffName1)+"(必选)");
                selectMngTxt.setTextColor(Color.parseColor("#d8d8d8"));
            }
        }
        if (staff02!=null){
            staffName2=staff02.getName();
            userType2=staff02.getUserType();
            if (TextUtils.isEmpty(staffNickName2)){
                selectManagerTxt.setText(staffName2);
                selectManagerTxt.setTextColor(Color.parseColor("#d8d8d8"));
            }
        }
        if (staff03!=null){
            staffName3=staff03.getName();
            userType3=staff03.getUserType();
            if (TextUtils.isEmpty(staffNickName3)){
                shoptotalTxt.setText(staffName3);
                shoptotalTxt.setTextColor(Color.parseColor("#d8d8d8"));
            }
        }
    }
    /**
     * Validates the booking in a fixed order: project (bag flattened into linkID as in
     * processClick), store, confirmed time, then first-role staff. The time sent is tempTimepos
     * converted to whole seconds, and the second and third staff are added only when chosen.
     */
    private void getMakeanorderUrl() {
        if(TextUtils.equals(isShop,"1")) {
            if (linkIds == null || linkIds.size() == 0) {
                SmallFeatureUtils.Toast("请选择预约项目");
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(linkIds.get(0).getId() + "");
            for (int i = 1; i < linkIds.size(); i++) {
                stringBuilder.append(",");
                stringBuilder.append(linkIds.get(i).getId() + "");
            }
            String id01=stringBuilder.toString();
            linkID=id01;
        }else{
            if (TextUtils.isEmpty(linkID)){
                SmallFeatureUtils.Toast("请选择预约项目");
                return;
            }
        }
        if (TextUtils.isEmpty(mendianId)){
            SmallFeatureUtils.Toast("请选择门店");
            return;
        }
        if (TextUtils.isEmpty(lastSelectTime)){
            SmallFeatureUtils.Toast("请选择预约时间");
            return;
        }
        if (TextUtils.isEmpty(staff01Id)){
            SmallFeatureUtils.Toast("请选择"+staffName1);
            return;
        }
        // After the slot dialog is confirmed, tempTimepos equals lastSelectTime; the parsed value
        // is in milliseconds.
        Long  time = TimeUtil.farmatTimeLong(tempTimepos, "yyyy-MM-dd HH:mm");
        Map<String, String> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("projectId",linkID);
        maps.put("storeId",mendianId);
        // The server takes seconds, so milliseconds are divided by 1000, e.g. 1500000 ms becomes
        // "1500".
        maps.put("appointment",String.valueOf(time/1000));
        maps.put("staff01",staff01Id);
        if (!TextUtils.isEmpty(staff02Id)){
            maps.put("staff02",staff02Id);
        }
        if (!TextUtils.isEmpty(staff03Id)){
            maps.put("staff03",staff03Id);
        }
        // The request runs only while canClick is true; both callbacks reset it, so a failed or
        // finished booking can be retried.
        if (canClick) {
            canClick = false;
            OkGo.post(HttpUtils.getMakeanorderUrl)
                    .tag(this).cacheKey("getMakeanorderUrl").cacheMode(CacheMode.NO_CACHE)
                    .params(maps).execute(new StringDialogCallback((Activity) mContext) {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    Logger.d(String.valueOf(response.body()));
                    Logger.d("网络什么情况");
                    SmallFeatureUtils.Toast("网络不给力，加载失败");
                    canClick = true;
                }
                @Override
                public void onSuccess(Response<String> response) {
                    canClick = true;
                    String result = response.body();
                    Logger.json(result);

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.optString("state");
                        String msg = jsonObject.optString("msg");

                        // State "200" shows the success dialog whose button leads to the order
                        // list, "400" shows the server's message, and "-1" opens the login screen.
                        if (state.equals("200")) {
                            mDialog.show();
                        } else if (state.equals("400")) {
                            SmallFeatureUtils.Toast(msg);
                        } else if (state.equals("-1")) {//未登录
                            Intent intent = new Intent();
                            intent.setClass(mContext, LoginActivity.class);
                            startActivityForResult(intent, 1001);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Asks the server for the user's previous booking. changeProject adds the current linkID and
     * changeStoreId the current mendianId, so the reply concerns that project or store: (false,
     * false) comes from initViews and setTopState, (true, false) after a new single project, and
     * (true, true) after a new store.
     */
    private  void requestLastInfo(boolean changeProject,boolean changeStoreId) {
        Map<String, String> maps=new HashMap<>();
        maps.put("token",token);
        if(changeProject){
            maps.put("project_id", linkID);
        }
        if(changeStoreId){
            maps.put("shop_id",mendianId);
        }
        OkGo.post(HttpUtils.makeDefaultUrl)
                .tag(this).cacheKey("makeDefaultUrl")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(maps).execute(new StringDialogCallback((Activity) mContext) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Either outcome removes the loading overlay started in initViews.
                headlayout.setVisibility(View.GONE);
                mProgressView.stopRotationAnimation();
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                headlayout.setVisibility(View.GONE);
                mProgressView.stopRotationAnimation();
                String result = response.body();
                Logger.json(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String state = jsonObject.optString("state");

                    if (state.equals("200")) {
                        try {
                            JSONObject jsonObject1=jsonObject.optJSONObject("data");
                            if(jsonObject1!=null) {
                                LastInfoBean lastInfoBean = JSON.parseObject(result, LastInfoBean.class);
                                if (lastInfoBean != null) {
                                    // is_have "1" means a previous booking exists: project, store
                                    // and named staff are copied into the form, and lastSelectTime
                                    // is cleared so a time must be picked again. The form counts
                                    // as prefilled (appointmentType 1) unless the project just
                                    // changed, in which case the old staff choices are dropped
                                    // before the copy.
                                    if ("1".equals(lastInfoBean.getIs_have())) {
                                        appointmentType = 1;
                                        if (changeProject) {
                                            appointmentType = 0;
                                            staff01Id = "";
                                            staff02Id = "";
                                            staff03Id = "";
                                            staffNickName1 = "";
                                            staffNickName2 = "";
                                            staffNickName3 = "";
                                        }
                                        // The form jumps straight to the filled state: project
                                        // header and staff row visible, search row and bag count
                                        // hidden.
                                        selectProjectRootView.setVisibility(View.VISIBLE);
                                        productRl.setVisibility(View.GONE);
                                        searchLin.setVisibility(View.GONE);
                                        selectappointLin.setVisibility(View.VISIBLE);
                                        LastInfoBean.DataBean dataBean = lastInfoBean.getData();
                                        if (dataBean != null) {
                                            linkID = dataBean.getXiangmu();
                                            mendianId = dataBean.getShop_id();
                                            storeName = dataBean.getShop_name();
                                            lastSelectTime = "";
                                            selectTimTxt.setText("请选择预约时间");
                                            selectTimTxt.setTextColor(Color.parseColor("#d8d8d8"));
                                            selectStoreTxt.setText(storeName);
                                            selectStoreTxt.setTextColor(Color.parseColor("#333333"));
                                            // Only staff with a non-empty nickname are copied;
                                            // other roles keep whatever id and label they had.
                                            if (dataBean.getStaff01() != null && !TextUtils.isEmpty(dataBean.getStaff01().getNickname())) {
                                                staff01Id = dataBean.getStaff01().getId();
                                                selectMngTxt.setText(dataBean.getStaff01().getNickname());
                                                staffNickName1 = dataBean.getStaff01().getNickname();
                                                selectMngTxt.setTextColor(Color.parseColor("#333333"));
                                            }
                                            if (dataBean.getStaff02() != null && !TextUtils.isEmpty(dataBean.getStaff02().getNickname())) {
                                                staff02Id = dataBean.getStaff02().getId();
                                                selectManagerTxt.setText(dataBean.getStaff02().getNickname());
                                                staffNickName2 = dataBean.getStaff02().getNickname();
                                                selectManagerTxt.setTextColor(Color.parseColor("#333333"));
                                            }
                                            if (dataBean.getStaff03() != null && !TextUtils.isEmpty(dataBean.getStaff03().getNickname())) {
                                                staff03Id = dataBean.getStaff03().getId();
                                                shoptotalTxt.setText(dataBean.getStaff03().getNickname());
                                                staffNickName3 = dataBean.getStaff03().getNickname();
                                                shoptotalTxt.setTextColor(Color.parseColor("#333333"));
                                            }
                                            // Project details are fetched for the returned project
                                            // unless the caller has just loaded them for a changed
                                            // project.
                                            if (!changeProject) {
                                                getProjectinfoUrl(dataBean.getXiangmu());
                                            }
                                        }
                                    }
                                    // With both flags false, as on first open, the taken times are
                                    // loaded for the copied store and project; after a store
                                    // change setStoreValue loads them itself.
                                    if (!changeProject && !changeStoreId) {
                                        getStoretimeUrl();
                                    }

                                }
                                // Without a previous booking the form is not prefilled. After a
                                // new project alone, the project header shows and the store and
                                // time labels return to placeholders; whenever the store was sent,
                                // the time label resets and the staff row is hidden.
                                if (lastInfoBean == null || !"1".equals(lastInfoBean.getIs_have())) {
                                    appointmentType = 0;
                                    if (changeProject && !changeStoreId) {
                                        selectappointLin.setVisibility(View.GONE);
                                        searchLin.setVisibility(View.GONE);
                                        selectProjectRootView.setVisibility(View.VISIBLE);
                                        productRl.setVisibility(View.GONE);
                                        selectStoreTxt.setText("请选择门店");
                                        selectStoreTxt.setTextColor(Color.parseColor("#d8d8d8"));
                                        selectTimTxt.setText("请选择预约时间");
                                        selectTimTxt.setTextColor(Color.parseColor("#d8d8d8"));
                                        staffNickName1 = "";
                                        staffNickName2 = "";
                                        staffNickName3 = "";
                                    }
                                    if (changeStoreId) {
                                        selectTimTxt.setText("请选择预约时间");
                                        selectTimTxt.setTextColor(Color.parseColor("#d8d8d8"));
                                        selectappointLin.setVisibility(View.GONE);
                                        staffNickName1 = "";
                                        staffNickName2 = "";
                                        staffNickName3 = "";
                                    }
                                }
                            }else{
                                // A 200 reply without a data object, an exception while applying
                                // it, or a 400 state all fall back to the bag: when the stored
                                // "newlinkId" is non-empty, getAlreadyReservation loads it.
                                String newlinkId = preferenceUtil.getString("newlinkId");
                                Logger.d("newlinkId-->"+newlinkId);
                                if (!TextUtils.isEmpty(newlinkId)){
                                    getAlreadyReservation();
                                }
                            }
                        }catch (Exception e){
                            // Any exception raised while applying the reply, including one from
                            // the view updates above, hides the project header before the bag
                            // fallback.
                            selectProjectRootView.setVisibility(View.GONE);
                            String newlinkId = preferenceUtil.getString("newlinkId");
                            Logger.d("newlinkId-->"+newlinkId);
                            if (!TextUtils.isEmpty(newlinkId)){
                                getAlreadyReservation();
                            }
                        }
                    } else if (state.equals("-1")) {//未登录
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    } else if (state.equals("400")) {
                        String newlinkId = preferenceUtil.getString("newlinkId");
                        if (!TextUtils.isEmpty(newlinkId)){
                            getAlreadyReservation();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks whether the prefilled staff are free at the chosen time, sending seconds and the three
     * ids as one, two and three. For state "200", each role whose returned state is not "1" loses
     * its id and returns to the grey placeholder label, so that role must be picked again.
     */
    private  void checkTime(long times){
        Map<String, String> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("appointment", String.valueOf(times/1000));
        maps.put("one", staff01Id);
        maps.put("two", staff02Id);
        maps.put("three", staff03Id);
        OkGo.post(HttpUtils.makeDefault1Url)
                .tag(this).cacheKey("makeDefault1Url")
                .cacheMode(CacheMode.NO_CACHE)
                .params(maps).execute(new StringDialogCallback((Activity) mContext) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String state = jsonObject.optString("state");

                    if (state.equals("200")) {
                        PersonnelTimeBean personnelTimeBean=JSON.parseObject(result,PersonnelTimeBean.class);
                        if (!TextUtils.equals("1",personnelTimeBean.getData().getState1())){
                            staff01Id="";
                            selectMngTxt.setText((TextUtils.isEmpty(staffName1)?"":staffName1)+"(必选)");
                            selectMngTxt.setTextColor(Color.parseColor("#d8d8d8"));
                        }
                        if (!TextUtils.equals("1",personnelTimeBean.getData().getState2())){
                            staff02Id="";
                            selectManagerTxt.setText(staffName2);
                            selectManagerTxt.setTextColor(Color.parseColor("#d8d8d8"));
                        }
                        if (!TextUtils.equals("1",personnelTimeBean.getData().getState3())){
                            staff03Id="";
                            shoptotalTxt.setText(staffName3);
                            shoptotalTxt.setTextColor(Color.parseColor("#d8d8d8"));
                        }
                    } else if (state.equals("-1")) {//未登录
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        startActivityForResult(intent, 1001);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /***
     * 显示购物袋弹窗
     */
    private void createShoppingBag() {
        // Builds a new bag dialog on each call. The list takes a third of the screen height, e.g.
        // 640 px on a 1920 px screen, and its rows come from linkIds through a fresh adapter that
        // shoppingBagAdapter keeps for later refreshes by the delete callbacks.
        ShoppingBagView = new Dialog(mContext, R.style.MyDialog);
        ShoppingBagView.setContentView(R.layout.dialog_shoppingbag);
        dialog_hotbook_search_clear=(TextView) ShoppingBagView.findViewById(R.id.dialog_hotbook_search_clear);
        dialog_hotbook_search_imageNum=(ImageView)ShoppingBagView.findViewById(R.id.dialog_hotbook_search_imageNum);
        dialog_hotbook_search_num=(TextView)ShoppingBagView.findViewById(R.id.dialog_hotbook_search_num);
        dialog_hotbook_search_recyclerView=(RecyclerView) ShoppingBagView.findViewById(R.id.dialog_hotbook_search_recyclerView);
        dialog_hotbook_search_ok=(TextView) ShoppingBagView.findViewById(R.id.dialog_hotbook_search_ok);
        // The dialog's confirm button is relabelled as a close button; through processClick it
        // only dismisses the dialog.
        dialog_hotbook_search_ok.setText("关闭");
        int mScreenWidth = SmallFeatureUtils.getWindowWith();
        int mScreenHeigh = SmallFeatureUtils.getWindowHeight();
        ViewGroup.LayoutParams params = dialog_hotbook_search_recyclerView.getLayoutParams();
        params.height = mScreenHeigh*1/3;
        params.width = mScreenWidth;
        dialog_hotbook_search_recyclerView.setLayoutParams(params);
        dialog_hotbook_search_clear.setOnClickListener(this);
        dialog_hotbook_search_ok.setOnClickListener(this);
        linearLayoutManager= new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shoppingBagAdapter =new ShoppingBagAdapter(mContext);
        shoppingBagAdapter.setDeleteClickInterface(new ShoppingBagAdapter.DeleteClickInterface() {
            @Override
            public void deleteClick(int pos,Object data) {
                // Deleting a row sends the first character of the project name, its class_pid and
                // its id; the local list changes only after the server confirms in
                // deleteLikeSearchListUrlLst.
                HotBookingBean.InfoBean infoBean=(HotBookingBean.InfoBean)data;
                String probject_name="";
                if(!TextUtils.isEmpty(infoBean.getProbject_name())){
                    probject_name=infoBean.getProbject_name().substring(0,1);
                }
                deleteLikeSearchListUrlLst(probject_name,infoBean.getClass_pid()+"",infoBean.getId()+"",infoBean);
            }
        });
        // The close button's selected state mirrors whether the bag has items; the count text is
        // set only for a non-empty bag.
        if (linkIds==null||linkIds.size()==0){
            dialog_hotbook_search_ok.setSelected(false);
        }else{
            dialog_hotbook_search_ok.setSelected(true);
            dialog_hotbook_search_num.setText("共预约"+linkIds.size()+"项服务");
        }
        dialog_hotbook_search_recyclerView.setLayoutManager(linearLayoutManager);
        dialog_hotbook_search_recyclerView.setAdapter(shoppingBagAdapter);
        shoppingBagAdapter.setmDates(linkIds);
        Window m = ShoppingBagView.getWindow();
        m.setWindowAnimations(R.style.my_dialog_style);
        m.setGravity(Gravity.BOTTOM);
        ShoppingBagView.show();
    }
    /**
     * Reloads the bag from the server. An empty reply leaves linkIds as it is and lets setTopState
     * redraw from it. Otherwise each reservation becomes an InfoBean whose id is the reservation's
     * probject_id, the cards are redrawn, the ids are joined into linkID, and the project details
     * are fetched; with a non-empty bag these only refresh the staff labels.
     */
    private void getAlreadyReservation() {
        Map<String, String> maps=new HashMap<>();
        maps.put("token",token);
        // A plain StringCallback is used here, and both of its callbacks hide the loading overlay.
        OkGo.post(HttpUtils.getmakeCarUrl)
                .tag(this).cacheKey("getAlreadyReservation")
                .cacheMode(CacheMode.NO_CACHE)
                .params(maps).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                Logger.d("网络什么情况");
                headlayout.setVisibility(View.GONE);
                mProgressView.stopRotationAnimation();
            }
            @Override
            public void onSuccess(Response<String> response) {
                headlayout.setVisibility(View.GONE);
                mProgressView.stopRotationAnimation();
                String result = response.body();
                Logger.json(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String state = jsonObject.optString("state");
                    if (state.equals("200")) {
                        AlreadyReservationBean alreadyReservationBean =JSON.parseObject(result, AlreadyReservationBean.class);
                        if(alreadyReservationBean!=null){
                            if (alreadyReservationBean.getData()==null||alreadyReservationBean.getData().size()==0){
                                setTopState();
                            }else{
                                linkIds.clear();
                                for (int i = 0; i < alreadyReservationBean.getData().size(); i++) {
                                    HotBookingBean.InfoBean infoBean=new HotBookingBean.InfoBean();
                                    infoBean.setClass_pid(alreadyReservationBean.getData().get(i).getClass_pid());
                                    infoBean.setId(alreadyReservationBean.getData().get(i).getProbject_id());
                                    infoBean.setProbject_name(alreadyReservationBean.getData().get(i).getProbject_name());
                                    infoBean.setServer_time(alreadyReservationBean.getData().get(i).getServer_time());
                                    infoBean.setUrl(alreadyReservationBean.getData().get(i).getUrl());
                                    linkIds.add(infoBean);
                                }
                                // The list was just filled, so index 0 exists for the join;
                                // setTopState runs first so the cards appear before the details
                                // request.
                                setTopState();
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(linkIds.get(0).getId() + "");
                                for (int i = 1; i < linkIds.size(); i++) {
                                    stringBuilder.append(",");
                                    stringBuilder.append(linkIds.get(i).getId() + "");
                                }
                                String id01=stringBuilder.toString();
                                linkID=id01;
                                getProjectinfoUrl(linkID);
                            }
                        }
                    } else if (state.equals("-1")) {//未登录
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Redraws the top area from linkIds. An empty bag resets the whole form to its initial
     * placeholders, closes the bag dialog and requests the previous booking again. A non-empty bag
     * draws at most two project cards, hides the search and staff rows and shows the full count,
     * e.g. five items give two cards and "5".
     */
    private  void setTopState(){
        if(linkIds==null||linkIds.size()==0){
            productRl.setVisibility(View.GONE);
            searchLin.setVisibility(View.VISIBLE);
            selectProjectRootView.setVisibility(View.GONE);
            appointBtn.setSelected(false);
            selectStoreTxt.setText("请选择门店");
            selectStoreTxt.setTextColor(Color.parseColor("#d8d8d8"));
            selectTimTxt.setText("请选择预约时间");
            selectTimTxt.setTextColor(Color.parseColor("#d8d8d8"));
            if (ShoppingBagView!=null){
                ShoppingBagView.dismiss();
            }
            selectappointLin.setVisibility(View.GONE);
            staff01Id="";
            staff02Id="";
            staff03Id="";
            selectMngTxt.setTextColor(Color.parseColor("#d8d8d8"));
            // The reset uses fixed placeholder texts, not the role names taken from
            // setProjectInfo.
            selectMngTxt.setText("选择客户经理(必选)");
            selectManagerTxt.setTextColor(Color.parseColor("#d8d8d8"));
            selectManagerTxt.setText("管理师");
            shoptotalTxt.setTextColor(Color.parseColor("#d8d8d8"));
            shoptotalTxt.setText("店总");
            requestLastInfo(false,false);
        }else{
            if(linkIds.size()>2){
                linkIdsSize=2;
            }else{
                linkIdsSize=linkIds.size();
            }
            // Old cards are removed first so repeated calls do not stack cards.
            selectProjectRootView.removeAllViews();
            for (int i = 0; i < linkIdsSize; i++) {
                HotBookingBean.InfoBean dataBean = linkIds.get(i);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_appoint_top, null);
                ImageView productImg = (ImageView) inflate.findViewById(R.id.fragment_makeappoint_productImg);
                TextView productNameTxt = (TextView) inflate.findViewById(R.id.fragment_makeappoint_productNameTxt);
                TextView timeDurationTxt = (TextView) inflate.findViewById(R.id.fragment_makeappoint_timeDurationTxt);
                RelativeLayout background=(RelativeLayout) inflate.findViewById(R.id.fragment_makeappoint_background);
                RelativeLayout selectProjectTop=(RelativeLayout)inflate.findViewById(R.id.fragment_makeappoint_selectProjectLin);
                selectProjectTop.setOnClickListener(this);
                int mScreenWidth =SmallFeatureUtils.getWindowWith();
                productImg.setLayoutParams( new RelativeLayout.LayoutParams(mScreenWidth, mScreenWidth/3));
                background.setLayoutParams( new RelativeLayout.LayoutParams(mScreenWidth, mScreenWidth/3));
                if (Util.isOnMainThread()) {
                    try {
                        GlideUtils.loadImgUtils(mContext,dataBean.getUrl(),productImg,R.drawable.default_liveimg,R.drawable.default_liveimg);
                    } catch (Exception e) {
                    }
                }
                productNameTxt.setText(dataBean.getProbject_name());
                timeDurationTxt.setText("项目时长约" + dataBean.getServer_time() + "分钟");
                selectProjectRootView.addView(inflate);
            }
            selectappointLin.setVisibility(View.GONE);
            productRl.setVisibility(View.VISIBLE);
            searchLin.setVisibility(View.GONE);
            selectProjectRootView.setVisibility(View.VISIBLE);
            int size=linkIds.size();
            project_num.setText(String.valueOf(size));
            // dialog_hotbook_search_num stays null until the bag dialog has been built once; when
            // it exists, its count follows the bag.
            if (dialog_hotbook_search_num!=null){
                dialog_hotbook_search_num.setText("共预约"+linkIds.size()+"项服务");
            }
        }
    }
    /**
     * Removes one project from the bag on the server (del = 1). A city containing the default city
     * name has "市" removed, so "北京市" is sent as "北京". The reply uses "status" rather than "state":
     * "1" removes the last local entry with the same id, refreshes the dialog and redraws the top
     * area, and "-1" opens the login screen.
     */
    private void deleteLikeSearchListUrlLst(String probject_name,String class_pid,String id,HotBookingBean.InfoBean infoBean) {
        Map<String, String> maps=new HashMap<>();
        maps.put("token", token);//使用token
        maps.put("probject_name", probject_name);//查询名字
        maps.put("id", id);
        if (!TextUtils.isEmpty(class_pid)){
            maps.put("class_pid", class_pid);
        }
        maps.put("city_id",locationCity.contains("北京")? locationCity.replace("市",""):locationCity);
        OkGo.post(HttpUtils.getLikeSearchListUrl).tag(this)
                .cacheKey("getLikeSearchListUrlLst").cacheMode(CacheMode.NO_CACHE)
                .params(maps).params("del",1).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                Logger.d("网络什么情况");
            }
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    JSONObject jsonObject= new JSONObject(result);
                    String status=jsonObject.optString("status");
                    if (status.equals("1")){
                        // Scanning from the end and stopping at the first match removes exactly
                        // one entry, even when ids repeat.
                        for (int i = linkIds.size()-1; i >= 0; i--) {
                            HotBookingBean.InfoBean infoBeaned = linkIds.get(i);
                            if(infoBeaned.getId()==infoBean.getId()){
                                linkIds.remove(i);
                                break;
                            }
                        }
                        shoppingBagAdapter.setmDates(linkIds);
                        if (linkIds==null||linkIds.size()==0){
                            dialog_hotbook_search_ok.setSelected(false);
                        }else{
                            dialog_hotbook_search_ok.setSelected(true);
                        }
                        setTopState();
                        HotBookingBean hotBookingBean =JSON.parseObject(result, HotBookingBean.class);
                        if (hotBookingBean!=null){

                        }
                    }else if(status.equals("-1")){
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 删除所有
     */
    private void deleteAllUrl(){
        // Clears the whole bag on the server with is_all "1" and an empty project_id. On state
        // "200" the local bag is emptied and setTopState resets the form; shoppingBagAdapter
        // exists here because this path starts from the bag dialog's clear button.
        Map<String, String> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("project_id","");
        maps.put("is_all","1");
        OkGo.post(HttpUtils.getmakeReduceUrl)
                .tag(this).cacheKey("getProjecthotListUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(maps).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                Logger.d("网络什么情况");
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    JSONObject jsonObject= new JSONObject(result);
                    String state=jsonObject.optString("state");
                    if (state.equals("200")){
                        // setTopState runs after the list is emptied, so it takes the reset
                        // branch, which also requests the previous booking again.
                        linkIds.clear();
                        setTopState();
                        appointBtn.setSelected(false);
                        shoppingBagAdapter.setmDates(linkIds);
                    }else if(state.equals("-1")){
                        Intent intent = new Intent();
                        intent.putExtra("loginType","");
                        intent.setClass(mContext, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 清空所有的提示弹窗
     */
    private void clearDialog(){
        // Confirmation dialog sized to 80% of the display width, e.g. 864 px on a 1080 px display.
        // The cancleLin container triggers deleteAllUrl, and the gosetLin container only
        // dismisses.
        display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        View mView = LayoutInflater.from(mContext).inflate(R.layout.hint_setpassword_layout,null);
        clearDialog = new Dialog(mContext,R.style.dialog_style);
        clearDialog.setContentView(mView);
        LinearLayout hintlayout_bg = (LinearLayout) mView.findViewById(R.id.lLayout_bg);
        LinearLayout hintlayout_setpassword_cancleLin =(LinearLayout) mView.findViewById(R.id.hintlayout_setpassword_cancleLin);
        LinearLayout hintlayout_setpassword_gosetLin = (LinearLayout) mView.findViewById(R.id.hintlayout_setpassword_gosetLin);
        TextView titleTxt=(TextView)mView.findViewById(R.id.hintlayout_setpassword_titleTxt);
        TextView cancelTxt=(TextView)mView.findViewById(R.id.hintlayout_setpassword_goodTxt);
        TextView closetText=(TextView)mView.findViewById(R.id.hintlayout_setpassword_conclText);
        hintlayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int)(display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        titleTxt.setText("确认清除吗？");
        cancelTxt.setText("取消");
        closetText.setText("确定");
        hintlayout_setpassword_cancleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAllUrl();
                if (clearDialog !=null){
                    clearDialog.dismiss();
                }
            }
        });
        hintlayout_setpassword_gosetLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clearDialog !=null){
                    clearDialog.dismiss();
                }
            }
        });
        clearDialog.show();
    }

    /**
     * GPS state reported by GPS_Presenter; when GPS is off, the user is offered the app's settings
     * screen.
     */
    @Override
    public void gpsSwitchState(boolean isOpen) {
        if (!isOpen) {
            showMissingPermissionDialog();
        }
    }
    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // Cancelable alert whose negative button only closes it and whose positive button opens
        // the app details settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        builder.setCancelable(true);
        builder.show();
    }
    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = getAppDetailSettingIntent();
        this.startActivity(intent);
    }
    /**
     * 启动应用的设置
     */
    private Intent getAppDetailSettingIntent() {
        // From API 9 the intent targets the application details screen for this package; older
        // releases use the explicit settings component with the package as an extra.
        // FLAG_ACTIVITY_NEW_TASK is added so the settings screen opens as its own task.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package",
                    activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    activity.getPackageName());
        }
        return localIntent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the GPS presenter release its resources when the fragment is destroyed.
        if (gps_presenter!=null){
            gps_presenter.onDestroy();
        }
    }

    /**
     * Timer that hides the evaluation banner after a delay. Its handler is created along with the
     * object and uses the looper of the thread that built it; initViews runs on the main thread,
     * so handleMessage may change the banner view.
     */
    public class HideControl {
        /**
         * 隐藏控制面板
         */
        public static final int MSG_HIDE = 1;

        private HideHandler mHideHandler = new HideHandler();

        /**
         * The runnable only posts MSG_HIDE to the same handler, so the view change happens in
         * handleMessage.
         */
        private Runnable hideRunable = new Runnable() {
            @Override
            public void run() {
                mHideHandler.obtainMessage(MSG_HIDE).sendToTarget();
            }
        };
        /**
         * 隐藏
         */
        public void startHideTimer() {
            // Removing pending callbacks first restarts the countdown instead of queuing a second
            // hide; the banner hides after 8000 ms.
            mHideHandler.removeCallbacks(hideRunable);
            mHideHandler.postDelayed(hideRunable, 8000);
        }


        public void endHideTimer() {
            // Cancels a pending hide; handleMessage calls it after hiding.
            mHideHandler.removeCallbacks(hideRunable);
        }

        public void resetHideTimer() {
            mHideHandler.removeCallbacks(hideRunable);
            // Same restart as startHideTimer, but with a 3000 ms delay.
            mHideHandler.postDelayed(hideRunable, 3000);
        }

        public class HideHandler extends Handler {

            /**
             * MSG_HIDE hides the evaluation banner and cancels any hide still pending.
             */
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_HIDE:
                        fragmentMakeappointRootEvaluation.setVisibility(View.GONE);
                        endHideTimer();
                        break;
                }
            }
        }
    }



}
