/*
 * Tests the change-password screen reached from system settings, against a seeded user whose
 * password is 12345678. change fills the old, new and repeat fields, taps change and settles;
 * password reads back what the backend now stores. A correct change must store the new password,
 * clear the saved token and start the login screen. A wrong old password, or two different new
 * ones, must leave the stored password as it was.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;
import server.BackendServer;

/** P1 change the login password (settings → 修改密码). */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    /**
     * Kept as a field so the success test can check that the token it stored was cleared.
     */
    private PreferencesHelper prefs;
    private ModifyPasswordActivity activity;

    @Before
    public void open() {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\",\"password\":\"12345678\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}]}");
        prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.putString("token", "t1");
        SystemSettingsActivity settings = Robolectric.buildActivity(SystemSettingsActivity.class, new Intent()).setup().get();
        settings.findViewById(R.id.activity_systemset_changepswdLin).performClick();
        // Built from the intent the settings row click recorded.
        activity = Robolectric.buildActivity(ModifyPasswordActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    private void change(String oldPassword, String newPassword, String again) {
        ((EditText) activity.findViewById(R.id.activity_modifypswd_oldPswdEditText)).setText(oldPassword);
        ((EditText) activity.findViewById(R.id.activity_modifypswd_newPswdEditText)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.activity_modifypswd_againPswdEditText)).setText(again);
        activity.findViewById(R.id.activity_modifypswd_changepswdText).performClick();
        // Settles so the change request has reached the store before the asserts.
        TestBackend.settle();
    }

    private String password() {
        return BackendServer.find("users", "uid", "1").getString("password");
    }

    @Test
    public void P1_changeTheLoginPassword() {
        change("12345678", "newpass99", "newpass99");

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass99", password());
        // After a change the stored token reads as "", ending the session, and the next screen
        // started is the login screen.
        assertEquals("", prefs.getString("token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        change("wrongpass1", "newpass99", "newpass99");

        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        // The backend keeps the old password when the old one given is wrong.
        assertEquals("12345678", password());
        // No screen is started after a failed change, so the user stays on this one.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void twoDifferentNewPasswordsAreRefusedBeforeAnyRequest() {
        // The repeat differs from the new password in its last character.
        change("12345678", "newpass99", "newpass98");

        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // The stored password is still the seeded 12345678.
        assertEquals("12345678", password());
    }
}
