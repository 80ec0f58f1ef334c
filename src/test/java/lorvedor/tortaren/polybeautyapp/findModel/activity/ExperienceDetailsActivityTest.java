/*
 * Drives the experience detail screen and the author's notes list against a test backend seeded
 * from DATA, with user 1 logged in through token t1. Each test opens the detail screen for day
 * entry 4 through open(), reads rows through item() and text(), acts on buttons or the comment
 * dialog, then calls TestBackend.settle() before checking toasts, views and backend rows. Writes
 * are checked in BackendServer's tables, so each check follows the settle that lets the request
 * finish.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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
import server.BackendServer;

/** I3 read an experience post and its comments (and comment), I4 an author's other notes. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceDetailsActivityTest {

    /**
     * Day entries 4 and 5 belong to notes 3 of user 202; the only comment is by user 201 on entry
     * 4; the like, follow and collection tables start empty, so user 1 has made no rows yet.
     */
    private static final String DATA = "{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"},{\"uid\":\"202\",\"nickname\":\"安娜\"},"
            + "{\"uid\":\"201\",\"nickname\":\"小雅\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
            + "\"gains\":[{\"notesId\":\"3\",\"uid\":\"202\",\"orderId\":\"4\",\"projectName\":\"光子嫩肤\",\"addTime\":\"1717650000\"}],"
            + "\"gainsDays\":[{\"notesDayId\":\"4\",\"notesId\":\"3\",\"uid\":\"202\",\"after_days\":\"1\",\"content\":\"<p>第一天</p>\","
            + "\"img_arry\":[],\"tag\":[],\"zan_num\":\"0\",\"time\":\"1717700000\"},{\"notesDayId\":\"5\",\"notesId\":\"3\",\"uid\":\"202\","
            + "\"after_days\":\"7\",\"content\":\"<p>一周了</p>\",\"img_arry\":[],\"tag\":[],\"zan_num\":\"0\",\"time\":\"1718300000\"}],"
            + "\"gainsComments\":[{\"id\":\"1\",\"notesDayId\":\"4\",\"uid\":\"201\",\"comment\":\"疼吗？\",\"zan_num\":\"0\",\"addtime\":\"1717750000\"}],"
            + "\"gainsLikes\":[],\"commentLikes\":[],\"follows\":[],\"collections\":[]}";

    @Before
    public void backend() {
        // The backend is restarted from DATA before every test, so rows written by one test, such
        // as a like or comment, never reach the next.
        TestBackend.start(DATA);
        // Storing t1 under "token" is what makes the screens act as user 1, matching the tokens
        // table.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
    }

    private static ExperienceDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExperienceDetailsActivity.class);
        // findID 4 selects the first day entry, whose comment and author the tests then expect to
        // see.
        intent.putExtra("findID", "4");
        intent.putExtra("state", "0");
        ExperienceDetailsActivity activity = Robolectric.buildActivity(ExperienceDetailsActivity.class, intent).setup().get();
        // Settling after setup lets the detail and comment requests sent at start-up come back
        // before any row is read.
        TestBackend.settle();
        return activity;
    }

    /** The item view at adapter position n of the activity's list (header rows included). */
    static View item(Activity activity, int n) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.all_base_recycleview);
        // A fixed 720 by 6000 size is large enough for the header and every comment to be laid
        // out, so findViewHolderForAdapterPosition does not return null for the rows the tests ask
        // for.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        // Returns null-free only for bound positions; asking for a row past the data throws a
        // NullPointerException here.
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void comment(ExperienceDetailsActivity activity, String words) {
        activity.findViewById(R.id.activity_experiencedetails_publishTxt).performClick();
        // The publish button opens a dialog rather than a screen, so the newest shown dialog is
        // taken from ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_finddialog_publishEdittxt)).setText(words);
        // The publish row in the dialog sends the text; the settle afterwards lets the post and
        // the refreshed list arrive.
        dialog.findViewById(R.id.dialog_finddialog_publishLin).performClick();
        TestBackend.settle();
    }

    @Test
    public void I3_readAPostAndItsCommentsAndComment() {
        ExperienceDetailsActivity activity = open();
        // Position 1 is the header of the post, showing the author of notes 3, user 202; position
        // 2 is the first comment, by user 201.
        assertEquals("安娜", text(item(activity, 1), R.id.recycleview_experiencehead_userNicknameTxt));
        assertEquals("疼吗？", text(item(activity, 2), R.id.recycleview_experiencelst_contentTxt));

        // The comment is sent by user 1, the only user logged in, which is why the backend check
        // looks it up by uid 1.
        comment(activity, "效果真好");
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        assertEquals("效果真好", BackendServer.find("gainsComments", "uid", "1").getString("comment"));
        // After the reload the new comment holds position 2, so it is listed ahead of the existing
        // one.
        assertEquals("效果真好", text(item(activity, 2), R.id.recycleview_experiencelst_contentTxt));
    }

    @Test
    public void theHeaderShowsTheOverallScore() {
        // The score fields are added to the stored notes row before open(), so the header request
        // already sees them.
        JSONObject gains = BackendServer.find("gains", "notesId", "3");
        gains.put("minute1", "4.0");
        gains.put("minute2", "5.0");
        gains.put("minute3", "5.0");
        gains.put("minute4", "4.0");
        ExperienceDetailsActivity activity = open();
        // The four scores 4, 5, 5 and 4 add up to 18, and 18 / 4 = 4.5, the figure the header must
        // show.
        assertEquals("4.5", text(item(activity, 1), R.id.recycleview_experiencehead_scoreTxt));
    }

    @Test
    public void anEmptyCommentIsRefused() {
        ExperienceDetailsActivity activity = open();
        // Whitespace only counts as empty: the refusal toast must appear and no comment row for
        // user 1 may exist.
        comment(activity, "  ");
        assertEquals("不允许为空", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.find("gainsComments", "uid", "1"));
    }

    @Test
    public void likingThePostAndTakingTheLikeBack() {
        ExperienceDetailsActivity activity = open();
        activity.findViewById(R.id.activity_experiencedetails_addGoodLin).performClick();
        TestBackend.settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The like count starts at zan_num 0, so one like shows 1 in the count text of the
        // screen's own decor view.
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.activity_experiencedetails_addGoodTxt));
        assertNotNull(BackendServer.find("gainsLikes", "uid", "1"));

        // A second tap on the same button takes the like back, and the gainsLikes row for user 1
        // must be gone.
        activity.findViewById(R.id.activity_experiencedetails_addGoodLin).performClick();
        TestBackend.settle();
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.find("gainsLikes", "uid", "1"));
    }

    @Test
    public void collectingThePost() {
        ExperienceDetailsActivity activity = open();
        // The right button of the title bar is the collect action here.
        activity.findViewById(R.id.base_backleftnoright_Right).performClick();
        TestBackend.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The collection row is keyed by the day entry id 4 passed as findID and stores type 2.
        assertEquals("2", BackendServer.find("collections", "id", "4").getString("type"));
    }

    @Test
    public void I4_browseAnAuthorsOtherNotes() {
        ExperienceDetailsActivity details = open();
        // The header's experience row leads to the list of the author's notes, passing the notes
        // id 3 rather than the day id 4.
        item(details, 1).findViewById(R.id.recycleview_experiencehead_experienceLin).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(ExperienceLlistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("findID"));

        ExperienceLlistActivity notes = Robolectric.buildActivity(ExperienceLlistActivity.class, next).setup().get();
        TestBackend.settle();
        assertEquals("安娜", text(item(notes, 1), R.id.recycleview_aftertreamenthead_userNicknameTxt));
        // The list has three rows that are not day entries, so the two entries of notes 3 leave an
        // item count of 5.
        assertEquals(2, ((RecyclerView) notes.findViewById(R.id.all_base_recycleview)).getAdapter().getItemCount() - 3);
        // Position 3 opens day entry 5, which pins the order of the two entries as well as their
        // count.
        item(notes, 3).performClick();
        assertEquals("5", shadowOf(notes).getNextStartedActivity().getStringExtra("findID"));
    }
}
