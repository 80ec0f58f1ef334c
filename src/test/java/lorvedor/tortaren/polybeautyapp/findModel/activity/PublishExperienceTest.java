/*
 * Walks the three-screen publishing flow for an experience post and the empty case of its first
 * screen, with user 1 logged in against a seeded test backend. start() builds each screen from the
 * intent the previous one started, so each step's extras come from the screen before it rather
 * than from the test. Photos go through pick(), which runs the picker activity the screen asked
 * for, returns its result and waits for the upload before settling. Backend rows written by each
 * step are then read from BackendServer to check what was sent.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.sendtion.xrichtext.RichTextEditor;
import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import server.BackendServer;

/** I5 publish an experience post in three steps, with photos from the picker. */
@RunWith(RobolectricTestRunner.class)
public class PublishExperienceTest {

    /**
     * User 1 has one finished project, id 3 with classId 1, and the gains and gainsDays tables
     * start empty, so any row found there was written by the flow under test.
     */
    private static final String DATA = "{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],"
            + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],\"findTypes\":[{\"id\":\"1\",\"square_name\":\"面部护理\"}],"
            + "\"doneProjects\":[{\"id\":\"3\",\"uid\":\"1\",\"probject_name\":\"小气泡清洁\",\"addtime\":\"1717600000\","
            + "\"shopName\":\"朝阳店\",\"staff01\":\"王医生\",\"tag\":[\"清洁\"],\"classId\":\"1\"}],"
            + "\"gains\":[],\"gainsDays\":[],\"collections\":[]}";

    @Before
    public void backend() {
        TestBackend.start(DATA);
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        // The path is made absolute against the working directory, so tests must run from the
        // directory holding stubs.
        System.setProperty("polybeauty.pick", new File("stubs/server/files/guide1.png").getAbsolutePath());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume; the settle lets requests sent at start-up return
        // before the test looks at the screen.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    /** Runs the picker the activity just opened and hands its answer back; waits for the upload. */
    private static void pick(Activity activity) throws InterruptedException {
        // Throws NullPointerException if the screen started no activity for a result before pick()
        // was called.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is built from the very intent the screen sent, so it sees the same extras the
        // app passed.
        Activity picker = Robolectric.buildActivity(ImageSelectorActivity.class, request.intent).setup().get();
        // The picker's result code and data are handed back as if the picker had finished, which
        // triggers the screen's upload.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Waits while the main looper has nothing queued, up to 100 rounds of 20 ms, that is 2
        // seconds, so the background upload has posted its answer before settle runs.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        TestBackend.settle();
    }

    @Test
    public void I5_publishAPostInThreeSteps() throws InterruptedException {
        SelectProjectPublishActivity projects = start(SelectProjectPublishActivity.class, new Intent());
        // Row 1 is the only finished project, id 3, and its id is passed on as projectID.
        ExperienceDetailsActivityTest.item(projects, 1).performClick();
        Intent step2 = shadowOf(projects).getNextStartedActivity();
        assertEquals("3", step2.getStringExtra("projectID"));

        FirstStepPublishActivity first = start(FirstStepPublishActivity.class, step2);
        // Next is tapped before any photo to check that the first step refuses to move on without
        // the first image.
        first.findViewById(R.id.activity_firststeppublish_nextRelayout).performClick();
        assertEquals("请上传第一张图片", ShadowToast.getTextOfLatestToast());
        // Each of the three slots is tapped and filled in turn, each waiting for its own upload
        // before the next.
        for (int slot : new int[] {R.id.activity_firststeppublish_firstImg, R.id.activity_firststeppublish_secondImg,
                R.id.activity_firststeppublish_thirdImg}) {
            first.findViewById(slot).performClick();
            pick(first);
        }
        first.findViewById(R.id.activity_firststeppublish_nextRelayout).performClick();
        TestBackend.settle();
        // The step writes a gains row whose orderId is the chosen project id 3.
        JSONObject gains = BackendServer.find("gains", "orderId", "3");
        // The third photo's stored value must be a URL on the local test server, which shows the
        // upload finished before the save.
        assertTrue(gains.getString("pic03").startsWith("http://127.0.0.1"));
        Intent step3 = shadowOf(first).getNextStartedActivity();
        // The next screen gets the id of the notes row just created, so the post is attached to
        // it.
        assertEquals(gains.getString("notesId"), step3.getStringExtra("notesId"));

        PublishingExperienceActivity publish = start(PublishingExperienceActivity.class, step3);
        RichTextEditor editor = (RichTextEditor) publish.findViewById(R.id.activity_publish_richTextEditor);
        editor.getInputEditText().setText("做完一周，毛孔干净了");
        publish.findViewById(R.id.activity_publish_publishRelayout).performClick();
        // Text alone is refused; at least one inserted image is needed before publishing.
        assertEquals("最少插入一张图片", ShadowToast.getTextOfLatestToast());
        publish.findViewById(R.id.activity_publish_dragImg).performClick();
        pick(publish);
        publish.findViewById(R.id.activity_publish_publishRelayout).performClick();
        TestBackend.settle();

        // The new day entry is found through the notesId carried from the second step.
        JSONObject post = BackendServer.find("gainsDays", "notesId", gains.getString("notesId"));
        assertTrue(post.getString("content").startsWith("做完一周，毛孔干净了"));
        assertEquals(1, post.getJSONArray("img_arry").size());
        // notesClassId 1 equals the classId of the chosen project.
        assertEquals("1", post.getString("notesClassId"));
        Intent details = shadowOf(publish).getNextStartedActivity();
        assertEquals(ExperienceDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The detail screen opens on the new entry's notesDayId.
        assertEquals(post.getString("notesDayId"), details.getStringExtra("findID"));
    }

    @Test
    public void withoutFinishedProjectsTheEmptyPanelShows() {
        // Emptying the doneProjects table of the running store before the screen starts leaves the
        // list with no rows.
        BackendServer.store().getJSONArray("doneProjects").clear();
        SelectProjectPublishActivity projects = start(SelectProjectPublishActivity.class, new Intent());
        assertEquals(android.view.View.VISIBLE, projects.findViewById(R.id.fragment_appoint_emptyshowLin).getVisibility());
        // With no rows, nothing can be tapped, so no next screen is started.
        assertNull(shadowOf(projects).getNextStartedActivity());
    }
}
