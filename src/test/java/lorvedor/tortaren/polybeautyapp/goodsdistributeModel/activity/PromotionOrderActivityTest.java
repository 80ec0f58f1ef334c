/*
 * Tests the promotion order screen, whose tabs split the clients' orders by status. open seeds
 * client 201, an outside user 999, commission rates for goods 1 and 2 and the given orders, then
 * opens the screen and settles. tab clicks a radio button and settles again. Each row's goods
 * title, buyer nickname, state and estimated commission are read from the shared recycler list.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.Distribution;

/** O5 promotion orders: paid, unpaid and refunding orders of the clients. */
@RunWith(RobolectricTestRunner.class)
public class PromotionOrderActivityTest {

    private static final int LIST = R.id.all_base_recycleview;
    private static final int GOODS = R.id.recycleview_promotionorder_goodsNameTxt;

    /**
     * Builds one order with price 100.00 and buy_num 1. addTime is 17160000 followed by the id, so
     * id "11" gives 1716000011 and a higher id means a later order.
     */
    private static String order(String id, String uid, String status, String goodsId, String title) {
        return "{\"orderId\":\"" + id + "\",\"uid\":\"" + uid + "\",\"orderStatus\":\"" + status + "\",\"addTime\":17160000" + id
                + ",\"goods\":[{\"id\":\"" + goodsId + "\",\"title\":\"" + title + "\",\"price\":\"100.00\",\"buy_num\":\"1\"}]}";
    }

    /**
     * Only 201 is user 1's client. Goods 1 pays 10.00 % and goods 2 pays 20.00 %, and any other
     * goods has no commission row.
     */
    private static PromotionOrderActivity open(String orders) {
        Distribution.login(",{\"uid\":\"201\",\"nickname\":\"小雅\"},{\"uid\":\"999\",\"nickname\":\"路人\"}",
                "\"invites\":[{\"uid\":\"1\",\"inviteeUid\":\"201\",\"create_time\":1716000000}],"
                        + "\"benefitGoods\":[{\"goods_id\":\"1\",\"commission_sysconfig\":\"10.00\"},{\"goods_id\":\"2\",\"commission_sysconfig\":\"20.00\"}],"
                        + "\"orders\":[" + orders + "]");
        PromotionOrderActivity activity = Robolectric.buildActivity(PromotionOrderActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    /**
     * The list is read only after settle, because each tab change issues a new request.
     */
    private static void tab(PromotionOrderActivity activity, int id) {
        activity.findViewById(id).performClick();
        TestBackend.settle();
    }

    @Test
    public void O5_viewPromotionOrders() {
        // Six orders are traced. 11 (status 7, goods 1) is the only row in the first tab, with
        // estimate 100.00 × 10 % = 10.00. 12 (status 1, goods 2) is the unpaid row at 20.00, and
        // 13 (status 4) is the refunding row. 14 (status 0) appears in none of the three tabs. 15
        // is dropped because 999 is not a client, and 16 because goods 3 has no commission.
        PromotionOrderActivity activity = open(order("11", "201", "7", "1", "面膜") + "," + order("12", "201", "1", "2", "精华液")
                + "," + order("13", "201", "4", "1", "口红") + "," + order("14", "201", "0", "1", "已取消")
                + "," + order("15", "999", "7", "1", "别人的面膜") + "," + order("16", "201", "7", "3", "无佣金商品"));
        assertEquals(Collections.singletonList("面膜"), Distribution.texts(activity, LIST, GOODS));
        assertEquals(Collections.singletonList("小雅"), Distribution.texts(activity, LIST, R.id.recycleview_promotionorder_nickNameTxt));
        assertEquals(Collections.singletonList("10.00"), Distribution.texts(activity, LIST, R.id.recycleview_promotionorder_estimateMoneyTxt));

        tab(activity, R.id.activity_myattentionlst_unpaidpayRadbtn);
        assertEquals(Collections.singletonList("精华液"), Distribution.texts(activity, LIST, GOODS));
        assertEquals(Collections.singletonList("未支付"), Distribution.texts(activity, LIST, R.id.recycleview_promotionorder_orderStateTxt));
        assertEquals(Collections.singletonList("20.00"), Distribution.texts(activity, LIST, R.id.recycleview_promotionorder_estimateMoneyTxt));

        tab(activity, R.id.activity_myattentionlst_refundingRadbtn);
        assertEquals(Collections.singletonList("口红"), Distribution.texts(activity, LIST, GOODS));
        assertEquals(Collections.singletonList("退款中"), Distribution.texts(activity, LIST, R.id.recycleview_promotionorder_orderStateTxt));
    }

    @Test
    public void tabWithoutOrdersShowsTheEmptyView() {
        // A single status 7 order leaves the unpaid tab empty, which switches it to the empty view
        // with its own message.
        PromotionOrderActivity activity = open(order("11", "201", "7", "1", "面膜"));
        tab(activity, R.id.activity_myattentionlst_unpaidpayRadbtn);

        assertEquals(Arrays.asList(), Distribution.texts(activity, LIST, GOODS));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.allempty_nodata_nodataLinLayout).getVisibility());
        assertEquals("您目前还没有推广订单！", ((TextView) activity.findViewById(R.id.allempty_nodata_nodataTxt)).getText().toString());
    }
}
