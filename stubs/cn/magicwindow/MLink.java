// Stand-in for MagicWindow mLink: the link router that MLinkAPIFactory.createAPI returns (the code never
// names its class). router() parses the link URI and runs the callback registered for its key, else the
// default one. The key is the query parameter "mw_key" or "key" when present, else the first path
// segment, else the host (so polybeauty://open/jmhLinkGoodsKey?id=5, polybeauty://jmhLinkGoodsKey?id=5 and
// polybeauty://open?mw_key=jmhLinkGoodsKey&id=5 all reach "jmhLinkGoodsKey"); the parameters are the
// link's query parameters. There is no MagicWindow server, so checkYYB (the deferred-link check) reports
// failure and the app's normal start-up routing runs.
package cn.magicwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.YYBCallback;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MLink {

    private static MLink instance;

    private final Map<String, MLinkCallback> callbacks = new HashMap<>();
    private MLinkCallback defaultCallback;

    private MLink() {
    }

    static synchronized MLink getInstance() {
        if (instance == null) {
            instance = new MLink();
        }
        return instance;
    }

    public void register(String key, MLinkCallback callback) {
        callbacks.put(key, callback);
    }

    public void registerDefault(MLinkCallback callback) {
        defaultCallback = callback;
    }

    /**
     * Registers the keys of the {@link MLinkRouter} annotation on the given activity's class, each
     * opening that class with the link's parameters as string extras, unless a callback was already
     * registered for the key.
     */
    public void registerWithAnnotation(Context context) {
        final Class<?> target = context.getClass();
        MLinkRouter router = target.getAnnotation(MLinkRouter.class);
        if (router == null) {
            return;
        }
        for (String key : router.keys()) {
            if (callbacks.containsKey(key)) {
                continue;
            }
            callbacks.put(key, new MLinkCallback() {
                @Override
                public void execute(Map<String, String> paramMap, Uri uri, Context context) {
                    Intent intent = new Intent(context, target);
                    for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                        intent.putExtra(entry.getKey(), entry.getValue());
                    }
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            });
        }
    }

    public void router(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        MLinkCallback callback = callbacks.get(keyOf(uri, params));
        if (callback == null) {
            callback = defaultCallback;
        }
        if (callback != null) {
            callback.execute(params, uri, context);
        }
    }

    public void checkYYB(final Context context, final YYBCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(context);
            }
        });
    }

    private static String keyOf(Uri uri, Map<String, String> params) {
        if (params.get("mw_key") != null) {
            return params.get("mw_key");
        }
        if (params.get("key") != null) {
            return params.get("key");
        }
        List<String> segments = uri.getPathSegments();
        if (!segments.isEmpty()) {
            return segments.get(0);
        }
        return uri.getHost();
    }
}
