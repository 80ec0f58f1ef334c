/*
 * Confirms the logged-in phone number with an SMS code before a bank card is added. The holder
 * name, card number and optional bank name arrive as intent extras, and the stored login phone is
 * shown masked. Tapping "get code" starts a 60-second TimeCount that locks the button and posts
 * the phone number for an SMS. The finish step needs the agreement toggle on and a non-empty code
 * before it posts everything, with the inherited token, to the add-bank endpoint. State "200"
 * opens BankCardManagementActivity and closes this screen. State "-1" sends the user to
 * LoginActivity, and onActivityResult reloads the token afterwards.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.dialog.LoadingDialog;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.activity.AboutUsActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//添加银行卡时，验证手机号码分类，验证后，进入银行账号管理或列表
public class VerifyCardbanknumActivity extends BaseActivity {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_verifycardback_verifyPhoneTxt)
    TextView verifyPhoneTxt;
    @BindView(R.id.activity_verifycardback_codeEditTxt)
    EditText codeEditTxt;
    @BindView(R.id.activity_verifycardback_getCodeTxt)
    TextView getCodeTxt;
    @BindView(R.id.activity_verifycardbank_finishstepTxt)
    TextView finishstepTxt;
    @BindView(R.id.activity_verifycardbank_agreementLin)
    LinearLayout agreementLin;
    @BindView(R.id.activity_verifycardbank_agreementImg)
    ImageView agreementImg;
    @BindView(R.id.activity_verifycardbank_agreementTxt)
    TextView agreementTxt;
    @BindView(R.id.activity_addcardbank_banknameEdtxt)
    EditText banknameEdtxt;
    /**
     * user_name, bank_number and bankname come from the intent. loginPhoneStr comes from
     * preferences and is the number both requests send.
     */
    private String user_name,bank_number,bankname,loginPhoneStr;
    private TimeCount timeCount ;
    /**
     * The toggle starts on, so the agreement image shows as selected and the finish step is
     * allowed until the user turns it off.
     */
    private boolean agreeBl =true;
    private LoadingDialog.Builder loadingDialog;

    /**
     * Every call builds a new builder and overwrites loadingDialog, so hideDialog reaches only the
     * one that was stored last.
     */
    private void showDialog() {
        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.create();
        loadingDialog.show();
    }
    /**
     * The null check covers a callback arriving before any dialog has been shown.
     */
    private void hideDialog() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_cardbanknum;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        //状态栏高度
        marginTop= SmallFeatureUtils.getStatusBarHeight(this);
        // The cast needs the header to sit inside a LinearLayout. A top margin equal to the status
        // bar height pushes the header below the status bar.
        LinearLayout.LayoutParams headlp= (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headlp.setMargins(0,marginTop,0,0);
        headRelayout.setLayoutParams(headlp);

        titleTxt.setText("验证手机号");
        loginPhoneStr=preferenceUtil.getString("loginPhone");
        String phoneStr="";
        if(TextUtils.isEmpty(loginPhoneStr)){
            phoneStr="";
        }else if(loginPhoneStr.length()>4){
            phoneStr=loginPhoneStr.substring(0,4)+"***"+loginPhoneStr.substring(loginPhoneStr.length()-4);

        }else{
            phoneStr=loginPhoneStr;
        }
        verifyPhoneTxt.setText(phoneStr);

        // Sixty seconds in one-second ticks. getSmsCode starts it, and onDestroy cancels it.
        timeCount=new TimeCount(60000, 1000);
        // Extras that are missing leave these fields null, and they are later put into the request
        // that way.
        if(getIntent()!=null){
            user_name=getIntent().getStringExtra("user_name");
            bank_number=getIntent().getStringExtra("bank_number");
            bankname=getIntent().getStringExtra("bankname");
        }
        // When no bank name was passed, the field is made editable and focused so the user can
        // type one. Otherwise it shows the passed name and cannot take focus.
        if(TextUtils.isEmpty(bankname)){
            banknameEdtxt.setFocusableInTouchMode(true);
            banknameEdtxt.setFocusable(true);
            banknameEdtxt.requestFocus();
            banknameEdtxt.setHint("请输入银行卡类型");
        }else{
            banknameEdtxt.setText(bankname);
            banknameEdtxt.setFocusable(false);
            banknameEdtxt.setFocusableInTouchMode(false);
        }



        // Brings the image in line with the starting value of agreeBl.
        agreementImg.setSelected(agreeBl);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        agreementLin.setOnClickListener(this);
        agreementTxt.setOnClickListener(this);
        finishstepTxt.setOnClickListener(this);
        getCodeTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }
    @Override
    public void processClick(View view) {
        // The intent is shared by all cases, but only the agreement-text case here uses it.
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(VerifyCardbanknumActivity.this);
                break;
            case R.id.activity_verifycardback_getCodeTxt:
                // The dialog opened here is closed by either callback in getSmsCode.
                showDialog();
                getSmsCode();
                break;
            case R.id.activity_verifycardbank_agreementLin:
                agreeBl=!agreeBl;
                agreementImg.setSelected(agreeBl);
                break;
            case R.id.activity_verifycardbank_agreementTxt:
                // AboutUsActivity receives "useprotocol" as httpType to show the user agreement.
                intent.putExtra("httpType","useprotocol");
                intent.setClass(VerifyCardbanknumActivity.this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_verifycardbank_finishstepTxt:
                // This gate is the only place agreeBl is read, so turning the toggle off blocks
                // only this submit.
                if(agreeBl){
                    verifyCardBank();
                }else{
                    SmallFeatureUtils.Toast("请同意用户协议");
                }
                break;
        }
    }

    /**
     * Does nothing beyond a toast when the trimmed code is empty. Otherwise it posts token,
     * bank_number, user_name, phone and code, and adds bank_name only when the field holds text.
     */
    private void verifyCardBank() {
        String code=codeEditTxt.getText().toString().trim();
        if(TextUtils.isEmpty(code)){
            SmallFeatureUtils.Toast("请输入验证码");
        }else{
            Map<String,String> parentMap=new HashMap<>();
            parentMap.put("token",token);
            parentMap.put("bank_number",bank_number);
            parentMap.put("user_name",user_name);
            parentMap.put("phone",loginPhoneStr);
            parentMap.put("code",code);
            // bank_name is read from the field, which shows the intent extra when one was passed,
            // and is left out when the field is empty.
            String banknameStr=banknameEdtxt.getText().toString().trim();
            if(!TextUtils.isEmpty(banknameStr)){
                parentMap.put("bank_name",banknameStr);
            }
            showDialog();
            PostRequest request=OkGo.post(HttpUtils.addbankAddUrl).tag(this);
            // With NO_CACHE, each submit goes to the network and never reads a stored reply.
            request.cacheKey("addbankAddUrl").cacheMode(CacheMode.NO_CACHE).params(parentMap).execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    SmallFeatureUtils.Toast("网络不给力，加载失败");
                    hideDialog();
                }

                @Override
                public void onSuccess(Response<String> response) {
                    // The dialog is dismissed before parsing, so a body that is not JSON still
                    // closes it.
                    hideDialog();
                    String responseStr=response.body();
                    Logger.json(responseStr);
                    Gson gson=new Gson();

                    Intent intent=new Intent();
                    JSONObject object=null;
                    try {
                        object=new JSONObject(responseStr);
                        String loginStateStr="";
                        String loginErrorStr="";

                        if(object!=null){
                            // optString gives "" for a missing key, so a reply without "state"
                            // falls through to the final branch and shows msg, which may be empty.
                            loginStateStr=object.optString("state");
                            loginErrorStr=object.optString("msg");
                            if(loginStateStr.equals("200")){
                                SmallFeatureUtils.Toast(loginErrorStr);
                                intent.setClass(VerifyCardbanknumActivity.this, BankCardManagementActivity.class);
                                startActivity(intent);
                                AppManager.getAppManager().finishActivity(VerifyCardbanknumActivity.this);
                            }else{
                                if(loginStateStr.equals("-1")){
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(VerifyCardbanknumActivity.this,LoginActivity.class);
                                    intent.putExtra("loginType","");
                                    // The request code is 1001, but onActivityResult reloads the
                                    // token whatever the code is.
                                    startActivityForResult(intent, 1001);
                                }else{
                                    SmallFeatureUtils.Toast(loginErrorStr);
                                }

                            }
                        }

                    } catch (JSONException e1) {
                        // A body that cannot be parsed only prints a stack trace, and the user
                        // sees no message.
                        e1.printStackTrace();
                    }
                }
            });

        }

    }

    /**
     * The timer starts before the request is sent, so the button stays locked for 60 seconds even
     * if the request fails.
     */
    private void getSmsCode() {
        timeCount.start();
        Map<String,String> parentMap=new HashMap<>();
        parentMap.put("mobile",loginPhoneStr);
        PostRequest request=OkGo.post(HttpUtils.getSmsCodeUrl).tag(this);
        request.params(parentMap).execute(new StringDialogCallback(VerifyCardbanknumActivity.this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                SmallFeatureUtils.Toast("网络不给力，加载失败");
                hideDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Both callbacks call hideDialog, which closes the dialog that processClick opened
                // before this call.
                hideDialog();
                String responseStr=response.body();
                Logger.json(responseStr);
                JSONObject object=null;
                try {
                    object=new JSONObject(responseStr);
                    if(object!=null) {
                        // This endpoint's message is read from "info", while the add-bank reply is
                        // read from "msg".
                        String infoStr=object.optString("info");
                        SmallFeatureUtils.Toast(infoStr);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Drives the get-code button's countdown. It locks and greys the button while ticking and
     * restores it on finish, and both callbacks touch getCodeTxt.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeTxt.setClickable(false);
            // Integer division drops the remainder, so 59,400 ms left shows "59秒后重试".
            getCodeTxt.setText(millisUntilFinished/1000+"秒后重试");
            getCodeTxt.setTextColor(Color.parseColor("#d8d8d8"));
        }

        @Override
        public void onFinish() {
            // Restores the accent colour and the label, and makes the button clickable again, so a
            // new code can be requested.
            getCodeTxt.setTextColor(Color.parseColor("#f4c7a4"));
            getCodeTxt.setText("获取");
            getCodeTxt.setClickable(true);
        }
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise update getCodeTxt after the activity has
        // been destroyed.
        if(timeCount!=null){
            timeCount.cancel();
        }
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The token is read again after any returned activity, so a fresh login is picked up for
        // the next submit.
        token=preferenceUtil.getString("token");

    }
}
