/*
 * Shows a points balance passed in the intent, above a rules web page loaded from the server base
 * URL. Long-pressing an image in the page offers to save it. On confirm, a background thread
 * downloads and decodes the image and writes it as a JPEG named after the URL's last path segment.
 * It then asks the media scanner to index the file and toasts the outcome from the UI thread. Link
 * taps in the page go through mWebViewClient, and the WebView is torn down by a helper before the
 * activity is destroyed.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.prefs.CommonUtils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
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
 * description：积分详情
 */
public class IntegralDetailActivity extends BaseActivity {

    @BindView(R.id.activity_integerdetails_headRelayout)
    RelativeLayout headRelayout;

    @BindView(R.id.activity_integerdetails_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_integerdetails_rechargeRecordRelayout)
    RelativeLayout rechargeRecordRelayout;
    @BindView(R.id.activity_integerdetails_walletInfoLayout)
    RelativeLayout walletInfoLayout;

    @BindView(R.id.activity_integerdetails_integerNumTxt)
    TextView integerNumTxt;

    /**
     * Taken from the "integralNum" extra and shown as given, with no formatting.
     */
    private String integralNum;

    @BindView(R.id.activity_integerdetails_integerRuleWebView)
    WebView ruleWebView;

    /**
     * Set on the download thread, while holding the activity's lock, when a save starts. It is
     * then read in url2bitmap and save2Album to name the file.
     */
    private String picUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public void initViews() {

        ButterKnife.bind(this);

        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);

        // Height is width × 23 / 72 in integer math; for example, 1080 px wide gives 24840 / 72 =
        // 345 px.
        int windowWith = SmallFeatureUtils.getWindowWith();
        LinearLayout.LayoutParams wallery = (LinearLayout.LayoutParams) walletInfoLayout.getLayoutParams();
        wallery.height = (windowWith * 23) / 72;
        walletInfoLayout.setLayoutParams(wallery);

        if (getIntent() != null) {
            integralNum = getIntent().getStringExtra("integralNum");
        }
        integerNumTxt.setText(integralNum);

        // Settings and the client are applied before loadUrl so that the first load already uses
        // them.
        initWebView();

        ruleWebView.loadUrl(HttpUtils.baseUrl + "integralRule");

        ruleWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only image hits go on to the dialog; returning true consumes the long press, and
                // false leaves other hits to default handling.
                final WebView.HitTestResult result = ruleWebView.getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(IntegralDetailActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // For both image hit types, getExtra carries the image's URL.
                            final String url = result.getExtra();
                            // 下载图片到本地
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Locking on the activity runs overlapping saves one after
                                    // another; picUrl is set first because save2Album names the
                                    // file from it.
                                    synchronized (IntegralDetailActivity.this) {
                                        picUrl = url;
                                        url2bitmap(picUrl);
                                    }
                                }
                            }).start();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        rechargeRecordRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.activity_integerdetails_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_integerdetails_rechargeRecordRelayout:
                intent.putExtra("visitedType", "rule");
                intent.setClass(this, RechargeRecordActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Runs on the download thread. The cast to HttpURLConnection throws for a non-HTTP URL, which
     * lands in the catch and shows the failure toast. A known length sizes the buffer; for
     * example, 20000 bytes gives a 20000-byte buffer, while -1 uses the default.
     */
    public void url2bitmap(String urlpath) {
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream inputStream = conn.getInputStream();
            // without a known content length fall back to the default buffer size
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(inputStream,
                    length) : new BufferedInputStream(inputStream);
            Bitmap bmp = BitmapFactory.decodeStream(bis);
            bis.close();
            inputStream.close();
            // If the bytes do not decode, nothing is written and no toast is shown.
            if (bmp != null) {
                save2Album(bmp);
            }
        } catch (Exception e) {
            // Toasts are posted to the UI thread because this method runs on the download thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmallFeatureUtils.Toast("保存失败");
                }
            });
            e.printStackTrace();
        }
    }

    private void save2Album(Bitmap bmp) {

        // The file name is the text after the last "/"; for example, ".../img/a.png" gives
        // "a.png".
        String[] names = picUrl.split("/");

        // 将bitmap以jpg格式保存到本地
        final File file = CommonUtils.createSdFile(names[names.length - 1]);
        // The image is always written as a JPEG at quality 100, whatever extension the name has.
        // The stream is closed in finally, even when compress or flush throws.
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            // 通知相册显示新增图片
            onSaveSuccess(file);
        } catch (IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmallFeatureUtils.Toast("保存失败");
                }
            });
            e.printStackTrace();
        }
    }

    // 通知相册更新图片
    private void onSaveSuccess(final File file) {
        // Posted to the UI thread because save2Album calls this from the download thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                SmallFeatureUtils.Toast("保存成功");
            }
        });
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean res = true;
            if (url != null) {
                try {
                    if (url.startsWith("jmhapp://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return res;
                    }
                    if (!url.startsWith(HttpUtils.baseUrl)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return res;
                    }
                } catch (Exception e) {
                    SmallFeatureUtils.Toast("打开失败");
                    e.printStackTrace();
                    return res;
                }
                view.loadUrl(url);
            }
            return res;
        }
    };


    private void initWebView() {

        // 添加js监听
        ruleWebView.addJavascriptInterface(new ImageClickInterface(this), "injectedObject");

        // JavaScript must be on for the page to reach ImageClickInterface as "injectedObject".
        // Text zoom is fixed at 100% so the system font size does not rescale the page, and
        // built-in zoom with hidden controls allows pinch zoom without buttons.
        WebSettings wSet = ruleWebView.getSettings();
        wSet.setTextZoom(100);
        wSet.setDisplayZoomControls(false); //是否显示缩放按钮
        wSet.setJavaScriptEnabled(true);
        wSet.setAllowFileAccess(true);
        wSet.setBuiltInZoomControls(true); // 设置显示缩放按钮
        wSet.setSupportZoom(true); // 支持缩放
        wSet.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //支持内容重新布局

        ruleWebView.setWebViewClient(mWebViewClient);
    }


    @Override
    protected void onDestroy() {
        // The WebView is handed to the helper before super.onDestroy, while the view is still
        // attached.
        WebViewUtils.webViewOnDestroy(ruleWebView);
        super.onDestroy();
    }
}
