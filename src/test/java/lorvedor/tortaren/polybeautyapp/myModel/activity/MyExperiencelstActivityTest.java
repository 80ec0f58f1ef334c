/*
 * Covers replacing a cover photo of an experience series. The list in MyExperiencelstActivity
 * leads to MyExperienceDetailActivity, where a tap on the editor area, a camera shot and a crop
 * change the first cover; a second editor tap then saves. The backend holds one series, notesId 5,
 * with three cover URLs and one day entry, notesDayId 9. ${host} in the seed is read back as
 * BackendServer.host().
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;
import server.BackendServer;

/** F5 manage my experience posts: the list, a series' details, replacing a cover photo. */
@RunWith(RobolectricTestRunner.class)
public class MyExperiencelstActivityTest {

    @Before
    public void login() {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"gains\":[{\"notesId\":\"5\",\"uid\":\"1\",\"projectName\":\"水光针\",\"shopId\":\"1\",\"shopName\":\"朝阳店\","
                + "\"pic01\":\"${host}/files/guide1.png\",\"pic02\":\"${host}/files/guide2.png\",\"pic03\":\"${host}/files/guide3.png\","
                + "\"addTime\":\"1716800000\"}],"
                + "\"gainsDays\":[{\"notesDayId\":\"9\",\"notesId\":\"5\",\"uid\":\"1\",\"after_days\":\"1\",\"content\":\"<p>皮肤透亮</p>\","
                + "\"time\":\"1716900000\"}]}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        // Reports external storage as mounted for the camera and crop steps.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Opens my series from the list, replaces its first cover photo by a camera shot and finishes the edit. */
    private static JSONObject replaceTheFirstCover() throws Exception {
        MyExperiencelstActivity list = Robolectric.buildActivity(MyExperiencelstActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        // The row is found by the day entry's content, yet the started intent carries the series
        // id "5" under notesDayId, not the day's 9.
        Phone.tapRow((RecyclerView) list.findViewById(R.id.all_base_recycleview), "皮肤透亮");
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("5", intent.getStringExtra("notesDayId"));

        MyExperienceDetailActivity detail = Robolectric.buildActivity(MyExperienceDetailActivity.class, intent).setup().get();
        TestBackend.settle();
        // The first tap on the editor area comes before the cover tap. The second, after the
        // upload has settled, submits the change and brings the 修改成功 toast.
        detail.findViewById(R.id.activity_experiencelist_editorRelayout).performClick();
        RecyclerView covers = detail.findViewById(R.id.recycleview_myexperiencehead_recycleviewImgLst);
        // Lays out the detail list so that its header's cover RecyclerView has children to tap.
        Phone.layOut(detail.findViewById(R.id.all_base_recycleview));
        covers.getChildAt(0).findViewById(R.id.recyclevie_squarelstitem_projectItemImg).performClick();
        Phone.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        // Phone.allow grants the permission prompt; takePhoto and crop then return the camera and
        // crop results to the detail screen.
        Phone.allow(detail);
        Phone.takePhoto(detail);
        Phone.crop(detail);
        TestBackend.settle();
        detail.findViewById(R.id.activity_experiencelist_editorRelayout).performClick();
        TestBackend.settle();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Returns the server's row so that callers can read the saved pic fields.
        return BackendServer.find("gains", "notesId", "5");
    }

    @Test
    public void F5_replaceACoverPhotoOfMyExperience() throws Exception {
        JSONObject series = replaceTheFirstCover();
        // pic01 now points at a newly uploaded file on the backend, while pic02 is untouched.
        assertNotEquals(BackendServer.host() + "/files/guide1.png", series.getString("pic01"));
        assertTrue(series.getString("pic01").startsWith(BackendServer.host() + "/files/"));
        assertEquals(BackendServer.host() + "/files/guide2.png", series.getString("pic02"));
    }

    @Test
    public void aSeriesWithTwoCoversKeepsTheReplacedOne() throws Exception {
        // Blanks the third cover on the seeded row before the flow, leaving the series with two;
        // the first cover must still be replaced.
        BackendServer.find("gains", "notesId", "5").put("pic03", "");
        JSONObject series = replaceTheFirstCover();
        assertNotEquals(BackendServer.host() + "/files/guide1.png", series.getString("pic01"));
    }
}
