/*
 * Shows a choice screen for a third-party login, identified by thirdType and openid, that the user
 * can continue either by binding an existing account or by registering a new one. initViews pushes
 * the header below the status bar, reads both values from the launching Intent and picks the
 * WeChat or QQ icon. processClick then forwards both extras unchanged to BindAccountActivity or
 * BindRegisterAccountActivity, or closes the screen through AppManager.
 */
package lorvedor.tortaren.polybeautyapp.loginModel;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class BindExistingActivity extends BaseActivity {
    @BindView(R.id.activity_bindexisting_leftlayout)
    LinearLayout leftlayout;
    @BindView(R.id.activity_bindexisting_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_bindexisting_logintypeImg)
    ImageView logintypeImg;
    @BindView(R.id.activity_bindexisting_newAccountTxt)
    TextView newAccountTxt;
    @BindView(R.id.activity_bindexisting_bindingNumTxt)
    TextView bindingNumTxt;
    /**
     * Login channel taken from the Intent; only "weixin" and "qq" change the icon, and any other
     * value keeps the layout's default image.
     */
    private String thirdType;
    private String openid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_existing;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // marginTop is inherited from BaseActivity; using the status bar height as the top margin
        // keeps the header from sitting underneath the status bar.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast requires headRelayout's parent to be a LinearLayout; a different parent in the
        // layout would throw ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        params.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(params);

        // The two extras stay unset when there is no Intent, and they are only read back when a
        // bind option is clicked.
        if (getIntent() != null) {
            thirdType = getIntent().getStringExtra("thirdType");
            openid = getIntent().getStringExtra("openid");
        }
        if (thirdType.equals("weixin")) {
            logintypeImg.setImageResource(R.drawable.umeng_socialize_wechat);
        } else if (thirdType.equals("qq")) {
            logintypeImg.setImageResource(R.drawable.umeng_socialize_qq);
        }

    }

    @Override
    public void initListener() {
        newAccountTxt.setOnClickListener(this);
        bindingNumTxt.setOnClickListener(this);
        leftlayout.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        // One Intent serves both bind branches; the back branch never starts it.
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.activity_bindexisting_leftlayout://返回
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_bindexisting_bindingNumTxt://绑定已有账号
                i.setClass(this, BindAccountActivity.class);
                i.putExtra("openid", openid);
                i.putExtra("thirdType", thirdType);
                startActivity(i);
                break;
            // Both bind targets receive the same openid and thirdType pair, so the next screen can
            // send them with its own request.
            case R.id.activity_bindexisting_newAccountTxt:
                //注册新的账号进行绑定
                i.putExtra("openid", openid);
                i.putExtra("thirdType", thirdType);
                i.setClass(this, BindRegisterAccountActivity.class);
                startActivity(i);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


}
