/*
 * Lets the user choose between two sexes and hands the choice back to the caller. The starting
 * value comes from the "selectSex" intent extra, where "1" selects boy and anything else,
 * including missing or empty, selects girl ("2"). Tapping either row updates sexType and the two
 * image states together. Both the top-left back button and the system back button return sexType
 * under the "sexType" extra with RESULT_OK, so the caller always receives a value.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.text.TextUtils;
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

/**
 * 选择性别
 */

public class SelectSexActivity extends BaseActivity {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;

    @BindView(R.id.activity_selectsex_selectGirlLin)
    LinearLayout selectGirlLin;
    @BindView(R.id.activity_selectsex_selectBoyLin)
    LinearLayout selectBoyLin;
    @BindView(R.id.activity_selectsex_selectGirlImg)
    ImageView selectGirlImg;
    @BindView(R.id.activity_selectsex_selectBoyImg)
    ImageView selectBoyImg;

    /**
     * Only sexType gets the "" initializer; initselectSex stays null until initViews reads the
     * intent. sexType holds "1" for boy and "2" for girl.
     */
    private String initselectSex,sexType = "";//初始选择来的，用户选择后的性别

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectsex;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Pushes the header down by the status bar height so it sits below the status bar.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast assumes headRelayout's parent is a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutLp = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutLp.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutLp);

        initselectSex = getIntent().getStringExtra("selectSex");

        titleTxt.setText("性别");
        // Missing or empty input falls back to girl. For example, a null extra gives sexType "2"
        // with the girl image selected.
        if (TextUtils.isEmpty(initselectSex)) {
            sexType = "2";
            selectGirlImg.setSelected(true);
            selectBoyImg.setSelected(false);
        } else {
            // Only the exact string "1" means boy; a value such as "0" or "男" goes to the else
            // branch and becomes "2".
            if (initselectSex.equals("1")) {
                sexType = "1";
                selectGirlImg.setSelected(false);
                selectBoyImg.setSelected(true);
            } else {
                sexType = "2";
                selectGirlImg.setSelected(true);
                selectBoyImg.setSelected(false);
            }
        }
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        selectGirlLin.setOnClickListener(this);
        selectBoyLin.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout://左上角返回
                // Builds the same result as onBackPressed, so both exits report the current
                // choice.
                Intent intent = new Intent();
                intent.putExtra("sexType", sexType);
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_selectsex_selectGirlLin://女
                sexType = "2";
                // Both images are set on every click, so exactly one of them is ever selected.
                selectGirlImg.setSelected(true);
                selectBoyImg.setSelected(false);
                break;
            case R.id.activity_selectsex_selectBoyLin://男
                sexType = "1";
                selectGirlImg.setSelected(false);
                selectBoyImg.setSelected(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("sexType", sexType);
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(RESULT_OK, intent);

        super.onBackPressed();
    }
}
