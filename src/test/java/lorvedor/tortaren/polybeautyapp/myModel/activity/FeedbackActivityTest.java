/*
 * Tests the feedback screen reached from system settings. Text that is typed and submitted must
 * end up in the backend's feedbacks collection, and the screen must close. An empty submission
 * must be refused with a toast, with nothing stored and the screen left open. Setup seeds a user
 * and token, stores the token, and builds the feedback activity from the intent the settings row
 * click recorded, so the screen gets whatever extras settings passes.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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
import server.BackendServer;

/** P3 send feedback (settings → 意见反馈). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private FeedbackActivity activity;

    @Before
    public void open() {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],\"feedbacks\":[]}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        SystemSettingsActivity settings = Robolectric.buildActivity(SystemSettingsActivity.class, new Intent()).setup().get();
        settings.findViewById(R.id.activity_systemset_feedbackLin).performClick();
        activity = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void P3_sendFeedback() {
        ((EditText) activity.findViewById(R.id.activity_feedback_opinionEdittxt)).setText("希望增加夜间预约");
        // Submits, then settles so the feedback request has been handled before the asserts.
        activity.findViewById(R.id.activity_feedback_feedbackTxt).performClick();
        TestBackend.settle();

        // Closing the screen is the sign of success here; the stored content is then matched by
        // uid 1.
        assertTrue(activity.isFinishing());
        assertEquals("希望增加夜间预约", BackendServer.find("feedbacks", "uid", "1").getString("content"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        // Nothing is typed, so the opinion field is empty when sent.
        activity.findViewById(R.id.activity_feedback_feedbackTxt).performClick();
        TestBackend.settle();

        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // An empty feedbacks array shows that nothing was stored, not just that the screen stayed
        // open.
        assertEquals(0, TestBackend.store().getJSONArray("feedbacks").size());
    }
}
