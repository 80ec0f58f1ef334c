/*
 * Robolectric tests of moderating from the player's chat list. Viewer pb203 is put in room 20001
 * and sends a message through ImServer. Tapping that message's content is expected to open a
 * moderation card only when pb1 is an admin of the room. Each action passes through a confirmation
 * dialog before the IM server's state is checked.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.LivePlayerActivity;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.LivePlayerActivityTest;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.TCChatEntity;

/** N5 moderate a live room as a room admin: mute or kick a viewer from their chat line. */
@RunWith(RobolectricTestRunner.class)
public class LiveMessageFragmentTest {

    @Before
    public void room() {
        TestBackend.start("{" + LivePlayerActivityTest.DATA + "}");
        LivePlayerActivityTest.loginViewer();
        // viewer pb203 is in room 20001, where the IM server made pb1 an admin
        ImServer.member("20001", "pb203", MemberType.GUEST, true);
    }

    /** The viewer pb203 writes in the room; the user taps their line. */
    private static Dialog tapViewerLine() {
        // The message is sent after the player has joined, so it arrives through the live chat and
        // must be the adapter's last line.
        LivePlayerActivity activity = LivePlayerActivityTest.watch(LivePlayerActivityTest.watchIntent("1"));
        ImServer.send("20001", "pb203", "加微信买货");
        TestBackend.settle();
        ListView chat = (ListView) activity.findViewById(R.id.fragment_liveplayer_chatlistview);
        ListAdapter lines = chat.getAdapter();
        int line = lines.getCount() - 1;
        assertEquals("加微信买货", ((TCChatEntity) lines.getItem(line)).getContext());
        // Remembering the latest dialog before the tap lets the helper tell a new dialog from an
        // older one, and return null when the tap opened none.
        Dialog before = ShadowDialog.getLatestDialog();
        // Builds that line's row view from the adapter and clicks its content text.
        lines.getView(line, null, chat).findViewById(R.id.listview_msglayout_sendcontext).performClick();
        TestBackend.settle();
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest == before ? null : latest;
    }

    /**
     * Clicks an action on the card, checks the confirmation title, then presses the cancleLin
     * button; in N5 that button carries out the action, as the success toast after each call
     * shows.
     */
    private static void confirm(Dialog card, int action, String question) {
        card.findViewById(action).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) confirm.findViewById(R.id.hintlayout_setpassword_titleTxt)).getText().toString());
        confirm.findViewById(R.id.hintlayout_setpassword_cancleLin).performClick();
        TestBackend.settle();
    }

    @Test
    public void N5_muteAndKickAViewerAsRoomAdmin() {
        // pb1 is made an admin of room 20001 before the player opens, so the tap on pb203's line
        // opens the admin card.
        ImServer.member("20001", "pb1", MemberType.ADMIN, false);
        Dialog card = tapViewerLine();
        assertEquals("阿杰", ((TextView) card.findViewById(R.id.live_admin_nicknameTxt)).getText().toString());

        confirm(card, R.id.live_admin_popAttentionTxt, "确认要禁言吗");
        assertEquals("禁言成功", ShadowToast.getTextOfLatestToast());
        // Muting is expected to show in the IM server's state for pb203.
        assertTrue(ImServer.muted("20001", "pb203"));

        confirm(card, R.id.live_admin_kickedOut, "确认要踢出吗");
        assertEquals("踢出成功", ShadowToast.getTextOfLatestToast());
        // Kicking is expected to take pb203 out of the room's online members.
        assertFalse(ImServer.online("20001", "pb203"));
    }

    @Test
    public void aGuestCannotModerate() {
        // As a guest, pb1's tap opens no card, and pb203 stays online.
        assertNull(tapViewerLine());
        assertTrue(ImServer.online("20001", "pb203"));
    }
}
