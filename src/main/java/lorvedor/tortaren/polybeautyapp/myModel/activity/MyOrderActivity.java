/*
 * Shows the user's order list as two tabs, all orders and orders pending payment, with an
 * OrderLstFragment swapped into the frame for each tab. initViews pushes the header below the
 * status bar, reads the appointType extra and loads the all-orders list with argument "0". The
 * radio group listener registered in initListener swaps in "0" or "1" whenever the checked tab
 * changes. When the screen is left by the back icon or the system back key, appointType decides
 * whether a RESULT_OK result is returned to the caller.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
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
import lorvedor.tortaren.polybeautyapp.myModel.fragment.OrderLstFragment;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

/**
 * 我的订单列表
 * 待支付和全部
 */
public class MyOrderActivity extends BaseActivity {
    
    @BindView(R.id.activity_myorder_leftRelayout)
    RelativeLayout leftRelayout;

    @BindView(R.id.activity_myorder_headRelayout)
    LinearLayout headRelayout;

    @BindView(R.id.activity_myorder_addRelayout)
    RelativeLayout addRelayout;
    
    @BindView(R.id.activity_myorder_selectradioGroup)
    RadioGroup selectradioGroup;
    
    @BindView(R.id.activity_myorder_allpayRadbtn)
    RadioButton allpayRadbtn;

    @BindView(R.id.activity_myorder_pendingpayRadbtn)
    RadioButton pendingpayRadbtn;

    /**
     * Set only to "1" in this class; processClick checks it against "2" before opening the
     * appointment screen.
     */
    private String fragmenttype = "1";

    /**
     * Extra supplied by the starting intent; only the exact value "appointing" makes leaving this
     * screen report RESULT_OK.
     */
    private String appointType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // marginTop is inherited from BaseActivity; using it as the header's top margin moves the
        // header down by the status bar height, so the title row starts below the bar.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        addRelayout.setVisibility(View.INVISIBLE);

        // If the extra is absent, appointType stays null, and the TextUtils.isEmpty checks in
        // processClick and onBackPressed then simply skip setting a result.
        if (getIntent() != null)
        {
            appointType = getIntent().getStringExtra("appointType");
        }

        Logger.d("appointType---》" + appointType);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The first list uses "0", the same argument as the all-orders tab, so the screen opens on
        // all orders.
        transaction.replace(R.id.activity_myorder_frameLayout, OrderLstFragment.newInstance("0"));
        transaction.commit();
        addRelayout.setVisibility(View.INVISIBLE);
        // Tab labels are set in code: "全部" for all orders and "待支付" for pending payment.
        allpayRadbtn.setText("全部");
        pendingpayRadbtn.setText("待支付");
        fragmenttype = "1";
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        // This fires only when the checked button changes, so tapping the tab that is already
        // selected does not reload the list. Each change builds a new fragment and replace drops
        // the previous one, so its scroll position and loaded data are not kept.
        selectradioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedid) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                switch (checkedid)
                {
                    case R.id.activity_myorder_allpayRadbtn:
                        transaction.replace(R.id.activity_myorder_frameLayout, OrderLstFragment.newInstance("0"));
                        transaction.commit();
                        break;
                    
                    case R.id.activity_myorder_pendingpayRadbtn:
                        transaction.replace(R.id.activity_myorder_frameLayout, OrderLstFragment.newInstance("1"));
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
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId())
        {
            case R.id.activity_myorder_leftRelayout:
                // Only "appointing" sets RESULT_OK with an empty intent; otherwise the activity
                // finishes with the default result, RESULT_CANCELED.
                if (!TextUtils.isEmpty(appointType) && appointType.equals("appointing"))
                {
                    setResult(RESULT_OK, intent);
                }
                AppManager.getAppManager().finishActivity(this);
                break;
                
            // Opens MakeAppointActivity with an empty appointType extra, but only while
            // fragmenttype equals "2".
            case R.id.activity_myorder_addRelayout:
                if (!TextUtils.isEmpty(fragmenttype) && fragmenttype.equals("2"))
                {
                    intent.putExtra("appointType", "");
                    intent.setClass(this, MakeAppointActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Follows the same rule as the back icon: it returns RESULT_OK for "appointing", then
        // removes the activity through AppManager before the default back handling runs.
        if (!TextUtils.isEmpty(appointType) && appointType.equals("appointing"))
        {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }
        AppManager.getAppManager().finishActivity(this);
        super.onBackPressed();
    }
}
