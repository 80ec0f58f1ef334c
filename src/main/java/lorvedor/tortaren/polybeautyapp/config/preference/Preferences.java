/*
 * Static helpers that write the IM account and token as strings into the private "nim_login" file,
 * through the context held by DemoCache, committing each save at once.
 */
package lorvedor.tortaren.polybeautyapp.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import lorvedor.tortaren.polybeautyapp.utils.nimchat.DemoCache;

/**
 * 云信登录信息（账号、云信 token），与应用自己的登录信息分开保存
 */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    private static void saveString(String key, String value) {
        // commit writes synchronously on the calling thread before it returns.
        getSharedPreferences().edit().putString(key, value).commit();
    }

    private static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("nim_login", Context.MODE_PRIVATE);
    }
}
