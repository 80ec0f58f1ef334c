/*
 * Keeps a row of indicator dots in step with a ViewPager: the constructor marks the starting dot,
 * and each onPageSelected marks the new one and deselects all the others.
 */
package lorvedor.tortaren.polybeautyapp.startupModel.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 引导页翻页监听：当前页对应的小点设为选中，其余取消选中
 */
public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

    private List<View> doutsList;
    private int currentItem;

    public MyPageChangeListener(List<View> doutsList, int currentItem) {
        this.doutsList = doutsList;
        this.currentItem = currentItem;
        selectDout(currentItem);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        selectDout(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void selectDout(int position) {
        if (doutsList == null) return;
        for (int i = 0; i < doutsList.size(); i++) {
            // Example: with three dots and position 1, dot 1 is selected and dots 0 and 2 are not;
            // a position outside the list leaves every dot unselected.
            doutsList.get(i).setSelected(i == position);
        }
    }
}
