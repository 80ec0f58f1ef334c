/*
 * Shows a health-check web page in a WebView below a title bar that is pushed down under the
 * status bar. getLayoutId supplies the layout. initViews binds the views, offsets the title bar,
 * sets up the WebView and loads the page address. initListener registers the back area, whose
 * click in processClick finishes the activity through AppManager. onDestroy cleans up the WebView
 * through WebViewUtils.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.WebViewUtils;
import lorvedor.tortaren.polybeautyapp.webview.ImageClickInterface;

public class HealthMonitoringActivity extends BaseActivity {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;

    @BindView(R.id.activity_healthmonitoromg_webview)
    WebView detailwebview;

    /**
     * Page address is the shared base URL plus a fixed path, so it follows whatever
     * HttpUtils.baseUrl holds.
     */
    private String mUrl = HttpUtils.baseUrl + "document/jiance";

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_monitoring;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        titleTxt.setText("健康监测");

        // Top margin equal to the status bar height keeps the title bar out from under it; the
        // cast requires headRelayout's parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams headRelayoutparam = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headRelayoutparam.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headRelayoutparam);
        titleTxt.setTextColor(Color.parseColor("#333333"));

        // The JavaScript bridge is added before loadUrl, so the page loaded here can already reach
        // it.
        initWebView();
        detailwebview.loadUrl(mUrl);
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


    private void initWebView() {
        WebViewUtils.initWebView(detailwebview);
        // Exposes an ImageClickInterface to the page's scripts under the name injectedObject;
        // scripts must use exactly that name.
        detailwebview.addJavascriptInterface(new ImageClickInterface(this), "injectedObject");
    }

    @Override
    protected void onDestroy() {
        // WebView cleanup runs before the base class teardown in super.onDestroy.
        WebViewUtils.webViewOnDestroy(detailwebview);
        super.onDestroy();
    }
}
