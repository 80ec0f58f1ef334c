/*
 * Robolectric tests that fire the broadcasts the JPush service sends to the app's package and
 * check how the receiver reacts. For an opened notification, the test checks which activity starts
 * and with which extras, chosen by the "did" field of the extra JSON. For a received notification,
 * it checks what is stored in preferences. Every test goes through push, which sends the
 * broadcast, drains the main looper so the receiver runs, and returns the next started activity or
 * null.
 */
package lorvedor.tortaren.polybeautyapp.jpushutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorvedor.tortaren.polybeautyapp.findModel.activity.ExpressNewsActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyAppointOrderActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;

/** A4 open a push notification: JPush's broadcasts reach the app's JpushReceiver (manifest). */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {

    /**
     * The Robolectric application that both sends the broadcasts and backs the preferences read in
     * the last test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the JPush service broadcasts for a notification, with its extra JSON. */
    private Intent push(String action, String extraJson) {
        // Category and target package both carry the app's package name; setPackage keeps the
        // broadcast to this app's receivers only.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        intent.putExtra("cn.jpush.android.EXTRA", extraJson);
        // The same alert text goes with every push; only the received-notification test reads it
        // back, as pingjia_integraltxt.
        intent.putExtra("cn.jpush.android.ALERT", "评价可得积分");
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery on the main looper, so it is idled to run the
        // receiver before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each push sees only what its
        // own broadcast started, or null if nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void A4_openGoodsAndOutsideNotifications() {
        // did goods with mid 5 should open the commodity details with goodsId 5 and state 1.
        Intent next = push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"did\":\"goods\",\"mid\":\"5\"}");

        assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("goodsId"));
        assertEquals("1", next.getStringExtra("state"));
        // Masking the flags checks that NEW_TASK is set whatever other flags the receiver adds.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // An outside push carries a url instead of an id and is expected to become a plain
        // ACTION_VIEW of that url rather than an in-app screen.
        Intent outside = push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"did\":\"outside\",\"url\":\"https://www.example.com/spring\"}");
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://www.example.com/spring", outside.getDataString());
    }

    @Test
    public void articleAndEvaluationNotificationsOpenTheirScreens() {
        // mid, title and create_time are expected to pass through unchanged as articleId,
        // articleTitle and addtime.
        Intent article = push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"did\":\"article\",\"mid\":\"3\",\"title\":\"春季护肤\",\"create_time\":\"1700000000\"}");
        assertEquals(ExpressNewsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("3", article.getStringExtra("articleId"));
        assertEquals("春季护肤", article.getStringExtra("articleTitle"));
        assertEquals("1700000000", article.getStringExtra("addtime"));

        // An opened evaluation push leads to the appointment orders, marked with appointType
        // jpush.
        Intent pingjia = push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"did\":\"pingjia\",\"num\":\"20\"}");
        assertEquals(MyAppointOrderActivity.class.getName(), pingjia.getComponent().getClassName());
        assertEquals("jpush", pingjia.getStringExtra("appointType"));
    }

    @Test
    public void evaluationNotificationArrivingKeepsItsPoints() {
        // Same payload as the opened case, but a received notification is expected to start no
        // activity.
        assertNull(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"did\":\"pingjia\",\"num\":\"20\"}"));

        // The receiver instead saves a flag, the points from num (20) and the alert text, read
        // back through the app's own preferences helper.
        PreferencesHelper prefs = new PreferencesHelper(app);
        assertEquals("1", prefs.getString("jpush_pingjia"));
        assertEquals("20", prefs.getString("pingjia_integral"));
        assertEquals("评价可得积分", prefs.getString("pingjia_integraltxt"));
    }
}
