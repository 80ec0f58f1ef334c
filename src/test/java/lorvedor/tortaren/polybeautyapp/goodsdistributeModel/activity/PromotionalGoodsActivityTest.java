/*
 * Tests the list of goods to promote and its sort headers. open seeds four goods, one of them off
 * sale, plus the given commission rows, then opens the screen and settles. After each header click
 * the test settles and rereads the goods names. A tapped row opens the goods details screen.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.Distribution;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;

/** O4 goods to promote, sorted by commission, newest or best-selling. */
@RunWith(RobolectricTestRunner.class)
public class PromotionalGoodsActivityTest {

    private static final int LIST = R.id.all_base_recycleview;
    private static final int NAME = R.id.recycleview_promotiongoods_goodsNameTxt;

    /**
     * Goods 4 has state 0 (下架, off the shelf), so its 20.00 % row never appears. The other three
     * are on sale at 100.00, 200.00 and 50.00.
     */
    private static PromotionalGoodsActivity open(String benefitGoods) {
        Distribution.login("", "\"goods\":[{\"id\":\"1\",\"title\":\"面膜\",\"price\":\"100.00\",\"state\":\"1\"},"
                + "{\"id\":\"2\",\"title\":\"精华液\",\"price\":\"200.00\",\"state\":\"1\"},"
                + "{\"id\":\"3\",\"title\":\"口红\",\"price\":\"50.00\",\"state\":\"1\"},"
                + "{\"id\":\"4\",\"title\":\"下架眼霜\",\"price\":\"80.00\",\"state\":\"0\"}],"
                + "\"benefitGoods\":[" + benefitGoods + "]");
        PromotionalGoodsActivity activity = Robolectric.buildActivity(PromotionalGoodsActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void O4_browseGoodsToPromoteSorted() {
        // The first order is lowest rate first: 口红 8 %, 面膜 10 %, 精华液 15 %. Estimates are price ×
        // rate: 50 × 8 % = 4.00, 100 × 10 % = 10.00 and 200 × 15 % = 30.00.
        PromotionalGoodsActivity activity = open("{\"goods_id\":\"1\",\"commission_sysconfig\":\"10.00\",\"create_time\":1714000000},"
                + "{\"goods_id\":\"2\",\"commission_sysconfig\":\"15.00\",\"create_time\":1716000000},"
                + "{\"goods_id\":\"3\",\"commission_sysconfig\":\"8.00\",\"create_time\":1715000000},"
                + "{\"goods_id\":\"4\",\"commission_sysconfig\":\"20.00\",\"create_time\":1717000000}");
        assertEquals(Arrays.asList("口红", "面膜", "精华液"), Distribution.texts(activity, LIST, NAME));
        assertEquals(Arrays.asList("8.00%", "10.00%", "15.00%"), Distribution.texts(activity, LIST, R.id.recycleview_promotiongoods_rateNumTxt));
        assertEquals(Arrays.asList("4.00", "10.00", "30.00"), Distribution.texts(activity, LIST, R.id.recycleview_promotiongoods_estimateMoneyTxt));

        // Tapping the commission header reverses the order to highest rate first.
        activity.findViewById(R.id.recycleview_promotiongoods_commisionLin).performClick();
        TestBackend.settle();
        assertEquals(Arrays.asList("精华液", "面膜", "口红"), Distribution.texts(activity, LIST, NAME));

        // The newest header orders the rows by commission create_time: 1714000000 (面膜), 1715000000
        // (口红), 1716000000 (精华液).
        activity.findViewById(R.id.recycleview_promotiongoods_newestTxt).performClick();
        TestBackend.settle();
        assertEquals(Arrays.asList("面膜", "口红", "精华液"), Distribution.texts(activity, LIST, NAME));

        // The tapped row is goods 1, so the details screen receives goodsId "1" and its state "1"
        // as string extras.
        Distribution.tapRow(activity, LIST, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("goodsId"));
        assertEquals("1", details.getStringExtra("state"));
    }

    @Test
    public void noGoodsWithACommissionShowsTheEmptyView() {
        // An empty commission array leaves nothing to promote, even though three goods are on
        // sale.
        PromotionalGoodsActivity activity = open("");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.allempty_nodata_nodataLinLayout).getVisibility());
        assertEquals("您目前还没有推广商品！", ((TextView) activity.findViewById(R.id.allempty_nodata_nodataTxt)).getText().toString());
    }
}
