/*
 * Robolectric tests of the IM contact profile screen, opened with only an IM account, as a chat
 * would open it. The backend holds user 1 (pb1, logged in), user 202 (pb202), a follow from 1 to
 * 202 and 202's profile. Opening pb202 shows that contact, while opening pb1 shows the user's own
 * profile.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyInformationActivity;
import server.BackendServer;

/** F7 view an IM contact's profile (follow, or edit my own). */
@RunWith(RobolectricTestRunner.class)
public class PersonaMessageActivityTest {

    @Before
    public void login() {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"accid\":\"pb1\",\"nickname\":\"丽丽\"},"
                + "{\"uid\":\"202\",\"accid\":\"pb202\",\"nickname\":\"安娜\",\"sex\":\"2\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],\"follows\":[{\"uid\":\"1\",\"attentionUid\":\"202\"}],"
                + "\"profiles\":[{\"uid\":\"202\",\"height\":\"160\",\"weight\":\"48\"}]}");
        PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.putString("token", "t1");
        // pb1, the accid stored here, is the account the second test opens as the user's own
        // profile.
        prefs.putString("accid", "pb1");
    }

    /** As a chat session starts it from an avatar: the contact's IM account. */
    private PersonaMessageActivity open(String accid) {
        // The contact is named only by its accid; nothing else is passed.
        Intent intent = new Intent().putExtra("accid", accid);
        PersonaMessageActivity activity = Robolectric.buildActivity(PersonaMessageActivity.class, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    private static String text(PersonaMessageActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void F7_viewAContactAndUnfollowThem() {
        PersonaMessageActivity activity = open("pb202");
        assertEquals("安娜", text(activity, R.id.activity_personalmessage_nicknameTxt));
        // sex 2 is shown as 女.
        assertEquals("女", text(activity, R.id.activity_personalmessage_sex));
        assertEquals("160", text(activity, R.id.activity_personalmessage_height));
        // The fans count is 1, the one follow of 202 by user 1.
        assertEquals("1", text(activity, R.id.activity_personalmessage_fansNumTxt));

        // As user 1 already follows 202, the follow button unfollows: it shows 取消关注 and deletes
        // the follow row.
        activity.findViewById(R.id.activity_personalmessage_attitonImg).performClick();
        TestBackend.settle();
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.find("follows", "uid", "1"));
    }

    @Test
    public void myOwnProfileOffersEditInsteadOfChat() {
        PersonaMessageActivity activity = open("pb1");
        // On one's own profile the chat and add-to-group entries are hidden.
        assertFalse(activity.findViewById(R.id.activity_personalmessage_chat).isShown());
        assertFalse(activity.findViewById(R.id.activity_personalmessage_addGroupTxt).isShown());

        // The edit entry opens MyInformationActivity.
        activity.findViewById(R.id.activity_personalmessage_edit).performClick();
        assertEquals(MyInformationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
