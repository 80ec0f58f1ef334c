/*
 * Lets a user ask for a refund on one order. It reads the order id, status and other extras from
 * the launching Intent and shows the status as text. It then posts the token and order id to fetch
 * reminder lines, the stored contact and the refund reasons, and uses the reply to fill the
 * reminders, the contact fields and a one-column picker that writes its choice into
 * reasonsRefundTxt. Tapping the apply view checks the contact fields and posts the reason, contact
 * name and phone. A reply of 200 opens RefundProcessActivity with the order id, and a reply of -1
 * opens LoginActivity with request code 1001. The full phone from the server is kept in
 * refundPhone while the field shows only a masked copy, and the two are matched again at submit
 * time.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.bean.RefundReasonBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.RefundReasonData;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyforRefundActivity extends BaseActivity{

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_applyrefund_orderStateTxt)
    TextView orderStateTxt;
    @BindView(R.id.activity_applyrefund_reasonsRefundLin)
    LinearLayout reasonsRefundLin;
    @BindView(R.id.activity_applyrefund_kindlyReminderLin)
    LinearLayout kindlyReminderLin;
    @BindView(R.id.activity_applyrefund_reasonsRefundTxt)
    TextView reasonsRefundTxt;//选中的退款原因
    @BindView(R.id.activity_applyrefund_contactRefundTxt)
    EditText contactRefundTxt;
    @BindView(R.id.activity_applyrefund_contactInfoTxt)
    EditText contactInfoTxt;
    @BindView(R.id.activity_applyrefund_applyLoanTxt)
    TextView applyLoanTxt;

    /**
     * Built only after the reasons reply arrives with a non-null reason list; until then it is
     * null and taps on the reason row do nothing.
     */
    private OptionsPickerView pvNoLinkOptions;
    private String orderStatus;
    private String orderId;
    private String telephone;
    private String modeName;
    private String selectRefundReason;//选中的退款原因
    private String refundPhone;//服务端返回的完整手机号
    private String maskedPhone;//输入框中显示的打码手机号

    @Override
    public int getLayoutId() {
        return R.layout.activity_applyfor_refund;
    }

    @Override
    public void initViews() {
        // Binding must come first, because every @BindView field used below, starting with
        // headRelayout, is null until this call.
        ButterKnife.bind(this);
        AppManager.getAppManager().addRefundActivity(this);

        // Pushes the header down by the status bar height; marginTop is not declared here, so it
        // comes from BaseActivity. The cast needs the header's parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0,marginTop,0,0);
        headRelayout.setLayoutParams(layoutParams);

        titleTxt.setText("申请退款");

        // Extras that are absent come back as null.
        if (getIntent()!=null){
            orderStatus = getIntent().getStringExtra("orderStatus");
            orderId = getIntent().getStringExtra("orderId");
            telephone = getIntent().getStringExtra("telephone");
            modeName = getIntent().getStringExtra("modeName");
        }

        // Maps status codes "1" to "7" to labels, and any other code leaves the layout's text in
        // place. orderStatus must be non-null here, because a switch on a null String throws
        // NullPointerException.
        switch (orderStatus) {
            case "1":
                orderStateTxt.setText("未支付");
                break;
            case "2":
                orderStateTxt.setText("已取消");
                break;
            case "3":
                orderStateTxt.setText("已支付");
                break;
            case "4":
                orderStateTxt.setText("退款中");
                break;
            case "5":
                orderStateTxt.setText("已退款");
                break;
            case "6":
                orderStateTxt.setText("已完成");
                break;
            case "7":
                orderStateTxt.setText("已评价");
                break;
        }
    }

    @Override
    public void initListener() {
        // The activity is the one listener for all three views, and processClick below picks the
        // action by view id.
        leftRelayout.setOnClickListener(this);
        reasonsRefundLin.setOnClickListener(this);
        applyLoanTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // This is the only request made on start, so the picker, reminders and contact fields stay
        // empty until it succeeds.
        getGoodsRefundListUrl();
    }

    @Override
    public void processClick(View view) {

        switch (view.getId()){
            case R.id.activity_applyrefund_reasonsRefundLin:
                // Still null if the reasons have not loaded or the reply had no reason list.
                if(pvNoLinkOptions!=null){
                    pvNoLinkOptions.show();
                }
                break;
            case R.id.activity_applyrefund_applyLoanTxt:
                getRefundApplicatUrl();
                break;
            case R.id.base_backleftnoright_leftRelayout:
                // Both the header back button and the system back key return RESULT_OK with an
                // empty Intent.
                setResult(RESULT_OK,new Intent());
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK,new Intent());
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Fills the screen from the reasons reply in a fixed order: reminders, contact name, masked
     * phone, then the picker. Each call rebuilds the picker and replaces the reminder lines.
     */
    private void initNoLinkOptionsPicker(RefundReasonData refundReasonData) {

        List<String> reminderList = refundReasonData.getReminder();
        // Cleared first so that a second load does not stack duplicate reminder lines.
        kindlyReminderLin.removeAllViews();
        if (reminderList!=null){
            for (int i=0;i<reminderList.size();i++){
                String showInfo = reminderList.get(i);
                // An empty entry is shown as a fallback heading instead of a blank line.
                if (TextUtils.isEmpty(showInfo)){
                   showInfo = "温馨提示";
                }
                TextView reminderTxt = new TextView(this);
                reminderTxt.setTextSize(12);
                reminderTxt.setText(showInfo);
                kindlyReminderLin.addView(reminderTxt);
            }
        }

        String refund_people = refundReasonData.getRefund_people();
        String refund_phone = refundReasonData.getRefund_phone();

        // A null or empty name becomes "", so the field is cleared rather than left with old text.
        if (TextUtils.isEmpty(refund_people)){
            refund_people ="";
        }
        contactRefundTxt.setText(refund_people);

        // 只显示手机号前三位和后三位
        if (!TextUtils.isEmpty(refund_phone)&&refund_phone.length()>3){
            // For "13812345678", tempFirst is "138" and tempLast is "678", which shows
            // "138***678". If the phone is null or has three characters or fewer, the field and
            // both phone fields are left unchanged.
            String tempFirst = refund_phone.substring(0,3);
            String tempLast = refund_phone.substring(refund_phone.length()-3);
            refundPhone = refund_phone;
            maskedPhone = tempFirst+"***"+tempLast;
            contactInfoTxt.setText(maskedPhone);
        }

        // Declared final so the anonymous select listener can read it.
        final List<String> refundReasonList = refundReasonData.getRefund_reason();

        if (refundReasonList!=null){
            pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the row index in refundReasonList. The other two indexes are not
                    // used, because the picker has a single column.
                    String refundReason = refundReasonList.get(options1);
                    Logger.d("refundReason--->"+refundReason);
                    if (TextUtils.isEmpty(refundReason)){
                        refundReason = "操作有误";
                    }
                    selectRefundReason = refundReason;
                    reasonsRefundTxt.setText(refundReason);
                }
            }).setContentTextSize(14).setSubmitColor(Color.parseColor("#f4c7a4")).setCancelColor(Color.parseColor("#f4c7a4")).build();
            // Passing one list gives a single-column picker.
            pvNoLinkOptions.setPicker(refundReasonList);
        }


    }

    /**
     * 获取退款原因数据
     */
    private void getGoodsRefundListUrl(){
        // token is not declared here, so it comes from BaseActivity.
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("orderid",orderId);


        // NO_CACHE makes every call go to the network. tag(this) marks the request with this
        // activity.
        OkGo.<String>post(HttpUtils.goodsRefundUrl)
                .tag(this)
                .cacheKey("getGoodsRefundListUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // On a failed request the code only logs and shows a toast, so
                        // pvNoLinkOptions stays null.
                        super.onError(response);

                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络不给力，请重试...");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Logger.json(data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String state = jsonObject.optString("state");
                            String msg = jsonObject.optString("msg");
                            // The reply is parsed twice: first with org.json to read state and
                            // msg, then with fastjson into RefundReasonBean, but only when state
                            // is "200". A state of "400" shows msg, "-1" opens login, and any
                            // other state is ignored.
                            if (state.equals("200")){
                                RefundReasonBean refundReasonBean = JSON.parseObject(data, RefundReasonBean.class);
                                if (refundReasonBean!=null){
                                    RefundReasonData refundReasonData = refundReasonBean.getData();
                                    if (refundReasonData!=null){
                                        initNoLinkOptionsPicker(refundReasonData);
                                    }
                                }
                            }else if (state.equals("400")){
                                SmallFeatureUtils.Toast(msg);
                            }else if (state.equals("-1")){
                                Intent i = new Intent();
                                i.setClass(ApplyforRefundActivity.this, LoginActivity.class);
                                startActivityForResult(i,1001);
                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 提交退款申请
     */
    private void getRefundApplicatUrl(){
        // Only the contact name and phone are required. The reason is taken from the label the
        // picker sets and is not checked before sending.
        String refundPeopletext = contactRefundTxt.getText().toString().trim();
        if (TextUtils.isEmpty(refundPeopletext)){
            SmallFeatureUtils.Toast("请输入退款联系人");
            return;
        }

        String contactInfotext = contactInfoTxt.getText().toString().trim();
        if (TextUtils.isEmpty(contactInfotext)){
            SmallFeatureUtils.Toast("请输入退款联系方式");
            return;
        }

        String refundReasontext = reasonsRefundTxt.getText().toString().trim();

        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("orderid",orderId);
        params.put("refund_reason",refundReasontext);
        params.put("refund_people",refundPeopletext);
        // If the field still shows exactly the masked text, the full refundPhone is sent instead;
        // for example, "138***678" sends "13812345678". Any edited text is sent as typed, and so
        // is everything when maskedPhone is null.
        params.put("refund_phone",contactInfotext.equals(maskedPhone) ? refundPhone : contactInfotext);


        OkGo.<String>post(HttpUtils.getRefundApplicationUrl)
                .tag(this)
                .cacheKey("getRefundApplicationUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        SmallFeatureUtils.Toast("网络不给力，请重试...");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Logger.json(data);
                        // One Intent is shared by whichever branch runs, and the class is set
                        // inside that branch.
                        Intent i = new Intent();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String state = jsonObject.optString("state");
                            // On "200" this activity stays open under RefundProcessActivity. A
                            // state other than "200" or "-1" gives no feedback.
                            if (state.equals("200")){
                                i.setClass(ApplyforRefundActivity.this, RefundProcessActivity.class);
                                i.putExtra("orderId",orderId);
                                startActivity(i);
                            }else if (state.equals("-1")){
                                i.setClass(ApplyforRefundActivity.this, LoginActivity.class);
                                startActivityForResult(i,1001);
                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }


}
