/*
 * Robolectric check of MainActivity's bottom tabs. Before each test, @Before seeds one user with
 * token t1 and stores token, uid and logintype, so the activity starts logged in. A test may
 * overwrite a stored value after that and before it builds the activity. shown() walks the
 * fragment manager and returns the single fragment that is added and not hidden; tap() clicks a
 * tab, waits on the backend and returns the class shown. Tests compare that class per tab, check
 * that the home fragment instance is reused, and check the store start chosen by the visitetype
 * extra.
 */
package lorvedor.tortaren.polybeautyapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;

/** 0.4 the main screen: each bottom tab shows its fragment; the extra visitetype opens the store. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());

    @Before
    public void backend() {
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\",\"nickname\":\"丽丽\",\"types\":\"1\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}]}");
        // Token t1 matches the seeded tokens row for uid 1, so the backend treats the session as
        // valid.
        prefs.putString("token", "t1");
        prefs.putString("uid", "1");
        prefs.putString("logintype", "ordinary");
    }

    private static MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestBackend.settle();
        return main;
    }

    /** The one tab fragment that is showing. */
    static Fragment shown(MainActivity main) {
        // Stays null if no fragment is showing; tap() would then throw on getClass().
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                // A second visible fragment fails here, so at most one tab fragment may be showing
                // at a time.
                assertTrue("two tabs showing", shown == null);
                shown = fragment;
            }
        }
        return shown;
    }

    private static Class<?> tap(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        TestBackend.settle();
        // Settling first lets a tab that loads data finish before the shown fragment is read.
        return shown(main).getClass();
    }

    @Test
    public void main04_eachTabShowsItsFragment() {
        MainActivity main = start(new Intent());
        assertEquals(HomeFragment.class, shown(main).getClass());

        assertEquals(FindFragment.class, tap(main, R.id.activity_main_squarepage));
        assertEquals(MainAppointFragment.class, tap(main, R.id.activity_main_publishpage));
        assertEquals(ConsultFragment.class, tap(main, R.id.activity_main_consultpage));
        assertEquals(MyFragment.class, tap(main, R.id.activity_main_mypage));
        // The home fragment is looked up by tag "homepage" before leaving for the other tabs, so
        // the final check proves that returning shows that same instance and does not build a new
        // one.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("homepage");
        tap(main, R.id.activity_main_homepage);
        assertTrue(home == shown(main));
    }

    @Test
    public void anExpertsConsultTabIsTheirMessagePage() {
        // This overwrites the "ordinary" value from @Before, and it must come before start() so
        // that the new activity reads "expert".
        prefs.putString("logintype", "expert");
        MainActivity main = start(new Intent());

        assertEquals(ExpertConsultationFragment.class, tap(main, R.id.activity_main_consultpage));
    }

    @Test
    public void visitetypeOpensTheStore() {
        // With this extra the screen must open on FindFragment, with both the square tab and the
        // store button in its header checked.
        MainActivity main = start(new Intent().putExtra("visitetype", "visitetype"));

        assertEquals(FindFragment.class, shown(main).getClass());
        assertTrue(((RadioButton) main.findViewById(R.id.activity_main_squarepage)).isChecked());
        assertTrue(((RadioButton) main.findViewById(R.id.homeconsult_headlayout_storeRdbtn)).isChecked());
    }
}
