/*
 * Tests the balance recharge screen opened the way the wallet's recharge button opens it, against
 * a seeded wallet holding 520.00. A helper types an amount, taps recharge and settles the backend.
 * The tests then read the latest toast and the backend's recharges and wallets collections to see
 * whether an order was made and whether the balance moved. One test picks a payment row and
 * expects a stored, unpaid 80.00 order with the balance unchanged. Two others check that the
 * amounts "0" and "0.00" each show their own message and leave the recharges collection empty.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import server.BackendServer;

/** G2 recharge the balance: the order is made, the payment (stand-in) stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BalanceRechargeActivityTest {

    private BalanceRechargeActivity activity;

    @Before
    public void open() {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"wallets\":[{\"uid\":\"1\",\"memberMoney\":\"520.00\",\"dd\":\"0\"}],\"recharges\":[]}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        // as the wallet's recharge button starts it
        Intent intent = new Intent().putExtra("rechargeType", "wallet").putExtra("buymoney", "0");
        // rechargeType "wallet" and buymoney "0" are the extras the wallet's button passes.
        activity = Robolectric.buildActivity(BalanceRechargeActivity.class, intent).setup().get();
    }

    /**
     * Types the amount, taps recharge, then settles the backend before the caller asserts.
     */
    private void recharge(String money) {
        ((EditText) activity.findViewById(R.id.activity_balancerecharge_moneynumTxt)).setText(money);
        activity.findViewById(R.id.activity_choicepay_rechargeTxt).performClick();
        TestBackend.settle();
    }

    @Test
    public void G2_aRechargeStaysUnpaid() throws InterruptedException {
        // The row named selectAli is chosen first; the stored payType of "1" is expected to follow
        // from this choice.
        activity.findViewById(R.id.activity_choicepay_selectAliLin).performClick();
        recharge("80");
        // The toast can arrive after settle returns, so the main looper is idled every 20 ms, at
        // most 100 times (about 2 s), until any toast exists.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment keeps the screen open.
        assertFalse(activity.isFinishing());
        // The typed amount 80 is expected to be stored with two decimals, as 80.00.
        JSONObject order = BackendServer.find("recharges", "uid", "1");
        assertEquals("80.00", order.getString("money"));
        assertEquals("1", order.getString("payType"));
        // Status "0" is the unpaid state, and memberMoney must still read 520.00.
        assertEquals("0", order.getString("status"));
        assertEquals("520.00", BackendServer.find("wallets", "uid", "1").getString("memberMoney"));
    }

    @Test
    public void aZeroAmountIsRefusedBeforeAnyOrder() {
        // "0" is refused with a different message than "0.00" below; an empty recharges array
        // shows that neither amount made an order.
        recharge("0");
        assertEquals("不允许充值金额为0", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestBackend.store().getJSONArray("recharges").size());
    }

    @Test
    public void anAmountTheServerRefusesShowsItsMessage() {
        recharge("0.00");
        assertEquals("充值金额有误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestBackend.store().getJSONArray("recharges").size());
    }
}
