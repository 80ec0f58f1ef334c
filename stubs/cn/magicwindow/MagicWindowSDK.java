// Stand-in for MagicWindow (cn.magicwindow.MagicWindowSDK): keeps the configuration; there is no
// MagicWindow server to reach.
package cn.magicwindow;

public class MagicWindowSDK {

    private static MWConfiguration configuration;

    private MagicWindowSDK() {
    }

    public static void initSDK(MWConfiguration config) {
        configuration = config;
    }
}
