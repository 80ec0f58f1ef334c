package com.tortaren.myapp.widget.overlay;

import com.tortaren.myapp.widget.ColorPalette;
import com.tortaren.myapp.widget.loader.OverlayItem;

/**
 * Middle dot on the right.
 */
public class RightMiddleOverlay extends OverlayItem {

    public RightMiddleOverlay(int centerX, int centerY) {
        super(centerX, centerY, ColorPalette.YELLOW, 30, 400);
    }
}
