/*
 * Checks the purchased-projects screen against a seeded order list. Four orders are built as JSON
 * by order() and passed to Distribution.login, then the screen is built and settled so its list
 * replies are applied. The unfinished tab is read first; a click on the finished button reloads
 * the list, which is settled and read again, and each tab is expected to show exactly one project.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.Distribution;

/** E10 my purchased projects: the unfinished tab first, then the finished one. */
@RunWith(RobolectricTestRunner.class)
public class MyProjectActivityTest {

    /**
     * The id is reused in three places: orderId, orderCode ("PB" + id, so "12" gives "PB12") and
     * the tail of addTime, so every order gets its own code and time. The single goods entry's
     * title is the text the list row shows as the project name.
     */
    private static String order(String id, String uid, String status, String title) {
        return "{\"orderId\":\"" + id + "\",\"orderCode\":\"PB" + id + "\",\"uid\":\"" + uid + "\",\"type\":\"1\",\"orderType\":\"1\","
                + "\"buyType\":\"1\",\"orderStatus\":\"" + status + "\",\"orderAmount\":\"100.00\",\"addTime\":\"17160000" + id + "\","
                + "\"goods\":[{\"id\":\"1\",\"title\":\"" + title + "\",\"price\":\"100.00\",\"buy_num\":1}]}";
    }

    @Test
    public void E10_viewMyPurchasedProjects() {
        // The statuses are 1 and 7 for uid 1, 0 for uid 1, and 7 for uid 7. Only the status-1
        // order may appear on the unfinished tab and only uid 1's status-7 order on the finished
        // tab, so the status-0 order and the uid-7 order must stay off both.
        Distribution.login("", "\"orders\":[" + order("11", "1", "1", "水光针体验") + "," + order("12", "1", "7", "小气泡清洁")
                + "," + order("13", "1", "0", "已取消的项目") + "," + order("14", "7", "7", "别人的项目") + "]");
        MyProjectActivity activity = Robolectric.buildActivity(MyProjectActivity.class, new Intent()).setup().get();
        // Settles after setup so the list request has answered before the rows are read.
        TestBackend.settle();
        int list = R.id.all_base_recycleview;
        assertEquals(Collections.singletonList("水光针体验"), Distribution.texts(activity, list, R.id.recycleview_allorder_projectNameTxt));
        assertFalse(activity.findViewById(R.id.fragment_appoint_emptyTxt).isShown());

        // The tab switch starts another load, which is why a second settle follows before the rows
        // are compared.
        activity.findViewById(R.id.activity_myproject_completerdbtn).performClick();
        TestBackend.settle();
        assertEquals(Collections.singletonList("小气泡清洁"), Distribution.texts(activity, list, R.id.recycleview_allorder_projectNameTxt));
        // The expected code is the label plus "PB12", produced by order("12", ...).
        assertEquals(Collections.singletonList("订单编号：PB12"), Distribution.texts(activity, list, R.id.recycleview_allorder_orderCodeTxt));
    }
}
