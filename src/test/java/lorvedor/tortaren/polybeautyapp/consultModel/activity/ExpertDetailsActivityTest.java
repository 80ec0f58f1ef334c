/*
 * Tests the expert profile screen and the screens it opens: following, starting an IM consult,
 * reading reviews and writing one. Each test loads the consult fragment tests' data into the
 * backend and stores token t1. It then builds screens through start, which waits for their replies
 * before returning. Next it clicks views, settles again, and checks toasts, texts, started intents
 * and the rows the backend store now holds. Each follow-on screen is built from the intent its
 * parent recorded, so it sees exactly the extras the parent put there.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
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
import lorvedor.tortaren.polybeautyapp.homeModel.Screen;
import lorvedor.tortaren.polybeautyapp.main.ConsultFragmentTest;
import server.BackendServer;

/** L2 an expert's profile (follow), L3 consult by IM chat, L4 the expert's reviews, L5 review the expert. */
@RunWith(RobolectricTestRunner.class)
public class ExpertDetailsActivityTest {

    @Before
    public void backend() {
        // Reloading the data before every test means rows written by one test (follows, consults,
        // comments) never leak into the next.
        TestBackend.start(ConsultFragmentTest.DATA);
        // Later lookups use uid "1", the user that token t1 signs in as.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
    }

    /**
     * setup() runs create, start and resume, which send the screen's first requests; settle() then
     * runs their replies on the main looper, so the views hold server data when the caller
     * asserts.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    /**
     * doctorUID picks the expert shown; doctorID is the same "1" in every test here.
     */
    private static ExpertDetailsActivity expert(String uid) {
        Intent intent = new Intent();
        intent.putExtra("doctorUID", uid);
        intent.putExtra("doctorID", "1");
        return start(ExpertDetailsActivity.class, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void L2_viewAnExpertsProfileAndFollow() {
        ExpertDetailsActivity activity = expert("301");
        assertEquals("林医生", text(activity, R.id.activity_expertdetails_nameTxt));
        assertEquals("皮肤科主治医师", text(activity, R.id.activity_expertdetails_jobTxt));
        assertEquals("5.0", text(activity, R.id.activity_expertdetails_evaluatScoreTxt));

        // Following sends a request, so the toast, label and store row are only in place after
        // settle().
        activity.findViewById(R.id.activity_expertdetails_followTxt).performClick();
        TestBackend.settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", text(activity, R.id.activity_expertdetails_followTxt));
        assertEquals("301", BackendServer.find("follows", "uid", "1").getString("attentionUid"));
    }

    @Test
    public void L3_consultAnExpertByImChat() {
        // The IM client is logged in with a patient account before the screen is built; the
        // session below is addressed to the expert's IM account.
        NIMClient.getService(AuthService.class).login(new LoginInfo("jmhc13800000000", "yx1"));
        ExpertDetailsActivity activity = expert("301");
        activity.findViewById(R.id.activity_expertdetails_atonceBtn).performClick();
        TestBackend.settle();
        // The consult row is written on the server before the chat screen is asked for, so both
        // hold after one settle().
        assertEquals("301", BackendServer.find("consults", "uid", "1").getString("expert_id"));
        Intent session = shadowOf(activity).getNextStartedActivity();
        assertEquals("jmhc13900000301", session.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));

        // The chat screen is built from the recorded intent, so it opens the account checked
        // above.
        P2PMessageActivity chat = start(P2PMessageActivity.class, session);
        assertTrue(Screen.texts(chat).contains("林医生"));
        ((EditText) chat.findViewById(android.R.id.edit)).setText("脸上长痘怎么办");
        chat.findViewById(android.R.id.button1).performClick();
        assertTrue(Screen.texts(chat).contains("脸上长痘怎么办"));
    }

    @Test
    public void anExpertCannotConsultThemself() {
        // Adding token t301 for uid 301 to the live store and storing it makes the signed-in user
        // the expert being viewed. The consult click then must neither write a consult row nor
        // start a chat.
        TestBackend.store().getJSONArray("tokens").add(BackendServer.obj("token", "t301", "uid", "301"));
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t301");
        ExpertDetailsActivity activity = expert("301");
        activity.findViewById(R.id.activity_expertdetails_atonceBtn).performClick();
        TestBackend.settle();
        assertNull(BackendServer.find("consults", "uid", "301"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void L4_readAnExpertsReviews() {
        ExpertDetailsActivity details = expert("301");
        details.findViewById(R.id.activity_expertdetails_moreevaluateLin).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals("301", next.getStringExtra("doctorId"));
        ExpertReviewlstActivity reviews = start(ExpertReviewlstActivity.class, next);
        RecyclerView list = (RecyclerView) reviews.findViewById(R.id.all_base_recycleview);
        // Under Robolectric a RecyclerView has no size until it is measured and laid out, so it
        // binds no rows and findViewHolderForAdapterPosition returns null. A 720 x 3000 box is
        // tall enough for position 1 to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("很耐心", ((TextView) row.findViewById(R.id.recycleview_expertreviewlst_contentTxt)).getText().toString());
    }

    @Test
    public void L5_reviewAnExpert() {
        ExpertDetailsActivity details = expert("302");
        details.findViewById(R.id.activity_expertdetails_writeReviewLin).performClick();
        // The review screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        ReviewExpertActivity review = start(ReviewExpertActivity.class, shadowOf(details).getNextStartedActivityForResult().intent);
        // Saving before any text is entered gives the empty-content prompt.
        review.findViewById(R.id.activity_reviewexpert_rightSaveRelayout).performClick();
        assertEquals("请输入评价内容!", ShadowToast.getTextOfLatestToast());

        View rating = review.findViewById(R.id.activity_reviewexpert_storeScoreRating);
        long now = SystemClock.uptimeMillis();
        // A touch 70% across the bar sets the rating; the saved comment row records it as 4.0
        // below.
        rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rating.getWidth() * 0.7f, 5, 0));
        ((EditText) review.findViewById(R.id.activity_reviewexpert_contentEditTxt)).setText("建议很专业");
        review.findViewById(R.id.activity_reviewexpert_rightSaveRelayout).performClick();
        TestBackend.settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4.0", BackendServer.find("expertComments", "expert_id", "302").getString("score"));
        // The result is RESULT_OK and the screen finishes, so control returns to the details
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
        assertTrue(review.isFinishing());
    }
}
