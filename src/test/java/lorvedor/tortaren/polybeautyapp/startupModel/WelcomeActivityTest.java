/*
 * Robolectric tests of the first-run guide, seeded with guide images through TestBackend. Only
 * images with is_on "1" become pages, and either the start button or a wait leads on to login. A2
 * passes start-up's own intent to WelcomeActivity, while the other tests build WelcomeActivity or
 * SplashActivity directly. settle(2000) is used to reach the start that happens only after a wait.
 */
package lorvedor.tortaren.polybeautyapp.startupModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

/** A2 see the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void A2_firstRunGuideLeadsToLogin() {
        // Three images with the third off, so the pager holds two pages.
        TestBackend.start("{\"guideImgs\":[{\"id\":\"1\",\"type\":\"1\",\"url\":\"\",\"is_on\":\"1\"},"
                + "{\"id\":\"2\",\"type\":\"1\",\"url\":\"\",\"is_on\":\"1\"},{\"id\":\"3\",\"type\":\"1\",\"url\":\"\",\"is_on\":\"0\"}]}");
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        TestBackend.settle();
        // Welcome is built from the intent start-up sent, so it sees the same extras.
        Intent fromStartUp = shadowOf(startUp).getNextStartedActivity();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, fromStartUp).setup().get();
        TestBackend.settle();

        ViewPager pager = welcome.findViewById(R.id.activity_welcome_mViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Index 1 is the last of the two pages, where the start button appears.
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.activity_welcome_startButton).getVisibility());
        // peek does not consume; nothing may have been started before the wait.
        assertNull(shadowOf(welcome).peekNextStartedActivity());

        // Without a click, the wait alone moves the guide on to login.
        TestBackend.settle(2000);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("start", next.getStringExtra("loginType"));
        // firstEnter is stored as false, so later launches skip the guide.
        assertFalse(new PreferencesHelper(welcome).getBoolean("firstEnter", true));
    }

    @Test
    public void theStartButtonOpensTheLoginOnce() {
        TestBackend.start("{\"guideImgs\":[{\"id\":\"1\",\"type\":\"1\",\"url\":\"\",\"is_on\":\"1\"},"
                + "{\"id\":\"2\",\"type\":\"1\",\"url\":\"\",\"is_on\":\"1\"}]}");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestBackend.settle();
        ((ViewPager) welcome.findViewById(R.id.activity_welcome_mViewPager)).setCurrentItem(1);
        // Clicking on the last page opens login at once.
        welcome.findViewById(R.id.activity_welcome_startButton).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // After the same wait, no second login may start on top of the clicked one.
        TestBackend.settle(2000);
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void aGuideThatCannotLoadGoesOnToTheLogin() {
        // guideImgs is a string, not an array, so no image list can be read from it.
        TestBackend.start("{\"guideImgs\":\"broken\"}");
        // SplashActivity, not WelcomeActivity, goes straight on to login when the guide fails.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.settle();

        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
