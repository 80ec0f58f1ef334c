/*
 * Drives the staff contest screens against the backend: browsing and search, paging, a
 * contestant's page and voting, sharing for points, ranking, rules and sign-up. DATA holds one
 * user with token t1 and 0 points, one contest, two staff numbered 001 and 002, and one vote by
 * uid 9 for staff 1. @Before loads it with the END placeholder set to a far-future end date, and
 * some tests reload it with other data. Screens are built with start (setup, then settle) and rows
 * are read through row, which forces a layout. Assertions check texts, toasts, started intents and
 * the live store.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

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
import lorvedor.tortaren.polybeautyapp.homeModel.Screen;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;
import server.BackendServer;

/** K1-K6: the staff contest, a contestant and voting, canvassing by share, ranking, rules, sign-up page. */
@RunWith(RobolectricTestRunner.class)
public class StaffContestTest {

    /**
     * END is replaced before loading, so each test picks whether the contest is still running. The
     * single existing vote is why staff 001 leads the vote ranking and why vote counts start at 1.
     */
    private static final String DATA = "{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\",\"integral\":\"0\"}],"
            + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],\"staffActivities\":[{\"a_id\":\"1\",\"activity_name\":\"最美服务之星\","
            + "\"rule\":\"每人一票\",\"start_time\":\"2024-06-01\",\"end_time\":\"END\",\"look_num\":\"0\"}],"
            + "\"staffs\":[{\"staffid\":\"1\",\"a_id\":\"1\",\"number\":\"001\",\"nickname\":\"王晓丽\",\"shop_name\":\"朝阳店\",\"imgs\":[]},"
            + "{\"staffid\":\"2\",\"a_id\":\"1\",\"number\":\"002\",\"nickname\":\"陈静\",\"shop_name\":\"海淀店\",\"imgs\":[]}],"
            + "\"staffVotes\":[{\"a_id\":\"1\",\"staffid\":\"1\",\"uid\":\"9\"}],\"integralRecords\":[]}";

    @Before
    public void backend() {
        // A far-future end date keeps the contest open, so votes and shares are accepted.
        TestBackend.start(DATA.replace("END", "2099-12-31"));
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    /**
     * A RecyclerView that was never measured and laid out binds no rows, and
     * findViewHolderForAdapterPosition then returns null. A 720 x 4000 box binds enough rows for
     * the positions these tests read.
     */
    private static View row(Activity activity, int listId, int n) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static StaffMainActivity contest() {
        return start(StaffMainActivity.class, new Intent());
    }

    /**
     * staffnum selects the contestant by number (not staffid); staffactivityID names the contest.
     */
    private static EmployeeDetailsActivity contestant(String number) {
        Intent intent = new Intent();
        intent.putExtra("staffnum", number);
        intent.putExtra("staffactivityID", "1");
        return start(EmployeeDetailsActivity.class, intent);
    }

    @Test
    public void K1_browseTheStaffContest() {
        StaffMainActivity activity = contest();
        assertEquals("最美服务之星", text(activity.getWindow().getDecorView(), R.id.activity_staffmain_reallyTitleTxt));
        // In the default order 002 is first; after switching to the vote ranking, 001, which holds
        // the one vote, is first.
        assertEquals("002号", text(row(activity, R.id.activity_staffmain_staffRecycleView, 0), R.id.recycleview_staffstyle_staffNumTxt));

        activity.findViewById(R.id.activity_staffmain_voterankeRdbtn).performClick();
        TestBackend.settle();
        assertEquals("001号", text(row(activity, R.id.activity_staffmain_staffRecycleView, 0), R.id.recycleview_staffstyle_staffNumTxt));

        ((EditText) activity.findViewById(R.id.activity_staffmain_searchpersonEdtxt)).setText("陈静");
        // The search runs on click of the search row, not on typing, hence the click and settle
        // after setText.
        activity.findViewById(R.id.activity_staffmain_searchpersonLin).performClick();
        TestBackend.settle();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.activity_staffmain_staffRecycleView)).getAdapter().getItemCount());
        row(activity, R.id.activity_staffmain_staffRecycleView, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmployeeDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The search hit's row opens the details screen with its number and the contest id as
        // extras.
        assertEquals("002", next.getStringExtra("staffnum"));
        assertEquals("1", next.getStringExtra("staffactivityID"));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() {
        // Builds 25 staff rows whose id and number are both 1..25, enough for more than one page.
        StringBuilder staffs = new StringBuilder();
        for (int id = 1; id <= 25; id++) {
            staffs.append(id == 1 ? "" : ",").append("{\"staffid\":\"").append(id).append("\",\"a_id\":\"1\",\"number\":\"")
                    .append(id).append("\",\"nickname\":\"店员").append(id).append("\",\"shop_name\":\"朝阳店\",\"imgs\":[]}");
        }
        // The lazy regex runs from "staffs":[ to the first ]} (staff 1's empty imgs and closing
        // brace). It then matches ,{ and runs on to ]}], so it swaps out exactly the two-staff
        // array for the 25 rows.
        TestBackend.start(DATA.replace("END", "2099-12-31").replaceFirst("\"staffs\":\\[.*?\\]},\\{.*?\\]}\\]", "\"staffs\":[" + staffs + "]"));
        StaffMainActivity activity = contest();
        Object rows = TestBackend.store().get("staffs");
        // Replacing the table with a string makes the next page request fail on the server. The
        // real rows are kept in rows and put back before the second click.
        TestBackend.store().put("staffs", "broken");
        activity.findViewById(R.id.activity_staffmain_moreLoadTxt).performClick();
        TestBackend.settle();
        TestBackend.store().put("staffs", rows);
        activity.findViewById(R.id.activity_staffmain_moreLoadTxt).performClick();
        TestBackend.settle();

        // 20 rows is what the test expects when the failed page is asked for again on the second
        // click rather than skipped.
        assertEquals(20, ((RecyclerView) activity.findViewById(R.id.activity_staffmain_staffRecycleView)).getAdapter().getItemCount());
    }

    @Test
    public void K2_viewAStaffMemberAndVoteOnce() {
        EmployeeDetailsActivity activity = contestant("002");
        assertEquals("陈静", text(activity.getWindow().getDecorView(), R.id.activity_employeedetails_personNameTxt));
        assertEquals("2", text(activity.getWindow().getDecorView(), R.id.activity_staffmain_visitsNumTxt));

        // Voting opens a dialog and stores a vote by uid 1 for staffid 2.
        activity.findViewById(R.id.activity_employeedetails_voteforTaLin).performClick();
        TestBackend.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2", BackendServer.find("staffVotes", "uid", "1").getString("staffid"));

        ShadowDialog.getLatestDialog().dismiss();
        // A second vote by the same user is refused, so the table still holds two votes: uid 9's
        // and uid 1's.
        activity.findViewById(R.id.activity_employeedetails_voteforTaLin).performClick();
        TestBackend.settle();
        assertEquals("您已经投过票了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, TestBackend.store().getJSONArray("staffVotes").size());
    }

    @Test
    public void votingAfterTheContestEndedIsRefused() {
        // Reloading with an end date already past makes the vote click get the contest-ended
        // toast, and the store keeps only the seeded vote.
        TestBackend.start(DATA.replace("END", "2024-06-30"));
        EmployeeDetailsActivity activity = contestant("002");
        activity.findViewById(R.id.activity_employeedetails_voteforTaLin).performClick();
        TestBackend.settle();
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestBackend.store().getJSONArray("staffVotes").size());
    }

    @Test
    public void K3_canvassVotesBySharing() {
        EmployeeDetailsActivity activity = contestant("001");
        activity.findViewById(R.id.activity_employeedetails_helppullticketTxt).performClick();
        // Picking the WeChat option in the share dialog adds one points record and raises the
        // user's points from 0 to 10.
        Screen.tap(ShadowDialog.getLatestDialog(), "微信");
        TestBackend.settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestBackend.store().getJSONArray("integralRecords").size());
        assertEquals("10", BackendServer.find("users", "uid", "1").getString("integral"));

        // Voting opens the vote dialog, whose WeChat share button is a second share on the same
        // day. It is refused, and the points records stay at one.
        activity.findViewById(R.id.activity_employeedetails_voteforTaLin).performClick();
        TestBackend.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_votestate_weixinFramLayout).performClick();
        TestBackend.settle();
        assertEquals("今天已获得过分享积分", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestBackend.store().getJSONArray("integralRecords").size());
    }

    @Test
    public void K4_viewTheVoteRanking() {
        StaffMainActivity main = contest();
        main.findViewById(R.id.activity_staffmain_rankingLin).performClick();
        // The ranking is built from the intent the main screen recorded. Its first row shows staff
        // 001 with the name and shop formatted as name(shop).
        EmployeeRankeActivity ranking = start(EmployeeRankeActivity.class, shadowOf(main).getNextStartedActivity());
        View first = row(ranking, R.id.activity_staffmain_staffRecycleView, 0);
        assertEquals("001号", text(first, R.id.recycleview_empolyeerank_rankNumberTxt));
        assertEquals("王晓丽(朝阳店)", text(first, R.id.recycleview_empolyeerank_staffStoreTxt));
    }

    @Test
    public void aLoginFromTheRankingLoadsItWithTheNewToken() {
        StaffMainActivity main = contest();
        main.findViewById(R.id.activity_staffmain_rankingLin).performClick();
        Intent toRanking = shadowOf(main).getNextStartedActivity();
        // The token is made invalid after the click but before the ranking is built, so its first
        // load is refused and the login screen is started.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "expired");
        EmployeeRankeActivity ranking = start(EmployeeRankeActivity.class, toRanking);
        Intent login = shadowOf(ranking).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The valid token is stored again and RESULT_OK is delivered as if the login had finished.
        // The ranking then reloads with t1, starts no further login and shows its rows.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        shadowOf(ranking).receiveResult(login, Activity.RESULT_OK, new Intent());
        TestBackend.settle();
        assertNull(shadowOf(ranking).getNextStartedActivity());
        assertEquals("王晓丽(朝阳店)", text(row(ranking, R.id.activity_staffmain_staffRecycleView, 0), R.id.recycleview_empolyeerank_staffStoreTxt));
    }

    @Test
    public void K5_readTheContestRules() {
        StaffMainActivity main = contest();
        main.findViewById(R.id.activity_staffmain_ruleLin).performClick();
        RulesStaffActivity rules = start(RulesStaffActivity.class, shadowOf(main).getNextStartedActivity());
        WebView page = (WebView) rules.findViewById(R.id.activity_rulesStaff_mWebView);
        // The rules page URL is the server host plus /api/staffRule/ plus the contest id.
        assertEquals(BackendServer.host() + "/api/staffRule/1", shadowOf(page).getLastLoadedUrl());
        assertEquals("距离活动结束还有", text(rules.getWindow().getDecorView(), R.id.activity_staffmain_activityStateTxt));
    }

    @Test
    public void K6_openTheSignUpPage() {
        StaffMainActivity main = contest();
        main.findViewById(R.id.activity_staffmain_signupLin).performClick();
        CampaignSignupActivity signup = start(CampaignSignupActivity.class, shadowOf(main).getNextStartedActivity());
        // The left header button finishes the sign-up screen.
        signup.findViewById(R.id.activity_campaignsignup_leftRelayout).performClick();
        TestBackend.settle();
        assertTrue(signup.isFinishing());
    }

    @Test
    public void anExpiredTokenAsksForLogin() {
        // An invalid token before the contest screen is built gives the re-login toast and starts
        // the login screen.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "expired");
        StaffMainActivity activity = contest();
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
