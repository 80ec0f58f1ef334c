package lorvedor.tortaren.polybeautyapp.homeModel;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.robolectric.RuntimeEnvironment;

import lorvedor.tortaren.polybeautyapp.TestBackend;

/** The small store of the home tests: user 1 (token t1), two categories, three projects, one Beijing store. */
public final class HomeData {

    public static final String TABLES = "\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\",\"nickname\":\"丽丽\",\"integral\":\"0\"}],"
            + "\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}],"
            + "\"projectTypes\":[{\"id\":\"1\",\"probject_name\":\"皮肤管理\"},{\"id\":\"2\",\"probject_name\":\"养生理疗\"}],"
            + "\"projects\":[{\"id\":\"1\",\"probject_name\":\"水光针\",\"class_pid\":\"1\",\"server_time\":\"60\",\"hot\":\"1\",\"content\":\"<p>补水</p>\"},"
            + "{\"id\":\"4\",\"probject_name\":\"肩颈舒缓理疗\",\"class_pid\":\"2\",\"server_time\":\"60\",\"hot\":\"1\"},"
            + "{\"id\":\"5\",\"probject_name\":\"光子嫩肤\",\"class_pid\":\"1\",\"server_time\":\"30\"}],"
            + "\"stores\":[{\"mendian_id\":\"1\",\"name\":\"朝阳店\",\"city\":\"北京\",\"address\":\"朝阳路1号\",\"phone\":\"01088880001\","
            + "\"projects\":[\"1\",\"4\",\"5\"]}],\"collections\":[],\"makeCar\":[]";

    private HomeData() {
    }

    /** Starts the backend with the home tables plus the given ones ("" or ",\"x\":[...]") and logs user 1 in. */
    public static void start(String more) {
        TestBackend.start("{" + TABLES + more + "}");
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putString("token", "t1");
    }
}
