/*
 * Runs the screen shown before a live broadcast starts. It displays the theme and start time
 * passed in the launching intent, asks for camera and microphone permission, and shows a camera
 * preview on a SurfaceView. The preview's camera is opened and released by the SurfaceHolder
 * callbacks, and the switch buttons swap between front and back cameras. The camera, holder and
 * the cameraPosition/faceBl pair are shared by these paths. The begin button posts the session
 * token to the start-live endpoint; a usable reply is copied to both an intent bundle and
 * preferences, LiveCameraActivity is opened, and this screen's camera is released.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.StartLiveBean;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.StartLiveData;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarUtil;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开始直播界面
 */
public class StartLiveActivity extends NewBaseActivity implements SurfaceHolder.Callback {
    /**
     * Request code passed with the combined camera and microphone permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Both permissions are checked and requested together, in this order.
     */
    private static final String[] permissionManifest = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    @BindView(R.id.activity_startlive_changeCameraImg)
    ImageView changeCameraImg;
    @BindView(R.id.activity_startlive_closeImg)
    ImageView closeImg;
    @BindView(R.id.activity_startlive_changeCameraFramlayout)
    FrameLayout changeCameraFramlayout;
    @BindView(R.id.activity_startlive_closeFramlayout)
    FrameLayout closeFramlayout;
    @BindView(R.id.activity_startlive_liveThemeTxt)
    TextView liveThemeTxt;
    @BindView(R.id.activity_startlive_startTimeTxt)
    TextView startTimeTxt;
    @BindView(R.id.activity_startlive_beginLivBtn)
    TextView beginLivBtn;
    @BindView(R.id.activity_startlive_mSurfaceView)
    SurfaceView mSurfaceView;
    private SurfaceHolder holder;
    private Camera camera;
    @BindView(R.id.activity_startlive_headLinlayout)
    LinearLayout headLinlayout;
    @BindView(R.id.activity_startlive_mRootView)
    RelativeLayout mRootView;
    @BindView(R.id.activity_startlive_loadProgress)
    RotationLoadingView loadProgress;

    private String intentLiveName;  //直播主题
    private String intentStartTime;//直播时间
    private Bundle bundle;
    private int marginTop;
    private boolean screenOrientation = false;
    /**
     * Changed only together with faceBl, in switchCamera, so the two always describe the same
     * camera after a switch.
     */
    private int cameraPosition = 0;//0代表前置摄像头，1代表后置摄像头
    private boolean faceBl = true;//是否是前置摄像头 true代表是，false代表不是

    /**
     * Sets up views, fills the header from the intent extras, checks permissions and attaches this
     * activity as the preview surface's callback.
     */
    @Override
    public void createLayout() {
        setContentView(R.layout.activity_start_live);
        ButterKnife.bind(this);
        StatusBarUtil.setImgTransparent(this);
        // The header's top margin becomes 20dp in pixels; setMargins replaces any margins set in
        // the layout.
        marginTop = ScreenUtil.dip2px(20);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) headLinlayout.getLayoutParams();
        param.setMargins(0, marginTop, 0, 0);
        headLinlayout.setLayoutParams(param);

        if (getIntent() != null) {
            // A missing extra gives null, and setText(null) then shows an empty label.
            intentStartTime = getIntent().getStringExtra("intentStartTime");
            intentLiveName = getIntent().getStringExtra("intentLiveName");
        }
        liveThemeTxt.setText(intentLiveName);
        startTimeTxt.setText(intentStartTime);

