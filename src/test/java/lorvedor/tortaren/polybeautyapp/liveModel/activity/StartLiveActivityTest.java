/*
 * Robolectric tests of the anchor side, where user 1 owns scheduled live 4. begin() opens the
 * start page, fakes the camera preview surface and taps begin, after which the app checks for a
 * scheduled live and starts the push page. Tests then build LiveCameraActivity from that started
 * intent to mute everyone, follow a viewer from their card, or close the live and land on the end
 * page. Setup grants camera and microphone permissions and registers a back and a front camera
 * before any activity opens.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.liveModel.adapters.TCUserAvatarListAdapter;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.TCSimpleUserInfo;
import server.BackendServer;

/** N8 start a live: StartLiveActivity (camera preview) → LiveCameraActivity (push, chat room, viewer cards), ending it → N9. */
@RunWith(RobolectricTestRunner.class)
public class StartLiveActivityTest {

    @Before
    public void anchor() {
        // This seed replaces DATA: user 1 is the anchor of live 4 (room 20004, status 0), and
        // there are no gifts or coin rows.
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"accid\":\"pb1\",\"nickname\":\"丽丽\",\"avatar\":\"\"},"
                + "{\"uid\":\"203\",\"accid\":\"pb203\",\"nickname\":\"阿杰\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],\"lives\":[{\"id\":\"4\",\"uid\":\"1\",\"roomCode\":\"20004\","
                + "\"liveTheme\":\"美容分享\",\"status\":\"0\",\"launch_time\":\"1893542400\"}]}");
        // loginViewer stores uid 1, which here is the anchor of live 4.
        LivePlayerActivityTest.loginViewer();
        // Granted before StartLiveActivity opens, so any permission check it makes passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // the phone's cameras: 0 back, 1 front
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // ShadowCamera serves these infos for ids 0 and 1, so code that looks for a camera by its
        // facing finds one of each.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    /** StartLiveActivity as MyLiveroomActivity opens it, its preview surface created, "begin" tapped. */
    private static StartLiveActivity begin() {
        Intent intent = new Intent().putExtra("intentStartTime", "2030/01/02 08:00").putExtra("intentLiveName", "美容分享");
        StartLiveActivity activity = Robolectric.buildActivity(StartLiveActivity.class, intent).setup().get();
        SurfaceView preview = (SurfaceView) activity.findViewById(R.id.activity_startlive_mSurfaceView);
        // Robolectric never creates a real surface, so each callback the activity added to the
        // fake holder is told by hand that the surface exists.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // Begin is tapped only after the surface exists; settle lets the backend answer the check
        // for a scheduled live.
        activity.findViewById(R.id.activity_startlive_beginLivBtn).performClick();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void N8_startALive() {
        Intent push = shadowOf(begin()).getNextStartedActivity();
        assertEquals(LiveCameraActivity.class.getName(), push.getComponent().getClassName());
        // The group id passed on is live 4's roomCode, and starting moves the live from status 0
        // to 1.
        assertEquals("20004", push.getBundleExtra("bundle").getString("groupId"));
        assertEquals("1", BackendServer.find("lives", "id", "4").getString("status"));

        LiveCameraActivity camera = Robolectric.buildActivity(LiveCameraActivity.class, push).setup().get();
        TestBackend.settle();
        assertEquals("直播号： 20004", ((TextView) camera.findViewById(R.id.activity_livecamera_liveNumTxt)).getText().toString());

        // The mute-all button is expected to set muteAll on live 4 in the backend.
        camera.findViewById(R.id.activity_livecamera_thegagImg).performClick();
        TestBackend.settle();
        assertEquals(true, BackendServer.find("lives", "id", "4").getBoolean("muteAll"));

        // Closing asks for confirmation; gosetLin confirms. The live then ends (status 2) and the
        // end page opens with guanzhu set to gone.
        camera.findViewById(R.id.activity_livecamera_closeBtn).performClick();
        Dialog close = ShadowDialog.getLatestDialog();
        assertEquals("是否退出直播", ((TextView) close.findViewById(R.id.hintlayout_setpassword_titleTxt)).getText().toString());
        close.findViewById(R.id.hintlayout_setpassword_gosetLin).performClick();
        TestBackend.settle();

        assertEquals("2", BackendServer.find("lives", "id", "4").getString("status"));
        Intent ended = shadowOf(camera).getNextStartedActivity();
        assertEquals(LivePlayStopActivity.class.getName(), ended.getComponent().getClassName());
        assertEquals("gone", ended.getStringExtra("guanzhu"));
    }

    @Test
    public void theAnchorFollowsAViewerFromTheirCard() {
        // pb203 joins room 20004 as a guest before the camera page loads its audience.
        ImServer.member("20004", "pb203", MemberType.GUEST, true);
        LiveCameraActivity camera = Robolectric.buildActivity(LiveCameraActivity.class, shadowOf(begin()).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        RecyclerView audience = (RecyclerView) camera.findViewById(R.id.activity_livecamera_sonhorlstvw);
        List<TCSimpleUserInfo> viewers = ((TCUserAvatarListAdapter) audience.getAdapter()).getmUserAvatarList();
        // pb203's position is looked up, then scrolling and a forced layout create the view holder
        // so its item can be tapped.
        int viewer = "pb203".equals(viewers.get(0).userid) ? 0 : 1;
        audience.scrollToPosition(viewer);
        audience.layout(0, 0, 1000, 200);
        audience.findViewHolderForAdapterPosition(viewer).itemView.performClick();
        TestBackend.settle();
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("阿杰", ((TextView) card.findViewById(R.id.dialog_popuserinfowindow_seeNicknameTxt)).getText().toString());

        TextView follow = (TextView) card.findViewById(R.id.liveinfo_popwindow_popUserTypeTxt);
        follow.performClick();
        TestBackend.settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", follow.getText().toString());
        assertEquals("203", BackendServer.find("follows", "uid", "1").getString("attentionUid"));
    }

    @Test
    public void withoutAScheduledLiveTheUserMayNotBroadcast() {
        // With no lives at all, begin is refused: a toast and no started activity.
        BackendServer.table("lives").clear();
        StartLiveActivity activity = begin();

        assertEquals("您还没有直播预告，暂时不能开播", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
