/*
 * Robolectric check of the "my" tab for a valid session and for an expired one. myTab() seeds
 * DATA, stores the given token, builds MainActivity, empties the started-intent queue and clicks
 * the "my" tab. After that, only intents that the tab itself started are left in the queue. The
 * expired case then drives LoginActivity with the seeded phone and password and feeds its result
 * back to the main screen, which must load the user's counts again.
 */
package lorvedor.tortaren.polybeautyapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyAttentiolstActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyWalletActivity;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

/** F1 open the personal centre (tab "my"), A11 log in again when the session has expired. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /** User 1 follows 201 and 202, has fan 201 and one post; grade 3; no live room. */
    private static final String DATA = "{\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\",\"password\":\"12345678\","
            + "\"nickname\":\"丽丽\",\"sex\":\"2\",\"types\":\"1\",\"accid\":\"pb1\",\"yxtoken\":\"yx1\"},{\"uid\":\"201\"},{\"uid\":\"202\"}],"
            + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],\"profiles\":[{\"uid\":\"1\",\"memberGrade\":\"3\",\"member_type\":\"1\"}],"
            + "\"follows\":[{\"uid\":\"1\",\"attentionUid\":\"201\"},{\"uid\":\"1\",\"attentionUid\":\"202\"},{\"uid\":\"201\",\"attentionUid\":\"1\"}],"
            + "\"gains\":[{\"id\":\"1\",\"uid\":\"1\"}]}";

    /** The main screen of a user whose stored token is the given one, on the "my" tab. */
    private static MainActivity myTab(String token) {
        // The backend is started before the token is stored and the activity is built, so the
        // first requests already see DATA.
        TestBackend.start(DATA);
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        // getNextStartedActivity removes one intent per call and returns null once the queue is
        // empty; the loop has no body because each call does the work.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the home tab's own requests may have asked for a login too
        }
        // The queue was emptied first, so a login intent found later can only come from the "my"
        // tab's own requests.
        main.findViewById(R.id.activity_main_mypage).performClick();
        TestBackend.settle();
        return main;
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, so the id must name a TextView or this throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void F1_personalCentreShowsTheUserAndOpensMyScreens() {
        MainActivity main = myTab("t1");

        assertEquals("丽丽", text(main, R.id.fragment_my_nicknameTxt));
        assertEquals("3", text(main, R.id.fragment_my_circularTxt));
        // From DATA: uid 1 follows 201 and 202, which gives 2; only 201 follows 1, which gives 1
        // fan; one gains row with uid 1 gives 1; the profile's memberGrade 3 gives "3".
        assertEquals("2", text(main, R.id.fragment_my_followNumTxt));
        assertEquals("1", text(main, R.id.fragment_my_fansNumTxt));
        assertEquals("1", text(main, R.id.fragment_my_experienceNumTxt));
        // DATA has no live room for uid 1, so that row must be hidden.
        assertEquals(View.GONE, main.findViewById(R.id.fragment_my_myliveroom).getVisibility());

        main.findViewById(R.id.fragment_my_followLin).performClick();
        Intent follows = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAttentiolstActivity.class.getName(), follows.getComponent().getClassName());
        // The follow row must open the list screen with intentType "fainsList".
        assertEquals("fainsList", follows.getStringExtra("intentType"));
        main.findViewById(R.id.fragment_my_mywalletLin).performClick();
        assertEquals(MyWalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void A11_anExpiredTokenLogsInAgainAndReloads() {
        // "expired" matches no tokens row, so the tab's requests must be refused.
        MainActivity main = myTab("expired");
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The login screen must get an empty loginType, and with no data loaded the follow count
        // stays "0".
        assertEquals("", toLogin.getStringExtra("loginType"));
        assertEquals("0", text(main, R.id.fragment_my_followNumTxt));

        // The intent the main screen started is reused to build LoginActivity, so the screen gets
        // exactly the extras it was sent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_loginphoneEdtxt)).setText("13800000000");
        ((EditText) login.findViewById(R.id.activity_login_loginpswEdtxt)).setText("12345678");
        login.findViewById(R.id.activity_login_loginTxt).performClick();
        TestBackend.settle();
        assertTrue(login.isFinishing());
        // A successful login must finish the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Robolectric matches receiveResult to the request by the original intent, so toLogin is
        // passed back here.
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        TestBackend.settle();
        // After the result and a settle, the counts come from the new session: 2 follows, as in
        // DATA.
        assertEquals("2", text(main, R.id.fragment_my_followNumTxt));
    }
}
