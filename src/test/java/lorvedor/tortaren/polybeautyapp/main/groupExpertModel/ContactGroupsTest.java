/*
 * Robolectric checks of an expert's consultations and contact groups, with uid 301 logged in by
 * stored token and logintype "expert". DATA gives 301 consults from 201 and 202, plus one group,
 * 老客户 (id 2), that holds only 202; 201 is therefore ungrouped. Helpers build a screen and wait on
 * TestBackend, lay out lists so that RecyclerView rows exist, and pop started intents off
 * Robolectric's queue. The group tests drive the popup, dialog and for-result screens in order and
 * then read BackendServer rows to prove what changed. Chat tests log in to NIMClient and send a
 * message through ImServer before building the screen.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.local.ImServer;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MessageLstActivity;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyAdviceActivity;
import lorvedor.tortaren.polybeautyapp.personalModel.activity.PersonaMessageActivity;
import server.BackendServer;

/** L6 my consultations, M1 contacts by group and chat, M2 add a group, M3 rename/delete groups, M4 move a contact. */
@RunWith(RobolectricTestRunner.class)
public class ContactGroupsTest {

    /**
     * Expert 301 has consults from 201 and 202; only 202 sits in group 2, so 201 falls outside
     * every group.
     */
    private static final String DATA = "{\"users\":[{\"uid\":\"301\",\"nickname\":\"林医生\",\"phone\":\"13900000301\","
            + "\"accid\":\"jmhc13900000301\",\"types\":\"2\"},{\"uid\":\"201\",\"nickname\":\"小雅\",\"phone\":\"13800000201\","
            + "\"accid\":\"jmhc13800000201\"},{\"uid\":\"202\",\"nickname\":\"安娜\",\"phone\":\"13800000202\",\"accid\":\"jmhc13800000202\"}],"
            + "\"tokens\":[{\"token\":\"t301\",\"uid\":\"301\"}],\"experts\":[{\"id\":\"1\",\"uid\":\"301\"}],"
            + "\"consults\":[{\"id\":\"1\",\"uid\":\"201\",\"expert_id\":\"301\"},{\"id\":\"2\",\"uid\":\"202\",\"expert_id\":\"301\"}],"
            + "\"contactGroups\":[{\"id\":\"2\",\"uid\":\"301\",\"group_name\":\"老客户\"}],"
            + "\"groupMembers\":[{\"group_id\":\"2\",\"uid\":\"301\",\"memberUid\":\"202\"}],\"follows\":[],\"profiles\":[]}";

    @Before
    public void backend() {
        // @Before runs before each test, so every test starts from this same DATA and stored
        // expert session; no uid is stored, only token and logintype.
        TestBackend.start(DATA);
        PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.putString("token", "t301");
        prefs.putString("logintype", "expert");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Screens load from the backend, so each is settled before a test reads it.
        TestBackend.settle();
        return activity;
    }

    private static ContactPersonlstActivity contacts() {
        return start(ContactPersonlstActivity.class, new Intent());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays a list out on a 720x2000 screen, so that its rows exist. */
    private static void layout(View list) {
        // RecyclerView binds no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null and the tests throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
    }

    /** The contact of the P2P session the activity opened last. */
    private static String lastChat(Activity activity) {
        // Takes the next started intent off the queue, so a call consumes it; it must come right
        // after the click that opened the chat.
        return shadowOf(activity).getNextStartedActivity().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT);
    }

    /** Taps an entry of the contact list's edit popup and starts the screen it opens. */
    private static <T extends Activity> T fromPopup(ContactPersonlstActivity activity, int entry, Class<T> type) {
        // This click opens the edit popup, and the latest popup window Robolectric records is the
        // one this click showed.
        activity.findViewById(R.id.activity_contactperson_rightPersonLayout).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        // The entry uses startActivityForResult, so its intent is read from the for-result queue
        // and used to build the target screen.
        return start(type, shadowOf(activity).getNextStartedActivityForResult().intent);
    }

