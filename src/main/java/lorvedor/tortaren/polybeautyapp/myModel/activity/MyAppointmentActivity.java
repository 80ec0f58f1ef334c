/*
 * Shows the user's appointments in one frame, with two buttons switching between the in-progress
 * list, AppointFragment "1", and the completed list, "2". initViews styles the header and status
 * bar teal and sets the title. initListener wires the clicks and places the first list, and
 * processClick swaps the fragment and sets both buttons' checked state for each tap.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.myModel.fragment.AppointFragment;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;

/**
 * 我的预约
 */

public class MyAppointmentActivity extends BaseActivity {
    /**
     * Header row given the same teal as the status bar.
     */
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_myappoint_bookingInrdbtn)
    RadioButton bookingInrdbtn;
    @BindView(R.id.activity_myappoint_bookingfinishRadiobtn)
    RadioButton bookingfinishRadiobtn;
    @BindView(R.id.activity_myappoint_frameLayout)
    FrameLayout frameLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_appointment;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The same color is parsed twice so the header and the status bar match.
        headRelayout.setBackgroundColor(Color.parseColor("#009688"));
        StatusBarUtil.setColor(this, Color.parseColor("#009688"));
        titleTxt.setText("我的预约");
        titleTxt.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        bookingInrdbtn.setOnClickListener(this);
        bookingfinishRadiobtn.setOnClickListener(this);
        // The first button is checked and the first list placed here, so the screen opens on the
        // in-progress tab.
        bookingInrdbtn.setChecked(true);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_myappoint_frameLayout, AppointFragment.newInstance("1"));
        transaction.commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void processClick(View view) {
        // The transaction is begun for every click but is committed only in the two tab cases; the
        // back case leaves it unused.
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_myappoint_bookingInrdbtn:// 预约中
                // Both flags are set so that only the tapped tab shows as checked.
                bookingInrdbtn.setChecked(true);
                bookingfinishRadiobtn.setChecked(false);
                transaction.replace(R.id.activity_myappoint_frameLayout, AppointFragment.newInstance("1"));
                transaction.commit();
                break;
            case R.id.activity_myappoint_bookingfinishRadiobtn:// 已完成
                // Replacing the fragment before or after setting the flags makes no difference,
                // because nothing happens until commit.
                transaction.replace(R.id.activity_myappoint_frameLayout, AppointFragment.newInstance("2"));
                bookingInrdbtn.setChecked(false);
                bookingfinishRadiobtn.setChecked(true);
                transaction.commit();
                break;
        }
    }
}
