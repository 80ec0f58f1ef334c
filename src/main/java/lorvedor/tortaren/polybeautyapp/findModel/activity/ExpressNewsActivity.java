/*
 * Shows one news-flash article in a web view, along with its title and date, and lets the user
 * share it, add or remove it as a favourite, and save long-pressed images. initViews reads the
 * article data from the launching Intent, formats the date and calls initWebView; initListener
 * routes the back, share and favourite buttons to processClick. The string field state is the
 * favourite flag ("1" means favourited): it sets the button at start, collectionState rewrites it
 * from the server reply, and it decides whether leaving sets RESULT_OK. Image saving runs on a
 * worker thread through url2bitmap, save2Album and onSaveSuccess, and posts each toast back to the
 * UI thread.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.IWebView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import com.tortaren.myapp.prefs.CommonUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述: 快报
 */

public class ExpressNewsActivity extends BaseActivity
{

    /**
     * Page prefix for articles: the web view loads this plus articleId, and sharing falls back to
     * the same address.
     */
    private String mUrl = HttpUtils.baseUrl + "articleDetails/";

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;

    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;

    //标题
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;

    //分享
    @BindView(R.id.base_backleftnoright_Right)
    ImageView btnShare;

    //收藏
    @BindView(R.id.base_backleftnoright_Right_two)
    ImageView btnCollection;

    //新闻内容
    @BindView(R.id.activity_expressnews_newswebview)
    IWebView newswebview;

    @BindView(R.id.activity_expressnews_newsTitleTxt)
    TextView newsTitleTxt;

    @BindView(R.id.activity_expressnews_newsTimeTxt)
    TextView newsTimeTxt;

