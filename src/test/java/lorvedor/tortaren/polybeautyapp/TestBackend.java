package lorvedor.tortaren.polybeautyapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import server.BackendServer;

/**
 * Points a test at the backend stand-in (stubs/server) with the test's own small data.
 *
 * Call {@link #start(String)} before the app's HttpUtils class is first used in the test's class
 * loader: HttpUtils computes every URL once, in its static initialiser, from the system property
 * polybeauty.baseUrl. So call it at the start of each test (or in @Before) before the first screen
 * is built, never after a screen that talks to the server has been started.
 *
 * Robolectric loads the app's classes, and this one and the server, in one class loader per SDK
 * sandbox, shared by the test classes that use that sandbox. The server is a singleton of that
 * class loader: the first call starts it on a free loopback port, later calls keep the same server
 * and port (so the URLs HttpUtils computed stay valid) and only replace the store with the new data.
 */
public final class TestBackend {

    private TestBackend() {
    }

    /**
     * Loads the given JSON data (tables of objects, e.g. {"users":[...],"guideImgs":[...]}; the text
     * ${host} stands for the server's http://127.0.0.1:PORT) into the stand-in, starting it when
     * needed, and sets polybeauty.baseUrl. Returns the base URL ".../api/".
     */
    public static String start(String json) {
        try {
            // next to the data, as for stubs/server/data.json, the files/ folder the server serves
            // ${host}/files/NAME from: stubs/server/files
            File dir = Files.createTempDirectory("polybeauty-test-data").toFile();
            dir.deleteOnExit();
            File files = new File(dir, "files");
            Files.createSymbolicLink(files.toPath(), new File("stubs/server/files").getAbsoluteFile().toPath());
            files.deleteOnExit();
            File file = new File(dir, "data.json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
            return startFile(file.getPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** As {@link #start(String)}, with the data in a file (e.g. "stubs/server/data.json"). */
    public static String startFile(String dataFile) {
        forgetEarlierTests();
        String baseUrl = BackendServer.start(dataFile);
        System.setProperty("polybeauty.baseUrl", baseUrl);
        return baseUrl;
    }

    /**
     * Robolectric keeps one class loader per SDK for all test classes, so OkGo's shared client, its
     * cache and the app's activity stack outlive the test that filled them. Before a test loads its
     * data: cancel the calls an earlier test left running (their replies are then dropped) and wait
     * until the server has answered them, so none of them reads or writes the new store; point OkGo's
     * cache at this test's application (empty); clear utils.AppManager's stack and groups of the
     * earlier tests' activities.
     */
    private static void forgetEarlierTests() {
        okhttp3.Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        http.cancelAll();
        long end = System.currentTimeMillis() + 5000;
        while (http.runningCallsCount() + http.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            pause(10);
        }
        // the app's own threads that sleep and then dismiss a dialog or start a screen (the login
        // screens' "登录成功" ...): let those of earlier tests end, run what they posted, and drop
        // the toasts and started screens that belong to those tests
        end = System.currentTimeMillis() + 3000;
        if (appThreadsAsleep()) {
            while (appThreadsAsleep() && System.currentTimeMillis() < end) {
                pause(20);
            }
            pause(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        OkGo.getInstance().init(RuntimeEnvironment.getApplication());
        AppManager manager = AppManager.getAppManager();
        manager.finishAllActivity();
        manager.exitCardOperateActivity();
        manager.exitHealthDetaill();
        manager.exitLiveDetaill();
        manager.exitRefundActivity();
    }

    /** Whether a one-off thread is sleeping in the app's code (Thread.sleep called from lorvedor.tortaren...). */
    private static boolean appThreadsAsleep() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            // one-off threads (new Thread(runnable), "Thread-N"); not the named ones that repeat
            // for a screen's lifetime (the live push's "DataStatistics")
            if (!e.getKey().getName().startsWith("Thread-")) {
                continue;
            }
            StackTraceElement[] stack = e.getValue();
            int i = 0;
            while (i < stack.length && stack[i].getClassName().startsWith("java.lang.Thread")) {
                i++;
            }
            if (i > 0 && i < stack.length && stack[i - 1].getMethodName().equals("sleep")
                    && stack[i].getClassName().startsWith("lorvedor.tortaren.")) {
                return true;
            }
        }
        return false;
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The stand-in's live store, to assert what the endpoints left there (users, tokens, smsCodes ...). */
    public static JSONObject store() {
        return BackendServer.store();
    }

    /** The SMS code last issued for a phone (getSmsCode), or null. */
    public static String smsCode(String phone) {
        JSONObject row = BackendServer.find("smsCodes", "mobile", phone);
        return row == null ? null : row.getString("code");
    }

    /**
     * Runs the main looper until the app's HTTP calls (OkGo) have finished and their replies, posted
     * to the main thread, have been handled (also the calls those replies start): done once the
     * dispatcher has had no call and the main looper no due task for a quiet spell of 100 ms (a
     * reply's callback is posted just before OkHttp counts its call as finished).
     */
    public static void settle() {
        okhttp3.Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        long quietSince = -1;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean quiet = http.runningCallsCount() + http.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
            long now = System.currentTimeMillis();
            if (!quiet) {
                quietSince = -1;
            } else if (quietSince < 0) {
                quietSince = now;
            } else if (now - quietSince >= 100) {
                break;
            }
            pause(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * As {@link #settle()}, then keeps running the main looper for the given time: for screens that
     * go on from a thread after a pause (the login screens show "登录成功" for 1 s, the guide turns
     * to login 1.5 s after its last page).
     */
    public static void settle(long millis) {
        settle();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            pause(20);
        }
        settle();
    }
}
