/*
 * Base activity whose onCreate runs a fixed start-up: layout, registration with AppManager, the
 * two preference helpers, the saved token and the status bar height, then initViews, initListener
 * and initData in that order. The fields are filled before initViews, so subclasses can use them
 * from their first hook, and onClick sends every click to processClick.
 */
package lorvedor.tortaren.polybeautyapp.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.tortaren.myapp.prefs.PreferencesHelper;

import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

/**
 * 页面基类：getLayoutId → initViews → initListener → initData，点击交给 processClick
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected PreferencesHelper preferenceUtil;
    protected PreSaveUtil preSaveUtil;
    protected String token;
    /** 状态栏高度，子类用作标题栏上边距 */
    protected int marginTop;
    protected String uidStr;
    protected boolean mProgress90;
    protected boolean mPageFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 表示没有布局资源
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        AppManager.getAppManager().addActivity(this);
        preferenceUtil = new PreferencesHelper(this);
        preSaveUtil = new PreSaveUtil(this);
        // Read once for each creation, so a token saved later is seen only by activities created
        // after it.
        token = preferenceUtil.getString("token");
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        initViews();
        initListener();
        initData();
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListener();

    public abstract void initData();

    public abstract void processClick(View v);
}
