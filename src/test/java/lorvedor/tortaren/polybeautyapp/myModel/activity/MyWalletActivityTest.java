/*
 * Checks the wallet screen and the screens it opens. open() seeds a user with integral 130, a
 * wallet and the given distributor records, stores the chosen token, builds the activity and
 * settles. text() reads a TextView, and tap() clicks a view and returns the intent that click
 * started, so tests compare shown amounts and navigation targets. The distributor record decides
 * where the income entry leads, a token missing from the tokens table leads to login, and a broken
 * wallets table must still hide the loading header.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity.DistributorRuleActivity;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity.MyIncomeActivity;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

/** G1 view my wallet (balance, 丽币, points, income gated by distributor status), G5 the 丽币 exchange screen. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    /**
     * The distributors argument is spliced raw into the JSON array, so an empty argument means the
     * user has no distributor record. The token parameter lets a test store a value that is not in
     * the tokens table.
     */
    private MyWalletActivity open(String distributors, String token) {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\",\"integral\":\"130\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],\"wallets\":[{\"uid\":\"1\",\"memberMoney\":\"520\",\"dd\":\"600\"}],"
                + "\"distributors\":[" + distributors + "]}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", token);
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    private static String text(MyWalletActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the next intent from the shadow's started-activity queue, so each tap reads the
     * activity its own click started.
     */
    private static Intent tap(MyWalletActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void G1_viewMyWallet() {
        // The wallet's memberMoney "520" must be shown with two decimals as "520.00", while the
        // 600 coin value and the integral 130 are shown unchanged.
        MyWalletActivity activity = open("", "t1");
        assertEquals("520.00", text(activity, R.id.activity_mywallet_balanceTxt));
        assertEquals("600", text(activity, R.id.activity_mywallet_livecoinTxt));
        assertEquals("130", text(activity, R.id.activity_mywallet_integralTxt));

        // The points entry passes the integral on as the string extra integralNum, which
        // IntegralDetailActivity later displays.
        Intent points = tap(activity, R.id.activity_mywallet_integralLin);
        assertEquals(IntegralDetailActivity.class.getName(), points.getComponent().getClassName());
        assertEquals("130", points.getStringExtra("integralNum"));
        // With no distributor record, the income entry opens the distributor rules screen with
        // httpType "2" instead of the income screen.
        Intent income = tap(activity, R.id.activity_mywallet_incomeLin);
        assertEquals(DistributorRuleActivity.class.getName(), income.getComponent().getClassName());
        assertEquals("2", income.getStringExtra("httpType"));
    }

    @Test
    public void anApprovedDistributorOpensTheIncome() {
        // A distributor record with status "2" makes the same income entry open MyIncomeActivity
        // directly.
        MyWalletActivity activity = open("{\"uid\":\"1\",\"status\":\"2\"}", "t1");
        assertEquals(MyIncomeActivity.class.getName(),
                tap(activity, R.id.activity_mywallet_incomeLin).getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenOpensTheLogin() {
        // "expired" has no tokens entry, so the wallet request is expected to end in the re-login
        // toast and a started LoginActivity.
        MyWalletActivity activity = open("", "expired");
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedWalletRequestEndsTheLoading() {
        open("", "t1");
        // The first open seeds the backend; the wallets table is then broken so the second
        // activity's wallet request fails.
        TestBackend.store().put("wallets", "broken");
        MyWalletActivity again = Robolectric.buildActivity(MyWalletActivity.class, new Intent()).setup().get();
        TestBackend.settle();

        // The loading header has to be hidden even though the request failed.
        assertFalse(again.findViewById(R.id.before_loading_headlayout).isShown());
    }

    @Test
    public void G5_openTheCoinExchange() {
        MyWalletActivity activity = open("", "t1");
        // The exchange button's intent is used as-is to build ConvertibleCoinActivity, so the test
        // checks both where the button leads and that the screen starts from that intent.
        Intent exchange = tap(activity, R.id.activity_mywallet_exchangeBtn);
        ConvertibleCoinActivity screen = Robolectric.buildActivity(ConvertibleCoinActivity.class, exchange).setup().get();
        assertEquals("充值", ((TextView) screen.findViewById(R.id.base_backleftnoright_titleTxt)).getText().toString());
    }
}
