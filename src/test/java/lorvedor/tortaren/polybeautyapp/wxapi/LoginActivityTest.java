/*
 * Robolectric tests of LoginActivity against a backend holding one user and no tokens. Phone login
 * is checked through the preferences it saves and the token row the server writes. Refusals are
 * checked by the absence of any started screen or token. The WeChat and QQ buttons must report the
 * cancelled sign-in by toast. dialogShows and contains search the shown dialogs for an exact text.
 */
package lorvedor.tortaren.polybeautyapp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import server.BackendServer;

/** A5 log in with phone and password, A6 log in with WeChat or QQ (the sign-in stand-in cancels). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void backend() {
        // Runs before each test; the tokens table starts empty, so any row in it came from that
        // test's login.
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\",\"password\":\"12345678\",\"nickname\":\"丽丽\","
                + "\"types\":\"1\",\"accid\":\"pb1\",\"yxtoken\":\"yx1\",\"loginNum\":\"0\"}],\"tokens\":[]}");
    }

    /** The login screen as start-up opens it, with the form filled and sent. */
    private LoginActivity logIn(String phone, String password) {
        // loginType "start" matches what start-up sends, so a success goes to MainActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("loginType", "start")).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_loginphoneEdtxt)).setText(phone);
        ((EditText) login.findViewById(R.id.activity_login_loginpswEdtxt)).setText(password);
        // Sends the filled form, and settle then waits for the backend's reply.
        login.findViewById(R.id.activity_login_loginTxt).performClick();
        TestBackend.settle();
        return login;
    }

    @Test
    public void A5_logInWithPhoneAndPassword() {
        LoginActivity login = logIn("13800000000", "12345678");
        // The move to main happens after a delay, so time is let pass before reading it.
        TestBackend.settle(1500);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        PreferencesHelper prefs = new PreferencesHelper(login);
        // The saved token must equal the row the server wrote for uid 1.
        assertEquals(BackendServer.find("tokens", "uid", "1").getString("token"), prefs.getString("token"));
        // "ordinary" is the login type saved for a phone login.
        assertEquals("ordinary", prefs.getString("logintype"));
        assertEquals("丽丽", prefs.getString("nickname"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = logIn("13800000000", "87654321");

        // The refusal appears in a dialog, not a toast.
        assertTrue(dialogShows("手机号或密码有误!"));
        TestBackend.settle(1500);
        assertNull(shadowOf(login).getNextStartedActivity());
        // An unstored token reads as "".
        assertEquals("", new PreferencesHelper(login).getString("token"));
        assertTrue(BackendServer.rows("tokens").isEmpty());
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() {
        // Seven digits, so the phone is refused on the device with a toast, and no token row is
        // written.
        logIn("1380000", "12345678");

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.rows("tokens").isEmpty());
    }

    @Test
    public void A6_weChatAndQqLoginReportTheCancelledSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("loginType", "start")).setup().get();
        login.findViewById(R.id.third_party_loginweChatImg).performClick();
        TestBackend.settle();
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());

        // Clears the WeChat toast, so the next check can only pass on the QQ one.
        ShadowToast.reset();
        login.findViewById(R.id.third_party_loginqqImg).performClick();
        TestBackend.settle();
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static boolean dialogShows(String text) {
        // Counts only dialogs still showing, so an earlier dismissed dialog cannot match.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first over the view tree, matching the whole text of any TextView, including
     * subclasses such as Button; it is false when no view matches.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
