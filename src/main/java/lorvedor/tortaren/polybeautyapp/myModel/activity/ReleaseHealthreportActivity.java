/*
 * Lets the user file a health checkup report. The user enters an institution and a report name,
 * picks the checkup date and time in a bottom dialog of five number pickers, and adds images
 * through a popup offering camera or album. On submit, the fields are checked, then the images are
 * uploaded one at a time through UploadImgUtils. Each returned URL is collected in multipleLst,
 * and once the last one arrives, the URLs are joined with commas and posted with the form fields
 * through OkGo. The picker listeners and the ok button share the select* fields, which become
 * selectTimeStr; the request parses that back into a timestamp.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.dialog.LoadingDialog;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.ImageAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.utilspackage.DrawBitmapWithIntent;
import lorvedor.tortaren.polybeautyapp.myModel.utilspackage.UploadImgUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's item click listener so a tap on any grid cell reopens the image
 * selector.
 */
public class ReleaseHealthreportActivity extends BaseActivity implements ImageAdapter.ImgViewItemClickListener {

    @BindView(R.id.activity_healthreport_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_healthreport_parentView)
    RelativeLayout parentView;
    @BindView(R.id.activity_healthreport_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_healthreport_addhealthyRelayout)
    RelativeLayout addhealthyRelayout;
    @BindView(R.id.activity_healthreport_mRecycleview)
    RecyclerView mRecycleview;

    @BindView(R.id.activity_healthreport_clearEdtxt)
    EditText clearEdtxt; //机构的EditText

    @BindView(R.id.activity_healthreport_reportNameEdtxt)
    EditText reportNameEdtxt; //报告名称的EditText

    @BindView(R.id.activity_healthreport_physicalTimeTxt)
    TextView physicalTimeTxt; //体检时间

    @BindView(R.id.activity_healthreport_physicalTimeLin)
    LinearLayout physicalTimeLin; //体检时间的线性布局

    /**
     * Fires the camera and album intents once the permission step has passed.
     */
    private DrawBitmapWithIntent drawWithIntent;
    private com.foamtrace.photopicker.ImageCaptureManager captureManager;
    private String sdcard;

    private PopupWindow mPopWindow = null;
    private LinearLayout ll_popup;
    public static Bitmap bimap;

    /**
     * Local image paths in upload order; the selector results are appended, and nothing in this
     * class removes entries.
     */
    private List<String> imgpathLst; // 选中的图片
    private ImageAdapter mAdapter;

    /**
     * Index of the first path uploaded; nothing in this class assigns it, so each upload chain
     * starts from index 0.
     */
    private int uploadImgPos = 0;
    /**
     * Server URLs in the order their uploads completed; cleared at the start of each submit so a
     * retry does not reuse old URLs.
     */
    private List<String> multipleLst = new ArrayList<>(); //上传多文件时服务器返回的url
    private LoadingDialog.Builder loadingDialog;
    /**
     * Number of images uploaded in the current submit, which is also the index of the next path to
     * upload.
     */
    private int picNum = 0; // 当前是第几张

    private String hospitalStr; // 输入的机构
    private String reportNameStr; // 输入的报告名称
    /**
     * Stays null until the dialog's ok button is pressed, and submit refuses to run while it is
     * empty.
     */
    private String selectTimeStr; // 选择的时间 yyyy-MM-dd HH:mm
    private TextView cancleTxt;
    private TextView okTxt;
    private NumberPicker selectyearNumpicker;  //选择年的对话
    /**
     * The select* fields hold the live picker values; initDilogView seeds them with the current
     * time, so confirming without scrolling gives the present moment.
     */
    private int selectmonth = 1;// 1月
    private int selectday = 1; // 选择天数
    private int selectyear = 1; // 选择年

    private int selecthour = 0; // 小时
    private int selectmintue = 0; // 分钟

    /**
     * Rebuilt on every selectTimeDialog call; ok and cancel dismiss it only when it is still
     * showing.
     */
    private Dialog alertDialog;



    @Override
    public int getLayoutId() {
        return R.layout.activity_release_healthreport;
    }

