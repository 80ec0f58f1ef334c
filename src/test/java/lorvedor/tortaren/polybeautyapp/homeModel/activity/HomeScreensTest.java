/*
 * Drives the home-area screens under Robolectric against the in-process test backend. Each test
 * seeds the backend tables through HomeData.start (or TestBackend.start directly), opens a screen
 * with open, and lets TestBackend.settle deliver the backend answers before reading visible texts
 * or tapping them through Screen. Navigation is checked by reading the next started Intent from
 * the Robolectric shadow, without running the target screen; assertOpened covers the jump to
 * project details with its projectID extra. For screens that return a result, the test checks the
 * finishing state, the result Intent and the stored preferences.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.homeModel.HomeData;
import lorvedor.tortaren.polybeautyapp.homeModel.Screen;
import server.BackendServer;

/** B2 choose the city, B3 search projects, B4 browse a category, B5 project details, B6 system notices. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * Extras come as alternating key/value pairs, so open(X, "inde", "1") puts the string extra
     * inde="1"; a trailing key without a value makes extras[i + 1] run past the array end.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the screen through creation and resume, and settle lets the requests it
        // started be answered before the caller reads any text.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    /**
     * getNextStartedActivity takes the Intent off the shadow's queue, so a second call checks the
     * following start, not the same one again.
     */
    private static void assertOpened(Activity from, String projectId) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(projectId, next.getStringExtra("projectID"));
    }

    @Test
    public void B2_chooseTheCity() {
        // Each top-level region (parent_id 0) has exactly one child whose parent_id points back at
        // it, giving two provinces with one city each.
        HomeData.start(",\"regions\":[{\"region_id\":\"1\",\"parent_id\":\"0\",\"region_name\":\"北京\",\"region_type\":\"1\"},"
                + "{\"region_id\":\"2\",\"parent_id\":\"1\",\"region_name\":\"北京市\",\"region_type\":\"2\"},"
                + "{\"region_id\":\"3\",\"parent_id\":\"0\",\"region_name\":\"上海\",\"region_type\":\"1\"},"
                + "{\"region_id\":\"4\",\"parent_id\":\"3\",\"region_name\":\"上海市\",\"region_type\":\"2\"}]");
        SelectCityActivity activity = open(SelectCityActivity.class);
        List<String> texts = Screen.texts(activity);
        // The hot-city heading and the province names appear only once the region list has loaded.
        assertTrue(texts.toString(), texts.contains("热门城市") && texts.contains("上海"));

        // Tapping a city row is expected to finish the screen with RESULT_OK, put the city name in
        // the pronviceCity extra and also save it under the pronviceCity preference key.
        Screen.tap(activity, "上海市");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("上海市", shadowOf(activity).getResultIntent().getStringExtra("pronviceCity"));
        assertEquals("上海市", new PreferencesHelper(activity).getString("pronviceCity"));
    }

    @Test
    public void B2_cityListReloadedOnReturn() {
        HomeData.start(",\"regions\":[{\"region_id\":\"1\",\"parent_id\":\"0\",\"region_name\":\"北京\",\"region_type\":\"1\"},"
                + "{\"region_id\":\"2\",\"parent_id\":\"1\",\"region_name\":\"北京市\",\"region_type\":\"2\"},"
                + "{\"region_id\":\"3\",\"parent_id\":\"0\",\"region_name\":\"上海\",\"region_type\":\"1\"},"
                + "{\"region_id\":\"4\",\"parent_id\":\"3\",\"region_name\":\"上海市\",\"region_type\":\"2\"}]");
        SelectCityActivity activity = open(SelectCityActivity.class);

        // back from another screen (login, ...) the list is loaded again
        activity.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        // Settling after the result lets the reload request finish before the list is read.
        TestBackend.settle();

        List<String> texts = Screen.texts(activity);
        // Exactly one heading after the reload shows the list was replaced rather than appended to
        // the first load.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "热门城市"));
    }

    @Test
    public void B3_searchProjects() {
        HomeData.start("");
        // Before any typing the list holds hot projects; project 4 carries hot "1" in HomeData, so
        // it is shown and its row opens details with projectID "4".
        HotSearchActivity activity = open(HotSearchActivity.class, "inde", "1");
        assertTrue(Screen.texts(activity).contains("肩颈舒缓理疗"));
        Screen.tap(activity, "肩颈舒缓理疗");
        assertOpened(activity, "4");

        ((EditText) activity.findViewById(R.id.activity_hotsearch_searchEditTxt)).setText("光子");
        // Typing triggers a search whose answer arrives only after settling.
        TestBackend.settle();
        // The tap is confined to the results list, so a matching text elsewhere on the screen
        // cannot be the one tapped.
        Screen.tap(activity.findViewById(R.id.activity_hotsearch_myRecycleview), "光子嫩肤");
        assertOpened(activity, "5");

        // with 上海市 chosen, the projects of the Beijing store are not found
        new PreferencesHelper(activity).putString("pronviceCity", "上海市");
        // A fresh screen is opened so the search runs with the newly saved city; the only store is
        // in 北京, so a search from 上海市 must not list its project.
        HotSearchActivity inShanghai = open(HotSearchActivity.class, "inde", "1");
        ((EditText) inShanghai.findViewById(R.id.activity_hotsearch_searchEditTxt)).setText("光子");
        TestBackend.settle();
        assertFalse(Screen.texts(inShanghai.findViewById(R.id.activity_hotsearch_myRecycleview)).contains("光子嫩肤"));
    }

    @Test
    public void aSearchSuggestionPassesOnTheCollectedState() {
        // Seeds the tables directly, swapping the empty collections table for one row marking
        // project 5 as collected by user 1, then logs in with token t1 the same way HomeData.start
        // does.
        TestBackend.start("{" + HomeData.TABLES.replace("\"collections\":[]", "\"collections\":[{\"uid\":\"1\",\"type\":\"3\",\"id\":\"5\"}]") + "}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        HotSearchActivity activity = open(HotSearchActivity.class, "inde", "1");
        ((EditText) activity.findViewById(R.id.activity_hotsearch_searchEditTxt)).setText("光子");
        TestBackend.settle();
        Screen.tap(activity.findViewById(R.id.activity_hotsearch_myRecycleview), "光子嫩肤");

        // Opening details from the suggestion must carry state "1" for the collected project.
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("state"));
    }

    @Test
    public void B4_browseACategory() {
        HomeData.start("");
        // Category 1 (皮肤管理) owns projects 1 and 5 via class_pid, while project 4 belongs to
        // category 2, so the grid must show exactly the first two.
        HomeSelectionCategoryActivity activity = open(HomeSelectionCategoryActivity.class, "probjectID", "1");
        List<String> grid = Screen.texts(activity.findViewById(R.id.activity_selectcategory_recycleview));
        assertTrue(grid.toString(), grid.contains("水光针") && grid.contains("光子嫩肤") && !grid.contains("肩颈舒缓理疗"));

        Screen.tap(activity.findViewById(R.id.activity_selectcategory_recycleview), "光子嫩肤");
        assertOpened(activity, "5");
    }

    @Test
    public void B4_pullToRefreshWhenNoCategoryMatches() {
        HomeData.start("");
        // No projectTypes row has id 9, so the screen starts with no matching category.
        HomeSelectionCategoryActivity activity = open(HomeSelectionCategoryActivity.class, "probjectID", "9");

        ((LRecyclerView) activity.findViewById(R.id.activity_selectcategory_recycleview)).refresh();
        TestBackend.settle();

        // After refreshing an unknown category the screen stays open and still lists the category
        // names, here the second one.
        assertFalse(activity.isFinishing());
        assertTrue(Screen.texts(activity).contains("养生理疗"));
    }

    @Test
    public void B5_viewProjectDetailsCollectAndShare() {
        HomeData.start("");
        ProjectDetailsActivity activity = open(ProjectDetailsActivity.class, "projectID", "1");
        assertEquals("水光针", Screen.text(activity, R.id.activity_projectdetails_titleTxt));

        // The right-hand button toggles the collection: the first tap adds a collections row with
        // id 1 and toasts success, the second removes that row and toasts the cancel message.
        activity.findViewById(R.id.activity_projectdetails_rightRl).performClick();
        TestBackend.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(BackendServer.find("collections", "id", "1"));
        activity.findViewById(R.id.activity_projectdetails_rightRl).performClick();
        TestBackend.settle();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.find("collections", "id", "1"));

        // Share opens a dialog; tapping its QQ entry and settling must end in the success toast.
        activity.findViewById(R.id.activity_projectdetails_shareRelayout).performClick();
        Screen.tap(ShadowDialog.getLatestDialog(), "QQ");
        TestBackend.settle();
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void B6_readSystemNotices() {
        // One notice has an empty uid, the other belongs to uid 9; logged in as user 1, only the
        // first is expected on screen.
        HomeData.start(",\"notices\":[{\"id\":\"1\",\"uid\":\"\",\"type\":\"1\",\"content\":\"系统维护通知\",\"addtime\":\"2024-05-01 10:00:00\"},"
                + "{\"id\":\"2\",\"uid\":\"9\",\"type\":\"3\",\"content\":\"别人的预约\",\"addtime\":\"2024-05-02 10:00:00\"}]");
        MessageLstActivity activity = open(MessageLstActivity.class);
        TestBackend.settle();

        List<String> texts = Screen.texts(activity);
        // Both conditions are checked in one assertion, with the full text list as the message.
        assertTrue(texts.toString(), texts.contains("系统维护通知") && !texts.contains("别人的预约"));
    }
}
