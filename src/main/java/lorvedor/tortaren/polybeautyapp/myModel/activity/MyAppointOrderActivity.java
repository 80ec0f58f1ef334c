/*
 * Shows either an order list or an appointment list in one frame, chosen by the "appointType"
 * intent extra, with two radio buttons that switch between the two sub-lists of that kind.
 * initViews reads the extras, places the first fragment, sets the button labels and records the
 * mode in fragmenttype. The radio listener and the add button read fragmenttype when they fire, so
 * the mode set in initViews decides every later swap. The back button and onBackPressed read
 * appointType1 and appointType to choose between exiting through AppManager and finishing with or
 * without a result.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MakeAppointActivity;
import lorvedor.tortaren.polybeautyapp.myModel.fragment.AppointFragment;
import lorvedor.tortaren.polybeautyapp.myModel.fragment.OrderLstFragment;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class MyAppointOrderActivity extends BaseActivity {
    /**
     * Back area; processClick routes its clicks through the same exit logic as onBackPressed.
     */
    @BindView(R.id.activity_myorder_leftRelayout)
    RelativeLayout leftRelayout;
    /**
     * Header row that initViews pushes down by the status bar height.
     */
    @BindView(R.id.activity_myorder_headRelayout)
    LinearLayout headRelayout;
    /**
     * Hidden by default and shown only in the appointment modes.
     */
    @BindView(R.id.activity_myorder_addRelayout)
    RelativeLayout addRelayout;// 新增预约
    @BindView(R.id.activity_myorder_selectradioGroup)
    RadioGroup selectradioGroup;
    @BindView(R.id.activity_myorder_allpayRadbtn)
    RadioButton allpayRadbtn;
    @BindView(R.id.activity_myorder_pendingpayRadbtn)
    RadioButton pendingpayRadbtn;

    /**
     * Mode extra: null, empty or "appointing" give the appointment list from "1", "order" gives
     * the order list, and "jpush" gives the appointment list on its second tab. Any other value
     * places no fragment and leaves fragmenttype at "1".
     */
    private String appointType;
    /**
     * Only "hasproject1" changes behaviour: back then calls exitCardOperateActivity instead of
     * finishing just this screen.
     */
    private String appointType1;
    /**
     * "1" means order mode and "2" means appointment mode; it keeps its default "1" when
     * appointType matches no branch.
     */
    private String fragmenttype = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_appoint_order;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Registers this screen with AppManager's card-operation list, the list that the
        // "hasproject1" exit path works on.
        AppManager.getAppManager().addCardOperatesActivity(this);
        // marginTop is inherited; a 72 px status bar gives the header a 72 px top margin. The cast
        // assumes the header's parent is a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        // INVISIBLE still keeps the button's space, while order mode later switches it to GONE.
        addRelayout.setVisibility(View.INVISIBLE);

        if (getIntent() != null) {
            appointType = getIntent().getStringExtra("appointType");
            appointType1 = getIntent().getStringExtra("appointType1");
        }
        Logger.d("appointType---》" + appointType);
        // A missing extra is handled exactly like "appointing": the appointment list "1", labels
        // "in progress"/"completed", and the add button shown.
        if (TextUtils.isEmpty(appointType)) {
            addRelayout.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.activity_myorder_frameLayout, AppointFragment.newInstance("1"));
            transaction.commit();
            allpayRadbtn.setText("进行中");
            pendingpayRadbtn.setText("已完成");
            fragmenttype = "2";
        } else {
            // appointType is non-empty here, so calling equals on it is safe from null.
            if (appointType.equals("order")) {
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activity_myorder_frameLayout, OrderLstFragment.newInstance("0"));
                transaction.commit();
                addRelayout.setVisibility(View.GONE);
                allpayRadbtn.setText("全部");
                pendingpayRadbtn.setText("待支付");
                fragmenttype = "1";
            } else if (appointType.equals("appointing")) {
                addRelayout.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activity_myorder_frameLayout, AppointFragment.newInstance("1"));
                transaction.commit();
                allpayRadbtn.setText("进行中");
                pendingpayRadbtn.setText("已完成");
                fragmenttype = "2";
            } else if (TextUtils.equals(appointType, "jpush")) { // 极光推送过来的消息
                addRelayout.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activity_myorder_frameLayout, AppointFragment.newInstance("2"));
                transaction.commit();
                allpayRadbtn.setText("进行中");
                pendingpayRadbtn.setText("已完成");
                pendingpayRadbtn.setChecked(true);
                fragmenttype = "2";
            }
        }
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        addRelayout.setOnClickListener(this);
        // Each change builds a new fragment instance, "1" for the first button and "2" for the
        // second; in order mode (fragmenttype "1") the order list's "0" and "1" instead.
        selectradioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // A transaction is begun on every change; it is committed only for the two known
                // button ids.
                FragmentTransaction transaction = MyAppointOrderActivity.this.getSupportFragmentManager().beginTransaction();
                switch (checkedId) {
                    case R.id.activity_myorder_allpayRadbtn:
                        // Each change builds a new instance, for example the first button in order
                        // mode gives OrderLstFragment "0" and in appointment mode gives
                        // AppointFragment "1".
                        transaction.replace(R.id.activity_myorder_frameLayout, fragmenttype.equals("1") ? OrderLstFragment.newInstance("0") : AppointFragment.newInstance("1"));
                        transaction.commit();
                        break;
                    case R.id.activity_myorder_pendingpayRadbtn:
                        transaction.replace(R.id.activity_myorder_frameLayout, fragmenttype.equals("1") ? OrderLstFragment.newInstance("1") : AppointFragment.newInstance("2"));
                        transaction.commit();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void processClick(View view) {
        // One empty Intent serves both as the possible RESULT_OK payload and as the launch intent
        // for the add screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.activity_myorder_leftRelayout:// 返回
                // Without appointType1 the screen just finishes; "hasproject1" exits the
                // card-operation group; any other value finishes, first setting RESULT_OK when
                // opened as "appointing".
                if (!TextUtils.isEmpty(appointType1)) {
                    if (appointType1.equals("hasproject1")) {
                        AppManager.getAppManager().exitCardOperateActivity();
                    } else {
                        if (!TextUtils.isEmpty(appointType)) {
                            if (appointType.equals("appointing")) {
                                setResult(RESULT_OK, intent);
                            }
                        }
                        AppManager.getAppManager().finishActivity(this);
                    }
                } else {
                    AppManager.getAppManager().finishActivity(this);
                }
                break;
            case R.id.activity_myorder_addRelayout:// 新增预约
                // The add button starts MakeAppointActivity only in appointment mode, passing an
                // empty "appointType"; in order mode the click does nothing.
                if (!TextUtils.isEmpty(fragmenttype)) {
                    if (fragmenttype.equals("2")) {
                        intent.putExtra("appointType", "");
                        intent.setClass(MyAppointOrderActivity.this, MakeAppointActivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Repeats the back-button routing, so system back and the on-screen back end the same way.
        if (!TextUtils.isEmpty(appointType1)) {

            if (appointType1.equals("hasproject1")) {
                AppManager.getAppManager().exitCardOperateActivity();
            } else {
                if (!TextUtils.isEmpty(appointType)) {
                    if (appointType.equals("appointing")) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                    }
                }
                AppManager.getAppManager().finishActivity(this);
            }
        } else {
            AppManager.getAppManager().finishActivity(this);
        }

        // Runs the default back handling after AppManager has already been asked to close the
        // screen.
        super.onBackPressed();
    }
}
