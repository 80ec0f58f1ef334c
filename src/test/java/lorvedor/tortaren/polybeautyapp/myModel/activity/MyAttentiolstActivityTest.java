/*
 * Exercises the follows and fans lists of MyAttentiolstActivity against a backend where user 1
 * follows 201 and 203 follows 1. The user whose lists load is the one behind the token stored in
 * preferences: t1 for uid 1 before each test. Single tests switch it to t3 (uid 203, who has no
 * fans) or to a token the backend does not know. The intentType extra alone picks the list and its
 * title.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowActivity;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

/** F4 view my follows and my fans (the two entries of the personal centre). */
@RunWith(RobolectricTestRunner.class)
public class MyAttentiolstActivityTest {

    @Before
    public void login() {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"},{\"uid\":\"201\",\"nickname\":\"小雅老师\"},"
                + "{\"uid\":\"203\",\"nickname\":\"阿杰\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"},{\"token\":\"t3\",\"uid\":\"203\"}],"
                + "\"follows\":[{\"uid\":\"1\",\"attentionUid\":\"201\",\"create_time\":\"100\"},"
                + "{\"uid\":\"203\",\"attentionUid\":\"1\",\"create_time\":\"200\"}]}");
        // Runs after the backend is started, so the list request made at setup carries t1.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
    }

    /** As MyFragment starts it: intentType "fainsList" for 关注, "followList" for 粉丝. */
    private MyAttentiolstActivity open(String intentType) {
        // No component is set here; Robolectric.buildActivity supplies the activity class.
        Intent intent = new Intent().putExtra("intentType", intentType);
        MyAttentiolstActivity activity = Robolectric.buildActivity(MyAttentiolstActivity.class, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    private static View row(MyAttentiolstActivity activity, String text) {
        // Phone.row returns null when no row has the text, which the assertNull checks rely on.
        return Phone.row((RecyclerView) activity.findViewById(R.id.all_base_recycleview), text);
    }

    @Test
    public void F4_viewMyFollowsAndFans() {
        MyAttentiolstActivity follows = open("fainsList");
        assertEquals("关注", ((TextView) follows.findViewById(R.id.base_backleftnoright_titleTxt)).getText().toString());
        assertNotNull(row(follows, "小雅老师"));
        // 阿杰 follows user 1 but is not followed back, so he belongs only on the fans list.
        assertNull(row(follows, "阿杰"));

        MyAttentiolstActivity fans = open("followList");
        assertEquals("粉丝", ((TextView) fans.findViewById(R.id.base_backleftnoright_titleTxt)).getText().toString());
        assertNotNull(row(fans, "阿杰"));
        assertNull(row(fans, "小雅老师"));
        // With one fan, the empty-state text stays hidden.
        assertFalse(fans.findViewById(R.id.allempty_nodata_nodataTxt).isShown());
    }

    @Test
    public void noFansShowTheEmptyText() {
        // Overrides login's token before open, so the list is fetched as uid 203, who follows
        // someone but has no followers.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t3");
        MyAttentiolstActivity fans = open("followList");

        TextView empty = fans.findViewById(R.id.allempty_nodata_nodataTxt);
        assertTrue(empty.isShown());
        assertEquals("您还没有粉丝哦！", empty.getText().toString());
    }

    @Test
    public void returningFromTheLoginDoesNotCrash() {
        // "expired" matches no row in the tokens table, so loading starts LoginActivity for a
        // result.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "expired");
        MyAttentiolstActivity follows = open("fainsList");
        ShadowActivity.IntentForResult login = shadowOf(follows).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // Delivers an OK result with an empty intent back from the login; the activity must take
        // it and stay open.
        shadowOf(follows).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertFalse(follows.isFinishing());
    }
}
