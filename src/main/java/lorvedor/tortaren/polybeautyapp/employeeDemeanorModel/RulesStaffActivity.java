/*
 * Shows the rules page for a staff voting activity. The page has a header with the activity image,
 * the participant, vote and visit counts, and a countdown to the end time, and below it a WebView
 * that loads the rules page. initViews binds the views, reads StaffVoteData from the intent and
 * fills the header; it also stores the rule URL that initData later loads, so initData relies on
 * initViews having run. A long press on an image in the page offers to save it. The save runs on a
 * new thread through url2bitmap, save2Album and onSaveSuccess, which pass the image address
 * through the picUrl field and post their toasts back to the UI thread.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.tortaren.myapp.prefs.CommonUtils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.CountdownControlLin;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.StaffVoteData;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarCompat;
import lorvedor.tortaren.polybeautyapp.utils.TimeUtil;
import lorvedor.tortaren.polybeautyapp.utils.WebViewUtils;
import lorvedor.tortaren.polybeautyapp.webview.ImageClickInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Describe：明星活动规则
 * 头布局数据：(接口)活动图片、参与人数、累计票数、活动访问量
 * 活动活动倒计时：活动详情的 'last_days'表示活动截止时间，与当前手机时间做一个差值，就是倒计时间
 * 之后加载活动规则URL(WebView)
 */
@SuppressWarnings("all")
public class RulesStaffActivity extends BaseActivity {

    @BindView(R.id.base_staffhead_headImgView)
    ImageView headImgView;                  //活动图片
    @BindView(R.id.activity_staffmain_participantNumTxt)
    TextView participantNumTxt;             //参与人数
    @BindView(R.id.activity_staffmain_cumulativeVoteNumTxt)
    TextView cumulativeVoteNumTxt;          //累计票数
    @BindView(R.id.activity_staffmain_visitsNumTxt)
    TextView visitsNumTxt;                  //活动访问量
    @BindView(R.id.activity_staffmain_countdownLin)
    CountdownControlLin countdownLin;       //活动倒计时
    @BindView(R.id.activity_staffmain_activityStateTxt)
    TextView activityStateTxt;              //活动状态描述

    @BindView(R.id.activity_rulesStaff_leftRelayout)
    RelativeLayout leftRelayout;            //左边整个点击区域
    @BindView(R.id.activity_rulesStaff_mWebView)
    WebView mWebView;
    @BindView(R.id.activity_rulesStaff_leftImgIcon)
    ImageView leftImgIcon;

    /**
     * Activity data read from the launching intent; it supplies both the header values and the
     * rule page URL.
     */
    private StaffVoteData staffVoteData;
    private String mRulesStaffUrl;      //明星活动规则H5
    /**
     * Written by url2bitmap on the download thread just before save2Album reads it to name the
     * saved file.
     */
    private String picUrl;              //长按选中的图片地址

    @Override
    public int getLayoutId() {
        return R.layout.activity_rules_staff;
    }

