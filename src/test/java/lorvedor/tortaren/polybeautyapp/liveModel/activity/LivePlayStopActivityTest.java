/*
 * Robolectric test of the page shown after a live ends. It reaches the page the way a viewer does,
 * by opening an ended live in the player and replaying the intent the player starts. It then
 * toggles following the anchor against the in-process backend and leaves through the back link. It
 * reuses the player test's seed data and viewer login.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import server.BackendServer;

/** N9 the live-ended page: follow the anchor, back to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayStopActivityTest {

    @Before
    public void backend() {
        // Seeds the backend with the shared live data, then stores viewer 1's login before any
        // activity starts.
        TestBackend.start("{" + LivePlayerActivityTest.DATA + "}");
        LivePlayerActivityTest.loginViewer();
    }

    @Test
    public void N9_liveEndedPage() {
        // Status 2 marks live 1 as ended, so the player, once loaded, starts the end page; that
        // started intent is what builds LivePlayStopActivity.
        BackendServer.find("lives", "id", "1").put("status", "2");
        LivePlayerActivity watching = LivePlayerActivityTest.watch(LivePlayerActivityTest.watchIntent("1"));
        LivePlayStopActivity ended = org.robolectric.Robolectric.buildActivity(LivePlayStopActivity.class,
                shadowOf(watching).getNextStartedActivity()).setup().get();
        TextView follow = (TextView) ended.findViewById(R.id.notice_text_state);
        assertEquals("小雅老师", ((TextView) ended.findViewById(R.id.notice_text_name)).getText().toString());
        assertEquals("关注", follow.getText().toString());

        // The first tap follows anchor 201 and creates the follows row; the second tap on the same
        // view unfollows and removes it.
        follow.performClick();
        TestBackend.settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", follow.getText().toString());
        assertEquals("201", BackendServer.find("follows", "uid", "1").getString("attentionUid"));

        follow.performClick();
        TestBackend.settle();
        assertEquals("关注", follow.getText().toString());
        assertNull(BackendServer.find("follows", "uid", "1"));

        // The back link is expected to start the main activity.
        ended.findViewById(R.id.notice_text_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(ended).getNextStartedActivity().getComponent().getClassName());
    }
}
