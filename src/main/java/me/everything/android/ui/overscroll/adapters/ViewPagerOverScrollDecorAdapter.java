package me.everything.android.ui.overscroll.adapters;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ViewPagerOverScrollDecorAdapter implements ViewPager.OnPageChangeListener, IOverScrollDecoratorAdapter {

    protected final ViewPager  a;
    protected       int        b = 0;
    protected       float      c;

    /**
     * Constructs a helper for observing the position/offset changes of a {@link ViewPager}.
     *
     * @param viewPager The observed ViewPager
     */
    public ViewPagerOverScrollDecorAdapter(ViewPager viewPager) {
        this.a = viewPager;
        // The listener is registered first, and the resting page is then read with a zero offset.
        this.a.addOnPageChangeListener(this);
        this.b = this.a.getCurrentItem();
        this.c = 0;
    }

    /*
     * Interface methods implementation.
     */

    @Override public View 	  a() 	 { return this.a; }
    @Override public boolean b() { return this.b == 0 && this.c == 0; }
    /**
     * The adapter must already be set, or getAdapter() is null here.
     */
    @Override public boolean c()   { return this.b == this.a.getAdapter().getCount()-1 && this.c == 0; }

    /*
     * OnPageChangeListener methods.
     */

    @Override public void onPageSelected(int position)          { }
    @Override public void onPageScrollStateChanged(int state)   { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position is the leftmost visible page, and the offset is in [0, 1). Halfway from page 2
        // to page 3 gives b=2 and c=0.5, so b() and c() are both false.
        this.b = position;
        this.c = positionOffset;
    }
}
