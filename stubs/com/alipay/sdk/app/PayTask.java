// Stand-in for the Alipay SDK 15.x (com.alipay.sdk.app.PayTask): a billing stand-in that always answers
// unpaid. No Alipay client or server is reached; pay() returns the result string
// "resultStatus={6001};memo={...};result={}" (6001 = cancelled by the user), whatever the order says.
// b() is the obfuscated getVersion().
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String VERSION = "15.0.0-standin";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    /** SDK version. */
    public String b() {
        return VERSION;
    }
}
