/*
 * Collects a cardholder name and a card number typed twice, checks them locally, then asks the
 * server which bank the number belongs to before opening the verification screen. The layout is
 * bound in initViews, and clicks from the back area and the next-step button both route through
 * processClick. Only a card that passes every local check reaches checkBank. checkBank shows a
 * loading dialog and posts the number; on reply it hides the dialog and starts
 * VerifyCardbanknumActivity with the name, the number and the looked-up bank name. The dialog
 * builder is the only state shared between the request and its callbacks.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.dialog.LoadingDialog;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.DateUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写银行卡姓名及银行卡号
 */

public class AddCardbankActivity extends BaseActivity {
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_addcardbank_bankNameEdtxt)
    EditText bankNameEdtxt;//持卡人姓名
    @BindView(R.id.activity_addcardbank_bankNumEdtxt)
    EditText bankNumEdtxt;//持卡人银行卡编号
    @BindView(R.id.activity_addcardbank_againbankNumEdtxt)
    EditText againbankNumEdtxt;//确认银行卡编号
    @BindView(R.id.activity_addcardbank_nextstepTxt)
    TextView nextstepTxt;//下一步
    /**
     * Holds the most recent dialog from showDialog so hideDialog can dismiss it; it stays null
     * until the first request.
     */
    private LoadingDialog.Builder loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_cardbank;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Pushes the header down by the status bar height so the title bar is not drawn under it;
        // the cast requires the header's parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        titleTxt.setText("添加银行卡");
    }

    @Override
    public void initListener() {
        // Both listeners are the activity itself, so clicks arrive in processClick keyed by view
        // id.
        leftRelayout.setOnClickListener(this);
        nextstepTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_addcardbank_nextstepTxt://验证银行卡信息
                String bankName = bankNameEdtxt.getText().toString().trim();
                String bankNum = bankNumEdtxt.getText().toString().trim();
                String againBankNum = againbankNumEdtxt.getText().toString().trim();
                // Checks run in order and stop at the first failure, so the user sees one message
                // at a time: name, number, confirmation, match, then card format.
                if (TextUtils.isEmpty(bankName)) {
                    SmallFeatureUtils.Toast("请输入持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(bankNum)) {
                    SmallFeatureUtils.Toast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(againBankNum)) {
                    SmallFeatureUtils.Toast("请确认银行卡号");
                    return;
                }
                if (!bankNum.equals(againBankNum)) {
                    SmallFeatureUtils.Toast("两次银行卡号不一致");
                    return;
                }
                // By this point both numbers are equal, so checking the confirmation copy checks
                // the card number itself.
                if (!DateUtils.checkBankCard(againBankNum)) {
                    SmallFeatureUtils.Toast("请填写正确的银行卡号");
                    return;
                }

                // Only input that passed every check above reaches the network lookup.
                checkBank(bankName,bankNum);//查询该银行卡所属银行名称
                break;
        }
    }
    private void showDialog() {
        // Each call builds a new dialog and replaces the field, so only the latest one is
        // reachable by hideDialog.
        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.create();
        loadingDialog.show();
    }

    private void hideDialog() {
        // The null check covers a hide before any dialog was ever shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    //查询银行卡所属银行
    private void checkBank(final String userName, final String bankNum) {
        // The server receives only the card number; the name reaches the next screen through the
        // final parameter captured by the callback.
        Map<String, String> params = new HashMap<String, String>();
        params.put("bank_number",bankNum);
        showDialog();
        // NO_CACHE sends each lookup to the server instead of reusing a stored reply for a
        // different number.
        OkGo.post(HttpUtils.checkBankUrl).tag(this)
                .cacheKey("checkBankUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure the user stays on this screen with the entered
                        // values and can tap next again.
                        super.onError(response);
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                        hideDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is hidden before parsing so it closes even when the body is
                        // not valid JSON.
                        hideDialog();
                        String result = response.body();
                        Logger.json(result);
                        Gson gson = new Gson();
                        Intent intent=new Intent();
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object != null) {
                                String status = object.optString("state");
                                String msg = object.optString("msg");
                                // A state of 200 means data holds the bank name; for example a
                                // reply with state 200 and data X opens the verification screen
                                // with bankname X.
                                if (status.equals("200")) {
                                    String bankname = object.optString("data");
                                    intent.putExtra("user_name",userName);
                                    intent.putExtra("bank_number",bankNum);
                                    intent.putExtra("bankname",bankname);
                                    intent.setClass(AddCardbankActivity.this,VerifyCardbanknumActivity.class);
                                    startActivity(intent);
                                    return;
                                }else if(status.equals("400")){
                                    intent.putExtra("user_name",userName);
                                    intent.putExtra("bank_number",bankNum);
                                    intent.putExtra("bankname","");
                                    intent.setClass(AddCardbankActivity.this,VerifyCardbanknumActivity.class);
                                    startActivity(intent);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
