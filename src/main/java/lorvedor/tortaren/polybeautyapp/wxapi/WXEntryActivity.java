package lorvedor.tortaren.polybeautyapp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登录、分享的回调界面，由友盟的 WXCallbackActivity 处理结果
 */
public class WXEntryActivity extends WXCallbackActivity {

}
