// Stand-in for support-v4 28.0.0, obfuscated name android.support.v4.app.ah
// (FragmentPagerAdapter): the pager adapter itself is the real FragmentPagerAdapter.
package android.support.v4.app;

public abstract class ah extends FragmentPagerAdapter {

    public ah(FragmentManager fm) {
        super(fm);
    }
}
