/*
 * Base for the live pages. In onCreate it registers the activity with AppManager, reads the saved
 * token, and then calls createLayout before initEvent. It also offers a blocking error dialog, and
 * an inner receiver that closes the enclosing page when it sees an "EXIT_APP" action.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.tortaren.myapp.prefs.PreferencesHelper;

import lorvedor.tortaren.polybeautyapp.liveModel.fragment.ErrorDialogFragment;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;

/**
 * 直播页面的基类（开播、推流、观看）：createLayout 设置布局和控件，initEvent 设置监听；
 * 子类自己处理点击（onClick）。收到 "EXIT_APP" 广播时 onReceiveExitMsg 关闭页面。
 */
public abstract class NewBaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected PreferencesHelper preferenceUtil;
    /**
     * Read only once in onCreate; a token saved later is not seen until the activity is created
     * again.
     */
    protected String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        preferenceUtil = new PreferencesHelper(this);
        token = preferenceUtil.getString("token");
        // Layout comes before events, so the views that initEvent attaches listeners to already
        // exist.
        createLayout();
        initEvent();
    }

    public abstract void createLayout();

    public abstract void initEvent();

    @Override
    public abstract void onClick(View v);

    /**
     * 弹出错误提示，确定后关闭页面
     */
    protected void showErrorAndQuit(String errorMsg) {
        // Returns early while finishing, so no dialog is added to a page that is already closing.
        if (isFinishing()) {
            return;
        }
        ErrorDialogFragment errorDialog = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("errorMsg", errorMsg);
        errorDialog.setArguments(args);
        // Not cancelable, so back or an outside touch cannot dismiss the dialog; only the dialog's
        // own button can.
        errorDialog.setCancelable(false);
        errorDialog.show(getFragmentManager(), "errorDialog");
    }

    /**
     * 收到退出应用的广播：关闭本页面
     */
    public void onReceiveExitMsg() {
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 监听 "EXIT_APP" 本地广播，交给所在页面的 onReceiveExitMsg
     */
    public class ExitBroadcastRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action is ignored; a null action also fails this check safely.
            if ("EXIT_APP".equals(intent.getAction())) {
                onReceiveExitMsg();
            }
        }
    }
}
