/*
 * Checks the invite screen and the full invitee list behind it. open() seeds three users, the
 * token t1, an invite share text and the given invite records, stores t1, builds MyinviteActivity
 * and settles. The main test reads the host name, the share text and the invitee list, then
 * follows the more button into InvitationListActivity. The other tests cover a failing user
 * request and an empty invite list.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;

/** F8 invite friends: my invite card and the friends I invited. */
@RunWith(RobolectricTestRunner.class)
public class MyinviteActivityTest {

    /**
     * Invite records are spliced raw into the array and refer to users by uid, so each inviteeUid
     * must be one of the seeded users (201 or 202) for its nickname to appear.
     */
    private MyinviteActivity open(String invites) {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"},{\"uid\":\"201\",\"nickname\":\"小雅老师\"},"
                + "{\"uid\":\"202\",\"nickname\":\"安娜\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"shareTexts\":[{\"type\":\"invite\",\"textAndroid\":\"邀请好友注册，各得<b>50</b>积分\"}],"
                + "\"invites\":[" + invites + "]}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        MyinviteActivity activity = Robolectric.buildActivity(MyinviteActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void F8_inviteFriends() {
        MyinviteActivity activity = open("{\"uid\":\"1\",\"inviteeUid\":\"201\",\"create_time\":\"100\"},"
                + "{\"uid\":\"1\",\"inviteeUid\":\"202\",\"create_time\":\"200\"}");
        assertEquals("丽丽", ((TextView) activity.findViewById(R.id.activity_myinvite_hostNameTxt)).getText().toString());
        // The stored share text wraps 50 in <b> tags, but the expected text has no tags, so the
        // markup must not reach the displayed text.
        assertEquals("邀请好友注册，各得50积分", ((TextView) activity.findViewById(R.id.activity_myinvite_descripTxt)).getText().toString());
        RecyclerView invited = activity.findViewById(R.id.activity_myinvite_inviteRecycleView);
        // The recycler view is laid out first so that its rows exist as child views before they
        // are counted; two invite records give two children.
        Phone.layOut(invited);
        assertEquals(2, invited.getChildCount());

        activity.findViewById(R.id.activity_myinvite_moreRelayout).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        // The intent from the more button builds the list screen, which makes its own request and
        // is settled before its rows are searched for the invitee nicknames.
        InvitationListActivity list = Robolectric.buildActivity(InvitationListActivity.class, more).setup().get();
        TestBackend.settle();
        RecyclerView rows = list.findViewById(R.id.all_base_recycleview);
        assertNotNull(Phone.row(rows, "小雅老师"));
        assertNotNull(Phone.row(rows, "安娜"));
    }

    @Test
    public void aFailedUserRequestEndsTheLoading() {
        // Starts with an empty users table and then breaks it, so the user request fails while the
        // token is still valid.
        TestBackend.start("{\"users\":[],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}]}");
        TestBackend.store().put("users", "broken");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        MyinviteActivity activity = Robolectric.buildActivity(MyinviteActivity.class, new Intent()).setup().get();
        TestBackend.settle();

        // The loading header must be hidden after the failure.
        assertFalse(activity.findViewById(R.id.before_loading_headlayout).isShown());
    }

    @Test
    public void noInvitedFriendsShowTheHint() {
        MyinviteActivity activity = open("");

        // With no invite records, the no-inviter hint shows and the more button stays hidden.
        assertTrue(activity.findViewById(R.id.activity_myinvite_noInviterTxt).isShown());
        assertFalse(activity.findViewById(R.id.activity_myinvite_moreRelayout).isShown());
    }
}
