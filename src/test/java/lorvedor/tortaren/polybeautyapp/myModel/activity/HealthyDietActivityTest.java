/*
 * Tests the health-report list and the screen for adding a report. start seeds the backend with a
 * user, a token and the given report JSON, where empty text means no reports; open builds the list
 * and settles so its request has been answered. The upload test walks the whole path: it opens the
 * add screen from the list for a result, fills in hospital and name, and confirms the time dialog.
 * It then picks a photo through the image selector and submits, waits for the screen to close, and
 * hands its result back to the list, where the new report must appear. The last test checks that a
 * report without photos is refused and nothing is stored.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;
import server.BackendServer;

/** H1 my health reports, H2 upload a report with photos (picked through the image selector). */
@RunWith(RobolectricTestRunner.class)
public class HealthyDietActivityTest {

    /**
     * One stored report for uid 1 with id 1; the list test expects that id to be passed on when
     * its row is tapped.
     */
    private static final String REPORT = "{\"id\":\"1\",\"uid\":\"1\",\"hospital\":\"北京协和体检中心\",\"report_name\":\"年度体检报告\","
            + "\"tjnum\":\"TJ202405101\",\"medical_time\":\"1715306400\",\"pic\":[],\"pdf\":\"\"}";

    private void start(String reports) {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"healthReports\":[" + reports + "]}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
    }

    private static HealthyDietActivity open() {
        HealthyDietActivity activity = Robolectric.buildActivity(HealthyDietActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void H1_viewMyHealthReports() throws Exception {
        start(REPORT);
        // Reached through the My tab row, so the list is checked as the user opens it.
        HealthyDietActivity activity = (HealthyDietActivity) Phone.myTabRow(R.id.fragment_my_testReportLin);
        assertFalse(activity.findViewById(R.id.allempty_nodata_nodataTxt).isShown());
        // tapRow finds the row that shows this hospital name and clicks it.
        Phone.tapRow((RecyclerView) activity.findViewById(R.id.all_base_recycleview), "北京协和体检中心");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthyDietDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the report's id as the healthDietId extra, here "1" from REPORT.
        assertEquals("1", next.getStringExtra("healthDietId"));
    }

    @Test
    public void noReportsShowTheEmptyText() {
        start("");
        assertTrue(open().findViewById(R.id.allempty_nodata_nodataTxt).isShown());
    }

    @Test
    public void H2_uploadAReportWithPhotos() throws Exception {
        start("");
        HealthyDietActivity list = open();
        list.findViewById(R.id.activity_healthydiet_addhealthyRelayout).performClick();
        // The add screen is started for a result, and that result is handed back to the list at
        // the end so the new report shows.
        ShadowActivity.IntentForResult toUpload = shadowOf(list).getNextStartedActivityForResult();
        ReleaseHealthreportActivity upload = Robolectric.buildActivity(ReleaseHealthreportActivity.class, toUpload.intent).setup().get();
        ((EditText) upload.findViewById(R.id.activity_healthreport_clearEdtxt)).setText("美年大健康");
        ((EditText) upload.findViewById(R.id.activity_healthreport_reportNameEdtxt)).setText("年度体检");
        upload.findViewById(R.id.activity_healthreport_physicalTimeLin).performClick();
        // Pressing OK without moving the picker keeps its initial time; the stored medical_time is
        // later required to be within 120 s of now.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selecttime_okTxt).performClick();

        RecyclerView photos = upload.findViewById(R.id.activity_healthreport_mRecycleview);
        // The photo grid is laid out by hand so that its first child exists to be clicked.
        Phone.layOut(photos);
        photos.getChildAt(0).findViewById(R.id.iv_image).performClick();
        // Set before the selector is built, so it is in place when the selector runs; its value is
        // Phone.PICTURE plus one absolute file path, comma-separated, and the report later must
        // hold two pictures.
        System.setProperty("polybeauty.pick", Phone.PICTURE + "," + new File("stubs/server/files/guide2.png").getAbsolutePath());
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, pick.intent).setup().get();
        // The selector's result code and data are passed back to the add screen as if the selector
        // had finished.
        shadowOf(upload).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        upload.findViewById(R.id.activity_healthreport_addhealthyRelayout).performClick();
        // each photo is uploaded after the one before; the screen closes 2 s after the report is saved
        for (int i = 0; i < 50 && !upload.isFinishing(); i++) {
            // Up to 50 rounds of settle plus 100 ms, about 5 s in all, cover the uploads and the
            // close delay.
            TestBackend.settle();
            Thread.sleep(100);
        }
        assertTrue(upload.isFinishing());
        JSONObject report = BackendServer.find("healthReports", "uid", "1");
        assertEquals("美年大健康", report.getString("hospital"));
        assertEquals("年度体检", report.getString("report_name"));
        assertEquals(2, report.getJSONArray("pic").size());
        // medical_time is stored in seconds, so the current time in ms is divided by 1000 and a
        // gap of up to 120 s is allowed.
        assertTrue(Math.abs(report.getLongValue("medical_time") - System.currentTimeMillis() / 1000) < 120);

        // The list gets the add screen's result code with no data; after settling, it must show a
        // row for the new hospital.
        shadowOf(list).receiveResult(toUpload.intent, shadowOf(upload).getResultCode(), null);
        TestBackend.settle();
        assertNotNull(Phone.row((RecyclerView) list.findViewById(R.id.all_base_recycleview), "美年大健康"));
    }

    @Test
    public void aReportWithoutPhotosIsRefused() {
        start("");
        // Built from a blank intent without going through the list, since only the refusal is
        // checked.
        ReleaseHealthreportActivity upload = Robolectric.buildActivity(ReleaseHealthreportActivity.class, new Intent()).setup().get();
        ((EditText) upload.findViewById(R.id.activity_healthreport_clearEdtxt)).setText("美年大健康");
        ((EditText) upload.findViewById(R.id.activity_healthreport_reportNameEdtxt)).setText("年度体检");
        upload.findViewById(R.id.activity_healthreport_physicalTimeLin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selecttime_okTxt).performClick();
        // Hospital, name and time are all set, so the missing photo is the only gap.
        upload.findViewById(R.id.activity_healthreport_addhealthyRelayout).performClick();
        TestBackend.settle();

        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // find returns null when no report for uid 1 exists, meaning nothing was saved.
        assertNull(BackendServer.find("healthReports", "uid", "1"));
    }
}
