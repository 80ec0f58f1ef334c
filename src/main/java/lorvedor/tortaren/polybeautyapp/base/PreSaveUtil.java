/*
 * Thin wrapper over the private SharedPreferences file "pre_save": each getter returns the stored
 * value or a default, with "" for a missing string, and each setter writes one key and commits
 * synchronously.
 */
package lorvedor.tortaren.polybeautyapp.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 下单前暂存的键值（支付方式、商品、数量、规格、金额…），与登录信息分开保存
 */
public class PreSaveUtil {

    private final SharedPreferences sp;

    public PreSaveUtil(Context context) {
        // Uses the application context, so an instance held by an activity or fragment does not
        // keep that screen alive.
        sp = context.getApplicationContext().getSharedPreferences("pre_save", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public float getFloat(String key, int defValue) {
        return sp.getFloat(key, defValue);
    }

    public void setFloat(String key, float value) {
        sp.edit().putFloat(key, value).commit();
    }
}
