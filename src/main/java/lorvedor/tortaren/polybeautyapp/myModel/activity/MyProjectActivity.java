/*
 * Shows the user's projects, split into unfinished and finished, by loading an OrderLstFragment
 * into the frame with argument "1" or "2". initViews gives the status bar and header a white
 * background and sets a grey title. initListener registers the clicks and loads the unfinished
 * list first. processClick handles the back area and the two buttons, sets both checked states
 * itself, and replaces the fragment on every button tap, including a tap on the button already
 * selected.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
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
import lorvedor.tortaren.polybeautyapp.myModel.fragment.OrderLstFragment;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;

/**
 * 我的项目列表
 * 未完成和已完成的项目
 */
public class MyProjectActivity extends BaseActivity {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;

    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;

    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;

    @BindView(R.id.activity_myproject_nocompleterdbtn)
    RadioButton nocompleterdbtn;

    @BindView(R.id.activity_myproject_completerdbtn)
    RadioButton completerdbtn;

    @BindView(R.id.activity_myproject_frameLayout)
    FrameLayout frameLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_project;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        titleTxt.setText("我的项目");
        titleTxt.setTextColor(Color.parseColor("#7C7C7C"));
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        nocompleterdbtn.setOnClickListener(this);
        completerdbtn.setOnClickListener(this);
        // setChecked does not fire the click listener, so the first list is loaded explicitly
        // below rather than through processClick.
        nocompleterdbtn.setChecked(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_myproject_frameLayout, OrderLstFragment.newInstance("1"));
        transaction.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        // A transaction is opened for every click, but only the two button cases commit it; the
        // back case leaves it unused.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (v.getId())
        {
            case R.id.base_backleftnoright_leftRelayout://返回
                AppManager.getAppManager().finishActivity(this);
                break;

            case R.id.activity_myproject_nocompleterdbtn://未完成
                // Both states are set here so that after each tap exactly one of the pair shows as
                // checked, whatever the layout groups them into.
                nocompleterdbtn.setChecked(true);
                completerdbtn.setChecked(false);
                transaction.replace(R.id.activity_myproject_frameLayout, OrderLstFragment.newInstance("1"));
                transaction.commit();
                break;

            case R.id.activity_myproject_completerdbtn://已完成
                // "2" loads finished projects and "1" unfinished ones. The transaction takes
                // effect only at commit, so doing the replace before the checked states changes
                // nothing.
                transaction.replace(R.id.activity_myproject_frameLayout, OrderLstFragment.newInstance("2"));
                nocompleterdbtn.setChecked(false);
                completerdbtn.setChecked(true);
                transaction.commit();
                break;
        }
    }
}
