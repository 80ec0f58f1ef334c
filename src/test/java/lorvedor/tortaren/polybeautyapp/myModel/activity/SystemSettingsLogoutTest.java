/*
 * Robolectric test of logging out. User 1 is set up as logged in both in the preferences and with
 * the IM client, the main screen is opened on its personal page, and the settings screen is built
 * from the intent its settings row starts. Tapping exit must open the login screen, clear the
 * stored login, close both screens and leave the IM client logged out.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

/** P6 log out: from the personal centre's settings row, SystemSettingsActivity's exit button. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingsLogoutTest {

    @Test
    public void P6_logOut() {
        // User 1 carries the IM account pb1 and its token yx1, which the preferences below and the
        // IM login repeat.
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\",\"types\":\"1\",\"accid\":\"pb1\",\"yxtoken\":\"yx1\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}]}");
        PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.putString("token", "t1");
        prefs.putString("uid", "1");
        prefs.putString("accid", "pb1");
        prefs.putString("yxtoken", "yx1");
        // The stored city is set so the test can show that logout clears it along with the login.
        prefs.putString("pronviceCity", "上海");
        // the IM account the start logs in
        NIMClient.getService(AuthService.class).login(new LoginInfo("pb1", "yx1"));
        // Each settle below lets the replies to requests the last step sent arrive before the next
        // tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        main.findViewById(R.id.activity_main_mypage).performClick();
        TestBackend.settle();
        main.findViewById(R.id.fragment_my_systemsetLin).performClick();
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        SystemSettingsActivity settings = Robolectric.buildActivity(SystemSettingsActivity.class, toSettings).setup().get();
        TestBackend.settle();

        settings.findViewById(R.id.activity_systemset_exitappBtn).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is told it was opened with loginType main.
        assertEquals("main", next.getStringExtra("loginType"));
        // Cleared values read back as an empty string.
        assertEquals("", prefs.getString("token"));
        assertEquals("", prefs.getString("uid"));
        assertEquals("", prefs.getString("pronviceCity"));
        // Logout also finishes the main screen, not only the settings screen.
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        // The earlier IM login has ended, so the client reports UNLOGIN.
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }
}
