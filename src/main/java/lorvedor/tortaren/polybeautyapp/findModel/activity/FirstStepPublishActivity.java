/*
 * Loads an order's project details (store, staff, tags, date and picture) using the "projectID"
 * extra, then collects three pictures before the next publishing step. Each picture is picked from
 * the gallery, shrunk and re-encoded as JPEG on a worker thread, then handed to mHandler on the
 * main thread, which uploads it with a progress overlay on its slot. typeImg records which of the
 * three slots was tapped and routes the picked picture and its upload to that slot, where the
 * returned URL and image id are stored. The next button posts the three URLs with the order id and
 * token, and on success opens PublishingExperienceActivity with the returned notesId. A login
 * failure opens LoginActivity with request code 1001, and coming back with a changed token fetches
 * the project again.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import com.blankj.utilcode.utils.ScreenUtils;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.tortaren.myapp.prefs.CommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.ProcessImageView;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.appview.tag.Tag;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.findModel.bean.ExperienceBean;
import lorvedor.tortaren.polybeautyapp.findModel.bean.ExperienceData;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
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

/**
 * 动态发布时候第一步页面
 */
public class FirstStepPublishActivity extends BaseActivity {

    @BindView(R.id.activity_firststeppublish_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_firststeppublish_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_firststeppublish_nextRelayout)
    RelativeLayout nextRelayout;
    @BindView(R.id.activity_firststeppublish_firstImg)
    ProcessImageView firstImg;
    @BindView(R.id.activity_firststeppublish_secondImg)
    ProcessImageView secondImg;
    @BindView(R.id.activity_firststeppublish_thirdImg)
    ProcessImageView thirdImg;
    @BindView(R.id.activity_firststeppublish_yearTxt)
    TextView yearTxt;
    @BindView(R.id.activity_firststeppublish_monthTxt)
    TextView monthTxt;
    @BindView(R.id.activity_firststeppublish_dayTxt)
    TextView dayTxt;
    @BindView(R.id.activity_firststeppublish_projectImg)
    ImageView projectImg;
    @BindView(R.id.activity_firststeppublish_projectNameTxt)
    TextView projectNameTxt;
    @BindView(R.id.activity_firststeppublish_occupationTxt)
    TextView occupationTxt;
    @BindView(R.id.activity_firststeppublish_projectStoreTxt)
    TextView projectStoreTxt;
    @BindView(R.id.activity_firststeppublish_horsortLinlayout)
    LinearLayout horsortLinlayout;

    @BindView(R.id.activity_firststeppublish_projectStoreLin)
    LinearLayout projectStoreLin;

    /**
     * headlayout and mProgressView form the inline loading overlay that setShowDialog and
     * setDissmisDialog toggle while the project details load.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    /**
     * projectID comes from the starting intent and is sent to the server as "orderId". typeImg
     * holds "1", "2" or "3" for the slot tapped last. It stays set after the pick, so the picked
     * result and its upload follow that slot.
     */
    private String projectID,typeImg;
    private DrawBitmapWithIntent drawWithIntent;//拍摄照片
    private File file;

    /**
     * Each successful upload sets the id in the same step as the matching URL field below.
     */
    private String firstImgId,secondImgId,thirdImgId;
    /**
     * Each field holds the URL returned for its slot. sendNextImgUrl needs all three to be
     * non-empty. An upload that returns no url stores "no", so that slot still counts as filled.
     */
    private String firstImgfile,secondImgfile,thirdImgfile;