    @Override
    public void initViews() {
        // Must run before any bound view field is used, since binding is what assigns those
        // fields.
        ButterKnife.bind(this);
        leftImgIcon.setAlpha(0.5f);     //设置透明度-返回箭头
        // The status bar height becomes the top margin of the back area, so the back arrow sits
        // just below the status bar.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) leftRelayout.getLayoutParams();
        lp.setMargins(0, marginTop, 0, 0);
        leftRelayout.setLayoutParams(lp);
        int color = Color.parseColor("#908AD3FE");
        StatusBarCompat.compat(this, color);   //修改状态栏的颜色

        // Only the "bundle" extra is read; its "staffVoteData" entry fills the header and provides
        // the H5 rule URL that initData loads.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            staffVoteData = (StaffVoteData) bundle.getSerializable("staffVoteData");
            mRulesStaffUrl = staffVoteData.getH5rule();
            setHeadData();
        }
    }

    @Override
    public void initListener() {
        // The activity itself is the click listener, and the back area is the only view registered
        // here.
        leftRelayout.setOnClickListener(this);
    }

    /**
     * 设置头布局数据
     */
    private void setHeadData() {
        String picUrl = staffVoteData.getActivity_img();
        String people_nums = staffVoteData.getPeople_nums();
        String total_num = staffVoteData.getTotal_num();
        String look_num = staffVoteData.getLook_num();
        // Null or empty counts are shown as "0", because TextUtils.isEmpty treats null as empty.
        people_nums = TextUtils.isEmpty(people_nums) ? "0" : people_nums;
        total_num = TextUtils.isEmpty(total_num) ? "0" : total_num;
        look_num = TextUtils.isEmpty(look_num) ? "0" : look_num;
        //设置数据
        participantNumTxt.setText(people_nums);
        cumulativeVoteNumTxt.setText(total_num);
        visitsNumTxt.setText(look_num);
        // An empty image URL is replaced by the string "no" before loading, and experience_icon is
        // passed for both drawable arguments.
        picUrl = TextUtils.isEmpty(picUrl) ? "no" : picUrl;
        // The image is only requested when this runs on the main thread; otherwise the header
        // image is left unchanged.
        if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(this, picUrl, headImgView, R.drawable.experience_icon, R.drawable.experience_icon);
        }

        /*
         *设置活动倒计时
         * 活动详情的 'last_days'表示活动截止时间，与当前手机时间做一个差值，就是倒计时间
         */
        long activityEnd = TimeUtil.farmatTimeLong(staffVoteData.getLast_days(), "yyyy-MM-dd HH:mm:ss");
        long nowTime = System.currentTimeMillis();
        // The gap is in milliseconds. For example, an end time 90,000 ms after now gives 90000, so
        // the countdown is shown and started; a gap of zero or less shows the ended text and hides
        // the countdown.
        long countDownTime = activityEnd - nowTime;
        if (countDownTime > 0) {
            activityStateTxt.setText("距离活动结束还有");
            countdownLin.setVisibility(View.VISIBLE);
            countdownLin.setCountDownTimes(countDownTime);
            // Starting only when not already running keeps a second beginRun from being issued.
            if (!countdownLin.isRun()) {
                countdownLin.beginRun();
            }
        } else {
            activityStateTxt.setText("活动已结束！");
            countdownLin.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Settings, the JS interface and the client are applied before loadUrl so they take effect
        // for the first page.
        initWebView();
        //打开默认链接：明星活动规则H5
        mWebView.loadUrl(mRulesStaffUrl);

        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean flag = false;
                // The hit test describes what lay under the touch; only plain images and images
                // inside links open the dialog.
                final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                // 如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // Returning true consumes the long press for images; for any other type, false
                    // leaves it to the default handling.
                    flag = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(RulesStaffActivity.this);
                    // 弹出对话框
                    builder.setTitle("提示").setMessage("保存图片到本地");
                    // Confirm reads the image URL from getExtra and downloads it on a new thread,
                    // because url2bitmap does network I/O that cannot run on the main thread.
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 需要下载的网络地址
                            final String saveUrl = hitTestResult.getExtra();

                            //启动线程写入本地
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //启动线程写入本地
                                    url2bitmap(saveUrl);
                                }
                            }).start();
                        }
                    });

                    // Cancel has no action beyond the dialog closing itself.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }
                return flag;
            }
        });
    }

    @Override
    public void processClick(View view) {
        // Only the back area is handled, and it finishes this activity through AppManager.
        switch (view.getId()) {
            case R.id.activity_rulesStaff_leftRelayout:    //返回
                AppManager.getAppManager().finishActivity(RulesStaffActivity.this);
                break;
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        //暴露一个方法给JS调用的接口  injectedObject为对象名称
        mWebView.addJavascriptInterface(new ImageClickInterface(this), "injectedObject");
        // The "injectedObject" interface registered just above lets page scripts call into
        // ImageClickInterface, which needs JavaScript to be enabled here.
        WebSettings settings = mWebView.getSettings();
        // Text zoom is fixed at 100 so the system font size does not rescale the page text.
        settings.setTextZoom(100);
        settings.setDisplayZoomControls(false);         //隐藏原生的缩放控件
        settings.setJavaScriptEnabled(true);             //支持与JS交互
        settings.setAllowFileAccess(true);               //支持文件流操作
        // Built-in zoom combined with hidden display controls gives pinch zoom without on-screen
        // zoom buttons.
        settings.setBuiltInZoomControls(true);           //支持缩放
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);          //将图片调整到适合webview的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setVerticalScrollBarEnabled(false);   //取消WebView中滚动条
    }

    /**
     * 自定义WebViewClient类处理跳转
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url != null) {
                try {
                    if (url.startsWith("jmhapp://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                webView.loadUrl(url);
            }
            return true;
        }
    };

    /**
     * 下面是网络图片保存到本地的代码块
     */
    //链接url下载图片
    public synchronized void url2bitmap(String str) {
        // Synchronized on the activity, so saves run one at a time and one save cannot change
        // picUrl while another is naming its file.
        URLConnection conn = null;
        InputStream input = null;
        try {
            URL url = new URL(str);
            conn = url.openConnection();
            // The content length is used as the buffer size, so a 20480-byte image gets a
            // 20480-byte buffer; an unknown length is reported as -1 and falls back to the default
            // size.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            // 下载网络文件
            input = conn.getInputStream();
            // 长度未知时使用默认缓冲区大小
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(input, length) : new BufferedInputStream(input);
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            input.close();
            // A null bitmap means the data could not be decoded, and then nothing is saved and no
            // toast is shown.
            if (bitmap != null) {
                picUrl = str;
                save2Album(bitmap);
            }
        } catch (Exception e) {
            // Any failure posts the failure toast to the UI thread, since this method runs on the
            // download thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmallFeatureUtils.Toast("保存失败");
                }
            });
            e.printStackTrace();
        } finally {
            // Closing and disconnecting here releases the stream and connection even when reading
            // or decoding throws.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
    }

    //保存到相册
    private void save2Album(Bitmap bitmap) {
        // The file name is the last path segment of the URL, so ".../img/a.png" becomes "a.png".
        // The image is still written as JPEG at quality 100 whatever the extension says.
        String[] split = picUrl.split("/");
        int len = split.length;
        final File file = CommonUtils.createSdFile(split[len - 1]);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Reached only after compress, flush and close have all succeeded.
            onSaveSuccess(file);
        } catch (IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmallFeatureUtils.Toast("保存失败");
                }
            });
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    //保存成功后的动作
    private void onSaveSuccess(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The media scanner broadcast registers the new file so it appears in gallery
                // apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);
                SmallFeatureUtils.Toast("保存成功");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the activity's own destruction runs.
        WebViewUtils.webViewOnDestroy(mWebView);
        super.onDestroy();
    }
}
