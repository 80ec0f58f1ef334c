/*
 * Lets the user write and publish a day entry about an ordered project. onCreate reads the token
 * and intent extras, then posts the order id; setValue renders the reply into the header, the tag
 * row and a list of days counted from the creation date. A picked image is compressed on a worker
 * thread and handed through mHandler to the main thread, where it is uploaded; the returned url
 * goes into both tustringImgs and the rich text editor. The date dialog writes after_days, and
 * publishing posts the editor content as HTML together with after_days, notesId, the class id and
 * the joined image urls.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ScreenUtils;
import com.bumptech.glide.util.Util;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.tortaren.myapp.adapter2.BaseRecyclerAdapter;
import com.tortaren.myapp.prefs.CommonUtils;
import com.tortaren.myapp.prefs.PreferencesHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.sendtion.xrichtext.RichTextEditor;
import com.zhy.autolayout.AutoLayoutActivity;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.findModel.adapter.SelectProjectTimeAdapter;
import lorvedor.tortaren.polybeautyapp.findModel.bean.ExperienceBean;
import lorvedor.tortaren.polybeautyapp.findModel.bean.ExperienceData;
import lorvedor.tortaren.polybeautyapp.findModel.bean.SelectProjectTime;
import lorvedor.tortaren.polybeautyapp.homeModel.utils.SoftKeyBoardListener;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.myModel.utilspackage.DrawBitmapWithIntent;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.ImageUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.TimeUtil;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishingExperienceActivity extends AutoLayoutActivity implements View.OnClickListener {

    @BindView(R.id.activity_publish_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_publish_headlayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_publish_projectImg)
    ImageView projectImg;
    @BindView(R.id.activity_publish_projectNameTxt)
    TextView projectNameTxt;
    @BindView(R.id.activity_publish_sortTxt)
    TextView sortTxt;
    @BindView(R.id.activity_publish_horsortLinlayout)
    LinearLayout horsortLinlayout;
    @BindView(R.id.activity_publish_selectTimeTxt)
    TextView selectTimeTxt;
    @BindView(R.id.activity_publish_dragImg)
    ImageView dragImg;
    @BindView(R.id.activity_publish_richTextEditor)
    RichTextEditor richTextEditor;
    @BindView(R.id.activity_publish_publishRelayout)
    RelativeLayout publishRelayout;
    @BindView(R.id.activity_publish_bottomLin)
    LinearLayout bottomLin;
    @BindView(R.id.activity_publish_parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.activity_publish_selectTimeLin)
    LinearLayout selectTimeLin;
    @BindView(R.id.activity_publish_yearTxt)
    TextView yearTxt;
    @BindView(R.id.activity_publish_monthTxt)
    TextView monthTxt;
    @BindView(R.id.activity_publish_dayTxt)
    TextView dayTxt;
    @BindView(R.id.activity_publish_sortLin)
    LinearLayout sortLin;
    private boolean iseditorshow = false;

    /**
     * Read from preferences in onCreate and again at the start of every onActivityResult, so a
     * login screen returning here refreshes it before the next request.
     */
    private String token;

    private LinearLayoutManager verlinlayout;
    private SelectProjectTimeAdapter projectTimeAdapter;

    /**
     * Rows for the date dialog, one per day from the creation date through today. The list is
     * created once in initViews and refilled in place by setValue.
     */
    private List<SelectProjectTime> mDateLst;

    private DrawBitmapWithIntent drawWithIntent;

    /**
     * Taken from the "projectID" extra and sent as "orderId" when the order is fetched.
     */
    private String projectID;
    /**
     * Taken from the "notesId" extra and sent back unchanged as "notesId" on publish.
     */
    private String gainsId;
    protected PreferencesHelper preferenceUtil;
    private Dialog myDialog;
    private LinearLayout dialoglinlayout;
    private RecyclerView mRecycleview;
    private EditText inputEdittex;

    /**
     * Each successful upload appends "url,", so the buffer always ends with a comma once it is
     * non-empty; finishRelease strips that comma before sending.
     */
    private StringBuilder tustringImgs;
    /**
     * Set to the first entry of p_class. It stays null until a response with at least two class
     * entries arrives, so publishing earlier sends a null "notesClassId".
     */
    private String sortID;
    /**
     * Day number sent as "after_days". It starts at "1" and is changed when a row is picked in the
     * date dialog (to its position + 1) or when setValue sets it to the day shown in the header.
     */
    private String after_days="1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews must run before initData, because the fetch callback writes into the bound
        // views, mDateLst and projectTimeAdapter, which initViews creates. initListener also
        // depends on ButterKnife having bound the views.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        AppManager.getAppManager().addActivity(this);
        preferenceUtil = new PreferencesHelper(this);
        token = preferenceUtil.getString("token");
        initViews();
        initListener();
        initData();
    }

    public void initData() {
        getprobjectlist();
    }

    /**
     * Posts orderId and token. State "200" parses the same body again with fastjson into
     * ExperienceBean and renders its data. State "-1" shows a toast and opens LoginActivity for
     * request 1001, and onActivityResult refetches when that screen returns a result intent. Any
     * other state is ignored, and a JSONException is only printed.
     */
    private void getprobjectlist() {
        Map<String, String> param = new HashMap<>();
        param.put("orderId", projectID);
        param.put("token", token);

        OkGo.<String>post(HttpUtils.experienceUrl)
                .tag(this)
                .params(param)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonStr = response.body();
                        Logger.json(jsonStr);
                        try {
                            JSONObject root = new JSONObject(jsonStr);
                            // optString yields an empty string when "state" is absent, so such a
                            // body matches neither branch and nothing happens.
                            String state = root.optString("state");
                            if (state.equals("200")) {
                                ExperienceBean experienceBean = JSON.parseObject(jsonStr, ExperienceBean.class);
                                if (experienceBean != null) {
                                    ExperienceData data = experienceBean.getData();
                                    if (data != null) {
                                        setValue(data);
                                    }
                                }

                            } else if (state.equals("-1")) {

                                SmallFeatureUtils.Toast("请重新登录");

                                Intent in = new Intent();
                                in.setClass(PublishingExperienceActivity.this, LoginActivity.class);

                                startActivityForResult(in, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String imgLst = (String) msg.obj;
            File file =new File(imgLst);
            upLoadImglst(file);
        }
    };


    private void setValue(ExperienceData data) {

        String date01 = data.getStaff01();

        String date02 = data.getStaff02();

        String docName = date01 + " " + date02;

        String staffID = data.getShowName();

        String projectName = data.getProjectName();
        String createtime = data.getCreatetime();
        String url = data.getPic();
        List<String> p_class = data.getP_class();

        // p_class is read as a pair: index 0 is kept as the class id and index 1 is shown. With
        // fewer than two entries, sortID and sortTxt keep their earlier values.
        if (p_class!=null&&p_class.size()>=2){
            sortID=p_class.get(0);
            String s = p_class.get(1);
            sortTxt.setText(s);
        }


        // An empty url is replaced with "no" so that GlideUtils receives a non-empty string; both
        // drawable arguments are projecticon.
        if (TextUtils.isEmpty(url)) {
            url = "no";
        }

        if (TextUtils.isEmpty(projectName)) {
            projectName = "项目";
        }
        projectNameTxt.setText(projectName);
        // The image load is skipped when this runs off the main thread.
        if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(this, url, projectImg, R.drawable.projecticon, R.drawable.projecticon);
        }

        List<String> tags = data.getTag();

        // The tag row is cleared first, so a reload after re-login does not show the tags twice.
        horsortLinlayout.removeAllViews();

        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                String dataString = tags.get(i);
                View items = LayoutInflater.from(this).inflate(R.layout.allsort_project_itemlayout, null);
                TextView textView = (TextView) items.findViewById(R.id.allsort_projectitem_projectNameTxt);
                textView.setText(dataString);
                horsortLinlayout.addView(items);
            }
        }


        //获取描述时间
        long createTimel = SmallFeatureUtils.getStringToDate(createtime, "yyyy·MM·dd") * 1000L;

        int chartYear = TimeUtil.getYearByTimeStamp(createTimel);
        int monthByTimeStamp = TimeUtil.getMonthByTimeStamp(createTimel);
        int dayByTimeStamp = TimeUtil.getDayByTimeStamp(createTimel);


        yearTxt.setText(String.valueOf(chartYear));
        monthTxt.setText(String.valueOf(monthByTimeStamp));
        dayTxt.setText(String.valueOf(dayByTimeStamp));


        // Both values are in seconds, and integer division truncates. For example, if the parsed
        // date lies 216000 s (2.5 days) before now, afterday is 216000 and afterDays is 2.
        long currentDate = System.currentTimeMillis() / 1000;
        long DayTime = createTimel / 1000;
        long afterday = currentDate - DayTime;
        long afterDays = afterday / 86400;

        // The zero case sets after_days to 1. Otherwise the header shows afterDays as it is
        // (day 3 shows "第 3 天") and after_days is set to the same number, while the list below
        // numbers its rows from 1.
        if (afterDays == 0) {
            selectTimeTxt.setText("第一天");
            after_days = String.valueOf(1);
        } else {
            selectTimeTxt.setText("第 " + afterDays + " 天");
            after_days = String.valueOf(afterDays);
        }


        List<SelectProjectTime> tempDataLst = new ArrayList<>();

        // The loop runs afterDays + 1 times, one row per day from the creation day through today.
        // For afterDays = 2 the rows read "第一天", "第 2 天" and "第 3 天". A negative afterDays, from a
        // creation date in the future, gives no rows.
        for (int i = 0; i < afterDays + 1; i++) {

            SelectProjectTime projectTime = new SelectProjectTime();
            String selectYear;
            String selectMonth;
            String selectDay;

            // Row 0 reuses the date parts already computed for the header. Every later row adds i
            // days, in seconds, to the creation time.
            if (i == 0) {
                projectTime.setDays("第一天");

                selectYear = String.valueOf(chartYear);
                selectMonth = String.valueOf(monthByTimeStamp);
                selectDay = String.valueOf(dayByTimeStamp);

                // Month and day are zero-padded to two digits, so 3 becomes "03"; the year is
                // never padded.
                if (monthByTimeStamp < 10) {
                    selectMonth = "0" + monthByTimeStamp;
                }
                if (dayByTimeStamp < 10) {
                    selectDay = "0" + dayByTimeStamp;
                }

                projectTime.setYear(String.valueOf(selectYear));
                projectTime.setMonth(selectMonth);
                projectTime.setDay(selectDay);
            } else {

                // DayTime is a long, so the sum is computed as a long. For i = 2 it adds 172800 s,
                // and the product is then converted back to milliseconds for TimeUtil.
                long theDay = (DayTime + 86400 * i) * 1000;
                int theYear = TimeUtil.getYearByTimeStamp(theDay);
                int theMon = TimeUtil.getMonthByTimeStamp(theDay);
                int theDay1 = TimeUtil.getDayByTimeStamp(theDay);

                selectYear = String.valueOf(theYear);
                selectMonth = String.valueOf(theMon);
                selectDay = String.valueOf(theDay1);

                if (theMon < 10) {
                    selectMonth = "0" + theMon;
                }
                if (theDay1 < 10) {
                    selectDay = "0" + theDay1;
                }

                projectTime.setDays("第 " + (i + 1) + " 天");


                projectTime.setYear(String.valueOf(selectYear));
                projectTime.setMonth(selectMonth);
                projectTime.setDay(selectDay);
            }


            tempDataLst.add(projectTime);
        }


        // Replaces whatever mDateLst already holds. The same list instance is passed to the
        // adapter.
        mDateLst.clear();
        mDateLst.addAll(tempDataLst);

        // The adapter is given the list now but is attached to a RecyclerView only when the date
        // dialog is built, so the rows are ready before the dialog first opens.
        projectTimeAdapter.setData(mDateLst);

        projectTimeAdapter.notifyDataSetChanged();

    }

    public int getLayoutId() {
        return R.layout.activity_publishing_experience;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        File out = Environment.getExternalStorageDirectory();
        File file = new File(out, DrawBitmapWithIntent.fileName);
        File parentFile = file.getParentFile();
        if (parentFile.exists()) {
            parentFile.mkdirs();
        }
        String picPath = file.getPath();

        token = preferenceUtil.getString("token");

        // A cancelled picker or a login screen that returns no intent ends here, with no reload
        // and no upload.
        if (data == null) {
            return;
        }

        // 1001 and 1002 reload the order. 2000 is the image picker opened from dragImg.
        switch (requestCode) {
            case 1001:
            case 1002:
                getprobjectlist();
                break;
            case 2000:
                // Decoding, compressing and writing the file run off the main thread. The
                // resulting path goes back through mHandler, because the upload callback changes
                // the editor views.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The picker delivers its choice as a String list under "select_result".
                        ArrayList<String> images = data.getStringArrayListExtra("select_result");
                        if (images != null) {
                            // The screen size is passed as the target bounds when the picked image
                            // is scaled down.
                            int width = ScreenUtils.getScreenWidth();
                            int height = ScreenUtils.getScreenHeight();
                            String path;
                            if (images.size() > 0) {
                                // only the first selected image is compressed and uploaded
                                path = images.get(0);
                                Bitmap compressBitmap = ImageUtils.getSmallBitmap(path, width, height);
                                // The file holds JPEG data written at quality 100.
                                File imgPath = CommonUtils.createSdFile(System.currentTimeMillis() + ".jpg");
                                // The stream is closed in finally whether or not the write failed;
                                // a close failure is only printed.
                                BufferedOutputStream os = null;
                                try {
                                    os = new BufferedOutputStream(new FileOutputStream(imgPath));
                                    compressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                                    os.flush();
                                    path = imgPath.getPath();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        if (os != null) {
                                            os.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The message carries the compressed copy, or the picked image's
                                // own path when it could not be written.
                                Message message = mHandler.obtainMessage();
                                message.obj = path;
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                }).start();

                break;
            default:
                break;
        }
    }

    /**
     * Uploads one file with the token. On state "200" it reads data.url and data.img_id and
     * inserts the image into the editor; state "-1" sends the user to login with request 1001,
     * just as the fetch does.
     */
    private void upLoadImglst(File path) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        File file = path;
        OkGo.<String>post(HttpUtils.danfileaddUrl).tag(this)
                .upFile(file, null)
                .params("file", file)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonStr = response.body();
                        Logger.json(jsonStr);


                        try {
                            JSONObject root = new JSONObject(jsonStr);
                            String state = root.optString("state");
                            if (state.equals("200")) {
                                JSONObject data = root.optJSONObject("data");
                                if (data != null) {
                                    String url = data.optString("url");
                                    // getString throws when "img_id" is missing. The catch below
                                    // then skips both the append to tustringImgs and the editor
                                    // insert.
                                    String img_id = data.getString("img_id");
                                    if (TextUtils.isEmpty(url)){
                                        url="no";
                                    }

                                    // The url is recorded before it goes into the editor, so
                                    // tustringImgs lists urls in upload order.
                                    tustringImgs.append(url);
                                    tustringImgs.append(",");

                                    // A blank text block is added at the editor's last index
                                    // before the image is inserted at the editor's measured width.
                                    richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex()," ");

                                    richTextEditor.insertImage(url,richTextEditor.getMeasuredWidth());
                                }

                            } else if (state.equals("-1")) {

                                SmallFeatureUtils.Toast("请重新登录");

                                Intent in = new Intent();
                                in.setClass(PublishingExperienceActivity.this, LoginActivity.class);
                                startActivityForResult(in, 1001);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (jsonStr.contains("html")){
                                SmallFeatureUtils.Toast("上传失败");
                            }
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);

                        int proProg = (int) (progress.currentSize / (float) progress.totalSize * 100);
                    }

                });
    }

    public void initViews() {
        // Binding must come first, since every @BindView field is used below. mDateLst and
        // tustringImgs are created only here and refilled later rather than replaced.
        ButterKnife.bind(this);
        drawWithIntent = new DrawBitmapWithIntent(this);

        bottomLin.setVisibility(View.VISIBLE);

        mDateLst = new ArrayList<>();
        tustringImgs = new StringBuilder();

        // projectImg is made square at 5/24 of the window width; for example, 1080 px gives 1080 *
        // 5 / 24 = 225 px per side.
        int windowWith = SmallFeatureUtils.getWindowWith();
        RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(windowWith * 5 / 24, windowWith * 5 / 24);
        projectImg.setLayoutParams(imgLayoutParams);

        projectTimeAdapter = new SelectProjectTimeAdapter(this);

        // A missing extra leaves projectID or gainsId null, and that null is then sent as orderId
        // or notesId.
        if (getIntent() != null) {
            projectID = getIntent().getStringExtra("projectID");
            gainsId = getIntent().getStringExtra("notesId");
        }

        // Both keyboard callbacks only log the keyboard height.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Logger.d("键盘显示 高度---height---->" + height);
            }

            @Override
            public void keyBoardHide(int height) {
                Logger.d("键盘隐藏 高度---height---->" + height);
            }
        });

    }

    public void initListener() {
        leftRelayout.setOnClickListener(this);
        dragImg.setOnClickListener(this);
        publishRelayout.setOnClickListener(this);
        sortLin.setOnClickListener(this);
        selectTimeLin.setOnClickListener(this);
        // The editor's input field is looked up after the listeners are set and is kept in
        // inputEdittex.
        inputEdittex = richTextEditor.getInputEditText();
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.activity_publish_leftRelayout:
                // Closing goes through AppManager, the same registry this activity joined in
                // onCreate.
                AppManager.getAppManager().finishActivity(PublishingExperienceActivity.this);

                break;
            case R.id.activity_publish_publishRelayout://发布

                // getEditData turns the editor into one HTML-like string, and finishRelease
                // decides whether it may be sent.
                String editData = getEditData();
                Logger.d("editorhtmlStr--->"+editData);


                finishRelease(editData);


                break;
            case R.id.activity_publish_selectTimeLin://选择日期

                showAlertDialog();

                break;
            case R.id.activity_publish_dragImg:

                // Request code 2000 is the one that onActivityResult handles by compressing and
                // uploading the first selected image.
                ImageSelectorUtils.openPhoto(PublishingExperienceActivity.this, 2000, true,0);

                break;
            default:
                break;
        }
    }

    /**
     * Two checks run before anything is sent: empty content shows a toast and stops, and content
     * without "<img src" shows a toast and stops. getEditData emits that marker for each image
     * block, so at least one image must be in the editor.
     */
    private void finishRelease(String content) {
        if (TextUtils.isEmpty(content)) {
            SmallFeatureUtils.Toast("请输入分享内容");

        } else {

            if (!content.contains("<img src")){
               SmallFeatureUtils.Toast("最少插入一张图片");
                return;
            }

            Map<String, String> param = new HashMap<>();
            param.put("token", token);
            param.put("after_days", after_days);
            param.put("notesId", gainsId);
            param.put("notesClassId", sortID);
            param.put("content", content);

            // drop the trailing comma
            String imgarry = tustringImgs.toString();
            // For "a,b," (length 4) the substring is "a,b". An empty buffer is sent as an empty
            // string.
            if (tustringImgs.length()>1){
                imgarry = tustringImgs.substring(0, tustringImgs.length()-1);
            }

            param.put("imgarry", imgarry);

            Logger.d("tustringImgs-->"+tustringImgs);

            OkGo.<String>post(HttpUtils.finishReleaseUrl)
                    .tag(this)
                    .params(param)
                    .execute(new StringDialogCallback(this) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String jsonStr = response.body();
                            Logger.d("jsonStr---->" + jsonStr);
                            Logger.json(jsonStr);

                            try {
                                JSONObject root = new JSONObject(jsonStr);
                                String state = root.optString("state");
                                if (state.equals("200")) {

                                    // On success MainActivity is started first. When data is
                                    // present, the same Intent then gets findID and state extras,
                                    // is pointed at ExperienceDetailsActivity and is started
                                    // second.
                                    Intent intent = new Intent();
                                    intent.setClass(PublishingExperienceActivity.this, MainActivity.class);

                                    startActivity(intent);

                                    JSONObject data = root.optJSONObject("data");

                                    if (data != null) {
                                        String findID = data.optString("notesDayId");
                                        String publishState = data.optString("state");
                                        intent.putExtra("findID",findID);
                                        intent.putExtra("state",publishState);
                                        intent.setClass(PublishingExperienceActivity.this, ExperienceDetailsActivity.class);
                                        startActivity(intent);
                                    }

                                } else if (state.equals("-1")) {

                                    SmallFeatureUtils.Toast("请重新登录");

                                    Intent in = new Intent();
                                    // The login screen opened from here gets an empty "loginType"
                                    // extra, which the other two login paths do not set.
                                    in.putExtra("loginType", "");
                                    in.setClass(PublishingExperienceActivity.this, LoginActivity.class);
                                    startActivityForResult(in, 1001);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                    });
        }
    }

    /**
     * A new Dialog is built on every tap, full screen width and anchored at the bottom. It shares
     * projectTimeAdapter, so it shows the rows from the latest setValue.
     */
    private void showAlertDialog() {

        myDialog = new Dialog(this, R.style.MyDialog);
        myDialog.setContentView(R.layout.publishing_selectusetime_dialoglayout);
        initDialogView(myDialog);

        Window window = myDialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        params.width = outMetrics.widthPixels;

        window.setWindowAnimations(R.style.my_dialog_style);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);

        myDialog.show();
    }

    /**
     * The dialog container is set to half the window height minus 10 px; for example, 1920 px
     * gives 950 px. The item click listener is set again on the shared adapter each time the
     * dialog opens.
     */
    private void initDialogView(final Dialog myDialog) {
        mRecycleview = (RecyclerView) myDialog.findViewById(R.id.publishing_selectusetime_myrecycleview);
        dialoglinlayout = (LinearLayout) myDialog.findViewById(R.id.publishing_selectusetime_dialoglinlayout);

        int windowHeight = SmallFeatureUtils.getWindowHeight();
        FrameLayout.LayoutParams newLinParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, windowHeight * 1 / 2 - 10);
        dialoglinlayout.setLayoutParams(newLinParams);

        verlinlayout = new LinearLayoutManager(PublishingExperienceActivity.this);
        verlinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verlinlayout);
        mRecycleview.setAdapter(projectTimeAdapter);

        projectTimeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                SelectProjectTime dataInfo = (SelectProjectTime) data;
                String days = dataInfo.getDays();
                String day = dataInfo.getDay();
                // The row position becomes the day number: row 0 ("第一天") sends 1, and the row at
                // position 2 ("第 3 天") sends 3. The header text takes the row's label.
                after_days=String.valueOf(position+1);
                selectTimeTxt.setText(days);
                if (myDialog != null && myDialog.isShowing()) {
                    myDialog.dismiss();

                }
            }
        });
    }


    /**
     * 获取EditText的内容数据
     */
    private String getEditData() {
        // Blocks are joined in editor order. A block's text is used when inputStr is non-null,
        // otherwise its image path is wrapped as <img src="path"/>. After an upload that path is
        // the server url passed to insertImage.
        List<RichTextEditor.EditData> editList = richTextEditor.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                content.append("<img src=\"").append(itemData.imagePath).append("\"/>");
            }
        }
        return content.toString();
    }

}
