package lorvedor.tortaren.polybeautyapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
            File file = File.createTempFile("polybeauty-test-data", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
            return startFile(file.getPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** As {@link #start(String)}, with the data in a file (e.g. "stubs/server/data.json"). */
    public static String startFile(String dataFile) {
        String baseUrl = BackendServer.start(dataFile);
        System.setProperty("polybeauty.baseUrl", baseUrl);
        return baseUrl;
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
     * to the main thread, have been handled.
     */
    public static void settle() {
        okhttp3.Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (http.runningCallsCount() + http.queuedCallsCount() > 0 && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
