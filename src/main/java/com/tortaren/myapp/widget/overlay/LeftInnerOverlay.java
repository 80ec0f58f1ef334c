package com.tortaren.myapp.widget.overlay;

import com.tortaren.myapp.widget.ColorPalette;
import com.tortaren.myapp.widget.loader.OverlayItem;

/**
 * Inner dot on the left.
 */
public class LeftInnerOverlay extends OverlayItem {

    public LeftInnerOverlay(int centerX, int centerY) {
        super(centerX, centerY, ColorPalette.BLUE, 40, 160);
    }
}
