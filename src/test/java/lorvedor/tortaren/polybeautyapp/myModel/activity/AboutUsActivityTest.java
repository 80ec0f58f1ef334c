/*
 * Tests that the about-us screen shows the right title and web page, whether it is opened from
 * system settings or from the agreement link on the bank card verification screen. Each test
 * starts a local test backend seeded with one user, a token and two named documents, then stores
 * the token in preferences so the screens act as logged in. It opens the first screen, taps the
 * link, and builds the about-us activity from the intent that tap recorded. The web view's last
 * loaded URL is read back and fetched over HTTP to check the page body, because under Robolectric
 * the web view only records the URL.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity.VerifyCardbanknumActivity;

/** P7 about us and the agreement pages: the screen's title and the page its web view shows. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /**
     * Root URL of the test backend, which the expected web view URL is built from.
     */
    private String baseUrl;

    @Before
    public void login() {
        // The seeded store holds one user with token t1 and two documents keyed by name, aboutus
        // and useprotocol, which the two tests read.
        baseUrl = TestBackend.start("{\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"appVersions\":[],\"documents\":[{\"name\":\"aboutus\",\"title\":\"关于我们\",\"html\":\"<p>示例美妆生活服务平台</p>\"},"
                + "{\"name\":\"useprotocol\",\"title\":\"用户协议\",\"html\":\"<p>绑定的银行卡须为本人名下</p>\"}]}");
        // The token and phone go into the app's preferences before any activity is built, so the
        // screens send requests as the seeded user.
        PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.putString("token", "t1");
        prefs.putString("loginPhone", "13800000000");
    }

    private static AboutUsActivity open(Intent intent) {
        // setup() runs the activity through create, start and resume, so its views and web view
        // load exist before the caller inspects them.
        return Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
    }

    /** What the web view would show: the page at the URL it was given. */
    private static String shown(AboutUsActivity activity) throws Exception {
        // Robolectric's web view shadow only remembers the last URL given to it, so the page is
        // fetched again from that URL to see its content.
        String url = shadowOf((WebView) activity.findViewById(R.id.activity_aboutus_webview)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one string; an empty body would throw.
            return s.useDelimiter("\\A").next();
        }
    }

    private static String title(AboutUsActivity activity) {
        return ((TextView) activity.findViewById(R.id.base_backleftnoright_titleTxt)).getText().toString();
    }

    @Test
    public void P7_readAboutUs() throws Exception {
        SystemSettingsActivity settings = Robolectric.buildActivity(SystemSettingsActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        settings.findViewById(R.id.activity_systemset_aboutusLin).performClick();
        // Under Robolectric the click launches nothing; it records the intent, and that intent is
        // then used to build the about-us screen exactly as the settings row requested it.
        AboutUsActivity activity = open(shadowOf(settings).getNextStartedActivity());

        assertEquals("关于我们", title(activity));
        // The about-us page is expected at webPage/ plus the document name, on the backend's base
        // URL.
        assertEquals(baseUrl + "webPage/aboutus", shadowOf((WebView) activity.findViewById(R.id.activity_aboutus_webview)).getLastLoadedUrl());
        // Checks that the seeded aboutus HTML is what that URL serves.
        assertTrue(shown(activity).contains("示例美妆生活服务平台"));
    }

    @Test
    public void theBankCardAgreementOpensFromTheVerification() throws Exception {
        // Extras the verification screen is opened with: holder name, card number and bank name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyCardbanknumActivity.class)
                .putExtra("user_name", "王丽").putExtra("bank_number", "6225880123450018").putExtra("bankname", "招商银行");
        VerifyCardbanknumActivity verify = Robolectric.buildActivity(VerifyCardbanknumActivity.class, intent).setup().get();
        verify.findViewById(R.id.activity_verifycardbank_agreementTxt).performClick();
        // The agreement link opens the same about-us activity, so the intent it builds decides
        // which document is shown.
        AboutUsActivity activity = open(shadowOf(verify).getNextStartedActivity());

        // Here both title and body come from the useprotocol document; unlike the first test, the
        // URL itself is not checked.
        assertEquals("用户协议", title(activity));
        assertTrue(shown(activity).contains("绑定的银行卡须为本人名下"));
    }
}
