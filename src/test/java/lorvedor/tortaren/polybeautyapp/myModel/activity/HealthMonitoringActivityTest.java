/*
 * Tests two rows of the My tab. The health-monitoring row opens a web page loaded from the
 * backend's jiance document. The diet row opens a two-step flow that goes from today's meals to
 * other food. Phone.myTabRow reaches each screen from the My tab row with the given id. start
 * seeds the backend and token first and returns the base URL used to build expected addresses. The
 * diet test only follows the buttons: finishing the second step must also finish the first.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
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
import lorvedor.tortaren.polybeautyapp.myModel.Phone;

/** H4 the health-monitoring page, H5 today's diet (UI only: today's meals, then other food, then done). */
@RunWith(RobolectricTestRunner.class)
public class HealthMonitoringActivityTest {

    /**
     * One user with token t1, plus the jiance document the monitoring page loads.
     */
    private static final String USER = "{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
            + "\"documents\":[{\"name\":\"jiance\",\"title\":\"健康监测\",\"html\":\"<p>每周记录一次血压</p>\"}]}";

    /**
     * Must run before myTabRow, so the screens find the token and backend in place.
     */
    private static String start() {
        String baseUrl = TestBackend.start(USER);
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        return baseUrl;
    }

    @Test
    public void H4_openTheHealthMonitoringPage() throws Exception {
        String baseUrl = start();
        HealthMonitoringActivity activity = (HealthMonitoringActivity) Phone.myTabRow(R.id.fragment_my_healthycaretLin);
        assertEquals("健康监测", ((TextView) activity.findViewById(R.id.base_backleftnoright_titleTxt)).getText().toString());
        WebView page = activity.findViewById(R.id.activity_healthmonitoromg_webview);
        // Unlike the about-us page, this page is loaded from document/ plus the document name.
        assertEquals(baseUrl + "document/jiance", shadowOf(page).getLastLoadedUrl());
        // Fetches the document URL directly, because the web view under Robolectric holds only the
        // URL; the \A delimiter reads the whole body as one string.
        try (Scanner shown = new Scanner(new URL(baseUrl + "document/jiance").openStream(), "UTF-8")) {
            assertTrue(shown.useDelimiter("\\A").next().contains("<p>每周记录一次血压</p>"));
        }
    }

    @Test
    public void H5_recordTodaysDiet() throws Exception {
        start();
        TodayHealthyActivity today = (TodayHealthyActivity) Phone.myTabRow(R.id.fragment_my_healthydietLin);
        assertEquals("今日健康", ((TextView) today.findViewById(R.id.base_backleftnoright_titleTxt)).getText().toString());
        today.findViewById(R.id.activity_todayhealthy_nextBtn).performClick();
        // The next button records an intent, which is used to build the other-diet screen.
        Intent next = shadowOf(today).getNextStartedActivity();
        OtherDietActivity other = Robolectric.buildActivity(OtherDietActivity.class, next).setup().get();
        assertEquals("其他饮食", ((TextView) other.findViewById(R.id.base_backleftnoright_titleTxt)).getText().toString());

        // One tap on the second step's button must leave both screens finishing, so the first
        // screen does not stay underneath.
        other.findViewById(R.id.activity_otherdiet_nextBtn).performClick();
        assertTrue(other.isFinishing());
        assertTrue(today.isFinishing());
    }
}
