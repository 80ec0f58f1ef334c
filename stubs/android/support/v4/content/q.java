// Stand-in for support-v4 28.0.0, obfuscated name android.support.v4.content.q
// (LocalBroadcastManager, which is final): holds the real LocalBroadcastManager and hands the
// called members on to it.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class q {

    private final LocalBroadcastManager manager;

    private q(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    /** getInstance(Context). */
    public static q a(Context context) {
        return new q(LocalBroadcastManager.getInstance(context));
    }

    /** registerReceiver(BroadcastReceiver, IntentFilter). */
    public void a(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }
}
