/*
 * Robolectric tests that start StartUpActivity from a launcher or deep-link intent and check which
 * screen it opens next. The JSON passed to TestBackend.start turns the guide on or off. The
 * preferences written before a launch choose the route: a stored "token" goes to main,
 * "firstEnter" false without a token goes to login, and neither goes to the guide. Each test seeds
 * the backend first, and launch settles it before reading the started intent.
 */
package lorvedor.tortaren.polybeautyapp.startupModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.netease.nim.uikit.NimUIKit;
import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

/** A1 launch routing (guide, login or main screen), A3 open the app from a deep link (mLink). */
@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {

    /**
     * One guide image with is_on "1", so the guide counts as switched on.
     */
    private static final String GUIDE_ON = "{\"guideImgs\":[{\"id\":\"1\",\"type\":\"1\",\"url\":\"\",\"is_on\":\"1\"}]}";

    /**
     * Built on the Robolectric application; the tests write the keys that steer routing through it
     * before each launch.
     */
    private final PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());

    /** Starts the app as the launcher (or a link) does and returns the screen it went on to. */
    private Intent launch(Intent intent) {
        // setup() runs the activity through create, start and resume, which is where start-up
        // routes.
        Activity startUp = Robolectric.buildActivity(StartUpActivity.class, intent).setup().get();
        // Lets backend replies and posted work finish, so the next started activity is already
        // recorded.
        TestBackend.settle();
        // A route that opens a screen but leaves start-up open fails here.
        assertTrue(startUp.isFinishing());
        // Consumes the recorded intent; if nothing was started this is null, and the callers'
        // getComponent() throws.
        return shadowOf(startUp).getNextStartedActivity();
    }

    /**
     * The same action and category the home screen sends.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void A1_launchRoutesToGuideLoginOrMain() {
        TestBackend.start(GUIDE_ON);
        // No token and the guide on, so the first launch shows the guide.
        assertEquals(WelcomeActivity.class.getName(), launch(launcher()).getComponent().getClassName());

        // The token is stored only after the first launch; on the second launch it alone leads to
        // main, not the guide.
        prefs.putString("token", "t1");
        assertEquals(MainActivity.class.getName(), launch(launcher()).getComponent().getClassName());
    }

    @Test
    public void firstLaunchWithTheGuideSwitchedOffGoesToLogin() {
        // The only guide image has is_on "0", so even a first launch skips the guide.
        TestBackend.start("{\"guideImgs\":[{\"id\":\"1\",\"type\":\"1\",\"url\":\"\",\"is_on\":\"0\"}]}");
        Intent next = launch(launcher());

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // "start" marks a login opened by start-up.
        assertEquals("start", next.getStringExtra("loginType"));
    }

    @Test
    public void laterLaunchWithoutATokenGoesToLogin() {
        TestBackend.start(GUIDE_ON);
        // Marks the guide as already seen; with no token stored, login follows.
        prefs.putBoolean("firstEnter", false);
        Intent next = launch(launcher());

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("start", next.getStringExtra("loginType"));
    }

    @Test
    public void A3_openAGoodsLink() {
        TestBackend.start(GUIDE_ON);
        prefs.putString("accid", "pb1");
        prefs.putString("yxtoken", "yx1");
        // The key jmhLinkGoodsKey is the first path segment; id=5 and uid=9 are the link's query
        // parameters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("polybeauty://open/jmhLinkGoodsKey?id=5&uid=9"));
        Intent next = launch(link);
        assertEquals("pb1", NimUIKit.getAccount());

        assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The link's id arrives as goodsId and its uid as inviturl.
        assertEquals("5", next.getStringExtra("goodsId"));
        assertEquals("9", next.getStringExtra("inviturl"));
    }
}
