/*
 * Covers editing the profile in MyInformationActivity: the name field, the sex picked on
 * SelectSexActivity, and an avatar taken by camera and then replaced from the album, all saved by
 * one tap on the save button. The backend seeds user 1 with sex "2", an empty avatar and a profile
 * whose city codes resolve through the regions table. Preferences hold the token and the login
 * phone. Child screens are built from the recorded intents, and their results are handed back with
 * receiveResult.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tortaren.myapp.prefs.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.myModel.Phone;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;
import server.BackendServer;

/** F2 edit my profile (name, sex, avatar from the camera or the album). */
@RunWith(RobolectricTestRunner.class)
public class MyInformationActivityTest {

    /** The picture picked from the album (the camera's is Phone.PICTURE, another one). */
    private static final File ALBUM_PICTURE = new File("stubs/server/files/guide2.png");

    @Before
    public void login() {
        // The city "110000 110100" is two region codes, which the screen shows by name as "北京
        // 北京市".
        TestBackend.start("{\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\",\"nickname\":\"丽丽\",\"sex\":\"2\",\"avatar\":\"\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
                + "\"profiles\":[{\"uid\":\"1\",\"birthday\":\"631152000\",\"height\":\"165\",\"weight\":\"50\",\"city\":\"110000 110100\"}],"
                + "\"regions\":[{\"region_id\":\"110000\",\"region_type\":\"1\",\"region_name\":\"北京\",\"parent_id\":\"0\"},"
                + "{\"region_id\":\"110100\",\"region_type\":\"2\",\"region_name\":\"北京市\",\"parent_id\":\"110000\"}]}");
        PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.putString("token", "t1");
        // loginPhone matches the seeded user's phone.
        prefs.putString("loginPhone", "13800000000");
    }

    private MyInformationActivity open() {
        MyInformationActivity activity = Robolectric.buildActivity(MyInformationActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void F2_editMyProfile() throws Exception {
        MyInformationActivity activity = open();
        assertEquals("北京 北京市", ((TextView) activity.findViewById(R.id.activity_myinformation_addressTxt)).getText().toString());
        ((EditText) activity.findViewById(R.id.activity_myinformation_nameEdtxt)).setText("小丽");

        activity.findViewById(R.id.activity_myinformation_sexTxt).performClick();
        // The sex field starts SelectSexActivity for a result.
        Intent selectSex = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectSexActivity sexScreen = Robolectric.buildActivity(SelectSexActivity.class, selectSex).setup().get();
        sexScreen.findViewById(R.id.activity_selectsex_selectBoyLin).performClick();
        // Going back sets the result code and intent, which are delivered to the profile screen by
        // hand. The boy option comes back shown as 男 and is saved as sex "1".
        sexScreen.onBackPressed();
        shadowOf(activity).receiveResult(selectSex, shadowOf(sexScreen).getResultCode(), shadowOf(sexScreen).getResultIntent());
        assertEquals("男", ((TextView) activity.findViewById(R.id.activity_myinformation_sexTxt)).getText().toString());

        activity.findViewById(R.id.activity_myinformation_personImg).performClick();
        // The camera avatar is set first and then overwritten by the album one, so the save must
        // upload only the latest pick.
        Phone.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Phone.allow(activity);
        Phone.takePhoto(activity);
        Phone.crop(activity);
        // then the album's picture instead
        activity.findViewById(R.id.activity_myinformation_personImg).performClick();
        Phone.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // Phone.pick returns the album file's path as the picked picture, then crop finishes it.
        Phone.pick(activity, ALBUM_PICTURE.getPath());
        Phone.crop(activity);
        // A single save sends name, sex and avatar together; the screen then toasts and finishes.
        activity.findViewById(R.id.activity_myinformation_rightSaveRelayout).performClick();
        TestBackend.settle();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        JSONObject user = BackendServer.find("users", "uid", "1");
        assertEquals("小丽", user.getString("nickname"));
        assertEquals("1", user.getString("sex"));
        // The saved avatar URL is fetched from the backend and must hold exactly the album
        // picture's bytes, not the camera's.
        try (InputStream avatar = new URL(user.getString("avatar")).openStream()) {
            assertArrayEquals(Files.readAllBytes(ALBUM_PICTURE.toPath()), avatar.readAllBytes());
        }
        // The new nickname is also written to local preferences.
        assertEquals("小丽", new PreferencesHelper(activity).getString("nickname"));
    }

    @Test
    public void anEmptyNameIsRefused() {
        MyInformationActivity activity = open();
        ((EditText) activity.findViewById(R.id.activity_myinformation_nameEdtxt)).setText(" ");
        activity.findViewById(R.id.activity_myinformation_rightSaveRelayout).performClick();
        TestBackend.settle();

        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertEquals("丽丽", BackendServer.find("users", "uid", "1").getString("nickname"));
    }

    @Test
    public void anExpiredTokenOpensTheLogin() {
        // A token missing from the tokens table makes the load toast 请重新登录 and start
        // LoginActivity.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "expired");
        MyInformationActivity activity = open();

        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