        // Runtime permission requests exist only from Android M on, so older versions skip the
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionCheck();
        }
        // Forcing portrait means the landscape branches in surfaceCreated and switchCamera run
        // only if the configuration is still landscape when they execute.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏
        holder = mSurfaceView.getHolder();
        // Registering the callback is what makes surfaceCreated open the camera once the surface
        // exists.
        holder.addCallback(this);
        mRootView.setVisibility(View.VISIBLE);
    }

    /**
     * Requests both permissions again if either one is missing.
     */
    private void permissionCheck() {
        int hasAuth = 0;
        // Example: camera granted but microphone denied sets hasAuth to -1, so both permissions
        // are requested again.
        for (String permission : permissionManifest) {
            int i = PermissionChecker.checkSelfPermission(this, permission);
            if (i != PackageManager.PERMISSION_GRANTED) {
                hasAuth = -1;
            }
        }
        if (hasAuth != 0) {
            ActivityCompat.requestPermissions(this, permissionManifest, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void initEvent() {
        closeImg.setOnClickListener(this);
        closeFramlayout.setOnClickListener(this);
        changeCameraFramlayout.setOnClickListener(this);
        beginLivBtn.setOnClickListener(this);
        changeCameraImg.setOnClickListener(this);
    }


    /**
     * 切换相机
     */
    private void switchCamera() {
        // One CameraInfo is reused for every id, refilled by getCameraInfo on each pass.
        CameraInfo info = new CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        // Takes the first camera whose facing is opposite to the current one; if none matches, the
        // current camera and both flags stay unchanged.
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            // With cameraPosition starting at 0, the first tap looks for a back camera and sets it
            // to 1; the next tap looks for a front camera and sets it back to 0.
            if (cameraPosition == 1) {
                if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
                    // The current camera is stopped and released before the new id is opened,
                    // because a camera held open cannot be opened again.
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                    camera = Camera.open(i);
                    try {
                        // A failure here is only logged; the new camera's preview is still
                        // started.
                        camera.setPreviewDisplay(holder);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    /**
                     * 这句代码决定角度
                     */
                    Camera.Parameters param = camera.getParameters();
                    // Front camera: in portrait the preview and the saved image are both rotated
                    // 90 degrees, matching surfaceCreated.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        param.set("orientation", "landscape");
                        camera.setDisplayOrientation(0);
                        param.setRotation(0);
                    } else {
                        param.set("orientation", "portrait");
                        camera.setDisplayOrientation(90);
                        param.setRotation(90);
                    }
                    camera.setParameters(param);
                    camera.startPreview();
                    camera.cancelAutoFocus();//取消自动聚焦
                    cameraPosition = 0;
                    faceBl = true;
                    break;
                }
            } else {
                // Back camera: orientation is set by SmallFeatureUtils after the preview starts,
                // instead of the fixed angles used for the front camera.
                if (info.facing == CameraInfo.CAMERA_FACING_BACK) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                    camera = Camera.open(i);
                    try {
                        camera.setPreviewDisplay(holder);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    camera.startPreview();
                    camera.cancelAutoFocus();//取消自动聚焦
                    SmallFeatureUtils.setCameraDisplayOrientation(StartLiveActivity.this, info, camera);
                    cameraPosition = 1;
                    faceBl = false;
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each action has an icon and a surrounding frame, and both ids lead to the same handler.
        switch (v.getId()) {
            case R.id.activity_startlive_changeCameraImg:
            case R.id.activity_startlive_changeCameraFramlayout://切换相机
                switchCamera();
                break;
            case R.id.activity_startlive_closeImg:
            case R.id.activity_startlive_closeFramlayout:
                // Closing goes through AppManager's finishActivity rather than calling finish
                // directly.
                AppManager.getAppManager().finishActivity(StartLiveActivity.this);
                break;
            case R.id.activity_startlive_beginLivBtn:
                // The loading spinner stays visible until chatroomCreates' callback hides it.
                showLoadDialog();
                chatroomCreates();
                break;
            default:
                break;
        }
    }

    /**
     * Reopens the preview when the surface is still valid but no camera is held, for example after
     * returning from the permission dialog, when surfaceCreated skipped opening for lack of
     * permission.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A null holder (cleared after a successful start) stops the preview from reopening here.
        if (camera == null && holder != null && holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Opens camera id 1 only when none is held and the camera permission is granted.
     * surfaceDestroyed clears the field, so each new
     * surface opens the camera again. Orientation follows the same rule as the front branch of
     * switchCamera.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stores the callback's holder so switchCamera and onResume use the current surface.
        this.holder = holder;
        if (camera == null && PermissionChecker.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            camera = Camera.open(1);
            try {
                camera.setPreviewDisplay(holder);
                Camera.Parameters param = camera.getParameters();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    param.set("orientation", "landscape");
                    camera.setDisplayOrientation(0);
                    param.setRotation(0);
                } else {
                    param.set("orientation", "portrait");
                    camera.setDisplayOrientation(90);
                    param.setRotation(90);
                }
                camera.setParameters(param);
                camera.startPreview();
                camera.cancelAutoFocus();//取消自动聚焦
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Releases the camera when the surface goes away so onResume or the next surfaceCreated can
     * open it again.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (null != camera) {
            camera.stopPreview();//停止预览
            camera.release();//释放相机资源
            camera = null;
            mSurfaceView = null;
        }
    }

    /**
     * 显示loading
     */
    private void showLoadDialog() {
        loadProgress.setVisibility(View.VISIBLE);
        loadProgress.startRotationAnimation();
    }

    /**
     * 隐藏loading
     */
    private void dissmisLoadDialog() {
        loadProgress.setVisibility(View.GONE);
        loadProgress.stopRotationAnimation();
    }

    /***
     * 此接口用于开始直播时获取参数
     */
    private void chatroomCreates() {
        // Sends only the token field inherited from the base activity.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("token", token);
        // Tags the request with this activity.
        PostRequest request = OkGo.post(HttpUtils.getLiveStartUrl)
                .tag(this);
        request = (PostRequest) request.params(stringStringHashMap);
        // StringDialogCallback receives this activity; onError shows a network-failure toast and
        // hides the spinner.
        request.execute(new StringDialogCallback(this){
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                SmallFeatureUtils.Toast("网络不给力，加载失败");
                dissmisLoadDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The spinner is hidden as soon as any reply arrives, before parsing.
                dissmisLoadDialog();
                String body = response.body();
                Logger.json(body);
                try {
                    // A body that is not JSON throws JSONException, which leads to the
                    // server-error toast below.
                    JSONObject jsongObje = new JSONObject(body);
                    if (null != jsongObje) {
                        String stateCode = jsongObje.optString("state");
                        // state is compared as a string: "200" goes on to start, "400" shows the
                        // server's msg, "-1" asks the user to log in again, and any other value
                        // only hides the spinner.
                        if (stateCode.equals("200")) {//请求成功
                            StartLiveBean startLiveBean = JSON.parseObject(body, StartLiveBean.class);
                            if (null != startLiveBean) {
                                StartLiveData data = startLiveBean.getData();
                                if (data != null) {
                                    String roomCode = data.getRoomCode(); //创建聊天室成功后返回的房间id
                                    String creator = data.getCreator();//系统分配的账号
                                    String liveTheme = data.getLiveTheme();
                                    String id = data.getId();//直播的id号
                                    String streamurl = data.getStreamurl();
                                    String liveIntroduction = data.getLiveIntroduction();
                                    // Both the room code and the stream URL must be non-empty,
                                    // otherwise a "room does not exist" toast is shown and nothing
                                    // starts.
                                    if (!TextUtils.isEmpty(roomCode) && !TextUtils.isEmpty(streamurl)) {
                                        String userImg = data.getUserImg();
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("liveIntroduction", liveIntroduction);
                                        bundle.putString("liveid", id);
                                        bundle.putString("groupId", roomCode);
                                        bundle.putString("userAcctount", creator);
                                        bundle.putString("liveTheme", liveTheme);
                                        bundle.putString("pushUrl", streamurl);
                                        bundle.putString("imgUrl", userImg);
                                        bundle.putString("intentStartTime", intentStartTime);
                                        bundle.putString("intentLiveName", intentLiveName);
                                        bundle.putBoolean("faceBl", faceBl);
                                        // The whole set travels as one nested Bundle under the key
                                        // "bundle", not as separate extras.
                                        intent.putExtra("bundle", bundle);
                                        // The same values, with the same keys, are also saved to
                                        // preferences.
                                        preferenceUtil.putString("liveIntroduction", liveIntroduction);
                                        preferenceUtil.putString("liveid", id);
                                        preferenceUtil.putString("groupId", roomCode);
                                        preferenceUtil.putString("userAcctount", creator);
                                        preferenceUtil.putString("liveTheme", liveTheme);
                                        preferenceUtil.putString("pushUrl", streamurl);
                                        preferenceUtil.putString("imgUrl", userImg);
                                        preferenceUtil.putString("intentStartTime", intentStartTime);
                                        preferenceUtil.putString("intentLiveName",intentLiveName);
                                        preferenceUtil.putBoolean("faceBl", faceBl);
                                        intent.setClass(StartLiveActivity.this, LiveCameraActivity.class);
                                        StartLiveActivity.this.startActivity(intent);
                                        // Releases this screen's camera right after starting the
                                        // next activity.
                                        if (camera != null) {
                                            camera.stopPreview();
                                            camera.release();
                                            camera = null;
                                        }
                                        // With holder cleared, onResume will not reopen the
                                        // preview when the user comes back here.
                                        holder = null;
                                        mSurfaceView = null;
                                    } else {
                                        SmallFeatureUtils.Toast("房间不存在");
                                    }
                                }
                            }
                        } else if (stateCode.equals("400")) {
                            SmallFeatureUtils.Toast(jsongObje.optString("msg"));
                        }
                        // A separate if rather than else-if; since state holds one value, at most
                        // one of these branches runs.
                        if (stateCode.equals("-1")) {
                            SmallFeatureUtils.Toast("请重新登录");
                            Intent intent1 = new Intent();
                            intent1.setClass(StartLiveActivity.this, LoginActivity.class);
                            // Opens login for a result with request code 1001.
                            StartLiveActivity.this.startActivityForResult(intent1, 1001);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    SmallFeatureUtils.Toast("服务器异常");
                    // Hides the spinner again; it was already hidden at the start of onSuccess.
                    dissmisLoadDialog();
                }
            }
        });
    }
}
