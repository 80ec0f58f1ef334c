/*
 * Robolectric tests of the notice page for an upcoming paid live 3, and of the purchase page it
 * opens. They check the anchor name, price and pay button, toggle following, handle an expired
 * token, and run a failed payment that leaves the live order unpaid. Every test builds the page
 * through notice(), which settles the backend before returning.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;
import server.BackendServer;

/** N6 a live notice and following its anchor; the purchase step of N7 (BuyLiveActivity). */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Before
    public void backend() {
        // Splices live 3 into DATA's lives array by replacing the end of the last live just before
        // "gifts". If DATA's text at that boundary changes, replace finds nothing and live 3 is
        // silently absent. Live 3 has status 0 and a charge of 19.90.
        TestBackend.start("{" + LivePlayerActivityTest.DATA.replace("}],\"gifts\"", "},"
                + "{\"id\":\"3\",\"uid\":\"201\",\"roomCode\":\"20003\",\"liveTheme\":\"防晒\",\"status\":\"0\",\"charge\":true,"
                + "\"price\":\"19.90\",\"launch_time\":\"1893456000\"}],\"gifts\"") + "}");
        LivePlayerActivityTest.loginViewer();
    }

    /** The notice page as the home feed opens it for an upcoming live. */
    private static NoticeActivity notice() {
        // liveState 0 matches the seeded status of live 3; the empty avatar keeps image loading
        // out of the test.
        Intent intent = new Intent().putExtra("myLiveTheme", "防晒").putExtra("liveId", "3").putExtra("liveState", "0")
                .putExtra("userAvatar", "");
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    private static String text(NoticeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void N6_liveNoticeAndFollowTheAnchor() {
        NoticeActivity activity = notice();
        assertEquals("小雅老师", text(activity, R.id.notice_text_name));
        // The price is expected with a ¥ prefix, and the pay button is visible because live 3 is
        // charged.
        assertEquals("¥19.90", text(activity, R.id.notice_text_money));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notice_text_pay).getVisibility());
        assertEquals("关注", text(activity, R.id.notice_text_state));

        activity.findViewById(R.id.notice_text_state).performClick();
        TestBackend.settle();

        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", text(activity, R.id.notice_text_state));
        assertEquals("201", BackendServer.find("follows", "uid", "1").getString("attentionUid"));
    }

    @Test
    public void aFollowedAnchorCanBeUnfollowed() {
        // A follows row seeded before the page loads makes it open already followed.
        BackendServer.table("follows").add(BackendServer.obj("uid", "1", "attentionUid", "201"));
        NoticeActivity activity = notice();
        assertEquals("已关注", text(activity, R.id.notice_text_state));

        activity.findViewById(R.id.notice_text_state).performClick();
        TestBackend.settle();

        assertEquals("关注", text(activity, R.id.notice_text_state));
        assertNull(BackendServer.find("follows", "uid", "1"));
    }

    @Test
    public void anExpiredTokenHidesTheLoadingAndAsksToLogIn() {
        // Without a token, the page is expected both to start login and to hide its loading
        // header.
        BackendServer.table("tokens").clear();
        NoticeActivity activity = notice();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.before_loading_headlayout).getVisibility());
    }

    @Test
    public void payingForAPaidLiveLeavesItUnpaid() {
        NoticeActivity activity = notice();
        activity.findViewById(R.id.notice_text_pay).performClick();
        // The pay button passes the price on as money; the purchase page is then built from that
        // intent by hand.
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals("19.90", buy.getStringExtra("money"));

        BuyLiveActivity pay = Robolectric.buildActivity(BuyLiveActivity.class, buy).setup().get();
        pay.findViewById(R.id.activity_buylive_selectAliLin).performClick();
        // Confirming with Alipay chosen creates the live order. settle lets the order request
        // answer, then settlePayment waits for the payment answer, which fails.
        pay.findViewById(R.id.activity_buylive_confirmPayTxt).performClick();
        TestBackend.settle();
        LivePlayerActivityTest.settlePayment();

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", BackendServer.find("liveOrders", "liveId", "3").getString("status"));
        // A freshly built notice page still shows the pay button, since the order stayed at status
        // 0.
        assertEquals(View.VISIBLE, notice().findViewById(R.id.notice_text_pay).getVisibility());
    }
}
