/*
 * A single shared instance wraps the live-cloud media recorder that pushes the camera stream,
 * along with the touch, dialog and lifecycle handling around it. initCreateLive creates the
 * recorder and fills the mConfigure map. initSurface hooks the SurfaceView so that surfaceCreated
 * prepares the preview once permission is flagged, and taps and pinches drive focus and zoom. When
 * the recorder reports a session attach, recording starts to pushUrl if isRecording is set and the
 * URL is not empty. The activity's resume, pause and stop hooks re-prepare, subscribe and
 * unsubscribe events, stop and reset the same recorder, while errors and network loss raise
 * dialogs that finish the hosting activity.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.livecloud.event.AlivcEvent;
import com.alibaba.livecloud.event.AlivcEventResponse;
import com.alibaba.livecloud.event.AlivcEventSubscriber;
import com.alibaba.livecloud.live.AlivcMediaRecorder;
import com.alibaba.livecloud.live.AlivcMediaRecorderFactory;
import com.alibaba.livecloud.live.OnLiveRecordErrorListener;
import com.alibaba.livecloud.live.OnNetworkStatusListener;
import com.alibaba.livecloud.live.OnRecordStatusListener;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.LiveCameraActivity;
import lorvedor.tortaren.polybeautyapp.liveModel.alilivepush.DataStatistics;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *  阿里云服务类
 */
public class AliCloudManage implements OnLiveRecordErrorListener, OnNetworkStatusListener {

    /**
     * Set in surfaceCreated. onResumeAliPush re-prepares the recorder only when this is non-null,
     * that is, once a surface has existed.
     */
    private Surface mPreviewSurface;
    /**
     * Filled by initCreateLive and passed whole to prepare() in startPreview and onResumeAliPush.
     * startPreview unboxes "camera-facing" with an int cast, so a map that initCreateLive has not
     * filled throws there.
     */
    private Map<String, Object> mConfigure = new HashMap<>();
    /**
     * Created by initCreateLive. Most methods here dereference it without a null check, so
     * initCreateLive must run before the surface callbacks, gestures or lifecycle hooks fire.
     */
    private AlivcMediaRecorder alivcMediaRecorder;
    /**
     * Zoom level. Each scale callback multiplies it by the detector factor, and it never drops below 1.0.
     */
    private float scaleFactor = 1.0f;
    private Activity context;
    private LiveFinishInterface liveFinishInterface;
    /**
     * Holds 1 when initCreateLive is asked for the front camera and 0 otherwise. It is copied into
     * mConfigure as "camera-facing".
     */
    private int cameraFrontFacing;
    //在直播的时候 只有在直播的时候才会走if里面的否则不会
    private boolean isRecording = true;
    //推流地址
    private String pushUrl;
    //目前屏幕方向，在这里只会有竖屏的
    private boolean screenOrientation = false;

    /**
     * The constructor is private, so getInstance is the only way to reach the object.
     */
    private AliCloudManage() {
    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM's class-init
     * locking makes that creation happen once. Because the instance outlives any activity, its
     * fields (config map, listeners, push URL, flags) carry over from one live session to the
     * next.
     */
    public static AliCloudManage getInstance(){
       return  AliPusherMgrHolder.instance;
    }

    private static  class AliPusherMgrHolder{
        private static AliCloudManage instance = new AliCloudManage();
    }

    /**
     *  添加手势方法 缩放和聚焦
     */
    private GestureDetector mDetector;
    /**
     * Of these callbacks, only a single tap does anything: it turns the tap point into a focus
     * request.
     */
    private GestureDetector.OnGestureListener mGestureDetector = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Both sizes stay 0 until surfaceChanged runs, so taps before that are ignored rather
            // than divided by zero. Example: a tap at (540, 960) on a 1080x1920 preview becomes
            // autoFocus(0.5, 0.5), the same centre point used on session attach.
            if (mPreviewWidth > 0 && mPreviewHeight > 0) {
                float x = e.getX() / mPreviewWidth;
                float y = e.getY() / mPreviewHeight;
                alivcMediaRecorder.autoFocus(x, y);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    /**
     * 推流画面 缩放
     */
    private ScaleGestureDetector mScaleDetector;
    private ScaleGestureDetector.OnScaleGestureListener mScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // Each event scales the current zoom by the detector factor, so the change follows
            // the size of the pinch. Only scaleFactor is sent to the recorder.
            scaleFactor = scaleFactor * detector.getScaleFactor();
            // Only the lower bound is enforced. A pinch-in below 1.0 is clamped back to 1.0.
            if (scaleFactor <= 1.0f) {
                scaleFactor = 1.0f;
            }
            alivcMediaRecorder.setZoom(scaleFactor);
            return true;
        }


        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    };

