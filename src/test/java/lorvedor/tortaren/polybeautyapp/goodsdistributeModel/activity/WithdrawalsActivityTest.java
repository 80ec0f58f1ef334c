/*
 * Tests the withdrawal screen end to end. open seeds 50.00 of settled income, one bank card and
 * the given withdrawals, and passes the amount to show as intentMoneyDl. pickTheCard runs the card
 * screen for result and feeds its result back. withdraw types an amount, taps withdraw and
 * settles. The tests check the stored withdrawal rows, the latest toast and the next started
 * screen for four cases: success, too much for the screen, too much for the server, and no account
 * chosen.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.Distribution;

/** O9 withdraw income to a bank card: the amount is checked against the withdrawable balance, here and on the server. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsActivityTest {

    /** Income 50.00 (a completed order of 500.00 at 10 %), less the given withdrawals; bank card 1 of user 1. */
    private static WithdrawalsActivity open(double shownMoney, String withdrawals) {
        // 500.00 × 10 % = 50.00 comes from the status 7 order. No settle follows setup here, and
        // the screen shows shownMoney, which in one test is higher than the balance left in the
        // store.
        Distribution.login(",{\"uid\":\"201\",\"nickname\":\"小雅\"}",
                "\"invites\":[{\"uid\":\"1\",\"inviteeUid\":\"201\",\"create_time\":1716000000}],"
                        + "\"benefitGoods\":[{\"goods_id\":\"1\",\"commission_sysconfig\":\"10.00\"}],"
                        + "\"orders\":[{\"orderId\":\"901\",\"uid\":\"201\",\"orderStatus\":\"7\",\"addTime\":1716200000,"
                        + "\"goods\":[{\"id\":\"1\",\"title\":\"面膜\",\"price\":\"500.00\",\"buy_num\":\"1\"}]}],"
                        + "\"bankCards\":[{\"bank_id\":\"1\",\"uid\":\"1\",\"bank_name\":\"招商银行\",\"bank_number\":\"6225880123450018\"}],"
                        + "\"withdrawals\":[" + withdrawals + "]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalsActivity.class).putExtra("intentMoneyDl", shownMoney);
        return Robolectric.buildActivity(WithdrawalsActivity.class, intent).setup().get();
    }

    /** Taps the account row and picks the first card of the bank card screen. */
    private static void pickTheCard(WithdrawalsActivity activity) {
        // The account row starts the card screen for a result with request code 10001.
        activity.findViewById(R.id.activity_settlecount_cashAccountLin).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10001, pick.requestCode);
        // Also drains the same start from the plain started-activity queue, so later
        // getNextStartedActivity checks see only the starts after the pick.
        shadowOf(activity).getNextStartedActivity();
        // The card screen is built from the captured intent and settled, then its card row is
        // tapped. Its result code and intent are delivered back with receiveResult, as if it had
        // returned normally.
        BankCardManagementActivity cards = Robolectric.buildActivity(BankCardManagementActivity.class, pick.intent).setup().get();
        TestBackend.settle();
        Distribution.tapRow(cards, R.id.all_base_recycleview, 1);
        assertTrue(cards.isFinishing());
        shadowOf(activity).receiveResult(pick.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
    }

    /**
     * The amount is typed into the edit field before the tap, and settle lets the request reach
     * the store before any assertion.
     */
    private static void withdraw(WithdrawalsActivity activity, String amount) {
        ((EditText) activity.findViewById(R.id.activity_withdrawals_moneyEdittxt)).setText(amount);
        activity.findViewById(R.id.activity_settlecount_withdrawalTxt).performClick();
        TestBackend.settle();
    }

    @Test
    public void O9_withdrawIncomeToABankCard() {
        WithdrawalsActivity activity = open(50.0, "");
        // The shown amount is the double extra 50.0, not a value read from the store.
        assertEquals("50.0", ((TextView) activity.findViewById(R.id.activity_withdrawals_canextractmoneyTxt)).getText().toString());
        pickTheCard(activity);
        // The chosen card shows the bank name followed by the number masked down to its last four
        // digits, 0018.
        assertEquals("招商银行**** **** **** 0018", ((TextView) activity.findViewById(R.id.activity_settlecount_selectAccountTxt)).getText().toString());
        // 30 is within 50, so the row is stored with money "30.00" (two decimals), bank_id 1 and
        // status "1". The screen then toasts and moves on to MyIncomeActivity.
        withdraw(activity, "30");

        JSONObject row = TestBackend.store().getJSONArray("withdrawals").getJSONObject(0);
        assertEquals("30.00", row.getString("money"));
        assertEquals("1", row.getString("bank_id"));
        assertEquals("1", row.getString("status"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(MyIncomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreThanTheWithdrawableAmountIsRefusedHere() {
        // 60 exceeds the shown 50.0, so no withdrawal row is stored.
        WithdrawalsActivity activity = open(50.0, "");
        pickTheCard(activity);
        withdraw(activity, "60");

        assertEquals("超过提款金额", ShadowToast.getTextOfLatestToast());
        assertTrue(TestBackend.store().getJSONArray("withdrawals").isEmpty());
    }

    @Test
    public void theServerRefusesWhatWasWithdrawnMeanwhile() {
        // The earlier 40.00 withdrawal leaves 10.00 on the server while the screen still shows
        // 50.0. The 30 is refused by the server: the store keeps its single row and no screen is
        // started.
        WithdrawalsActivity activity = open(50.0, "{\"id\":\"1\",\"uid\":\"1\",\"bank_id\":\"1\",\"money\":\"40.00\",\"status\":\"1\",\"create_time\":1716400000}");
        pickTheCard(activity);
        withdraw(activity, "30");

        assertEquals("超过提款金额", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestBackend.store().getJSONArray("withdrawals").size());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutAnAccountNothingIsWithdrawn() {
        WithdrawalsActivity activity = open(50.0, "");
        // No card was picked, so the tap only toasts and stores nothing.
        withdraw(activity, "30");

        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());
        assertTrue(TestBackend.store().getJSONArray("withdrawals").isEmpty());
    }
}
