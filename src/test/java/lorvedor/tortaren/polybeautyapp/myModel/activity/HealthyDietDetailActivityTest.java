/*
 * Tests the health-report detail screen against two seeded reports: one with a name, one photo and
 * a PDF, and one with an empty name and neither photo nor PDF. open builds the screen with the
 * report id as the healthDietId extra and settles so the detail has loaded. The first test checks
 * the text fields, that tapping the photo opens the image pager, and that the PDF row opens the
 * online PDF viewer, which must show page 1 of 2 once loaded. The second test checks what the
 * screen shows for the bare report.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.imgviewpackage.ImagePagerActivity;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;

/** H3 a report's details, its photos and its PDF. */
@RunWith(RobolectricTestRunner.class)
public class HealthyDietDetailActivityTest {

    @Before
    public void login() {
        // Report 1 carries one picture and a PDF, both addressed with the ${host} prefix; report 2
        // has an empty name, no pictures and an empty pdf.
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"healthReports\":[{\"id\":\"1\",\"uid\":\"1\",\"hospital\":\"北京协和体检中心\",\"report_name\":\"年度体检报告\","
                + "\"medical_time\":\"1715306400\",\"pic\":[\"${host}/files/guide1.png\"],\"pdf\":\"${host}/files/report.pdf\"},"
                + "{\"id\":\"2\",\"uid\":\"1\",\"hospital\":\"美年大健康\",\"report_name\":\"\",\"medical_time\":\"1703037600\",\"pic\":[],\"pdf\":\"\"}]}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
    }

    private static HealthyDietDetailActivity open(String id) {
        HealthyDietDetailActivity activity = Robolectric.buildActivity(HealthyDietDetailActivity.class,
                new Intent().putExtra("healthDietId", id)).setup().get();
        TestBackend.settle();
        return activity;
    }

    /**
     * Reads a TextView's text by id on any activity, so it serves both the detail screen and the
     * PDF screen.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void H3_viewAReportItsPhotosAndPdf() {
        HealthyDietDetailActivity activity = open("1");
        assertEquals("年度体检报告", text(activity, R.id.recycleview_healthydiet_reportNameTxt));
        assertEquals("北京协和体检中心", text(activity, R.id.recycleview_healthydiet_physicalTestTxt));

        RecyclerView list = activity.findViewById(R.id.all_base_recycleview);
        // inRow clicks the photo image inside the report's list row; the intent it starts must
        // target ImagePagerActivity.
        Phone.inRow(list, R.id.recycleview_reporthealthitem_projectItemImg).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), photo.getComponent().getClassName());

        activity.findViewById(R.id.activity_healthydiet_seePdfLin).performClick();
        Intent toPdf = shadowOf(activity).getNextStartedActivity();
        ViewPdfOnlineActivity pdf = Robolectric.buildActivity(ViewPdfOnlineActivity.class, toPdf).setup().get();
        // The PDF is fetched from the backend, so settling comes before the page count is read.
        TestBackend.settle();
        // "1/2" means the first of two pages is shown; the progress row must be hidden once
        // loading ends.
        assertEquals("1/2", text(pdf, R.id.activity_pdfonline_pdfNumTxt));
        assertFalse(pdf.findViewById(R.id.activity_pdfonline_loadProgressLin).isShown());
    }

    @Test
    public void aReportWithoutPdfHidesThePdfRow() {
        HealthyDietDetailActivity activity = open("2");
        // Report 2 has an empty report_name, and the screen is expected to show 细胞能量检测报告 in its
        // place.
        assertEquals("细胞能量检测报告", text(activity, R.id.recycleview_healthydiet_reportNameTxt));
        // An empty pdf field hides the PDF row.
        assertFalse(activity.findViewById(R.id.activity_healthydiet_seePdfLin).isShown());
    }
}
