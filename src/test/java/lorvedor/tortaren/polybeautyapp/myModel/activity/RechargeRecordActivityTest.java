/*
 * Checks the records screen and the points detail screen that leads to it. login() seeds one user,
 * the token t1, two recharges and one integral record before each test and keeps the backend base
 * URL. open() builds RechargeRecordActivity from a given intent and settles it, and list() returns
 * its shared recycler view. Tests compare row texts on the recharge and integral lists and the URL
 * loaded by the rules WebView.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;

/** G3 view records (goods, recharge tabs), G4 points detail, rules page and points records. */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordActivityTest {

    /**
     * Returned by TestBackend.start and kept so the points rules URL can be compared against it.
     */
    private String baseUrl;

    /**
     * Runs before each test. The recharges are 500.00 with status "1" and 80.00 with status "0",
     * and the integral record titled 评价预约 is the row the points flow must show.
     */
    @Before
    public void login() {
        baseUrl = TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\",\"integral\":\"130\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],\"orders\":[],"
                + "\"recharges\":[{\"id\":\"1\",\"uid\":\"1\",\"payType\":\"1\",\"money\":\"500.00\",\"zbb_total\":\"0\",\"type\":\"1\","
                + "\"status\":\"1\",\"create_time\":\"1716000000\"},{\"id\":\"2\",\"uid\":\"1\",\"payType\":\"1\",\"money\":\"80.00\","
                + "\"zbb_total\":\"0\",\"type\":\"1\",\"status\":\"0\",\"create_time\":\"1716200000\"}],"
                + "\"integralRecords\":[{\"uid\":\"1\",\"type\":\"1\",\"title\":\"评价预约\",\"content\":\"+50\",\"time\":\"1716000000\"}]}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
    }

    private static RechargeRecordActivity open(Intent intent) {
        RechargeRecordActivity activity = Robolectric.buildActivity(RechargeRecordActivity.class, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    private static RecyclerView list(RechargeRecordActivity activity) {
        return activity.findViewById(R.id.all_base_recycleview);
    }

    @Test
    public void G3_viewMyRecords() {
        RechargeRecordActivity activity = open(new Intent());
        // Switches to the recharge tab; its new request is settled before the rows are read.
        activity.findViewById(R.id.activity_rechargerecord_rechargeRadioBtn).performClick();
        TestBackend.settle();
        // Only the status-1 recharge is listed, shown as " + 500.00"; the status-0 recharge of
        // 80.00 must not appear.
        assertNotNull(Phone.row(list(activity), " + 500.00"));
        assertNull(Phone.row(list(activity), " + 80.00"));
        assertFalse(activity.findViewById(R.id.fragment_appoint_emptyTxt).isShown());
    }

    @Test
    public void G4_viewPointsDetailAndRules() {
        // Built directly with the integralNum extra, as the wallet's points entry would pass it.
        IntegralDetailActivity points = Robolectric.buildActivity(IntegralDetailActivity.class,
                new Intent().putExtra("integralNum", "130")).setup().get();
        assertEquals("130", ((TextView) points.findViewById(R.id.activity_integerdetails_integerNumTxt)).getText().toString());
        WebView rules = points.findViewById(R.id.activity_integerdetails_integerRuleWebView);
        // The rules page must load baseUrl followed by "integralRule".
        assertEquals(baseUrl + "integralRule", shadowOf(rules).getLastLoadedUrl());

        // The records button's intent opens RechargeRecordActivity, which must show the seeded
        // integral record by its title.
        points.findViewById(R.id.activity_integerdetails_rechargeRecordRelayout).performClick();
        RechargeRecordActivity records = open(shadowOf(points).getNextStartedActivity());
        assertNotNull(Phone.row(list(records), "评价预约"));
    }
}
