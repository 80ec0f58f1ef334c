/*
 * Covers MyCollectionActivity and the favourite toggle on ProjectDetailsActivity against a backend
 * that start seeds with one project and the given collections rows. A row shows its type label and
 * title joined by ┃: type "3" reads 项目 and type "4" reads 商品. Screens opened from the list are
 * built by hand from the recorded intent, and their results are passed back with receiveResult.
 * Robolectric does not run a started activity on its own.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.ProjectDetailsActivity;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;
import server.BackendServer;

/** F3 view my favourites, F10 add or remove a favourite (here from a project's details). */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    /**
     * Project 1 is the target of every project favourite in these tests; its id matches the id of
     * the type "3" collection rows.
     */
    private static final String PROJECT = "{\"id\":\"1\",\"probject_name\":\"水光针\",\"content\":\"<p>补水</p>\"}";

    /**
     * collections is comma-joined row JSON, and an empty string seeds an empty collections table.
     * Must run before open, because the list is requested at setup.
     */
    private void start(String collections) {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"projects\":[" + PROJECT + "],\"collections\":[" + collections + "]}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
    }

    private MyCollectionActivity open() {
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void F3_viewMyFavourites() {
        start("{\"uid\":\"1\",\"type\":\"3\",\"id\":\"1\",\"title\":\"水光针\",\"create_time\":\"100\"},"
                + "{\"uid\":\"1\",\"type\":\"4\",\"id\":\"7\",\"title\":\"补水面膜\",\"class_name\":\"面膜\",\"create_time\":\"200\"}");
        MyCollectionActivity activity = open();
        assertFalse(activity.findViewById(R.id.allempty_nodata_nodataTxt).isShown());

        // Tapping the 商品 row must start the goods details screen with the row's id as goodsId and
        // a state of "1".
        Phone.tapRow((RecyclerView) activity.findViewById(R.id.all_base_recycleview), "商品┃补水面膜");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("goodsId"));
        assertEquals("1", next.getStringExtra("state"));
    }

    @Test
    public void F10_addAFavourite() {
        start("");
        // Opened directly rather than from the list; the later tap on rightRl adds project 1 to
        // the empty collections table.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class)
                .putExtra("projectID", "1").putExtra("state", "0");
        ProjectDetailsActivity details = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        TestBackend.settle();
        details.findViewById(R.id.activity_projectdetails_rightRl).performClick();
        TestBackend.settle();

        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("水光针", BackendServer.find("collections", "id", "1").getString("title"));
        // A freshly built list screen picks up the new row under its 项目 label.
        assertNotNull(Phone.row((RecyclerView) open().findViewById(R.id.all_base_recycleview), "项目┃水光针"));
    }

    @Test
    public void removingAFavouriteOnItsDetailsTakesItOffTheList() {
        start("{\"uid\":\"1\",\"type\":\"3\",\"id\":\"1\",\"title\":\"水光针\",\"create_time\":\"100\"}");
        MyCollectionActivity activity = open();
        Phone.tapRow((RecyclerView) activity.findViewById(R.id.all_base_recycleview), "项目┃水光针");
        // The list starts details for a result, so the intent is taken from the for-result queue.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        ProjectDetailsActivity details = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        TestBackend.settle();
        // Here the project is already a favourite, so the same tap removes it and deletes its
        // collections row.
        details.findViewById(R.id.activity_projectdetails_rightRl).performClick();
        TestBackend.settle();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.find("collections", "id", "1"));

        // Going back sets the details' result code, which is handed to the list by hand; on
        // receiving it the list must drop the row.
        details.onBackPressed();
        shadowOf(activity).receiveResult(intent, shadowOf(details).getResultCode(), null);
        assertNull(Phone.row((RecyclerView) activity.findViewById(R.id.all_base_recycleview), "项目┃水光针"));
    }

    @Test
    public void loadingMoreAddsTheNextPage() {
        StringBuilder collections = new StringBuilder();
        // Eleven rows, 项目1 to 项目11, with create_time 101 to 111 and all on project 1; the loop
        // writes a comma before every row but the first.
        for (int i = 1; i <= 11; i++) {
            collections.append(i == 1 ? "" : ",").append("{\"uid\":\"1\",\"type\":\"3\",\"id\":\"1\",\"title\":\"项目")
                    .append(i).append("\",\"create_time\":\"").append(100 + i).append("\"}");
        }
        start(collections.toString());
        MyCollectionActivity activity = open();
        // Called directly instead of scrolling; settling waits for the next page's reply.
        activity.onLoadMore();
        TestBackend.settle();

        RecyclerView list = activity.findViewById(R.id.all_base_recycleview);
        // After the extra page, both the newest row (项目11, time 111) and the oldest (项目1, time
        // 101) must be listed.
        assertNotNull(Phone.row(list, "项目┃项目11"));
        assertNotNull(Phone.row(list, "项目┃项目1"));
    }

    @Test
    public void noFavouritesShowTheEmptyText() {
        start("");
        MyCollectionActivity activity = open();
        TextView empty = activity.findViewById(R.id.allempty_nodata_nodataTxt);
        assertTrue(empty.isShown());
        assertEquals("您目前还没有任何收藏品", empty.getText().toString());
    }
}
