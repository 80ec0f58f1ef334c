/*
 * Checks the review flow for finished orders. evaluate() goes through the details screen's
 * evaluate button and opens whichever evaluation activity that button targets, single-goods or
 * multi-goods. review() types text and presses publish. The single-goods test picks a photo
 * through the image selector and delivers its result back by hand; the multi-goods test reviews
 * one goods in a child screen, feeds its result to the parent and then submits. Stored evaluation
 * records and order fields are read back through BackendServer.find.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.Shop;
import server.BackendServer;

/** E8 review one goods of a finished order (with a photo picked), E9 evaluate a multi-goods order. */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluationTest {

    /**
     * Reads the intent started for result by the evaluate button and opens that exact target, so
     * one order item leads to OrderEvaluationActivity and two lead to
     * MultigoodsOrderevaluateActivity. Callers cast the returned Activity to the type they expect.
     */
    private static Activity evaluate(String orderId) {
        OrderDetailsActivity details = OrderDetailsActivityTest.details(orderId);
        details.findViewById(R.id.activity_orderdetails_evaluateTheSunTxt).performClick();
        Intent intent = shadowOf(details).getNextStartedActivityForResult().intent;
        if (intent.getComponent().getClassName().equals(MultigoodsOrderevaluateActivity.class.getName())) {
            return Shop.open(MultigoodsOrderevaluateActivity.class, intent);
        }
        return Shop.open(OrderEvaluationActivity.class, intent);
    }

    /**
     * Sets the text first because publish reads the edit text when tapped.
     */
    private static void review(OrderEvaluationActivity activity, String words) {
        ((EditText) activity.findViewById(R.id.activity_orderevaluation_evaluateEditTxt)).setText(words);
        Shop.tap(activity.findViewById(R.id.activity_orderevaluation_publishLayout));
    }

    private static JSONObject order(String id) {
        return BackendServer.find("orders", "orderId", id);
    }

    @Test
    public void E8_reviewAGoodsWithAPhoto() {
        // Status "6" is the completed state, where the details screen shows the evaluate button;
        // goodsEvaluates starts empty so the record found later can only come from this review.
        Shop.start("\"orders\":[" + Shop.order("11", "6", "99.00", 1717000000, Shop.MASK_ITEM) + "],\"goodsEvaluates\":[]");
        // Set before the picker is opened below, so that its result carries a picked image.
        System.setProperty("polybeauty.pick", new File("stubs/server/files/guide1.png").getAbsolutePath());
        OrderEvaluationActivity activity = (OrderEvaluationActivity) evaluate("11");
        RecyclerView photos = (RecyclerView) activity.findViewById(R.id.activity_orderevaluation_mRecycleview);
        // Row 0 of the photo list opens a popup, and its file button starts the image selector for
        // result.
        Shop.row(photos, 0).findViewById(R.id.iv_image).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_photoFileBtn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = Shop.open(ImageSelectorActivity.class, pick.intent);
        // Robolectric does not return activity results by itself, so the picker's result code and
        // intent are delivered to the review screen here.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // After the pick, the photo list must hold 2 items.
        assertEquals(2, photos.getAdapter().getItemCount());
        review(activity, "敷完很润");

        JSONObject review = BackendServer.find("goodsEvaluates", "orderId", "11");
        assertEquals("敷完很润", review.getString("content"));
        // The test never sets a score, so "5" is the score the screen sends when none is chosen.
        assertEquals("5", review.getString("score"));
        assertEquals("has", shadowOf(activity).getResultIntent().getStringExtra("evaluateType"));
        // A single-goods review must return evaluateType "has" and move the order from status "6"
        // to "7".
        assertEquals("7", order("11").getString("orderStatus"));
    }

    @Test
    public void E9_evaluateAMultiGoodsOrder() {
        // Two goods items make the evaluate button target the multi-goods screen.
        Shop.start("\"orders\":[" + Shop.order("11", "6", "367.00", 1717000000, Shop.MASK_ITEM + "," + Shop.ESSENCE_ITEM) + "],"
                + "\"goodsEvaluates\":[]");
        MultigoodsOrderevaluateActivity multi = (MultigoodsOrderevaluateActivity) evaluate("11");
        RecyclerView goods = (RecyclerView) multi.findViewById(R.id.activity_multigoods_goodsRecyclerView);
        // Row 1 is the second goods. Its review runs in its own OrderEvaluationActivity, whose
        // result is handed back to the parent by hand.
        Shop.row(goods, 1).findViewById(R.id.recycleview_multigoods_evaluateStateTxt).performClick();
        ShadowActivity.IntentForResult one = shadowOf(multi).getNextStartedActivityForResult();
        OrderEvaluationActivity review = Shop.open(OrderEvaluationActivity.class, one.intent);
        review(review, "精华好吸收");
        shadowOf(multi).receiveResult(one.intent, shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        // After that result, the row reads as evaluated, while the order stays at "6" until the
        // whole order is submitted.
        assertEquals("已评价", Shop.text(Shop.row(goods, 1), R.id.recycleview_multigoods_evaluateStateTxt));
        assertEquals("6", order("11").getString("orderStatus"));

        // Submitting stores expressScore "5.0" and keeps the review linked to goodsId "2"; opening
        // evaluate again must give a screen with the submit button hidden.
        Shop.tap(multi.findViewById(R.id.activity_multigoods_submitTxtView));
        assertEquals("5.0", order("11").getString("expressScore"));
        assertEquals("2", BackendServer.find("goodsEvaluates", "content", "精华好吸收").getString("goodsId"));
        assertFalse(evaluate("11").findViewById(R.id.activity_multigoods_submitTxtView).isShown());
    }

    @Test
    public void anEmptyReviewIsRefused() {
        Shop.start("\"orders\":[" + Shop.order("11", "6", "99.00", 1717000000, Shop.MASK_ITEM) + "],\"goodsEvaluates\":[]");
        // A single space is refused with the enter-content toast, so the text counts as empty
        // after spaces are stripped, and no evaluation record is written.
        review((OrderEvaluationActivity) evaluate("11"), " ");

        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.find("goodsEvaluates", "orderId", "11"));
    }
}
