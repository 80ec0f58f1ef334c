/*
 * Colour constants as packed ARGB ints; parseColor accepts #RRGGBB or #AARRGGBB strings.
 */
package com.tortaren.myapp.widget;

import android.graphics.Color;

public class ColorPalette {

	public static final int GREEN = Color.parseColor("#5eb752");
	public static final int RED = 0xffff0000;
	public static final int YELLOW = Color.parseColor("#fde443");
	public static final int BLUE = Color.parseColor("#21bbfc");
	public static final int TRANSPARENT_BLUE = Color.parseColor("#0021bbfc");
	public static final int WHITE = 0xffffffff;

}
