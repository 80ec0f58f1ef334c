// Stand-in for WeChat OpenSDK 5.x (com.tencent.mm.opensdk.modelpay.PayReq): a WeChat Pay request with
// the public fields the app fills from the order's payRes.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
