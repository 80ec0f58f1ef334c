// Stand-in for WeChat OpenSDK 5.x (com.tencent.mm.opensdk.openapi.IWXAPIEventHandler): receives what
// IWXAPI.handleIntent decodes.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
