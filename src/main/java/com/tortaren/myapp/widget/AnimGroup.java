/*
 * Owns what CoolAnimView paints each frame: four AnimItems placed around the centre and seven
 * OverlayItems along the same row. The AnimItems report back through AnimItemCallback, and a
 * single counter, finishedCount, tallies those reports. When all of them have reported, the group
 * loops, hides the view or starts the overlays. The collapse state decides which: markCollapsed
 * only sets the flag, while startCollapse also zeroes the counter and tells every item to
 * collapse.
 */
package com.tortaren.myapp.widget;

import android.graphics.Canvas;
import android.view.View;

import com.tortaren.myapp.widget.loader.AnimItem;
import com.tortaren.myapp.widget.loader.CenterBurst;
import com.tortaren.myapp.widget.loader.GradientLoader;
import com.tortaren.myapp.widget.loader.InnerRightLoader;
import com.tortaren.myapp.widget.loader.RingLoader;
import com.tortaren.myapp.widget.overlay.CenterOverlay;
import com.tortaren.myapp.widget.overlay.LeftInnerOverlay;
import com.tortaren.myapp.widget.overlay.LeftMiddleOverlay;
import com.tortaren.myapp.widget.overlay.LeftOuterOverlay;
import com.tortaren.myapp.widget.loader.OverlayItem;
import com.tortaren.myapp.widget.overlay.RightInnerOverlay;
import com.tortaren.myapp.widget.overlay.RightMiddleOverlay;
import com.tortaren.myapp.widget.overlay.RightOuterOverlay;

import java.util.ArrayList;
import java.util.List;

public class AnimGroup implements AnimItem.AnimItemCallback {

    private List<AnimItem> items;
    private List<OverlayItem> overlays;

    private int finishedCount = 0;
    private boolean collapsed = false;

    private CoolAnimView view;

    public AnimGroup(CoolAnimView view, int centerX, int centerY) {
        this.view = view;
        this.items = new ArrayList<>();
        this.overlays = new ArrayList<>();

        buildItems(centerX, centerY);
    }

    /**
     * Positions are offsets from the centre; with centerX 425 the loaders sit at 245, 605, 485 and
     * 365, and the overlays span 100 to 750. Ending with reset() starts every item as soon as the
     * group is built.
     */
    public void buildItems(int centerX, int centerY) {
        addItem(new RingLoader(centerX - 180, centerY));
        addItem(new GradientLoader(centerX + 180, centerY));

        addItem(new InnerRightLoader(centerX + 60, centerY));
        addItem(new CenterBurst(centerX - 60, centerY));

        //只有小动画回调给本组
        for (AnimItem item : items) {
            item.setCallback(this);
        }


        addOverlay(new LeftOuterOverlay(centerX -325, centerY));
        addOverlay(new LeftMiddleOverlay(centerX - 205, centerY));
        addOverlay(new LeftInnerOverlay(centerX - 85, centerY));
        addOverlay(new CenterOverlay(centerX + 35, centerY));
        addOverlay(new RightInnerOverlay(centerX + 125, centerY));
        addOverlay(new RightMiddleOverlay(centerX + 205, centerY));
        addOverlay(new RightOuterOverlay(centerX + 325, centerY));

        reset();
    }

    public void reset() {
        collapsed = false;
        finishedCount = 0;
        for (AnimItem item : items) {
            item.start();
        }
    }

    public void startCollapse() {
        this.collapsed = true;
        this.finishedCount = 0;
        for (AnimItem item: items) {
            item.collapse();
        }
    }

    public void addItem(AnimItem item) {
        if (item == null) {
            return;
        }

        items.add(item);
        // Null items are skipped, and each accepted item is initialised as soon as it is added.
        item.init();
    }

    public void addOverlay(OverlayItem overlay) {
        if (overlay == null) {
            return;
        }

        overlays.add(overlay);
    }

    public void drawAll(Canvas canvas) {
        // Items are painted first, so the overlays land on top of them.
        for (AnimItem item: items) {
            item.draw(canvas);
        }
        for (OverlayItem overlay : overlays) {
            overlay.draw(canvas);
        }
    }

    public void markCollapsed() {
        collapsed = true;
    }

    @Override
    public void onItemExpanded() {
        finishedCount++;
        // The counter is shared with onItemCollapsed and matches only once per round, when it
        // equals the item count (four here); reset() zeroes it so a new round can count again. If
        // not collapsed, the view is shown and the items restart, which loops; if collapsed, the
        // view is hidden.
        if (finishedCount == items.size()) {
            if (collapsed) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                reset();
            }
        }
    }

    @Override
    public void onItemCollapsed() {
        finishedCount++;
        if (finishedCount == items.size()) {
            for (OverlayItem overlay : overlays) {
                overlay.start();
            }
        }
    }

    @Override
    public void requestRefresh() {
        view.notifyAnimationFinished();
    }
}
