/*
 * Drives the forgotten-password screen against a backend holding one user with a known old
 * password. fillForm types the phone, asks for a code and then types the new password. Each test
 * types a code and taps reset. It then reads the user's password from the backend to see whether
 * it changed. A wrong code, and a password under eight characters, must both leave the old
 * password in place.
 */
package lorvedor.tortaren.polybeautyapp.loginModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import server.BackendServer;

/** A10 reset a forgotten password (phone, SMS code, new password). */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    /**
     * Shared by the seeded row and the form, so the code the backend issues is looked up under the
     * same phone.
     */
    private static final String PHONE = "13800000001";

    /**
     * Runs before every test, so each one starts from "oldpass123".
     */
    @Before
    public void backend() {
        TestBackend.start("{\"users\":[{\"uid\":\"7\",\"phone\":\"" + PHONE + "\",\"password\":\"oldpass123\"}],"
                + "\"tokens\":[],\"smsCodes\":[]}");
    }

    /**
     * Requests the code before typing the password, so smsCode(PHONE) is set once this returns.
     */
    private ResetPasswordActivity fillForm(String password) {
        // Builds the screen through a full setup, so its views and listeners exist.
        ResetPasswordActivity activity = Robolectric.setupActivity(ResetPasswordActivity.class);
        ((EditText) activity.findViewById(R.id.activity_resetpswd_phoneEditTxt)).setText(PHONE);
        // The phone belongs to a registered user, so a code is issued.
        activity.findViewById(R.id.activity_resetpswd_getCodeTxt).performClick();
        // Called after each click that sends a request and before anything is checked.
        TestBackend.settle();
        ((EditText) activity.findViewById(R.id.activity_resetpswd_pswEdtxt)).setText(password);
        // The code field is left empty; each test fills it in.
        return activity;
    }

    @Test
    public void A10_resetAForgottenPassword() {
        // A 10-character new password, enough to pass the 8-character minimum.
        ResetPasswordActivity activity = fillForm("newpass123");
        // The code the backend issued when fillForm asked for one.
        String code = TestBackend.smsCode(PHONE);
        // Guards against a missing code making the reset fail for the wrong reason.
        assertNotNull(code);
        ((EditText) activity.findViewById(R.id.activity_resetpswd_codeEditTxt)).setText(code);
        // Submits the reset request.
        activity.findViewById(R.id.activity_resetpswd_resetPswdTxt).performClick();
        // Lets the reset reply be handled before the backend is read.
        TestBackend.settle();

        // The stored password is now the new one.
        assertEquals("newpass123", BackendServer.find("users", "phone", PHONE).getString("password"));
    }

    @Test
    public void wrongCodeKeepsThePassword() {
        // Valid new password; only the code is wrong.
        ResetPasswordActivity activity = fillForm("newpass123");
        ((EditText) activity.findViewById(R.id.activity_resetpswd_codeEditTxt)).setText("wrong");
        // Submits with a code that differs from the issued one.
        activity.findViewById(R.id.activity_resetpswd_resetPswdTxt).performClick();
        // Lets the reply be handled before the password is read.
        TestBackend.settle();

        // The old password stays.
        assertEquals("oldpass123", BackendServer.find("users", "phone", PHONE).getString("password"));
    }

    @Test
    public void shortPasswordIsRefusedBeforeAnyRequest() {
        // "short" has 5 characters, below the 8-character minimum.
        ResetPasswordActivity activity = fillForm("short");
        ((EditText) activity.findViewById(R.id.activity_resetpswd_codeEditTxt)).setText(TestBackend.smsCode(PHONE));
        // No settle follows: the screen refuses the short password before sending anything, so the
        // toast is already there.
        activity.findViewById(R.id.activity_resetpswd_resetPswdTxt).performClick();

        // The minimum-length toast is shown.
        assertEquals("最少输入8位密码", ShadowToast.getTextOfLatestToast());
        // The password is still the old one.
        assertEquals("oldpass123", BackendServer.find("users", "phone", PHONE).getString("password"));
    }
}
