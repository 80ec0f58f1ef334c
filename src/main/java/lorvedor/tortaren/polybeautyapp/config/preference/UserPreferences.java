/*
 * Stores IM notification settings in the private "nim_user_preferences" file. setStatusConfig
 * flattens a StatusBarNotificationConfig into one JSON string under a single key, and
 * getStatusConfig rebuilds it field by field. The two methods must use the same JSON key names,
 * including the lower-case led keys. The notification toggle is only read here.
 */
package lorvedor.tortaren.polybeautyapp.config.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import org.json.JSONException;
import org.json.JSONObject;

import lorvedor.tortaren.polybeautyapp.utils.nimchat.DemoCache;

/**
 * 云信消息提醒设置：提醒开关、通知栏配置（以 JSON 保存）
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "status_bar_notification_config";

    /** 新消息提醒，默认开启 */
    public static boolean getNotificationToggle() {
        return getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /** 保存过的通知栏配置，没有保存过为 null */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = getSharedPreferences().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        // An empty stored string is treated the same as no value.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            // Starting from a fresh config means any key missing from the JSON keeps the default
            // for that field.
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            config.ring = object.optBoolean("ring", config.ring);
            config.vibrate = object.optBoolean("vibrate", config.vibrate);
            // Absent string fields become null, matching setStatusConfig, which leaves null
            // strings out, so a null value survives a save followed by a load.
            config.notificationSound = object.has("notificationSound") ? object.optString("notificationSound") : null;
            config.ledARGB = object.optInt("ledargb", config.ledARGB);
            config.ledOnMs = object.optInt("ledonms", config.ledOnMs);
            config.ledOffMs = object.optInt("ledoffms", config.ledOffMs);
            config.hideContent = object.optBoolean("hideContent", config.hideContent);
            config.downTimeToggle = object.optBoolean("downTimeToggle", config.downTimeToggle);
            config.downTimeBegin = object.has("downTimeBegin") ? object.optString("downTimeBegin") : null;
            config.downTimeEnd = object.has("downTimeEnd") ? object.optString("downTimeEnd") : null;
            config.titleOnlyShowAppName = object.optBoolean("titleOnlyShowAppName", config.titleOnlyShowAppName);
            config.notificationSmallIconId = object.optInt("notificationSmallIconId", config.notificationSmallIconId);
            return config;
        } catch (JSONException e) {
            // Unreadable JSON is reported as null, the same as a config that was never saved.
            return null;
        }
    }

    /**
     * config must not be null, because every field is read from it.
     */
    public static void setStatusConfig(StatusBarNotificationConfig config) {
        JSONObject object = new JSONObject();
        try {
            object.put("ring", config.ring);
            object.put("vibrate", config.vibrate);
            if (config.notificationSound != null) {
                object.put("notificationSound", config.notificationSound);
            }
            object.put("ledargb", config.ledARGB);
            object.put("ledonms", config.ledOnMs);
            object.put("ledoffms", config.ledOffMs);
            object.put("hideContent", config.hideContent);
            object.put("downTimeToggle", config.downTimeToggle);
            if (config.downTimeBegin != null) {
                object.put("downTimeBegin", config.downTimeBegin);
            }
            if (config.downTimeEnd != null) {
                object.put("downTimeEnd", config.downTimeEnd);
            }
            object.put("titleOnlyShowAppName", config.titleOnlyShowAppName);
            object.put("notificationSmallIconId", config.notificationSmallIconId);
        } catch (JSONException e) {
            // If building the JSON fails, nothing is written and any earlier saved config stays.
            return;
        }
        // commit writes synchronously, so a getStatusConfig call right after this sees the new
        // value.
        getSharedPreferences().edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, object.toString()).commit();
    }

    private static SharedPreferences getSharedPreferences() {
        // Uses the context held by DemoCache; this file is separate from the "nim_login" file that
        // Preferences writes.
        return DemoCache.getContext().getSharedPreferences("nim_user_preferences", Context.MODE_PRIVATE);
    }
}
