/*
 * Screen for changing the payment password, with a header offset below the status bar, code and
 * password inputs, and a get-code button driven by a 60-second countdown. initViews sets the
 * header margin and creates the timer. processClick starts the timer only when the phone number
 * text is non-empty, and finishes the screen from both the back area and the confirm text.
 * TimeCount disables the get-code text while it ticks and restores it when it finishes. onDestroy
 * cancels the timer.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
 * 修改支付密码
 */
public class ChangePaypswdActivity extends BaseActivity{


    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_changepaypswd_codeEditTxt)
    EditText codeEditTxt;
    @BindView(R.id.activity_changepaypswd_payPswdEditText)
    EditText payPswdEditText;
    @BindView(R.id.activity_changepaypswd_getCodeTxt)
    TextView getCodeTxt;
    @BindView(R.id.activity_changepaypswd_phoneNumTxt)
    TextView phoneNumTxt;
    @BindView(R.id.activity_changepaypswd_changepswdText)
    TextView changepswdText;

    private TimeCount ttimeCount;

    private int marginTop;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_paypswd;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // Pushes the header down by the status bar height. The cast requires the header's layout
        // params to be LinearLayout params, so the header's parent must be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linearParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(linearParams);

        titleTxt.setText("修改支付密码");

        //验证码倒计时
        ttimeCount = new TimeCount(60000,1000);

    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        getCodeTxt.setOnClickListener(this);
        changepswdText.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        // Read before the switch on every click, though only the get-code branch uses it.
        String phoneNum = phoneNumTxt.getText().toString().trim();
        switch (v.getId()){
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_changepaypswd_getCodeTxt:
                // An empty phone number does nothing. While the timer runs, onTick keeps the text
                // unclickable, so a second start cannot be triggered by a click.
                if(!TextUtils.isEmpty(phoneNum))
                    ttimeCount.start();
                break;
            case R.id.activity_changepaypswd_changepswdText:
                AppManager.getAppManager().finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-reads token from preferences after any returned result, whatever the request or
        // result code, so later calls see the stored value.
        token = preferenceUtil.getString("token");
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the superclass teardown, so no tick or finish callback touches the
        // views after the screen is destroyed.
        ttimeCount.cancel();
        super.onDestroy();
    }
    /*定义一个倒计时的内部类*/
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the label and makes the text clickable again, so a new code can be
            // requested.
            getCodeTxt.setText("获取验证码");
            getCodeTxt.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            getCodeTxt.setClickable(false);
            // Integer division drops the remainder. For example, 45999 ms remaining shows 45
            // followed by the seconds suffix.
            getCodeTxt.setText(millisUntilFinished /1000 + "秒");
        }
    }

}
