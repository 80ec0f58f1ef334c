/*
 * Exercises the voucher list screen. open() seeds a backend with one user, the token t1 and the
 * given coupons, stores t1 in preferences, builds the activity and settles its requests. Tests
 * then tap a row, the use button or the rules toggle, and check the toast, the popup, the started
 * intent and the coupon status read back through BackendServer.find. The last test breaks the
 * coupons table after a first load to check that a second screen still lists the stored reply.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;
import server.BackendServer;

/** G6 view and use my vouchers. */
@RunWith(RobolectricTestRunner.class)
public class MyVouchersActivityTest {

    /**
     * The coupons argument is spliced raw into the JSON array, so it must be zero or more
     * comma-separated coupon objects; an empty argument gives an empty coupons table, as
     * noVouchersShowTheInviteHint uses.
     */
    private MyVouchersActivity open(String coupons) {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"coupons\":[" + coupons + "]}");
        // Stored before the activity is built so the token is in place when the screen starts its
        // requests; t1 matches the seeded tokens entry for uid 1.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        MyVouchersActivity activity = Robolectric.buildActivity(MyVouchersActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    /**
     * Finds the row in the shared list whose views contain the given text and taps it through
     * Phone.tapRow.
     */
    private static void tapRow(MyVouchersActivity activity, String text) {
        Phone.tapRow((RecyclerView) activity.findViewById(R.id.all_base_recycleview), text);
    }

    @Test
    public void G6_useAVoucher() {
        MyVouchersActivity activity = open("{\"id\":\"4\",\"uid\":\"1\",\"coupon_name\":\"到店50元代金券\",\"parvalue\":\"50.00\","
                + "\"full\":\"300\",\"valid_time\":\"1893456000\",\"status\":\"1\",\"online\":\"1\"}");
        // This coupon carries online "1". Selecting it and then pressing use is expected to raise
        // the success toast and move its stored status from "1" to "2".
        tapRow(activity, "到店50元代金券");
        activity.findViewById(R.id.activity_myvouchers_usevouchersTxt).performClick();
        TestBackend.settle();

        assertEquals("使用成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", BackendServer.find("coupons", "id", "4").getString("status"));
    }

    @Test
    public void aSecondTapOnTheMoreRulesClosesThem() {
        MyVouchersActivity activity = open("{\"id\":\"4\",\"uid\":\"1\",\"coupon_name\":\"到店50元代金券\",\"parvalue\":\"50.00\","
                + "\"full\":\"300\",\"valid_time\":\"1893456000\",\"status\":\"1\",\"online\":\"1\",\"details\":\"仅限到店使用\"}");
        // Takes the rules toggle from inside the list row, not from the activity, because it
        // belongs to the voucher item layout.
        View rules = Phone.inRow((RecyclerView) activity.findViewById(R.id.all_base_recycleview), R.id.recycleview_cashcouponlst_moreRulesLin);
        rules.performClick();
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());

        // The same view is clicked again, and the popup captured after the first click must now be
        // closed, so the toggle has to close the popup it opened rather than open another one.
        rules.performClick();
        assertFalse(shown.isShowing());
    }

    @Test
    public void aShopVoucherSendsTheUserToTheStore() {
        // This coupon has no online key. Tapping its row starts MainActivity with the visitetype
        // extra, and pressing use afterwards must leave the stored status at "1".
        MyVouchersActivity activity = open("{\"id\":\"1\",\"uid\":\"1\",\"coupon_name\":\"满100减20\",\"parvalue\":\"20.00\","
                + "\"full\":\"100\",\"valid_time\":\"1893456000\",\"status\":\"1\"}");
        tapRow(activity, "满100减20");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("visitetype", next.getStringExtra("visitetype"));
        activity.findViewById(R.id.activity_myvouchers_usevouchersTxt).performClick();
        TestBackend.settle();
        assertEquals("1", BackendServer.find("coupons", "id", "1").getString("status"));
    }

    @Test
    public void noVouchersShowTheInviteHint() {
        // An empty coupons table must make the no-data hint visible.
        MyVouchersActivity activity = open("");
        assertTrue(activity.findViewById(R.id.allempty_nodata_nodataTxt).isShown());
    }

    @Test
    public void aFailedReloadShowsTheStoredList() {
        // The first load succeeds, so a reply for the coupons list is stored for the failing load
        // below to fall back on.
        open("{\"id\":\"4\",\"uid\":\"1\",\"coupon_name\":\"到店50元代金券\",\"parvalue\":\"50.00\","
                + "\"full\":\"300\",\"valid_time\":\"1893456000\",\"status\":\"1\",\"online\":\"1\"}");
        // the list request now fails on the server (500): REQUEST_FAILED_READ_CACHE hands on the stored reply
        TestBackend.store().put("coupons", "broken");
        // A fresh activity reloads against the broken table; the row can only be found if the
        // stored reply was used.
        MyVouchersActivity again = Robolectric.buildActivity(MyVouchersActivity.class, new Intent()).setup().get();
        TestBackend.settle();

        assertNotNull(Phone.row((RecyclerView) again.findViewById(R.id.all_base_recycleview), "到店50元代金券"));
    }
}
