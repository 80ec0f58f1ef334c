/*
 * Exercises MyAppointOrderActivity and the screens it opens (details, evaluation) against the test
 * backend, which myAppointments seeds with three appointments plus an optional extra row. Each
 * step that sends a request is followed by TestBackend.settle(); only then are the screen texts,
 * the latest toast and the rows in BackendServer checked. The list opens on the booked tab.
 * Clicking pendingpayRadbtn switches it to the done tab, where the evaluation flow starts.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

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
import lorvedor.tortaren.polybeautyapp.myModel.fragment.OrderLstFragment;
import server.BackendServer;

/** C7 my appointments, C8 details, C9 cancel, C10 evaluate; the cancel and evaluate rules. */
@RunWith(RobolectricTestRunner.class)
public class MyAppointOrderActivityTest {

    /**
     * Builds one appointments row as JSON text with uid "1", store "1" and staff "301" fixed; time
     * is in epoch seconds and is written as a quoted string, like every other field.
     */
    private static String appointment(String id, String project, long time, String status) {
        return "{\"id\":\"" + id + "\",\"uid\":\"1\",\"projectId\":\"" + project + "\",\"storeId\":\"1\",\"appointment\":\"" + time
                + "\",\"staff01\":\"301\",\"status\":\"" + status + "\"}";
    }

    /** Booked 水光针 tomorrow (1), done 肩颈舒缓理疗 (2), evaluated 光子嫩肤 (3), and the given extra row. */
    private static MyAppointOrderActivity myAppointments(String extra) throws Exception {
        // Swaps the fixture's empty appointments array for the three rows. extra is pasted
        // straight after the third row, so a non-empty extra must begin with a comma, as the
        // ",{...}" passed by the under-way test does.
        HomeData.start(Booking.STAFF.replace("\"appointments\":[]", "\"appointments\":[" + appointment("1", "1", Booking.tomorrowAt("10:00"), "1")
                + "," + appointment("2", "4", 1716625800L, "1") + "," + appointment("3", "5", 1716525800L, "3") + extra + "]"));
        // An empty appointType opens the appointment lists; the last test passes "order" instead
        // to get the order list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAppointOrderActivity.class).putExtra("appointType", "");
        MyAppointOrderActivity activity = Robolectric.buildActivity(MyAppointOrderActivity.class, intent).setup().get();
        // setup() drives the activity to resumed, which sends the list request; settling lets its
        // reply fill the list before the caller reads it.
        TestBackend.settle();
        return activity;
    }

