package com.tortaren.myapp.widget.overlay;

import com.tortaren.myapp.widget.ColorPalette;
import com.tortaren.myapp.widget.loader.OverlayItem;

/**
 * Outermost dot on the right, the last to pop up.
 */
public class RightOuterOverlay extends OverlayItem {

    public RightOuterOverlay(int centerX, int centerY) {
        super(centerX, centerY, ColorPalette.GREEN, 20, 480);
    }
}
