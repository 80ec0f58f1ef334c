// Stand-in for support-v4 28.0.0, obfuscated name android.support.v4.app.d (ActivityCompat):
// the called static member hands on to ActivityCompat.
package android.support.v4.app;

import android.app.Activity;

public class d extends ActivityCompat {

    protected d() {
    }

    /** requestPermissions(Activity, String[], int). */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
