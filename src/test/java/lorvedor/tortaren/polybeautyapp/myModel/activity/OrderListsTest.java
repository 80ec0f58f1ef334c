/*
 * Checks the my-orders list opened with appointType "order". Three orders are seeded with
 * different statuses and times, and row text and visibility are checked on the all tab and then on
 * the pending-payment tab. Tapping a row must start the details screen for that order. Two more
 * tests cover the empty list and a stored token that the backend does not know.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.Shop;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

/** E1 my orders (all / pending payment); E10 is tested in MyProjectActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    /**
     * Order 11 has status 1 (pending), 12 has status 6 with the essence goods, and 13 has status
     * 0. The timestamps differ so that each order has its own time.
     */
    private static final String ORDERS = "\"orders\":[" + Shop.order("11", "1", "99.00", 1717000000, Shop.MASK_ITEM) + ","
            + Shop.order("12", "6", "268.00", 1716000000, Shop.ESSENCE_ITEM) + ","
            + Shop.order("13", "0", "99.00", 1718000000, Shop.MASK_ITEM) + "]";

    private static View list(android.app.Activity activity) {
        return activity.findViewById(R.id.all_base_recycleview);
    }

    @Test
    public void E1_viewMyOrders() {
        Shop.start(ORDERS);
        MyOrderActivity activity = Shop.open(MyOrderActivity.class, new Intent().putExtra("appointType", "order"));
        // The row at index 1 is expected to show order 11 with the pay-now action, which fits its
        // pending status.
        View first = Shop.row(list(activity), 1);
        assertEquals("订单编号：2024060011", Shop.text(first, R.id.recycleview_allorder_orderCodeTxt));
        assertEquals("立即支付", Shop.text(first, R.id.recycleview_allorder_watchimmediatelyTxt));
        assertNotNull(Shop.find(list(activity), "焕颜精华"));
        // The status-0 order 13 must not be listed at all.
        assertNull(Shop.find(list(activity), "订单编号：2024060013"));
        assertFalse(activity.findViewById(R.id.fragment_appoint_emptyTxt).isShown());

        // The pending tab must drop the status-6 essence order and keep the pending mask order,
        // whose row 1 click starts OrderDetailsActivity with orderId "11".
        Shop.tap(activity.findViewById(R.id.activity_myorder_pendingpayRadbtn));
        assertNull(Shop.find(list(activity), "焕颜精华"));
        assertNotNull(Shop.find(list(activity), "补水面膜"));
        Shop.row(list(activity), 1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("11", details.getStringExtra("orderId"));
    }

    @Test
    public void withoutOrdersTheEmptyViewShows() {
        Shop.start("\"orders\":[]");
        MyOrderActivity activity = Shop.open(MyOrderActivity.class, new Intent().putExtra("appointType", "order"));

        // An empty orders table must show the empty view with the no-orders text.
        assertTrue(activity.findViewById(R.id.fragment_appoint_emptyTxt).isShown());
        assertEquals("您还没有订单哦", Shop.text(activity, R.id.fragment_appoint_emptyTxt));
    }

    @Test
    public void anExpiredTokenSendsTheUserToLogIn() {
        Shop.start(ORDERS);
        // Written after Shop.start, so "expired" is the stored token when the screen opens; with
        // no matching tokens entry, the list request is expected to start LoginActivity.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "expired");
        MyOrderActivity activity = Shop.open(MyOrderActivity.class, new Intent().putExtra("appointType", "order"));

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
