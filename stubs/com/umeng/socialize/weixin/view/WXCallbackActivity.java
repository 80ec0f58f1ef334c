// Stand-in for Umeng Share 6.x (com.umeng.socialize.weixin.view.WXCallbackActivity): the base of the
// app's wxapi.WXPayEntryActivity. WeChat responses that are not payments (share, sign-in) would belong
// to Umeng; the stand-in share and sign-in never go through WeChat, so onResp has nothing to pass on.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
