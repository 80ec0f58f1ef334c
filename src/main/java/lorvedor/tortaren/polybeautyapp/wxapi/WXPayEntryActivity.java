/*
 * Receives WeChat SDK callbacks through an activity: onCreate and onNewIntent pass the incoming
 * intent to a shared IWXAPI, which calls back onReq or onResp here. onResp routes type-5 responses
 * with errCode 0 by the static Pay.classType to an order, main or wallet screen, or to none. It
 * toasts for other error codes, hands other types to the superclass, and finishes the activity.
 */
package lorvedor.tortaren.polybeautyapp.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import lorvedor.tortaren.polybeautyapp.Alipay.Pay;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyOrderActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyWalletActivity;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class WXPayEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    /**
     * Reassigned on every onCreate and read again in onNewIntent, which relies on onCreate having
     * run first.
     */
    public static IWXAPI api;
    public static SendAuth.Req req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("初始结果---");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(this.getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent keeps getIntent in step with the latest delivery before the SDK handles it.
        setIntent(intent);
        api.handleIntent(intent, this);
        Logger.d("什么情况---");
        super.onNewIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.d("结果1---" + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d("结果2---" + resp.toString());

        Logger.d("分享回调值---" + resp.errCode);

        Intent mIntent = new Intent();
        // Only type 5 takes the routing branch; any other type goes to WXCallbackActivity.onResp.
        if (resp.getType() == 5) {
            // With any non-zero code no screen is opened; only the toast is shown.
            if (resp.errCode == 0) {
                // The static Pay.classType picks the destination; "buyGoods" and "orderNo" both
                // open the order list with appointType "order".
                if (Pay.classType.equals("buyGoods")) {// 购买商品
                    mIntent.setClass(WXPayEntryActivity.this, MyOrderActivity.class);
                    mIntent.putExtra("appointType", "order");
                    startActivity(mIntent);

                } else if (Pay.classType.equals("orderNo")) { // 订单支付
                    mIntent.setClass(WXPayEntryActivity.this, MyOrderActivity.class);
                    mIntent.putExtra("appointType", "order");
                    startActivity(mIntent);

                } else if (Pay.classType.equals("paylive")) { // 支付直播
                    mIntent.setClass(WXPayEntryActivity.this, MainActivity.class);
                    startActivity(mIntent);

                } else if (Pay.classType.equals("live") || Pay.classType.equals("yue")) {  // 不跳转

                } else {
                    // Any value not matched above, including unknown ones, opens the wallet
                    // screen.
                    mIntent.setClass(WXPayEntryActivity.this, MyWalletActivity.class);
                    startActivity(mIntent);
                }

            } else {
                SmallFeatureUtils.Toast("取消支付");
            }
        } else {
            super.onResp(resp);
        }

        // Runs at the end of every onResp, whichever branch was taken.
        finish();
    }
}
