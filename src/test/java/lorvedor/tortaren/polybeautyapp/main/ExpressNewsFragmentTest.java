/*
 * Drives the news tab of the square and the article screen it opens, against a backend seeded with
 * two articles and a session token. openArticle goes through the main screen to the news list,
 * checks the order of the rows, taps the older article and builds the article screen from the
 * captured intent. The tests check the URL the web view loads, then toggle the article's collected
 * state. They also share the article and save an image through a long-press dialog, checking the
 * toasts and the collections table.
 */
package lorvedor.tortaren.polybeautyapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.findModel.activity.ExpressNewsActivity;
import server.BackendServer;

/** J1 browse express news (the "news" tab of the square), J2 read an article: collect, share, save an image. */
@RunWith(RobolectricTestRunner.class)
public class ExpressNewsFragmentTest {

    /**
     * Article 2 has the later addtime, so it is listed first (row 0), and article 1 is row 1.
     */
    private static final String DATA = "{\"users\":[{\"uid\":\"1\",\"nickname\":\"丽丽\"}],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
            + "\"articles\":[{\"id\":\"1\",\"title\":\"夏季补水小知识\",\"article\":\"三个步骤\",\"thumbnail\":\"\",\"content\":\"<p>补水</p>\","
            + "\"addtime\":\"1717400000\"},{\"id\":\"2\",\"title\":\"门店周年庆\",\"article\":\"八折\",\"thumbnail\":\"\","
            + "\"content\":\"<p>八折</p>\",\"addtime\":\"1718200000\"}],\"collections\":[]}";

    /**
     * The backend's base URL, as returned by start; the article page URL is built on it.
     */
    private String baseUrl;

    @Before
    public void backend() {
        // Runs before every test; "t1" maps to uid 1, so collections are made as user 1.
        baseUrl = TestBackend.start(DATA);
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
    }

    /**
     * Finds the list inside the square fragment and lays it out at 720x4000 pixels so that rows
     * get holders; adapter position n+1 is the n-th article, as position 0 is not an article.
     */
    private static View newsRow(MainActivity activity, int n) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.fragment_square_fragment).findViewById(R.id.all_base_recycleview);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(n + 1).itemView;
    }

    private ExpressNewsActivity openArticle() {
        // Each start, tab switch and radio tap may send a request, so each is settled before the
        // next.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        main.findViewById(R.id.activity_main_squarepage).performClick();
        TestBackend.settle();
        main.findViewById(R.id.homeconsult_headlayout_newsRdbtn).performClick();
        TestBackend.settle();
        // Row 0 is the newer article, which shows the list is newest first.
        assertEquals("门店周年庆", ((TextView) newsRow(main, 0).findViewById(R.id.recycleview_expressnewsitem_newsTitleTxt)).getText().toString());
        // Row 1 is article 1, the older one.
        newsRow(main, 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The article screen gets the article id as the extra "articleId".
        assertEquals("1", intent.getStringExtra("articleId"));
        ExpressNewsActivity article = Robolectric.buildActivity(ExpressNewsActivity.class, intent).setup().get();
        // Lets the article screen's own requests finish before the tests use it.
        TestBackend.settle();
        return article;
    }

    @Test
    public void J1_browseExpressNewsAndOpenAnArticle() {
        ExpressNewsActivity article = openArticle();
        WebView page = (WebView) article.findViewById(R.id.activity_expressnews_newswebview);
        // The web view loads the article's details page from the backend: base URL plus
        // "articleDetails/1".
        assertEquals(baseUrl + "articleDetails/1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void J2_collectAnArticleShareItAndSaveAnImage() throws InterruptedException {
        ExpressNewsActivity article = openArticle();
        // The second right-hand button toggles collecting; the first tap collects.
        article.findViewById(R.id.base_backleftnoright_Right_two).performClick();
        TestBackend.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The collection row for article id 1 has type "1".
        assertEquals("1", BackendServer.find("collections", "id", "1").getString("type"));

        // The first right-hand button shares the article.
        article.findViewById(R.id.base_backleftnoright_Right).performClick();
        TestBackend.settle();
        // Still one toast since the test began, the collect toast, so sharing shows none.
        assertEquals(1, ShadowToast.shownToastCount());

        WebView page = (WebView) article.findViewById(R.id.activity_expressnews_newswebview);
        ((ShadowWebView) shadowOf(page)).setHitTestResult(ShadowWebView.createHitTestResult(
                WebView.HitTestResult.IMAGE_TYPE, BackendServer.host() + "/files/guide1.png"));
        // Calls the web view's long-click listener directly with the image hit result set above,
        // which opens the save dialog.
        shadowOf(page).getOnLongClickListener().onLongClick(page);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save finishes asynchronously, so this polls up to 200 times with 20 ms sleeps, about
        // 4 seconds, idling the main looper each time so the result toast can be posted.
        for (int i = 0; i < 200 && !"保存成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the toast never came within the polling limit.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A second tap on the same button removes the collection.
        article.findViewById(R.id.base_backleftnoright_Right_two).performClick();
        TestBackend.settle();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // The collection row for article 1 is gone.
        assertNull(BackendServer.find("collections", "id", "1"));
    }
}