    /**
     * Every event goes to both detectors, so a tap and a pinch can be recognised from the same
     * stream. Returning true keeps the view delivering the rest of the gesture.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mDetector.onTouchEvent(event);
            mScaleDetector.onTouchEvent(event);
            return true;
        }
    };

    private SurfaceView mSurfaceView;
    /**
     * Sent unchanged as "output-resolution"; nothing in this class changes it.
     */
    private int resolution = 4;
    /**
     * 预览宽高
     */
    private int mPreviewWidth = 0;
    private int mPreviewHeight = 0;

    public int getmPreviewWidth() {
        return mPreviewWidth;
    }

    public int getmPreviewHeight() {
        return mPreviewHeight;
    }

    /**
     * surfaceCreated starts the preview, surfaceChanged records the real size, and
     * surfaceDestroyed cancels any pending permission retry before stopping and resetting the
     * recorder.
     */
    private final SurfaceHolder.Callback _CameraSurfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            holder.setKeepScreenOn(true);
            mPreviewSurface = holder.getSurface();
            startPreview(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // This overrides the measured size that startPreview set, since the holder now reports
            // the final dimensions.
            alivcMediaRecorder.setPreviewSize(width, height);
            mPreviewWidth = width;
            mPreviewHeight = height;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Without this, a queued retry could call prepare() after the surface is gone.
            if (mPermissionHandler != null) {
                mPermissionHandler.removeCallbacksAndMessages(null);
            }
            alivcMediaRecorder.stopRecord();
            alivcMediaRecorder.reset();

        }
    };

    /**
     * mSurfaceView is assigned before focusing() and zoom() run because both read its Context. The
     * recorder is used only later, from the surface callbacks.
     */
    public void initSurface(SurfaceView mSurfaceView){
        this.mSurfaceView = mSurfaceView;
        mSurfaceView.getHolder().addCallback(_CameraSurfaceCallback);
        mSurfaceView.setOnTouchListener(mOnTouchListener);
        this.focusing();
        this.zoom();
    }

    /**
     * 聚焦
     */
    public void focusing(){
        mDetector = new GestureDetector(mSurfaceView.getContext(), mGestureDetector);
    }

    /**
     * 缩放
     */
    public void zoom(){
        mScaleDetector = new ScaleGestureDetector(mSurfaceView.getContext(), mScaleGestureListener);
    }

    /**
     * 打开/关闭闪光灯
     */
    public void flashlamp(boolean isOpen){
        // Adds flag 8 when isOpen is true and removes it otherwise.
        if(isOpen){
            alivcMediaRecorder.addFlag(8);
        }else{
            alivcMediaRecorder.removeFlag(8);
        }
    }

    /**
     * Starts false, and startPreview keeps polling it. The preview never starts until a caller
     * passes true to setmHasPermission.
     */
    private boolean mHasPermission = false;


    public void setmHasPermission(boolean mHasPermission){
        this.mHasPermission = mHasPermission;
    }

    private final int PERMISSION_DELAY = 100;

    private Handler mPermissionHandler;

    /**
     * Without permission, each call creates a Handler on the calling thread's looper and reposts
     * itself 100 ms later, with no retry limit. The loop ends only when the flag becomes true or
     * surfaceDestroyed clears the handler. With permission, it prepares the recorder on the view,
     * then sets a preview size from the measured view.
     */
    private void startPreview(final SurfaceHolder surfaceHolder) {

        if (!mHasPermission){
            // 没有权限时稍后重试
            mPermissionHandler = new Handler();
            mPermissionHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startPreview(surfaceHolder);
                }
            }, PERMISSION_DELAY);
        }else{
            alivcMediaRecorder.prepare(mConfigure, mSurfaceView);
            alivcMediaRecorder.setPreviewSize(mSurfaceView.getMeasuredWidth(), mSurfaceView.getMeasuredHeight());
            // 摄像头朝向为 1 时打开美颜
            if ((int)mConfigure.get("camera-facing") == 1){
                alivcMediaRecorder.addFlag(1);
            }
        }
    }

    /**
     * Each call creates a new recorder and starts the statistics reporter, but reuses the same
     * mConfigure map, overwriting its keys. screenOrientation is read here, so
     * setScreenOrientation must be called before this method to affect "display-rotation".
     */
    public void initCreateLive(Activity context,boolean isFront){
        this.context = context;
        // 直播的创建对象
        alivcMediaRecorder = AlivcMediaRecorderFactory.createMediaRecorder();
        alivcMediaRecorder.init(context);
        // 美颜
        alivcMediaRecorder.addFlag(1);
        //设置美颜级别
        alivcMediaRecorder.setBeautyLevel(3);
        // Reports from the statistics object are forwarded to mPusherListener only when one is
        // set.
        mDataStatistics.setReportListener(mReportListener);
        mDataStatistics.start();

        // 录制状态回调
        alivcMediaRecorder.setOnRecordStatusListener(mRecordStatusListener);
        // 网络状态回调
        alivcMediaRecorder.setOnNetworkStatusListener(this);
        // 设置错误回调监听器
        alivcMediaRecorder.setOnRecordErrorListener(this);
        // 不是前置时摄像头朝向为 0
        if(!isFront) cameraFrontFacing = 0;
        // 前置时摄像头朝向为 1
        else cameraFrontFacing = 1;

        mConfigure.put("camera-facing", cameraFrontFacing);
        mConfigure.put("output-resolution", resolution);
        // The bitrate range is 800000 to 1500000, and the stream starts at the floor: best, min
        // and initial are all 800000.
        mConfigure.put("max-video-bitrate", 1500000);
        mConfigure.put("best-bitrate", 800000);
        mConfigure.put("min-video-bitrate", 800000);
        mConfigure.put("initial-video-bitrate", 800000);
        int rotation = 0;

        // screenOrientation 为 true 时 rotation 为 90
        if (screenOrientation) {
            rotation = 90;
        }
        mConfigure.put("display-rotation", rotation);

        // 曝光度
        mConfigure.put("exposure-compensation", -1);

        // 帧率
        mConfigure.put("frame-rate", 22);

    }

    /***
     * 切换摄像头
     */
    public void switchCamera() {
        alivcMediaRecorder.switchCamera();
    }

    /**
     * 打开/关闭美颜方法
     * @param isOpen
     */
    public void openingCloseBeauty(boolean isOpen){
        if(isOpen){
            alivcMediaRecorder.addFlag(1);
        }else{
            alivcMediaRecorder.removeFlag(1);
        }
    }

    /**
     * 主播返回dialog
     */
    public void hintBackDialog(String message){
        // The dialog is shown before the content view is set, because AlertDialog builds its
        // default layout during show(); setting the view afterwards replaces that layout. Both
        // buttons stay visible here. Cancel only dismisses the dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.hint_setpassword_layout);
        //点击跳转
        LinearLayout hintlayout_setpassword_cancleLin = window.findViewById(R.id.hintlayout_setpassword_cancleLin); //取消
        LinearLayout hintlayout_setpassword_gosetLin = window.findViewById(R.id.hintlayout_setpassword_gosetLin); //确定
        TextView hintlayout_setpassword_titleTxt = window.findViewById(R.id.hintlayout_setpassword_titleTxt); // 标题
        TextView hintlayout_setpassword_goodTxt = window.findViewById(R.id.hintlayout_setpassword_goodTxt); // 中间好的字样
        hintlayout_setpassword_titleTxt.setText(message);
        hintlayout_setpassword_goodTxt.setText("确定");
        hintlayout_setpassword_cancleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        hintlayout_setpassword_gosetLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm stops recording and, only when the context is a LiveCameraActivity,
                // notifies the finish listener (if set) and then asks the activity for its
                // end-of-live data. The dialog is dismissed in every case.
                if(alivcMediaRecorder!=null){
                    //关闭直播
                    alivcMediaRecorder.stopRecord();
                    if(context instanceof LiveCameraActivity){
                        if(liveFinishInterface!=null){
                            liveFinishInterface.liveFinish();
                        }
                        ((LiveCameraActivity)context).getOverLiveData();
                    }
                }
                alertDialog.dismiss();
            }
        });
    }

    public interface LiveFinishInterface{
        void liveFinish();
    }

    /**
     * The listener is optional. hintBackDialog skips it when it is null.
     */
    public void setLiveFinishInterface(LiveFinishInterface liveFinishInterface){
        this.liveFinishInterface = liveFinishInterface;
    }

    /**
     * 设置竖直方向
     *
     * @param screenOrientation false::竖屏
     */
    public void setScreenOrientation(boolean screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    /**
     * mReportListener feeds this into pushOnInfoReport. Reporting runs from initCreateLive until
     * onDestroyAliPush calls stop().
     */
    private DataStatistics mDataStatistics = new DataStatistics(1000);
    DataStatistics.ReportListener mReportListener = new DataStatistics.ReportListener() {
        @Override
        public void onInfoReport() {
            if (mPusherListener != null) {
                mPusherListener.pushOnInfoReport();
            }
        }
    };
    /**
     * The recorder calls these in response to device and session changes. Only onDeviceAttach,
     * onSessionAttach and onDeviceDetach act on their own; the rest forward to mPusherListener
     * when it is set.
     */
    private OnRecordStatusListener mRecordStatusListener = new OnRecordStatusListener() {
        @Override
        public void onDeviceAttach() {
            // Runs when the camera device attaches, before any session exists.
            alivcMediaRecorder.addFlag(4);
        }

        @Override
        public void onDeviceAttachFailed(int i) {
            if (mPusherListener != null) {
                mPusherListener.pushOnDeviceAttachFailed(i);
            }
        }

        @Override
        public void onSessionAttach() {
            // isRecording defaults to true, so a push starts on attach unless a caller turned it
            // off. An empty or null pushUrl leaves the session previewing without pushing. The
            // centre autofocus runs in every case.
            if (isRecording){
                if (!TextUtils.isEmpty(pushUrl)){
                    alivcMediaRecorder.startRecord(pushUrl);
                }
            }
            // 自动聚焦
            alivcMediaRecorder.autoFocus(0.5f, 0.5f);
        }

        @Override
        public void onSessionDetach() {
            if (mPusherListener != null) {
                mPusherListener.pushOnSessionDetach();
            }
        }

        @Override
        public void onDeviceDetach() {
            // The only button stops any recording and finishes the hosting activity. The dialog is
            // built on the stored context, so that activity must still be alive.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("摄像头打开失败");
            builder.setTitle("提示");
            builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (alivcMediaRecorder != null){
                        alivcMediaRecorder.stopRecord();
                    }
                    context.finish();
                }
            });
            builder.create().show();
        }

        @Override
        public void onIllegalOutputResolution() {
            if (mPusherListener != null) {
                mPusherListener.pushOnIllegalOutputResolution();
            }
        }
    };

    /**
     * Optional hooks for the screen that owns the push. Every call site checks mPusherListener for
     * null first.
     */
    public interface AliPushManagerInterface {
        void pushOnInfoReport();
        void pushOnDeviceAttachFailed(int errorCode);
        void pushOnSessionDetach();
        void pushOnIllegalOutputResolution();
    }


    /**
     * A public field that callers assign directly. No setter or reset exists, so the singleton
     * keeps a listener until it is overwritten.
     */
    public AliPushManagerInterface mPusherListener;


    /**
     * Codes outside the cases below are only logged, with no dialog.
     */
    @Override
    public void onError(int errorCode) {
        Logger.d("errorCode"+"=="+errorCode);
        switch (errorCode) {
            // 操作不允许
            case -1:
                hintErrorDialog("操作不允许");
                break;
            // 推流时的违法操作
            case -32:
                hintErrorDialog("推流时进行了违法操作");
                break;
            // 身份认证错误
            case -1313558101:
                hintErrorDialog("鉴权失败");
                break;
            // 内存分配失败
            case -12:
                hintErrorDialog("内存不足");
                break;
            // 网络中断
            case -101:
                hintErrorDialog("网络中断");
                break;
            // 连接服务器超时
            case -110:
                hintErrorDialog("网络链接超时");
                break;
            // 服务器关闭连接
            case -104:
                hintErrorDialog("服务器关闭链接");
                break;
            // 域名解析错误
            case -111:
                hintErrorDialog("域名解析错误");
                break;
            // I/O错误
            case -5:
                hintErrorDialog("I/O错误");
                break;
        }
    }

    @Override
    public void onNetworkBusy() {
        // Shows both a toast and the error dialog. The dialog's only visible button finishes the
        // activity; there is no continue option despite the question in the text.
        SmallFeatureUtils.Toast("当前网络状态极差，已无法正常流畅直播，确认要继续直播吗？");
        hintErrorDialog("当前网络状态极差，已无法正常流畅直播，确认要继续直播吗？");
    }

    /**
     * 网络错误dialog
     */
    public void hintErrorDialog(String message){
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.hint_setpassword_layout);
        //点击跳转
        LinearLayout hintlayout_setpassword_cancleLin = window.findViewById(R.id.hintlayout_setpassword_cancleLin); //取消
        LinearLayout hintlayout_setpassword_gosetLin = window.findViewById(R.id.hintlayout_setpassword_gosetLin); //确定
        TextView hintlayout_setpassword_titleTxt = window.findViewById(R.id.hintlayout_setpassword_titleTxt); // 标题
        TextView hintlayout_setpassword_goodTxt = window.findViewById(R.id.hintlayout_setpassword_goodTxt); // 中间好的字样
        hintlayout_setpassword_titleTxt.setText(message);
        hintlayout_setpassword_goodTxt.setText("返回");
        hintlayout_setpassword_cancleLin.setVisibility(View.GONE);
        hintlayout_setpassword_cancleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        hintlayout_setpassword_gosetLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onNetworkFree() {

    }

    @Override
    public void onConnectionStatusChange(int status) {
        // Every status falls to default and returns, so connection changes are ignored.
        switch (status) {
            default:
                return;
        }
    }

    /**
     * 断网连接失败，重连失败
     * @return
     */
    @Override
    public boolean onNetworkReconnectFailed() {
        //点击返回按钮回到上一页
        alivcMediaRecorder.stopRecord();
        // Recording is stopped before the dialog appears, so the stream is already down whichever
        // way the user leaves it.
        hintErrorDialog("网络重连失败");
        return false;
    }

    /**
     * 销毁直播
     */
    public void onDestroyAliPush(){
        // Stops the statistics reporter; the recorder itself is left as it is here.
        mDataStatistics.stop();
        if (alivcMediaRecorder != null){

        }
    }

    /**
     * 恢复直播
     */
    public void onResumeAliPush(){
        // prepare() is skipped until a surface has been created once, so a first resume before
        // surfaceCreated only subscribes events. Each subscriber pairs an event code with a
        // handler below that only logs.
        if (mPreviewSurface !=null) {
            alivcMediaRecorder.prepare(mConfigure, mSurfaceView);
            Logger.d("AlivcMediaRecorder", " onResume==== isRecording =" + isRecording+"=====");
        }
        alivcMediaRecorder.subscribeEvent(new AlivcEventSubscriber(9, mBitrateDownRes));
        alivcMediaRecorder.subscribeEvent(new AlivcEventSubscriber(8, mBitrateUpRes));
        alivcMediaRecorder.subscribeEvent(new AlivcEventSubscriber(1, mAudioCaptureSuccRes));
        alivcMediaRecorder.subscribeEvent(new AlivcEventSubscriber(7, mDataDiscardRes));
        alivcMediaRecorder.subscribeEvent(new AlivcEventSubscriber(4, mInitDoneRes));
        alivcMediaRecorder.subscribeEvent(new AlivcEventSubscriber(18, mVideoEncoderFailedRes));
        alivcMediaRecorder.subscribeEvent(new AlivcEventSubscriber(24, mVideoEncodeFrameFailedRes));
        alivcMediaRecorder.subscribeEvent(new AlivcEventSubscriber(25, mAudioEncodeFrameFailedRes));
    }

    /**
     * 暂停直播
     */
    public void onPauseAliPush(){
        // Recording stops only when isRecording is set. The recorder is then reset, so the next
        // resume must prepare it again.
        if (isRecording) {
            alivcMediaRecorder.stopRecord();
        }
        if (alivcMediaRecorder != null){
            alivcMediaRecorder.unSubscribeEvent(9);
            alivcMediaRecorder.unSubscribeEvent(8);
            alivcMediaRecorder.unSubscribeEvent(1);
            alivcMediaRecorder.unSubscribeEvent(7);
            alivcMediaRecorder.unSubscribeEvent(4);
            alivcMediaRecorder.unSubscribeEvent(3);
            alivcMediaRecorder.unSubscribeEvent(18);
            alivcMediaRecorder.unSubscribeEvent(24);
            alivcMediaRecorder.unSubscribeEvent(25);
            alivcMediaRecorder.unSubscribeEvent(16);
            alivcMediaRecorder.reset();
        }
    }

    /**
     * 停止直播
     */
    public void onStopAliPush(){
        // Stops and resets without touching event subscriptions, unlike onPauseAliPush.
        if (alivcMediaRecorder != null){
            alivcMediaRecorder.stopRecord();
            alivcMediaRecorder.reset();
        }
    }

    /**
     * Event handlers only log. The bitrate handlers read the "pre-bitrate" and "curr-bitrate" ints
     * from the event bundle.
     */
    private AlivcEventResponse mBitrateUpRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent alivcEvent) {
            Bundle bundle = alivcEvent.getBundle();
            Logger.d("event->up bitrate, previous bitrate is " + bundle.getInt("pre-bitrate") +
                    "current bitrate is " + bundle.getInt("curr-bitrate"));
        }
    };

    private AlivcEventResponse mBitrateDownRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent alivcEvent) {
            Bundle bundle = alivcEvent.getBundle();
            Logger.d("event->down bitrate, previous bitrate is " + bundle.getInt("pre-bitrate") +
                    "current bitrate is " + bundle.getInt("curr-bitrate"));
        }
    };

    private AlivcEventResponse mAudioCaptureSuccRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent alivcEvent) {
            Logger.d("event->audio recorder start success");
        }
    };

    private AlivcEventResponse mVideoEncoderFailedRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent alivcEvent) {
            Logger.d("event->video encoder start failed");
        }
    };

    private AlivcEventResponse mVideoEncodeFrameFailedRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent alivcEvent) {
            Logger.d("event->video encode frame failed");
        }
    };

    private AlivcEventResponse mInitDoneRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent alivcEvent) {
            Logger.d("event->live recorder initialize completely");
        }
    };

    private AlivcEventResponse mDataDiscardRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent alivcEvent) {
            Bundle bundle = alivcEvent.getBundle();
            // Defaults to 0 when the event carries no bundle, so the log line still prints.
            int numOfFramesDiscard = 0;
            if (bundle != null) {
                numOfFramesDiscard = bundle.getInt("discard-frames");
            }
            Logger.d("event->data discard, the frames num is " + numOfFramesDiscard);
        }
    };

    private AlivcEventResponse mAudioEncodeFrameFailedRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent alivcEvent) {
            Logger.d("event-> audio encode frame failed");
        }
    };

}
