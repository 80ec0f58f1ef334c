/*
 * Handles JPush broadcasts by their action. Registration only logs the id. Custom messages are
 * sent on as an in-app broadcast while MainActivity reports itself in the foreground. Received
 * notifications are logged, and for the "pingjia" kind their alert text and num are saved to
 * preferences. Opened notifications are parsed into a JpushBean whose did value picks the activity
 * to launch. The EXTRA JSON string in the bundle is the shared input for these paths; it is parsed
 * with fastjson for notifications and with org.json for custom messages.
 */
package lorvedor.tortaren.polybeautyapp.jpushutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tortaren.myapp.prefs.PreferencesHelper;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.findModel.activity.ExpressNewsActivity;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity.CashRegisterActivity;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity.MyIncomeActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MessageLstActivity;
import lorvedor.tortaren.polybeautyapp.jpushutil.bean.JpushBean;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.NoticeActivity;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.PlayActivity;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyAppointOrderActivity;
import lorvedor.tortaren.polybeautyapp.myModel.mybag.MyBagActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    private int badgeCount = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.d("[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d("[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt yields 0 when the id key is absent, so a logged id of 0 can mean it
            // was missing.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Logger.json(extras);
            if (!TextUtils.isEmpty(extras)) {
                JpushBean jpushBean = JSON.parseObject(extras, JpushBean.class);
                if (jpushBean != null) {
                    // Only evaluation notifications leave state behind; for any other did the
                    // notification is just logged.
                    if (TextUtils.equals(jpushBean.getDid(), "pingjia")) {//单独处理评价积分的百分比
                        PreferencesHelper preferencesHelper = new PreferencesHelper(context);
                        // The three values are stored as strings under fixed keys, so whatever
                        // reads them must use the same keys and treat "1" as the enabled flag.
                        preferencesHelper.putString("jpush_pingjia", "1");//为1时可以得到评价积分
                        preferencesHelper.putString("pingjia_integraltxt", bundle.getString("cn.jpush.android.ALERT"));//存储通知的字符串
                        preferencesHelper.putString("pingjia_integral", jpushBean.getNum());//存储积分的百分比
                    }
                }
            }
            Logger.d("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            startIntent(context, bundle);
        }
    }

    /**
     * 提取附加字段从Bundle
     */
    private void startIntent(Context context, Bundle extras) {
        // Opening a notification launches nothing unless this EXTRA string is non-empty and parses
        // to a bean.
        String extras_string = extras.getString("cn.jpush.android.EXTRA");
        Logger.json(extras_string);
        if (!TextUtils.isEmpty(extras_string)) {
            JpushBean jpushBean = JSON.parseObject(extras_string, JpushBean.class);
            Intent intent = new Intent();
            // A receiver's context is not an activity, so NEW_TASK is needed to start one;
            // CLEAR_TOP brings an existing instance of the target to the top and finishes the
            // activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            Logger.d("jpushBean--->" + jpushBean);
            if (jpushBean != null) {
                String did = jpushBean.getDid();// 文章article  商品goods 预约yuyue 视频欣赏huifang 直播live 个人优惠券maincard 留言 ""
                String mid = jpushBean.getMid();
                // A switch on a null String throws NullPointerException, so a missing did becomes
                // "" and opens the message list.
                if (TextUtils.isEmpty(did)) did = "";
                switch (did) {//判断DID确定开启的页面
                    case "yuyue"://预约详细
                        intent.setClass(context, MyAppointOrderActivity.class);
                        // The whole JPush bundle, including the raw EXTRA JSON, is passed on so
                        // the target activity can read it directly.
                        intent.putExtras(extras);
                        context.startActivity(intent);
                        break;
                    case ""://首页留言消息
                        intent.setClass(context, MessageLstActivity.class);
                        intent.putExtras(extras);
                        context.startActivity(intent);
                        break;
                    case "article"://文章详情
                        intent.setClass(context, ExpressNewsActivity.class);
                        // Article pages get individual fields from the bean instead of the raw
                        // bundle; mid carries the article id.
                        intent.putExtra("articleId", mid);
                        intent.putExtra("addtime", jpushBean.getCreate_time());
                        intent.putExtra("articleTitle", jpushBean.getTitle());
                        context.startActivity(intent);
                        break;
                    case "goods"://商品详情
                        intent.putExtra("goodsId", jpushBean.getMid());
                        intent.putExtra("state", "1");
                        intent.setClass(context, CommodityDetailsActivity.class);
                        context.startActivity(intent);
                        break;
                    case "outside"://外部地址跳转
                        // This branch replaces the prepared intent, so the CLEAR_TOP flag set
                        // above does not apply and the URL is opened by whatever app handles
                        // ACTION_VIEW for it.
                        Uri uri = Uri.parse(jpushBean.getUrl());
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        context.startActivity(intent);
                        break;
                    case "huifang"://视频播放
                        // For replays, mid is passed as the media path rather than an id.
                        intent.putExtra("mediapath", mid);
                        intent.setClass(context, PlayActivity.class);
                        context.startActivity(intent);
                        break;
                    case "live"://直播详情
                    // "live" and "liveing" fall through to the same branch and open the same
                    // notice screen.
                    case "liveing"://直播详情
                        String liveTheme = jpushBean.getTheme();
                        String liveId = jpushBean.getMid();
                        // The live state is read from the bean's sharimg field and the avatar from
                        // its url field, so the sender must fill those fields with these meanings.
                        String liveState = jpushBean.getSharimg();
                        String userAvatar = jpushBean.getUrl();
                        intent.putExtra("myLiveTheme", liveTheme);
                        intent.putExtra("liveId", liveId);
                        intent.putExtra("liveState", liveState);
                        intent.putExtra("userAvatar", userAvatar);
                        intent.setClass(context, NoticeActivity.class);
                        context.startActivity(intent);
                        break;
                    case "maincard"://个人优惠券
                        intent.setClass(context, MyBagActivity.class);
                        intent.putExtras(extras);
                        context.startActivity(intent);
                        break;
                    case "dispush"://代言收益
                        intent.setClass(context, MyIncomeActivity.class);
                        intent.putExtras(extras);
                        context.startActivity(intent);
                        break;
                    case "withdrawals"://提现中心->提现记录
                        intent.setClass(context, CashRegisterActivity.class);
                        intent.putExtras(extras);
                        context.startActivity(intent);
                        break;
                    case "pingjia"://评价后的弹出框/通知
                        intent.setClass(context, MyAppointOrderActivity.class);
                        intent.putExtras(extras);
                        // "pingjia" opens the same activity as "yuyue" and differs only in the
                        // extra appointType value "jpush".
                        intent.putExtra("appointType", "jpush");
                        context.startActivity(intent);
                        break;
                    // An unrecognised did starts no activity.
                    default:
                }
            }
        }
    }

    // forward the custom message as a broadcast while the app is in the foreground
    private void processCustomMessage(Context context, Bundle bundle) {
        // When MainActivity is not in the foreground, the custom message is dropped without being
        // forwarded.
        if (MainActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // The action is the app package name plus ".MESSAGE_RECEIVED_ACTION", so a receiver
            // must register for exactly this string.
            Intent msgIntent = new Intent("lorvedor.tortaren.polybeautyapp" + ".MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            if (!TextUtils.isEmpty(extras)) {
                try {
                    // The extras are attached only when they parse as a JSON object with at least
                    // one key: "{}" is left off, while {"a":1} is attached as the original string.
                    // Text that is not valid JSON is ignored, and the broadcast still goes out
                    // with just the message.
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            // The broadcast is sent with only an action and no target component, so any receiver
            // registered for that action can get it.
            context.sendBroadcast(msgIntent);
        }
    }

}
