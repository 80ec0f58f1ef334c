// Stand-in for OkGo 3.x's cache storage (com.lzy.okgo.cache): keeps reply bodies by cache key,
// as files under the application's cache directory once OkGo.init(app) has been called
// (OkHttpUtils.init does that), in memory before that.
package com.lzy.okgo.cache;

import android.content.Context;

import com.lzy.okgo.OkGo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public final class CacheStore {

    private static final Map<String, String> memory = new HashMap<>();

    private CacheStore() {
    }

    /** Drops the bodies kept in memory (called when OkGo is initialised with an application). */
    public static synchronized void clearMemory() {
        memory.clear();
    }

    /** The body stored under key, or null. */
    public static synchronized String get(String key) {
        File file = fileFor(key);
        if (file == null) {
            return memory.get(key);
        }
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores body under key, replacing what was there. */
    public static synchronized void put(String key, String body) {
        File file = fileFor(key);
        if (file == null) {
            memory.put(key, body);
            return;
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file.delete();
        }
    }

    private static File fileFor(String key) {
        Context context = OkGo.getInstance().getContext();
        if (context == null) {
            return null;
        }
        return new File(new File(context.getCacheDir(), "okgo"), md5(key));
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
