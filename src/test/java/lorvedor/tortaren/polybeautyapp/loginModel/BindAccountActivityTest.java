/*
 * Drives the two screens that link a third-party login to a phone account, against a backend
 * seeded with one phone user (uid 1) and one third-party user that has no uid. Each test starts on
 * the bind-or-create choice screen with the third-party openid and type in its intent. It taps one
 * choice, follows the intent that screen starts, fills in the form and clicks. Then it checks the
 * next screen, the toast, the backend tables and the stored preferences. The bind path is checked
 * with a right and a wrong password, and the create path with a fresh phone, a registered phone
 * and a wrong code.
 */
package lorvedor.tortaren.polybeautyapp.loginModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/**
 * A7 bind a WeChat/QQ login to an existing phone account, A8 create a new phone account for it:
 * from BindExistingActivity as the login screen opens it for a WeChat account not bound yet.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest {

    /**
     * Runs before every test, so each test gets a fresh backend whose third-party row is not yet
     * bound; the unbound row is what makes the bind and create screens reachable.
     */
    @Before
    public void backend() {
        // The phone user's password is 8 characters and the third-party row carries no uid, so
        // weChatUid() returns null until a bind or a create succeeds.
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\",\"password\":\"12345678\",\"nickname\":\"丽丽\","
                + "\"types\":\"1\",\"accid\":\"pb1\",\"yxtoken\":\"yx1\"}],\"tokens\":[],\"smsCodes\":[],"
                + "\"thirdUsers\":[{\"type\":\"weixin\",\"openid\":\"wx-7\",\"nickname\":\"微信小美\",\"sex\":\"2\"}]}");
    }

    /** Taps the given choice on BindExistingActivity and opens the screen it starts. */
    private <T extends Activity> T choose(int choiceId, Class<T> screen) {
        // The openid and thirdType extras match the seeded third-party row, so whatever the next
        // screen sends refers to that row.
        Intent fromLogin = new Intent().putExtra("openid", "wx-7").putExtra("thirdType", "weixin");
        // setup() runs the full create-start-resume cycle, so the views exist and click listeners
        // are set before findViewById is used.
        BindExistingActivity existing = Robolectric.buildActivity(BindExistingActivity.class, fromLogin).setup().get();
        existing.findViewById(choiceId).performClick();
        // The choice screen only starts the next screen; the test builds that screen itself from
        // the captured intent, so the extras reach it just as they would in the app.
        Intent next = shadowOf(existing).getNextStartedActivity();
        // The class check fails early if a choice opens the wrong screen, before any field lookup
        // on it could throw.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Sets the text directly on the field, bypassing key events; text watchers still fire, since
     * setText triggers them.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the uid the backend has recorded on the third-party row; null means the row is not
     * linked to any phone account.
     */
    private static String weChatUid() {
        return BackendServer.find("thirdUsers", "openid", "wx-7").getString("uid");
    }

    @Test
    public void A7_bindWeChatToAnExistingAccount() {
        // Choosing the bind option must open BindAccountActivity, or choose() fails on its class
        // check.
        BindAccountActivity bind = choose(R.id.activity_bindexisting_bindingNumTxt, BindAccountActivity.class);
        type(bind, R.id.activity_bindaccount_loginphoneEdtxt, "13800000000");
        type(bind, R.id.activity_bindaccount_pswEdtxt, "12345678");
        bind.findViewById(R.id.activity_bindaccount_finishLoginTxt).performClick();
        // Called after each click that sends a request and before anything is checked, so the
        // reply has been handled by then.
        TestBackend.settle();

        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The bind path passes an empty loginNum extra to the main screen, not the typed phone.
        assertEquals("", next.getStringExtra("loginNum"));
        // The third-party row now carries uid 1, the seeded phone account.
        assertEquals("1", weChatUid());
        // The token saved locally must equal the one the backend issued for uid 1, which ties the
        // login to the bound account.
        assertEquals(BackendServer.find("tokens", "uid", "1").getString("token"), new PreferencesHelper(bind).getString("token"));
    }

    @Test
    public void bindingWithAWrongPasswordIsRefused() {
        BindAccountActivity bind = choose(R.id.activity_bindexisting_bindingNumTxt, BindAccountActivity.class);
        type(bind, R.id.activity_bindaccount_loginphoneEdtxt, "13800000000");
        // Same phone but a password that differs from the seeded 12345678, so the backend refuses
        // the bind.
        type(bind, R.id.activity_bindaccount_pswEdtxt, "87654321");
        bind.findViewById(R.id.activity_bindaccount_finishLoginTxt).performClick();
        TestBackend.settle();

        assertEquals("手机号或密码有误", ShadowToast.getTextOfLatestToast());
        // A refused bind starts no screen, and the third-party row stays unlinked.
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertNull(weChatUid());
    }

    /** The new-account screen with phone and password typed and a code asked for. */
    private BindRegisterAccountActivity newAccountForm(String phone) {
        // Choosing the create option must open BindRegisterAccountActivity.
        BindRegisterAccountActivity reg = choose(R.id.activity_bindexisting_newAccountTxt, BindRegisterAccountActivity.class);
        type(reg, R.id.activity_bindregister_loginphoneEdtxt, phone);
        // Eight characters, the same length as the seeded password.
        type(reg, R.id.activity_bindregister_pswEdtxt, "abcdefgh");
        reg.findViewById(R.id.activity_bindregister_getCodeTxt).performClick();
        // Lets the code request finish, so smsCode() can see whether a code was issued for this
        // phone.
        TestBackend.settle();
        return reg;
    }

    @Test
    public void A8_createAPhoneAccountForWeChat() {
        // 13900000009 is not in the users table, so a code is issued for it.
        BindRegisterAccountActivity reg = newAccountForm("13900000009");
        // Types the code the backend actually issued for this phone.
        type(reg, R.id.activity_bindregister_codeEditTxt, TestBackend.smsCode("13900000009"));
        reg.findViewById(R.id.activity_bindregister_finishLoginTxt).performClick();
        TestBackend.settle();

        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The new user row is found by phone; the backend assigns its uid.
        JSONObject user = BackendServer.find("users", "phone", "13900000009");
        assertEquals("abcdefgh", user.getString("password"));
        // The new account takes the third-party row's nickname, not one typed by the user.
        assertEquals("微信小美", user.getString("nickname"));
        // The third-party row is linked to the new uid, and the same uid is stored locally.
        assertEquals(user.getString("uid"), weChatUid());
        assertEquals(user.getString("uid"), new PreferencesHelper(reg).getString("uid"));
    }

    @Test
    public void newAccountWithARegisteredPhoneGetsNoCode() {
        // 13800000000 belongs to the seeded user, so the code request is refused.
        BindRegisterAccountActivity reg = newAccountForm("13800000000");

        assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());
        // The get-code label keeps its initial text, so no countdown started for a refused
        // request.
        assertEquals("获取验证码", ((TextView) reg.findViewById(R.id.activity_bindregister_getCodeTxt)).getText().toString());
        // No code was recorded for the registered phone.
        assertNull(TestBackend.smsCode("13800000000"));
    }

    @Test
    public void newAccountWithAWrongCodeIsRefused() {
        BindRegisterAccountActivity reg = newAccountForm("13900000009");
        // Makes sure a real code exists, so the next line's wrong code cannot be mistaken for a
        // missing one.
        assertNotNull(TestBackend.smsCode("13900000009"));
        // Picks a code that always differs from the issued one: "000000" unless that is the issued
        // code, and then "111111".
        type(reg, R.id.activity_bindregister_codeEditTxt, "000000".equals(TestBackend.smsCode("13900000009")) ? "111111" : "000000");
        reg.findViewById(R.id.activity_bindregister_finishLoginTxt).performClick();
        TestBackend.settle();

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code creates no user row and links nothing.
        assertNull(BackendServer.find("users", "phone", "13900000009"));
        assertNull(weChatUid());
    }
}
