package lorvedor.tortaren.polybeautyapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import androidx.test.runner.intent.IntentCallback;
import androidx.test.runner.intent.IntentMonitorRegistry;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.youth.banner.Banner;

import server.BackendServer;

/**
 * The host's part: starts the backend stand-in (stubs/server) on a free loopback port with a data
 * file, points the app at it (system property polybeauty.baseUrl), then starts the app's LAUNCHER
 * activity under Robolectric and runs the user's steps, following started activities as a phone
 * would. Run with:  mvn -q test-compile exec:exec [-Dlaunch.script=FILE] [-Dlaunch.data=FILE]
 * [-Dlaunch.activity=.pkg.Name] [-Dlaunch.extras=k=v;...] [-Dlaunch.prefs=k=v;...] [-Dlaunch.uri=URI]
 * Script steps, one per line: tap ID|"text", type ID|"hint or label" text|@sms PHONE, enter ID,
 * item LISTID N, push JSON, back, shot.
 */
public final class Launch {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Screen.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts stubs/server on a free loopback port with the data file and points the app at it. */
    static String startServer(String dataFile) {
        String baseUrl = BackendServer.start(dataFile);
        System.setProperty("polybeauty.baseUrl", baseUrl);
        System.out.println("== backend stand-in: " + baseUrl);
        return baseUrl;
    }

    static String prop(String key, String def) {
        String v = System.getProperty(key);
        return v == null || v.isEmpty() ? def : v;
    }

    /** Not a test of the suite (name doesn't end in Test): a Robolectric "session" driven by main(). */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        /** Copies of the intents the app started, taken when it started them, in that order. */
        private final Deque<Intent> sent = new ArrayDeque<>();
        /** Held here: the intent monitor keeps its callbacks only weakly. It hands each one a copy. */
        private final IntentCallback copier = sent::add;
        /** Each open screen's caller and the request code it was started with (-1: a plain startActivity). */
        private final Map<Activity, Activity> callers = new IdentityHashMap<>();
        private final Map<Activity, Integer> requestCodes = new IdentityHashMap<>();
        private File outDir;
        private int shots;

        @Test
        public void launch() throws Exception {
            // started in the app's sandbox, so that the phone (the @sms of a step) reads the same store
            startServer(prop("launch.data", "stubs/server/data.json"));
            RuntimeEnvironment.setQualifiers(prop("launch.qualifiers", "w360dp-h640dp-xhdpi"));
            outDir = new File(prop("launch.out", "target/screens"));
            outDir.mkdirs();

            Application app = RuntimeEnvironment.getApplication();
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            if (System.getProperty("polybeauty.pick") == null) {
                // the pictures on the phone that the picker, gallery and camera stand-ins hand back
                System.setProperty("polybeauty.pick", new File("stubs/server/files/guide1.png").getAbsolutePath() + ","
                        + new File("stubs/server/files/guide2.png").getAbsolutePath());
            }
            // the phone's cameras: 0 back, 1 front
            for (int facing = 0; facing < 2; facing++) {
                Camera.CameraInfo camera = new Camera.CameraInfo();
                camera.facing = facing;
                ShadowCamera.addCameraInfo(facing, camera);
            }
            putPrefs(app, prop("launch.prefs", ""));
            // the app may change an Intent after starting it: the phone acts on the Intent as it was then
            IntentMonitorRegistry.getInstance().addIntentCallback(copier);
            String activityName = prop("launch.activity", "");
            Intent launch;
            if (activityName.isEmpty()) {
                launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                if (launch == null) throw new IllegalStateException("no LAUNCHER activity in the manifest");
            } else {
                String cls = activityName.startsWith(".") ? app.getPackageName() + activityName : activityName;
                launch = new Intent().setClassName(app, cls);
                for (String kv : split(prop("launch.extras", ""))) {
                    launch.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                }
            }
            String uri = prop("launch.uri", "");
            if (!uri.isEmpty()) {
                // a tapped link: the phone opens the app's screen with the link as its data
                launch.setAction(Intent.ACTION_VIEW).removeCategory(Intent.CATEGORY_LAUNCHER);
                launch.addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.parse(uri));
            }
            start(launch, null, -1);
            settle();
            show();

