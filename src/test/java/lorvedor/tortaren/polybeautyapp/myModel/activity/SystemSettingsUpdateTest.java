/*
 * Robolectric tests of the update check the settings screen makes when it opens. open loads user 1
 * with token t1 and the given appVersions rows, then builds the screen and settles the backend. A
 * newer version marks the version row and shows an update dialog whose button queues the download
 * with DownloadManager. A version equal to 1.9.0 leaves the row showing the version and opens no
 * dialog.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import server.BackendServer;

/** P4 check for an app update (the app is 1.9.0) when the settings screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingsUpdateTest {

    private static SystemSettingsActivity open(String versions) {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"appVersions\":[" + versions + "]}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        SystemSettingsActivity activity = Robolectric.buildActivity(SystemSettingsActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void P4_checkForAnAppUpdate() {
        // ${host} in the path becomes the backend's host, as the download URI asserted below
        // shows.
        SystemSettingsActivity activity = open("{\"version\":\"1.9.0\",\"path\":\"\",\"describe\":\"旧版\"},"
                + "{\"version\":\"2.0.0\",\"path\":\"${host}/files/polybeauty-2.0.0.apk\",\"describe\":\"新增卡包分享\"}");
        // With 2.0.0 newer than 1.9.0, the version row reads 有更新 instead of the version number.
        assertEquals("有更新", ((TextView) activity.findViewById(R.id.activity_systemset_versionnumTxt)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2.0.0", ((TextView) dialog.findViewById(R.id.update_apkversion_versionNumTxt)).getText().toString());
        // The description is shown after the prefix 版本描述： and a space.
        assertEquals("版本描述： 新增卡包分享", ((TextView) dialog.findViewById(R.id.update_apkversion_versionDescripTxt)).getText().toString());

        // Tapping update shows 正在更新, closes the dialog and queues exactly one download.
        dialog.findViewById(R.id.update_apkversion_updateTxt).performClick();
        assertEquals("正在更新", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(BackendServer.host() + "/files/polybeauty-2.0.0.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void theSameVersionOffersNoUpdate() {
        SystemSettingsActivity activity = open("{\"version\":\"1.9.0\",\"path\":\"\",\"describe\":\"修复已知问题\"}");

        // With no newer version the row shows 版本号 followed by 1.9.0.
        assertEquals("版本号1.9.0", ((TextView) activity.findViewById(R.id.activity_systemset_versionnumTxt)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        // Tapping the update row when no newer version exists still opens no dialog.
        activity.findViewById(R.id.activity_systemset_updateLin).performClick();
        TestBackend.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
