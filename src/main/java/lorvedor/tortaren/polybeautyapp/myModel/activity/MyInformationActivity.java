/*
 * Lets the signed-in user view and edit a profile: nickname, sex, birthday, height, weight, email,
 * city, street address and avatar. initViews reads the saved token and posts it to fetch the
 * profile. setMyInfoValue then fills the form and builds the province-to-city tables that the city
 * dialog reads. Sex is chosen in another activity, birthday in a three-picker dialog, city in a
 * bottom dialog, and the avatar by camera or gallery: the camera writes output.png, a gallery pick
 * is copied over it, and the file then goes through a system crop intent. saveUserInfo validates
 * and posts the form, and a state of -1 from either request opens LoginActivity under request code
 * 1001, whose return reloads the profile.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.tortaren.myapp.widget.alertview.AlertView;
import com.tortaren.myapp.widget.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.appview.tag.Tag;
import lorvedor.tortaren.polybeautyapp.appview.tag.TagListView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.CityInfo;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.ChildProjectSortAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MyInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MyPersonInfoBean;
import lorvedor.tortaren.polybeautyapp.myModel.utilspackage.DrawBitmapWithIntent;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.TimeUtil;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields shared between callbacks. The profile callback fills the region
 * tables and selection strings, the dialogs update them, and saveUserInfo reads them.
 */
