/*
 * Pages a fixed list of fragments in a ViewPager, one page per fragment. instantiateItem lets the
 * stock adapter find or create the fragment for a page. If that page's flag is set, it swaps in
 * the listed fragment under the same tag and then clears the flag.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import lorvedor.tortaren.polybeautyapp.base.BaseFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private List<BaseFragment> fragmentList;
    /**
     * One replace-on-next-show flag per fragment, all false at first; instantiateItem reads and
     * clears them.
     */
    boolean[] fragmentsUpdateFlag;

    public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fm = fm;
        this.fragmentList = fragmentList;
        fragmentsUpdateFlag = new boolean[fragmentList.size()];
        for (int i = 0; i < fragmentList.size(); i++) {
            fragmentsUpdateFlag[i] = false;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The page count equals the list size, so a position such as 2 of 3 maps straight to index
        // 2.
        return fragmentList.get(position % fragmentList.size());
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {// 这个方法用来实例化页卡
        // The parent adapter returns the fragment already attached under this page's tag, or one
        // made through getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        // 如果这个fragment需要更新
        if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
            FragmentTransaction ft = fm.beginTransaction();
            // 移除旧的fragment
            ft.remove(fragment);
            // 换成新的fragment
            fragment = fragmentList.get(position
                    % fragmentList.size());
            // 添加新fragment时必须用前面获得的tag
            // 这点很重要
            ft.add(container.getId(), fragment, tag);
            // Reusing the old tag keeps the fragment findable by the parent adapter's tag lookup
            // on later calls.
            ft.attach(fragment);
            ft.commit();
            // 复位更新标志
            fragmentsUpdateFlag[position
                    % fragmentsUpdateFlag.length] = false;
        }

        return fragment;
    }



}
