/*
 * Robolectric tests of refunding a paid goods order: each test loads order 11, opens its details,
 * taps refund and builds the refund form from the intent that tap starts. Submitting goes through
 * Shop.tap, which clicks and then settles the backend, so replies have arrived before anything is
 * checked. Results are read both from the screens and from the order the backend stores.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.Shop;
import server.BackendServer;

/** E6 apply for a refund of a paid order, E7 track its progress. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Before
    public void backend() {
        // Order 11 has status 9, pays 99.00 and holds the mask; Shop.start adds user 1, whose
        // phone is 13800000000, and stores token t1 as the login.
        Shop.start("\"orders\":[" + Shop.order("11", "9", "99.00", 1717000000, Shop.MASK_ITEM) + "],"
                + "\"refundReasons\":[{\"reason\":\"不想要了\"},{\"reason\":\"拍错了\"}],"
                + "\"refundReminders\":[{\"text\":\"商家将在1-3个工作日内审核\"}]");
    }

    /**
     * Set by applyForm and kept so E6 can return the form's result to the same order screen.
     */
    private OrderDetailsActivity details;

    private ApplyforRefundActivity applyForm() {
        details = OrderDetailsActivityTest.details("11");
        // The form is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        details.findViewById(R.id.activity_orderdetails9_refuseOrder9Txt).performClick();
        return Shop.open(ApplyforRefundActivity.class, shadowOf(details).getNextStartedActivityForResult().intent);
    }

    @Test
    public void E6_applyForARefund() {
        ApplyforRefundActivity apply = applyForm();
        assertNotNull(Shop.find(apply.findViewById(R.id.activity_applyrefund_kindlyReminderLin), "商家将在1-3个工作日内审核"));
        assertEquals("丽丽", Shop.text(apply, R.id.activity_applyrefund_contactRefundTxt));
        apply.findViewById(R.id.activity_applyrefund_reasonsRefundLin).performClick();
        // The reason picker is a dialog, so its texts are searched under the dialog window, not
        // the activity.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Shop.findText(picker, "拍错了").performClick();
        Shop.findText(picker, "确定").performClick();
        assertEquals("拍错了", Shop.text(apply, R.id.activity_applyrefund_reasonsRefundTxt));
        Shop.tap(apply.findViewById(R.id.activity_applyrefund_applyLoanTxt));

        Intent progress = shadowOf(apply).getNextStartedActivity();
        assertEquals(RefundProcessActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("11", progress.getStringExtra("orderId"));
        JSONObject order = BackendServer.find("orders", "orderId", "11");
        // Submitting moves the stored order from status 9 to 4 and records the chosen reason.
        assertEquals("4", order.getString("orderStatus"));
        assertEquals("拍错了", order.getJSONObject("refund").getString("reason"));
        // back on the order, now being refunded: no refund is offered again
        shadowOf(details).callOnActivityResult(1002, Activity.RESULT_OK, new Intent());
        // Lets the replies to requests sent on the result arrive before the refund button is
        // checked.
        lorvedor.tortaren.polybeautyapp.TestBackend.settle();
        assertFalse(details.findViewById(R.id.activity_orderdetails9_refuseOrder9Txt).isShown());
    }

    @Test
    public void E7_trackRefundProgress() {
        ApplyforRefundActivity apply = applyForm();
        Shop.tap(apply.findViewById(R.id.activity_applyrefund_applyLoanTxt));
        RefundProcessActivity progress = Shop.open(RefundProcessActivity.class, shadowOf(apply).getNextStartedActivity());

        // Shop.order builds orderCode as 20240600 plus the id, so order 11 shows 2024060011.
        assertEquals("2024060011", Shop.text(progress, R.id.activity_refundprocess_orderNumTxt));
        assertEquals("待审核", Shop.text(progress, R.id.activity_refundprocess_refundProgressTxt));
        assertNotNull(Shop.find(progress.findViewById(R.id.activity_refundprocess_mRecycleView), "退款申请已提交，等待商家审核"));
        assertEquals("退款中", Shop.text(OrderDetailsActivityTest.details("11"), R.id.activity_orderdetails_orderStateTxt));
    }

    @Test
    public void theShownMaskedPhoneIsAppliedWithItsFullNumber() {
        ApplyforRefundActivity apply = applyForm();
        assertEquals("138***000", Shop.text(apply, R.id.activity_applyrefund_contactInfoTxt));
        Shop.tap(apply.findViewById(R.id.activity_applyrefund_applyLoanTxt));

        // The form shows the phone masked as 138***000, yet the backend receives all eleven
        // digits.
        assertEquals("13800000000", BackendServer.find("orders", "orderId", "11").getJSONObject("refund").getString("phone"));
    }

    @Test
    public void withoutAContactNoRefundIsAppliedFor() {
        ApplyforRefundActivity apply = applyForm();
        ((EditText) apply.findViewById(R.id.activity_applyrefund_contactRefundTxt)).setText(" ");
        Shop.tap(apply.findViewById(R.id.activity_applyrefund_applyLoanTxt));

        assertEquals("请输入退款联系人", ShadowToast.getTextOfLatestToast());
        // The stored order then keeps no refund entry.
        assertNull(BackendServer.find("orders", "orderId", "11").getJSONObject("refund"));
    }
}