    /**
     * Binds the views, then sets up the status-bar offset, the three-column image grid, the source
     * popup and the loading dialog builder.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        drawWithIntent = new DrawBitmapWithIntent(this);
        sdcard = Environment.getExternalStorageDirectory() + File.separator + "keruishiphoto";
        /*********************适配系统状态栏************************/
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast assumes the header sits in a LinearLayout. Its top margin becomes the status
        // bar height so the header is not drawn under the bar.
        LinearLayout.LayoutParams headRelayoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headRelayoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headRelayoutParams);
        /*********************适配系统状态栏************************/


        imgpathLst = new ArrayList<>(9);
        mRecycleview.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter(this);
        mRecycleview.setAdapter(mAdapter);
        // Hands the adapter the still-empty list so the grid shows its initial state before any
        // image is chosen.
        mAdapter.refresh(imgpathLst);
        initPopwindow();

        loadingDialog = new LoadingDialog.Builder(ReleaseHealthreportActivity.this);
        // This title is later overwritten with "uploaded n/total" progress and then with the
        // server's msg.
        loadingDialog.setTitle("报告上传中...").setLoadImg(R.drawable.uploading_icon).setCanceledOnTouchOutside(false);



    }

    //初始化Popwindow
    public void initPopwindow() {

        // The popup content holds a camera, an album and a cancel button. A tap on its outer
        // parent also closes it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popupwindows, null);

        //获取屏幕宽度
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        // Spans the full screen width and wraps its height. The focusable flag lets the popup take
        // input focus while open.
        mPopWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        ll_popup = (LinearLayout) contentView.findViewById(R.id.ll_popup);
        RelativeLayout parent = (RelativeLayout) contentView.findViewById(R.id.parent);

        Button cameraBtn = (Button) contentView.findViewById(R.id.item_popupwindows_cameraBtn);
        Button photoFileBtn = (Button) contentView.findViewById(R.id.item_popupwindows_photoFileBtn);
        Button cancelBtn = (Button) contentView.findViewById(R.id.item_popupwindows_cancelBtn);

        //添加pop窗口关闭事件
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // 相机
        cameraBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On API 23 and up, this only requests storage and camera permissions with code 1;
                // the camera opens later in onRequestPermissionsResult. Older versions open the
                // camera at once. The popup closes in both cases.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                } else {
                    drawWithIntent.getBitmapFromCamera();
                }
                mPopWindow.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // 相册
        photoFileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On M and up, this requests storage with code 2. Below M, the selector opens
                // directly with code 1001 for the images still allowed: with 4 chosen, it offers
                // up to 5.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                } else {
                    ImageSelectorUtils.openPhoto(ReleaseHealthreportActivity.this, 1001, false, 9 - imgpathLst.size());
                }
                mPopWindow.dismiss();
                ll_popup.clearAnimation();
            }
        });

        //取消
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }




    @Override
    public void initListener() {
        // Clicks on these views, like the time dialog's ok and cancel, are dispatched by id in
        // processClick.
        leftRelayout.setOnClickListener(this);
        physicalTimeLin.setOnClickListener(this); // 体检时间
        addhealthyRelayout.setOnClickListener(this);
        // Grid cell taps arrive in imgItemClick.
        mAdapter.setItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.activity_healthreport_leftRelayout:
                // Returns RESULT_OK with an empty intent, the same as onBackPressed, so the caller
                // gets one result whichever way the screen is left.
                setResult(Activity.RESULT_OK, new Intent());
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_healthreport_addhealthyRelayout:
                // Checks run in order: institution, report name, time, then images. The first
                // empty one toasts and returns before any upload or dialog starts.
                hospitalStr = clearEdtxt.getText().toString().trim();
                if (TextUtils.isEmpty(hospitalStr)) {
                    SmallFeatureUtils.Toast("请输入体检机构");
                    return;
                }
                reportNameStr = reportNameEdtxt.getText().toString().trim();
                if (TextUtils.isEmpty(reportNameStr)) {
                    SmallFeatureUtils.Toast("请输入报告名称");
                    return;
                }
                if (TextUtils.isEmpty(selectTimeStr)) {
                    SmallFeatureUtils.Toast("请选择体检时间");
                    return;
                }

                if (imgpathLst == null || imgpathLst.size() <= 0) {
                    SmallFeatureUtils.Toast("请选择图片");
                    return;
                }
                // The loading dialog appears before the first upload and is closed only from the
                // report response handler.
                loadingDialog.create().show();
                doMuilityImg(imgpathLst);

                break;
            case R.id.activity_healthreport_physicalTimeLin:
                selectTimeDialog();
                break;
            case R.id.dialog_selecttime_cancleTxt: //取消按钮
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                break;
            case R.id.dialog_selecttime_okTxt:  // 确定按钮
                // Pads each part to two digits. Year Y, month 3, day 7, hour 9, minute 5 give
                // "Y-03-07 09:05". The year picker never goes below the current year minus 70, so
                // the year is left as it is.
                String year = selectyear < 10 ? "0" + selectyear : String.valueOf(selectyear);
                String month = selectmonth < 10 ? "0" + selectmonth : String.valueOf(selectmonth);
                String day = selectday < 10 ? "0" + selectday : String.valueOf(selectday);
                String hour = selecthour < 10 ? "0" + selecthour : String.valueOf(selecthour);
                String mintue = selectmintue < 10 ? "0" + selectmintue : String.valueOf(selectmintue);

                // This shape must match the "yyyy-MM-dd HH:mm" pattern that upLoadImglst parses
                // for the medical parameter.
                selectTimeStr = year + "-" + month + "-" + day + " " + hour + ":" + mintue;
                physicalTimeTxt.setText(selectTimeStr);
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                break;
        }
    }


    /**
     * 返回选中的图片数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests 2000 (grid tap) and 1001 (popup album) are handled the same way: the paths
        // under "select_result" are appended and the grid is refreshed. A null intent, such as a
        // cancelled selection, leaves the list unchanged. Other codes are ignored.
        Logger.d("requestCode-->" + requestCode);
        switch (requestCode) {
            case 2000: // 图片选择
                if (data != null) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    imgpathLst.addAll(images);
                    mAdapter.refresh(imgpathLst);
                }
                break;
            case 1001:
                if (data != null) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    imgpathLst.addAll(images);
                    mAdapter.refresh(imgpathLst);

                }
                break;
        }
    }



    /**
     * 动态权限处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 comes from the camera button and code 2 from the album button. Any denial shows a
        // toast asking the user to enable the permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Every requested permission, camera included, must be granted.
                if (allGranted(grantResults)) {
                    drawWithIntent.getBitmapFromCamera();
                } else {
                    SmallFeatureUtils.Toast("要打开权限才可以使用");
                }
                break;
            case 2:
                // Only the first entry, the write-storage result, is checked. If granted, the
                // album opens through drawWithIntent.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    drawWithIntent.getBitmapFromPhotoAlbum();
                } else {
                    SmallFeatureUtils.Toast("要打开权限才可以使用");
                }
                break;
            default:
                break;
        }

    }
    /**
     * An empty array, which Android returns when the request is interrupted, counts as denied, so
     * the camera opens only when every entry is granted.
     */
    private boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 上传数据
     */
    private void upLoadImglst() {


        // Tagging the request with this activity lets OkGo requests be looked up or cancelled by
        // that tag.
        PostRequest postRequest = OkGo.post(HttpUtils.getHealthyuploadUrl)
                .tag(this);
        //上传图片
        String picStr = "";
        // Joins the URLs with commas and no trailing comma: [a, b, c] gives "a,b,c", one URL gives
        // no comma at all, and an empty list gives "".
        if (multipleLst != null) {
            for (int i = 0; i < multipleLst.size(); i++) {
                if (i == multipleLst.size() - 1) {
                    picStr = picStr + multipleLst.get(i);
                } else {
                    picStr = picStr + multipleLst.get(i) + ",";
                }
            }
        }
        postRequest.params("file", picStr, new boolean[0]);
        postRequest.params("token", token, new boolean[0]); // token
        postRequest.params("hospital", hospitalStr, new boolean[0]); // 体检机构
        postRequest.params("report_name", reportNameStr, new boolean[0]); // 报告名称
        // Turns the confirmed time string back into a number with the same pattern the ok button
        // used, so the two formats must stay in step.
        postRequest.params("medical", String.valueOf(SmallFeatureUtils.getStringToDate(selectTimeStr, "yyyy-MM-dd HH:mm")), new boolean[0]); //体检时间
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String msg2 = response.body();
                Logger.json(msg2);
                try {
                    JSONObject jsonObject = new JSONObject(msg2);
                    String msg = jsonObject.optString("msg");
                    // Only state "200" counts as success. For any other state, or a body that is
                    // not JSON, the loading dialog closes and a toast is shown.
                    if (jsonObject.optString("state").equals("200")) {
                        // On success the dialog stays open with the server's msg as its title. The
                        // thread below closes it and finishes the screen.
                        loadingDialog.setTitle(msg);

                        /**
                         * 2秒钟后关闭dialog,退出当前页面
                         */
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(2000);
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    AppManager.getAppManager().finishActivity(ReleaseHealthreportActivity.this);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }).start();
                    } else {
                        // A non-"200" state closes the dialog and toasts the server msg, or
                        // "报告上传失败" when msg is empty. The screen stays open and the images are
                        // kept for another try.
                        loadingDialog.dismiss();
                        SmallFeatureUtils.Toast(TextUtils.isEmpty(msg) ? "报告上传失败" : msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    loadingDialog.dismiss();
                    SmallFeatureUtils.Toast("报告上传失败");
                }
            }

            // Only defers to the superclass; no progress is shown for this form request.
            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);

            }


        });
    }

    /**
     * 多图上传调用
     */
    private void doMuilityImg(List<String> pathLst) {
        //上传图片
        picNum = 0;
        // Resets the counter and URL list so each submit starts fresh, then starts the upload
        // chain at the first path. The total is taken from pathLst, which is the same list as
        // imgpathLst here.
        multipleLst.clear();
        upLoadOnlyImg(imgpathLst.get(uploadImgPos), pathLst.size());
    }




    //上传图片，每张完成后再上传下一张，全部完成后提交报告
    private void upLoadOnlyImg(String path, final int picSize) {
        // Uploads are chained, not parallel. Each callback records its URL, bumps picNum, and
        // starts the next path at index picNum. With 3 images: after the first, picNum is 1, index
        // 1 uploads and the title reads "已上传1/3"; after the third, picNum is 3 and the report is
        // posted.
        UploadImgUtils.getInstance().uploadSmallFile(path, new UploadImgUtils.FilePathUrlInterface() {
            @Override
            public void filePathUrl(String url) {
                multipleLst.add(url);
                picNum++;
                if (picNum < picSize) {
                    upLoadOnlyImg(imgpathLst.get(picNum), picSize);
                    loadingDialog.setTitle("已上传" + picNum + "/" + picSize);
                } else {
                    upLoadImglst();
                }
            }
        });
    }



    @Override
    public void imgItemClick(int pos) {
        // Every cell, whatever its position, reopens the selector with code 2000 for 9 minus the
        // chosen count. No permission request is made on this path.
        ImageSelectorUtils.openPhoto(this, 2000, false, 9 - imgpathLst.size());
    }


    @Override
    public void onBackPressed() {
        // Sets the same RESULT_OK as the back button in the header before the default back
        // handling finishes the activity.
        setResult(Activity.RESULT_OK, new Intent());
        super.onBackPressed();
    }

    /**
     * Reassigned from the new dialog every time initDilogView runs.
     */
    private NumberPicker selectmonthNumpicker;
    private NumberPicker selectdayNumpicker;
    private NumberPicker selecthourNumpicker; // 小时
    private NumberPicker selectminuteNumpicker; //分钟


    /**
     * 选择时间
     */
    public void selectTimeDialog() {
        SmallFeatureUtils.getWindowWith();
        // A new dialog is built on every call. initDilogView binds its pickers and resets the
        // select* fields to now, so an earlier unconfirmed scroll is lost.
        alertDialog = new Dialog(ReleaseHealthreportActivity.this);
        alertDialog.setContentView(R.layout.dialog_selecttime_releaselayout);
        alertDialog.setCancelable(true);
        Window window = alertDialog.getWindow();
        initDilogView(alertDialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full width with bottom gravity, so the dialog sits along the bottom edge like a sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        alertDialog.show();
    }


    /**
     * 初始化dialogView
     */
    private void initDilogView(Dialog view) {
        // Binds the dialog's widgets and seeds the pickers with the current date and time read
        // from TimeUtil.
        cancleTxt = (TextView) view.findViewById(R.id.dialog_selecttime_cancleTxt);
        okTxt = (TextView) view.findViewById(R.id.dialog_selecttime_okTxt);

        selectyearNumpicker = (NumberPicker) view.findViewById(R.id.dialog_selecttime_selectyearNumpicker);
        selectmonthNumpicker = (NumberPicker) view.findViewById(R.id.dialog_selecttime_selectmonthNumpicker);
        selectdayNumpicker = (NumberPicker) view.findViewById(R.id.dialog_selecttime_selectdayNumpicker);
        selecthourNumpicker = (NumberPicker) view.findViewById(R.id.dialog_selecttime_selecthourNumpicker);
        selectminuteNumpicker = (NumberPicker) view.findViewById(R.id.dialog_selecttime_selectminuteNumpicker);


        int year = TimeUtil.getYearByTimeStamp(System.currentTimeMillis());
        int month = TimeUtil.getMonthByTimeStamp(System.currentTimeMillis());
        int day = TimeUtil.getDayByTimeStamp(System.currentTimeMillis());
        int houe = TimeUtil.getHourByTimeStamp(System.currentTimeMillis()); //小时
        int minute = TimeUtil.getMinuteByTimeStamp(System.currentTimeMillis()); //分钟
        // Allows years from 70 years back up to the current year, so a future year cannot be
        // picked.
        selectyearNumpicker.setMaxValue(year);
        selectyearNumpicker.setMinValue(year - 70);
        selectyearNumpicker.setValue(year);
        selectyearNumpicker.setFocusable(true);
        selectyearNumpicker.setFocusableInTouchMode(true);
        selectyearNumpicker.setOnValueChangedListener(yearChangedListener);

        selectmonthNumpicker.setMaxValue(12);
        selectmonthNumpicker.setMinValue(1);
        selectmonthNumpicker.setValue(month);
        selectmonthNumpicker.setFocusable(true);
        selectmonthNumpicker.setFocusableInTouchMode(true);
        selectmonthNumpicker.setOnValueChangedListener(monthChangedListener);


        selectdayNumpicker.setMinValue(1);
        // The day range starts at 31 whatever the current month, and is narrowed only when the
        // month picker moves.
        selectdayNumpicker.setMaxValue(31);
        selectdayNumpicker.setValue(day);
        selectdayNumpicker.setFocusable(true);
        selectdayNumpicker.setFocusableInTouchMode(true);
        selectdayNumpicker.setOnValueChangedListener(dayChangedListener);

        selecthourNumpicker.setMinValue(0);
        selecthourNumpicker.setMaxValue(23);
        selecthourNumpicker.setValue(houe);
        selecthourNumpicker.setFocusable(true);
        selecthourNumpicker.setFocusableInTouchMode(true);
        selecthourNumpicker.setOnValueChangedListener(hourChangedListener);

        selectminuteNumpicker.setMinValue(0);
        selectminuteNumpicker.setMaxValue(59);
        selectminuteNumpicker.setValue(minute);
        selectminuteNumpicker.setFocusable(true);
        selectminuteNumpicker.setFocusableInTouchMode(true);
        selectminuteNumpicker.setOnValueChangedListener(minuteChangedListener);

        // Routes ok and cancel to processClick, where ok formats selectTimeStr and cancel just
        // closes the dialog.
        okTxt.setOnClickListener(this);
        cancleTxt.setOnClickListener(this);

        // Seeds the shared fields with the values shown, so pressing ok at once confirms the
        // current time.
        selectmonth = month;
        selectday = day;
        selectyear = year;
        selecthour = houe;
        selectmintue = minute;

    }

    /**
     * Stores the day the user scrolled to; processClick reads it when ok is pressed.
     */
    private NumberPicker.OnValueChangeListener dayChangedListener = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            selectday = selectdayNumpicker.getValue();
            Logger.d("天数--->" + String.valueOf(selectday));
        }
    };

    // 按所选月份调整天数上限
    private NumberPicker.OnValueChangeListener monthChangedListener = new NumberPicker.OnValueChangeListener() {
        // Sets the day limit for the new month; February always gets 29, whatever the year. A
        // lower limit makes the picker clamp its value without calling the day listener, so
        // selectday is re-read below. With day 31, moving to April gives 30.
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            selectmonth = selectmonthNumpicker.getValue();
            switch (selectmonth) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    selectdayNumpicker.setMaxValue(31);
                    break;
                case 2:
                    selectdayNumpicker.setMaxValue(29);
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    selectdayNumpicker.setMaxValue(30);
                    break;
            }
            selectday = selectdayNumpicker.getValue();
        }
    };

    /**
     * Stores the chosen year; a year change does not touch the day range.
     */
    private NumberPicker.OnValueChangeListener yearChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker numberPicker, int i, int i1) {
            selectyear = numberPicker.getValue();
            Logger.d("selectyear--->" + selectyear);
        }
    };


    /**
     * Stores the chosen hour, 0 to 23, for the ok button.
     */
    private NumberPicker.OnValueChangeListener hourChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker numberPicker, int i, int i1) {
            selecthour = numberPicker.getValue();
            Logger.d("selecthour--->" + selecthour);
        }
    };

    /**
     * Stores the chosen minute, 0 to 59, for the ok button.
     */
    private NumberPicker.OnValueChangeListener minuteChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker numberPicker, int i, int i1) {
            selectmintue = numberPicker.getValue();
            Logger.d("selectmintue--->" + selectmintue);
        }
    };


}
