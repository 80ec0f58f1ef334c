/*
 * Robolectric tests of the card bag and a card package's details. The backend holds two card types
 * and one card, number NO.20240007 of type 1, with one bookable project. Each list row is found by
 * its shown text, and each tap that sends a request is followed by a settle, so the reply is bound
 * before the next lookup. G7 ends at the intent that opens the card's details; G8 builds that
 * screen and follows its booking intent.
 */
package lorvedor.tortaren.polybeautyapp.myModel.mybag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MakeAppointActivity;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;

/** G7 view my card bag (cards grouped by type), G8 view a card package and book one of its projects. */
@RunWith(RobolectricTestRunner.class)
public class MyBagActivityTest {

    @Before
    public void login() {
        // Card 7 has mid 1, so the bag counts 美容卡(1) and 养生卡(0); its project row 11 links project
        // 3 at 680.00.
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"cardTypes\":[{\"id\":\"1\",\"mname\":\"美容卡\"},{\"id\":\"2\",\"mname\":\"养生卡\"}],"
                + "\"cards\":[{\"c_id\":\"7\",\"uid\":\"1\",\"mid\":\"1\",\"pcard_name\":\"焕颜美容套餐卡\",\"pcard_number\":\"NO.20240007\","
                + "\"pcard_value\":\"1980.00\",\"pcard_status\":\"1\",\"rule\":[\"需提前一天预约\"],\"off_share\":\"1\"}],"
                + "\"cardProjects\":[{\"id\":\"11\",\"cid\":\"7\",\"project_name\":\"水光针\",\"project_id\":\"3\",\"project_dval\":\"680.00\","
                + "\"project_num\":\"3\",\"project_status\":\"2\",\"is_use\":\"1\",\"get_user_id\":\"1\"}]}");
        PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.putString("token", "t1");
        // The uid is stored along with the token.
        prefs.putString("uid", "1");
    }

    @Test
    public void G7_viewMyCardBag() {
        MyBagActivity bag = Robolectric.buildActivity(MyBagActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        RecyclerView list = bag.findViewById(R.id.activity_mybag_mRecyclerView);
        assertNotNull(Phone.row(list, "养生卡(0)"));
        // The empty-bag text stays hidden because one card type holds a card.
        assertFalse(bag.findViewById(R.id.allempty_nodata_nodataTxt).isShown());
        // Tapping a type row with cards loads them into the same list, where the card's number row
        // is then found.
        Phone.tapRow(list, "美容卡(1)");
        TestBackend.settle();
        Phone.tapRow(list, "NO.20240007");

        Intent details = shadowOf(bag).getNextStartedActivity();
        assertEquals(PackageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the card's c_id, 7, as pid inside the bundle extra.
        assertEquals("7", details.getBundleExtra("bundle").getString("pid"));
    }

    @Test
    public void G8_bookAProjectOfACardPackage() {
        MyBagActivity bag = Robolectric.buildActivity(MyBagActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        RecyclerView list = bag.findViewById(R.id.activity_mybag_mRecyclerView);
        Phone.tapRow(list, "美容卡(1)");
        TestBackend.settle();
        Phone.tapRow(list, "NO.20240007");
        PackageDetailsActivity details = Robolectric.buildActivity(PackageDetailsActivity.class,
                shadowOf(bag).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        // The price comes from the card's pcard_value, 1980.00, with ¥ put in front.
        assertEquals("¥1980.00", ((TextView) details.findViewById(R.id.activity_packagedetails_cardPriceTxt)).getText().toString());

        RecyclerView projects = details.findViewById(R.id.activity_packagedetails_objectRecycleView);
        Phone.tapText(Phone.row(projects, "水光针(¥680.00)"), "立即预约");
        Intent book = shadowOf(details).getNextStartedActivity();
        assertEquals(MakeAppointActivity.class.getName(), book.getComponent().getClassName());
        // The booking intent maps the data: projectId is project_id 3, pid is the card's c_id 7,
        // and proid is the card project's own id 11.
        assertEquals("hasproject1", book.getStringExtra("appointType"));
        assertEquals("3", book.getStringExtra("projectId"));
        assertEquals("7", book.getStringExtra("pid"));
        assertEquals("11", book.getStringExtra("proid"));
    }
}
