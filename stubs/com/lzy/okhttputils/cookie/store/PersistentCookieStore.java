// Stand-in for okhttputils 1.x (com.lzy.okhttputils.cookie.store.PersistentCookieStore): like
// MemoryCookieStore, and the persistent cookies (those with an expiry) are also written to the
// application's SharedPreferences ("okhttputils_cookie"), so they outlive the process. Needs
// OkHttpUtils.init(app) first; without an application it keeps cookies in memory only.
package com.lzy.okhttputils.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "okhttputils_cookie";

    private final MemoryCookieStore memory = new MemoryCookieStore();
    private boolean loaded;

    @Override
    public synchronized void saveCookies(HttpUrl url, List<Cookie> cookies) {
        load();
        memory.saveCookies(url, cookies);
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        List<Cookie> kept = new ArrayList<>();
        String saved = prefs.getString(url.host(), null);
        if (saved != null) {
            for (String line : saved.split("\n")) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null) {
                    kept.add(cookie);
                }
            }
        }
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                MemoryCookieStore.replace(kept, cookie);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : kept) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(cookie.toString());
        }
        // Each host's persistent cookies are stored as one string of Cookie.toString() lines,
        // unlike okhttputils, which stores each cookie serialized under its own key, so the two
        // formats do not match.
        prefs.edit().putString(url.host(), sb.toString()).apply();
    }

    @Override
    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        load();
        return memory.loadCookies(url);
    }

    /** Reads the saved cookies into memory once. */
    private void load() {
        if (loaded) {
            return;
        }
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        loaded = true;
        for (String host : prefs.getAll().keySet()) {
            HttpUrl url = new HttpUrl.Builder().scheme("http").host(host).build();
            List<Cookie> cookies = new ArrayList<>();
            for (String line : prefs.getString(host, "").split("\n")) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
            memory.saveCookies(url, cookies);
        }
    }

    private static SharedPreferences prefs() {
        Context context = OkGo.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
