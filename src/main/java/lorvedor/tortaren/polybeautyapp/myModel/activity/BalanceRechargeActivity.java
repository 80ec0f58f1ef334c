/*
 * Lets the user enter a top-up amount, choose one of two payment options and send a recharge
 * request to the server, then pass the server's reply to the Pay helper. initViews binds the views
 * and selects the first payment image. initListener sends clicks to processClick, which finishes
 * the screen, switches the payment choice, or calls payOrder. The payment field and the
 * highlighted image are kept in step by each selection branch, and payOrder reads payment both
 * when it builds the request and inside the response callback. onActivityResult turns a returned
 * pay_result extra into a toast.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.Alipay.Pay;
import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额充值页面
 */
public class BalanceRechargeActivity extends BaseActivity {

    @BindView(R.id.activity_balancerecharge_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_balancerecharge_walletInfoImg)
    ImageView walletInfoImg;
    @BindView(R.id.activity_balancerecharge_moneynumTxt)
    EditText moneynumTxt;
    @BindView(R.id.activity_choicepay_selectWeiXinLin)
    LinearLayout selectWeiXinLin;
    @BindView(R.id.activity_choicepay_selectWeiXinImg)
    ImageView selectWeiXinImg;
    @BindView(R.id.activity_choicepay_selectAliLin)
    LinearLayout selectAliLin;
    @BindView(R.id.activity_choicepay_selectAliImg)
    ImageView selectAliImg;
    @BindView(R.id.activity_choicepay_rechargeTxt)
    TextView rechargeTxt;
    /**
     * Holds the selection images in index order: 0 is selectWeiXinImg and 1 is selectAliImg.
     * setSelectPayType and processClick both rely on this order.
     */
    private List<ImageView> paytypes;

    /**
     * Sent to the server as payType. It starts as "2" to match index 0, which initViews selects.
     * "2" pairs with index 0 and "1" pairs with index 1.
     */
    private String payment = "2";//支付类型 1-支付宝，2-微信

    private boolean canClicek = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_recharge;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        StatusBarUtil.setImgTransparent(this);
        // Sizes the header image to the full window width with a 36:19 shape. For example, a width
        // of 1080 gives a height of 1080*19/36 = 20520/36 = 570. Multiplying before dividing keeps
        // integer precision.
        int with = SmallFeatureUtils.getWindowWith();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(with, with*19/36);
        walletInfoImg.setLayoutParams(params);

        paytypes = new ArrayList<>();//支付方式
        paytypes.add(selectWeiXinImg);
        paytypes.add(selectAliImg);

        // Highlights the first image so the screen matches the initial payment value "2" before
        // the user taps anything.
        setSelectPayType(0);

    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        selectWeiXinLin.setOnClickListener(this);
        selectAliLin.setOnClickListener(this);
        rechargeTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        // Each payment branch updates both the highlighted image and payment. Changing one without
        // the other would send a payType that differs from what the user sees.
        switch (v.getId()){
            case R.id.activity_balancerecharge_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_choicepay_selectWeiXinLin:
                setSelectPayType(0);
                payment = "2";
                break;
            case R.id.activity_choicepay_selectAliLin:
                setSelectPayType(1);
                payment = "1";
                break;
            case R.id.activity_choicepay_rechargeTxt:
                payOrder();
                break;


        }
    }

    /**
     * 设置选中的支付方式
     * @param selectindex
     */
    private void setSelectPayType(int selectindex){
        // Selects only the image at selectindex and clears every other one. An index outside
        // 0..size-1 leaves all images unselected.
        for (int i = 0; i < paytypes.size(); i++) {
            ImageView img = paytypes.get(i);
            if (selectindex == i){
                img.setSelected(true);
            }else{
                img.setSelected(false);
            }
        }
    }

    private void payOrder() {
        // Text that is empty after trimming shows a toast and stops. Only the exact string "0" is
        // rejected as a zero amount. Any other text goes to the server unchanged.
        String money = moneynumTxt.getText().toString().trim();
        if (TextUtils.isEmpty(money)){
            SmallFeatureUtils.Toast("请输入充值金额");
            return;
        }
        if (money.equals("0")){
            SmallFeatureUtils.Toast("不允许充值金额为0");
            return;
        }
        // Form parameters: token is inherited from BaseActivity, payType comes from payment, and
        // money is the trimmed text.
        Map<String, String> textmap = new HashMap<String, String>();
        textmap.put("token",token);
        textmap.put("payType",payment);
        textmap.put("money",money);
        canClicek = true;
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<String>post(HttpUtils.getpayYueUrl)
                .tag(this)
                .params(textmap)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        canClicek = true;
                        String re = response.body();
                        Logger.json(re);
                        Logger.json(re);
                        Intent intent = new Intent();
                        try {
                            // The reply is parsed as a JSON object with "state" and "data" keys.
                            // optString returns "" for a missing key, so a missing state matches
                            // neither "200" nor "0", and no toast appears.
                            JSONObject object = new JSONObject(re);
                            if (object!=null){
                                String state = object.optString("state");
                                String info = object.optString("data");
                                if(state.equals("200")){
                                    // payment is read when the response arrives, so the branch
                                    // follows the option selected at that moment.
                                    switch (payment){
                                        // For payType "1", data.payRes is passed as a string to
                                        // Pay.pay. For "2", it is passed as a JSON object to
                                        // Pay.wxpay. Both branches build Pay with an empty
                                        // JSONObject, "" and "yue".
                                        case "1":
                                            if (object!=null){

                                                JSONObject jsonObject = new JSONObject();
                                                Pay pay = new Pay(jsonObject, "", "yue");
                                                pay.pay(BalanceRechargeActivity.this, object.optJSONObject("data").optString("payRes"));
                                                canClicek = true;
                                            }
                                            break;
                                        case "2":
                                            if (object!=null){
                                                JSONObject jsonObject0 = object.optJSONObject("info");
                                                JSONObject jsonObject = new JSONObject();
                                                Pay pay = new Pay(jsonObject, "", "yue");
                                                pay.wxpay(BalanceRechargeActivity.this, object.optJSONObject("data").optJSONObject("payRes"));
                                                canClicek = true;
                                            }
                                            break;
                                    }


                                }else if (state.equals("0")){
                                    // For state "0", the data field is shown as the toast text.
                                    SmallFeatureUtils.Toast(info);
                                    canClicek = true;
                                }


                            }



                        } catch (JSONException e1) {
                            // A reply that is not valid JSON, or that fails to parse, lands here
                            // and shows a parse-failure toast.
                            e1.printStackTrace();
                            SmallFeatureUtils.Toast("数据解析失败");
                        }



                    }
                });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The values success, fail and cancel each map to a message.
        // Any other value leaves msg empty, so the toast shows an empty string.
        if(resultCode == RESULT_OK){
            String msg = "";
            /*
             * 处理返回数据
             */
            String str = data.getExtras().getString("pay_result");
            Logger.d("str--"+str);
            if(TextUtils.equals("success", str)){
                msg = "支付成功！";
                // On success, result_data is parsed for its sign and data fields. A JSONException
                // there is swallowed, and the success toast still appears.
                if(data.hasExtra("result_data")){
                    String result = data.getExtras().getString("result_data");
                    Logger.json(result);
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");

                    } catch (JSONException e) {
                    }
                }
            }else if(TextUtils.equals("fail", str)){
                msg = "支付失败！";
            }else if(TextUtils.equals("cancel", str)){
                // 用户取消了支付
                msg = "用户取消了支付";
            }
            SmallFeatureUtils.Toast(msg);
        }
    }
}
