/*
 * Tests the income summary screen reached from the wallet. start seeds one store used by both
 * tests and writes the chosen token; its status argument sets user 1's distributor status. The
 * store holds user 1 with invitee 201, 201's own invitee 203, one commission goods and two orders
 * by 201. The main test walks from the wallet to the income screen and checks each summary figure
 * against that data. The second test checks that an unknown token redirects to login.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyWalletActivity;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

/** O3 income summary, reached from the wallet as an approved distributor. */
@RunWith(RobolectricTestRunner.class)
public class MyIncomeActivityTest {

    /**
     * User 1 invited 201 (who invited 203). 201 bought goods 1 (99.00, 10 % commission) twice: one
     * order completed (settled: 9.90), one paid; 5.00 of the income was withdrawn.
     */
    private static void start(String status, String token) {
        // Only order 901 has status 7, and with goods 1 at 99.00 and 10.00 % commission it yields
        // 9.90 of income. Order 902 (status 2) still counts as a promotion order but adds no
        // income. The 5.00 withdrawal with status 2 is subtracted.
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\",\"nickname\":\"丽丽\"},"
                + "{\"uid\":\"201\",\"nickname\":\"小雅\"},{\"uid\":\"203\",\"nickname\":\"阿杰\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"distributors\":[{\"uid\":\"1\",\"status\":\"" + status + "\"}],"
                + "\"invites\":[{\"uid\":\"1\",\"inviteeUid\":\"201\",\"create_time\":1716000000},"
                + "{\"uid\":\"201\",\"inviteeUid\":\"203\",\"create_time\":1716100000}],"
                + "\"goods\":[{\"id\":\"1\",\"title\":\"补水面膜\",\"price\":\"99.00\",\"state\":\"1\"}],"
                + "\"benefitGoods\":[{\"goods_id\":\"1\",\"commission_sysconfig\":\"10.00\",\"create_time\":1714000000}],"
                + "\"orders\":[{\"orderId\":\"901\",\"uid\":\"201\",\"orderStatus\":\"7\",\"addTime\":1716200000,"
                + "\"goods\":[{\"id\":\"1\",\"title\":\"补水面膜\",\"price\":\"99.00\",\"buy_num\":\"1\"}]},"
                + "{\"orderId\":\"902\",\"uid\":\"201\",\"orderStatus\":\"2\",\"addTime\":1716300000,"
                + "\"goods\":[{\"id\":\"1\",\"title\":\"补水面膜\",\"price\":\"99.00\",\"buy_num\":\"1\"}]}],"
                + "\"withdrawals\":[{\"id\":\"1\",\"uid\":\"1\",\"bank_id\":\"1\",\"money\":\"5.00\",\"status\":\"2\",\"create_time\":1716400000}],"
                + "\"wallets\":[{\"uid\":\"1\",\"memberMoney\":\"0.00\",\"dd\":\"0\"}]}");
        // The token is written only after the store exists and before any activity is built, so
        // the tests can pass an expired one.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", token);
    }

    /**
     * Builds the wallet, settles its requests and taps the income row. Returns the intent that was
     * started, or null if nothing was started.
     */
    private static Intent tapIncomeInTheWallet() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        wallet.findViewById(R.id.activity_mywallet_incomeLin).performClick();
        return shadowOf(wallet).getNextStartedActivity();
    }

    private static String text(MyIncomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void O3_viewMyIncomeSummary() {
        // Status 2 makes user 1 an approved distributor, which is what lets the wallet open
        // MyIncomeActivity.
        start("2", "t1");
        Intent next = tapIncomeInTheWallet();
        assertEquals(MyIncomeActivity.class.getName(), next.getComponent().getClassName());

        // Figures traced from start: income 9.90 is shown as 9.9, and withdrawable is 9.9 − 5.00 =
        // 4.9. Clients are 2 (201 and 203), cumulative invitations 1 (only 201 is direct), and
        // promotion orders 2 (901 and 902).
        MyIncomeActivity activity = Robolectric.buildActivity(MyIncomeActivity.class, next).setup().get();
        TestBackend.settle();
        assertEquals("9.9", text(activity, R.id.activity_myincome_incomeMoneyTxt));
        assertEquals("可提现金额4.9元", text(activity, R.id.activity_myincome_withdrawalsTxt));
        assertEquals("2", text(activity, R.id.activity_myincome_myclientNumTxt));
        assertEquals("1", text(activity, R.id.activity_myincome_grandtotalNumTxt));
        assertEquals("2", text(activity, R.id.activity_myincome_promotionorderNumTxt));

        // The client row forwards the client count 2 as intentAllCount, the same extra the client
        // screen test supplies.
        activity.findViewById(R.id.activity_myincome_myclientLin).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("intentAllCount", 0));
    }

    @Test
    public void expiredTokenAsksToLogInAgain() {
        start("2", "expired");
        // Opens the income screen directly with an empty intent, skipping the wallet step.
        MyIncomeActivity activity = Robolectric.buildActivity(MyIncomeActivity.class, new Intent()).setup().get();
        TestBackend.settle();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