public class MyInformationActivity extends BaseActivity {
    @BindView(R.id.activity_myinformation_headRelayout)
    RelativeLayout headRelayout;
    /**
     * Status bar height in pixels, set in initViews and used as the header's top margin so the
     * header sits below the status bar.
     */
    private int marginTop = 0;
    /**
     * External storage root, captured in initViews; onActivityResult builds a path under it on
     * every result.
     */
    private File sdcard;
    /**
     * Launches the gallery pick; created in initViews with this activity.
     */
    private DrawBitmapWithIntent drawWithIntent;
    @BindView(R.id.activity_myinformation_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_myinformation_personImg)
    ImageView personImg;
    private Bitmap defaultmap;
    /**
     * Absolute path of the photo last handed to the cropper; it is only logged.
     */
    private String licensePath;
    /**
     * Overwritten on every activity result with the path of DrawBitmapWithIntent.fileName under
     * sdcard.
     */
    private String path = "";
    /**
     * CutForCamera sets this to the source photo, output.png, not to the cropped file; when it is
     * non-null, saveUserInfo sends it as the file part.
     */
    private File imgfile;
    @BindView(R.id.activity_myinformation_nameEdtxt)
    EditText nameEdtxt;
    private DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
    private Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    private static final String TAG = "TimeDate";
    /**
     * Birthday as a timestamp string: the raw server value after loading, or the
     * SmallFeatureUtils.getStringToDate result after the picker's OK. saveUserInfo requires it to
     * be non-empty.
     */
    private String selectBirthday;
    /**
     * Region ids sent as the city parameter: the server's city_id after loading, or the province
     * id and city id joined by a space after the city dialog, e.g. "10 101".
     */
    private String selectcityId;
    /**
     * Flat region list from the profile response; provinces and cities are told apart by
     * region_type.
     */
    private List<CityInfo> cityInfoList;
    /**
     * Login token read from preferences, sent with both requests and re-read after a return from
     * LoginActivity.
     */
    private String token;
    @BindView(R.id.activity_myinformation_birthdayTxt)
    TextView birthdayTxt;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.activity_myinformation_emailEdittxt)
    EditText emailEdittxt;
    @BindView(R.id.activity_myinformation_phoneEdittxt)
    EditText phoneEdittxt;
    /**
     * Year, month and day pickers, recreated each time createLoadingDialog builds the birthday
     * dialog; the value listeners and the OK button read them.
     */
    private NumberPicker numberpicker1;
    private NumberPicker numberpicker2;
    private NumberPicker numberpicker3;
    @BindView(R.id.activity_myinformation_rightSaveRelayout)
    RelativeLayout rightSaveRelayout;
    @BindView(R.id.activity_myinformation_sexTxt)
    TextView sexTxt;
    //具体地址
    @BindView(R.id.activity_myinformation_detailaddressEdtxt)
    EditText detailaddressEdtxt;
    @BindView(R.id.activity_myinformation_addressTxt)
    TextView addressTxt;
    /**
     * Birthday parts as text, cut from the formatted server birthday and used as the pickers'
     * starting values; they stay null when nothing was parsed.
     */
    private String userY;
    private String userM;
    private String userD;
    @BindView(R.id.activity_myinformation_taglistView)
    TagListView taglistView;
    @BindView(R.id.activity_myinformation_noprojectRelayout)
    RelativeLayout noprojectRelayout;
    @BindView(R.id.activity_myinformation_noprojectTxt)
    TextView noprojectTxt;
    @BindView(R.id.activity_myinformation_addlableLin)
    LinearLayout addlableLin;
    // 身高
    @BindView(R.id.activity_myinformation_heightEdtxt)
    EditText heightEdtxt;
    // 体重
    @BindView(R.id.activity_myinformation_weightEdtxt)
    EditText weightEdtxt;

    /**
     * Backing list for childProjectSortAdapter, filled in initData.
     */
    private List<String> mDateLst;
    private ChildProjectSortAdapter childProjectSortAdapter;
    /**
     * Province names in response order. While it is being built, index i pairs with
     * provinceInfoList entry i; in the dialog, the province picker's value indexes it.
     */
    private String[] provinceArray;
    /**
     * Cities of the province the city picker currently shows; rebuilt when the province changes
     * and indexed by the city picker's value on OK.
     */
    private String[] cityArray;
    /**
     * Province name to its city names, built in setMyInfoValue. Keys are names, so if a name
     * repeats, the last province's list is kept.
     */
    private Map<String, List<String>> citylstMap;
    private Dialog selectAdressDialog;
    private RelativeLayout okRelayout;
    private NumberPickerView cityNumberpicker;
    private NumberPickerView provinceNumberpicker;
    private RelativeLayout cancleRelayout;
    private String addressCity;
    /**
     * Request codes for the camera capture and the crop, routed in onActivityResult.
     */
    private final int PHONE_CAMERA=2001;
    private final int PHONE_CROP=2002;
    @BindView(R.id.activity_myinformation_birthdayLin)
    LinearLayout birthdayLin;
   /**
    * Holds "1" or "2" from the server or SelectSexActivity, and is empty when unset. It is passed
    * to SelectSexActivity as the current choice and is required by saveUserInfo.
    */
   private String selectSex;
    /**
     * Records the scrolled year in selectyear; the OK button reads the picker again anyway.
     */
    private NumberPicker.OnValueChangeListener yearChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            selectyear = picker.getValue();
            Logger.d("year--->"+selectyear);
        }
    };
    private AlertDialog.Builder birthdialog;

    /**
     * Shows the in-layout loading overlay and starts its spinner; setDissmisDialog reverses both
     * and is called when the profile request succeeds.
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
        return R.layout.activity_my_information;
    }

    @Override
    public void initViews() {
        // Binding must come first, since every @BindView field is null until this call.
        ButterKnife.bind(this);
        drawWithIntent = new DrawBitmapWithIntent(this);
        //获取状态栏的高度
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        //设置外边距
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        // The cast requires headRelayout's parent to be a LinearLayout; any other parent type
        // throws ClassCastException here.
        params.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(params);
        sdcard = Environment.getExternalStorageDirectory();
        // Read before the request below, which sends it; a state of -1 in the reply leads to the
        // login redirect.
        token = preferenceUtil.getString("token");
        mDateLst = new ArrayList<>();
        childProjectSortAdapter = new ChildProjectSortAdapter(this);
        // The overlay stays visible until the request's onSuccess hides it.
        setShowDialog();
        getPersonalInfoUrl();
    }

    @Override
    public void initListener() {
        // Each of these views uses the activity itself as its click listener; processClick tells
        // them apart by view id.
        personImg.setOnClickListener(this);
        rightSaveRelayout.setOnClickListener(this);
        leftRelayout.setOnClickListener(this);
        addlableLin.setOnClickListener(this);
        birthdayLin.setOnClickListener(this);
        addressTxt.setOnClickListener(this);
        sexTxt.setOnClickListener(this);
        // When the field loses focus, a non-empty height gets " cm" appended. The text is not
        // stripped again, so the suffix is part of the height that saveUserInfo sends.
        heightEdtxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            //失去焦点时在身高后面加上单位
                Logger.d("heightEdtxt--hasFocus-->"+b);
                String heightStr = heightEdtxt.getText().toString();
                Logger.d("heightEdtxt--heightStr-->"+heightStr);
                if(!b){
                    if(!TextUtils.isEmpty(heightStr)){
                        heightEdtxt.setText(heightStr+" cm");
                        Logger.d("heightEdtxt--heightStr-->"+heightEdtxt.getText().toString());
                    }
                }
            }
        });
        heightEdtxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    public void initData() {
        // Fills the adapter with five generated strings, inihad0 to inihad4.
        for (int i = 0; i < 5; i++) {
            mDateLst.add("inihad" + i);
        }
        childProjectSortAdapter.setData(mDateLst);
    }

    @Override
    public void processClick(View view) {
        // A fresh intent is built on every click, but only the sex case uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.activity_myinformation_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_myinformation_rightSaveRelayout:
                saveUserInfo();
                break;
            case R.id.activity_myinformation_personImg:
                initDialog();
                break;
            case R.id.activity_myinformation_sexTxt:
                //选择性别
                intent.setClass(this,SelectSexActivity.class);
                // The current choice goes along so the picker can show it; the answer comes back
                // under 1002 as the sexType extra.
                intent.putExtra("selectSex",selectSex);
                startActivityForResult(intent,1002);
                break;
            case R.id.activity_myinformation_birthdayLin:
                //生日选择
                birthdialog = createLoadingDialog(MyInformationActivity.this,"test");
                birthdialog.create().show();
                break;
            case R.id.activity_myinformation_addressTxt:
                selectCityDialog();
                break;
        }
    }

    /**
     * Last confirmed or scrolled birthday parts; they start at 1 and the OK button rewrites all
     * three.
     */
    private int selectyear = 1;
    private int month=1,day=1;

    private void selectCityDialog() {
        // A new dialog is made on every tap, and selectCity wires its pickers before it is shown.
        selectAdressDialog = new Dialog(this,R.style.MyDialog);
        selectAdressDialog.setContentView(R.layout.dialog_selectcity_itemlayout);
        selectCity(selectAdressDialog);
        //将属性设置给窗体
        Window dialogWindow = selectAdressDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window is set to full screen width and pinned to the bottom, so the dialog behaves
        // like a bottom sheet.
        lp.width = dm.widthPixels; // 宽度
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        dialogWindow.setAttributes(lp);
        selectAdressDialog.show();
    }

    /**
     * 生日的逻辑
     */
    private NumberPicker.OnValueChangeListener dayChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            // Only tracks the scrolled day; the OK button reads numberpicker3 itself.
            day = numberpicker3.getValue();
            Logger.d("天数--->"+day);
        }
    };
    private NumberPicker.OnValueChangeListener monthChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Caps the day picker by month length. February allows 29 in any year because the year
            // is not consulted. For month 4 the cap becomes 30, and NumberPicker lowers a current
            // day of 31 to 30. The listener fires only when the user scrolls, so the initial cap
            // is 31 whatever month is shown.
            month = numberpicker2.getValue();
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    numberpicker3.setMaxValue(31);
                    break;
                case 2:
                    numberpicker3.setMaxValue(29);
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    numberpicker3.setMaxValue(30);
                    break;
            }
        }
    };
    /**
     * Looks up the dialog's views. When provinces were loaded, it shows them with the first one
     * selected and fills the city picker from that province's list. Changing the province rebuilds
     * cityArray from citylstMap. OK turns the two selected names back into region ids.
     */
    private void selectCity(Dialog dialog) {
        cityNumberpicker = (NumberPickerView)dialog. findViewById(R.id.dialog_selectcity_cityNumberpicker);
        provinceNumberpicker = (NumberPickerView)dialog. findViewById(R.id.dialog_selectcity_provinceNumberpicker);
        cancleRelayout = (RelativeLayout) dialog.findViewById(R.id.dialog_selectcity_cancleRelayout);
        okRelayout = (RelativeLayout) dialog.findViewById(R.id.dialog_selectcity_okRelayout);
        // With no provinces loaded, the pickers are left unfilled, but the OK listener below is
        // still set.
        if (provinceArray != null && provinceArray.length > 0) {

            provinceNumberpicker.refreshByNewDisplayedValues(provinceArray);
            // Selecting index 0 keeps the province picker in step with the city list built just
            // below from provinceArray[0].
            provinceNumberpicker.setValue(0);
            provinceNumberpicker.smoothScrollToValue(0, 0);
            if (citylstMap != null) {
                String provinceName = provinceArray[0];
                Logger.d("provinceName-11->"+provinceName);
                List<String> list = citylstMap.get(provinceName);
                // setMyInfoValue put every province name into citylstMap, so the list exists here,
                // though it may be empty.
                for (String city : list) {
                    Logger.d("初次--city--->"+city);
                }
                cityArray = new String[list.size()];
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        cityArray[i] = list.get(i);
                    }
                }
                // A province with no cities skips the refresh here, whereas the change listener
                // below refreshes even with an empty array.
                if (cityArray.length > 0) {
                    cityNumberpicker.refreshByNewDisplayedValues(cityArray);
                }
            }
            provinceNumberpicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView numberpicker, int i, int i1) {
                    if (citylstMap != null) {
                        // i1 is the newly selected province index.
                        String provinceName = provinceArray[i1];
                        Logger.d("provinceName-->"+provinceName);
                        List<String> list = citylstMap.get(provinceName);
                        cityArray = new String[list.size()];
                        if (list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                cityArray[j] = list.get(j);
                            }
                        }
                        cityNumberpicker.refreshByNewDisplayedValues(cityArray);
                    }
                }
            });
        }

      okRelayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // The picker values are indexes into the arrays last displayed.
              String provinceName = provinceArray[provinceNumberpicker.getValue()];
              String cityName = cityArray[cityNumberpicker.getValue()];
              String provinceId = "";
              String cityId = "";
              if (cityInfoList != null) {
                  // Scans every region: a name equal to the province name gives provinceId, and
                  // one equal to the city name gives cityId; with duplicate names, the last match
                  // wins. For example, province "A" with id 10 and city "B" with id 101 give
                  // selectcityId "10 101" and address text "A B".
                  for (int i = 0; i < cityInfoList.size(); i++) {
                      CityInfo info = cityInfoList.get(i);
                      if (info != null) {
                          String region_name = info.getRegion_name();
                          String region_id = info.getRegion_id();
                          if (region_name.equals(provinceName)) {
                              provinceId = region_id;
                          }
                          if (region_name.equals(cityName)) {
                              cityId = region_id;
                          }
                          selectcityId = provinceId + " " + cityId;
                          addressCity = provinceName + " " + cityName;
                          addressTxt.setTextColor(Color.parseColor("#666666"));
                          addressTxt.setText(addressCity);
                      }
                  }
              }
              // The dialog is closed whether or not any region matched.
              if (selectAdressDialog!=null && selectAdressDialog.isShowing()){
                  selectAdressDialog.dismiss();
              }
          }
      });
    }



    /**
     * Builds, but does not show, the birthday dialog. Year runs from the current year minus 70 to
     * minus 1, month from 1 to 12 and day from 1 to 31. Each picker starts at the parsed server
     * birthday part, or at today's part when none was parsed.
     */
    public AlertDialog.Builder createLoadingDialog(Context context, String msg) {
        // 首先得到整个View
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog,
                null);
        // 获取整个布局
        numberpicker1 = (NumberPicker) view.findViewById(R.id.numberpicker1);
        int year = TimeUtil.getYearByTimeStamp(System.currentTimeMillis());
        int months = TimeUtil.getMonthByTimeStamp(System.currentTimeMillis());
        int days = TimeUtil.getDayByTimeStamp(System.currentTimeMillis());
        int showY = year;
        // userY, userM and userD come from setMyInfoValue; parseInt throws NumberFormatException
        // on text that is not digits.
        if (!TextUtils.isEmpty(userY)) {
            showY = Integer.parseInt(userY);
        }
        int showm = months;
        if (!TextUtils.isEmpty(userM)) {
            showm = Integer.parseInt(userM);
        }
        int showd = days;
        if (!TextUtils.isEmpty(userD)) {
            showd = Integer.parseInt(userD);
        }
        // With current year N, the range is N-70 to N-1, which is 70 values. A start year outside
        // it, such as N itself when no birthday was loaded, is moved into range by NumberPicker.
        numberpicker1.setMaxValue(year - 1);
        numberpicker1.setMinValue(year - 70);
        numberpicker1.setValue(showY);
        numberpicker1.setFocusable(true);
        numberpicker1.setFocusableInTouchMode(true);
        numberpicker1.setOnValueChangedListener(yearChangedListener);

        numberpicker2 = (NumberPicker) view.findViewById(R.id.numberpicker2);
        numberpicker2.setMaxValue(12);
        numberpicker2.setMinValue(1);
        numberpicker2.setValue(showm);
        numberpicker2.setFocusable(true);
        numberpicker2.setFocusableInTouchMode(true);
        numberpicker2.setOnValueChangedListener(monthChangedListener);


        numberpicker3 = (NumberPicker) view.findViewById(R.id.numberpicker3);
        numberpicker3.setMinValue(1);
        // The day cap starts at 31 for every month; only scrolling the month picker tightens it.
        numberpicker3.setMaxValue(31);
        numberpicker3.setValue(showd);
        numberpicker3.setFocusable(true);
        numberpicker3.setFocusableInTouchMode(true);
        numberpicker3.setOnValueChangedListener(dayChangedListener);
        // 创建自定义样式dialog
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("选择生日");
        dialog.setView(view);
        dialog.setCancelable(false);// 不可以用“返回键”取消
        dialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK reads all three pickers directly, so their values count even if no
                        // listener ever fired.
                        selectyear = numberpicker1.getValue();
                        month = numberpicker2.getValue();
                        day = numberpicker3.getValue();
                        birthdayTxt.setText(selectyear+"年"+month+"月"+day+"日");
                        // The text is built without zero padding, e.g. year Y, month 5 and day 3
                        // give "Y-5-3". It is parsed with the pattern yyyy-MM-dd, and the long
                        // result becomes selectBirthday.
                        long dateToStr = SmallFeatureUtils.getStringToDate(selectyear+"-"+month+"-"+day, "yyyy-MM-dd");
                        selectBirthday=String.valueOf(dateToStr);
                        birthdayTxt.setTextColor(Color.parseColor("#666666"));
                    }
                }
        );
        // Cancel leaves every birthday field as it was.
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        return dialog;
    }





    /**
     * Shows an action sheet: position 0 takes a photo and position 1 picks from the gallery.
     */
    private    void initDialog() {
        AlertView mAlertView = new AlertView(null, null, "取消", null,
                new String[]{
                        getString(R.string.photograph),
                        getString(R.string.select_album),
                }, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o,int position) {
                switch (position) {
                    //相机
                    case 0:
                        //判断是否有权限
                        if (Build.VERSION.SDK_INT >= 23) {
                            String[] PERMISSION_CAMERA = new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                            };
                            MyInformationActivity.this.requestPermissions(PERMISSION_CAMERA,1);
                        } else {
                            cameraPic();
                        }
                        break;
                    //相册
                    case 1:
                        // The pick comes back under PHOTO_REQUEST_GALLERY and goes on to the crop.
                        drawWithIntent.getBitmapFromPhotoAlbum();
                        break;
                }
            }
        });
        mAlertView.setCancelable(true);
        mAlertView.show();
    }
    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1://代表这个权限申请是WRITE_EXTERNAL_STORAGE
                // Only grantResults[0], the answer for WRITE_EXTERNAL_STORAGE in the order
                // requested, decides whether cameraPic runs.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    //用户同意
                    cameraPic();
                }else {
                    //用户不同意

                    SmallFeatureUtils.Toast("要打开权限才可以使用");
                }
                break;
            case 2:
                // The image picker started here returns under request code 1.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    //用户同意
                    //把所有的图片提取出来
                    Intent intent = new Intent(Intent.ACTION_PICK,null);
                    //要选取文件
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
                    startActivityForResult(intent,1);
                }else {
                    //用户不同意

                    SmallFeatureUtils.Toast("要打开权限才可以使用");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on every result, whatever the request code: it builds the file under sdcard and
        // stores its path in path.
        File file = new File(sdcard, DrawBitmapWithIntent.fileName);
        File parentFile = file.getParentFile();
        if (parentFile.exists()) {
            parentFile.mkdirs();
        }
        path = file.getPath();
        switch (requestCode) {
            // Return from LoginActivity: re-read the token, which the login may have changed, and
            // reload the profile.
            case 1001:
                 token = preferenceUtil.getString("token");
                setShowDialog();
                getPersonalInfoUrl();
                break;
            case 1002:
                // sexType is "1" or "2"; any other value leaves the text unchanged but still
                // darkens its colour.
                selectSex=data.getStringExtra("sexType");
                if (selectSex.equals("2")) {
                    sexTxt.setText("女");
                }else if (selectSex.equals("1")) {
                    sexTxt.setText("男");
                }
                sexTxt.setTextColor(Color.parseColor("#333333"));
                break;
            case PHONE_CAMERA:
                // Runs whatever resultCode is. The captured photo is output.png in the external
                // cache dir, where cameraPic told the camera to write.
                startActivityForResult(CutForCamera(getExternalCacheDir().getPath(), "output.png"), PHONE_CROP);
                break;
            case DrawBitmapWithIntent.PHOTO_REQUEST_GALLERY:
                // The picked photo takes the camera photo's place (output.png), then is cropped and
                // saved the same way.
                if (resultCode == RESULT_OK) {
                    // Streams the picked image over output.png in 8 KB chunks. Try-with-resources
                    // closes both streams even when copying throws, and in that case no crop
                    // starts.
                    try (InputStream in = getContentResolver().openInputStream(data.getData());
                         OutputStream out = new FileOutputStream(new File(getExternalCacheDir(), "output.png"))) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at end of stream, which the > 0 test also stops on.
                        for (int read; (read = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, read);
                        }
                        startActivityForResult(CutForCamera(getExternalCacheDir().getPath(), "output.png"), PHONE_CROP);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case PHONE_CROP:
                    Bitmap bitmap = null;
                    try {
                        // With return-data set to false, the crop writes its result to mCutUri, so
                        // the image is decoded from there. The bitmap is only displayed; the
                        // upload in saveUserInfo uses imgfile.
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(mCutUri));
                        personImg.setImageBitmap(bitmap);
                        Logger.d("licensePath--->"+licensePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                break;
        }
    }

    /**
     * Posts the token to the profile URL, with this activity as the request tag, and routes the
     * reply by its state field.
     */
    private void getPersonalInfoUrl() {
        Map<String,String> params=new HashMap<>();
        params.put("token",token);
        com.lzy.okgo.request.PostRequest postRequest = (com.lzy.okgo.request.PostRequest) OkGo.post(HttpUtils.getPersonalListUrl).tag(this);
        postRequest.params(params);
        postRequest.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                setDissmisDialog();
                String body = response.body();
                Logger.json(body);
                Gson gson=new Gson();
                Intent intent = new Intent();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject != null) {
                        String state = jsonObject.optString("state");
                        // "200" fills the form from the first MyInfo, and "-1" opens LoginActivity
                        // with code 1001. Any other state does nothing beyond hiding the overlay,
                        // which already happened above.
                        if (state.equals("200")) {
                            MyPersonInfoBean myPersonalInfo=gson.fromJson(body,MyPersonInfoBean.class);
                            if (myPersonalInfo!=null) {
                                List<MyInfo> data = myPersonalInfo.getData();
                                if (data!=null && data.size()>0) {
                                    MyInfo myInfo = data.get(0);
                                    setMyInfoValue(myInfo);
                                }

                            }

                        } else if (state.equals("-1")) {
                            SmallFeatureUtils.Toast("请重新登录");
                            intent.setClass(MyInformationActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 1001);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    private void setMyInfoValue(MyInfo myInfo) {
        String change_phone = myInfo.getChange_phone();
        String nickname = myInfo.getNickname();
        String sex = myInfo.getSex();
        String address = myInfo.getAddress();
        String weight = myInfo.getWeight();
        String height = myInfo.getHeight();
        String email= myInfo.getEmail();
        String city_name = myInfo.getCity_name();
        String city_name2 = myInfo.getCity_name2();
        String birthday = myInfo.getBirthday();
        String url = myInfo.getUrl();
        // Taken straight from the server; whether it is empty decides below whether the city text
        // is shown.
        selectcityId = myInfo.getCity_id();
        // An empty nickname fills the name field with a default label, which then passes the name
        // check in saveUserInfo.
        if (TextUtils.isEmpty(nickname)) {
            nickname="昵称";
        }
        if (TextUtils.isEmpty(sex)) {
            sexTxt.setText("选择性别");
            sexTxt.setTextColor(Color.parseColor("#cbcbcb"));
            selectSex ="";
        }else {
            sexTxt.setTextColor(Color.parseColor("#333333"));
            if (sex.equals("2")) {
                selectSex ="2";
                sexTxt.setText("女");
            }else if (sex.equals("1")) {
                sexTxt.setText("男");
                selectSex ="1";
            }
        }
        if (!TextUtils.isEmpty(weight)) {
            weightEdtxt.setText(weight);
        }
        if (!TextUtils.isEmpty(height)) {
            heightEdtxt.setText(height);
        }
        // This text is shown only when selectcityId is non-empty.
        String cityGuonei = city_name+" "+city_name2;
        if (TextUtils.isEmpty(selectcityId)) {
            addressTxt.setText("选择城市");
            addressTxt.setTextColor(Color.parseColor("#cbcbcb"));
        }else {
            addressTxt.setTextColor(Color.parseColor("#666666"));
            addressTxt.setText(cityGuonei);
        }
        // Any parse failure, including a null or empty birthday, leaves 0.
        long datebirthday=0;
        try {
            datebirthday = Long.parseLong(birthday);
        }catch (Exception e){

        }
        if (TextUtils.isEmpty(url)) {
            url="no";
        }
        selectBirthday = birthday;
        String dateToStr = SmallFeatureUtils.getTimeYMDHMStr(String.valueOf(datebirthday),"yyyy年MM月dd日");
        if (!TextUtils.isEmpty(dateToStr)) {
            // Cuts the parts by their markers. For text shaped YYYY年MM月DD日, userY is the first
            // four characters, userM the text between the last 年 and 月, and userD the text between
            // the last 月 and 日. An MM of "05" later becomes parseInt("05") = 5 in the picker.
            userY = dateToStr.substring(0, 4);
            userM = dateToStr.substring(dateToStr.lastIndexOf("年")+1, dateToStr.lastIndexOf("月"));
            userD = dateToStr.substring(dateToStr.lastIndexOf("月")+1, dateToStr.lastIndexOf("日"));
        }
        if (TextUtils.isEmpty(birthday)) {
            birthdayTxt.setText("请选择生日");
            birthdayTxt.setTextColor(Color.parseColor("#cbcbcb"));
        }else{
            birthdayTxt.setTextColor(Color.parseColor("#666666"));
            birthdayTxt.setText(dateToStr);
        }
        nameEdtxt.setText(nickname);
        String loginPhone = preferenceUtil.getString("loginPhone");
        phoneEdittxt.setText(loginPhone);
        // The phone comes from the saved login phone and is made non-editable, yet saveUserInfo
        // still requires it to be non-empty.
        phoneEdittxt.setFocusable(false);
        phoneEdittxt.setFocusableInTouchMode(false);
        phoneEdittxt.setEnabled(false);

        emailEdittxt.setText(email);
        detailaddressEdtxt.setText(address);
        // An empty url was replaced by "no" above, so GlideUtils always gets a non-empty string;
        // both image fallbacks passed are the default avatar drawable.
        GlideUtils.loadImgUtils(this,url,personImg,R.drawable.default_personimg,R.drawable.default_personimg);
        String probject_name = myInfo.getProbject_name();
        // Empty pieces are dropped, e.g. "a,,b" gives the tags a and b; each tag's id is its
        // index, and every tag starts checked.
        String[] project_names = probject_name.split(",");
        List<String> allProject=new ArrayList<>();
        if (project_names!=null) {
            for (int i = 0; i < project_names.length; i++) {
                String project_name = project_names[i];
                if (!TextUtils.isEmpty(project_name)) {
                    allProject.add(project_name);
                }
            }
        }
        List<Tag> tagList=new ArrayList<>();
        if (allProject!=null) {
            for (int i = 0; i < allProject.size(); i++) {
                Tag tag = new Tag();
                tag.setId(i);
                tag.setChecked(true);
                tag.setTitle(allProject.get(i));
                tagList.add(tag);
            }
            taglistView.setTags(tagList);
        }
        // With no projects, the tag list is hidden and the no-project text is shown instead.
        if (allProject.size() == 0 ||allProject==null) {
            taglistView.setVisibility(View.GONE);
            noprojectTxt.setVisibility(View.VISIBLE);
        }else{
            taglistView.setVisibility(View.VISIBLE);
            noprojectTxt.setVisibility(View.GONE);
        }

        // Two passes over the flat list: entries with region_type "1" become provinces in response
        // order, and entries with "2" form the pool of cities.
        cityInfoList = myInfo.getCity();
        List<String> provinceList = new ArrayList<>();
        List<CityInfo> provinceInfoList = new ArrayList<>();
        for (int i = 0; i < cityInfoList.size(); i++) {
            CityInfo cityInfo = cityInfoList.get(i);
            if(cityInfo != null){
                String region_name = cityInfo.getRegion_name();
                String region_type = cityInfo.getRegion_type();
              if (region_type.equals("1")) {
                  provinceList.add(region_name);
                  provinceInfoList.add(cityInfo);
              }
            }
        }
        citylstMap = new HashMap<>();
        List<CityInfo> cityList=new ArrayList<>();
        for (int i = 0; i < cityInfoList.size(); i++) {
            CityInfo cityInfo = cityInfoList.get(i);
            if(cityInfo != null){
               String region_type = cityInfo.getRegion_type();
               if (region_type.equals("2")) {
                  cityList.add(cityInfo);
               }
            }
        }
        // A province's cities are those whose parent_id equals its region_id, kept in response
        // order. For example, province "A" with id "10" and cities "B" and "C" with parent_id "10"
        // give citylstMap "A" -> [B, C].
        if (provinceList != null) {
            provinceArray = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                provinceArray[i] = provinceList.get(i);
                String provinceName = provinceArray[i];
                CityInfo cityInfo = provinceInfoList.get(i);
                String province_id = "";
                if (cityInfo != null) {
                    province_id = cityInfo.getRegion_id();
                }
                List<String> cityLst = new ArrayList<>();
                for (int j = 0; j < cityList.size(); j++) {
                    CityInfo cityInfoSecond = cityList.get(j);
                    String parent_id = "";
                    String region_name = "";
                    if (cityInfoSecond != null) {
                        parent_id = cityInfoSecond.getParent_id();
                        region_name = cityInfoSecond.getRegion_name();
                    }
                    // Each province scans the whole city pool, so the work grows with provinces
                    // times cities.
                    if (province_id.equals(parent_id)) {
                        cityLst.add(region_name);
                    }
                }
                citylstMap.put(provinceName,cityLst);
            }
        }

    }

    /**
     * 保存用户的个人信息
     */
    private void saveUserInfo() {
        // Checks the fields in a fixed order (name, sex, birthday, phone, height, weight) and
        // stops at the first empty one with a toast. Email, street address and city ids are sent
        // only when non-empty.
        String selectName = nameEdtxt.getText().toString().trim();
        if (TextUtils.isEmpty(selectName)) {
            SmallFeatureUtils.Toast("请输入姓名");
        }else if (TextUtils.isEmpty(selectSex)) {
            SmallFeatureUtils.Toast("请选择性别");
        }else if (TextUtils.isEmpty(selectBirthday)) {
            SmallFeatureUtils.Toast("请选择生日");
        }else{
            String selectPhone = phoneEdittxt.getText().toString().trim();
            if (TextUtils.isEmpty(selectPhone)) {
                SmallFeatureUtils.Toast("请输入手机号");
            }else{
                String selectEmail = emailEdittxt.getText().toString().trim();
                String detailaddressTxt = detailaddressEdtxt.getText().toString().trim();
                String selectHeight = heightEdtxt.getText().toString().trim();
                if (TextUtils.isEmpty(selectHeight)) {
                    SmallFeatureUtils.Toast("请输入您的身高");
                }else{
                    String selectWeight = weightEdtxt.getText().toString().trim();
                    if (TextUtils.isEmpty(selectWeight)) {
                        SmallFeatureUtils.Toast("请输入您的体重");
                    }else{
                        String selectCity = addressTxt.getText().toString();
                        Map<String,String> params=new HashMap<>();
                        params.put("token", token);
                        params.put("name", selectName);
                        params.put("sex", selectSex);
                        params.put("birthday", selectBirthday);
                        params.put("phone",selectPhone);
                        params.put("height", selectHeight);
                        params.put("weight", selectWeight);
                        if (!TextUtils.isEmpty(selectEmail)) {
                            params.put("email", selectEmail);
                        }
                        if (!TextUtils.isEmpty(detailaddressTxt)) {
                            params.put("address", detailaddressTxt);
                        }
                        if(!TextUtils.isEmpty(selectcityId)) {
                            params.put("city", selectcityId);
                        }
                        // With an image set, the same params go out as a multipart post with the
                        // file; otherwise a plain post is used. Both callbacks treat the reply the
                        // same way except for storing the nickname.
                        if (imgfile != null) {
                            com.lzy.okgo.request.PostRequest postRequest = (com.lzy.okgo.request.PostRequest) OkGo.post(HttpUtils.setUserUrl).tag(this);
                            postRequest.params("file",imgfile);
                            postRequest.params(params);
                            postRequest.execute(new com.lzy.okgo.callback.StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                    String body = response.body();
                                    Logger.d(body);
                                    Logger.json(body);
                                    Intent intent = new Intent();
                                    try {
                                        JSONObject jsonObject = new JSONObject(body);
                                        if (jsonObject != null) {
                                            String state = jsonObject.optString("state");
                                            String info = jsonObject.optString("info");
                                            // Success sets RESULT_OK for the caller and closes the
                                            // screen; this upload branch also stores the new
                                            // nickname in preferences.
                                            if (state.equals("200")) {
                                                setResult(RESULT_OK, intent);
                                                SmallFeatureUtils.Toast("保存成功");
                                                preferenceUtil.putString("nickname", selectName);
                                                AppManager.getAppManager().finishActivity(MyInformationActivity.this);
                                            } else if (state.equals("-1")) {
                                                intent.setClass(MyInformationActivity.this, LoginActivity.class);
                                                startActivityForResult(intent,1001);
                                                SmallFeatureUtils.Toast(info);
                                            }else{
                                                SmallFeatureUtils.Toast(info);
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                }
                            });
                        }else{
                            com.lzy.okgo.request.PostRequest postRequest = (com.lzy.okgo.request.PostRequest) OkGo.post(HttpUtils.setUserUrl).tag(this);
                            postRequest.params(params);
                            postRequest.execute(new com.lzy.okgo.callback.StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                    String body = response.body();
                                    Logger.d(body);
                                    Logger.json(body);
                                    Intent intent = new Intent();
                                    try {
                                        JSONObject jsonObject = new JSONObject(body);
                                        if (jsonObject != null) {
                                            String state = jsonObject.optString("state");
                                            String info = jsonObject.optString("info");
                                            // Same handling as the upload branch, except that the
                                            // nickname is not written to preferences.
                                            if (state.equals("200")) {
                                                setResult(RESULT_OK, intent);
                                                SmallFeatureUtils.Toast("保存成功");
                                                AppManager.getAppManager().finishActivity(MyInformationActivity.this);
                                            } else if (state.equals("-1")) {
                                                intent.setClass(MyInformationActivity.this, LoginActivity.class);
                                                startActivityForResult(intent,1001);
                                                SmallFeatureUtils.Toast(info);
                                            }else{
                                                SmallFeatureUtils.Toast(info);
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
            }
        }


    }

 private Uri mCutUri;
    /**
     * Builds a crop intent for the given file. The crop writes a 1:1, 200 by 200 image to
     * cutcamera.png in the external storage root, whose URI is kept in mCutUri for the PHONE_CROP
     * branch. The source file is recorded in imgfile and licensePath.
     */
    @NonNull
    private Intent CutForCamera(String path, String file) {
        /***
         * 裁剪相机拍出的图片
         */
        Intent intent = null;
        try {
            //裁剪后图片保存地址
            File foutput = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");
            // The output is deleted and recreated, so the crop writes into a fresh, empty file.
            if (foutput.exists()) {
                foutput.delete();
            }
            foutput.createNewFile();

            intent = new Intent("com.android.camera.action.CROP");

            //照相后图片原图存放地址（相机照出来的原图）
            File sourceFile = new File(path, file);
            Uri imageuri = null;

            if (Build.VERSION.SDK_INT >= 24) {
                //用于授权的flag
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageuri = FileProvider.getUriForFile(this, "lorvedor.tortaren.polybeautyapp.fileProvider",sourceFile);
            } else {
                imageuri = Uri.fromFile(sourceFile);
            }
            imgfile = sourceFile;
            licensePath = sourceFile.getAbsolutePath();
            mCutUri = Uri.fromFile(foutput);

            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("scale", true);
            // With return-data false, the crop delivers its result to EXTRA_OUTPUT rather than in
            // the reply's extras.
            intent.putExtra("return-data", false);
            if (imageuri != null) {
                intent.setDataAndType(imageuri, "image/*");
            }
            if (mCutUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
            }
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return intent;
    }

    /**
     * Prepares an empty output.png in the external cache dir and starts the camera writing there.
     * The result returns under PHONE_CAMERA, which hands the same file to the crop.
     */
    private void cameraPic() {
        //拍照图片保存在外部缓存目录下的 output.png
        File outputImage = new File(getExternalCacheDir(), "output.png");

        try {

            // Recreating the file empties any earlier photo before the camera writes the new one.
            if (outputImage.exists()) {

                outputImage.delete();

            }

            outputImage.createNewFile();

        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri imageUri;

        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, "lorvedor.tortaren.polybeautyapp.fileProvider", outputImage);

        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        //系统常量，启动系统相机的 Action
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定图片的输出地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        //返回拍照图片
        startActivityForResult(intent, PHONE_CAMERA);
    }


}
