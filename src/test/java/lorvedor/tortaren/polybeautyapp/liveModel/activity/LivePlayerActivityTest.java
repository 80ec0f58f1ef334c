/*
 * Robolectric tests of watching a live as viewer 1. Each test seeds the in-process backend from
 * DATA, logs in through preferences and the IM client, and builds LivePlayerActivity from the
 * intent the home feed would send. It then taps views and checks screen text, toasts, started
 * activities and backend tables. After any tap that starts network or IM work, TestBackend.settle
 * runs before the assertions. DATA, loginViewer, watchIntent, watch and settlePayment are also
 * used by the other live tests, so changing them changes those tests too.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.liveModel.adapters.TCUserAvatarListAdapter;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.TCChatEntity;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.TCSimpleUserInfo;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;
import server.BackendServer;

/** N1 watch a live and chat, N2 send a gift, N3 buy live coins, N4 follow the anchor / viewer card, N7 paid live with trial. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerActivityTest {

    /** Viewer 1 (15 coins), anchor 201 on live 1 (free) or 2 (paid, 120 s trial), viewer 203. */
    public static final String DATA = "\"users\":[{\"uid\":\"1\",\"accid\":\"pb1\",\"nickname\":\"丽丽\"},"
            + "{\"uid\":\"201\",\"accid\":\"pb201\",\"nickname\":\"小雅老师\"},{\"uid\":\"203\",\"accid\":\"pb203\",\"nickname\":\"阿杰\"}],"
            + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],\"lives\":["
            + "{\"id\":\"1\",\"uid\":\"201\",\"roomCode\":\"20001\",\"liveTheme\":\"补水\",\"status\":\"1\",\"disable_time\":\"600\"},"
            + "{\"id\":\"2\",\"uid\":\"201\",\"roomCode\":\"20002\",\"liveTheme\":\"精华\",\"status\":\"1\",\"charge\":true,\"price\":\"9.90\","
            + "\"testLook\":true,\"longTime\":\"120\"}],"
            + "\"gifts\":[{\"id\":\"1\",\"name\":\"鲜花\",\"img\":\"\",\"zbb\":\"10\",\"type\":\"1\"}],"
            + "\"liveCoins\":[{\"uid\":\"1\",\"total\":\"15\"}],\"zbbTypes\":[{\"id\":\"1\",\"zbb\":\"60\",\"money\":\"6.00\"}]";

    @Before
    public void login() {
        // DATA has no outer braces, so it is wrapped here into the seed object; NoticeActivityTest
        // splices extra rows into it the same way.
        TestBackend.start("{" + DATA + "}");
        loginViewer();
    }

    /**
     * Puts viewer 1's token, uid, accid and nickname where the app reads them, then logs pb1 into
     * the IM client so chat-room calls work. The token t1 must match a row of the tokens table;
     * tests that clear that table get the login redirect.
     */
    public static void loginViewer() {
        PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.putString("token", "t1");
        prefs.putString("uid", "1");
        prefs.putString("accid", "pb1");
        prefs.putString("nickname", "丽丽");
        NIMClient.getService(AuthService.class).login(new LoginInfo("pb1", "yx1"));
    }

    /** The intent the home feed starts a live with. */
    public static Intent watchIntent(String liveId) {
        Bundle bundle = new Bundle();
        // The room id is "2000" plus the live id, so live 1 gives 20001 and live 2 gives 20002,
        // matching the roomCode values in DATA.
        bundle.putString("roomIdStr", "2000" + liveId);
        bundle.putString("rtmpStr", "rtmp://127.0.0.1/live/pb201");
        bundle.putString("myLiveTheme", "补水");
        bundle.putString("streamName", "pb201");
        bundle.putString("liveId", liveId);
        bundle.putString("liveState", "1");
        return new Intent().putExtra("bundle", bundle);
    }

    public static LivePlayerActivity watch(Intent intent) {
        // setup drives the activity through create, start and resume; settle then lets the loads
        // begun there reply before the caller asserts.
        LivePlayerActivity activity = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    /** All texts shown under a view, one per line. */
    public static String texts(View view) {
        // A TextView, or any subclass such as EditText or Button, returns its own text without
        // looking further. Other groups are walked depth-first in child order, and a plain
        // non-group view adds nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static String chat(LivePlayerActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.fragment_liveplayer_chatlistview);
        StringBuilder lines = new StringBuilder();
        // Reads the adapter rather than the list's child views, so lines that are not laid out
        // still count; each line becomes sender:content.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TCChatEntity entity = (TCChatEntity) list.getAdapter().getItem(i);
            lines.append(entity.getSenderName()).append(':').append(entity.getContext()).append('\n');
        }
        return lines.toString();
    }

    private static View popup() {
        // Robolectric keeps the latest popup window the application showed; the isShowing
        // assertion fails a test whose tap opened none.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /** Lets the Alipay stand-in's answer (given on its own thread, as the SDK does) arrive. */
    public static void settlePayment() {
        // The payment answer comes from another thread, which idling the main looper does not wait
        // for. The fixed 300 ms gives it time to post its result, and settle then runs that
        // result.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            // Re-setting the interrupt flag keeps the interruption visible to the caller instead
            // of swallowing it.
            Thread.currentThread().interrupt();
        }
        TestBackend.settle();
    }

    private static void tap(View view) {
        view.performClick();
        TestBackend.settle();
    }

    private static View openGifts(LivePlayerActivity activity) {
        tap(activity.findViewById(R.id.fragment_liveplayer_giftBtn));
        return popup();
    }

    /** Opens the gift panel and picks the first gift. */
    private static View pickGift(LivePlayerActivity activity) {
        View panel = openGifts(activity);
        // Gifts are laid out as grid pages in a view pager; child 0 is taken as the first page.
        // Its first cell is clicked through performItemClick with a freshly made view, which fires
        // the grid's item click listener.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) panel.findViewById(R.id.dialog_giftlayout_giftViewPager);
        GridView grid = (GridView) pager.getChildAt(0);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        return panel;
    }

    @Test
    public void N1_watchALiveAndChat() {
        LivePlayerActivity activity = watch(watchIntent("1"));
        // The status text is expected to show anchor 201's nickname once the live has loaded.
        assertEquals("小雅老师", ((TextView) activity.findViewById(R.id.activity_liveplayer_playStatesTxt)).getText().toString());

        tap(activity.findViewById(R.id.fragment_livecamera_inputTxt));
        // Tapping the input text opens a dialog; the message is typed there and sent with the
        // dialog's send button.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_inputtextmsg_messageEdit)).setText("老师好");
        tap(input.findViewById(R.id.dialog_inputtextmsg_sendTxt));

        // The whole chat log is the failure message, so a mismatch shows every line; only the last
        // line is checked.
        assertTrue(chat(activity), chat(activity).endsWith("丽丽:老师好\n"));
    }

    @Test
    public void N2_sendAGift() {
        LivePlayerActivity activity = watch(watchIntent("1"));
        View panel = pickGift(activity);
        tap(panel.findViewById(R.id.dialog_giftlayout_sendTxt));

        // The gift costs 10 coins and the viewer starts with 15, so the balance drops to 5, which
        // the panel then shows.
        assertEquals("5", BackendServer.find("liveCoins", "uid", "1").getString("total"));
        JSONObject gift = BackendServer.find("liveGifts", "liveId", "1");
        assertEquals("201", gift.getString("anchorUid"));
        assertEquals("5金币", ((TextView) panel.findViewById(R.id.dialog_giftlayout_doudouNumTxt)).getText().toString());
        // the sender sees the gift once: the IM does not hand it back to them
        assertTrue(texts(activity.findViewById(R.id.activity_liveplayer_giftlayout1)).contains("x1\n"));
    }

    @Test
    public void aGiftDearerThanTheBalanceOpensTheCoinShop() {
        // With a balance of 5 against the 10-coin gift, sending records no gift row and opens the
        // coin shop dialog instead.
        BackendServer.find("liveCoins", "uid", "1").put("total", "5");
        LivePlayerActivity activity = watch(watchIntent("1"));
        tap(pickGift(activity).findViewById(R.id.dialog_giftlayout_sendTxt));

        assertNull(BackendServer.find("liveGifts", "liveId", "1"));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_buylivemoney_rechargeTxt));
    }

    @Test
    public void N3_buyLiveCoins() {
        LivePlayerActivity activity = watch(watchIntent("1"));
        tap(openGifts(activity).findViewById(R.id.dialog_giftlayout_rechargeLin));
        Dialog shop = ShadowDialog.getLatestDialog();
        // The shop shows the balance of 15; pressing recharge before choosing a pay method only
        // toasts a prompt.
        assertEquals("15", ((TextView) shop.findViewById(R.id.dialog_buylivemoney_liveMoneyNumTxt)).getText().toString());
        tap(shop.findViewById(R.id.dialog_buylivemoney_rechargeTxt));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        tap(shop.findViewById(R.id.dialog_buylivemoney_selectAliLin));
        tap(shop.findViewById(R.id.dialog_buylivemoney_rechargeTxt));
        // An order for the 60-coin package is created with status 0 before paying. The payment
        // answer is a failure, so the order stays unpaid and the balance stays 15.
        settlePayment();

        JSONObject order = BackendServer.find("zbbOrders", "uid", "1");
        assertEquals("60", order.getString("zbb"));
        assertEquals("0", order.getString("status"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("15", BackendServer.find("liveCoins", "uid", "1").getString("total"));
    }

    @Test
    public void N4_followTheAnchor() {
        LivePlayerActivity activity = watch(watchIntent("1"));
        // The anchor's avatar opens the info card popup. Following from it flips the card button
        // and hides the player's own follow button.
        tap(activity.findViewById(R.id.activity_liveplayer_playerImg));
        View card = popup();
        assertEquals("小雅老师", ((TextView) card.findViewById(R.id.liveinfo_popwindow_nicknameTxt)).getText().toString());
        TextView follow = (TextView) card.findViewById(R.id.liveinfo_popwindow_popAttentionTxt);
        tap(follow);

        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消关注", follow.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_liveplayer_attentionTxt).getVisibility());
        assertEquals("201", BackendServer.find("follows", "uid", "1").getString("attentionUid"));
    }

    @Test
    public void viewerCardFollowsTheViewer() {
        // pb203 joins room 20001 as a guest before the player opens, so the audience list has two
        // entries; pb203's position is looked up rather than assumed.
        ImServer.member("20001", "pb203", MemberType.GUEST, true);
        LivePlayerActivity activity = watch(watchIntent("1"));
        RecyclerView audience = (RecyclerView) activity.findViewById(R.id.activity_liveplayer_recycleview);
        List<TCSimpleUserInfo> viewers = ((TCUserAvatarListAdapter) audience.getAdapter()).getmUserAvatarList();
        assertEquals(2, viewers.size());
        int other = "pb203".equals(viewers.get(0).userid) ? 0 : 1;
        // A RecyclerView has no view holders until it is laid out; scrolling and then forcing a
        // 1000x200 layout creates the holder so its item view can be clicked.
        audience.scrollToPosition(other);
        audience.layout(0, 0, 1000, 200);
        tap(audience.findViewHolderForAdapterPosition(other).itemView);
        View card = popup();
        assertEquals("阿杰", ((TextView) card.findViewById(R.id.dialog_popuserinfowindow_seeNicknameTxt)).getText().toString());

        TextView follow = (TextView) card.findViewById(R.id.liveinfo_popwindow_popUserTypeTxt);
        tap(follow);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", follow.getText().toString());
        assertEquals("203", BackendServer.find("follows", "uid", "1").getString("attentionUid"));
    }

    @Test
    public void N7_paidLiveWithFreeTrial() {
        // Live 2 is paid with a 120 s trial and the viewer has no order, so the player starts the
        // offer page and finishes itself.
        LivePlayerActivity activity = watch(watchIntent("2"));
        Intent lookAtIt = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookAtItActivity.class.getName(), lookAtIt.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        LookAtItActivity offer = Robolectric.buildActivity(LookAtItActivity.class, lookAtIt).setup().get();
        tap(offer.findViewById(R.id.activity_lookatit_tryTxt));
        // Choosing the trial starts the player again, with the intent the offer page started.
        LivePlayerActivity trial = watch(shadowOf(offer).getNextStartedActivity());
        assertFalse(trial.isFinishing());

        // Advancing the main looper 121 s, one past longTime 120, fires the trial timer. The
        // player then opens the notice page with liveType 1 and records 120 s watched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        TestBackend.settle();
        Intent notice = shadowOf(trial).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("1", notice.getStringExtra("liveType"));
        assertEquals("120", BackendServer.find("liveWatches", "uid", "1").getString("watchTime"));

        // the trial is used up: the next visit goes straight to the notice page
        LivePlayerActivity again = watch(watchIntent("2"));
        assertEquals("1", shadowOf(again).getNextStartedActivity().getStringExtra("liveType"));
    }

    @Test
    public void aPaidOrderOpensThePaidLive() {
        // A paid order (status 1) for viewer 1 on live 2 lets the player stay open with no
        // redirect.
        BackendServer.table("liveOrders").add(BackendServer.obj("orderId", "L1", "uid", "1", "liveId", "2", "status", "1"));
        LivePlayerActivity activity = watch(watchIntent("2"));

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEndedLiveShowsTheEndPage() {
        // Marking live 1 ended before it loads sends the viewer to the end page, carrying the
        // anchor's nickname.
        BackendServer.find("lives", "id", "1").put("status", "2");
        LivePlayerActivity activity = watch(watchIntent("1"));

        Intent ended = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePlayStopActivity.class.getName(), ended.getComponent().getClassName());
        assertEquals("小雅老师", ended.getStringExtra("nickName"));
    }

    @Test
    public void loggingInAgainKeepsOneMessagePage() {
        LivePlayerActivity activity = watch(watchIntent("1"));
        // Clearing the tokens after the player has loaded makes the follow tap come back as logged
        // out, so the player starts the login page.
        BackendServer.table("tokens").clear();
        tap(activity.findViewById(R.id.activity_liveplayer_attentionTxt));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The token is restored and login answers RESULT_OK, so the player reloads; the pager must
        // still have two pages afterwards, not more.
        BackendServer.table("tokens").add(BackendServer.obj("token", "t1", "uid", "1"));
        shadowOf(activity).receiveResult(login, android.app.Activity.RESULT_OK, new Intent());
        TestBackend.settle();

        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) activity.findViewById(R.id.activity_liveplayer_mViewpager);
        assertEquals(2, pages.getAdapter().getCount());
    }

    @Test
    public void anExpiredTokenAsksToLogInAgain() {
        // With no token row from the start, the first load already redirects to login.
        BackendServer.table("tokens").clear();
        LivePlayerActivity activity = watch(watchIntent("1"));

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
