/*
 * Tests the my-projects screen, which shows the probject_name field of the user's profile as tags.
 * open seeds the backend with a profile whose field holds the given comma-separated text, stores
 * the token, builds the activity and settles so the profile has loaded before the asserts. One
 * test expects each named project to appear as a tag, with the no-data text hidden. The other
 * gives an empty field and expects the no-data text to be shown.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;

/** F9 view my project sign-up record (the projects of my profile as tags). */
@RunWith(RobolectricTestRunner.class)
public class GomyProjectActivityTest {

    private GomyProjectActivity open(String projects) {
        // projects is pasted into the JSON unescaped, so it must not contain quotes or
        // backslashes.
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"profiles\":[{\"uid\":\"1\",\"probject_name\":\"" + projects + "\"}]}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
        GomyProjectActivity activity = Robolectric.buildActivity(GomyProjectActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void F9_viewMyProjectSignUpRecord() {
        // The doubled comma leaves an empty item between the two names; only the two named
        // projects are checked as tags.
        GomyProjectActivity activity = open("水光针,,热玛吉");
        // findText searches the tag layout's views for one showing the given text and returns null
        // if none does.
        assertNotNull(Phone.findText(activity.findViewById(R.id.activity_gomyproject_tagflowlayout), "水光针"));
        assertNotNull(Phone.findText(activity.findViewById(R.id.activity_gomyproject_tagflowlayout), "热玛吉"));
        // The no-data text must be hidden when any project exists.
        assertFalse(activity.findViewById(R.id.activity_hotsearch_nohotdataTxt).isShown());
    }

    @Test
    public void noProjectsShowTheNoDataText() {
        // An empty string gives no tags, so the no-data text is shown.
        GomyProjectActivity activity = open("");
        assertTrue(activity.findViewById(R.id.activity_hotsearch_nohotdataTxt).isShown());
    }
}
