package lorvedor.tortaren.polybeautyapp.myModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;

/**
 * The phone's part in the my-centre tests: the permission dialog, the system camera, gallery and
 * crop screens (which hand back a small picture of the tree), a tap on a text, and a row of the "my" tab.
 */
public final class Phone {

    /** A small picture of the tree, the one the camera "takes". */
    public static final String PICTURE = new File("stubs/server/files/guide1.png").getAbsolutePath();

    private Phone() {
    }

    /** Answers the screen's last permission request as a user who allows everything. */
    public static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission asked", request);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /** The system camera: writes the picture into the EXTRA_OUTPUT the screen gave and returns RESULT_OK. */
    public static void takePhoto(Activity activity) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        write(activity, (Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), picture());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    /** The system gallery: the picture at this path is the one picked. */
    public static void pick(Activity activity, String path) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
    }

    /** The system crop screen: the picture into EXTRA_OUTPUT, or as the "data" bitmap when return-data is asked. */
    public static void crop(Activity activity) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", request.intent.getAction());
        Intent result = null;
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            write(activity, output, picture());
        } else {
            byte[] png = picture();
            result = new Intent().putExtra("data", BitmapFactory.decodeByteArray(png, 0, png.length));
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    /** The screen that this row of the "my" tab starts (the main screen of the user of the stored token). */
    public static Activity myTabRow(int rowId) throws ClassNotFoundException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        main.findViewById(R.id.activity_main_mypage).performClick();
        TestBackend.settle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen's own requests started
        }
        main.findViewById(rowId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        TestBackend.settle();
        return screen;
    }

    /** Clicks the view (of the tree under root) showing exactly this text, or its clickable parent. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Clicks the row of the list that shows this text (the list laid out first, as the screen would be). */
    public static void tapRow(RecyclerView list, String text) {
        View row = row(list, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        row.performClick();
    }

    /** The row of the list (laid out as the screen would be) that shows this text, or null. */
    public static View row(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The view of that id in the first row of the list (laid out) that has one, or null. */
    public static View inRow(RecyclerView list, int id) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Measures and lays out a view at the width of the screen (720 px), as a layout pass would. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static byte[] picture() throws IOException {
        return Files.readAllBytes(new File(PICTURE).toPath());
    }

    /** Writes to a file: URI, or to the file behind a content: URI of the app's FileProvider (res/xml/file_paths). */
    private static void write(Activity activity, Uri uri, byte[] data) throws IOException {
        File file;
        if ("file".equals(uri.getScheme())) {
            file = new File(uri.getPath());
        } else {
            String root = uri.getPathSegments().get(0);
            File dir = "external_cache".equals(root) ? activity.getExternalCacheDir() : Environment.getExternalStorageDirectory();
            file = new File(dir, uri.getPath().substring(root.length() + 2));
        }
        Files.write(file.toPath(), data);
    }
}
