// Stand-in for support-v4 28.0.0, obfuscated name android.support.v4.content.s
// (PermissionChecker, which is final): the called static member hands on to PermissionChecker.
package android.support.v4.content;

import android.content.Context;

public final class s {

    private s() {
    }

    /** checkSelfPermission(Context, String). */
    public static int a(Context context, String permission) {
        return PermissionChecker.checkSelfPermission(context, permission);
    }
}
