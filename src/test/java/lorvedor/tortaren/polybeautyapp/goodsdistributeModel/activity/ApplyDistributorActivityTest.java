/*
 * Drives the distributor application screen, where user 1 submits a real name and an ID card
 * number. start() seeds the backend with user 1 and the given distributors rows and logs user 1
 * in; submit() opens the screen, fills both fields, taps submit and settles. Tests then check the
 * distributors row for uid 1, the toast and whether the screen finished.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import server.BackendServer;

/** O2 apply to become a distributor (real name, ID card number). */
@RunWith(RobolectricTestRunner.class)
public class ApplyDistributorActivityTest {

    /**
     * A valid number ending in X; the refused number below differs from it only in its last
     * character.
     */
    private static final String ID_CARD = "11010119900307002X";

    private static void start(String distributors) {
        // Each test builds its own store; distributors is a JSON list body, so an empty string
        // gives an empty table.
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\",\"nickname\":\"丽丽\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],\"distributors\":[" + distributors + "]}");
        PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.putString("token", "t1");
        // The stored login phone is what the screen shows, masked.
        prefs.putString("loginPhone", "13800000000");
    }

    private static ApplyDistributorActivity submit(String name, String idCard) {
        ApplyDistributorActivity activity = Robolectric.setupActivity(ApplyDistributorActivity.class);
        ((EditText) activity.findViewById(R.id.activity_applydistributor_realNameEdtxt)).setText(name);
        ((EditText) activity.findViewById(R.id.activity_applydistributor_idcardNumEdtxt)).setText(idCard);
        activity.findViewById(R.id.activity_applydistributor_submitApplyText).performClick();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void O2_applyToBecomeADistributor() {
        start("");
        ApplyDistributorActivity activity = submit("王丽", ID_CARD);
        // This screen masks the phone as its first three and last four digits around four stars.
        assertEquals("138****0000", ((TextView) activity.findViewById(R.id.activity_applydistributor_loginPhoneTxt)).getText().toString());

        JSONObject row = BackendServer.find("distributors", "uid", "1");
        // A new application is stored with status 1, the same status the review test seeds to
        // block a second send.
        assertEquals("1", row.getString("status"));
        assertEquals("王丽", row.getString("user_name"));
        assertEquals(ID_CARD, row.getString("user_card"));
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // On success the screen returns RESULT_OK to its caller and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongIdCardNumberIsRefusedBeforeAnyRequest() {
        start("");
        ApplyDistributorActivity activity = submit("王丽", "110101199003070021");

        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.find("distributors", "uid", "1"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nameThatIsNotARealNameIsRefused() {
        start("");
        // A name in Latin letters is refused, where the Chinese names used elsewhere pass.
        submit("lili", ID_CARD);

        assertEquals("请输入您的正确姓名", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.find("distributors", "uid", "1"));
    }

    @Test
    public void applicationInReviewIsNotSentTwice() {
        // An existing row with status 1 for user 1 is already in review.
        start("{\"uid\":\"1\",\"status\":\"1\",\"user_name\":\"王丽\",\"user_card\":\"" + ID_CARD + "\"}");
        ApplyDistributorActivity activity = submit("王小丽", ID_CARD);

        assertEquals("您的申请正在审核中", ShadowToast.getTextOfLatestToast());
        // The stored name stays as seeded, so the new name was never written.
        assertEquals("王丽", BackendServer.find("distributors", "uid", "1").getString("user_name"));
        assertFalse(activity.isFinishing());
    }
}
