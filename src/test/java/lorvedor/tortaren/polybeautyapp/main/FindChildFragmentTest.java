/*
 * Drives the find tab of the square against a backend seeded with two categories, one post by uid
 * 202 and a session token for uid 1. openSquare opens the main screen and the square tab. row()
 * then lays out the post list at a fixed size so that row holders exist. The tests check what a
 * post row shows and the intent it starts, the like and follow buttons against the backend tables,
 * and the empty panel. They also check the all-loaded footer when exactly one page is filled, and
 * that an unknown token leads to the login screen.
 */
package lorvedor.tortaren.polybeautyapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.findModel.activity.ExperienceDetailsActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.Screen;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;
import server.BackendServer;

/** I1 browse the experience square, I2 like a post / follow its author (the "find" tab of the square). */
@RunWith(RobolectricTestRunner.class)
public class FindChildFragmentTest {

    /**
     * One post (notesDayId 4) in category 1, written by uid 202; likes, follows and collections
     * start empty.
     */
    private static final String DATA = "{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"},{\"uid\":\"202\",\"nickname\":\"安娜\"}],"
            + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
            + "\"findTypes\":[{\"id\":\"1\",\"square_name\":\"面部护理\"},{\"id\":\"2\",\"square_name\":\"身体护理\"}],"
            + "\"gains\":[{\"notesId\":\"3\",\"uid\":\"202\",\"orderId\":\"4\"}],"
            + "\"gainsDays\":[{\"notesDayId\":\"4\",\"notesId\":\"3\",\"uid\":\"202\",\"notesClassId\":\"1\",\"after_days\":\"1\","
            + "\"content\":\"<p>光子嫩肤第一天</p>\",\"img_arry\":[],\"tag\":[\"嫩肤\"],\"zan_num\":\"0\",\"time\":\"1717700000\"}],"
            + "\"gainsLikes\":[],\"follows\":[],\"collections\":[]}";

    /**
     * Runs before every test; "t1" maps to uid 1, so likes and follows are made as user 1.
     */
    @Before
    public void backend() {
        TestBackend.start(DATA);
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
    }

    /**
     * Each start and tab switch may send a request, so each is settled before returning.
     */
    private MainActivity openSquare() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        activity.findViewById(R.id.activity_main_squarepage).performClick();
        TestBackend.settle();
        return activity;
    }

    /**
     * Scopes lookups to the square fragment, so IDs shared with other tabs resolve here.
     */
    private static View square(MainActivity activity, int id) {
        return activity.findViewById(R.id.fragment_square_fragment).findViewById(id);
    }

    /** The row view of the n-th post of the square (0 = the first). */
    private static View row(MainActivity activity, int n) {
        // Laid out at 720x4000 pixels on each call, so holders exist for rows loaded since the
        // last layout.
        RecyclerView list = (RecyclerView) square(activity, R.id.all_base_recycleview);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // Position 0 is not a post, so the n-th post is at n+1.
        return list.findViewHolderForAdapterPosition(n + 1).itemView;
    }

    @Test
    public void I1_browseTheExperienceSquare() {
        MainActivity activity = openSquare();
        View row = row(activity, 0);
        assertEquals("安娜", ((TextView) row.findViewById(R.id.recycleview_squarelst_nickNameTxt)).getText().toString());
        assertEquals("光子嫩肤第一天", ((TextView) row.findViewById(R.id.recycleview_squarelst_descripTxt)).getText().toString());
        // With a post listed, the empty panel is gone.
        assertEquals(View.GONE, square(activity, R.id.fragment_appoint_emptyshowLin).getVisibility());

        // Tapping the post row opens its details.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExperienceDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen gets the post's notesDayId, 4, as the extra "findID".
        assertEquals("4", next.getStringExtra("findID"));
    }

    @Test
    public void I2_likeAPostAndFollowItsAuthor() {
        MainActivity activity = openSquare();
        // Taps the like area of the post.
        row(activity, 0).findViewById(R.id.recycleview_squarelst_goodPriceLinlayout).performClick();
        TestBackend.settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The like is recorded for post 4.
        assertNotNull(BackendServer.find("gainsLikes", "notesDayId", "4"));

        // Row is fetched again after the like, since the list may have been rebound.
        row(activity, 0).findViewById(R.id.recycleview_squarelst_followTxt).performClick();
        TestBackend.settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The follow is stored as user 1 following uid 202, the post's author.
        assertEquals("202", BackendServer.find("follows", "uid", "1").getString("attentionUid"));
        // The button text changes to the followed label on the row.
        assertEquals("已关注", ((TextView) row(activity, 0).findViewById(R.id.recycleview_squarelst_followTxt)).getText().toString());
    }

    @Test
    public void aCategoryWithoutPostsShowsTheEmptyPanel() {
        MainActivity activity = openSquare();
        RecyclerView sorts = (RecyclerView) square(activity, R.id.fragment_findchild_recycleview);
        // Taps the category row at adapter position 1, whose list comes back empty.
        sorts.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.settle();
        // The empty panel becomes visible.
        assertEquals(View.VISIBLE, square(activity, R.id.fragment_appoint_emptyshowLin).getVisibility());
    }

    @Test
    public void aFullSinglePageSaysThatAllIsLoaded() {
        StringBuilder days = new StringBuilder();
        // Adds nine posts, ids 5 to 13, all in category 1, so with post 4 there are 10 posts.
        for (int id = 5; id <= 13; id++) {
            days.append("{\"notesDayId\":\"").append(id).append("\",\"notesId\":\"3\",\"uid\":\"202\",\"notesClassId\":\"1\",")
                    .append("\"after_days\":\"1\",\"content\":\"\",\"img_arry\":[],\"tag\":[],\"zan_num\":\"0\",\"time\":\"1717700000\"},");
        }
        // Inserts them at the start of the gainsDays array; each carries a trailing comma, so post
        // 4 follows them.
        TestBackend.start(DATA.replace("\"gainsDays\":[", "\"gainsDays\":[" + days));
        MainActivity activity = openSquare();
        // Laid out 9000 pixels high so that all 10 rows and the footer get laid out.
        View list = square(activity, R.id.all_base_recycleview);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 9000);

        // With exactly one full page of 10, the footer shows the all-loaded text.
        assertTrue(Screen.texts(list).contains("已经全部为你加载完毕"));
    }

    @Test
    public void anExpiredTokenAsksForLogin() {
        // "expired" is not in the tokens table, so the backend rejects the square's requests.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "expired");
        MainActivity activity = openSquare();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The main screen then starts the login screen; the null check makes a missing intent fail
        // the assertion rather than throw.
        assertTrue(next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
