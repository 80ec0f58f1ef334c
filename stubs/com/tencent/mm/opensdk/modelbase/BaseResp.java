// Stand-in for WeChat OpenSDK 5.x (com.tencent.mm.opensdk.modelbase.BaseResp): WeChat's answer, with
// the public errCode (0 done, -2 cancelled by the user) and the type of the request it answers
// (5 = payment).
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {

    public int errCode;

    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
