/*
 * Covers MyLiveroomActivity for the anchor, user 1. The header shows the upcoming broadcast
 * (status "0"), the grid lists the past ones (status "2") with their replay URLs, and tapping a
 * tile opens PlayActivity. The start-live button asks for the camera permission; the tests answer
 * that request by calling onRequestPermissionsResult directly with code 1. Every test opens the
 * screen after the backend is seeded and settles before reading it.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.LivePlayerActivityTest;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.PlayActivity;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.StartLiveActivity;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;
import server.BackendServer;

/** N11 my live room and my past broadcasts; N10 watching a replay (PlayActivity). */
@RunWith(RobolectricTestRunner.class)
public class MyLiveroomActivityTest {

    @Before
    public void anchor() {
        // Live 4 is the upcoming one with a room code. Lives 5 and 6 are replays whose startTime
        // values, 1700000000 and 1720000000, set their order in the grid.
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"accid\":\"pb1\",\"nickname\":\"丽丽\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],\"lives\":["
                + "{\"id\":\"4\",\"uid\":\"1\",\"roomCode\":\"20004\",\"liveTheme\":\"美容分享\",\"status\":\"0\",\"launch_time\":\"1893542400\"},"
                + "{\"id\":\"5\",\"uid\":\"1\",\"liveTheme\":\"冬季护肤\",\"status\":\"2\",\"startTime\":\"1700000000\",\"liveUrl\":\"${host}/files/r5.mp4\"},"
                + "{\"id\":\"6\",\"uid\":\"1\",\"liveTheme\":\"夏季防晒\",\"status\":\"2\",\"startTime\":\"1720000000\",\"liveUrl\":\"${host}/files/r6.mp4\"}]}");
        LivePlayerActivityTest.loginViewer();
    }

    private static MyLiveroomActivity open() {
        MyLiveroomActivity activity = Robolectric.buildActivity(MyLiveroomActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    /** The replay tiles of the grid, laid out as on screen. */
    private static java.util.List<View> replays(MyLiveroomActivity activity) {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.all_base_recycleview);
        // A RecyclerView creates no children until measured and laid out; 1080 by 4000 pixels
        // gives room for the header and the tiles.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        java.util.List<View> tiles = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only replay tiles hold liveTimeTxt, so the header and any other child are left out.
            if (grid.getChildAt(i).findViewById(R.id.recycleview_livehouse_liveTimeTxt) != null) {
                tiles.add(grid.getChildAt(i));
            }
        }
        return tiles;
    }

    @Test
    public void N11_myLiveRoomAndPastBroadcasts() {
        MyLiveroomActivity activity = open();
        assertEquals("美容分享", ((TextView) activity.findViewById(R.id.recycleview_mylivehousehead_projectNameTxt)).getText().toString());
        // Only the prefix up to the tens digit of the day is checked, so the exact day is not
        // pinned.
        assertTrue(((TextView) activity.findViewById(R.id.recycleview_mylivehousehead_startTimTxt)).getText().toString().startsWith("开播预告：2030/01/0"));
        assertEquals(2, replays(activity).size());

        activity.findViewById(R.id.recycleview_mylivehousehead_startLiveTxt).performClick();
        TestBackend.settle();
        // Tapping start live must first request the camera permission.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Takes the next queued activity start, so that the read after the grant sees only the
        // start that follows it.
        shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartLiveActivity.class.getName(), start.getComponent().getClassName());
        // A grant starts StartLiveActivity with the upcoming broadcast's theme.
        assertEquals("美容分享", start.getStringExtra("intentLiveName"));
    }

    @Test
    public void N10_watchAReplay() {
        MyLiveroomActivity activity = open();
        // The first tile is 夏季防晒, the replay with the later startTime, 1720000000, so the grid
        // lists newer replays first.
        replays(activity).get(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("夏季防晒", play.getStringExtra("medianame"));

        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(R.id.video_player)).getChildAt(0);
        // The player's VideoView is the first child of video_player and must be playing live 6's
        // URL.
        assertTrue(shadowOf(video).getVideoPath().endsWith("/files/r6.mp4"));
        assertTrue(video.isPlaying());
    }

    @Test
    public void cameraRefusedStaysHere() {
        MyLiveroomActivity activity = open();
        activity.findViewById(R.id.recycleview_mylivehousehead_startLiveTxt).performClick();
        // The same draining as above, so the null check below sees only starts made after the
        // denial.
        shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

        // A denial shows a toast and starts nothing.
        assertEquals("要打开权限才可以使用", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anExpiredTokenAsksToLogInAgain() {
        // Clearing the tokens table leaves any stored token unknown to the backend.
        BackendServer.table("tokens").clear();
        MyLiveroomActivity activity = open();

        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
