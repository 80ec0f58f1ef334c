package me.everything.android.ui.overscroll.adapters;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ViewPagerOverScrollDecorAdapter implements ViewPager.OnPageChangeListener, IOverScrollDecoratorAdapter {

    protected final ViewPager  mViewPager;
    protected       int        mLastPagerPosition = 0;
    protected       float      mLastPagerScrollOffset;

    /**
     * Constructs a helper for observing the position/offset changes of a {@link ViewPager}.
     *
     * @param viewPager The observed ViewPager
     */
    public ViewPagerOverScrollDecorAdapter(ViewPager viewPager) {
        this.mViewPager = viewPager;
        // The listener is registered first, and the resting page is then read with a zero offset.
        this.mViewPager.addOnPageChangeListener(this);
        this.mLastPagerPosition = this.mViewPager.getCurrentItem();
        this.mLastPagerScrollOffset = 0;
    }

    /*
     * Interface methods implementation.
     */

    @Override public View 	  getView() 	 { return this.mViewPager; }
    @Override public boolean isInAbsoluteStart() { return this.mLastPagerPosition == 0 && this.mLastPagerScrollOffset == 0; }
    /**
     * The adapter must already be set, or getAdapter() is null here.
     */
    @Override public boolean isInAbsoluteEnd()   { return this.mLastPagerPosition == this.mViewPager.getAdapter().getCount()-1 && this.mLastPagerScrollOffset == 0; }

    /*
     * OnPageChangeListener methods.
     */

    @Override public void onPageSelected(int position)          { }
    @Override public void onPageScrollStateChanged(int state)   { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position is the leftmost visible page, and the offset is in [0, 1). Halfway from page 2
        // to page 3 gives mLastPagerPosition=2 and mLastPagerScrollOffset=0.5,
        // so isInAbsoluteStart() and isInAbsoluteEnd() are both false.
        this.mLastPagerPosition = position;
        this.mLastPagerScrollOffset = positionOffset;
    }
}