    private static MyAppointOrderActivity doneTab() throws Exception {
        MyAppointOrderActivity activity = myAppointments("");
        activity.findViewById(R.id.activity_myorder_pendingpayRadbtn).performClick();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void C7_viewMyAppointments() throws Exception {
        MyAppointOrderActivity activity = myAppointments("");
        List<String> booked = Screen.texts(activity);
        // The booked tab holds the future 水光针 with its cancel button. 肩颈舒缓理疗 has status "1" too
        // but a past time, and is kept off it.
        assertTrue(booked.toString(), booked.contains("水光针") && booked.contains("取消预约") && !booked.contains("肩颈舒缓理疗"));

        activity.findViewById(R.id.activity_myorder_pendingpayRadbtn).performClick();
        TestBackend.settle();
        List<String> done = Screen.texts(activity);
        // The done tab lists that past appointment with its 评价 button and no longer shows the
        // booked one.
        assertTrue(done.toString(), done.contains("肩颈舒缓理疗") && done.contains("评价") && !done.contains("水光针"));
    }

    @Test
    public void C8_viewAnAppointmentsDetails() throws Exception {
        MyAppointOrderActivity list = myAppointments("");
        Screen.tap(list, "水光针");
        AppointDetailsActivity details = Booking.child(list, AppointDetailsActivity.class);
        // The details screen gets the tapped appointment's id, "1", as the makeId extra.
        assertEquals("1", details.getIntent().getStringExtra("makeId"));

        assertEquals("朝阳店", Screen.text(details, R.id.activity_appointdetails_appointStoreTxt));
        assertEquals("王经理", Screen.text(details, R.id.activity_appointdetails_firstNameTxt));
        assertEquals("预约中", Screen.text(details, R.id.activity_appointdetails_evaluateStateTxt));
        // Tapping the no-comment area of a still-booked appointment only toasts a refusal.
        details.findViewById(R.id.activity_appointdetails_nocommentLinlayout).performClick();
        assertEquals("预约中不可评价", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void C9_cancelAnAppointment() throws Exception {
        MyAppointOrderActivity list = myAppointments("");
        Screen.tap(list, "取消预约");
        // Cancelling first asks for confirmation; nothing is sent until 确定 is tapped in this
        // dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(ask.getWindow().getDecorView()).contains("是否取消该预约"));
        Screen.tap(ask, "确定");
        TestBackend.settle();

        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // A confirmed cancel stores status "4" on the server, and the row then drops off the
        // booked list.
        assertEquals("4", BackendServer.find("appointments", "id", "1").getString("status"));
        assertFalse(Screen.texts(list).contains("水光针"));
    }

    @Test
    public void anAppointmentUnderWayCannotBeCancelled() throws Exception {
        // Epoch seconds, matching the seeded times: now minus 600 s is an appointment already
        // under way.
        long startedTenMinutesAgo = System.currentTimeMillis() / 1000 - 600;
        MyAppointOrderActivity list = myAppointments("," + appointment("4", "4", startedTenMinutesAgo, "1"));
        List<String> booked = Screen.texts(list);
        // The under-way appointment still shows on the booked tab, so its cancel button is there
        // to tap.
        assertTrue(booked.toString(), booked.contains("肩颈舒缓理疗"));
        // The tap is limited to the list's RecyclerView. The refusal toast and row 4 keeping
        // status "1" show the cancel was refused and nothing was written.
        Screen.tap(list.findViewById(R.id.all_base_recycleview), "取消预约");
        Screen.tap(ShadowDialog.getLatestDialog(), "确定");
        TestBackend.settle();

        assertEquals("该预约不可取消", ShadowToast.getTextOfLatestToast());
        assertEquals("1", BackendServer.find("appointments", "id", "4").getString("status"));
    }

    /**
     * Taps 评价 on the done tab, fills in the evaluation and submits it, so the caller must already
     * be on that tab. The touch lands at x = 1, y = 5 on the store rating bar, its far left. The
     * C10 checks read this back as a store_milieu of 1.0, while the untouched staff score stays
     * 5.0.
     */
    private static OrderAppointEvaluateActivity evaluate(MyAppointOrderActivity list) {
        Screen.tap(list, "评价");
        OrderAppointEvaluateActivity evaluate = Booking.child(list, OrderAppointEvaluateActivity.class);
        long now = SystemClock.uptimeMillis();
        evaluate.findViewById(R.id.activity_orderappoint_storeScoreRating)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 5, 0));
        ((EditText) evaluate.findViewById(R.id.activity_orderappoint_contentEdittext)).setText("环境不太好");
        // Settling after submit lets the save request finish before the caller inspects the toast
        // and the server rows.
        evaluate.findViewById(R.id.activity_orderappoint_submintTxt).performClick();
        TestBackend.settle();
        return evaluate;
    }

    @Test
    public void C10_evaluateACompletedAppointment() throws Exception {
        OrderAppointEvaluateActivity evaluate = evaluate(doneTab());

        assertEquals("评分成功", ShadowToast.getTextOfLatestToast());
        assertTrue(evaluate.isFinishing());
        // A saved evaluation sets status "3", stores both scores and the text, and leaves the
        // user's integral at 20.
        assertEquals("3", BackendServer.find("appointments", "id", "2").getString("status"));
        assertEquals("1.0", BackendServer.find("appointments", "id", "2").getString("store_milieu"));
        assertEquals("5.0", BackendServer.find("appointments", "id", "2").getString("staff_face"));
        assertEquals("环境不太好", BackendServer.find("appointments", "id", "2").getString("comments"));
        assertEquals(20, BackendServer.find("users", "uid", "1").getIntValue("integral"));
    }

    @Test
    public void anAppointmentIsEvaluatedOnlyOnce() throws Exception {
        MyAppointOrderActivity list = doneTab();
        OrderAppointEvaluateActivity first = evaluate(list);
        // A second screen built from the first one's intent points at the same appointment, id
        // "2". Its submit must be refused and leave the stored score and the integral of 20 as
        // they were.
        OrderAppointEvaluateActivity again = Robolectric.buildActivity(OrderAppointEvaluateActivity.class, first.getIntent()).setup().get();
        TestBackend.settle();
        again.findViewById(R.id.activity_orderappoint_submintTxt).performClick();
        TestBackend.settle();

        assertEquals("该预约已评价", ShadowToast.getTextOfLatestToast());
        assertEquals("1.0", BackendServer.find("appointments", "id", "2").getString("store_milieu"));
        assertEquals(20, BackendServer.find("users", "uid", "1").getIntValue("integral"));
    }

    @Test
    public void theOrderModesTabsShowTheOrderList() throws Exception {
        // Called only to seed the backend; the activity it builds is not used.
        myAppointments("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAppointOrderActivity.class).putExtra("appointType", "order");
        MyAppointOrderActivity orders = Robolectric.buildActivity(MyAppointOrderActivity.class, intent).setup().get();
        // With appointType "order", the same tab button puts an OrderLstFragment in the frame
        // instead of the done appointment list.
        orders.findViewById(R.id.activity_myorder_pendingpayRadbtn).performClick();
        TestBackend.settle();

        assertTrue(orders.getSupportFragmentManager().findFragmentById(R.id.activity_myorder_frameLayout) instanceof OrderLstFragment);
    }
}
