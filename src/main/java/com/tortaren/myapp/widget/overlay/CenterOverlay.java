package com.tortaren.myapp.widget.overlay;

import com.tortaren.myapp.widget.ColorPalette;
import com.tortaren.myapp.widget.loader.OverlayItem;

/**
 * The largest dot, in the middle.
 */
public class CenterOverlay extends OverlayItem {

    public CenterOverlay(int centerX, int centerY) {
        super(centerX, centerY, ColorPalette.RED, 50, 240);
    }
}
