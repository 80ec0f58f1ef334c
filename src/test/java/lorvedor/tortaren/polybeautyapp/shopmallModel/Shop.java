package lorvedor.tortaren.polybeautyapp.shopmallModel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import lorvedor.tortaren.polybeautyapp.TestBackend;

/**
 * The shop and order tests' small data and their taps: a logged-in user 1 (token t1, 50 points),
 * a mask with two specs and freight, an essence (a deposit allowed), a free sample, a project, the user's default
 * address; coupons: 20 off from 100 (id 1), 10 off for the mask (2), a used one (3), an expired one (4).
 */
public final class Shop {

    public static final String USER = "\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\",\"nickname\":\"丽丽\","
            + "\"integral\":\"50\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}]";
    public static final String GOODS = "\"goods\":["
            + "{\"id\":\"1\",\"classId\":\"11\",\"title\":\"补水面膜\",\"f_title\":\"深层补水\",\"price\":\"99.00\","
            + "\"original_price\":\"129.00\",\"buyType\":1,\"num\":5,\"freight\":\"1\",\"freight_price\":\"10.00\","
            + "\"deposit\":\"0\",\"tel\":\"4008001234\",\"label\":[\"补水\"],\"img\":[],\"thumbnail\":\"\",\"state\":\"1\","
            + "\"content\":\"<p>面膜说明</p>\",\"model\":[{\"id\":\"101\",\"name\":\"5片装\",\"price\":\"99.00\",\"stock\":3},"
            + "{\"id\":\"102\",\"name\":\"10片装\",\"price\":\"179.00\",\"stock\":2}]},"
            + "{\"id\":\"2\",\"classId\":\"12\",\"title\":\"焕颜精华\",\"price\":\"268.00\",\"original_price\":\"328.00\","
            + "\"buyType\":1,\"num\":5,\"freight\":\"0\",\"deposit\":\"1\",\"deposit_price\":\"50.00\",\"label\":[],\"img\":[],\"state\":\"1\",\"model\":[]},"
            + "{\"id\":\"5\",\"classId\":\"11\",\"title\":\"体验小样\",\"f_title\":\"限领一份\",\"price\":\"0.00\","
            + "\"original_price\":\"39.00\",\"buyType\":1,\"num\":9,\"freight\":\"0\",\"deposit\":\"0\",\"label\":[],"
            + "\"img\":[],\"thumbnail\":\"\",\"state\":\"1\",\"model\":[]},"
            + "{\"id\":\"4\",\"classId\":\"3\",\"title\":\"肩颈理疗\",\"f_title\":\"到店\",\"price\":\"198.00\","
            + "\"original_price\":\"298.00\",\"buyType\":2,\"num\":99,\"freight\":\"0\",\"deposit\":\"0\",\"label\":[],"
            + "\"img\":[],\"thumbnail\":\"\",\"state\":\"1\",\"projectId\":\"4\",\"projectName\":\"肩颈理疗\",\"model\":[]}]";
    public static final String ADDRESS = "\"addresses\":[{\"id\":\"1\",\"uid\":\"1\",\"name\":\"丽丽\",\"phone\":\"13800000000\","
            + "\"city\":\"北京市 北京市 朝阳区\",\"address\":\"建国路88号\",\"defaults\":\"1\"}]";

    public static final String COUPONS = "\"coupons\":["
            + "{\"id\":\"1\",\"uid\":\"1\",\"coupon_name\":\"满100减20\",\"parvalue\":\"20.00\",\"full\":\"100\",\"goods_rule\":\"\",\"valid_time\":\"\",\"status\":\"1\"},"
            + "{\"id\":\"2\",\"uid\":\"1\",\"coupon_name\":\"面膜券\",\"parvalue\":\"10.00\",\"full\":\"0\",\"goods_rule\":\"1\",\"valid_time\":\"\",\"status\":\"1\"},"
            + "{\"id\":\"3\",\"uid\":\"1\",\"coupon_name\":\"已用券\",\"parvalue\":\"30.00\",\"full\":\"0\",\"goods_rule\":\"\",\"valid_time\":\"\",\"status\":\"2\"},"
            + "{\"id\":\"4\",\"uid\":\"1\",\"coupon_name\":\"过期券\",\"parvalue\":\"30.00\",\"full\":\"0\",\"goods_rule\":\"\",\"valid_time\":\"1000\",\"status\":\"1\"}]";

    public static final String MASK_ITEM = "{\"id\":\"1\",\"title\":\"补水面膜\",\"thumbnail\":\"\",\"modelId\":\"101\","
            + "\"name\":\"5片装\",\"price\":\"99.00\",\"buy_num\":1,\"tel\":\"4008001234\",\"is_evaluate\":\"0\"}";
    public static final String ESSENCE_ITEM = "{\"id\":\"2\",\"title\":\"焕颜精华\",\"thumbnail\":\"\",\"modelId\":\"0\","
            + "\"name\":\"\",\"price\":\"268.00\",\"buy_num\":1,\"tel\":\"4008001234\",\"is_evaluate\":\"0\"}";

    private Shop() {
    }

    /** User 1's goods order (sent by post) of status, paying amount and items, placed addTime seconds. */
    public static String order(String id, String status, String amount, long addTime, String items) {
        return "{\"orderId\":\"" + id + "\",\"orderCode\":\"20240600" + id + "\",\"uid\":\"1\",\"type\":\"1\","
                + "\"orderType\":\"1\",\"buyType\":\"1\",\"goods\":[" + items + "],\"goodsMoney\":\"" + amount + "\","
                + "\"freightPrice\":\"0.00\",\"couponId\":\"0\",\"integral\":0,\"orderAmount\":\"" + amount + "\","
                + "\"payType\":\"2\",\"orderStatus\":\"" + status + "\",\"addTime\":\"" + addTime + "\",\"receiver\":\"丽丽\","
                + "\"receiverPhone\":\"13800000000\",\"receiverAddress\":\"北京市朝阳区建国路88号\"}";
    }

    /** Loads user 1 (logged in), the goods, the address and the given tables. */
    public static void start(String tables) {
        TestBackend.start("{" + USER + "," + GOODS + "," + ADDRESS + (tables.isEmpty() ? "" : "," + tables) + "}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    /** Row n of a list (adapter position: LRecyclerView's position 0 is its pull header). */
    public static View row(View list, int n) {
        RecyclerView rv = (RecyclerView) layOut(list);
        return rv.findViewHolderForAdapterPosition(n).itemView;
    }

    /** Lays the view out on a tall screen, so that its lists bind all their rows; returns it. */
    public static View layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 8000);
        return root;
    }

    /** The first view under the laid out root showing exactly this text, or null. */
    public static View find(View root, String text) {
        return findText(layOut(root), text);
    }

    /** The first view under root (as it is laid out now) showing exactly this text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits for a reply posted from another thread (the Alipay stand-in's) and handles it. */
    public static void awaitMainLooper() throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        TestBackend.settle();
    }

    /** Taps a view and lets the replies of the requests it sent arrive. */
    public static void tap(View view) {
        view.performClick();
        TestBackend.settle();
    }
}
