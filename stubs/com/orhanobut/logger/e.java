// Stand-in for Logger 1.x, obfuscated name com.orhanobut.logger.e (Logger): a(tag) = init,
// b = d (debug), c = json; all hand on to Logger.
package com.orhanobut.logger;

public final class e {

    private e() {
    }

    public static Settings a(String tag) {
        return Logger.init(tag);
    }

    public static void b(String message, Object... args) {
        Logger.d(message, args);
    }

    public static void b(Object object) {
        Logger.d(object);
    }

    public static void c(String json) {
        Logger.json(json);
    }
}