    /**
     * All of these come from Intent extras read in initViews. Any extra that is absent stays null.
     */
    private String articleId;
    private String articleTitle;
    private String thumbnail;//分享缩略图
    /**
     * The same add time in MM月dd日 form. It is filled in initViews.
     */
    private String liveIntroduction;
    /**
     * The yyyy-MM-dd form of the add time. It is shown under the title and reused as the share
     * description.
     */
    private String specificdateStr;//时间
    private String addtimeStr;
    /**
     * The share link. It is set to mUrl + articleId on the first share if still empty, and later
     * shares reuse it.
     */
    private String withTargetUrl;
    /**
     * Holds "1" when the article is a favourite. Any other value, null included, counts as not a
     * favourite, because every check goes through TextUtils.equals.
     */
    private String state;//收藏状态
    private UMWeb web;
    /**
     * URL of the image currently being saved. It is written under the activity's lock just before
     * save2Album splits it to name the file.
     */
    private String picUrl;
    /**
     * True between onPause pausing the web view and the next onResume, so onResume only resumes a
     * view that was actually paused.
     */
    private boolean isOnPause;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_express_news;
    }

    @Override
    public void initViews()
    {
        ButterKnife.bind(this);
        // Moves the header down by the status bar height. The cast requires the header's parent to
        // be a LinearLayout, or it throws ClassCastException.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        titleTxt.setText("快报");
        if (getIntent() != null)
        {
            articleId = getIntent().getStringExtra("articleId");
            addtimeStr = getIntent().getStringExtra("addtime");
            articleTitle = getIntent().getStringExtra("articleTitle");
            thumbnail = getIntent().getStringExtra("thumbnail");
            state = getIntent().getStringExtra("state");
        }
        // An absent or empty add time becomes "0", so both formatter calls always get a value.
        if (TextUtils.isEmpty(addtimeStr))
        {
            addtimeStr = "0";
        }
        // Both strings come from the same timestamp in two patterns: one for display and sharing,
        // one stored in liveIntroduction.
        specificdateStr = SmallFeatureUtils.getTimeYMDHMStr(addtimeStr, "yyyy-MM-dd");
        liveIntroduction = SmallFeatureUtils.getTimeYMDHMStr(addtimeStr, "MM月dd日");
        newsTimeTxt.setText(specificdateStr);
        newsTitleTxt.setText(articleTitle);
        initWebView();
    }

    private void initWebView()
    {
        btnShare.setVisibility(View.VISIBLE);
        btnCollection.setVisibility(View.VISIBLE);
        // The drawable is set before setSelected so that the selected state chosen next applies to
        // this background.
        btnCollection.setBackground(getResources().getDrawable(R.drawable.collocation_select));
        if (TextUtils.equals(state, "1"))
        {//收藏
            btnCollection.setSelected(true);
        } else
        {
            btnCollection.setSelected(false);
        }

        // JavaScript and DOM storage are turned on before any page loads, since loadUrl comes
        // later in this method.
        WebSettings webSettings = newswebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        newswebview.setWebChromeClient(new WebChromeClient());
        newswebview.setWebViewClient(new WebViewClient()

        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {

            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                if (url != null)
                {
                    try
                    {
                        if (url.startsWith("jmhapp://"))
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                    .parse(url));
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e)
                    {
                        // If startActivity throws (for example, no app handles the scheme),
                        // returning false lets the WebView try the URL itself.
                        return false;
                    }
                    newswebview.loadUrl(url);
                }
                return true;
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                super.onReceivedError(view, request, error);
            }
        });
        // Same settings object as webSettings above. It is enabled again right before the article
        // page loads.
        WebSettings mWebSettings = newswebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Loads the article page, for example mUrl + "42" when articleId is "42".
        newswebview.loadUrl(mUrl + articleId);
        // A single-finger gesture lets parent views intercept touches, such as for scrolling. With
        // several pointers, the parents are told not to intercept, so the web view receives pinch
        // gestures itself.
        newswebview.setITouch(new IWebView.ITouch()
        {
            @Override
            public void onTouchPointerSingle()
            {
                newswebview.requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onTouchPointerMult()
            {
                newswebview.requestDisallowInterceptTouchEvent(true);
            }
        });
        newswebview.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // Only image hits (IMAGE_TYPE or SRC_IMAGE_ANCHOR_TYPE) open the save dialog and
                // consume the long press. Any other hit returns false, so default handling
                // continues.
                final WebView.HitTestResult hitTestResult = newswebview.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
                {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(ExpressNewsActivity.this);
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("保存图片到本地");

                    alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            //点击后的动作
                            final String url = hitTestResult.getExtra();
                            // The download runs on a new thread because url2bitmap does blocking
                            // network I/O, which Android does not allow on the main thread.
                            new Thread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    url2bitmap(url);
                                }
                            }).start();
                        }
                    });

                    alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            //取消的动作
                        }
                    });
                    alertDialog.create().show();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 将图片转化为bitmap保存
     */
    public void url2bitmap(String url)
    {
        // Opens the image URL, decodes the stream into a Bitmap and passes it to save2Album. The
        // HttpURLConnection cast means non-HTTP(S) URLs throw; that lands in the catch and shows
        // 保存失败.
        int imgByteLen = 0;
        URL imgUrl = null;
        InputStream inputStream = null;
        BufferedInputStream bis = null;
        try
        {
            imgUrl = new URL(url);
            URLConnection urlConnection = imgUrl.openConnection();
            imgByteLen = ((HttpURLConnection) urlConnection).getContentLength();
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            //使用默认缓冲区
            bis = new BufferedInputStream(inputStream);
            // decodeStream returns null when the bytes are not a decodable image. In that case
            // nothing is saved and no toast is shown.
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            inputStream.close();
            if (bitmap != null)
            {
                // picUrl is shared by every save thread. The lock keeps each thread's file name
                // paired with its own bitmap while it is written.
                synchronized (this)
                {
                    picUrl = url;
                    save2Album(bitmap);
                }
            }
        } catch (Exception e)
        {
            // Toasts are posted through runOnUiThread because this method runs on the worker
            // thread started from the dialog.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    SmallFeatureUtils.Toast("保存失败");
                }
            });
            e.printStackTrace();
        }
    }

    private void save2Album(Bitmap bitmap)
    {
        // The file name is the last path segment of the URL: for …/img/photo.png it is photo.png.
        // Because split drops trailing empty strings, a URL ending in "/" yields the segment
        // before it.
        String name[] = picUrl.split("/");
        final File file = CommonUtils.createSdFile(name[name.length - 1]);
        try
        {
            FileOutputStream fileOutputStream = new FileOutputStream(file);         //获取文件输出流
            try
            {
                // Always written as JPEG at quality 100, whatever the source format, while the
                // file keeps the name taken from the URL.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream); //把bitmap图像转换成字节流
                fileOutputStream.flush();                                               //刷新文件字节流
            } finally
            {
                // The stream is closed in finally even when compress or flush throws. The
                // IOException then reaches the catch below and shows 保存失败.
                fileOutputStream.close();                                               //关闭文件
            }
            // Only reached once writing and closing have both finished without an IOException.
            onSaveSuccess(file);
        } catch (IOException e)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    SmallFeatureUtils.Toast("保存失败");
                }
            });
            e.printStackTrace();
        }
    }

    private void onSaveSuccess(final File file)
    {
        //通知系统相册刷新
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The media scanner broadcast makes the new file visible in the system gallery.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                SmallFeatureUtils.Toast("保存成功");
            }
        });

    }

    @Override
    public void initListener()
    {
        // The activity itself is the listener for all three buttons; processClick tells them apart
        // by view id.
        leftRelayout.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnCollection.setOnClickListener(this);
    }

    @Override
    public void initData()
    {
    }

    @Override
    public void processClick(View v)
    {
        switch (v.getId())
        {
            case R.id.base_backleftnoright_leftRelayout:
                // RESULT_OK is set only when the article is not a favourite on the way out, such
                // as after unfavouriting it here. A favourite article finishes without setting a
                // result here.
                if (!TextUtils.equals(state, "1"))
                {
                    setResult(RESULT_OK);
                }
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.base_backleftnoright_Right_two:
                collectionState();
                break;
            case R.id.base_backleftnoright_Right:
                //友盟分享
                ShareBoardConfig config = new ShareBoardConfig();
                config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                config.setCancelButtonVisibility(true);
                config.setIndicatorColor(Color.rgb(233, 239, 242), Color.rgb(233, 239, 242));
                new ShareAction(this)
                        .setDisplayList
                                (
                                        SHARE_MEDIA.WEIXIN,
                                        SHARE_MEDIA.WEIXIN_CIRCLE,
                                        SHARE_MEDIA.QQ,
                                        SHARE_MEDIA.QZONE
                                )
                        .setShareboardclickCallback(shareBoardlistener)
                        .open(config);

                break;
        }
    }

    //分享
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener()
    {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media)
        {
            // Filled once. Later shares from this screen reuse the same link.
            if (TextUtils.isEmpty(withTargetUrl))
            {
                withTargetUrl = mUrl + articleId;
            }
            web = new UMWeb(withTargetUrl);
            web.setTitle(articleTitle);

            // Without a thumbnail extra, the app logo resource is the share image; otherwise the
            // thumbnail string is passed to UMImage.
            if (TextUtils.isEmpty(thumbnail))
            {
                Bitmap bmp = BitmapFactory.decodeResource(ExpressNewsActivity.this.getResources(), R.mipmap.logo);
                UMImage image = new UMImage(ExpressNewsActivity.this, bmp);
                web.setThumb(image);
            } else
            {
                UMImage image = new UMImage(ExpressNewsActivity.this, thumbnail);
                web.setThumb(image);
            }
            // The description is the yyyy-MM-dd date, not any article text.
            web.setDescription(specificdateStr);
            new ShareAction(ExpressNewsActivity.this)
                    .setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .withFollow(getString(R.string.app_name))
                    .share();
        }
    };

    /**
     * Toasts the share outcome for success, error and cancel. Nothing is done when a share starts.
     */
    private UMShareListener umShareListener = new UMShareListener()
    {
        @Override
        public void onResult(SHARE_MEDIA platform)
        {
            SmallFeatureUtils.Toast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t)
        {
            SmallFeatureUtils.Toast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform)
        {
            SmallFeatureUtils.Toast("分享取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA platform)
        {

        }
    };


    @Override
    public void onPause()
    {
        super.onPause();
        try
        {
            if (newswebview != null)
            {
                // WebView.onPause is reached by reflection. isOnPause is set only if that call
                // succeeds, and any failure is just printed.
                newswebview.getClass().getMethod("onPause").invoke(newswebview, (Object[]) null);
                isOnPause = true;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            // Resumes only after a recorded pause. The flag is cleared even when the web view is
            // gone, so the next onResume does nothing.
            if (isOnPause)
            {
                if (newswebview != null)
                {
                    newswebview.getClass().getMethod("onResume")
                            .invoke(newswebview, (Object[]) null);
                }
                isOnPause = false;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (newswebview != null)
        {
            newswebview.getSettings().setBuiltInZoomControls(true);
            newswebview.setVisibility(View.GONE);
            // The web view is hidden and detached from its parent before destroy() is called.
            if (newswebview.getParent() instanceof ViewGroup)
            {
                ((ViewGroup) newswebview.getParent()).removeView(newswebview);
            }
            newswebview.destroy();
        }
        isOnPause = false;
    }

    /**
     * Posts the token, article id and type "1" to the favourites endpoint. It adds del=1 when the
     * article is already a favourite, so the same button switches between the two states. The new
     * state comes from the server's data.collection, not from the local value.
     */
    private void collectionState()
    {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", articleId);
        params.put("type", "1");//1-快报
        if (TextUtils.equals("1", state))
        {
            params.put("del", "1");//传del值为1表示取消收藏
        }
        OkGo.<String>post(HttpUtils.addCollectionUrl)//
                .tag(this)//
                .params(params)
                .execute(new StringDialogCallback(this)
                {
                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        String dataStr = response.body();
                        Logger.json(dataStr);
                        Intent intent = new Intent();
                        try
                        {
                            JSONObject jsonObject = new JSONObject(dataStr);
                            if (jsonObject != null)
                            {
                                String stateCode = jsonObject.optString("state");
                                // "200" applies the returned collection value to both state and
                                // the button. "-1" opens LoginActivity with request code 1001. Any
                                // other code changes nothing.
                                if (TextUtils.equals("200", stateCode))
                                {
                                    JSONObject objectData = jsonObject.optJSONObject("data");
                                    String collection = objectData.optString("collection");
                                    if (TextUtils.equals(collection, "1"))
                                    {
                                        SmallFeatureUtils.Toast("收藏成功");
                                        btnCollection.setSelected(true);
                                        state = "1";
                                    } else
                                    {
                                        SmallFeatureUtils.Toast("取消收藏成功");
                                        state = "0";
                                        btnCollection.setSelected(false);
                                    }
                                } else if (stateCode.equals("-1"))
                                {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(ExpressNewsActivity.this, LoginActivity.class);
                                    intent.putExtra("loginType", "main");
                                    startActivityForResult(intent, 1001);
                                }
                            }
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onBackPressed()
    {
        // Same exit rule as the back button: RESULT_OK only when the article is not a favourite.
        // super is not called; the activity is finished through AppManager instead.
        if (!TextUtils.equals(state, "1"))
        {
            setResult(RESULT_OK);
        }
        AppManager.getAppManager().finishActivity(this);
    }
}
