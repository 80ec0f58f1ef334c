package com.tortaren.myapp.widget.overlay;

import com.tortaren.myapp.widget.ColorPalette;
import com.tortaren.myapp.widget.loader.OverlayItem;

/**
 * Outermost dot on the left, the first to pop up.
 */
public class LeftOuterOverlay extends OverlayItem {

    public LeftOuterOverlay(int centerX, int centerY) {
        super(centerX, centerY, ColorPalette.GREEN, 20, 0);
    }
}
