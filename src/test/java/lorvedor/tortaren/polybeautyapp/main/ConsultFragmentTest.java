/*
 * Drives the consult tab of the main screen against a backend seeded with three expert categories,
 * two experts and a session token. Each test opens the main screen, switches to the consult tab
 * and taps category rows in the top list. It then lays out the expert list at a fixed size so that
 * its row holders can be read. The tests check the rows shown per category, the intent an expert
 * row starts, the empty text, and the loading of a second page when the list is scrolled to its
 * end.
 */
package lorvedor.tortaren.polybeautyapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.consultModel.activity.ExpertDetailsActivity;

/** L1 browse experts by category (the consult tab). */
@RunWith(RobolectricTestRunner.class)
public class ConsultFragmentTest {

    /**
     * Expert 1 (uid 301) is in categories 1 and 2, expert 2 (uid 302) only in 2, and category 3
     * has none; so the three category rows give 1, 2 and 0 experts.
     */
    public static final String DATA = "{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"},{\"uid\":\"301\",\"nickname\":\"林医生\","
            + "\"accid\":\"jmhc13900000301\"},{\"uid\":\"302\",\"nickname\":\"周医生\",\"accid\":\"jmhc13900000302\"}],"
            + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],\"expertTypes\":[{\"id\":\"1\",\"name\":\"皮肤管理\"},"
            + "{\"id\":\"2\",\"name\":\"医疗美容\"},{\"id\":\"3\",\"name\":\"健康养生\"}],"
            + "\"experts\":[{\"id\":\"1\",\"uid\":\"301\",\"jobTitle\":\"皮肤科主治医师\",\"goodAt\":[\"痤疮\"],\"classIds\":[\"1\",\"2\"],"
            + "\"renzheng\":\"1\"},{\"id\":\"2\",\"uid\":\"302\",\"jobTitle\":\"整形外科医师\",\"goodAt\":[],\"classIds\":[\"2\"]}],"
            + "\"expertComments\":[{\"id\":\"1\",\"expert_id\":\"301\",\"uid\":\"9\",\"score\":\"5.0\",\"comments\":\"很耐心\","
            + "\"addtime\":\"1717000000\"}],\"consults\":[],\"follows\":[]}";

    /**
     * Runs before every test; the tokens table maps "t1" to uid 1, so the app's requests are made
     * as user 1.
     */
    @Before
    public void backend() {
        TestBackend.start(DATA);
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
    }

    /**
     * Looks views up inside the fragment tagged "consultpage", so IDs shared with other tabs
     * resolve to the consult tab's views.
     */
    private static View consult(MainActivity activity, int id) {
        return activity.getSupportFragmentManager().findFragmentByTag("consultpage").getView().findViewById(id);
    }

    /**
     * Measures and lays out the list at 720x3000 pixels so that its rows get view holders; it is
     * called again after each data change, because new rows have no holders until the next layout.
     */
    private static RecyclerView list(MainActivity activity, int id) {
        RecyclerView list = (RecyclerView) consult(activity, id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        return list;
    }

    /**
     * Each tab switch and each start of the main screen may send requests, so every step is
     * settled before the next.
     */
    private static MainActivity openConsultTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        activity.findViewById(R.id.activity_main_consultpage).performClick();
        TestBackend.settle();
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the list's footer row is in view
    public void L1_browseExpertsByCategory() {
        MainActivity activity = openConsultTab();
        // Adapter position 0 of the category list is the first category, "1".
        View first = list(activity, R.id.fragment_consult_recycleview).findViewHolderForAdapterPosition(0).itemView;
        first.performClick();
        TestBackend.settle();
        RecyclerView experts = list(activity, R.id.all_base_recycleview);
        // The expert adapter counts two rows beyond the experts, so subtracting 2 gives the
        // experts: category 1 has only expert 1, so 3 - 2 = 1.
        assertEquals(1, experts.getAdapter().getItemCount() - 2);
        // Position 1 is the first expert row, so position 0 is one of the two extra rows.
        View row = experts.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("林医生", ((TextView) row.findViewById(R.id.recyclevie_consultlst_surnameTxt)).getText().toString());

        // Category 2 holds both experts, so the count becomes 4 - 2 = 2.
        list(activity, R.id.fragment_consult_recycleview).findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.settle();
        assertEquals(2, list(activity, R.id.all_base_recycleview).getAdapter().getItemCount() - 2);

        // Position 1 is expert 1 again (uid 301), the first expert in category 2.
        list(activity, R.id.all_base_recycleview).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpertDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen gets the expert's user id as doctorUID and the expert record id as
        // doctorID.
        assertEquals("301", next.getStringExtra("doctorUID"));
        assertEquals("1", next.getStringExtra("doctorID"));
        // While experts are listed, the empty text is not shown.
        assertFalse(consult(activity, R.id.allempty_nodata_nodataTxt).isShown());

        // a category without experts after one with experts: the rows go, the empty text shows
        list(activity, R.id.fragment_consult_recycleview).findViewHolderForAdapterPosition(2).itemView.performClick();
        // Category 3 has no experts.
        TestBackend.settle();
        // Only the two extra rows remain as children.
        assertEquals(2, list(activity, R.id.all_base_recycleview).getChildCount());
        assertTrue(consult(activity, R.id.allempty_nodata_nodataTxt).isShown());
    }

    @Test
    public void theNextPageOfExpertsLoadsAtTheEndOfTheList() {
        // Builds experts 3 to 12, all uid 302 and all in category 1, so category 1 holds 11
        // experts.
        StringBuilder more = new StringBuilder();
        for (int id = 3; id <= 12; id++) {
            more.append(",{\"id\":\"").append(id).append("\",\"uid\":\"302\",\"classIds\":[\"1\"]}");
        }
        // Inserts the new experts right after expert 2's closing brace, inside the experts array;
        // the backend is restarted with this data for this test only.
        TestBackend.start(DATA.replace("\"classIds\":[\"2\"]}", "\"classIds\":[\"2\"]}" + more));
        MainActivity activity = openConsultTab();
        RecyclerView experts = list(activity, R.id.all_base_recycleview);
        // The first page shows 10 of the 11 experts.
        assertEquals(10, experts.getAdapter().getItemCount() - 2);

        // Scrolls to the last adapter row.
        experts.scrollToPosition(experts.getAdapter().getItemCount() - 1);
        // scrollToPosition reports no scroll state, so the idle state is passed by hand to run the
        // list's end-of-scroll handling.
        list(activity, R.id.all_base_recycleview).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestBackend.settle();
        // The next page adds the 11th expert.
        assertEquals(11, list(activity, R.id.all_base_recycleview).getAdapter().getItemCount() - 2);
    }

    @Test
    public void aCategoryWithoutExpertsShowsTheEmptyText() {
        MainActivity activity = openConsultTab();
        // Category 3 has no experts.
        list(activity, R.id.fragment_consult_recycleview).findViewHolderForAdapterPosition(2).itemView.performClick();
        TestBackend.settle();
        // The empty panel is visible and carries the no-experts text.
        assertEquals(View.VISIBLE, consult(activity, R.id.allempty_nodata_nodataLinLayout).getVisibility());
        assertEquals("目前还没有专家列表！", ((TextView) consult(activity, R.id.allempty_nodata_nodataTxt)).getText().toString());
    }
}
