// Stand-in for Logger 1.x (com.orhanobut.logger.Logger): logs through android.util.Log under the
// tag given to init (default "PRETTYLOGGER"): the thread name (unless hidden), the calling methods
// (methodCount of them, after skipping methodOffset), then the message line by line. A message
// with args is String.format-ted. json pretty-prints a JSON object or array.
package com.orhanobut.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Logger {

    private static final int JSON_INDENT = 2;

    private static String tag = "PRETTYLOGGER";
    private static Settings settings = new Settings();

    private Logger() {
    }

    public static Settings init(String tag) {
        Logger.tag = tag;
        settings = new Settings();
        return settings;
    }

    public static void d(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void d(Object object) {
        log(Log.DEBUG, String.valueOf(object));
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    public static void json(String json) {
        if (json == null || json.trim().isEmpty()) {
            d("Empty/Null json content");
            return;
        }
        try {
            String trimmed = json.trim();
            if (trimmed.startsWith("{")) {
                d(new JSONObject(trimmed).toString(JSON_INDENT));
                return;
            }
            if (trimmed.startsWith("[")) {
                d(new JSONArray(trimmed).toString(JSON_INDENT));
                return;
            }
            e("Invalid Json");
        } catch (JSONException ex) {
            e(ex.getCause() + "\n" + json);
        }
    }

    private static void log(int priority, String message, Object... args) {
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        Settings s = settings;
        if (s.showThreadInfo) {
            Log.println(priority, tag, "Thread: " + Thread.currentThread().getName());
        }
        if (s.methodCount > 0) {
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            int first = callerIndex(trace) + s.methodOffset;
            for (int i = first + s.methodCount - 1; i >= first; i--) {
                if (i < trace.length) {
                    StackTraceElement el = trace[i];
                    Log.println(priority, tag, el.getClassName() + "." + el.getMethodName()
                            + " (" + el.getFileName() + ":" + el.getLineNumber() + ")");
                }
            }
        }
        for (String line : String.valueOf(text).split("\n")) {
            Log.println(priority, tag, line);
        }
    }

    /** Index of the first frame outside the logger classes and the JVM's own getStackTrace frames. */
    private static int callerIndex(StackTraceElement[] trace) {
        boolean inLogger = false;
        for (int i = 0; i < trace.length; i++) {
            String name = trace[i].getClassName();
            boolean logger = name.equals(Logger.class.getName());
            if (logger) {
                inLogger = true;
            } else if (inLogger) {
                return i;
            }
        }
        return trace.length;
    }
}