    @Test
    public void L6_myConsultationsOpenTheChatAndTheUsersProfile() {
        // The NIM login must come first: the message below is sent to this account, and the
        // session list is built from it.
        NIMClient.getService(AuthService.class).login(new LoginInfo("jmhc13900000301", "yx301"));
        // The message is sent before MessageLstActivity is built, so the session list already
        // holds it when the screen first loads.
        ImServer.sendP2P("jmhc13800000201", "jmhc13900000301", "医生您好");
        MessageLstActivity messages = start(MessageLstActivity.class, new Intent());
        // The first fragment in the manager is taken as the consultation list.
        View consultations = messages.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView sessions = (RecyclerView) consultations.findViewById(R.id.all_base_recycleview);
        layout(sessions);
        // The session with 201 is read at adapter position 1, not 0.
        View session = sessions.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("医生您好", text(session, R.id.recycleview_sessionlst_msgcontentTxt));
        session.performClick();

        P2PMessageActivity chat = start(P2PMessageActivity.class, shadowOf(messages).getNextStartedActivity());
        // Tapping the avatar must open the profile of the chat partner, 201's accid.
        chat.findViewById(android.R.id.icon).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonaMessageActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("jmhc13800000201", profile.getStringExtra("accid"));
    }

    @Test
    public void onlyAnExpertsConsultationsLeadToTheContacts() {
        MyAdviceActivity advice = start(MyAdviceActivity.class, new Intent());
        // isShown() is true only if the view and every ancestor are visible and attached to a
        // window.
        assertTrue(advice.findViewById(R.id.activity_myadvice_rightPersonLayout).isShown());
        advice.findViewById(R.id.activity_myadvice_rightPersonLayout).performClick();
        assertEquals(ContactPersonlstActivity.class.getName(), shadowOf(advice).getNextStartedActivity().getComponent().getClassName());

        // Written after the first screen, so only the second screen reads "ordinary".
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("logintype", "ordinary");
        advice = start(MyAdviceActivity.class, new Intent());
        assertEquals(View.GONE, advice.findViewById(R.id.activity_myadvice_rightPersonLayout).getVisibility());
    }

