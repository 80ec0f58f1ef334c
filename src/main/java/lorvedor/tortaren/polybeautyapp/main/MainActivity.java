package lorvedor.tortaren.polybeautyapp.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarUtil;
import lorvedor.tortaren.polybeautyapp.utils.nimchat.ChatHelper;

import java.util.List;

/**
 * 主界面：底部五个标签 首页 / 发现 / 预约 / 咨询 / 我的，内容区显示对应的 Fragment
 */
public class MainActivity extends BaseActivity {

    FrameLayout framelayout;
    RadioButton homepage;
    RadioButton squarepage;
    RadioButton publishpage;
    RadioButton consultpage;
    RadioButton mypage;
    /** 普通用户：咨询会话的未读数，显示在"我的"标签上（我的咨询） */
    TextView unreadNumdropfake;
    /** 专家：咨询会话的未读数，显示在"咨询"标签上（专家的咨询页即会话页） */
    TextView consultNumdropfake;
    LinearLayout rootView;

    /** 本界面是否在前台；JpushReceiver 只在前台时转发自定义消息 */
    public static boolean isForeground = false;

    public static final String MESSAGE_RECEIVED_ACTION = "lorvedor.tortaren.polybeautyapp.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    private static final String TAG_HOME = "homepage";
    private static final String TAG_SQUARE = "squarepage";
    private static final String TAG_PUBLISH = "publishpage";
    private static final String TAG_CONSULT = "consultpage";
    private static final String TAG_MY = "mypage";

    private MessageReceiver mMessageReceiver;
    private long mExitTime;
    private boolean isExpert;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        StatusBarUtil.setImgTransparent(this);
        ChatHelper.getInstance().init(this);
        isExpert = TextUtils.equals(preferenceUtil.getString("logintype"), "expert");
        unreadNumdropfake.setVisibility(View.GONE);
        consultNumdropfake.setVisibility(View.GONE);

        Intent intent = getIntent();
        saveLoginNum(intent);
        String visitetype = intent == null ? null : intent.getStringExtra("visitetype");
        if (TextUtils.isEmpty(visitetype)) {
            homepage.setChecked(true);
            showTab(TAG_HOME, null);
        } else {
            // 去逛逛：打开发现页的商城
            squarepage.setChecked(true);
            showTab(TAG_SQUARE, visitetype);
        }
        registerMessageReceiver();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
    }

    @Override
    public void initListener() {
        homepage.setOnClickListener(this);
        squarepage.setOnClickListener(this);
        publishpage.setOnClickListener(this);
        consultpage.setOnClickListener(this);
        mypage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        updateUnreadNum();
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.activity_main_homepage:
                showTab(TAG_HOME, null);
                break;
            case R.id.activity_main_squarepage:
                showTab(TAG_SQUARE, null);
                break;
            case R.id.activity_main_publishpage:
                showTab(TAG_PUBLISH, null);
                break;
            case R.id.activity_main_consultpage:
                showTab(TAG_CONSULT, null);
                break;
            case R.id.activity_main_mypage:
                showTab(TAG_MY, null);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        saveLoginNum(intent);
        String visitetype = intent.getStringExtra("visitetype");
        if (!TextUtils.isEmpty(visitetype)) {
            // 发现页按新的 visitetype 重新创建，打开商城
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment old = fragmentManager.findFragmentByTag(TAG_SQUARE);
            if (old != null) {
                fragmentManager.beginTransaction().remove(old).commitNowAllowingStateLoss();
            }
            squarepage.setChecked(true);
            showTab(TAG_SQUARE, visitetype);
        }
    }

    /**
     * loginNum 为新用户优惠券弹框的次数标记（首页读取："0"、"1" 弹出，"2" 已关闭），随启动参数带来时保存
     */
    private void saveLoginNum(Intent intent) {
        if (intent == null) return;
        String loginNum = intent.getStringExtra("loginNum");
        if (loginNum != null) {
            preferenceUtil.putString("loginNum", loginNum);
        }
    }

    /**
     * 显示 tag 对应的标签页，第一次显示时创建；其余已添加的标签页隐藏
     */
    private void showTab(String tag, String visitetype) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment target = fragmentManager.findFragmentByTag(tag);
        if (target == null) {
            target = createTab(tag, visitetype);
            transaction.add(R.id.activiy_main_framelayout, target, tag);
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment != target && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        transaction.show(target);
        transaction.commitAllowingStateLoss();
    }

    private Fragment createTab(String tag, String visitetype) {
        switch (tag) {
            case TAG_SQUARE:
                return FindFragment.newInstance(visitetype);
            case TAG_PUBLISH:
                return new MainAppointFragment();
            case TAG_CONSULT:
                // 专家的咨询页是会话页，普通用户是专家列表
                if (isExpert) {
                    return new ExpertConsultationFragment();
                }
                return new ConsultFragment();
            case TAG_MY:
                return new MyFragment();
            case TAG_HOME:
            default:
                return HomeFragment.newInstance();
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        updateUnreadNum();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        ChatHelper.getInstance().release();
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - mExitTime > 2000) {
            SmallFeatureUtils.Toast("再按一次退出应用");
            mExitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().AppExit(MainActivity.this);
        }
    }

    /**
     * 云信最近联系人的未读消息总数
     */
    private void updateUnreadNum() {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            showUnreadNum(0);
            return;
        }
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                int unread = 0;
                if (recents != null) {
                    for (RecentContact contact : recents) {
                        unread += contact.getUnreadCount();
                    }
                }
                showUnreadNum(unread);
            }
        });
    }

    private void showUnreadNum(int unread) {
        if (isFinishing() || unreadNumdropfake == null) return;
        TextView badge = isExpert ? consultNumdropfake : unreadNumdropfake;
        TextView other = isExpert ? unreadNumdropfake : consultNumdropfake;
        other.setVisibility(View.GONE);
        if (unread > 0) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    /** 最近联系人变化（收到新消息、已读）时刷新未读数 */
    private Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            updateUnreadNum();
        }
    };

    /**
     * 接收 JpushReceiver 转发的自定义消息
     */
    private void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter);
        }
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                if (!TextUtils.isEmpty(extras)) {
                    showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                }
                Logger.d(showMsg.toString());
                if (!TextUtils.isEmpty(messge)) {
                    SmallFeatureUtils.Toast(messge);
                }
            }
        }
    }
}
