package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;

/** H4 the health-monitoring page, H5 today's diet (UI only: today's meals, then other food, then done). */
@RunWith(RobolectricTestRunner.class)
public class HealthMonitoringActivityTest {

    @Test
    public void H4_openTheHealthMonitoringPage() {
        HealthMonitoringActivity activity = Robolectric.buildActivity(HealthMonitoringActivity.class, new Intent()).setup().get();
        assertEquals("健康监测", ((TextView) activity.findViewById(R.id.base_backleftnoright_titleTxt)).getText().toString());
        WebView page = activity.findViewById(R.id.activity_healthmonitoromg_webview);
        assertEquals("http://api.app.example:1520/api/document/jiance", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void H5_recordTodaysDiet() throws Exception {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}]}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        TodayHealthyActivity today = (TodayHealthyActivity) Phone.myTabRow(R.id.fragment_my_healthydietLin);
        assertEquals("今日健康", ((TextView) today.findViewById(R.id.base_backleftnoright_titleTxt)).getText().toString());
        today.findViewById(R.id.activity_todayhealthy_nextBtn).performClick();
        Intent next = shadowOf(today).getNextStartedActivity();
        OtherDietActivity other = Robolectric.buildActivity(OtherDietActivity.class, next).setup().get();
        assertEquals("其他饮食", ((TextView) other.findViewById(R.id.base_backleftnoright_titleTxt)).getText().toString());

        other.findViewById(R.id.activity_otherdiet_nextBtn).performClick();
        assertTrue(other.isFinishing());
        assertTrue(today.isFinishing());
    }
}
