/*
 * Shows a goods item's rich-text details in a WebView inside a fragment. newInstance puts the
 * goods id in the arguments, onCreate reads it back, and initData builds the page address from
 * HttpUtils.baseUrl and that id. initViews binds the views and configures the WebView, and
 * initListener installs clients that keep links inside it and drive the progress bar. The
 * lifecycle overrides pause and resume the WebView, and finally destroy it.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.shopmallModel.view.CustWebView;

/**
 * 商品详情的"详情"页：WebView 显示 baseUrl + "goodsDetails/" + goodsId 的图文详情，顶部进度条显示加载进度
 */
public class GoodsDetailFragment extends BaseFragment {
    @BindView(R.id.fragment_goodsdetail_webview)
    CustWebView webview;
    @BindView(R.id.fragment_goodsdetail_progressbar)
    ProgressBar progressbar;
    /**
     * Stays null if the fragment was created without arguments, and the loaded address then ends
     * with the text "null".
     */
    private String goodsId;

    /**
     * goodsId is stored as an argument and read back in onCreate.
     */
    public static GoodsDetailFragment newInstance(String goodsId) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsId = getArguments().getString("goodsId");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        // Matches the WebChromeClient progress values, which run from 0 to 100.
        progressbar.setMax(100);
        WebSettings settings = webview.getSettings();
        // Detail pages that rely on script or on DOM storage need these two settings to render.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    }

    @Override
    public void initListener() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar shows while the page loads and is hidden once it reaches 100.
                progressbar.setProgress(newProgress);
                progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void initData() {
        // Shown up front so the bar is visible before the first progress callback arrives.
        progressbar.setVisibility(View.VISIBLE);
        // Example: an id of "25" loads baseUrl followed by goodsDetails/25.
        webview.loadUrl(HttpUtils.baseUrl + "goodsDetails/" + goodsId);
    }

    @Override
    public void processClick(View v) {

    }

    @Override
    public void onPause() {
        // webview is null once onDestroyView has cleared it, so each lifecycle call checks it
        // first.
        if (webview != null) {
            webview.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webview != null) {
            webview.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (webview != null) {
            // Loading is stopped before destroy, and the field is cleared so later lifecycle calls
            // skip the destroyed WebView.
            webview.stopLoading();
            webview.destroy();
            webview = null;
        }
        super.onDestroyView();
    }
}
