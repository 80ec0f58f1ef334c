/*
 * Robolectric check of the home tab: it loads a carousel and one live into the test data, builds
 * MainActivity, waits on TestBackend, then checks the texts on screen and the screens three taps
 * start. Robolectric keeps started intents in a queue, and getNextStartedActivity takes one off
 * it, so each tap's intent is read right after that tap.
 */
package lorvedor.tortaren.polybeautyapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.homeModel.HomeData;
import lorvedor.tortaren.polybeautyapp.homeModel.Screen;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.HomeSelectionCategoryActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MessageLstActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.SelectCityActivity;

/** B1 the home page (tab 首页): categories and the live feed from the server, and where they lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void B1_browseTheHomePage() {
        // The argument begins with a comma, so it is a run of extra fields rather than a JSON
        // object of its own; its one live has liveTheme 抗衰老精华课, which the texts must then show.
        HomeData.start(",\"carousels\":[{\"type\":\"5\",\"value\":\"1\",\"url\":\"\"}],"
                + "\"lives\":[{\"id\":\"9\",\"uid\":\"1\",\"status\":\"0\",\"liveTheme\":\"抗衰老精华课\"}],\"medias\":[]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Assertions that need server data come only after this call.
        TestBackend.settle();

        List<String> texts = Screen.texts(main);
        assertTrue(texts.toString(), texts.contains("皮肤管理") && texts.contains("养生理疗"));
        assertTrue(texts.toString(), texts.contains("抗衰老精华课") && texts.contains("丽丽"));
        // No city appears in the data, yet the header must read 北京.
        assertEquals("北京", Screen.text(main, R.id.fragment_homehead_selectAdress));

        // Tapping the category 养生理疗 must start the category screen with probjectID 2.
        Screen.tap(main, "养生理疗");
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeSelectionCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("2", category.getStringExtra("probjectID"));
        // The next two clicks are read from the same queue, so each assertion takes only the
        // intent of its own click.
        main.findViewById(R.id.fragment_homehead_selectAdressLin).performClick();
        assertEquals(SelectCityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.fragment_homehead_rightRelayout).performClick();
        assertEquals(MessageLstActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