    @Test
    public void M1_viewContactsByGroupAndChat() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.activity_main_consultpage).performClick();
        TestBackend.settle();
        // The consult tab's fragment is found by its tag "consultpage".
        main.getSupportFragmentManager().findFragmentByTag("consultpage").getView()
                .findViewById(R.id.fragment_consult_rightPersonLayout).performClick();
        ContactPersonlstActivity activity = start(ContactPersonlstActivity.class, shadowOf(main).getNextStartedActivity());

        // DATA holds one group for 301, so the count reads "1".
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.activity_contactperson_groupNumTxt));
        RecyclerView defaults = (RecyclerView) activity.findViewById(R.id.activity_contactperson_defaultRecycleView);
        layout(defaults);
        // 201 is in no group, so 小雅 is the first row of the default list.
        View xiaoya = defaults.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小雅", text(xiaoya, R.id.recycleviiew_groupuser_nicknameTxt));
        xiaoya.performClick();
        // The expected accid is read back from the server's row for 201 rather than written out.
        assertEquals(BackendServer.find("users", "uid", "201").getString("accid"), lastChat(activity));

        ExpandableListView groups = (ExpandableListView) activity.findViewById(R.id.activity_contactperson_mPinnedheadExplistview);
        // The adapter's views are built directly, without laying out the list, and this throwaway
        // parent is passed in for inflating them.
        ViewGroup parent = new FrameLayout(activity);
        assertEquals("老客户", text(groups.getExpandableListAdapter().getGroupView(0, true, null, parent),
                R.id.recycleview_contactgroup_groupNameTxt));
        // Group 0, child 0 is 安娜 (202), the only member of 老客户.
        View anna = groups.getExpandableListAdapter().getChildView(0, 0, true, null, parent);
        anna.performClick();
        assertEquals("jmhc13800000202", lastChat(activity));
    }

    @Test
    public void M2_addAContactGroup() {
        ContactPersonlstActivity list = contacts();
        AddGroupActivity add = fromPopup(list, R.id.dialog_editegroup_addgroupLin, AddGroupActivity.class);
        // Submitting an empty name must only toast; no request goes out.
        add.findViewById(R.id.activity_addgroup_submitTxtView).performClick();
        assertEquals("请输入群组名称", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.activity_addgroup_groupNameEditTxt)).setText("新客户");
        add.findViewById(R.id.activity_addgroup_submitTxtView).performClick();
        TestBackend.settle();
        assertEquals("添加群组成功", ShadowToast.getTextOfLatestToast());
        // The new group must be stored under the logged-in expert, 301.
        assertEquals("301", BackendServer.find("contactGroups", "group_name", "新客户").getString("uid"));
        // RESULT_OK lets the contact list that asked for this screen know a group was added.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void M3_renameAndDeleteAGroup() {
        EditGroupActivity edit = fromPopup(contacts(), R.id.dialog_editegroup_editorgroupLin, EditGroupActivity.class);
        ListView rows = (ListView) edit.findViewById(R.id.activity_editgroup_dragListView);
        // The row is built from the adapter instead of by laying out the list; position 0 is the
        // only group, 老客户.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("老客户", text(row, R.id.listview_managegroup_groupNameTxt));

        // Tapping the name opens the rename dialog, read back as the latest dialog.
        row.findViewById(R.id.listview_managegroup_groupNameTxt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With text null, find returns the first EditText in the dialog.
        EditText name = (EditText) find(dialog.getWindow().getDecorView(), EditText.class, null);
        name.setText("VIP客户");
        find(dialog.getWindow().getDecorView(), TextView.class, "确定").performClick();
        TestBackend.settle();
        assertEquals("VIP客户", BackendServer.find("contactGroups", "id", "2").getString("group_name"));
        // The row is built again from the adapter, because the old row view still holds the old
        // name.
        assertEquals("VIP客户", text(rows.getAdapter().getView(0, null, rows), R.id.listview_managegroup_groupNameTxt));

        // A fresh row view is used for delete too, so its listener is bound to the renamed group.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.listview_managegroup_deleteTxt).performClick();
        TestBackend.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.find("contactGroups", "id", "2"));
        // Deleting group 2 must also drop its member row for 202.
        assertNull(BackendServer.find("groupMembers", "memberUid", "202"));
        // After deleting the last group, the edit screen must close.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void M4_moveAContactToAnotherGroup() {
        // The log in and the message from 202 come before the list is built, so the chat with 安娜
        // exists.
        NIMClient.getService(AuthService.class).login(new LoginInfo("jmhc13900000301", "yx301"));
        ImServer.sendP2P("jmhc13800000202", "jmhc13900000301", "在吗");
        ContactPersonlstActivity list = contacts();
        ExpandableListView members = (ExpandableListView) list.findViewById(R.id.activity_contactperson_mPinnedheadExplistview);
        // Group 0, child 0 is 安娜 (202), whose profile this path reaches through the chat avatar.
        members.getExpandableListAdapter().getChildView(0, 0, true, null, new FrameLayout(list)).performClick();
        P2PMessageActivity chat = start(P2PMessageActivity.class, shadowOf(list).getNextStartedActivity());
        chat.findViewById(android.R.id.icon).performClick();
        PersonaMessageActivity profile = start(PersonaMessageActivity.class, shadowOf(chat).getNextStartedActivity());
        assertTrue(profile.findViewById(R.id.activity_personalmessage_addGroupTxt).isShown());
        profile.findViewById(R.id.activity_personalmessage_addGroupTxt).performClick();
        // The add-to-group button starts the picker for result; pick is kept to feed the answer
        // back later.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        SelectGrouplstActivity select = start(SelectGrouplstActivity.class, pick);
        RecyclerView groups = (RecyclerView) select.findViewById(R.id.activity_selectgroup_groupRecycleView);
        layout(groups);
        View defaults = null;
        // The loop does not break, so the last row named 默认分组 wins; with no such row, defaults
        // stays null and the click below throws.
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            View row = groups.findViewHolderForAdapterPosition(i).itemView;
            if ("默认分组".equals(text(row, R.id.recycleview_selectgroup_groupNameTxt))) {
                defaults = row;
            }
        }
        defaults.performClick();
        // Picking a group must finish the picker at once.
        assertTrue(select.isFinishing());
        // The picker's code and intent are handed back under the original request intent, and the
        // profile then sends the move.
        shadowOf(profile).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        TestBackend.settle();

        assertEquals("移动成功", ShadowToast.getTextOfLatestToast());
        // Moving 202 to the default group must leave no groupMembers row for 202; before the move,
        // the row for group 2 held it.
        assertNull(BackendServer.find("groupMembers", "memberUid", "202"));
    }

    /** The first view of the type (and with the text, when given) under root. */
    private static View find(View root, Class<?> type, String text) {
        // Checks root before its children, so the match is the first in depth-first order. With a
        // text given, the type must be a TextView or the cast throws.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view under root matches.
        return null;
    }
}
