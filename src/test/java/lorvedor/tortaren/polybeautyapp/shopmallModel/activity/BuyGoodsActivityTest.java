/*
 * Drives the buy-now flow from start to finish. Each test seeds the backend with Shop.start,
 * reaches BuyGoodsActivity through buyNow and submits the order. It then checks the order rows
 * BackendServer holds. onlyOrder also asserts that exactly one order exists, so it suits only
 * tests that place a single order. WeChat payment is followed by building WXPayEntryActivity from
 * the intent the buy page started. That screen answers with a cancel toast and leaves the order at
 * status 1. Free goods, an existing unpaid order and a missing address each end the flow before
 * any payment.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyOrderActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.Shop;
import lorvedor.tortaren.polybeautyapp.wxapi.WXPayEntryActivity;
import server.BackendServer;

/** D8 buy one goods now, D10 choose a coupon for it (with points), D12 pay: the billing stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyGoodsActivityTest {

    /** From the goods' details: buy, through the spec dialog (these of its views tapped first) unless the goods are free. */
    private static BuyGoodsActivity buyNow(String goodsId, int... dialogTaps) {
        CommodityDetailsActivity details = Shop.open(CommodityDetailsActivity.class, new Intent().putExtra("goodsId", goodsId));
        details.findViewById(R.id.activity_commdetails_buyTxt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return null or an older dialog, so only a showing dialog counts as
        // the spec dialog; free goods go on without one.
        if (dialog != null && dialog.isShowing()) {
            for (int id : dialogTaps) {
                dialog.findViewById(id).performClick();
            }
            // The listed taps run before the dialog's buy button, so a deposit choice or an added
            // quantity is already set when the buy page starts.
            dialog.findViewById(R.id.dialog_commoditystyle_buynowTxt).performClick();
        }
        return Shop.open(BuyGoodsActivity.class, shadowOf(details).getNextStartedActivity());
    }

    private static JSONObject onlyOrder() {
        assertEquals(1, BackendServer.rows("orders").size());
        return BackendServer.rows("orders").get(0);
    }

    @Test
    public void D8_buyOneGoodsNow() {
        Shop.start("\"orders\":[]");
        BuyGoodsActivity buy = buyNow("1");
        assertEquals("规格：5片装", Shop.text(buy, R.id.activity_buygoods_goodsStyleTxt));
        // Goods 1 is ¥ 99.00 with ¥ 10.00 postage in CommodityDetailsActivityTest, so the pay line
        // shows 99 + 10 = ¥109.00, with no space after the sign.
        assertEquals("¥109.00", Shop.text(buy, R.id.activity_buygoods_payMoneyTxt));
        Shop.tap(buy.findViewById(R.id.activity_buygoods_submitOrderTxt));

        JSONObject order = onlyOrder();
        // Status 1 is an unpaid order, and payType 2 is the one kept when no pay row is picked;
        // D12 gets payType 1 after picking Alipay.
        assertEquals("1", order.getString("orderStatus"));
        assertEquals("109.00", order.getString("orderAmount"));
        assertEquals("2", order.getString("payType"));
        assertEquals(2, BackendServer.find("goods", "id", "1").getJSONArray("model").getJSONObject(0).getIntValue("stock"));
        // The pay entry screen is built from the intent the buy page started, and its cancel
        // leaves the order at status 1.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(buy).getNextStartedActivity()).setup();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("1", onlyOrder().getString("orderStatus"));

        // two of the essence with a deposit chosen: of delivered goods the page asks the full price, and so does the order
        BuyGoodsActivity essence = buyNow("2", R.id.dialog_commoditystyle_depositPayRdbtn, R.id.dialog_commoditystyle_addTxt);
        assertEquals("¥536.00", Shop.text(essence, R.id.activity_buygoods_payMoneyTxt));
        Shop.tap(essence.findViewById(R.id.activity_buygoods_submitOrderTxt));
        assertEquals("536.00", BackendServer.rows("orders").get(1).getString("orderAmount"));
    }

    @Test
    public void D12_payWithAlipay() throws InterruptedException {
        Shop.start("\"orders\":[]");
        BuyGoodsActivity buy = buyNow("1");
        buy.findViewById(R.id.activity_buygoods_selectAliLin).performClick();
        Shop.tap(buy.findViewById(R.id.activity_buygoods_submitOrderTxt));
        // The Alipay answer is read only after the main looper has been awaited, so the failure
        // toast and the absent next screen are checked once it has run.
        Shop.awaitMainLooper();

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(buy).getNextStartedActivity());
        assertEquals("1", onlyOrder().getString("payType"));
        assertEquals("1", onlyOrder().getString("orderStatus"));
    }

    @Test
    public void D10_chooseACoupon() {
        Shop.start("\"orders\":[]," + Shop.COUPONS);
        BuyGoodsActivity buy = buyNow("1");
        // Of the coupons seeded by Shop.COUPONS, one counts as usable for goods 1; the list below
        // shows that one and hides the other two.
        assertEquals("1张优惠券可用", Shop.text(buy, R.id.activity_buygoods_reduceMoneyTxt));
        // Points are switched on before the coupon screen opens, so both reductions apply: 109
        // less 50 in points is 59 (see the next test), and the coupon brings it to 49.
        buy.findViewById(R.id.activity_buygoods_integralLin).performClick();
        buy.findViewById(R.id.activity_buygoods_couponLin).performClick();
        ChooseCouponsActivity coupons = ShoppingCartActivityTest.answer(buy, ChooseCouponsActivity.class);
        View list = coupons.findViewById(R.id.all_base_recycleview);
        assertNotNull(Shop.find(list, "面膜券"));
        assertNull(Shop.find(list, "满100减20"));
        assertNull(Shop.find(list, "过期券"));
        Shop.row(list, 1).performClick();
        shadowOf(buy).receiveResult(new Intent(buy, ChooseCouponsActivity.class),
                shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("¥49.00", Shop.text(buy, R.id.activity_buygoods_payMoneyTxt));
        Shop.tap(buy.findViewById(R.id.activity_buygoods_submitOrderTxt));

        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(buy).getNextStartedActivity()).setup();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("49.00", onlyOrder().getString("orderAmount"));
        assertEquals(0, BackendServer.find("users", "uid", "1").getIntValue("integral"));
        assertEquals("1", onlyOrder().getString("orderStatus"));
        assertEquals("2", BackendServer.find("coupons", "id", "2").getString("status"));
    }

    @Test
    public void pointsTurnedOffAndOnAgainAreStillUsed() {
        Shop.start("\"orders\":[]");
        BuyGoodsActivity buy = buyNow("1");
        View points = buy.findViewById(R.id.activity_buygoods_integralLin);
        // Three taps leave points on, since an odd number of toggles ends where one tap would;
        // once points apply, the total shows a space after the sign.
        points.performClick();
        points.performClick();
        points.performClick();
        assertEquals("¥ 59.00", Shop.text(buy, R.id.activity_buygoods_payMoneyTxt));
        Shop.tap(buy.findViewById(R.id.activity_buygoods_submitOrderTxt));

        assertEquals("59.00", onlyOrder().getString("orderAmount"));
        // The order records 50 points used, matching 109.00 - 59.00.
        assertEquals(50, onlyOrder().getIntValue("integral"));
    }

    @Test
    public void freeGoodsAreHadWithoutPayment() {
        Shop.start("\"orders\":[]");
        BuyGoodsActivity buy = buyNow("5");
        Shop.tap(buy.findViewById(R.id.activity_buygoods_submitOrderTxt));

        Intent orders = shadowOf(buy).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("order", orders.getStringExtra("appointType"));
        // Status 9 marks free goods as had without payment; CommodityDetailsActivityTest seeds
        // that status to make the buy button unclickable.
        assertEquals("9", onlyOrder().getString("orderStatus"));
    }

    @Test
    public void anUnpaidOrderOfTheGoodsSendsTheUserToMyOrders() {
        // User 1 already has an unpaid order (status 1) holding goods 1, so the submit adds no
        // second order.
        Shop.start("\"orders\":[{\"orderId\":\"8\",\"uid\":\"1\",\"orderStatus\":\"1\",\"goods\":[{\"id\":\"1\",\"buy_num\":1}]}]");
        BuyGoodsActivity buy = buyNow("1");
        Shop.tap(buy.findViewById(R.id.activity_buygoods_submitOrderTxt));

        assertEquals(MyOrderActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, BackendServer.rows("orders").size());
    }

    @Test
    public void withoutAnAddressNoOrderIsPlaced() {
        Shop.start("\"orders\":[]");
        BackendServer.store().getJSONArray("addresses").clear();
        BuyGoodsActivity buy = buyNow("1");
        Shop.tap(buy.findViewById(R.id.activity_buygoods_submitOrderTxt));

        assertEquals("请选择发货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BackendServer.rows("orders").size());
    }
}
