/*
 * Lets the user withdraw part of a balance to a chosen bank account. The available amount arrives
 * as the extra "intentMoneyDl" and acts as the upper limit. The account is picked in
 * BankCardManagementActivity, started for result 10001, whose reply fills bankId and the account
 * label. The withdraw tap parses the typed amount and rejects zero or anything above the limit.
 * Otherwise it posts token, money and bank_id. State "200" opens MyIncomeActivity and closes this
 * screen, and state "-1" starts LoginActivity.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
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
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalsActivity extends BaseActivity {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_withdrawals_canextractmoneyTxt)
    TextView canextractmoneyTxt;
    @BindView(R.id.activity_withdrawals_moneyEdittxt)
    EditText moneyEdittxt;
    @BindView(R.id.activity_settlecount_selectAccountTxt)
    TextView selectAccountTxt;
    @BindView(R.id.activity_settlecount_cashAccountLin)
    LinearLayout cashAccountLin;
    @BindView(R.id.activity_settlecount_withdrawalTxt)
    TextView withdrawalTxt;
    /**
     * intentMoneyDl is the upper limit for any amount typed. bankId stays null until the account
     * picker returns data.
     */
    private double intentMoneyDl;
    private String bankId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        //状态栏高度
        marginTop= SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams headlp= (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headlp.setMargins(0,marginTop,0,0);
        headRelayout.setLayoutParams(headlp);

        titleTxt.setText("提现");

        if(getIntent()!=null){
            // Without the extra the limit is 0.0, so any positive amount is then rejected as too
            // large.
            intentMoneyDl=getIntent().getDoubleExtra("intentMoneyDl",0.0);
        }
        // The double is shown as Java prints it, for example 100 becomes "100.0".
        canextractmoneyTxt.setText(String.valueOf(intentMoneyDl));

        selectAccountTxt.setText("请选择提现账户");
        selectAccountTxt.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        cashAccountLin.setOnClickListener(this);
        withdrawalTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }
    @Override
    public void processClick(View view) {
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.activity_settlecount_withdrawalTxt:
                addWithdrawalsUrl();
                break;
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(WithdrawalsActivity.this);
                break;
            case R.id.activity_settlecount_cashAccountLin:
                intent.setClass(WithdrawalsActivity.this, BankCardManagementActivity.class);
                // Request code 10001 is the one onActivityResult checks before reading the chosen
                // bank.
                startActivityForResult(intent,10001);
                break;
        }
    }

    /**
     * Checks the typed amount against zero and the limit before posting the withdrawal. This
     * screen shows no loading dialog, and only onSuccess is handled.
     */
    private void addWithdrawalsUrl() {
        String moneyStr = moneyEdittxt.getText().toString().trim();
        double moneyDl=0.0;
        try {
            // An empty or non-numeric entry throws, the empty catch swallows it, and moneyDl stays
            // 0, so it reaches the zero message.
            moneyDl=Double.parseDouble(moneyStr);
        } catch (Exception e) {
        }
        if (moneyDl == 0) {
            SmallFeatureUtils.Toast("不允许支付金额为0");
        }else if(moneyDl>intentMoneyDl){
            SmallFeatureUtils.Toast("超过提款金额");
        }
        else{
            Map<String,String> parentMap=new HashMap<>();
            parentMap.put("token",token);
            // The amount is sent in Java's double form, so typing "80" posts "80.0".
            parentMap.put("money",String.valueOf(moneyDl));
            // bankId is set only in onActivityResult, from the picker's "bankId" extra.
            parentMap.put("bank_id",bankId);//选择银行卡
            PostRequest request=OkGo.post(HttpUtils.addWithdrawalsUrl).tag(this);
            request.cacheKey("addWithdrawalsUrl").cacheMode(CacheMode.NO_CACHE).params(parentMap).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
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
                            loginStateStr=object.optString("state");
                            loginErrorStr=object.optString("msg");
                            // "200" shows msg and moves to MyIncomeActivity. "-1" asks for a new
                            // login. Any other state, including a missing one read as "", shows
                            // msg.
                            if(loginStateStr.equals("200")){
                                SmallFeatureUtils.Toast(loginErrorStr);

                                intent.setClass(WithdrawalsActivity.this, MyIncomeActivity.class);
                                startActivity(intent);
                                AppManager.getAppManager().finishActivity(WithdrawalsActivity.this);
                            }else{
                                if(loginStateStr.equals("-1")){
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(WithdrawalsActivity.this,LoginActivity.class);
                                    intent.putExtra("loginType","");
                                    startActivityForResult(intent, 1001);
                                }else{
                                    SmallFeatureUtils.Toast(loginErrorStr);
                                }

                            }
                        }

                    } catch (JSONException e1) {
                        // A reply that is not JSON only prints a stack trace, and the user sees no
                        // message.
                        e1.printStackTrace();
                    }
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The token is read again after every returned activity, including the login started with
        // code 1001.
        token=preferenceUtil.getString("token");

        // When the picker returns no data, the earlier selection and its label stay as they were.
        if(requestCode==10001&&data!=null){
            String selectbankInfo = data.getStringExtra("bankInfo");
            bankId=data.getStringExtra("bankId");
            selectAccountTxt.setText(selectbankInfo);
            // The darker colour marks that a real account replaced the grey placeholder text.
            selectAccountTxt.setTextColor(Color.parseColor("#666666"));
        }
    }
}
