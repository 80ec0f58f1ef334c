/*
 * Walks the booking form end to end. Most tests seed HomeData plus Booking.STAFF, open
 * MakeAppointActivity, fill project, store, time and staff through Booking's helpers in that
 * order, tap the appoint button and settle, then check the appointments or makeCar table in
 * BackendServer and the latest toast. The order matters: the time dialog is refused before a store
 * is chosen, and the bought-project path skips project and store because they come in as extras.
 * Refusal tests check that the appointments table keeps only what was seeded.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.homeModel.Booking;
import lorvedor.tortaren.polybeautyapp.homeModel.HomeData;
import lorvedor.tortaren.polybeautyapp.homeModel.Screen;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyAppointOrderActivity;
import server.BackendServer;

/** C1 book, C2 the bag, C3 choose a store, C5 choose staff, C6 book a bought project; the refusals. */
@RunWith(RobolectricTestRunner.class)
public class MakeAppointActivityTest {

    /**
     * Extras are alternating key/value pairs, as in open("appointType", ""); a trailing key
     * without a value runs past the array end.
     */
    private static MakeAppointActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeAppointActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        MakeAppointActivity make = Robolectric.buildActivity(MakeAppointActivity.class, intent).setup().get();
        TestBackend.settle();
        return make;
    }

    /**
     * Fails unless exactly one appointment row exists, with the latest toast as the message so a
     * refusal from the form shows its reason; returns that row.
     */
    private static JSONObject onlyAppointment() {
        List<JSONObject> rows = BackendServer.rows("appointments");
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, rows.size());
        return rows.get(0);
    }

    @Test
    public void C1_bookAnAppointment() throws Exception {
        HomeData.start(Booking.STAFF);
        // An empty appointType opens the plain form, where project and store are still unchosen.
        MakeAppointActivity make = open("appointType", "");
        Booking.pickProject(make, "水光针");
        Booking.pickStore(make);
        // pickStore taps the first store row, and the only store offering project 1 is store 1.
        assertEquals("朝阳店", Screen.text(make, R.id.activity_makeappoint_selectStoreTxt));
        Booking.pickTime(make, "10:00");
        // uid 301 in STAFF is the only client manager (userType 1) at store 1.
        Booking.pickStaff(make, R.id.activity_makeappoint_selectMngLin, "王经理");
        assertEquals("王经理", Screen.text(make, R.id.activity_makeappoint_selectMngTxt));

        make.findViewById(R.id.activity_makeappoint_appointBtn).performClick();
        TestBackend.settle();

        // The row stores ids as strings and the appointment as Unix seconds; tomorrowAt recomputes
        // the same value from the picked 10:00 slot.
        JSONObject made = onlyAppointment();
        assertEquals("1", made.getString("projectId"));
        assertEquals("1", made.getString("storeId"));
        assertEquals("301", made.getString("staff01"));
        assertEquals(String.valueOf(Booking.tomorrowAt("10:00")), made.getString("appointment"));
        // The completion dialog announces the reward points; confirming it opens
        // MyAppointOrderActivity with appointType "appointing".
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(done.getWindow().getDecorView()).contains("完成预约服务将赠送20积分"));
        Screen.tap(done, "确定");
        Intent next = shadowOf(make).getNextStartedActivity();
        assertEquals(MyAppointOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("appointing", next.getStringExtra("appointType"));
    }

    @Test
    public void C2_pickProjectsForTheBag() {
        HomeData.start(Booking.STAFF);
        MakeAppointActivity make = open("appointType", "");
        make.findViewById(R.id.activity_makeappoint_searchEdtxtLin).performClick();
        HotBookingActivity bag = Booking.child(make, HotBookingActivity.class);
        // Project 1 sits in category 1, and project 4 in category 2.
        Booking.searchAndTap(bag, "水光针");
        Booking.searchAndTap(bag, "肩颈舒缓理疗");
        // Adding project 4 after project 1 is refused with a toast naming category 1, so the bag
        // keeps one category.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("皮肤管理"));
        Booking.searchAndTap(bag, "光子嫩肤");
        bag.findViewById(R.id.activity_hotbook_search_ok).performClick();
        Booking.back(make, bag);

        // Only the two category-1 projects reach makeCar, none for project 4, and the form shows
        // the count as 共2项.
        assertEquals(2, BackendServer.rows("makeCar").size());
        assertNull(BackendServer.find("makeCar", "probject_id", "4"));
        assertEquals("共2项", Screen.text(make, R.id.activity_makeappoint_project_num));
        List<String> texts = Screen.texts(make);
        assertTrue(texts.toString(), texts.contains("水光针") && texts.contains("光子嫩肤"));
    }

    @Test
    public void C3_chooseAStore() {
        HomeData.start(Booking.STAFF);
        // A second Beijing store offers only project 4, so it must not be listed once project 1 is
        // chosen.
        TestBackend.store().getJSONArray("stores").add(JSONObject.parseObject("{\"mendian_id\":\"2\",\"name\":\"国贸店\","
                + "\"city\":\"北京\",\"projects\":[\"4\"]}"));
        MakeAppointActivity make = open("appointType", "");
        make.findViewById(R.id.activity_makeappoint_selectStoreLin).performClick();
        // Before a project is chosen the store row only shows a toast and opens nothing.
        assertEquals("请选择预约项目", ShadowToast.getTextOfLatestToast());
        Booking.pickProject(make, "水光针");

        // pickStore returns the finished list screen, so its texts and buttons can still be
        // checked after its result reached the form.
        AppointStoreLstActivity stores = Booking.pickStore(make);
        List<String> listed = Screen.texts(stores);
        assertTrue(listed.toString(), listed.contains("朝阳店") && !listed.contains("国贸店"));
        assertEquals("朝阳店", Screen.text(make, R.id.activity_makeappoint_selectStoreTxt));
        // Phone and address on the form come from the chosen store's row.
        assertEquals("01088880001", Screen.text(make, R.id.activity_makeappoint_callphoneTxt));
        assertEquals("朝阳路1号", Screen.text(make, R.id.activity_makeappoint_addressTxt));
        // The store area of a list row opens StoreDetailsActivity with storeId "1".
        stores.findViewById(R.id.recycleview_appointproject_storeRelayout).performClick();
        Intent details = shadowOf(stores).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("storeId"));
    }

    @Test
    public void C5_chooseStaffOnlyFreeManagers() throws Exception {
        HomeData.start(Booking.STAFF);
        // Adds a third client manager (uid 303, userType 1) at store 1, with no score.
        TestBackend.store().getJSONArray("staff").add(JSONObject.parseObject("{\"uid\":\"303\",\"mendian_id\":\"1\","
                + "\"nickname\":\"赵经理\",\"userType\":\"1\"}"));
        // A seeded appointment at tomorrow 10:00 in store 1 occupies 303 as staff01 and 302 as
        // staff02, while 301 stays free.
        TestBackend.store().getJSONArray("appointments").add(JSONObject.parseObject("{\"id\":\"1\",\"uid\":\"9\",\"projectId\":\"5\","
                + "\"storeId\":\"1\",\"appointment\":\"" + Booking.tomorrowAt("10:00") + "\",\"staff01\":\"303\",\"staff02\":\"302\",\"status\":\"1\"}"));
        MakeAppointActivity make = open("appointType", "");
        Booking.pickProject(make, "水光针");
        Booking.pickStore(make);
        Booking.pickTime(make, "10:00");

        // The busy staff member 302 is marked 被预约 and tapping it leaves the list open, so no
        // choice is handed back.
        SelectAppointtroleActivity managers = Booking.pickStaff(make, R.id.activity_makeappoint_selectManagerLin, "李管理师");
        assertTrue(Screen.texts(managers).contains("被预约"));
        assertFalse(managers.isFinishing());
        Booking.pickStaff(make, R.id.activity_makeappoint_selectMngLin, "王经理");
        assertEquals("王经理", Screen.text(make, R.id.activity_makeappoint_selectMngTxt));
    }

    /**
     * One order of user 1 for project 4 with buyType 2; %s sets its orderStatus.
     */
    private static final String ORDER = ",\"orders\":[{\"orderId\":\"4\",\"uid\":\"1\",\"buyType\":\"2\",\"orderStatus\":\"%s\",\"projectId\":\"4\"}]";

    /**
     * The extras preset project 4, store 1 and order 4 under appointType "hasproject", so only the
     * time and the client manager are picked before booking.
     */
    private static MakeAppointActivity bookBoughtProject(String orderStatus) {
        HomeData.start(Booking.STAFF + String.format(ORDER, orderStatus));
        MakeAppointActivity make = open("appointType", "hasproject", "projectId", "4", "shopId", "1", "orderId", "4");
        assertEquals("朝阳店", Screen.text(make, R.id.activity_makeappoint_selectStoreTxt));
        Booking.pickTime(make, "15:00");
        Booking.pickStaff(make, R.id.activity_makeappoint_selectMngLin, "王经理");
        make.findViewById(R.id.activity_makeappoint_appointBtn).performClick();
        TestBackend.settle();
        return make;
    }

    @Test
    public void C6_bookABoughtProject() throws Exception {
        // With status "3" the booking goes through and the row carries order_id 4 and the 15:00
        // slot.
        bookBoughtProject("3");

        JSONObject made = onlyAppointment();
        assertEquals("4", made.getString("projectId"));
        assertEquals("4", made.getString("order_id"));
        assertEquals(String.valueOf(Booking.tomorrowAt("15:00")), made.getString("appointment"));
    }

    @Test
    public void anUnpaidOrderBooksNothing() {
        // With status "1" the booking is refused with 不存在该订单 and no appointment row is written.
        bookBoughtProject("1");

        assertEquals("不存在该订单", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.rows("appointments").isEmpty());
    }

    @Test
    public void noTimeBeforeAStoreAndNoBookingWithoutAClientManager() {
        HomeData.start(Booking.STAFF);
        MakeAppointActivity make = open("appointType", "");
        Booking.pickProject(make, "水光针");
        // The time row is refused with a toast while no store is chosen.
        make.findViewById(R.id.activity_makeappoint_selectTimLin).performClick();
        assertEquals("请先选择门店", ShadowToast.getTextOfLatestToast());
        Booking.pickStore(make);
        Booking.pickTime(make, "10:00");

        // Booking without a client manager is refused before any row is written.
        make.findViewById(R.id.activity_makeappoint_appointBtn).performClick();
        TestBackend.settle();

        assertEquals("请选择客户经理", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.rows("appointments").isEmpty());
    }

    @Test
    public void aClientManagerBookedAtThatTimeIsRefused() throws Exception {
        HomeData.start(Booking.STAFF);
        TestBackend.store().getJSONArray("staff").add(JSONObject.parseObject("{\"uid\":\"303\",\"mendian_id\":\"1\","
                + "\"nickname\":\"赵经理\",\"userType\":\"1\"}"));
        // The seeded appointment holds 301 as staff01 at tomorrow 10:00 in store 1.
        TestBackend.store().getJSONArray("appointments").add(JSONObject.parseObject("{\"id\":\"1\",\"uid\":\"9\",\"projectId\":\"5\","
                + "\"storeId\":\"1\",\"appointment\":\"" + Booking.tomorrowAt("10:00") + "\",\"staff01\":\"301\",\"status\":\"1\"}"));
        MakeAppointActivity make = open("appointType", "");
        Booking.pickProject(make, "水光针");
        Booking.pickStore(make);
        Booking.pickTime(make, "10:00");
        Booking.pickStaff(make, R.id.activity_makeappoint_selectMngLin, "王经理");

        make.findViewById(R.id.activity_makeappoint_appointBtn).performClick();
        TestBackend.settle();

        // The new booking with 301 at the same time is refused by name, and the table still holds
        // only the seeded row.
        assertEquals("客户经理王经理该时间已被预约", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendServer.rows("appointments").size());
    }
}