    /**
     * Called before the project request. setDissmisDialog hides the overlay again in both onError
     * and onSuccess.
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
        return R.layout.activity_firststep_publish;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        drawWithIntent = new DrawBitmapWithIntent(this);
        //设置头布局高度
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast needs the header's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams headParam= (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headParam.setMargins(0,marginTop,0,0);
        headRelayout.setLayoutParams(headParam);
        if (getIntent()!=null){
            // If the extra is missing, projectID stays null and null is sent as orderId.
            projectID=getIntent().getStringExtra("projectID");
        }
        int mWindowWith = SmallFeatureUtils.getWindowWith();

        // Each picture slot is a square of 3/10 of the window width. For a width of 1080 that is
        // 324 px, so the three slots plus their 24 px left margins take 1044 px.
        LinearLayout.LayoutParams imgparam = new LinearLayout.LayoutParams(mWindowWith*3/10, mWindowWith*3/10);
        // One LayoutParams object is shared by all three slots, so a change to it affects each of
        // them.
        imgparam.setMargins(24,0,0,0);
        //这些图片是通用的
        firstImg.setLayoutParams(imgparam);
        secondImg.setLayoutParams(imgparam);
        thirdImg.setLayoutParams(imgparam);

        // The progress ring is hidden until a slot is tapped in processClick.
        firstImg.setShowProgress(false);
        secondImg.setShowProgress(false);
        secondImg.setShowProgress(false);
        //        项目图片
        RelativeLayout.LayoutParams imgparamproject = new RelativeLayout.LayoutParams(mWindowWith*5/24, mWindowWith*5/24);
        projectImg.setLayoutParams(imgparamproject);
    }

    @Override
    public void initListener() {
        // The activity itself is the listener for every clickable view, and processClick switches
        // on these same view ids.
        leftRelayout.setOnClickListener(this);
        nextRelayout.setOnClickListener(this);
        firstImg.setOnClickListener(this);
        secondImg.setOnClickListener(this);
        thirdImg.setOnClickListener(this);
        projectStoreLin.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The overlay goes up first, so it covers the screen until the request below finishes.
        setShowDialog();
        getprobjectlist();
    }

    /**
     * 项目详情信息
     */
    private void getprobjectlist() {
        // Fetches the project details for projectID with the inherited token. The request runs
        // again after a successful re-login.
        Logger.d("projectID-->?" + projectID);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", projectID);
        params.put("token", token);

        // tag(this) tags the request with this activity, which lets OkGo cancel it by tag.
        OkGo.<String>post(HttpUtils.experienceUrl)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(FirstStepPublishActivity.this) {
                    @Override
                    public void onError(Response<String> response) {
                        // The dialog callback's own error handling runs first, then the inline
                        // overlay is hidden.
                        super.onError(response);
                        setDissmisDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        setDissmisDialog();
                        String jsonStr = response.body();
                        Logger.d(jsonStr);
                        Logger.json(jsonStr);
                        try {
                            JSONObject object = new JSONObject(jsonStr);
                            // optString returns "" when "state" is missing, so neither branch runs
                            // and the screen stays empty. Malformed JSON is caught below.
                            String stateStr = object.optString("state");
                            if (stateStr.equals("200")) {
                                // The body is parsed twice: org.json reads the state, and fastjson
                                // maps the full body to ExperienceBean only when the state is
                                // "200".
                                ExperienceBean experienceBean = JSON.parseObject(jsonStr, ExperienceBean.class);
                                if (experienceBean != null) {
                                    ExperienceData data = experienceBean.getData();
                                    if (data != null) {
                                        setValue(data);
                                    }
                                }
                            }else if (stateStr.equals("-1")){
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent=new Intent();
                                intent.putExtra("loginType","");
                                intent.setClass(FirstStepPublishActivity.this, LoginActivity.class);
                                // The result comes back in onActivityResult under 1001, where a
                                // changed token fetches the project again.
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 设置信息
     * @param data
     */
    private void setValue(ExperienceData data) {
        String staff01 = data.getStaff01();
        String staff02 = data.getStaff02();

        // Empty staff names become "", so the joined text is never "null". With both names empty
        // it is a single space.
        staff01=TextUtils.isEmpty(staff01)?"":staff01;
        staff02=TextUtils.isEmpty(staff02)?"":staff02;
        String staff=staff01+" "+staff02;

        String showName = data.getShowName();//门店名称

        String projectName =data.getProjectName();
        String createtime=data.getCreatetime();
        String pic = data.getPic();
        // An empty picture becomes "no" rather than an empty string. experience_icon is passed to
        // GlideUtils as both its placeholder and its error image.
        String picUrl=TextUtils.isEmpty(pic)?"no":pic;

        // Empty values fall back to the fixed labels shown here.
        projectName=TextUtils.isEmpty(projectName)?"项目":projectName;
        showName=TextUtils.isEmpty(showName)?"门店":showName;
        projectStoreTxt.setText(showName);

        List<Tag> tags = new ArrayList<>();
        tags.clear();
        List<String> tag = data.getTag();

        for (int i = 0; tag != null && i < tag.size(); i++) {
            String s = tag.get(i);
            Tag tagbean = new Tag();
            tagbean.setId(i);
            tagbean.setChecked(true);
            tagbean.setTitle(s);
            if (tags.size()<4){
                tags.add(tagbean);
            }
        }
//        设置项目分类标签
        horsortLinlayout.removeAllViews();
        if (tag!=null){
            for (int i = 0; i < tag.size(); i++) {
                String s = tag.get(i);
                // One chip is inflated per tag, with no parent, and added in list order.
                View view= LayoutInflater.from(this).inflate(R.layout.allsort_project_itemlayout,null);

                TextView projectNameTxtLayout= (TextView) view.findViewById(R.id.allsort_projectitem_projectNameTxt);
                projectNameTxtLayout.setText(s);
                horsortLinlayout.addView(view);
            }
        }

//        设置项目时间
        long time = SmallFeatureUtils.getStringToDate(createtime, "yyyy·MM·dd");//创建时间到1970年的秒数
        time=time*1000;
        int year = TimeUtil.getYearByTimeStamp(time);
        int month = TimeUtil.getMonthByTimeStamp(time);
        int day = TimeUtil.getDayByTimeStamp(time);
        yearTxt.setText(String.valueOf(year));
        // Year, month and day are shown exactly as TimeUtil returns them.
        monthTxt.setText(String.valueOf(month));
        dayTxt.setText(String.valueOf(day));
//        设置项目名称
        projectNameTxt.setText(projectName);
//        设置项目职业相关
        occupationTxt.setText(staff);
//      设置图片
        GlideUtils.loadImgUtils(this,picUrl,projectImg,R.drawable.experience_icon,R.drawable.experience_icon);
    }



    @Override
    public void processClick(View v) {
        // Back, next, the three picture slots and the store row are the clickable ids. The store
        // row has no case, so tapping it does nothing.
        switch (v.getId()){
            case R.id.activity_firststeppublish_leftRelayout://返回
                // AppManager finishes this activity.
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_firststeppublish_nextRelayout://下一步
                sendNextImgUrl();
                break;
            case R.id.activity_firststeppublish_firstImg:
                // The slot is recorded before the picker opens so that the result under 2000 is
                // routed to it. Its ring is reset to 0 and shown while the picker is open.
                // openPhoto is called in single-selection mode.
                typeImg="1";
                firstImg.setProgress(0);
                firstImg.setShowProgress(true);
                ImageSelectorUtils.openPhoto(this, 2000, true, 0);
                break;
            case R.id.activity_firststeppublish_secondImg:
                typeImg="2";
                secondImg.setProgress(0);
                secondImg.setShowProgress(true);
                ImageSelectorUtils.openPhoto(this, 2000, true, 0);
                break;
            case R.id.activity_firststeppublish_thirdImg:
                typeImg="3";
                thirdImg.setProgress(0);
                thirdImg.setShowProgress(true);
                ImageSelectorUtils.openPhoto(this, 2000, true, 0);
                break;

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 reopens the gallery picker once permission is granted. Otherwise it only
        // shows a toast.
        switch (requestCode) {
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImageSelectorUtils.openPhoto(this, 2000, true, 0);
                } else {
                    SmallFeatureUtils.Toast("要打开权限才可以使用");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the slots in order and reports only the first empty one. Nothing is sent until all
     * three URLs are set.
     */
    private void sendNextImgUrl() {
        Logger.d("token"+(TextUtils.isEmpty(token)?"":"***"));
        if (TextUtils.isEmpty(firstImgfile)){
            SmallFeatureUtils.Toast("请上传第一张图片");
        }else if (TextUtils.isEmpty(secondImgfile)){
            SmallFeatureUtils.Toast("请上传第二张图片");
        }else if (TextUtils.isEmpty(thirdImgfile)){
            SmallFeatureUtils.Toast("请上传第三张图片");
        }else {
            Map<String, String> params = new HashMap<>();

            params.put("token", token);
            params.put("orderId", projectID);
            //把三张图片的id拼接起来
            String picIdsStr=firstImgId+","+secondImgId+","+thirdImgId;
            // The server receives the three uploaded URLs, not the image ids.
            params.put("img01",firstImgfile);
            params.put("img02",secondImgfile);
            params.put("img03",thirdImgfile);

            OkGo.<String>post(HttpUtils.nextreleaseUrl)
                    .tag(this)
                    .params(params)
                    .execute(new StringDialogCallback(FirstStepPublishActivity.this)  {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String jsonStr=response.body();
                            Logger.d("jsonStr---->"+jsonStr);
                            Logger.json(jsonStr);
                            try {
                                JSONObject object=new JSONObject(jsonStr);
                                String stateStr=object.optString("state");
                                if (stateStr.equals("200")){
                                    // getJSONObject throws when "data" is missing. The exception
                                    // is caught below, so nothing opens.
                                    JSONObject data=object.getJSONObject("data");
                                    if (data!=null){
                                        String notesId=data.optString("notesId");

                                        Intent intent = new Intent();
                                        intent.putExtra("notesId",notesId);//笔记ID
                                        intent.putExtra("projectID",projectID);
                                        // This activity is not finished here, so pressing back in
                                        // the next step returns to it with the pictures still set.
                                        intent.setClass(FirstStepPublishActivity.this,PublishingExperienceActivity.class);
                                        FirstStepPublishActivity.this.startActivity(intent);

                                    }
                                }else if(stateStr.equals("-1")){
                                    SmallFeatureUtils.Toast("请重新登录");
                                    Intent intent=new Intent();
                                    intent.setClass(FirstStepPublishActivity.this, LoginActivity.class);
                                    // A "-1" state sends the user to log in again. The login
                                    // result is handled under 1001.
                                    FirstStepPublishActivity.this.startActivityForResult(intent,1001);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }
    }

    /**
     * 上传图片文件
     */
    private void upLoadImglst(File imgfile, final int fileType) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);

        // The file is sent both as the upload body and as the "file" form field, together with the
        // token.
        OkGo.<String>post(HttpUtils.danfileaddUrl)
                .tag(this)
                .upFile(imgfile, null)
                .params("file", imgfile)
                .params("token", token)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonStr = response.body();
                        Logger.json(jsonStr);
                        try {
                            JSONObject object = new JSONObject(jsonStr);
                            String state = object.optString("state");
                            // Any state other than "200" is treated as a login failure, unlike the
                            // other two requests, which check for "-1".
                            if (state.equals("200")) {//正确
                                JSONObject data = object.optJSONObject("data");
                                if (data != null) {
                                    String url = data.optString("url");
                                    // getString throws when img_id is missing. The catch below
                                    // then leaves the slot's URL and id unchanged.
                                    String imgId = data.getString("img_id");
                                    url = TextUtils.isEmpty(url) ? "no" : url;
                                    // A fileType outside 1 to 3 matches no case, so the response
                                    // is dropped.
                                    switch (fileType){
                                        case 1:
                                            firstImgId=imgId;
                                            firstImgfile=url;
                                            GlideUtils.loadImgUtils(FirstStepPublishActivity.this, url, firstImg, R.drawable.addprojecticon, R.drawable.addprojecticon);
                                            break;
                                        case 2:
                                            secondImgId=imgId;
                                            secondImgfile=url;
                                            GlideUtils.loadImgUtils(FirstStepPublishActivity.this, url, secondImg, R.drawable.addprojecticon, R.drawable.addprojecticon);
                                            break;
                                        case 3:
                                            thirdImgId=imgId;
                                            thirdImgfile=url;
                                            GlideUtils.loadImgUtils(FirstStepPublishActivity.this, url, thirdImg, R.drawable.addprojecticon, R.drawable.addprojecticon);
                                            break;
                                    }
                                }
                            } else {
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.setClass(FirstStepPublishActivity.this, LoginActivity.class);
                                FirstStepPublishActivity.this.startActivityForResult(intent, 1001);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A body containing "html" is taken as an upload failure, which is the
                            // only case that shows a toast. Other parse errors are only logged.
                            if (jsonStr.contains("html")) {
                                SmallFeatureUtils.Toast("上传失败");
                            }
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        // The percentage is worked out in float before the cast. For example,
                        // 512000 of 1024000 bytes gives 0.5 × 100 = 50.
                        int pro = (int) (progress.currentSize / (float) progress.totalSize * 100);
                        switch (fileType){
                            case 1:
                                firstImg.setProgress(pro);
                                // The ring is hidden only when the value reaches exactly 100.
                                if (pro==100){
                                    firstImg.setShowProgress(false);
                                }
                                break;
                            case 2:
                                secondImg.setProgress(pro);
                                if (pro==100){
                                    secondImg.setShowProgress(false);
                                }
                                break;
                            case 3:
                                thirdImg.setProgress(pro);
                                if (pro==100){
                                    thirdImg.setShowProgress(false);
                                }
                                break;
                        }
                    }
                });
    }


    /**
     * The Handler is created with the activity on the main thread, so handleMessage runs there. It
     * receives the path posted by the worker thread in onActivityResult.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final String imagePath = (String) msg.obj;
            File file = new File(imagePath);
            // typeImg is read when the message arrives, not when the picture was picked. An empty
            // typeImg uploads nothing.
            if (!TextUtils.isEmpty(typeImg)){
                switch (typeImg){
                    case "1":
                        upLoadImglst(file,1);
                        break;
                    case "2":
                        upLoadImglst(file,2);
                        break;
                    case "3":
                        upLoadImglst(file,3);
                        break;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    final Intent intent) {
        File sdDir = Environment.getExternalStorageDirectory();
        File file = new File(sdDir, DrawBitmapWithIntent.fileName);

        if (file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Logger.d("imagePath--->" + file.getPath());
        switch (requestCode) {
            case 1001:
                // Coming back from LoginActivity with a new token, the token is reread from
                // preferences and the project data is fetched again. A cancelled login leaves the
                // token unchanged and fetches nothing.
                if (!TextUtils.equals(token, preferenceUtil.getString("token"))) {
                    token = preferenceUtil.getString("token");
                    getprobjectlist();
                }
                break;
            case 2000:
                /**相册图片*/
                if (intent != null) {

                    // Decoding and re-encoding the picture run off the main thread. The upload
                    // starts later through mHandler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<String> mList = intent.getStringArrayListExtra("select_result");
                            if (mList != null) {
                                // The screen size bounds the decoded bitmap, so a large photo is
                                // shrunk before it is uploaded.
                                int mScreenWidth = ScreenUtils.getScreenWidth();
                                int mScreenHeight = ScreenUtils.getScreenHeight();

                                if (mList.size() > 0) {
                                    // Only the first selected path is used.
                                    final String imagePath = mList.get(0);
                                    Bitmap bm = ImageUtils.getSmallBitmap(imagePath, mScreenWidth, mScreenHeight);
                                    // The new JPEG is named after the current time in
                                    // milliseconds.
                                    File filePic = CommonUtils.createFile(System
                                            .currentTimeMillis() + ".jpg");

                                    // The original path is the fallback. It is used when decoding
                                    // returns null, compression fails or an IOException occurs.
                                    String uploadPath = imagePath;
                                    BufferedOutputStream bos = null;
                                    try {
                                        bos = new BufferedOutputStream(
                                                new FileOutputStream(filePic));
                                        // JPEG quality 100. uploadPath switches to the new file
                                        // only after a successful compress and flush.
                                        if (bm != null && bm.compress(Bitmap.CompressFormat.JPEG, 100,
                                                bos)) {
                                            bos.flush();
                                            uploadPath = filePic.getPath();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        try {
                                            // The stream is closed in finally whether or not
                                            // compression succeeded.
                                            if (bos != null) {
                                                bos.close();
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // The chosen path goes back to the main thread as msg.obj.
                                    Message msg = mHandler.obtainMessage();
                                    msg.obj = uploadPath;
                                    mHandler.sendMessage(msg);
                                }
                            }
                        }
                    }).start();

                } else {
                    // When the picker is cancelled, the ring shown by processClick is hidden for
                    // the slot that was tapped.
                    if (!TextUtils.isEmpty(typeImg)){
                        switch (typeImg){
                            case "1":
                                firstImg.setShowProgress(false);
                                break;
                            case "2":
                                secondImg.setShowProgress(false);
                                break;
                            case "3":
                                thirdImg.setShowProgress(false);
                                break;
                        }
                    }
                }

                break;

            default:
                break;
        }
    }

}
