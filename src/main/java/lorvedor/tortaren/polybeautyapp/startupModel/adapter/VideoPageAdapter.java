/*
 * Fragment pager adapter that serves pages from a caller-supplied list, with getItem returning the
 * stored instance for each position.
 */
package lorvedor.tortaren.polybeautyapp.startupModel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 引导页的 Fragment 适配器：每页一个 GuildFragment
 */
public class VideoPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public VideoPageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for a position.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
