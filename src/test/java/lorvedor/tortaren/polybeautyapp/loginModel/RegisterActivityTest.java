/*
 * Drives the two-step phone registration against a backend seeded with one user (uid 1, phone
 * 13800000000). Step one asks for an SMS code and checks it. Step two is then built from the
 * intent step one starts, and it takes the nickname, password and sex. The happy path follows the
 * captured intent from step one into step two, then checks the new user row, the stored token and
 * the login type. The other tests cover a registered phone at step one, a wrong code at step one,
 * and step two run straight for a phone that already has an account.
 */
package lorvedor.tortaren.polybeautyapp.loginModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import server.BackendServer;

/** A9 register with phone number and SMS code (FirstRegisterActivity, then FinishRegisterActivity). */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Runs before every test, so a phone registered by one test is absent in the next.
     */
    @Before
    public void backend() {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\",\"password\":\"12345678\"}],"
                + "\"tokens\":[],\"smsCodes\":[]}");
    }

    /** Step 1 as the login screen's register link opens it, with the phone typed and a code asked for. */
    private FirstRegisterActivity stepOne(String phone) {
        // The visitType extra "firstType" is the one the login screen's register link passes.
        FirstRegisterActivity first = Robolectric.buildActivity(FirstRegisterActivity.class,
                new Intent().putExtra("visitType", "firstType")).setup().get();
        ((EditText) first.findViewById(R.id.activity_register_phoneEditTxt)).setText(phone);
        // Requests a code for the typed phone; step one's other fields are filled in by the tests.
        first.findViewById(R.id.activity_register_getCodeTxt).performClick();
        // Called after each click that sends a request and before anything is checked.
        TestBackend.settle();
        return first;
    }

    @Test
    public void A9_registerWithTheIssuedSmsCode() {
        // An unregistered phone, so a code is issued and registration can go on.
        FirstRegisterActivity first = stepOne("13900000009");
        ((EditText) first.findViewById(R.id.activity_register_codeEditTxt)).setText(TestBackend.smsCode("13900000009"));
        // With the matching code, step one starts step two instead of showing an error.
        first.findViewById(R.id.activity_register_nextRegisterTxt).performClick();
        TestBackend.settle();

        // Step two is built from this captured intent, so the mobile extra it reads is the one
        // step one put there.
        Intent toStepTwo = shadowOf(first).getNextStartedActivity();
        // Step one passes the verified phone under the extra "mobile".
        assertEquals("13900000009", toStepTwo.getStringExtra("mobile"));
        FinishRegisterActivity finish = Robolectric.buildActivity(FinishRegisterActivity.class, toStepTwo).setup().get();
        ((EditText) finish.findViewById(R.id.activity_finishregister_nicknameEdtxt)).setText("小美");
        ((EditText) finish.findViewById(R.id.activity_finishregister_pswEdtxt)).setText("abcdefgh");
        // Choosing the girl option is stored as sex "2", as checked below.
        finish.findViewById(R.id.activity_finishregister_selectGirlRadioBtn).performClick();
        finish.findViewById(R.id.activity_finishregister_finishRegisterTxt).performClick();
        // Passes 1500 to settle, unlike the bare settle() calls after step one's requests.
        TestBackend.settle(1500);

        // After registering, the user lands on the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        JSONObject user = BackendServer.find("users", "phone", "13900000009");
        assertEquals("小美", user.getString("nickname"));
        assertEquals("2", user.getString("sex"));
        assertEquals("abcdefgh", user.getString("password"));
        PreferencesHelper prefs = new PreferencesHelper(finish);
        // The token saved locally equals the one the backend issued for the new uid.
        assertEquals(BackendServer.find("tokens", "uid", user.getString("uid")).getString("token"), prefs.getString("token"));
        // Registration records the login type "ordinary".
        assertEquals("ordinary", prefs.getString("logintype"));
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() {
        // The seeded phone, so the code request is refused.
        FirstRegisterActivity first = stepOne("13800000000");

        assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());
        // The get-code label keeps its initial text, so no countdown started.
        assertEquals("获取验证码", ((TextView) first.findViewById(R.id.activity_register_getCodeTxt)).getText().toString());
        // No code was recorded for the registered phone.
        assertNull(TestBackend.smsCode("13800000000"));
    }

    @Test
    public void aWrongCodeStaysOnStepOne() {
        FirstRegisterActivity first = stepOne("13900000009");
        // Read first, so a code different from it can be chosen.
        String code = TestBackend.smsCode("13900000009");
        ((EditText) first.findViewById(R.id.activity_register_codeEditTxt)).setText("000000".equals(code) ? "111111" : "000000");
        // Tries to move to step two with that code.
        first.findViewById(R.id.activity_register_nextRegisterTxt).performClick();
        TestBackend.settle();

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code starts no screen; the user stays on step one.
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void stepTwoWithAPhoneRegisteredMeanwhileFails() {
        // Skips step one and hands step two a phone that already has an account, as if it had been
        // registered between the steps.
        FinishRegisterActivity finish = Robolectric.buildActivity(FinishRegisterActivity.class,
                new Intent().putExtra("mobile", "13800000000")).setup().get();
        ((EditText) finish.findViewById(R.id.activity_finishregister_nicknameEdtxt)).setText("小美");
        ((EditText) finish.findViewById(R.id.activity_finishregister_pswEdtxt)).setText("abcdefgh");
        // Submits with no sex chosen.
        finish.findViewById(R.id.activity_finishregister_finishRegisterTxt).performClick();
        // Same wait as the successful step-two submit.
        TestBackend.settle(1500);

        // The registration fails, and no screen is started.
        assertEquals("注册失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(finish).getNextStartedActivity());
        // The seeded user keeps its password and no second row is added, so the failed
        // registration left the table unchanged.
        assertEquals("12345678", BackendServer.find("users", "phone", "13800000000").getString("password"));
        // Exactly one user row, the seeded one.
        assertEquals(1, BackendServer.rows("users").size());
    }
}
