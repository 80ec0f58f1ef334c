/*
 * Checks the order details screen for several order statuses. details() opens OrderDetailsActivity
 * through Shop.open with an orderId and orderType "1", and order() reads an order record from
 * BackendServer. Each test seeds one order with Shop.start and Shop.order, whose second argument
 * is the status the screen turns into its state text and buttons. Tests check the shown state and
 * buttons, act on a button, then compare toasts, started intents and the stored record fields.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.Shop;
import server.BackendServer;

/** E2 order details, E3 pay a pending order, E4 cancel it, E5 confirm receipt. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    /**
     * Package-visible because OrderEvaluationTest also opens the evaluation screens through this
     * details screen.
     */
    static OrderDetailsActivity details(String orderId) {
        return Shop.open(OrderDetailsActivity.class, new Intent().putExtra("orderId", orderId).putExtra("orderType", "1"));
    }

    /**
     * Used both before opening, to add fields to the seeded order, and after an action, to read
     * the fields the screen's requests changed.
     */
    private static JSONObject order(String id) {
        return BackendServer.find("orders", "orderId", id);
    }

    @Test
    public void E2_viewOrderDetails() {
        Shop.start("\"orders\":[" + Shop.order("11", "8", "99.00", 1717000000, Shop.MASK_ITEM) + "]");
        // Tracking fields are put on the seeded order before the screen opens, so they have to
        // show up in the courier text and be what the copy button copies.
        order("11").put("tracking_name", "顺丰速运");
        order("11").put("tracking_number", "SF1001");
        OrderDetailsActivity activity = details("11");

        assertEquals("已发货", Shop.text(activity, R.id.activity_orderdetails_orderStateTxt));
        assertEquals("补水面膜", Shop.text(activity, R.id.layout_orderdetails_goodsNameTxt));
        assertEquals("快递公司：顺丰速运", Shop.text(activity, R.id.activity_orderdetails_expressCompanyTxt));
        assertEquals("订单编号：2024060011", Shop.text(activity, R.id.activity_orderdetails_orderCodeTxt));
        // Status "8" shows the shipped state text with the confirm-receipt button visible and the
        // pay button hidden.
        assertTrue(activity.findViewById(R.id.activity_orderdetails8_receiptok8Txt).isShown());
        assertFalse(activity.findViewById(R.id.activity_orderdetails_immediatepayTxt).isShown());

        // The copy button must show the copied toast and leave the tracking number "SF1001" as the
        // clipboard's first item.
        activity.findViewById(R.id.activity_orderdetails_copyTxt).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void E3_payAPendingOrder() throws InterruptedException {
        Shop.start("\"orders\":[" + Shop.order("11", "1", "99.00", 1717000000, Shop.MASK_ITEM) + "]");
        OrderDetailsActivity activity = details("11");
        assertEquals("待支付", Shop.text(activity, R.id.activity_orderdetails_orderStateTxt));
        // Pays the status-1 order: the pay dialog opens, Alipay is chosen, and pay is pressed;
        // awaitMainLooper lets the result reach the main thread before the asserts.
        activity.findViewById(R.id.activity_orderdetails_immediatepayTxt).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.dialog_selectpaystyle_selectAliLin).performClick();
        Shop.tap(pay.findViewById(R.id.dialog_selectpaystyle_gopayTxt));
        Shop.awaitMainLooper();

        // The payment is expected to fail. The backend then holds payType "1", the status stays
        // "1", and the screen still shows the pending state.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("1", order("11").getString("orderStatus"));
        assertEquals("1", order("11").getString("payType"));
        assertEquals("待支付", Shop.text(activity, R.id.activity_orderdetails_orderStateTxt));
    }

    @Test
    public void E4_cancelAnOrder() {
        Shop.start("\"orders\":[" + Shop.order("11", "1", "79.00", 1717000000, Shop.MASK_ITEM) + "]");
        // Gives the order 20 integral before cancelling. The cancel is then expected to show a
        // toast, start MyOrderActivity, set the status to "0", and leave the user at 70 integral
        // and the first goods model at stock 4.
        order("11").put("integral", 20);
        OrderDetailsActivity activity = details("11");
        Shop.tap(activity.findViewById(R.id.activity_orderdetails_cancleOrderTxt));

        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("0", order("11").getString("orderStatus"));
        assertEquals(70, BackendServer.find("users", "uid", "1").getIntValue("integral"));
        assertEquals(4, BackendServer.find("goods", "id", "1").getJSONArray("model").getJSONObject(0).getIntValue("stock"));
    }

    @Test
    public void E5_confirmReceipt() {
        Shop.start("\"orders\":[" + Shop.order("11", "8", "99.00", 1717000000, Shop.MASK_ITEM) + "]");
        OrderDetailsActivity activity = details("11");
        // Confirming receipt of a status-8 order must show the toast, store status "6", switch the
        // state text to completed and reveal the evaluate button.
        Shop.tap(activity.findViewById(R.id.activity_orderdetails8_receiptok8Txt));

        assertEquals("确认收货成功，评价晒单有机会获得积分哟！", ShadowToast.getTextOfLatestToast());
        assertEquals("6", order("11").getString("orderStatus"));
        assertEquals("已完成", Shop.text(activity, R.id.activity_orderdetails_orderStateTxt));
        assertTrue(activity.findViewById(R.id.activity_orderdetails_evaluateTheSunTxt).isShown());
    }

    @Test
    public void aPaidOrderCannotBeCancelled() {
        Shop.start("\"orders\":[" + Shop.order("11", "9", "99.00", 1717000000, Shop.MASK_ITEM) + "]");
        OrderDetailsActivity activity = details("11");

        // For status "9" the cancel button is hidden and the refuse button shown.
        assertFalse(activity.findViewById(R.id.activity_orderdetails_cancleOrderTxt).isShown());
        assertTrue(activity.findViewById(R.id.activity_orderdetails9_refuseOrder9Txt).isShown());
    }
}
