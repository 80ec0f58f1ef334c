package lorvedor.tortaren.polybeautyapp.homeModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.AppointStoreLstActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.HotBookingActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MakeAppointActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.SelectAppointtroleActivity;

/** The steps of the booking form (MakeAppointActivity) and its sub-screens, as a user takes them. */
public final class Booking {

    /** Store 1's staff: client manager 王经理 (301), manager 李管理师 (302); the three roles. */
    public static final String STAFF = ",\"staffTypes\":[{\"userType\":\"1\",\"name\":\"客户经理\"},{\"userType\":\"2\",\"name\":\"管理师\"},"
            + "{\"userType\":\"3\",\"name\":\"店总\"}],\"staff\":[{\"uid\":\"301\",\"mendian_id\":\"1\",\"nickname\":\"王经理\",\"userType\":\"1\","
            + "\"score\":\"4.8\"},{\"uid\":\"302\",\"mendian_id\":\"1\",\"nickname\":\"李管理师\",\"userType\":\"2\",\"score\":\"4.9\"}],"
            + "\"appointments\":[]";

    private Booking() {
    }

    /** The screen the parent started (checked to be of that class), built from that Intent. */
    public static <T extends Activity> T child(Activity parent, Class<T> screen) {
        Intent started = shadowOf(parent).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        TestBackend.settle();
        return activity;
    }

    /** Hands the finished child's result back to the parent, as the phone does. */
    public static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestBackend.settle();
    }

    /** Searches the project in the appointment bag screen and taps it in the results. */
    public static void searchAndTap(HotBookingActivity bag, String name) {
        ((EditText) bag.findViewById(R.id.activity_hotbook_searchEdittxt)).setText(name);
        TestBackend.settle();
        Screen.tap(bag.findViewById(R.id.activity_hotbook_searchRecycleview), name);
        TestBackend.settle();
    }

    /** Picks the project through the bag screen and confirms. */
    public static void pickProject(MakeAppointActivity make, String name) {
        make.findViewById(R.id.activity_makeappoint_searchEdtxtLin).performClick();
        HotBookingActivity bag = child(make, HotBookingActivity.class);
        searchAndTap(bag, name);
        bag.findViewById(R.id.activity_hotbook_search_ok).performClick();
        back(make, bag);
    }

    /** Opens the store list and selects the first store. */
    public static AppointStoreLstActivity pickStore(MakeAppointActivity make) {
        make.findViewById(R.id.activity_makeappoint_selectStoreLin).performClick();
        AppointStoreLstActivity stores = child(make, AppointStoreLstActivity.class);
        stores.findViewById(R.id.recycleview_appointproject_rightSelectlin).performClick();
        back(make, stores);
        return stores;
    }

    /** Tomorrow as the day strip shows it ("12/18"). */
    public static String tomorrowLabel() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH);
    }

    /** Tomorrow at the time, in Unix seconds. */
    public static long tomorrowAt(String hourMinute) throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date + " " + hourMinute).getTime() / 1000;
    }

    /** Opens the time dialog, picks tomorrow at the time and confirms. */
    public static void pickTime(MakeAppointActivity make, String hourMinute) {
        make.findViewById(R.id.activity_makeappoint_selectTimLin).performClick();
        TestBackend.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screen.tap(dialog, tomorrowLabel());
        TestBackend.settle();
        Screen.tap(dialog, hourMinute);
        dialog.findViewById(R.id.appoint_timepoint_goodselectBtn).performClick();
        TestBackend.settle();
    }

    /** Opens the staff list of the row (activity_makeappoint_selectMngLin ...) and taps the name. */
    public static SelectAppointtroleActivity pickStaff(MakeAppointActivity make, int row, String name) {
        make.findViewById(row).performClick();
        SelectAppointtroleActivity staff = child(make, SelectAppointtroleActivity.class);
        Screen.tap(staff, name);
        back(make, staff);
        return staff;
    }
}
