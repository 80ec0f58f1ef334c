/*
 * Shows the card usage rules page, passed in as cardRuleUrl, in a WebView under a white title bar
 * pushed below the status bar. Long-pressing an image offers to save it. On confirm, a background
 * thread downloads the image, decodes a Bitmap, writes it as a JPEG through
 * CommonUtils.createSdFile and broadcasts a media scan, with toasts posted back to the UI thread.
 * Links with the jmhapp scheme are handed to the system as ACTION_VIEW intents; other links stay
 * in the same WebView.
 */
package lorvedor.tortaren.polybeautyapp.myModel.mybag;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

public class CardUseinstructActivity extends BaseActivity {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_useinstruct_detailwebview)
    WebView detailwebview;
    /**
     * Rules page URL, read from the launching intent's cardRuleUrl extra and loaded once in
     * initViews.
     */
    private String cardRuleUrl;
    /**
     * URL of the image being saved; url2bitmap writes it under a lock and save2Album reads it to
     * build the file name.
     */
    private String picUrl;
    @Override
    public int getLayoutId() {
        return R.layout.activity_card_useinstruct;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        titleTxt.setText("使用说明及规则");
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        // The header is moved down by the status bar height; the cast needs the header's parent to
        // be a LinearLayout, otherwise a ClassCastException is thrown.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);

        Intent intent = getIntent();
        if (intent != null) {
            cardRuleUrl = intent.getStringExtra("cardRuleUrl");
        }
        titleTxt.setTextColor(Color.parseColor("#333333"));
        // Settings and the WebViewClient are applied before loadUrl so that the first load already
        // uses them.
        initWebView();
        detailwebview.loadUrl(cardRuleUrl);
        detailwebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean flag = false;
                // Only image and image-link hits open the dialog; any other long press returns
                // false so default handling continues.
                final WebView.HitTestResult hitTestResult = detailwebview.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(CardUseinstructActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // For the two hit types checked above, getExtra holds the image URL.
                            // The download runs on a new thread because Android rejects network
                            // I/O on the main thread.
                            final String url = hitTestResult.getExtra();
                            //下载图片到本地
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    url2bitmap(url);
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
                    // Returning true consumes the long press.
                    flag = true;
                    return flag;
                }
                return flag;
            }
        });
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    //将图片保存到本地
    private void save2Album(Bitmap bitmap) {
        // The file name is the last path segment of the URL, so a/b/photo.png gives photo.png;
        // anything after that segment, such as a query string, stays in the name.
        String[] split = picUrl.split("/");
        final File file = CommonUtils.createSdFile(split[split.length - 1]);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The image is always encoded as JPEG at quality 100, whatever extension the name
            // carries.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            onSaveSuccess(file);
        } catch (final IOException e) {
            // save2Album runs on the download thread, so the toast is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmallFeatureUtils.Toast("保存失败");
                }
            });

            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    //加载位图
    public void url2bitmap(String picurl) {
        // Runs on a worker thread. Any exception, such as a malformed URL or a failed connection,
        // shows the failure toast; a stream that does not decode to a Bitmap saves nothing and
        // shows no toast.
        HttpURLConnection httpConn = null;
        InputStream is = null;
        try {
            URL url = new URL(picurl);
            URLConnection conn = url.openConnection();
            httpConn = (HttpURLConnection) conn;
            // A positive content length sizes the buffer to the whole image; an unknown length
            // (-1) falls back to the default buffer size.
            int length = httpConn.getContentLength();
            conn.connect();
            is = conn.getInputStream();
            // 长度未知时使用默认缓冲区大小
            BufferedInputStream bufferedInputStream = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            Bitmap bmp = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            is.close();
            if (bmp != null) {
                // Locking on the activity keeps the picUrl write and the save that reads it
                // together if two downloads finish at once.
                synchronized (this) {
                    picUrl = picurl;
                    save2Album(bmp);
                }
            }
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmallFeatureUtils.Toast("保存失败");
                }
            });
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (httpConn != null) {
                // Disconnecting in finally releases the connection on every path, including
                // failure.
                httpConn.disconnect();
            }
        }
    }

    private void onSaveSuccess(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The scan broadcast makes the new file visible to gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                sendBroadcast(intent);
                SmallFeatureUtils.Toast("保存成功");
            }
        });
    }

    private void initWebView() {
        // Page scripts can call ImageClickInterface under the name injectedObject, which is why
        // JavaScript is enabled below.
        detailwebview.addJavascriptInterface(new ImageClickInterface(CardUseinstructActivity.this), "injectedObject");

        WebSettings settings = detailwebview.getSettings();
        settings.setTextZoom(100);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        // Built-in zoom is on while its on-screen controls are hidden, so zooming works by pinch
        // only.
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        detailwebview.setWebViewClient(mWebViewClient);
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A jmhapp link goes to whatever app handles it, and if starting that fails, returning
            // false lets the WebView handle it. Every other non-null URL is loaded in this WebView
            // and true is returned.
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
                view.loadUrl(url);
            }
            return true;
        }
    };

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity's own teardown.
        WebViewUtils.webViewOnDestroy(detailwebview);
        super.onDestroy();
    }
}