            String script = prop("launch.script", "");
            if (!script.isEmpty()) {
                for (String line : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8)) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    System.out.println("== step: " + line);
                    step(line);
                    settle();
                    if (stack.isEmpty()) {
                        System.out.println("== the app has closed");
                        return;
                    }
                    if (!line.equals("shot")) show();
                }
            }
            shot();
        }

        /** What an earlier run of the app would have left in its preferences, written through the app's own helper. */
        private static void putPrefs(Application app, String prefs) throws Exception {
            if (prefs.isEmpty()) return;
            Object helper = null;
            try {
                helper = Class.forName("com.tortaren.myapp.prefs.PreferencesHelper")
                        .getConstructor(android.content.Context.class).newInstance(app);
            } catch (ClassNotFoundException notYet) {
                // the app's preferences helper is not in the build yet: use the default preferences
            }
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
            for (String kv : split(prefs)) {
                String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
                boolean flag = v.equals("true") || v.equals("false");
                if (helper != null && flag) {
                    helper.getClass().getMethod("putBoolean", String.class, boolean.class).invoke(helper, k, Boolean.parseBoolean(v));
                } else if (helper != null) {
                    helper.getClass().getMethod("putString", String.class, String.class).invoke(helper, k, v);
                } else if (flag) {
                    editor.putBoolean(k, Boolean.parseBoolean(v));
                } else {
                    editor.putString(k, v);
                }
            }
            editor.commit();
        }

        private static List<String> split(String list) {
            List<String> out = new ArrayList<>();
            for (String kv : list.split(";")) {
                if (kv.contains("=")) out.add(kv);
            }
            return out;
        }

        private void start(Intent intent, Activity caller, int requestCode) throws ClassNotFoundException {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== start " + cls.getName() + extras(intent));
            if (!stack.isEmpty()) stack.peek().pause().stop();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.push(controller);
            callers.put(controller.get(), caller);
            requestCodes.put(controller.get(), requestCode);
            controller.setup();
            surfaces(controller.get().getWindow().getDecorView());
        }

        private static String extras(Intent intent) {
            Bundle b = intent.getExtras();
            if (b == null || b.isEmpty()) return "";
            StringBuilder s = new StringBuilder(" with");
            for (String k : b.keySet()) s.append(' ').append(k).append('=').append(b.get(k));
            return s.toString();
        }

        private Activity top() {
            return stack.peek().get();
        }

        /**
         * Waits for the app to be quiet, then lets the main thread's tasks that fall due within a
         * second run, as they do while the user looks at the screen, and waits again.
         */
        private void settle() throws Exception {
            quiet();
            for (int i = 0; i < 10 && !stack.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                follow();
            }
            quiet();
        }

        /** Runs the main looper until no HTTP call is pending and it has stayed quiet 1.2 s (the app posts from threads that sleep up to 1 s). */
        private void quiet() throws Exception {
            long end = System.currentTimeMillis() + 15000;
            int quiet = 0;
            while (quiet < 24 && System.currentTimeMillis() < end) {
                okhttp3.Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
                boolean busy = !shadowOf(Looper.getMainLooper()).isIdle()
                        || http.runningCallsCount() + http.queuedCallsCount() > 0;
                shadowOf(Looper.getMainLooper()).idle();
                if (follow()) busy = true;
                quiet = busy ? 0 : quiet + 1;
                Thread.sleep(50);
            }
        }

        /**
         * Starts what the app started, and closes finished activities, handing a result back to a
         * caller that asked for one. A finished screen is never shown again.
         */
        private boolean follow() throws Exception {
            boolean changed = false;
            while (!stack.isEmpty()) {
                Activity a = top();
                ShadowActivity sa = shadowOf(a);
                if (allow(a)) changed = true;
                // all pending starts, each with the three records of one start (the Intent, its request code,
                // the copy taken then), which answer the newest first; they open oldest first
                Deque<Intent> copies = new ArrayDeque<>();
                Deque<Integer> codes = new ArrayDeque<>();
                for (Intent next; (next = sa.getNextStartedActivity()) != null; changed = true) {
                    ShadowActivity.IntentForResult request = sa.getNextStartedActivityForResult();
                    copies.push(sent.isEmpty() ? next : sent.pollLast());
                    codes.push(request == null ? -1 : request.requestCode);
                }
                boolean opened = false;
                while (!copies.isEmpty()) {
                    Intent copy = copies.pop();
                    int requestCode = codes.pop();
                    if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(copy.getAction())) {
                        continue; // the permission screen: answered by allow()
                    } else if (copy.getComponent() != null && isOurs(copy)) {
                        start(copy, a, requestCode);
                        opened = true;
                    } else if (!phone(a, copy, requestCode)) {
                        System.out.println("== started outside the app: " + copy);
                    }
                }
                if (opened) continue;
                for (Iterator<ActivityController<? extends Activity>> below = stack.iterator(); below.hasNext(); ) {
                    ActivityController<? extends Activity> b = below.next();
                    if (b.get() != a && b.get().isFinishing()) {
                        // finished while another screen was over it: closed, never resumed
                        below.remove();
                        System.out.println("== finished " + b.get().getClass().getName());
                        b.destroy();
                        changed = true;
                    }
                }
                if (!a.isFinishing() && !a.isDestroyed()) break;
                ActivityController<? extends Activity> done = stack.pop();
                System.out.println("== finished " + a.getClass().getName());
                done.pause().stop().destroy();
                changed = true;
                if (!stack.isEmpty()) {
                    Integer requestCode = requestCodes.remove(a);
                    if (callers.remove(a) == top() && requestCode != null && requestCode >= 0) {
                        shadowOf(top()).callOnActivityResult(requestCode, sa.getResultCode(), sa.getResultIntent());
                    }
                    stack.peek().restart().resume();
                }
            }
            return changed;
        }

        private ShadowActivity.PermissionsRequest answered;

        /** The phone's permission dialog: the user taps Allow. */
        private boolean allow(Activity a) {
            ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
            if (request == null || request == answered) return false;
            answered = request;
            System.out.println("== permission asked (allowed): " + String.join(", ", request.requestedPermissions));
            // the system's permission screen, started for a result by requestPermissions: answered here
            a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
            return true;
        }

        /**
         * The phone's camera, crop and gallery screens, which the app starts for a result: they hand
         * back the first picture named by polybeauty.pick, the gallery as the picked uri, the others
         * written to the EXTRA_OUTPUT the app gave (a file: or FileProvider content: uri) or else as
         * the "data" bitmap.
         */
        private boolean phone(Activity a, Intent next, int requestCode) throws Exception {
            String action = next.getAction();
            boolean gallery = Intent.ACTION_PICK.equals(action) && String.valueOf(next.getType()).startsWith("image/");
            if (!gallery && !MediaStore.ACTION_IMAGE_CAPTURE.equals(action) && !"com.android.camera.action.CROP".equals(action)) {
                return false;
            }
            File picture = new File(System.getProperty("polybeauty.pick").split(",")[0].trim());
            Uri output = next.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Intent data = null;
            if (gallery) {
                data = new Intent().setData(Uri.fromFile(picture));
            } else if (output == null) {
                byte[] png = Files.readAllBytes(picture.toPath());
                data = new Intent().putExtra("data", BitmapFactory.decodeByteArray(png, 0, png.length));
            } else if ("file".equals(output.getScheme())) {
                Files.copy(picture.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                // res/xml/file_paths: external_cache → the external cache dir, external → external storage
                String root = output.getPathSegments().get(0);
                File dir = "external_cache".equals(root) ? a.getExternalCacheDir() : Environment.getExternalStorageDirectory();
                Files.copy(picture.toPath(), new File(dir, output.getPath().substring(root.length() + 2)).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
            System.out.println("== the phone's " + action + " screen hands back " + picture);
            shadowOf(a).callOnActivityResult(requestCode, Activity.RESULT_OK, data);
            return true;
        }

        /** The screen's surfaces (camera preview, video) come up, as the phone's compositor creates them. */
        private static void surfaces(View v) {
            if (v instanceof SurfaceView) {
                for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks()) {
                    callback.surfaceCreated(((SurfaceView) v).getHolder());
                }
            } else if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) surfaces(((ViewGroup) v).getChildAt(i));
            }
        }

        private boolean isOurs(Intent intent) {
            try {
                Class.forName(intent.getComponent().getClassName());
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }

        private void step(String line) throws Exception {
            String[] parts = line.split("\\s+", 2);
            String arg = parts.length > 1 ? parts[1].trim() : "";
            switch (parts[0]) {
                case "tap": {
                    View v = find(arg);
                    while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                    if (v == null) throw new IllegalArgumentException("nothing to tap: " + arg);
                    v.performClick();
                    break;
                }
                case "type": {
                    // the field by id, or by its hint or its label in quotes; "@sms PHONE": the code last sent to PHONE
                    int end = arg.startsWith("\"") ? arg.indexOf('"', 1) + 1 : arg.split("\\s+")[0].length();
                    String target = arg.substring(0, end), text = arg.substring(end).trim();
                    EditText field = field(find(target));
                    if (field == null) throw new IllegalArgumentException("no text field " + target);
                    if (text.startsWith("@sms ")) {
                        JSONObject sms = BackendServer.find("smsCodes", "mobile", text.substring(5).trim());
                        if (sms == null) throw new IllegalArgumentException("no SMS was sent to " + text.substring(5));
                        text = sms.getString("code");
                    }
                    focus(field);
                    field.setText(text);
                    break;
                }
                case "enter": {
                    // the keyboard's action key: the field's IME action; a field that has none takes it as the Enter key
                    EditText field = field(find(arg));
                    if (field == null) throw new IllegalArgumentException("no text field " + arg);
                    focus(field);
                    field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                    break;
                }
                case "push": {
                    // the push service: the notification arrives, then the user opens it
                    Application app = RuntimeEnvironment.getApplication();
                    for (String action : new String[] {"cn.jpush.android.intent.NOTIFICATION_RECEIVED",
                            "cn.jpush.android.intent.NOTIFICATION_OPENED"}) {
                        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName())
                                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", arg));
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    break;
                }
                case "item": {
                    String[] idN = arg.split("\\s+");
                    View list = find(idN[0]);
                    int n = Integer.parseInt(idN[1]);
                    if (list instanceof Banner) {
                        // a banner's N-th page: turned to, then tapped
                        ViewPager pager = (ViewPager) first(list, ViewPager.class);
                        pager.setCurrentItem(n, false);
                        layout(pager);
                        for (int i = 0; i < pager.getChildCount(); i++) {
                            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
                        }
                        break;
                    }
                    if (!(list instanceof AdapterView) && !(list instanceof RecyclerView) && list != null) {
                        // a container (a pager of gift grids): its list on the screen
                        View inner = first(list, AdapterView.class);
                        list = inner != null ? inner : first(list, RecyclerView.class);
                    }
                    if (list instanceof AdapterView) {
                        AdapterView<?> av = (AdapterView<?>) list;
                        av.setSelection(n);
                        View child = av.getChildAt(n - av.getFirstVisiblePosition());
                        av.performItemClick(child, n, av.getItemIdAtPosition(n));
                    } else if (list instanceof RecyclerView) {
                        RecyclerView rv = (RecyclerView) list;
                        rv.scrollToPosition(n);
                        layout(rv);
                        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
                        if (holder == null) throw new IllegalArgumentException("no item " + n + " in " + idN[0]);
                        holder.itemView.performClick();
                    } else {
                        throw new IllegalArgumentException("no list " + idN[0]);
                    }
                    break;
                }
                case "back": {
                    Dialog d = dialog();
                    if (d != null) {
                        d.onBackPressed();
                    } else if (popup() != null) {
                        popup().dismiss();
                    } else {
                        top().onBackPressed();
                    }
                    break;
                }
                case "shot":
                    shot();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
        }

        /** The user taps the field: it takes the input focus, which the activity reports as its current focus. */
        private void focus(EditText field) {
            field.requestFocus();
            shadowOf(top()).setCurrentFocus(field);
        }

        private static void layout(View v) {
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        }

        /** The text field v is, else the first one in it, else the first one after it on its screen (v a label). */
        private static EditText field(View v) {
            if (v == null || v instanceof EditText) return (EditText) v;
            View in = first(v, EditText.class);
            for (View label = v; in == null && label.getParent() instanceof ViewGroup; label = (View) label.getParent()) {
                ViewGroup parent = (ViewGroup) label.getParent();
                for (int i = parent.indexOfChild(label) + 1; in == null && i < parent.getChildCount(); i++) {
                    in = first(parent.getChildAt(i), EditText.class);
                }
            }
            return (EditText) in;
        }

        /** The first view of that type in v (v itself included) that is shown, skipping a pager's pages beside the one shown. */
        private static View first(View v, Class<?> type) {
            if (!v.isShown()) return null;
            if (type.isInstance(v)) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View c = g.getChildAt(i);
                    if (g.getWidth() > 0 && (c.getRight() <= g.getScrollX() || c.getLeft() >= g.getScrollX() + g.getWidth())) continue;
                    View found = first(c, type);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** A view of the open dialog, else of the top activity, by id name or by its text (or hint) in quotes. */
        private View find(String what) {
            List<View> roots = new ArrayList<>();
            Dialog d = dialog();
            if (d != null) roots.add(d.getWindow().getDecorView());
            PopupWindow p = popup();
            if (p != null) roots.add(p.getContentView());
            roots.add(top().getWindow().getDecorView());
            for (View root : roots) {
                View v;
                if (what.startsWith("\"")) {
                    v = byText(root, what.replace("\"", ""));
                } else {
                    int id = root.getResources().getIdentifier(what, "id", top().getPackageName());
                    // a view on the screen first: hidden fragments (other tabs) use the same ids
                    v = id == 0 ? null : shownById(root, id);
                    if (v == null && id != 0) v = root.findViewById(id);
                }
                if (v != null) return v;
            }
            return null;
        }

        private static View shownById(View v, int id) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v.getId() == id) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View found = shownById(((ViewGroup) v).getChildAt(i), id);
                    if (found != null) return found;
                }
            }
            return null;
        }

        private static View byText(View v, String text) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
            if (v instanceof EditText && ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null
                    && text.equals(((TextView) v).getHint().toString())) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View found = byText(g.getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** The newest dialog showing over the top activity (a dialog of a screen below it is not seen). */
        private Dialog dialog() {
            Dialog shown = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                Context c = d.getContext();
                while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
                if (d.isShowing() && c == top()) shown = d;
            }
            return shown;
        }

        /** The popup window showing over the screen (a gift panel, a user card), else null. */
        private static PopupWindow popup() {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        }

        private void show() {
            if (stack.isEmpty()) return;
            Activity activity = top();
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName()
                    + "  (" + root.getWidth() + "x" + root.getHeight() + " px)");
            printTree(root, "");
            Dialog d = dialog();
            if (d != null) {
                System.out.println("== dialog " + d.getClass().getName());
                printTree(d.getWindow().getDecorView(), "  ");
            }
            PopupWindow p = popup();
            if (p != null) {
                System.out.println("== popup");
                printTree(p.getContentView(), "  ");
            }
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null) {
                System.out.println("== toast: " + toast);
                ShadowToast.reset();
            }
        }

        private void shot() throws Exception {
            if (stack.isEmpty()) return;
            Activity activity = top();
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            Dialog d = dialog();
            if (d != null) d.getWindow().getDecorView().draw(new Canvas(bitmap));
            File png = new File(outDir, (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        }

        private static void printTree(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID) {
                try {
                    line.append(" @id/").append(v.getResources().getResourceEntryName(v.getId()));
                } catch (RuntimeException ignored) {
                    line.append(" #").append(Integer.toHexString(v.getId()));
                }
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                line.append(" \"").append(((TextView) v).getText()).append('"');
            }
            line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                    .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
            System.out.println(line);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) printTree(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
