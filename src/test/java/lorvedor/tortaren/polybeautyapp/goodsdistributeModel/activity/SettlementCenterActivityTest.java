/*
 * Tests the settlement centre and the income breakdown it opens. The @Before method seeds one
 * settled and one unsettled order by client 201 and a 5.00 withdrawal. The main test reads the
 * withdrawable amount and follows both the withdraw and breakdown taps. The second test edits the
 * stored withdrawal before opening the screen, to show that a refused withdrawal no longer reduces
 * the balance.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.Distribution;

/** O8 settlement centre (withdrawable amount) and the income breakdown. */
@RunWith(RobolectricTestRunner.class)
public class SettlementCenterActivityTest {

    /** Client 201 completed an order of goods 1 (99.00, 10 %) at 1716200000 and has one paid, not completed; 5.00 was withdrawn. */
    @Before
    public void login() {
        // Settled income is 99.00 × 10 % = 9.90 from order 901 (status 7). Order 902 (status 2)
        // adds nothing, and the 5.00 withdrawal with status 1 is subtracted.
        Distribution.login(",{\"uid\":\"201\",\"nickname\":\"小雅\"}",
                "\"invites\":[{\"uid\":\"1\",\"inviteeUid\":\"201\",\"create_time\":1716000000}],"
                        + "\"benefitGoods\":[{\"goods_id\":\"1\",\"commission_sysconfig\":\"10.00\"}],"
                        + "\"orders\":[{\"orderId\":\"901\",\"uid\":\"201\",\"orderStatus\":\"7\",\"addTime\":1716200000,"
                        + "\"goods\":[{\"id\":\"1\",\"title\":\"补水面膜\",\"price\":\"99.00\",\"buy_num\":\"1\"}]},"
                        + "{\"orderId\":\"902\",\"uid\":\"201\",\"orderStatus\":\"2\",\"addTime\":1716300000,"
                        + "\"goods\":[{\"id\":\"1\",\"title\":\"补水面膜\",\"price\":\"99.00\",\"buy_num\":\"1\"}]}],"
                        + "\"withdrawals\":[{\"id\":\"1\",\"uid\":\"1\",\"bank_id\":\"1\",\"money\":\"5.00\",\"status\":\"1\",\"create_time\":1716400000}]");
    }

    @Test
    public void O8_openTheSettlementCentreAndTheIncomeBreakdown() {
        // 9.90 − 5.00 = 4.9 is shown with ¥ and no trailing zero.
        SettlementCenterActivity activity = Robolectric.buildActivity(SettlementCenterActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        assertEquals("¥4.9", ((TextView) activity.findViewById(R.id.activity_settlecount_withdrawalsTxt)).getText().toString());

        // The same 4.9 is passed to WithdrawalsActivity as a double extra and compared within
        // 0.001.
        activity.findViewById(R.id.activity_settlecount_withdrawalTxt).performClick();
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawalsActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(4.9, withdraw.getDoubleExtra("intentMoneyDl", 0), 0.001);

        // The breakdown is built from the started intent and lists only order 901: its goods title
        // after the 推广佣金 prefix, 9.90元, and the time.
        activity.findViewById(R.id.activity_settlecount_incomebreakdownLin).performClick();
        Intent breakdown = shadowOf(activity).getNextStartedActivity();
        IncomeBreakdownActivity income = Robolectric.buildActivity(IncomeBreakdownActivity.class, breakdown).setup().get();
        TestBackend.settle();
        int list = R.id.all_base_recycleview;
        assertEquals(Collections.singletonList("推广佣金：补水面膜"), Distribution.texts(income, list, R.id.recycleview_rechargeexchange_rechargeTypeTxt));
        assertEquals(Collections.singletonList("9.90元"), Distribution.texts(income, list, R.id.recycleview_rechargeexchange_rechargeexchangeTxt));
        // addTime is in seconds, so 1716200000 is multiplied by 1000 before being formatted with
        // the expected pattern.
        assertEquals(Arrays.asList(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(1716200000000L))),
                Distribution.texts(income, list, R.id.recycleview_rechargeexchange_createTimeTxt));
    }

    @Test
    public void withdrawalRefusedByTheOfficeCountsBack() {
        // Runs before the activity is built, so the first load already sees status 3 and the full
        // 9.9 is available.
        TestBackend.store().getJSONArray("withdrawals").getJSONObject(0).put("status", "3");
        SettlementCenterActivity activity = Robolectric.buildActivity(SettlementCenterActivity.class, new Intent()).setup().get();
        TestBackend.settle();

        assertEquals("¥9.9", ((TextView) activity.findViewById(R.id.activity_settlecount_withdrawalsTxt)).getText().toString());
    }
}
