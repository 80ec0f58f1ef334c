// Stand-in for JPush 3.x (cn.jpush.android.api.JPushInterface): no push server. The registration id is
// the system property polybeauty.jpush.regid, empty when it is unset.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static final String REGISTRATION_ID_PROPERTY = "polybeauty.jpush.regid";

    public static String getRegistrationID(Context context) {
        return System.getProperty(REGISTRATION_ID_PROPERTY, "");
    }
}
