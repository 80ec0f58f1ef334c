/*
 * Robolectric tests of how the bag and a card package screen use card data. openBag hands the card
 * tables, with the card's off_share chosen per test and a cardRule document, to
 * Distribution.login, then builds the bag screen. openCard expands the type 美容卡, taps card
 * NO.20240007 and builds the details screen from the intent that starts. The checks cover the type
 * passed on to booking, the share button, the empty-bag screen and the rules page.
 */
package lorvedor.tortaren.polybeautyapp.myModel.mybag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.Distribution;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;
import server.BackendServer;

/**
 * The rules G7/G8 rest on: a card opened from the bag books with its card type (mid), a type
 * without cards opens the empty bag, the usage rules page, and the share button of a card that
 * may not be shared.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageDetailsActivityTest {

    private static MyBagActivity openBag(String offShare) {
        // off_share is the only part that varies: 1 in most tests, 0 where the share button must
        // be gone.
        Distribution.login("", "\"cardTypes\":[{\"id\":\"1\",\"mname\":\"美容卡\"},{\"id\":\"2\",\"mname\":\"养生卡\"}],"
                + "\"cards\":[{\"c_id\":\"7\",\"uid\":\"1\",\"mid\":\"1\",\"pcard_name\":\"焕颜美容套餐卡\",\"pcard_number\":\"NO.20240007\","
                + "\"pcard_value\":\"1980.00\",\"pcard_status\":\"1\",\"rule\":[\"需提前一天预约\"],\"off_share\":\"" + offShare + "\"}],"
                + "\"cardProjects\":[{\"id\":\"11\",\"cid\":\"7\",\"project_name\":\"水光针\",\"project_id\":\"3\",\"project_dval\":\"680.00\","
                + "\"project_num\":\"3\",\"project_status\":\"2\",\"is_use\":\"1\",\"get_user_id\":\"1\"}],"
                + "\"documents\":[{\"name\":\"cardRule\",\"title\":\"卡包使用说明\",\"html\":\"<p>卡内项目需到店预约使用</p>\"}]");
        MyBagActivity bag = Robolectric.buildActivity(MyBagActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return bag;
    }

    private static PackageDetailsActivity openCard(MyBagActivity bag) {
        RecyclerView list = bag.findViewById(R.id.activity_mybag_mRecyclerView);
        Phone.tapRow(list, "美容卡(1)");
        TestBackend.settle();
        Phone.tapRow(list, "NO.20240007");
        Intent details = shadowOf(bag).getNextStartedActivity();
        // The card opened this way must carry its type id, mid 1, in the bundle, so each test
        // using openCard checks this too.
        assertEquals("1", details.getBundleExtra("bundle").getString("mid"));
        PackageDetailsActivity activity = Robolectric.buildActivity(PackageDetailsActivity.class, details).setup().get();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void aCardFromTheBagBooksWithItsType() {
        PackageDetailsActivity details = openCard(openBag("1"));
        Phone.tapText(Phone.row((RecyclerView) details.findViewById(R.id.activity_packagedetails_objectRecycleView), "水光针(¥680.00)"), "立即预约");

        Intent book = shadowOf(details).getNextStartedActivity();
        // The booking intent passes the card type as mid 1 and the card id as pid 7.
        assertEquals("1", book.getStringExtra("mid"));
        assertEquals("7", book.getStringExtra("pid"));
        // With off_share 1, the right-hand title button, the share button, is visible.
        assertEquals(View.VISIBLE, details.findViewById(R.id.base_backleftnoright_Right).getVisibility());
    }

    @Test
    public void aCardThatMayNotBeSharedHasNoShareButton() {
        PackageDetailsActivity details = openCard(openBag("0"));

        // With off_share 0 it is gone and takes no space.
        assertEquals(View.GONE, details.findViewById(R.id.base_backleftnoright_Right).getVisibility());
    }

    @Test
    public void aTypeWithoutCardsOpensTheEmptyBag() {
        MyBagActivity bag = openBag("1");
        // A type with no cards does not expand; tapping its row opens the empty-bag screen
        // instead.
        Phone.tapRow((RecyclerView) bag.findViewById(R.id.activity_mybag_mRecyclerView), "养生卡(0)");

        assertEquals(MyEmptybagActivity.class.getName(), shadowOf(bag).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUsageRulesOpenTheBagsRulesPage() {
        MyBagActivity bag = openBag("1");
        bag.findViewById(R.id.activity_mybag_msgLinlayout).performClick();
        CardUseinstructActivity rules = Robolectric.buildActivity(CardUseinstructActivity.class,
                shadowOf(bag).getNextStartedActivity()).setup().get();

        // The rules page loads the backend host plus /api/cardRule into its WebView.
        assertEquals(BackendServer.host() + "/api/cardRule",
                shadowOf((WebView) rules.findViewById(R.id.activity_useinstruct_detailwebview)).getLastLoadedUrl());
    }
}
