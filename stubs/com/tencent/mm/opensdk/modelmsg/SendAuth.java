// Stand-in for WeChat OpenSDK 5.x (com.tencent.mm.opensdk.modelmsg.SendAuth): WeChat sign-in; the app
// only names SendAuth.Req as a field type.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
    }
}
