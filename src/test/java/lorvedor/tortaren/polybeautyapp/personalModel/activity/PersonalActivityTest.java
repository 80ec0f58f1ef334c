/*
 * Robolectric tests of another user's page, opened with uid 202, as the experience square opens
 * it. The backend holds users 1 and 202, no follows or likes yet, and one experience note by 202
 * with one day entry. Each tap that sends a request is settled before the toast and the stored
 * backend rows are checked.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import lorvedor.tortaren.polybeautyapp.myModel.Phone;
import server.BackendServer;

/** F6 view another user's page: profile, their posts, follow, like. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    @Before
    public void login() {
        // Day entry 8 has the HTML content <p>第一天有点红</p> and 4 likes; the list shows its text, so
        // rows are found by 第一天有点红.
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"},{\"uid\":\"202\",\"nickname\":\"安娜\",\"sex\":\"2\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],\"follows\":[],\"gainsLikes\":[],"
                + "\"gains\":[{\"notesId\":\"3\",\"uid\":\"202\",\"projectName\":\"光子嫩肤\",\"addTime\":\"1717650000\"}],"
                + "\"gainsDays\":[{\"notesDayId\":\"8\",\"notesId\":\"3\",\"uid\":\"202\",\"after_days\":\"1\","
                + "\"content\":\"<p>第一天有点红</p>\",\"zan_num\":\"4\",\"time\":\"1717660000\"}]}");
        PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.putString("token", "t1");
        prefs.putString("uid", "1");
    }

    /** As the experience square starts it from an author's avatar. */
    private PersonalActivity open() {
        // Only the uid extra is passed; 202 is the user whose page is shown.
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class, new Intent().putExtra("uid", "202")).setup().get();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void F6_followAnotherUserFromTheirPage() {
        PersonalActivity activity = open();
        assertEquals("安娜", ((TextView) activity.findViewById(R.id.recycleview_personalmember_nicknameTxt)).getText().toString());
        assertNotNull(Phone.row((RecyclerView) activity.findViewById(R.id.all_base_recycleview), "第一天有点红"));

        activity.findViewById(R.id.recycleview_personalmember_attitonImg).performClick();
        TestBackend.settle();
        // With no follow stored, the button follows: it shows 关注成功 and stores a follow from user 1
        // to 202.
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("202", BackendServer.find("follows", "uid", "1").getString("attentionUid"));

        activity.findViewById(R.id.activity_personal_leftRelayout).performClick();
        // Back closes the page and sets RESULT_OK for the screen that started it.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void likingAPostCountsTheLike() {
        PersonalActivity activity = open();
        View row = Phone.row((RecyclerView) activity.findViewById(R.id.all_base_recycleview), "第一天有点红");
        row.findViewById(R.id.recycleview_myexperiencelst_goodPriceLin).performClick();
        TestBackend.settle();

        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The like is stored against day entry 8.
        assertEquals("8", BackendServer.find("gainsLikes", "uid", "1").getString("notesDayId"));
        // The row is looked up again, so the count is read from the list as it is bound after the
        // reply.
        row = Phone.row((RecyclerView) activity.findViewById(R.id.all_base_recycleview), "第一天有点红");
        // The like raises zan_num from 4 to 5.
        assertEquals("5", ((TextView) row.findViewById(R.id.recycleview_myexperiencelst_goodNumTxt)).getText().toString());
    }
}
