/*
 * Robolectric tests of two rows on the settings screen: clearing the cache and opening the payment
 * password screen. open loads user 1 with token t1 and a single app version, 1.9.0, stores the
 * token and builds the screen. It then settles the backend so the replies to the screen's start-up
 * requests have arrived.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;

/** P2 the payment password screen, P5 clear the cache (from the settings screen; P4 is SystemSettingsUpdateTest, P7 AboutUsActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingsActivityTest {

    private SystemSettingsActivity open() {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"appVersions\":[{\"version\":\"1.9.0\",\"path\":\"\",\"describe\":\"\"}]}");
        // The token is stored before the activity is built, so it is already in place when setup
        // runs the screen's start-up.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        SystemSettingsActivity activity = Robolectric.buildActivity(SystemSettingsActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    /**
     * Reads a TextView's shown text by id; the cast fails if the id names another kind of view.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void P5_clearTheCache() throws Exception {
        SystemSettingsActivity activity = open();
        File cached = new File(activity.getCacheDir(), "picture.cache");
        // 4096 bytes of cache make 4096 / 1024 = 4.00 KB, the amount the confirmation sheet must
        // show.
        Files.write(cached.toPath(), new byte[4096]);
        activity.findViewById(R.id.activity_systemset_clearLin).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Phone.findText(sheet, "本次清除缓存4.00KB").isShown());
        // Confirming on the sheet deletes the cached file.
        Phone.tapText(sheet, "确定");

        assertFalse(cached.exists());
    }

    @Test
    public void P2_thePaymentPasswordScreenCountsDownAndCloses() {
        SystemSettingsActivity settings = open();
        settings.findViewById(R.id.activity_systemset_paypswdLin).performClick();
        ChangePaypswdActivity activity = Robolectric.buildActivity(ChangePaypswdActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.activity_changepaypswd_getCodeTxt).performClick();
        // After 2 seconds the code button shows a countdown ending in 秒.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(activity, R.id.activity_changepaypswd_getCodeTxt).endsWith("秒"));
        // Another 60 seconds, 62 in all, runs past the countdown, and the button reads 获取验证码
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(activity, R.id.activity_changepaypswd_getCodeTxt));

        // The change button closes the screen.
        activity.findViewById(R.id.activity_changepaypswd_changepswdText).performClick();
        assertTrue(activity.isFinishing());
    }

}
