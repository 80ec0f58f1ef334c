/*
 * Starts an Alipay or WeChat payment and, for Alipay, reacts to the outcome. pay() runs the Alipay
 * SDK on a worker thread and posts its raw result string to mHandler, which parses it, shows a
 * toast and, on success, routes by the static classType. The constructor writes classType, from
 * and orderID into static fields, so the most recently built Pay decides routing for every pending
 * result.
 */
package lorvedor.tortaren.polybeautyapp.Alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyOrderActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyWalletActivity;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import org.json.JSONObject;

/**
 * Desc:支付
 * <p>
 */
public class Pay {

    /**
     * Message tag that lets handleMessage tell the Alipay result apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;

    public static int noti = 1;

      public static String classType;
      public static JSONObject from;
      public static String downUrlStr;
      public static String orderID;
      public static String payType;

    /**
     * Set only by pay(). The handler and getSDKVersion() use it to start or finish activities, so
     * it stays null until pay() has run.
     */
    public Activity activity;

	public Pay(JSONObject from, String orderid, String classType){
        Pay.classType = classType;
        Pay.from = from;
        Pay.orderID = orderid;
    }

    public void pay(final Activity activity, final String payInfo){
        Pay.this.activity = activity;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, which is why it runs on payThread
                // and not on the caller's thread.
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result back to the thread whose Looper mHandler is bound to, so the
                // toasts and activity starts in handleMessage run there.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    
    @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Logger.d(" msg.obj--->" + msg.obj);

                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    Logger.d("resultStatus----》" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        SmallFeatureUtils.Toast("支付成功");
                        if (from != null) {


                        }
                        Intent intent = new Intent();
                        // Routing after success: buyGoods and orderNo open the order list with
                        // appointType order, paylive returns to MainActivity, live does nothing,
                        // yue only closes the current activity, and any other value opens the
                        // wallet.
                        if(classType.equals("buyGoods")){

                            intent.setClass(activity, MyOrderActivity.class);
                            intent.putExtra("appointType", "order");
                            activity.startActivity(intent);
                        }
                        else if(classType.equals("orderNo")){
                            intent.setClass(activity, MyOrderActivity.class);
                            intent.putExtra("appointType", "order");
                            activity.startActivity(intent);
                        }
                        else if(classType.equals("paylive")){
                             intent.setClass(activity, MainActivity.class);
                             activity.startActivity(intent);
                        }else if(classType.equals("live")){

                        }else if(classType.equals("yue")){
                            if(activity!=null){
                                activity.finish();
                            }
                        }else {

                            intent.setClass(activity, MyWalletActivity.class);
                            activity.startActivity(intent);
                        }

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果确认中

                        SmallFeatureUtils.Toast("支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败
                        SmallFeatureUtils.Toast("支付失败");
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };


    public void wxpay(final Activity activity, JSONObject jsonObject) {
        // optString yields an empty string for a missing key, so an incomplete response still
        // builds and sends a request rather than throwing.
        String appId = jsonObject.optString("appid");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, false);
        api.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = jsonObject.optString("partnerid");
        request.prepayId = jsonObject.optString("prepayid");
        request.packageValue = jsonObject.optString("package");
        request.nonceStr = jsonObject.optString("noncestr");
        request.timeStamp = jsonObject.optString("timestamp");
        request.sign = jsonObject.optString("sign");
        // sendReq only dispatches the request. Nothing here waits for or reads the payment
        // outcome.
        api.sendReq(request);
    }

    // 获取sdk 版本号
    public void getSDKVersion() {
        // Uses the activity field, so pay() must have been called first. The version string is
        // shown as a toast.
        PayTask payTask = new PayTask(activity);
        String version = payTask.b();
        SmallFeatureUtils.Toast(version);
    }

}
