/*
 * Tests the distributor rule screen against a TestBackend seeded with user 1, token t1, share
 * texts, a rules document and a distributors array that varies per test. Each test calls start to
 * build the store and write the token and phone into PreferencesHelper, then open to launch the
 * activity with an httpType extra and settle the requests. The distributor status decides what the
 * apply row does. With no record it opens an empty application, status 1 blocks it, status 3 opens
 * it prefilled with the stored reason, and status 2 hides it and offers sharing. An unknown token
 * sends the user to LoginActivity.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.Scanner;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

/** O1 distributor rules, status and invitation share; the status rules that lead to O2. */
@RunWith(RobolectricTestRunner.class)
public class DistributorRuleActivityTest {

    /**
     * The fixture ends with a trailing comma and no closing brace: start appends the distributors
     * array and the final brace, so it is valid JSON only after that concatenation.
     */
    private static final String USER = "{\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\",\"nickname\":\"丽丽\"}],"
            + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
            + "\"shareTexts\":[{\"type\":\"distribute\",\"share_title\":\"邀请你一起变美\",\"share_ftitle\":\"好物分享赚佣金\"}],"
            + "\"documents\":[{\"name\":\"spreadAbout\",\"title\":\"推广规则\",\"html\":\"<p>佣金按订单实付计算</p>\"}],";

    /**
     * Returns the backend base URL so a test can compare the page the web view loaded. The
     * preferences are written here, before open, because the activity is set up with whatever
     * token is stored at that moment.
     */
    private static String start(String distributors) {
        String baseUrl = TestBackend.start(USER + "\"distributors\":[" + distributors + "]}");
        PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.putString("token", "t1");
        prefs.putString("loginPhone", "13800000000");
        return baseUrl;
    }

    /**
     * httpType is a string extra; "1" is used only in the test that checks the rules web page, "2"
     * everywhere else.
     */
    private static DistributorRuleActivity open(String httpType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DistributorRuleActivity.class).putExtra("httpType", httpType);
        DistributorRuleActivity activity = Robolectric.buildActivity(DistributorRuleActivity.class, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    private static String text(DistributorRuleActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void O1_readTheRulesAndShareAnInvitation() throws Exception {
        // Status 2 is the approved case: the apply row is hidden and the button text becomes 邀请好友
        // (invite friends).
        String baseUrl = start("{\"uid\":\"1\",\"status\":\"2\"}");
        DistributorRuleActivity activity = open("1");
        // The web view loads the base URL plus spreadAbout/, the name of the seeded document.
        // Fetching that URL directly confirms the backend serves the seeded html.
        assertEquals(baseUrl + "spreadAbout/",
                shadowOf((WebView) activity.findViewById(R.id.activity_apply_distributewebview)).getLastLoadedUrl());
        // The \A delimiter makes the Scanner return the whole stream as a single token.
        try (Scanner shown = new Scanner(new URL(baseUrl + "spreadAbout/").openStream(), "UTF-8")) {
            assertTrue(shown.useDelimiter("\\A").next().contains("<p>佣金按订单实付计算</p>"));
        }
        assertEquals("邀请好友", text(activity, R.id.activity_apply_applydistributorTxt));
        assertEquals(View.GONE, activity.findViewById(R.id.activity_apply_applyDistributorLin).getVisibility());

        // The loading header must be visible before settle and hidden after it, and no activity
        // may be started, so sharing stays on this screen.
        activity.findViewById(R.id.activity_apply_shareInvitefriendLin).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.before_loading_headlayout).getVisibility());
        TestBackend.settle();
        // the share board opens over the screen, which stops loading
        assertEquals(View.GONE, activity.findViewById(R.id.before_loading_headlayout).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notAppliedUserIsSentToTheApplication() {
        // An empty distributors array means user 1 never applied, so the tap opens the application
        // with no bundle extra.
        start("");
        DistributorRuleActivity activity = open("2");
        activity.findViewById(R.id.activity_apply_applyDistributorLin).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyDistributorActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getBundleExtra("bundle"));
    }

    @Test
    public void applicationInReviewCannotBeSentAgain() {
        // Status 1 shows 申请中 (applying) and the tap starts nothing.
        start("{\"uid\":\"1\",\"status\":\"1\"}");
        DistributorRuleActivity activity = open("2");
        assertEquals("申请中", text(activity, R.id.activity_apply_applydistributorTxt));
        activity.findViewById(R.id.activity_apply_applyDistributorLin).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rejectedApplicationOpensPrefilledWithTheReason() {
        // Status 3 carries the name, the ID number and return_reason. The started intent is built
        // into ApplyDistributorActivity to check that all three reach its fields.
        start("{\"uid\":\"1\",\"status\":\"3\",\"user_name\":\"王丽\",\"user_card\":\"11010119900307002X\",\"return_reason\":\"身份证号与姓名不符\"}");
        DistributorRuleActivity activity = open("2");
        assertEquals("审核未通过，点击查看", text(activity, R.id.activity_apply_applydistributorTxt));
        activity.findViewById(R.id.activity_apply_applyDistributorLin).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        ApplyDistributorActivity apply = Robolectric.buildActivity(ApplyDistributorActivity.class, next).setup().get();
        assertEquals("王丽", ((EditText) apply.findViewById(R.id.activity_applydistributor_realNameEdtxt)).getText().toString());
        assertEquals("11010119900307002X", ((EditText) apply.findViewById(R.id.activity_applydistributor_idcardNumEdtxt)).getText().toString());
        assertEquals("身份证号与姓名不符", ((TextView) apply.findViewById(R.id.activity_applydistributor_dismissalTxt)).getText().toString());
    }

    @Test
    public void expiredTokenAsksToLogInAgain() {
        start("");
        // Overwrites the t1 token written by start with one the backend has no row for.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "expired");
        DistributorRuleActivity activity = open("2");

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
