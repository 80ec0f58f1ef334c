package com.tortaren.myapp.widget.overlay;

import com.tortaren.myapp.widget.ColorPalette;
import com.tortaren.myapp.widget.loader.OverlayItem;

/**
 * Middle dot on the left.
 */
public class LeftMiddleOverlay extends OverlayItem {

    public LeftMiddleOverlay(int centerX, int centerY) {
        super(centerX, centerY, ColorPalette.YELLOW, 30, 80);
    }
}
