package com.tortaren.myapp.widget.overlay;

import com.tortaren.myapp.widget.ColorPalette;
import com.tortaren.myapp.widget.loader.OverlayItem;

/**
 * Inner dot on the right.
 */
public class RightInnerOverlay extends OverlayItem {

    public RightInnerOverlay(int centerX, int centerY) {
        super(centerX, centerY, ColorPalette.BLUE, 40, 320);
    }
}
