/*
 * Covers the shopping cart page and its checkout page. CARTS seeds two rows for user 1, one each
 * of goods 1 (spec 101) and goods 2 (model 0). D7 edits and deletes rows; D9 selects all, picks a
 * coupon and points, and submits to the WeChat pay entry; an empty selection is refused. answer is
 * shared with the other test classes: it checks which screen an activity started for a result and
 * builds it. The caller then passes the result back with receiveResult.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.shopmallModel.Shop;
import lorvedor.tortaren.polybeautyapp.wxapi.WXPayEntryActivity;
import server.BackendServer;

/** D7 manage the cart, D9 check it out (coupon, address, points) and pay with WeChat (D12). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    private static final String CARTS = "\"carts\":[{\"id\":\"1\",\"uid\":\"1\",\"good_id\":\"1\",\"model\":\"101\",\"num\":1},"
            + "{\"id\":\"2\",\"uid\":\"1\",\"good_id\":\"2\",\"model\":\"0\",\"num\":1}]";

    /** Runs the screen the activity opened for a result and hands its answer back. */
    static <T extends Activity> T answer(Activity activity, Class<T> type) {
        // getNextStartedActivityForResult takes the request off the shadow's list, so each answer
        // call reads the next one.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Comparing class names fails the test at once if the activity started a different screen.
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Shop.open(type, request.intent);
    }

    @Test
    public void D7_manageTheCart() {
        Shop.start(CARTS);
        ShoppingCartActivity cart = Shop.open(ShoppingCartActivity.class, new Intent());
        View list = cart.findViewById(R.id.all_base_recycleview);
        assertEquals("焕颜精华", Shop.text(Shop.row(list, 1), R.id.recycleview_shoppingcart_name));

        Shop.tap(cart.findViewById(R.id.shoppingcar_edit));
        // The add button is tapped while edit mode is on, and num of cart row 2 is checked only
        // after edit mode is left, at 2.
        Shop.row(list, 1).findViewById(R.id.recycleview_shoppingcart_add).performClick();
        Shop.tap(cart.findViewById(R.id.shoppingcar_edit));
        assertEquals(2, BackendServer.find("carts", "id", "2").getIntValue("num"));

        Shop.tap(cart.findViewById(R.id.shoppingcar_edit));
        // Row 2 is goods 1 (cart id 1), the row deleted, while goods 2 stays in the list.
        Shop.row(list, 2).findViewById(R.id.recycleview_shoppingcart_select).performClick();
        Shop.tap(cart.findViewById(R.id.shoppingcar_delete));
        assertNull(BackendServer.find("carts", "id", "1"));
        assertNull(Shop.find(list, "补水面膜"));
        assertNotNull(Shop.find(list, "焕颜精华"));
    }

    @Test
    public void D9_checkOutTheCart() {
        Shop.start(CARTS + "," + Shop.COUPONS);
        ShoppingCartActivity cart = Shop.open(ShoppingCartActivity.class, new Intent());
        cart.findViewById(R.id.shoppingcar_allSelectlin).performClick();
        // Select all counts both rows at num 1, for 367.00.
        assertEquals("367.00", Shop.text(cart, R.id.shoppingcar_money));
        cart.findViewById(R.id.shoppingcar_nextStep).performClick();
        ShoppingCartBuyGoodsActivity checkout = Shop.open(ShoppingCartBuyGoodsActivity.class,
                shadowOf(cart).getNextStartedActivity());
        // The regex strips everything up to the district, so only the street of the default
        // address is compared.
        assertEquals("建国路88号", Shop.text(checkout, R.id.activity_shoppingcart_buygoods_personAdressTxt).replaceAll(".*区", ""));

        checkout.findViewById(R.id.activity_shoppingcart_buygoods_couponLin).performClick();
        ShoppingCartChooseCouponsActivity coupons = answer(checkout, ShoppingCartChooseCouponsActivity.class);
        Shop.row(coupons.findViewById(R.id.all_base_recycleview), 1).performClick();
        shadowOf(checkout).receiveResult(new Intent(checkout, ShoppingCartChooseCouponsActivity.class),
                shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        checkout.findViewById(R.id.activity_shoppingcart_buygoods_integralLin).performClick();
        // Coupon and points together take 60 off, from 367.00 to 307.00, and this page shows a
        // space after the sign.
        assertEquals("¥ 307.00", Shop.text(checkout, R.id.activity_shoppingcart_buygoods_payMoneyTxt));
        Shop.tap(checkout.findViewById(R.id.activity_shoppingcart_buygoods_submitOrderTxt));

        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(checkout).getNextStartedActivity()).setup();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        JSONObject order = BackendServer.rows("orders").get(0);
        assertEquals("1", order.getString("orderStatus"));
        assertEquals("307.00", order.getString("orderAmount"));
        // Submitting spends the coupon (id 1, now status 2) and the points and empties the cart,
        // although the order stays unpaid at status 1.
        assertEquals("2", BackendServer.find("coupons", "id", "1").getString("status"));
        assertEquals(0, BackendServer.find("users", "uid", "1").getIntValue("integral"));
        assertEquals(0, BackendServer.rows("carts").size());
    }

    @Test
    public void nothingSelectedIsNotCheckedOut() {
        Shop.start(CARTS);
        ShoppingCartActivity cart = Shop.open(ShoppingCartActivity.class, new Intent());
        cart.findViewById(R.id.shoppingcar_nextStep).performClick();

        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }
}
