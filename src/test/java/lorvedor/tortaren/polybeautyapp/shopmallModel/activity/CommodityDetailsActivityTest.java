/*
 * Covers the goods details page: its header fields, the cart badge, the details and reviews tabs,
 * and the spec dialog that adds to the cart. It also covers sharing, and refusals for stock, a
 * free sample already had and an expired token. Each test seeds the backend with Shop.start and
 * opens CommodityDetailsActivity through details with a goodsId extra. It then reads the page, a
 * toast or the BackendServer rows. specDialog opens the dialog from the add-to-cart button and
 * returns the latest dialog for the stock, deposit and token tests.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.homeModel.Screen;
import lorvedor.tortaren.polybeautyapp.shopmallModel.Shop;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;
import server.BackendServer;

/** D4 goods details, D5 its reviews, D6 add it to the cart through the spec dialog, X1 share it. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailsActivityTest {

    /**
     * One review of goods 1 by user 1; both the review count in the header and the reviews tab
     * read from it.
     */
    private static final String REVIEW = "\"goodsEvaluates\":[{\"id\":\"1\",\"goodsId\":\"1\",\"orderId\":\"9\",\"uid\":\"1\","
            + "\"score\":\"4\",\"content\":\"敷完很润\",\"content_img\":\"\",\"addtime\":\"1717000000\"}]";

    private static CommodityDetailsActivity details(String goodsId) {
        return Shop.open(CommodityDetailsActivity.class, new Intent().putExtra("goodsId", goodsId));
    }

    private static Dialog specDialog(CommodityDetailsActivity activity) {
        activity.findViewById(R.id.activity_commdetails_addShoppingCartTxt).performClick();
        // The dialog is taken as the latest one shown, so it must be read right after the tap,
        // before any other dialog opens.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void D4_viewGoodsDetails() {
        // The only cart row is for goods 5 with num 2, yet the badge on goods 1's page reads 2, so
        // it follows num across the whole cart rather than the row count or this goods alone.
        Shop.start("\"carts\":[{\"id\":\"1\",\"uid\":\"1\",\"good_id\":\"5\",\"model\":\"0\",\"num\":2}]");
        CommodityDetailsActivity activity = details("1");
        assertEquals("补水面膜", Shop.text(activity, R.id.fragment_goodshead_goodsNameTxt));
        assertEquals("¥ 99.00", Shop.text(activity, R.id.fragment_goodshead_goodsPriceTxt));
        assertEquals("¥ 10.00", Shop.text(activity, R.id.fragment_goodshead_postageTxt));
        assertNotNull(Shop.find(activity.findViewById(R.id.fragment_goodshead_preTypeLin), "补水"));
        assertEquals("2", Shop.text(activity, R.id.activity_commdetails_shoppingCartNumtxt));

        Shop.tap(activity.findViewById(R.id.activity_commdetails_detailsRdbtn));
        WebView page = (WebView) activity.findViewById(R.id.fragment_goodsdetail_webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/api/goodsDetails/1"));
    }

    @Test
    public void D5_readGoodsReviews() {
        Shop.start(REVIEW);
        CommodityDetailsActivity activity = details("1");
        assertEquals("用户评价(1)", Shop.text(activity, R.id.fragment_goodshead_evaluationNumTxt));

        Shop.tap(activity.findViewById(R.id.activity_commdetails_evaluateRdbtn));
        assertNotNull(Shop.find(activity.findViewById(R.id.all_base_recycleview), "敷完很润"));
        assertNotNull(Shop.find(activity.findViewById(R.id.all_base_recycleview), "丽丽"));
        assertFalse(activity.findViewById(R.id.fragment_appoint_emptyshowLin).isShown());
    }

    @Test
    public void D6_addGoodsToTheCart() {
        Shop.start("\"carts\":[]");
        CommodityDetailsActivity activity = details("1");
        Dialog dialog = specDialog(activity);
        // Row 1 of the spec list is the spec stored as model 102, whose stock of 2 caps the
        // quantity: three add taps from 1 stop at 2.
        Shop.row(dialog.findViewById(R.id.dialog_commoditystyle_formatRecyclevieew), 1).performClick();
        assertEquals("库存: 2件", Shop.text(dialog.findViewById(android.R.id.content), R.id.dialog_commoditystyle_stockNumTxt));
        for (int i = 0; i < 3; i++) {
            dialog.findViewById(R.id.dialog_commoditystyle_addTxt).performClick();
        }
        assertEquals("2", Shop.text(dialog.findViewById(android.R.id.content), R.id.dialog_commoditystyle_buyNumTxt));
        Shop.tap(dialog.findViewById(R.id.dialog_commoditystyle_buynowTxt));

        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The badge shows the 2 just added, because the cart was seeded empty.
        assertEquals("2", Shop.text(activity, R.id.activity_commdetails_shoppingCartNumtxt));
        JSONObject cart = BackendServer.find("carts", "good_id", "1");
        assertEquals("102", cart.getString("model"));
        assertEquals(2, cart.getIntValue("num"));
    }

    @Test
    public void X1_shareTheGoods() {
        Shop.start("");
        CommodityDetailsActivity activity = details("1");
        activity.findViewById(R.id.activity_commdetails_rightRelayout).performClick();
        Screen.tap(ShadowDialog.getLatestDialog(), "微信朋友圈");
        // The share result is reported only after TestBackend.settle, so the toast is read
        // afterwards.
        TestBackend.settle();
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreThanTheStockInTheCartIsRefused() {
        // The cart already holds 3 of spec 101 of goods 1; adding through the untouched dialog is
        // refused, and num stays 3.
        Shop.start("\"carts\":[{\"id\":\"1\",\"uid\":\"1\",\"good_id\":\"1\",\"model\":\"101\",\"num\":3}]");
        Dialog dialog = specDialog(details("1"));
        Shop.tap(dialog.findViewById(R.id.dialog_commoditystyle_buynowTxt));

        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(3, BackendServer.find("carts", "good_id", "1").getIntValue("num"));
    }

    @Test
    public void aChosenDepositIsStillCheckedWhenTheSpecDialogOpensAgain() {
        Shop.start("");
        CommodityDetailsActivity activity = details("2");
        Dialog dialog = specDialog(activity);
        dialog.findViewById(R.id.dialog_commoditystyle_depositPayRdbtn).performClick();
        // Closing the dialog and opening it again from the same page must keep the deposit radio
        // checked.
        dialog.findViewById(R.id.dialog_commoditystyle_closeDialogImg).performClick();

        assertTrue(((RadioButton) specDialog(activity).findViewById(R.id.dialog_commoditystyle_depositPayRdbtn)).isChecked());
    }

    @Test
    public void aFreeSampleAlreadyHadCannotBeBoughtAgain() {
        // A seeded order with status 9 for goods 5 is what makes the sample count as already had.
        Shop.start("\"orders\":[{\"orderId\":\"8\",\"uid\":\"1\",\"orderStatus\":\"9\",\"goods\":[{\"id\":\"5\",\"buy_num\":1}]}]");
        CommodityDetailsActivity activity = details("5");
        assertFalse(activity.findViewById(R.id.activity_commdetails_buyTxt).isClickable());
    }

    @Test
    public void anExpiredTokenSendsTheUserToLogIn() {
        Shop.start("");
        // Replacing the stored token after start makes the add-to-cart request end with the
        // relogin toast and the login screen.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "expired");
        CommodityDetailsActivity activity = details("1");
        Shop.tap(specDialog(activity).findViewById(R.id.dialog_commoditystyle_buynowTxt));

        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
